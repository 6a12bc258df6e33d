package app.callback2;

import app.ui.view.CurrencyOptionView;

/**
 * The payment box picked in the account list: one method per payment route, each given the chosen
 * box; every route except the Vietnamese bank transfer also receives the sale mode.
 */
public interface ItemActionListener {
    void onBniPayment(CurrencyOptionView itemView, int sale);

    void onVnPayment(CurrencyOptionView itemView);

    void onRuPayment(CurrencyOptionView itemView, int sale);

    void onYuchoPayment(CurrencyOptionView itemView, int sale);

    void onShinhanPayment(CurrencyOptionView itemView, int sale);

    void onAlipayPayment(CurrencyOptionView itemView, int sale);

    void onPaypalPayment(CurrencyOptionView itemView, int sale);
}
