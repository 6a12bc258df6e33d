/*
 * Shows the user's saved words as a swipeable card stack. onCreate reads my_vocab.json into
 * myVocab and starts a WordCardLoader thread. That thread fills reviewObjects and cardItems, then
 * hands back to the main thread, which fills allCards and calls setupCards to build the adapter,
 * spinners and buttons. Cards that lack word data are queued on the SearchHelperThread, and
 * onWordObjectLoaded writes its results back to the matching cards. updateVocabList keeps
 * my_vocab.json and my_vocab_remove.json in step when a word is toggled, and onDestroy stops the
 * search thread.
 */
package com.belmevex.mytest.activity.theory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.WordsCardAdapter;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback2.FlagSelectListener;
import app.callback2.SelectListener;
import event.HomeSection;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class WordCardActivity extends WordCardBase implements BannerHeightListener {

    /**
     * Reset value for the counters in setupCards and the starting value of actionState.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * setupCards resets all three to 0. rememberCount and reviewCount are shown in tvRemember and
     * tvReview.
     */
    public int learnedCount, rememberCount, reviewCount;
    /**
     * Saved words read from my_vocab.json. WordCardLoader gives each word its index here as the
     * card's pos, and updateVocabList inserts new words at index 0.
     */
    public List<String> myVocab;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pb_login)
    ProgressBar pb_login;

    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    @BindView(R.id.tv_great_job)
    TextView tvGreatJob;

    @BindView(R.id.tv_remember)
    TextView tvRemember;

    @BindView(R.id.tvReview)
    TextView tvReview;

    @BindView(R.id.btn_infor)
    CardView btnInfor;
    @BindView(R.id.layout_setting)
    CardView layout_setting;

    @BindView(R.id.card_stack_view)
    CardStackView cardStackView;
    /**
     * One HeaderWordReview per saved word, each holding a WordReviewObject sub-item, appended by
     * WordCardLoader in myVocab order.
     */
    public ArrayList<MultiItemEntity> cardItems;
    /**
     * One WordReviewObject per saved word, in myVocab order. WordCardLoader copies them into
     * allCards, and lookups match them by word.
     */
    public ArrayList<WordReviewObject> reviewObjects;
    /**
     * Text sizes 14 to 30. A stored index i means size 14 + i, so index 0 is 14 and index 16 is
     * 30.
     */
    public ArrayList<Integer> textSizes;
    public ArrayList<String> displayOptions;
    @BindView(R.id.sp_size)
    CustomSpinner sp_size;
    @BindView(R.id.sp_display)
    CustomSpinner sp_display;

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_swap_questions)
    ImageView btnShuffleExchange;

    @BindView(R.id.bg_setting)
    View bg_setting;

    @BindView(R.id.ll_container_adview)
    LinearLayout containerAdView;

    @BindView(R.id.constraint_parent)
    ConstraintLayout constraint_parent;

    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;

    public boolean isLoading = false, isRefreshing = false;
    /**
     * onCreate replaces this with the activity itself. After that it is the context for file
     * reads, writes and the word database.
     */
    public Activity hostActivity = new Activity();
    /**
     * action() handles the settings panel only when this is 1. The settings button then sets it to
     * 2 and the background sets it to 0.
     */
    public int actionState = DEFAULT_VALUE;

    /**
     * The list passed to the adapter. It is filled from reviewObjects on the main thread just
     * before setupCards runs.
     */
    public ArrayList<WordReviewObject> allCards;

    public int cardTotal;
    public SearchHelperThread wordLoader;
    public WordsCardAdapter adapter;
    /**
     * WordCardLoader creates this on first need, only when a word has no usable cached JSON and
     * downloaded data exists.
     */
    public TheoryDatabase wordDatabase;
    public TextSpeaker textSpeaker;

    /**
     * The listener is registered before onCreate. ComponentActivity dispatches context
     * availability inside super.onCreate, so injection happens before the rest of onCreate runs.
     */
    public WordCardActivity() {
        isClosing = false;
        addOnContextAvailableListener(new WordCardBackCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_cards);

        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout. The view fields used below are null until this runs.
        ButterKnife.bind(this);
        textSpeaker = new TextSpeaker();
        hostActivity = WordCardActivity.this;
        BannerAdManager bannerAdManager = new BannerAdManager(WordCardActivity.this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
        // Empty text means no saved words. Both the empty case and malformed JSON fall back to an
        // empty list, so the loader always has a list to iterate.
        String jMyVocab = DialogHelper.readFileText(WordCardActivity.this, "my_vocab.json");
        layout_setting.setBackgroundColor(colorGreen_5);

        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        if(jMyVocab.isEmpty()) {
            myVocab = new ArrayList<>();
        }else {
            try {
                myVocab = new Gson().fromJson(jMyVocab, listType);
            } catch (JsonSyntaxException jbe) {
                myVocab = new ArrayList<>();
            }
        }

        // These lists must exist before the loader thread starts, because mode 0 appends to
        // reviewObjects and cardItems and mode 1 adds to allCards.
        allCards = new ArrayList<>();
        cardItems = new ArrayList<>();
        reviewObjects = new ArrayList<>();
        // Mode 0 does the file and database reads off the main thread, then posts mode 1 back to
        // the main looper, which calls setupCards.
        new Thread(new WordCardLoader(this, 0)).start();
    }

    /**
     * Runs on the main thread through WordCardLoader mode 1, after allCards holds every review
     * object.
     */
    public final void setupCards() {
        learnedCount = DEFAULT_VALUE;
        rememberCount = DEFAULT_VALUE;
        reviewCount = DEFAULT_VALUE;

        // A no-argument Handler binds to the calling thread's looper. Here that is the main
        // looper, because this method is posted there.
        Handler handler = new Handler();
        wordLoader = new SearchHelperThread(handler, hostActivity);
        wordLoader.callback = new WordCardCallbacks(this, 3);
        wordLoader.start();
        wordLoader.getLooper();

        CardStackLayoutManager manager = new CardStackLayoutManager(this, new WordCardStackListener(this));

        // Stacking and swiping settings of the card stack
        com.yuyakaido.android.cardstackview.StackFrom dl = com.yuyakaido.android.cardstackview.StackFrom.Right;
        manager.setting.stackFrom = dl;
        manager.setScaleInterval(0.95f);
        manager.setTranslationInterval(8.0f);
        manager.setVisibleCount(3);

        List allDirections = com.yuyakaido.android.cardstackview.Direction.HORIZONTAL;
        manager.setting.directions = allDirections;
        // Direction.HORIZONTAL allows left and right swipes only. A swipe completes once it passes
        // 0.75 of the threshold distance.
        manager.setSwipeThreshold(0.75f);

        // The adapter gets the three callbacks below: reviewCallback loads word data for a card,
        // speakCallback speaks a word, and vocabCallback toggles a word in my vocabulary.
        adapter = new WordsCardAdapter(
                getApplicationContext(),
                allCards,
                reviewCallback,
                myVocab,
                appHelper.getLocaleCode(),
                speakCallback,
                vocabCallback,
                appHelper.isDarkMode()
        );
        cardStackView.setAdapter(adapter);

        // Initial screen: loading indicator hidden, progress at 0, the completion text and refresh
        // button hidden, and both counters showing 0.
        pb_login.setVisibility(View.GONE);
        progressBar.setProgress(0);
        tvGreatJob.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        tvRemember.setText(rememberCount + "");
        tvReview.setText(reviewCount + "");
        btnClose.setOnClickListener(new WordCardClickListener(this, 1));
        cardStackView.setVisibility(View.VISIBLE);
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        btnInfor.setOnClickListener(new WordCardClickListener(this, 2));

        textSizes = new ArrayList<>();
        for (int i = 14; i <= 30; i++) {
            textSizes.add(i);
        }
        sp_size.setItems(textSizes);
        SharedPreferences preferences = appHelper.sharedPreferences;
        // Falls back to index 0, size 14, when there is no preferences object or no saved index.
        sp_size.setSelectedIndex(preferences != null ? preferences.getInt("text_size_index", 0) : 0);
        sp_size.setOnSpinnerItemSelectedListener(new WordCardCallbacks(this, 1));

        // The list order is the index getOptionShowFlashcard must use: 0 is both languages, 1 is
        // setting_show_en, 2 is setting_show_vi.
        displayOptions = new ArrayList<>();
        displayOptions.add(getResources().getString(R.string.setting_both_lang));
        displayOptions.add(getResources().getString(R.string.setting_show_en));
        displayOptions.add(getResources().getString(R.string.setting_show_vi));
        sp_display.setItems(displayOptions);
        sp_display.setSelectedIndex(appHelper.getOptionShowFlashcard());
        sp_display.setOnSpinnerItemSelectedListener(new WordCardCallbacks(this, 2));
        btnShuffleExchange.setImageResource(R.drawable.ic_exchange);
        btnShuffleExchange.setOnClickListener(new WordCardClickListener(this, 0));
    }

    /**
     * Speaks through the TextSpeaker created in onCreate.
     */
    public final SelectListener speakCallback = this::speakNow;

    private void speakNow(String word) {
        textSpeaker.speak(getApplicationContext(), word);
    }

    /**
     * Called by the adapter with a card's pos, its word and a remembered flag. Cached JSON that
     * parses to an object is applied at once. When the word is not remembered, the entry is saved
     * again and the card with that pos is updated; for pos 0 the adapter is told item 1 changed.
     * When it is remembered, every review object with that word is updated, plus the adapter's
     * copy. A missing entry, or one that does not parse, is queued on the search thread.
     */
    public final FlagSelectListener reviewCallback = (pos, word, isRemembered) -> {
        if (WordJsonDao.hasWord(word, appHelper.getLocaleCode())) {
            String data = WordJsonDao.loadDataJson(word, appHelper.getLocaleCode());
            WordJSONObject wordJSONObject = null;
            try {
                // Gson returns null for null or empty text. A syntax error is also turned into
                // null, so all three cases take the search fallback below.
                wordJSONObject = new Gson().fromJson(data, WordJSONObject.class);
            } catch (JsonSyntaxException j) {
                wordJSONObject = null;
            }

            if(wordJSONObject != null) {
                if(!isRemembered) {
                    WordJSONItem item = new WordJSONItem(word, data);
                    WordJsonDao.saveItem(item, appHelper.getLocaleCode());
                    for (MultiItemEntity c : cardItems) {
                        if (c.getItemType() == 1) {
                            WordReviewObject w = ((WordReviewObject) c);
                            if (w.getPos() == pos) {
                                w.setWordObject(wordJSONObject);
                                if(adapter != null) adapter.notifyItemChanged(pos + 1);
                            }
                        }
                    }
                }
                else {
                    for(WordReviewObject w : reviewObjects) {
                        if(w.getWord().equals(word)) {
                            w.setWordObject(wordJSONObject);
                        }
                    }
                    if(adapter != null) adapter.updateWordObject(word, wordJSONObject);
                }
            }
            else {
                wordLoader.enqueueSearch(pos, word, appHelper.getLocaleCode());
            }
        }
        else {
            wordLoader.enqueueSearch(pos, word, appHelper.getLocaleCode());
        }
    };

    /**
     * Applies a looked-up word object in three places. The card in cardItems is matched by pos,
     * each review object by word, and the adapter's copy is updated through updateWordObject.
     * Callers must pass both pos and word, because the lists are matched differently.
     */
    public final void onWordObjectLoaded(int pos, String word, WordJSONObject wordJSONObject) {
        for (MultiItemEntity item1 : cardItems) {
            if (item1.getItemType() == 1) {
                WordReviewObject w = (WordReviewObject) item1;
                if (w.getPos() == pos) {
                    w.setWordObject(wordJSONObject);
                    if(adapter != null) adapter.notifyItemChanged(pos + 1);
                }
            }
        }
        // reviewObjects can be empty when no words are saved, and then the loop is skipped.
        if(reviewObjects != null && !reviewObjects.isEmpty()) {
            for (WordReviewObject w : reviewObjects) {
                if (w.getWord().equals(word)) {
                    w.setWordObject(wordJSONObject);
                }
            }
        }
        if(adapter != null) adapter.updateWordObject(word, wordJSONObject);
    }

    public final SelectListener vocabCallback = this::updateVocabList;

    // Toggles the word in my vocabulary and keeps the list of removed words in step
    private void updateVocabList(String word) {
        // Words the user has removed. This file is read with the same empty or malformed fallback
        // as my_vocab.json.
        String jMyVocabRemove = DialogHelper.readFileText(hostActivity, "my_vocab_remove.json");
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        List<String> wordRemove;
        if(jMyVocabRemove.isEmpty()) {
            wordRemove = new ArrayList<>();
        }else {
            try {
                wordRemove = new Gson().fromJson(jMyVocabRemove, listType);
            } catch (JsonSyntaxException jbe) {
                wordRemove = new ArrayList<>();
            }
        }
        // Removing a word: the first matching entry is dropped, my_vocab.json is rewritten, and
        // the word is appended to the removed list.
        if (myVocab.contains(word)) {
            for (int i = 0; i < myVocab.size(); i++) {
                if (myVocab.get(i).equals(word)) {
                    myVocab.remove(i);
                    Gson gson = new Gson();
                    // No words left are stored as empty text, which onCreate reads back as an
                    // empty list.
                    String str = myVocab.isEmpty() ? "" : gson.toJson(myVocab);
                    if(DialogHelper.writeTextFile(hostActivity, "my_vocab.json", str)) {
                        // The MY_VOCABULARY section event is posted only when the write reports
                        // success.
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                    }
                    if (myVocab.isEmpty()) {
                        Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.hide_to_bottom);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {}

                            @Override
                            public void onAnimationEnd(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {} });
                    }
                    wordRemove.add(word);
                    break;
                }
            }
        }
        else {
            // Adding a word: emptiness is captured before the insert, because afterwards the list
            // is never empty. The word goes to the front, and its first entry in the removed list
            // is dropped.
            boolean isEmpty = myVocab.isEmpty();
            myVocab.add(0, word);
            Gson gson = new Gson();
            String str = gson.toJson(myVocab);
            if(DialogHelper.writeTextFile(hostActivity, "my_vocab.json", str)) {
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }
            if (isEmpty) {
                Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.show_from_bottom);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {} });
            }
            for (int i = 0; i < wordRemove.size(); i++) {
                if (wordRemove.get(i).equals(word)) {
                    wordRemove.remove(i);
                    break;
                }
            }
        }
        // Written on both paths. An empty removed list is stored as empty text, which matches the
        // read fallback above.
        DialogHelper.writeTextFile(hostActivity,
                "my_vocab_remove.json",
                wordRemove.isEmpty() ? "" : AppHelpers.toJson(wordRemove));
    }

    /**
     * Handles clicks on btn_setting and bg_setting. When actionState is 1, it animates
     * layout_setting through DialogHelper.animateIntValue using the scaled padding, 0 and the
     * textSize15 height, and hides bg_setting. actionState then becomes 2 for the button and 0 for
     * the background.
     */
    @OnClick({ R.id.btn_setting, R.id.bg_setting })
    public void action(View view) {
        if (actionState == 1) {

            int padding = getResources().getDimensionPixelSize(R.dimen.content_title_margin_left);
            int height = getResources().getDimensionPixelSize(R.dimen.textSize15);

            if (view.getId() == R.id.btn_setting) {
                actionState = 2;
            } else {
                actionState = 0;
            }
            DialogHelper.animateIntValue((int) DialogHelper.scaleDimension(padding, hostActivity), 0, height, layout_setting);
            bg_setting.setVisibility(View.GONE);
        }
        // Runs for the settings button in any state, after the block above may have changed
        // actionState. WordCardCallbacks type 0 is passed as the click animation's callback.
        if (view.getId() == R.id.btn_setting) {
            int padding_small = getResources().getDimensionPixelSize(R.dimen.padding_5);
            int height_alt = getResources().getDimensionPixelSize(R.dimen.textSize18);
            AnimationHelper.animateClick(view, new WordCardCallbacks(this, 0), 0.96f);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void setBannerHeight(int height) {
        // Reserves height pixels at the bottom of constraint_parent. This takes effect only when
        // its parent gives it RelativeLayout params; otherwise nothing changes.
        if(constraint_parent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) constraint_parent.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    /**
     * wordLoader is null if setupCards never ran, for example when the activity closes before the
     * loader finishes.
     */
    @Override
    public void onDestroy() {
        if (wordLoader != null) {
            wordLoader.quit();
        }
        super.onDestroy();
    }
}
