/*
 * Builds the practice home screen: it reads a bundled JSON asset into a DataJSONObject, subscribes
 * to Firebase messaging topics according to stored preferences, then fills a recommend strip, a
 * three-tab history list and a remote sale banner. setData is the hub. It picks the JLPT level
 * block into jlptObject and then calls setupRecommend, setupHistory and getDataSaleOff, which all
 * read that block. Recommend and history lists are stored as JSON in TypePracticeDB under a key
 * and a level; when a sync flag is set, their names are refreshed from jlptObject and written
 * back. Clicks arrive through one ButterKnife handler and through adapter listeners, and the
 * shared isStartActivity flag blocks a second launch until onResume clears it.
 */
package com.belmevex.mytest.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.activity.jlpt.JLPTTestActivity;
import com.belmevex.mytest.activity.test.HistoryActivity;
import com.belmevex.mytest.activity.test.PracticeResultActivity;
import com.belmevex.mytest.activity.test.PracticeTypeActivity;
import com.belmevex.mytest.activity.test.PrepareActivity;
import com.belmevex.mytest.adapter.other.HistoryAdapter;
import com.belmevex.mytest.adapter.RecommendAdapter;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.ScoreListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.model.SaleOff;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses preferenceHelper from BaseFragment throughout; every bound view, string and drawable is
 * null until ButterKnife.bind runs in onViewCreated.
 */
public class PracticeFragment extends BaseFragment {

    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.layout_recommend)
    LinearLayout layout_recommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.btn_not_any)
    TextView btn_not_any;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.layout_content)
    NestedScrollView layout_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.layout_banner)
    CardView layout_banner;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_banner_title)
    TextView tv_banner_title;
    @BindView(R.id.tv_banner_desc)
    TextView tv_banner_desc;
    @BindView(R.id.btn_banner)
    TextView btn_banner;
    @BindView(R.id.iv_banner_logo)
    ImageView iv_banner_logo;
    @BindView(R.id.tv_banner_logo)
    TextView tv_banner_logo;
    @BindView(R.id.btn_start_history)
    TextView btn_start_history;
    @BindView(R.id.card_start_history)
    CardView card_start_history;
    @BindView(R.id.btn_practice_history)
    TextView btn_practice_history;
    @BindView(R.id.card_practice_history)
    CardView card_practice_history;
    @BindView(R.id.btn_test_history)
    TextView btn_test_history;
    @BindView(R.id.card_test_history)
    CardView card_test_history;
    @BindView(R.id.btn_jlpt_history)
    TextView btn_jlpt_history;
    @BindView(R.id.card_jlpt_history)
    CardView card_jlpt_history;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    @BindString(R.string.whoops)
    String whoops;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.connect_network)
    String connect_network;
    @BindString(R.string.signin_continue)
    String signin_continue;
    @BindString(R.string.download_continue)
    String download_continue;
    @BindString(R.string.mytest_premium)
    String mytest_premium;
    @BindString(R.string.mytest_notification)
    String mytest_notification;
    @BindString(R.string.any_practice)
    String any_practice;
    @BindString(R.string.any_test)
    String any_test;
    @BindString(R.string.any_exam)
    String any_exam;
    @BindString(R.string.data_mytest)
    String data_mytest;

    @BindDrawable(R.drawable.img_banner_premium_1)
    Drawable img_banner_premium_1;
    @BindDrawable(R.drawable.img_banner_premium_2)
    Drawable img_banner_premium_2;
    @BindDrawable(R.drawable.img_banner_premium_3)
    Drawable img_banner_premium_3;
    @BindDrawable(R.drawable.img_banner_other_1)
    Drawable img_banner_other_1;
    @BindDrawable(R.drawable.img_banner_other_2)
    Drawable img_banner_other_2;
    @BindDrawable(R.drawable.img_banner_other_3)
    Drawable img_banner_other_3;
    @BindDrawable(R.drawable.ic_diamond)
    Drawable ic_diamond;
    @BindDrawable(R.drawable.ic_notification_2)
    Drawable ic_notification;
    @BindDrawable(R.drawable.bg_button_green_8)
    Drawable bg_button_green_8;
    @BindDrawable(R.drawable.bg_button_green_7)
    Drawable bg_button_green_7;
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;

    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;

    /**
     * Set only through newInstance; the place_holder click calls positionClicked(0) on it.
     */
    private PositionClickListener callback;
    /**
     * Null when there is no activity, the asset read fails, the text is empty or the JSON is
     * malformed; setData then shows the error placeholder.
     */
    private DataJSONObject dataObject;
    /**
     * The level block chosen in setData; the recommend, history and click paths all read it, so it
     * must be assigned before they run.
     */
    private DataJSONObject.JLPT jlptObject;

    /**
     * Launch guard: set just before starting an activity or switching tabs, and cleared in
     * onResume, so quick repeated taps start only one screen.
     */
    private boolean isStartActivity = false;
    /**
     * Empty means no banner action, "premium" means the banner opens the premium tab, and any
     * other value is the link that visit opens.
     */
    private String typeBanner = "";
    /**
     * Tells showHidePlaceholder whether it may also toggle the banner, so a banner that was never
     * filled stays hidden when content is shown.
     */
    private boolean isShowBanner = false;

    /**
     * Backing list of the recommend adapter; recommendClickListener indexes it by the clicked
     * position.
     */
    private List<DataJSONObject.Item> itemListRecommend;
    /**
     * Holds at most four entries, copied from the stored history of the current tab.
     */
    private List<DataJSONObject.Item> itemListHistory;

    /**
     * Gson needs this reflected generic type to deserialize stored JSON arrays into ArrayList of
     * Item rather than raw maps.
     */
    private Type typeToken = new TypeToken<ArrayList<DataJSONObject.Item>>() {}.getType();

    private RecommendAdapter recommendAdapter;
    private HistoryAdapter historyAdapter;

    /**
     * Selected history tab: 1 practice, 2 test, 3 JLPT. It survives refreshes, so setupHistory
     * re-renders the same tab.
     */
    private int tabHistory = 1;

    /**
     * Factory that stores the listener through the setter, so the fragment keeps its no-argument
     * constructor.
     */
    public static PracticeFragment newInstance(PositionClickListener listener) {
        PracticeFragment f = new PracticeFragment();
        f.setListener(listener);
        return f;
    }

    private void setListener(PositionClickListener listener) {
        this.callback = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_practice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because data_mytest, which is passed to the asset reader below,
        // is a bound string.
        ButterKnife.bind(this, view);
        // Stays empty when the activity is absent or an IOException is swallowed, which leads to
        // dataObject being null.
        String load = "";
        try {
            if (getActivity() != null) {
                load = GlobalHelper.getStringFromAsset(getActivity(), data_mytest);
            }
        } catch (IOException ignored) {}
        if (!load.isEmpty()) {
            try {
                dataObject = new Gson().fromJson(load, DataJSONObject.class);
            } catch (JsonSyntaxException ignored) {
                // Malformed JSON is treated the same as a missing asset.
                dataObject = null;
            }
        } else {
            dataObject = null;
        }
        // Premium topics are subscribed only for non-premium users with a non-empty topic and sale
        // notifications enabled; both the plain topic and its "-android" variant are added.
        if (!preferenceHelper.isPremium() && !preferenceHelper.getTopicPremium().isEmpty() && preferenceHelper.isNotificationSale()) {
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicPremium());
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicPremium() + "-android");
        }
        // Learning topics do not depend on premium status, only on a non-empty topic and the
        // learning notification setting.
        if (!preferenceHelper.getTopicLearning().isEmpty() && preferenceHelper.isNotificationLearning()) {
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicLearning());
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicLearning() + "-android");
        }
        setData();
    }

    /**
     * Chooses among three outcomes: the error placeholder when dataObject is null, the
     * no-connection placeholder when offline and not premium, and otherwise the content. It runs
     * on view creation, on placeholder retry and from setNewData.
     */
    private void setData() {
        if (dataObject != null) {
            // && binds tighter than ||, so the test reads as (context present and network up) or
            // (helper present and premium); premium users see content offline.
            if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext()) || preferenceHelper != null && preferenceHelper.isPremium()) {
                showHidePlaceholder(true, false);
                // Any level outside 1 to 4 falls to the N5 block; for example, a stored level of 0
                // or 6 uses getN5.
                switch (preferenceHelper.getLevel()) {
                    case 5: default:
                        jlptObject = dataObject.getN5();
                        break;
                    case 4:
                        jlptObject = dataObject.getN4();
                        break;
                    case 3:
                        jlptObject = dataObject.getN3();
                        break;
                    case 2:
                        jlptObject = dataObject.getN2();
                        break;
                    case 1:
                        jlptObject = dataObject.getN1();
                        break;
                }
                // These three run only after jlptObject is assigned, since each reads it directly
                // or on later clicks.
                setupRecommend();
                setupHistory();
                // The banner request is sent again on every successful setData call, including
                // retries.
                getDataSaleOff();
            } else {
                showNoConnectionPlaceholder();
            }
        } else {
            showErrorPlaceholder();
        }
    }

    /**
     * Starts from the stored recommend list for the current level, or an empty list when the key
     * is missing or the stored text is empty; new untried items may then be appended.
     */
    private void setupRecommend() {
        if (!TypePracticeDB.checkExistDataType("recommend_practice", preferenceHelper.getLevel()) || TypePracticeDB.loadDataType("recommend_practice", preferenceHelper.getLevel()).isEmpty()) {
            itemListRecommend = new ArrayList<>();
        } else {
            // Deserialized through typeToken so each element is an Item carrying its stored type
            // and name.
            itemListRecommend = new Gson().fromJson(TypePracticeDB.loadDataType("recommend_practice", preferenceHelper.getLevel()), typeToken);
        }
        // The history string wraps each id in parentheses, so an id such as 3 is matched as "(3)"
        // and does not match "(37)". Every item whose id is absent is appended, tagged with a
        // category code (1 vocabulary, 2 grammar, 3 read, 4 listen) and flagged as new.
        if (preferenceHelper.isDoPractice()) {
            String histories = preferenceHelper.getHistory("recommend_practice", preferenceHelper.getLevel());
            for (DataJSONObject.Item item : jlptObject.getVocabulary()) {
                if (!histories.contains("(" + item.getId() + ")")) {
                    // These setters change the same Item objects that jlptObject's lists hold, so
                    // the tags stay on those objects afterwards.
                    item.setType(1);
                    item.setNewTest(true);
                    itemListRecommend.add(item);
                }
            }
            for (DataJSONObject.Item item : jlptObject.getGrammar()) {
                if (!histories.contains("(" + item.getId() + ")")) {
                    item.setType(2);
                    item.setNewTest(true);
                    itemListRecommend.add(item);
                }
            }
            for (DataJSONObject.Item item : jlptObject.getRead()) {
                if (!histories.contains("(" + item.getId() + ")")) {
                    item.setType(3);
                    item.setNewTest(true);
                    itemListRecommend.add(item);
                }
            }
            for (DataJSONObject.Item item : jlptObject.getListen()) {
                if (!histories.contains("(" + item.getId() + ")")) {
                    item.setType(4);
                    item.setNewTest(true);
                    itemListRecommend.add(item);
                }
            }
        }
        // An empty list hides the whole section, and the adapter is neither created nor updated.
        if (itemListRecommend.isEmpty()) {
            layout_recommend.setVisibility(View.GONE);
        } else {
            layout_recommend.setVisibility(View.VISIBLE);
            // When the sync flag is set, each item takes the name of the item with the same id in
            // the category given by its type; a type outside 1 to 3 searches the listen list. The
            // flag is then cleared and the list, including any items just appended, is written
            // back, so this happens once per flag set.
            if (preferenceHelper.isSyncName("recommend_practice")) {
                for (DataJSONObject.Item item : itemListRecommend) {
                    List<DataJSONObject.Item> items;
                    switch (item.getType()) {
                        case 1:
                            items = jlptObject.getVocabulary();
                            break;
                        case 2:
                            items = jlptObject.getGrammar();
                            break;
                        case 3:
                            items = jlptObject.getRead();
                            break;
                        case 4: default:
                            items = jlptObject.getListen();
                            break;
                    }
                    for (DataJSONObject.Item itemData : items) {
                        if (itemData.getId().equals(item.getId())) {
                            item.setName(itemData.getName());
                            break;
                        }
                    }
                }
                preferenceHelper.setSyncName(false, "recommend_practice");
                TypePracticeDB.updateDataType("recommend_practice", new Gson().toJson(itemListRecommend), preferenceHelper.getLevel());
            }
            // The adapter and its layout manager are created once; later calls only pass the new
            // list to the existing adapter.
            if (recommendAdapter == null) {
                rv_recommend.setHasFixedSize(true);
                // Horizontal linear layout, so recommendations scroll sideways.
                rv_recommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recommendAdapter = new RecommendAdapter(getContext(), itemListRecommend, recommendClickListener);
                rv_recommend.setAdapter(recommendAdapter);
            } else {
                recommendAdapter.setNewData(itemListRecommend);
            }
        }
    }

    /**
     * Resets the start button's background and re-renders whichever tab is selected, so refreshes
     * keep the user's tab.
     */
    private void setupHistory() {
        card_start_history.setBackground(bg_button_green_8);
        switchHistory(tabHistory);
    }

    /**
     * Fetches the sale description and turns it into one of three banner states: premium offer,
     * external link, or none. GetDataHelper takes an empty first callback and a response callback.
     * THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queueing
     * behind them.
     */
    private void getDataSaleOff() {
        GetDataHelper saleOffs = new GetDataHelper(() -> {

        }, response -> {
            // An empty response changes nothing: the banner and the stored sale values keep their
            // previous state.
            if (response.length() > 0) {
                SaleOff saleOff = null;
                try {
                    saleOff = new Gson().fromJson(response, SaleOff.class);
                } catch (JsonSyntaxException ignored) {}
                // A parse failure, a missing sale object or a missing Android link lands in the
                // final else, which clears the stored sale text and end time.
                if (saleOff != null && saleOff.getSale() != null && saleOff.getSale().getLinkAndroid() != null) {
                    final SaleOff.Sale sale = saleOff.getSale();
                    // The premium banner is shown only to non-premium users and only when active
                    // equals 1.
                    if (sale.getLinkAndroid().equals("premium") && !preferenceHelper.isPremium() && sale.getActive() == 1) {
                        typeBanner = "premium";
                        // The sale text is stored and MainActivity is told to refresh its sale
                        // display only when that text is non-empty; the end time is stored only
                        // when it is present as well.
                        if (sale.getSaleAndroid() != null && !sale.getSaleAndroid().isEmpty()) {
                            preferenceHelper.setSalePremium(sale.getSaleAndroid());
                            if (sale.getEndAndroid() != null && !sale.getEndAndroid().isEmpty()) {
                                preferenceHelper.setTimeSaleEnd(sale.getEndAndroid());
                            }
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).setValueSale();
                            }
                        }
                        layout_banner.setVisibility(View.VISIBLE);
                        isShowBanner = true;
                        // nextInt(3) returns 0, 1 or 2 with equal chance, so each of the three
                        // premium images is equally likely.
                        switch (new Random().nextInt(3)) {
                            case 0: default:
                                iv_banner.setImageDrawable(img_banner_premium_1);
                                break;
                            case 1:
                                iv_banner.setImageDrawable(img_banner_premium_2);
                                break;
                            case 2:
                                iv_banner.setImageDrawable(img_banner_premium_3);
                                break;
                        }
                        iv_banner_logo.setImageDrawable(ic_diamond);
                        tv_banner_logo.setText(mytest_premium);
                        // The button, title and description are each optional: a missing or empty
                        // value hides its view instead of showing blank text.
                        if (sale.getButtonAndroid() != null && !sale.getButtonAndroid().isEmpty()) {
                            btn_banner.setText(sale.getButtonAndroid());
                        } else {
                            btn_banner.setVisibility(View.GONE);
                        }
                        if (sale.getTitleAndroid() != null && !sale.getTitleAndroid().isEmpty()) {
                            tv_banner_title.setText(sale.getTitleAndroid());
                        } else {
                            tv_banner_title.setVisibility(View.GONE);
                        }
                        if (sale.getDescriptionAndroid() != null && !sale.getDescriptionAndroid().isEmpty()) {
                            tv_banner_desc.setText(sale.getDescriptionAndroid());
                        } else {
                            tv_banner_desc.setVisibility(View.GONE);
                        }
                    } else if (!sale.getLinkAndroid().equals("premium") && sale.getActive() == 1) {
                        typeBanner = sale.getLinkAndroid();
                        boolean isHasApp = false;
                        // For a store link, the package after "id=" is extracted. The first
                        // pattern stops lazily at the first "&": "id=x.y&hl=en" matches "id=x.y&",
                        // and substring(3, 6) gives "x.y". Without "&", the second pattern takes
                        // the rest of the string after "id=".
                        if (typeBanner.contains("play.google.com")) {
                            Pattern reg = Pattern.compile("id=.*?&");
                            Matcher matcher = reg.matcher(typeBanner);
                            if (matcher.find()) {
                                String result = matcher.group();
                                // Requires at least six characters in the match, which rules out
                                // very short or empty package names before the install check.
                                if (result.length() > 5) {
                                    String app = result.substring(3, result.length() - 1);
                                    isHasApp = getActivity() != null && GlobalHelper.isAppInstalled(getActivity(), app);
                                }
                            } else {
                                reg = Pattern.compile("id=.*");
                                matcher = reg.matcher(typeBanner);
                                if (matcher.find()) {
                                    String result = matcher.group();
                                    if (result.length() > 5) {
                                        String app = result.substring(3);
                                        isHasApp = getActivity() != null && GlobalHelper.isAppInstalled(getActivity(), app);
                                    }
                                }
                            }
                        }
                        // Stored sale values are cleared on this path whether or not the banner is
                        // shown, since a link banner is not a premium sale.
                        preferenceHelper.setSalePremium("");
                        preferenceHelper.setTimeSaleEnd("");
                        // When the linked app is already installed, the banner is hidden and
                        // isShowBanner keeps later placeholder toggles from showing it again.
                        if (isHasApp) {
                            layout_banner.setVisibility(View.GONE);
                            isShowBanner = false;
                        } else {
                            layout_banner.setVisibility(View.VISIBLE);
                            isShowBanner = true;
                            // Same equal three-way pick as the premium case, drawn from the other
                            // image set.
                            switch (new Random().nextInt(3)) {
                                case 0: default:
                                    iv_banner.setImageDrawable(img_banner_other_1);
                                    break;
                                case 1:
                                    iv_banner.setImageDrawable(img_banner_other_2);
                                    break;
                                case 2:
                                    iv_banner.setImageDrawable(img_banner_other_3);
                                    break;
                            }
                            iv_banner_logo.setImageDrawable(ic_notification);
                            tv_banner_logo.setText(mytest_notification);
                            if (sale.getButtonAndroid() != null && !sale.getButtonAndroid().isEmpty()) {
                                btn_banner.setText(sale.getButtonAndroid());
                            } else {
                                btn_banner.setVisibility(View.GONE);
                            }
                            if (sale.getTitleAndroid() != null && !sale.getTitleAndroid().isEmpty()) {
                                tv_banner_title.setText(sale.getTitleAndroid());
                            } else {
                                tv_banner_title.setVisibility(View.GONE);
                            }
                            if (sale.getDescriptionAndroid() != null && !sale.getDescriptionAndroid().isEmpty()) {
                                tv_banner_desc.setText(sale.getDescriptionAndroid());
                            } else {
                                tv_banner_desc.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Reached when the link is "premium" but the user is premium or the sale
                        // is inactive, or when a non-premium link is inactive; the stored sale
                        // data is cleared.
                        preferenceHelper.setSalePremium("");
                        preferenceHelper.setTimeSaleEnd("");
                    }
                } else {
                    preferenceHelper.setSalePremium("");
                    preferenceHelper.setTimeSaleEnd("");
                }
            }
        });
        // The stored country code fills the query parameter of the sale request.
        saleOffs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format("https://sales.example/resapi/Sales/saleOff?country=%s", preferenceHelper.getCountryCode()));
    }

    /**
     * s1 toggles the content, bottom image and, only when isShowBanner is set, the banner; s2
     * toggles the placeholder. Each view is null-checked before use.
     */
    private void showHidePlaceholder(Boolean s1, Boolean s2) {
        if (layout_content != null)
            layout_content.setVisibility(s1 ? View.VISIBLE : View.GONE);
        if (isShowBanner && layout_banner != null)
            layout_banner.setVisibility(s1 ? View.VISIBLE : View.GONE);
        if (place_holder != null)
            place_holder.setVisibility(s2 ? View.VISIBLE : View.GONE);
        if (iv_bottom != null)
            iv_bottom.setVisibility(s1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the load-error texts and swaps content for the placeholder; the placeholder click
     * retries setData.
     */
    private void showErrorPlaceholder() {
        if (tv_title != null)
            tv_title.setText(whoops);
        if (tv_content != null)
            tv_content.setText(loadingError);
        showHidePlaceholder(false, true);
    }

    /**
     * Shows the no-connection texts in the same placeholder, which also retries on tap.
     */
    private void showNoConnectionPlaceholder() {
        if (tv_title != null)
            tv_title.setText(no_connection);
        if (tv_content != null)
            tv_content.setText(connect_network);
        showHidePlaceholder(false, true);
    }

    /**
     * Single click handler for the bound views; it does nothing when the fragment is detached from
     * its activity.
     */
    @OnClick({R.id.place_holder, R.id.btn_start_history, R.id.btn_practice_history, R.id.btn_test_history, R.id.btn_jlpt_history, R.id.layout_banner, R.id.view_vocab, R.id.view_grammar, R.id.view_read, R.id.view_listen})
    void action(View v) {
        if (getActivity() == null) return;
        switch (v.getId()) {
            case R.id.btn_start_history:
                // Starts from the selected tab, so the empty-state button matches the tab the user
                // is looking at.
                startPractice(tabHistory);
                break;
            case R.id.btn_practice_history:
                switchHistory(1);
                break;
            case R.id.btn_test_history:
                switchHistory(2);
                break;
            case R.id.btn_jlpt_history:
                switchHistory(3);
                break;
            // A "premium" banner switches MainActivity to its premium tab, any other non-empty
            // value opens as a link, and an empty typeBanner does nothing.
            case R.id.layout_banner:
                if (typeBanner.equals("premium") && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectTabPremium();
                } else if (!typeBanner.isEmpty() && !typeBanner.equals("premium")) {
                    visit(typeBanner);
                }
                break;
            // Retry: reruns the full load, then reports position 0 to the callback.
            case R.id.place_holder:
                setData();
                callback.positionClicked(0);
                break;
            // Each category tile passes its whole item list as JSON plus the same 1 to 4 code that
            // setupRecommend assigns, guarded by isStartActivity.
            case R.id.view_vocab:
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getActivity(), PracticeTypeActivity.class);
                    intent.putExtra("DATA", new Gson().toJson(jlptObject.getVocabulary()));
                    intent.putExtra("TYPE", 1);
                    startActivity(intent);
                }
                break;
            case R.id.view_grammar:
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getActivity(), PracticeTypeActivity.class);
                    intent.putExtra("DATA", new Gson().toJson(jlptObject.getGrammar()));
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                break;
            case R.id.view_read:
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getActivity(), PracticeTypeActivity.class);
                    intent.putExtra("DATA", new Gson().toJson(jlptObject.getRead()));
                    intent.putExtra("TYPE", 3);
                    startActivity(intent);
                }
                break;
            case R.id.view_listen:
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getActivity(), PracticeTypeActivity.class);
                    intent.putExtra("DATA", new Gson().toJson(jlptObject.getListen()));
                    intent.putExtra("TYPE", 4);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Highlights the chosen tab and loads its stored list. The key is picked from the tab, and the
     * JLPT tab reads with level argument 3 (its tab number) while the others use the user's level.
     */
    private void switchHistory(int type) {
        tabHistory = type;
        card_practice_history.setBackground(type == 1 ? bg_button_green_7 : bg_button_white_10);
        btn_practice_history.setTextColor(type == 1 ? colorWhite : colorTextBlack);
        card_test_history.setBackground(type == 2 ? bg_button_green_7 : bg_button_white_10);
        btn_test_history.setTextColor(type == 2 ? colorWhite : colorTextBlack);
        card_jlpt_history.setBackground(type == 3 ? bg_button_green_7 : bg_button_white_10);
        btn_jlpt_history.setTextColor(type == 3 ? colorWhite : colorTextBlack);
        List<DataJSONObject.Item> items;
        String history_key;
        switch (type) {
            case 1:
                history_key = "recently_practice";
                break;
            case 2:
                history_key = "recently_test";
                break;
            case 3:
                history_key = "recently_jlpt";
                break;
            // An unexpected tab number reads under an empty key, which normally ends in the
            // empty-state branch.
            default:
                history_key = "";
                break;
        }
        if (!TypePracticeDB.checkExistDataType(history_key, type == 3 ? type : preferenceHelper.getLevel()) || TypePracticeDB.loadDataType(history_key, type == 3 ? type : preferenceHelper.getLevel()).isEmpty()) {
            items = new ArrayList<>();
        } else {
            items = new Gson().fromJson(TypePracticeDB.loadDataType(history_key, type == 3 ? type : preferenceHelper.getLevel()), typeToken);
        }
        if (!items.isEmpty()) {
            btn_not_any.setVisibility(View.GONE);
            card_start_history.setVisibility(View.GONE);
            rv_history.setVisibility(View.VISIBLE);
            // Name syncing applies only to the practice and test tabs, using the same id lookup by
            // category as setupRecommend, and clears the flag for that key.
            if ((type == 1 || type == 2) && preferenceHelper.isSyncName(history_key)) {
                for (DataJSONObject.Item item : items) {
                    List<DataJSONObject.Item> items_sub;
                    switch (item.getType()) {
                        case 1:
                            items_sub = jlptObject.getVocabulary();
                            break;
                        case 2:
                            items_sub = jlptObject.getGrammar();
                            break;
                        case 3:
                            items_sub = jlptObject.getRead();
                            break;
                        case 4: default:
                            items_sub = jlptObject.getListen();
                            break;
                    }
                    for (DataJSONObject.Item itemData : items_sub) {
                        if (itemData.getId().equals(item.getId())) {
                            item.setName(itemData.getName());
                            break;
                        }
                    }
                }
                preferenceHelper.setSyncName(false, history_key);
                TypePracticeDB.updateDataType(history_key, new Gson().toJson(items), preferenceHelper.getLevel());
            }
            // Copies at most four items: each pass adds one and stops once the size exceeds 3.
            // With 5 stored items, 4 are shown and isSeeMore is true; with exactly 4, all show and
            // isSeeMore is false.
            itemListHistory = new ArrayList<>();
            boolean isSeeMore = items.size() > 4;
            for (DataJSONObject.Item item : items) {
                itemListHistory.add(item);
                if (itemListHistory.size() > 3) {
                    break;
                }
            }
            if (historyAdapter == null) {
                rv_history.setHasFixedSize(true);
                rv_history.setNestedScrollingEnabled(false);
                rv_history.setLayoutManager(new LinearLayoutManager(getContext()));
                // The tabHistory == 3 flag puts the adapter in JLPT mode, where taps go to
                // jlptListener rather than historyClickListener.
                historyAdapter = new HistoryAdapter(getContext(), itemListHistory, isSeeMore, historyClickListener, seeMoreHistoryListener, tabHistory == 3, jlptListener);
                rv_history.setAdapter(historyAdapter);
            } else {
                historyAdapter.setNewData(itemListHistory, isSeeMore, tabHistory == 3);
            }
        } else {
            // The empty state names the kind of history missing for the tab and shows the start
            // button in place of the list.
            btn_not_any.setVisibility(View.VISIBLE);
            btn_not_any.setText(type == 1 ? any_practice : type == 2 ? any_test : any_exam);
            card_start_history.setVisibility(View.VISIBLE);
            rv_history.setVisibility(View.GONE);
        }
    }

    /**
     * A recommendation opens when online, or when premium and the downloaded-exam string contains
     * "(N<level>-<id>)"; for example, level 3 and id 12 give "(N3-12)". Otherwise a toast asks the
     * user to download.
     */
    private ScoreListener recommendClickListener = (position, type) -> {
        if (!isStartActivity) {
            if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-" + itemListRecommend.get(position).getId() + ")"))) {
                isStartActivity = true;
                Intent intent = new Intent(getActivity(), PrepareActivity.class);
                intent.putExtra("DATA", new Gson().toJson(itemListRecommend.get(position)));
                intent.putExtra("TYPE", type);
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Opens the result screen for a history entry, with the same online-or-downloaded check as
     * recommendations. TAB is zero-based: the test tab (2) sends 1.
     */
    private PositionClickListener historyClickListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (!isStartActivity) {
                DataJSONObject.Item item = itemListHistory.get(position);
                if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-" + item.getId() + ")"))) {
                    isStartActivity = true;
                    Intent intent2 = new Intent(getActivity(), PracticeResultActivity.class);
                    intent2.putExtra("CORRECT", item.getCorrect());
                    intent2.putExtra("TOTAL", item.getTotal());
                    intent2.putExtra("TYPE", item.getType());
                    intent2.putExtra("NAME", item.getName());
                    intent2.putExtra("KEY", item.getKey());
                    intent2.putExtra("TAB", tabHistory - 1);
                    intent2.putExtra("POS", item.getId());
                    intent2.putExtra("LEVEL", item.getLevel());
                    intent2.putExtra("NUMBER_QUES", item.getNumberQues());
                    intent2.putExtra("IS_HISTORY", true);
                    intent2.putExtra("ID_HISTORY", item.getIdHistory());
                    startActivity(intent2);
                } else {
                    Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Opens the full history for the selected tab; unlike the other launch paths, it does not
     * check or set isStartActivity.
     */
    private VoidCallback seeMoreHistoryListener = () -> {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        intent.putExtra("TYPE", tabHistory);
        startActivity(intent);
    };

    /**
     * A JLPT history entry opens offline only for premium users whose downloads contain
     * "(JLPT_N<level>)", for example "(JLPT_N2)" for level 2. isNewTest chooses between the
     * new-form and classic test screens, and both receive time 0 and the history flags.
     */
    private PositionClickListener jlptListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (!isStartActivity) {
                DataJSONObject.Item item = itemListHistory.get(position);
                if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(JLPT_N" + item.getLevel() + ")"))) {
                    if (item.isNewTest()) {
                        isStartActivity = true;
                        Intent intent = new Intent(getActivity(), JLPTNewFormTestActivity.class);
                        intent.putExtra("new_id", item.getIdJlpt());
                        intent.putExtra("new_time", 0);
                        intent.putExtra("new_title", item.getName());
                        intent.putExtra("new_level", String.valueOf(item.getLevel()));
                        intent.putExtra("Title", item.getTitlePos());
                        intent.putExtra("IS_HISTORY", true);
                        intent.putExtra("IS_HISTORY_TAB", true);
                        intent.putExtra("ID_HISTORY", item.getIdHistory());
                        startActivity(intent);
                    } else {
                        isStartActivity = true;
                        Intent intent1 = new Intent(getActivity(), JLPTTestActivity.class);
                        // The classic screen receives the level twice: as a lowercase "n" string
                        // such as "n2" and as the raw number.
                        intent1.putExtra("Level", "n" + item.getLevel());
                        intent1.putExtra("Level_JLPT", item.getLevel());
                        intent1.putExtra("Title", item.getTitlePos());
                        intent1.putExtra("IdTest", item.getIdJlpt());
                        intent1.putExtra("Time", 0);
                        intent1.putExtra("IS_HISTORY", true);
                        intent1.putExtra("IS_HISTORY_TAB", true);
                        intent1.putExtra("ID_HISTORY", item.getIdHistory());
                        startActivity(intent1);
                    }
                } else {
                    Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * The offline check uses the first vocabulary item's id. Index 1 opens that first vocabulary
     * item, 2 switches MainActivity to the test tab, and any other index switches to the JLPT tab.
     * The guard is set before the switch, so tab switches also block further launches until
     * onResume.
     */
    private void startPractice(int index) {
        if (!isStartActivity) {
            if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-" + jlptObject.getVocabulary().get(0).getId() + ")"))) {
                isStartActivity = true;
                switch (index) {
                    case 1:
                        Intent intent = new Intent(getActivity(), PrepareActivity.class);
                        intent.putExtra("DATA", new Gson().toJson(jlptObject.getVocabulary().get(0)));
                        intent.putExtra("TYPE", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).selectTabTest();
                        }
                        break;
                    case 3: default:
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).selectTabJLPT();
                        }
                        break;
                }
            } else {
                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void visit(String url) {
        Uri webpage = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Public entry that reruns the full load, for example after the level or data changes
     * elsewhere.
     */
    public void setNewData() {
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen re-enables launches blocked by isStartActivity.
        isStartActivity = false;
    }

    /**
     * On PREMIUM, a premium banner is hidden and both premium topics are unsubscribed; on SIGNOUT,
     * history is re-rendered only when the test tab is shown. The base handler runs afterwards.
     */
    @Override
    public void onSigninEvent(EventSigninHelper event) {
        switch (event.getStateChange()) {
            case PREMIUM:
                if (typeBanner.equals("premium")) {
                    layout_banner.setVisibility(View.GONE);
                }
                if (!preferenceHelper.getTopicPremium().isEmpty()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicPremium());
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicPremium() + "-android");
                }
                break;
            case SIGNOUT:
                if (tabHistory == 2) {
                    setupHistory();
                }
                break;
        }
        super.onSigninEvent(event);
    }

    /**
     * RECOMMEND rebuilds the recommend strip; the three history events all re-render the currently
     * selected tab rather than the tab the event names. The base handler runs afterwards.
     */
    @Override
    public void onPracticeEvent(EventPracticeHelper event) {
        switch (event.getStateChange()) {
            case RECOMMEND:
                setupRecommend();
                break;
            case RECENTLY_PRACTICE:
                setupHistory();
                break;
            case RECENTLY_TEST:
                setupHistory();
                break;
            case RECENTLY_JLPT:
                setupHistory();
                break;
        }
        super.onPracticeEvent(event);
    }
}
