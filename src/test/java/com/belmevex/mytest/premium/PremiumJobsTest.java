package com.belmevex.mytest.premium;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.adapter.other.CertificateAdapter;
import com.belmevex.mytest.data.user.ObjectCertificateLoadMore;
import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Premium, as a user reaches it: the first run to MainActivity, then the Upgrade tab with its
 * plans, a plan's checkout, and the billing client's purchase answers. The billing stand-in
 * answers unpaid; only these tests' own calls (BillingStandIn, or the purchase listener the app
 * hands the billing client) report a product or a purchase. The app keeps its session in a static,
 * so the methods run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumJobsTest {

    /** Retrofit picks its platform once, at the first call: the server's answers then come on the main thread. */
    @org.junit.BeforeClass
    public static void answersOnTheMainThread() {
        dalvik();
    }

    /**
     * The store forgets its products and purchases; the app's session, kept in a static, ends
     * signed out, so each test that needs an account signs up or in from the Settings tab as a
     * signed-out user does (the Settings tab offers those only to a signed-out user).
     */
    @After
    public void clearStore() {
        BillingStandIn.reset();
        if (mainController != null) {
            ((MainActivity) mainController.get()).appHelper.setSignin(0);
            ((MainActivity) mainController.get()).appHelper.saveJsonProfileUser("");
        }
    }

    /** The first run's taps, from the launcher to MainActivity. */
    private MainActivity start() throws Exception {
        return toMain(R.id.rd_english, true);
    }

    private UpgradeFragment openUpgradeTab(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_premium);
        settle(1000);
        assertNotNull(main.upgradeFragment);
        assertTrue(main.upgradeFragment.isVisible());
        return main.upgradeFragment;
    }

    private static Purchase purchase(String sku, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.belmevex.mytest\",\"productId\":\""
            + sku + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,"
            + "\"purchaseToken\":\"tok-" + sku + "\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    private static ProductDetails plan(String sku, String price, long micros) throws Exception {
        return plan(sku, price, micros, "USD");
    }

    private static ProductDetails plan(String sku, String price, long micros, String currency) throws Exception {
        if (sku.contains("lifetime")) {
            return new ProductDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"title\":\"Lifetime\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + micros
                + ",\"priceCurrencyCode\":\"USD\"}}");
        }
        return new ProductDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"title\":\"" + sku + "\","
            + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"offer-" + sku + "\","
            + "\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + micros
            + ",\"priceCurrencyCode\":\"" + currency + "\",\"billingPeriod\":\"P1Y\"}]}]}");
    }

    /** The texts of the plan rows' price views, top to bottom. */
    private static List<String> prices(RecyclerView plans) {
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 4000);
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < plans.getChildCount(); i++) {
            prices.add(((TextView) plans.getChildAt(i).findViewById(R.id.tv_price)).getText().toString());
        }
        return prices;
    }

    @Test
    public void upgradeTabShowsStorePricesAndPremiumStaysLocked() throws Exception {
        BillingStandIn.setProducts(Arrays.asList(plan("mytest_jlpt_pre_3months", "$9.99", 9990000L),
            plan("mytest_jlpt_pre_1year", "$29.99", 29990000L), plan("mytest_jlpt_pre_lifetime", "$49.99", 49990000L)));
        MainActivity main = start();
        UpgradeFragment upgrade = openUpgradeTab(main);
        RecyclerView plans = upgrade.getView().findViewById(R.id.rv_premium_package);
        // Without a remote order: 3 months, lifetime, 1 year, each at the store's price.
        assertEquals(Arrays.asList("USD 9.99", "USD 49.99", "USD 29.99"), prices(plans));
        assertFalse(main.appHelper.hasPremium());
        assertFalse(main.appHelper.isPremiumStore());
    }

    /**
     * A user in Viet Nam (the start's country lookup reports it) on a device with no dialer app, a
     * tablet: the Upgrade tab's support button shows the hotline among its icons, and a tap on it
     * leaves the user on the tab.
     */
    @Test
    public void supportHotlineOnADeviceWithoutADialerStaysOnTheUpgradeTab() throws Exception {
        MainActivity main = start();
        main.appHelper.sharedPreferences.edit().putString("countryCode", "vn").commit();
        UpgradeFragment upgrade = openUpgradeTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        upgrade.getView().findViewById(R.id.iv_support).performClick();
        settle(2000);
        View hotline = upgrade.getView().findViewById(R.id.iv_sp_hotline);
        assertTrue(hotline.isShown());
        hotline.performClick();
        settle(2000);
        assertEquals("MainActivity", current.getClass().getSimpleName());
        assertTrue(main.upgradeFragment.isVisible());
    }

    @Test
    public void premiumSheetListsPlansAtStorePrices() throws Exception {
        BillingStandIn.setProducts(Collections.singletonList(plan("mytest_jlpt_pre_1year", "$29.99", 29990000L)));
        MainActivity main = start();
        // The Settings tab's Display row opens its sheet; its cancel leads to the premium sheet.
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.lb_display, 1000);
        com.belmevex.mytest.view.dialog.BsDisplayFragment display =
            fragment(main.getSupportFragmentManager(), com.belmevex.mytest.view.dialog.BsDisplayFragment.class);
        assertNotNull("display sheet shown", display);
        assertTrue(display.getDialog().isShowing());
        display.getView().findViewById(R.id.tv_secondary_button).performClick();
        settle(1000);
        BsPremiumFragment sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BsPremiumFragment) sheet = (BsPremiumFragment) f;
        }
        assertNotNull("premium sheet shown", sheet);
        assertTrue(sheet.getDialog().isShowing());
        List<String> shown = prices(sheet.getView().findViewById(R.id.rv_premium_package));
        assertEquals(3, shown.size());
        assertEquals("USD 29.99", shown.get(2));
        assertFalse(main.appHelper.hasPremium());
    }

    @Test
    public void checkoutGetsTheUnpaidAnswer() throws Exception {
        BillingStandIn.setProducts(Collections.singletonList(plan("mytest_jlpt_pre_lifetime", "$49.99", 49990000L)));
        MainActivity main = start();
        UpgradeFragment upgrade = openUpgradeTab(main);
        RecyclerView plans = upgrade.getView().findViewById(R.id.rv_premium_package);
        prices(plans);
        plans.getChildAt(1).performClick();
        settle(1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof InvoicesSkuActivity);
        assertTrue(current.getIntent().getStringExtra("JSON_LIST_SKU").contains("mytest_jlpt_pre_lifetime"));
        // Not signed in: paying asks the user to sign in first; nothing is bought.
        click(R.id.invoice_pay);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.belmevex.mytest.activity.user.SigninActivity", next.getComponent().getClassName());
        assertFalse(main.appHelper.hasPremium());
        assertFalse(main.appHelper.isPremiumStore());
    }

    @Test
    public void reportedPurchaseOpensPremium() throws Exception {
        MainActivity main = start();
        assertFalse(main.appHelper.hasPremium());
        BillingStandIn.setPurchases(Collections.singletonList(purchase("mytest_jlpt_pre_lifetime", true)));
        main.checkPendingStates();
        settle(1000);
        assertTrue(main.appHelper.isPremiumStore());
        assertTrue(main.appHelper.hasPremium());
        assertTrue(main.appHelper.getTypePremium(false).contains("(mytest_jlpt_pre_lifetime)"));
        // The store no longer reports it (refunded): store premium is taken back and the screen
        // starts again.
        BillingStandIn.setPurchases(Collections.emptyList());
        main.checkPendingStates();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(main.appHelper.isPremiumStore());
        assertFalse(main.appHelper.hasPremium());
        assertEquals("", main.appHelper.getTypePremium(false));
        assertTrue(main.isFinishing());
    }

    /**
     * After a signed-in purchase the store completes, the thank-you dialog leads to the survey; the
     * answers ticked are sent and kept at the server for the account, and the user is thanked.
     */
    @Test
    public void signedInPurchaseTakesTheThankYouSurvey() throws Exception {
        online(true);
        MainActivity main = start();
        String email = "survey" + System.nanoTime() + "@mail.example";
        signUp(main, "Surveyed", email);
        Purchase bought = purchase("mytest_jlpt_pre_1year", false);
        BillingStandIn.setPurchases(Collections.singletonList(bought));
        main.purchaseCallback.onPurchasesUpdated(BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        await(() -> shownDialogWith(R.id.btn_action) != null);
        android.app.Dialog thanks = shownDialogWith(R.id.btn_action);
        assertEquals(main.getString(R.string.sale_dialog_message_3), ((TextView) thanks.findViewById(R.id.message)).getText().toString());
        thanks.findViewById(R.id.btn_action).performClick();
        settle(500);
        android.app.Dialog survey = shownDialogWith(R.id.btnSend);
        assertNotNull("survey shown", survey);
        survey.findViewById(R.id.option1).performClick();
        survey.findViewById(R.id.option3).performClick();
        survey.findViewById(R.id.btnSend).performClick();
        await(() -> !survey.isShowing());
        assertEquals(main.getString(R.string.thank_for_feedback), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        List<com.google.gson.JsonObject> held = StandInServer.purchaseSurveys(email);
        assertEquals(1, held.size());
        assertEquals("[{\"answer\":\"1\",\"type\":\"select\"},{\"answer\":\"3\",\"type\":\"select\"}]",
            held.get(0).get("answers").toString());
    }

    /** The dialog showing that holds the view, or null. */
    private static android.app.Dialog shownDialogWith(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    @Test
    public void unacknowledgedPurchaseOpensPremiumOnceTheStoreAcknowledgesIt() throws Exception {
        MainActivity main = start();
        BillingStandIn.setPurchases(Collections.singletonList(purchase("mytest_jlpt_pre_1year", false)));
        main.checkPendingStates();
        // handlePurchases leaves an unacknowledged purchase's flags alone and asks the store to
        // acknowledge it; only the store's OK opens premium.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(main.appHelper.isPremiumStore());
        assertTrue(main.appHelper.getTypePremium(false).contains("mytest_jlpt_pre_1year"));
    }

    @Test
    public void purchaseFlowAnswersGoThroughTheStore() throws Exception {
        MainActivity main = start();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // The billing client hands over a purchase the store does not hold: the store refuses to
        // acknowledge it and premium stays locked.
        main.purchaseCallback.onPurchasesUpdated(ok, Collections.singletonList(purchase("mytest_jlpt_pre_1year", false)));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(main.appHelper.isPremiumStore());
        assertFalse(main.appHelper.hasPremium());
        // The user cancels: the pending plan is dropped and premium stays locked.
        AppSession.getInstance(main).pendingPair = new Pair<>(null, "mytest_jlpt_pre_lifetime");
        main.purchaseCallback.onPurchasesUpdated(BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(AppSession.getInstance(main).pendingPair);
        assertFalse(main.appHelper.hasPremium());
        // A purchase the store holds is acknowledged, and premium opens.
        Purchase bought = purchase("mytest_jlpt_pre_lifetime", false);
        BillingStandIn.setPurchases(Collections.singletonList(bought));
        main.purchaseCallback.onPurchasesUpdated(ok, Collections.singletonList(bought));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(main.appHelper.isPremiumStore());
        assertTrue(main.appHelper.getTypePremium(false).contains("mytest_jlpt_pre_lifetime"));
    }

    /**
     * A signed-in user in Russia whose store prices are in roubles: the checkout offers the
     * manual (bank transfer) payment, and paying with it opens the Russian payment sheet at the
     * total in roubles; nothing is bought.
     */
    @Test
    public void rubleCheckoutOpensTheRussianPaymentSheet() throws Exception {
        MainActivity main = payYearByTransfer("ru", "RUB 2,990", 2990000000L, "RUB");
        Fragment sheet = null;
        for (Fragment f : ((InvoicesSkuActivity) current).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belmevex.mytest.view.dialog.BottomSheetPaymentRu) sheet = f;
        }
        assertNotNull("Russian payment sheet", sheet);
        assertEquals("RUB", sheet.getArguments().getString("CURRENCY"));
        assertTrue(sheet.getArguments().getString("PRICE_TOTAL").startsWith("RUB "));
        assertFalse(main.appHelper.hasPremium());
    }

    /**
     * A signed-in user whose device is in Viet Nam (the start's country lookup reports it) and whose
     * store prices are in dong: paying by bank transfer opens the Vietnamese payment sheet with the
     * server's bill, its transaction code and its QR code, which the save button keeps among the
     * pictures. The bill stays pending and the account unpaid.
     */
    @Test
    public void vndCheckoutBillsABankTransferWithItsQrCode() throws Exception {
        java.util.Locale region = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("vi", "VN"));
        try {
            // The start's country lookup answers VN too, whenever it comes back.
            MainActivity main = payYearByTransfer("vn", "699.000 ₫", 699000000000L, "VND");
            com.belmevex.mytest.view.dialog.BottomSheetPaymentVn sheet = ((InvoicesSkuActivity) current).vnPaymentSheet;
            assertNotNull("Vietnamese payment sheet", sheet);
            // The QR code's address is kept once its picture has loaded.
            await(() -> !sheet.defaultText.isEmpty());
            View shown = sheet.getView();
            assertTrue(((android.widget.ImageView) shown.findViewById(R.id.qr_test)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            String code = ((TextView) shown.findViewById(R.id.tv_content)).getText().toString();
            com.google.gson.JsonObject bill = StandInServer.bill(code);
            assertNotNull("bill " + code, bill);
            assertEquals("mytest_jlpt_pre_1year", bill.get("product_id").getAsString());
            // 699,000 dong less the 5 % a manual payment saves (35,000, rounded to the thousand).
            assertEquals("Amount of money: VND 664,000", ((TextView) shown.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(664000, bill.get("amount").getAsLong());

            // The phone's storage is mounted: the save button keeps the QR code among the pictures.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            shown.findViewById(R.id.iv_download).performClick();
            await(() -> main.getString(R.string.save_successfully).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            java.io.File saved = new java.io.File(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().iterator().next());
            assertTrue(saved.getName().startsWith("MIGII-QR-"));
            assertEquals("amount=664000;content=" + code, qrText(saved));

            assertEquals("pending", StandInServer.bill(code).get("status").getAsString());
            assertFalse(main.appHelper.hasPremium());
        } finally {
            java.util.Locale.setDefault(region);
        }
    }

    /**
     * A user in the country whose store prices the year's plan in the currency signs up, opens
     * the plan from the Upgrade tab and pays it with the manual (bank transfer) payment.
     */
    private MainActivity payYearByTransfer(String country, String price, long micros, String currency) throws Exception {
        BillingStandIn.setProducts(Collections.singletonList(plan("mytest_jlpt_pre_1year", price, micros, currency)));
        online(true);
        MainActivity main = start();
        main.appHelper.sharedPreferences.edit().putString("countryCode", country).commit();
        signUp(main, country, country + System.nanoTime() + "@mail.example");
        mainController.pause().resume();
        current = main;
        RecyclerView plans = openUpgradeTab(main).getView().findViewById(R.id.rv_premium_package);
        prices(plans);
        plans.getChildAt(2).performClick();
        settle(1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof InvoicesSkuActivity);
        assertEquals(View.VISIBLE, current.findViewById(R.id.invoice_other_payment).getVisibility());
        click(R.id.invoice_other_payment);
        click(R.id.invoice_pay);
        return main;
    }

    /** The text of the QR code in the picture file, read with ZXing. */
    private static String qrText(java.io.File picture) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(picture);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
            new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** Signs up from the Settings tab, as a user does. */
    private static void signUp(MainActivity main, String name, String email) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.icn_top);
        android.app.Activity register = current;
        for (int[] field : new int[][]{{R.id.et_name}, {R.id.et_email}, {R.id.et_password}, {R.id.et_submit}}) {
            ((android.widget.EditText) register.findViewById(field[0])).setText(
                field[0] == R.id.et_name ? name : field[0] == R.id.et_email ? email : "secret12");
        }
        ((android.widget.CheckBox) register.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create);
        await(register::isFinishing);
        assertTrue("registered", main.appHelper.isLoggedIn());
    }

    /**
     * The certificate event's window comes from the server: its banner stays hidden on the home
     * screen before the window opens and shows once the server's clock is inside it.
     */
    @Test
    public void certificateEventBannerShowsWhileTheServersWindowIsOpen() throws Exception {
        MainActivity main = start();
        await(() -> StandInServer.requestLog().stream().anyMatch(l -> l.contains("certificate/setup-time") && l.endsWith("-> 200")));
        settle(500);
        assertEquals(View.GONE, main.findViewById(R.id.layout_event_certificate).getVisibility());
        StandInServer.passHours(48);
        try {
            MainActivity later = (MainActivity) launchApp(4000);
            await(() -> later.findViewById(R.id.layout_event_certificate).getVisibility() == View.VISIBLE);
            assertTrue(later.eventCertificateShown);
            assertTrue(later.appHelper.sharedPreferences.getLong("lastTimeEndEventCertificate_v1_" + later.appHelper.getUserIdNumber(), 0L) > System.currentTimeMillis());
        } finally {
            StandInServer.passHours(-48);
        }
    }

    /**
     * The Upgrade tab lists the certificates their holders share, newest first, ten a page; scrolling
     * along the list brings the next page, and the app's own samples follow the last one.
     */
    @Test
    public void listOfSharedCertificatesPagesAlongTheUpgradeTab() throws Exception {
        UpgradeFragment upgrade = openUpgradeTab(start());
        RecyclerView list = upgrade.getView().findViewById(R.id.rv_certificate);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        CertificateAdapter shown = (CertificateAdapter) list.getAdapter();
        assertTrue(((ObjectCertificateLoadMore) shown.items.get(0)).getData().endsWith("/certificate_12.png"));
        assertEquals(-1, shown.getItemViewType(10));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(100000, 0);
        // Page 2 holds the last two; the seven samples the app carries come after them.
        await(() -> shown.getItemCount() == 19);
        assertTrue(((ObjectCertificateLoadMore) shown.items.get(11)).getData().endsWith("/certificate_01.png"));
        assertTrue(((ObjectCertificateLoadMore) shown.items.get(12)).getData().contains("/uploads/static/"));
    }

    /**
     * A signed-in user whose certificate was approved is told so at the next start, with the premium
     * it gives (60 days, shown as 2 months), and the app asks no more.
     */
    @Test
    public void signedInHolderIsToldTheirCertificateWasApproved() throws Exception {
        online(true);
        signUp(start(), "Holder", "certified@mail.example");
        MainActivity main = (MainActivity) launchApp(4000);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.first_text_view);
        assertEquals("Multi text: 2 " + main.getString(R.string.receive_notification), text.getText().toString());
        String key = "restApiDialogEventCertificate_" + main.appHelper.getUserIdNumber();
        assertFalse(main.appHelper.sharedPreferences.getBoolean(key, true));
    }

    /** Lets the app's calls to the stand-in server come back until {@code done} holds. */
    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void applyVoucher(String code) throws Exception {
        ((android.widget.EditText) current.findViewById(R.id.invoice_voucher)).setText(code);
        click(R.id.invoice_voucher_apply);
    }

    /**
     * The checkout's voucher field asks the stand-in server: a code it does not hold is marked
     * invalid; a 12-month code on the 1-year plan is applied and spent (one use) at the server.
     */
    @Test
    public void checkoutVoucherIsCheckedAndSpentAtTheServer() throws Exception {
        BillingStandIn.setProducts(Collections.singletonList(plan("mytest_jlpt_pre_1year", "$29.99", 29990000L)));
        MainActivity main = start();
        RecyclerView plans = openUpgradeTab(main).getView().findViewById(R.id.rv_premium_package);
        prices(plans);
        plans.getChildAt(2).performClick();
        settle(1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof InvoicesSkuActivity);
        applyVoucher("NOPE");
        await(() -> current.findViewById(R.id.invoice_voucher_invalid).getVisibility() == View.VISIBLE);
        assertNull(((InvoicesSkuActivity) current).voucher);
        applyVoucher("year20");
        await(() -> current.findViewById(R.id.invoice_voucher_applied).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, current.findViewById(R.id.invoice_voucher_invalid).getVisibility());
        assertEquals(20, ((InvoicesSkuActivity) current).voucher.getDiscount());
        await(() -> stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("voucher/use") && l.endsWith("-> 200")));
        assertFalse(main.appHelper.hasPremium());
    }

    // ---- the Upgrade tab's purchase count, and the checkout's exchange rate ----

    /** The purchase count the stand-in holds, fetched as the Upgrade tab fetches it (the app's own FetchTask). */
    private static com.belmevex.mytest.data.UserUpdateJSONObject.User servedCount() throws Exception {
        String[] answer = new String[1];
        new com.belmevex.mytest.utils.other.FetchTask(null, text -> answer[0] = text).executeOnExecutor(
            android.os.AsyncTask.THREAD_POOL_EXECUTOR, "https://api.example/resapi/Users/countPurchaseGet?limit=20");
        await(() -> answer[0] != null);
        return new com.google.gson.Gson().fromJson(answer[0], com.belmevex.mytest.data.UserUpdateJSONObject.class).getUser();
    }

    /** A user not premium sees, on the Upgrade tab, how many accounts have upgraded: the server's count, a digit a box. */
    @Test
    public void upgradeTabShowsTheServersPurchaseCount() throws Exception {
        View tab = openUpgradeTab(start()).getView();
        await(() -> tab.findViewById(R.id.card_did_upgrade).getVisibility() == View.VISIBLE);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_upgraded_1, R.id.tv_upgraded_2, R.id.tv_upgraded_3, R.id.tv_upgraded_4, R.id.tv_upgraded_5}) {
            if (tab.findViewById(id).getVisibility() == View.VISIBLE) shown.append(((TextView) tab.findViewById(id)).getText());
        }
        com.belmevex.mytest.data.UserUpdateJSONObject.User served = servedCount();
        // data/purchases.json starts the count at 1286; purchases of earlier tests add to it.
        assertTrue(served.getCount() >= 1286);
        assertEquals(String.valueOf(served.getCount()), shown.toString());
        // The line above the digits names one of the latest buyers.
        String line = ((TextView) tab.findViewById(R.id.tv_update_account)).getText().toString();
        assertTrue(line, served.getUserList().stream().anyMatch(buyer -> line.equals(buyer.getName() + " upgraded to premium")
            || line.equals(buyer.getName() + " upgraded their account")));
    }

    /** A signed-in user's purchase is counted once at the server: the count grows by one and the buyer leads the list. */
    @Test
    public void signedInPurchaseIsCountedAtTheServer() throws Exception {
        online(true);
        MainActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.btn_signin);
        ((android.widget.EditText) current.findViewById(R.id.et_email)).setText("learner@stand-in.test");
        ((android.widget.EditText) current.findViewById(R.id.et_password)).setText("learner-pass");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        android.app.Activity signin = current;
        click(R.id.btn_signin);
        await(signin::isFinishing);
        int before = servedCount().getCount();
        Purchase bought = purchase("mytest_jlpt_pre_1year", false);
        BillingStandIn.setPurchases(Collections.singletonList(bought));
        main.purchaseCallback.onPurchasesUpdated(BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        await(() -> main.appHelper.sharedPreferences.getBoolean("sync_premium", false));
        com.belmevex.mytest.data.UserUpdateJSONObject.User after = servedCount();
        assertEquals(before + 1, (int) after.getCount());
        assertEquals("Learner", after.getUserList().get(0).getName());
    }

    /**
     * The month's exchange rates (data/exchange_rates.csv) come at the start; a user in Japan paying
     * a USD plan is offered yen at the checkout, priced at that month's rate.
     */
    @Test
    public void checkoutInJapanOffersYenAtTheMonthsRate() throws Exception {
        BillingStandIn.setProducts(Collections.singletonList(plan("mytest_jlpt_pre_1year", "$29.99", 29990000L)));
        online(true);
        MainActivity main = start();
        await(() -> !main.appHelper.sharedPreferences.getString("currencyRation_v3", "").isEmpty());
        main.appHelper.sharedPreferences.edit().putString("countryCode", "jp").commit();
        RecyclerView plans = openUpgradeTab(main).getView().findViewById(R.id.rv_premium_package);
        prices(plans);
        plans.getChildAt(2).performClick();
        settle(1000);
        InvoicesSkuActivity checkout = (InvoicesSkuActivity) current;
        app.ui.view.CurrencyOptionView yen = checkout.paymentOptions.stream()
            .filter(o -> o.getBoxType() == payment.BoxType.japan).findFirst().get();
        // One US dollar is 25400 VND and one yen 165 VND in the table's month.
        assertEquals(25400 / 165.0, yen.getRatioCurrency(), 0.01);
        yen.binding.box.performClick();
        settle(1000);
        // 29.99 dollars in yen, less the 5 % a manual payment saves.
        assertEquals("JPY 4,386", ((TextView) checkout.findViewById(R.id.invoice_total)).getText().toString());
    }
}
