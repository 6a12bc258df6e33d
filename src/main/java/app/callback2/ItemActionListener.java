package app.callback2;

import app.ui.view.CurrencyOptionView;

/**
 * Row actions for a CurrencyOptionView. Every method except onItemLongClick also receives the row
 * position.
 */
public interface ItemActionListener {
    void onItemClick(CurrencyOptionView holder, int position);

    void onItemLongClick(CurrencyOptionView holder);

    void onItemPlay(CurrencyOptionView holder, int position);

    void onItemStop(CurrencyOptionView holder, int position);

    void onItemFavorite(CurrencyOptionView holder, int position);

    void onItemDelete(CurrencyOptionView holder, int position);

    void onItemShare(CurrencyOptionView holder, int position);
}
