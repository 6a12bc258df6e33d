/*
 * Wires an inflated layout into an UpgradeFragment: the constructor looks up each view by id under
 * the given root, checks its class and writes it straight into the fragment's fields, then
 * resolves one drawable and six strings from the root's resources. Three of the views (restore
 * button, FAQ text, purchase-now card) also get debounced click listeners that all call the
 * fragment's action(View), and those raw views are kept in this object's fields. The constructor
 * must run once the layout exists, because a missing id or a view of the wrong class makes the
 * butterknife lookup throw and stops binding partway. unbind clears nothing, so the fragment keeps
 * its references afterwards.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import annotation.Keep2;

public class UpgradeFragment_ViewBinding implements Unbinder {
    /**
     * The three views that carry click listeners, kept as plain View references; each is the same
     * object as the typed fragment field bound from that id.
     */
    public final View restoreView;
    public final View faqView;
    public final View purchaseNowView;

    @Keep2
    public UpgradeFragment_ViewBinding(UpgradeFragment upgradeFragment, View source) {
        // findRequiredViewAsType does the lookup and the class check in one call; the other lines
        // do the same in two steps, and the description string only feeds the exception message.
        upgradeFragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // castView throws if the found view is not the expected class, so a layout that swaps
        // view_pager_premium for another widget fails here rather than later at first use.
        upgradeFragment.view_pager_premium = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_premium, "field 'view_pager_premium'"), R.id.view_pager_premium, "field 'view_pager_premium'", ViewPager.class);
        upgradeFragment.dotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.dotsIndicator, "field 'dotsIndicator'"), R.id.dotsIndicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
        upgradeFragment.rv_premium_package = Utils.castView(Utils.findRequiredView(source, R.id.rv_premium_package, "field 'rv_premium_package'"), R.id.rv_premium_package, "field 'rv_premium_package'", RecyclerView.class);
        upgradeFragment.rv_certificate = Utils.castView(Utils.findRequiredView(source, R.id.rv_certificate, "field 'rv_certificate'"), R.id.rv_certificate, "field 'rv_certificate'", RecyclerView.class);
        upgradeFragment.tv_feedback_user = Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_user, "field 'tv_feedback_user'"), R.id.tv_feedback_user, "field 'tv_feedback_user'", TextView.class);
        upgradeFragment.rv_feedback_user = Utils.castView(Utils.findRequiredView(source, R.id.rv_feedback_user, "field 'rv_feedback_user'"), R.id.rv_feedback_user, "field 'rv_feedback_user'", DiscreteScrollView.class);
        upgradeFragment.card_upgraded = Utils.castView(Utils.findRequiredView(source, R.id.card_upgraded, "field 'card_upgraded'"), R.id.card_upgraded, "field 'card_upgraded'", CardView.class);
        upgradeFragment.tv_upgrade_package = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgrade_package, "field 'tv_upgrade_package'"), R.id.tv_upgrade_package, "field 'tv_upgrade_package'", TextView.class);
        upgradeFragment.tv_expire = Utils.castView(Utils.findRequiredView(source, R.id.tv_expire, "field 'tv_expire'"), R.id.tv_expire, "field 'tv_expire'", TextView.class);
        // The description names both the field and the action method, so a missing btn_restore
        // also reports that the click binding could not be made.
        View btn_restore_view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btn_restore' and method 'action'");
        // The cast runs before the listener is attached, so if btn_restore is not a LinearLayout
        // the exception fires with no listener set.
        upgradeFragment.btn_restore = Utils.castView(btn_restore_view, R.id.btn_restore, "field 'btn_restore'", LinearLayout.class);
        restoreView = btn_restore_view;
        // The butterknife base class keeps one debounce flag shared by every such listener and
        // re-enables it through a runnable posted to the view, so a second tap on any of these
        // three views before that runnable runs is dropped.
        btn_restore_view.setOnClickListener(new RestoreClickListener(upgradeFragment));
        upgradeFragment.tv_restore = Utils.castView(Utils.findRequiredView(source, R.id.tv_restore, "field 'tv_restore'"), R.id.tv_restore, "field 'tv_restore'", TextView.class);
        upgradeFragment.tv_cancel = Utils.castView(Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        View tv_faq_view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tv_faq' and method 'action'");
        // Same pattern as the restore button: one lookup serves both the TextView field and the
        // listener, so tv_faq and faqView are the same object.
        upgradeFragment.tv_faq = Utils.castView(tv_faq_view, R.id.tv_faq, "field 'tv_faq'", TextView.class);
        faqView = tv_faq_view;
        tv_faq_view.setOnClickListener(new FaqClickListener(upgradeFragment));
        upgradeFragment.card_did_upgrade = Utils.castView(Utils.findRequiredView(source, R.id.card_did_upgrade, "field 'card_did_upgrade'"), R.id.card_did_upgrade, "field 'card_did_upgrade'", CardView.class);
        upgradeFragment.tv_update_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_account, "field 'tv_update_account'"), R.id.tv_update_account, "field 'tv_update_account'", TextView.class);
        upgradeFragment.tv_update_account_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_account_2, "field 'tv_update_account_2'"), R.id.tv_update_account_2, "field 'tv_update_account_2'", TextView.class);
        upgradeFragment.tv_upgraded_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgraded_1, "field 'tv_upgraded_1'"), R.id.tv_upgraded_1, "field 'tv_upgraded_1'", TextView.class);
        upgradeFragment.tv_upgraded_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgraded_2, "field 'tv_upgraded_2'"), R.id.tv_upgraded_2, "field 'tv_upgraded_2'", TextView.class);
        upgradeFragment.tv_upgraded_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgraded_3, "field 'tv_upgraded_3'"), R.id.tv_upgraded_3, "field 'tv_upgraded_3'", TextView.class);
        upgradeFragment.tv_upgraded_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgraded_4, "field 'tv_upgraded_4'"), R.id.tv_upgraded_4, "field 'tv_upgraded_4'", TextView.class);
        upgradeFragment.tv_upgraded_5 = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgraded_5, "field 'tv_upgraded_5'"), R.id.tv_upgraded_5, "field 'tv_upgraded_5'", TextView.class);
        View layout_purchase_now_view = Utils.findRequiredView(source, R.id.layout_purchase_now, "field 'layout_purchase_now' and method 'action'");
        // Of the three cards bound here (this one, btn_buy_now and btn_buy_with_coupons), only
        // this one gets a listener that calls action.
        upgradeFragment.layout_purchase_now = Utils.castView(layout_purchase_now_view, R.id.layout_purchase_now, "field 'layout_purchase_now'", CardView.class);
        purchaseNowView = layout_purchase_now_view;
        layout_purchase_now_view.setOnClickListener(new PurchaseNowClickListener(upgradeFragment));
        upgradeFragment.btn_buy_now = Utils.castView(Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now'"), R.id.btn_buy_now, "field 'btn_buy_now'", CardView.class);
        upgradeFragment.linear_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, R.id.linear_buy_with_coupons, "field 'linear_buy_with_coupons'"), R.id.linear_buy_with_coupons, "field 'linear_buy_with_coupons'", LinearLayout.class);
        upgradeFragment.btn_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, R.id.btn_buy_with_coupons, "field 'btn_buy_with_coupons'"), R.id.btn_buy_with_coupons, "field 'btn_buy_with_coupons'", CardView.class);
        upgradeFragment.tv_offer_mytest = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer_mytest, "field 'tv_offer_mytest'"), R.id.tv_offer_mytest, "field 'tv_offer_mytest'", TextView.class);
        upgradeFragment.tv_offer = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer, "field 'tv_offer'"), R.id.tv_offer, "field 'tv_offer'", TextView.class);
        // Day, hour, minute and second each have a tv_ and a tx_ TextView, and every one is
        // required, so the layout must define all eight ids.
        upgradeFragment.layout_time = Utils.castView(Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time'"), R.id.layout_time, "field 'layout_time'", LinearLayout.class);
        upgradeFragment.tv_day = Utils.castView(Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'", TextView.class);
        upgradeFragment.tx_day = Utils.castView(Utils.findRequiredView(source, R.id.tx_day, "field 'tx_day'"), R.id.tx_day, "field 'tx_day'", TextView.class);
        upgradeFragment.tv_hour = Utils.castView(Utils.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'"), R.id.tv_hour, "field 'tv_hour'", TextView.class);
        upgradeFragment.tx_hour = Utils.castView(Utils.findRequiredView(source, R.id.tx_hour, "field 'tx_hour'"), R.id.tx_hour, "field 'tx_hour'", TextView.class);
        upgradeFragment.tv_min = Utils.castView(Utils.findRequiredView(source, R.id.tv_min, "field 'tv_min'"), R.id.tv_min, "field 'tv_min'", TextView.class);
        upgradeFragment.tx_min = Utils.castView(Utils.findRequiredView(source, R.id.tx_min, "field 'tx_min'"), R.id.tx_min, "field 'tx_min'", TextView.class);
        upgradeFragment.tv_second = Utils.castView(Utils.findRequiredView(source, R.id.tv_second, "field 'tv_second'"), R.id.tv_second, "field 'tv_second'", TextView.class);
        upgradeFragment.tx_second = Utils.castView(Utils.findRequiredView(source, R.id.tx_second, "field 'tx_second'"), R.id.tx_second, "field 'tx_second'", TextView.class);
        // The contact icons and the support open and close icons are bound as fields only and get
        // no listener here.
        upgradeFragment.iv_sp_mail = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_mail, "field 'iv_sp_mail'"), R.id.iv_sp_mail, "field 'iv_sp_mail'", ImageView.class);
        upgradeFragment.iv_sp_mes = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_mes, "field 'iv_sp_mes'"), R.id.iv_sp_mes, "field 'iv_sp_mes'", ImageView.class);
        upgradeFragment.iv_sp_hotline = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_hotline, "field 'iv_sp_hotline'"), R.id.iv_sp_hotline, "field 'iv_sp_hotline'", ImageView.class);
        upgradeFragment.iv_sp_zalo = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_zalo, "field 'iv_sp_zalo'"), R.id.iv_sp_zalo, "field 'iv_sp_zalo'", ImageView.class);
        upgradeFragment.iv_sp_snap_chat = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_snap_chat, "field 'iv_sp_snap_chat'"), R.id.iv_sp_snap_chat, "field 'iv_sp_snap_chat'", ImageView.class);
        upgradeFragment.iv_sp_what_up = Utils.castView(Utils.findRequiredView(source, R.id.iv_sp_what_up, "field 'iv_sp_what_up'"), R.id.iv_sp_what_up, "field 'iv_sp_what_up'", ImageView.class);
        upgradeFragment.iv_close_sp = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_sp, "field 'iv_close_sp'"), R.id.iv_close_sp, "field 'iv_close_sp'", ImageView.class);
        upgradeFragment.iv_support = Utils.castView(Utils.findRequiredView(source, R.id.iv_support, "field 'iv_support'"), R.id.iv_support, "field 'iv_support'", ImageView.class);
        upgradeFragment.rv_kol = Utils.castView(Utils.findRequiredView(source, R.id.rv_kol, "field 'rv_kol'"), R.id.rv_kol, "field 'rv_kol'", RecyclerView.class);
        // Resources come from the root view's context, so the strings resolve for the
        // configuration current at bind time; a later locale change is not reflected in these
        // fields until binding runs again.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // The drawable is loaded during binding, before the fragment decides whether to show it.
        upgradeFragment.qr_snap_chat = ContextCompat.getDrawable(context, R.drawable.qr_snap_chat);
        upgradeFragment.discount_if_transfer = resources.getString(R.string.discount_if_transfer);
        upgradeFragment.discount_for = resources.getString(R.string.discount_for);
        upgradeFragment.life_time = resources.getString(R.string.life_time);
        upgradeFragment.mytest_offer = resources.getString(R.string.mytest_offer);
        upgradeFragment.hotline_number = resources.getString(R.string.hotline_number);
        // languageApp is read as an ordinary string resource, so its value follows whichever
        // resource qualifier matches the current configuration.
        upgradeFragment.languageApp = resources.getString(R.string.languageApp);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
