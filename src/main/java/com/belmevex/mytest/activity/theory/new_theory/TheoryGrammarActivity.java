/*
 * Shows one page of grammar lessons for the user's current level and records when the whole page
 * is checked. onCreate reads the zero-based page index from the intent. It opens the theory
 * database if needed and counts pages at six items each. Unless the index equals that page count,
 * it queries the page's rows and builds or refreshes the adapter, giving it the unlocked positions
 * read from a JSON file. The adapter reports back through testResultListener, which saves
 * progress, syncs it when a token exists, posts a home event and opens the detail screen. The
 * database field is shared across these steps and is closed in onDestroy.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

import app.callback2.IndexListener;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import listener.FlashcardListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class TheoryGrammarActivity extends TheoryBaseActivity implements BannerHeightListener {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_info)
    ImageView btn_info;
    @BindView(R.id.btn_setting)
    ImageView btn_setting;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindString(R.string.des_info_test_theory_v2)
    String des_info_test_theory_v2;
    @BindString(R.string.unit_number)
    String unit_number;
    @BindView(R.id.rv_theory_grammar)
    RecyclerView rv_theory_grammar;
    @BindView(R.id.ad_view_container)
    LinearLayout containerAdView;
    @BindView(R.id.btn_flashcard)
    CardView btn_flashcard;

    /**
     * Adapter position the list scrolls to after each page load, so every page opens at its top.
     */
    public final static int DEFAULT_INDEX = 0;

    public TheoryDatabase database;
    public NewTheoryGrammarAdapter adapter;
    /**
     * Toggled in onCreate depending on whether the page is the last one or an earlier one.
     */
    public boolean isAnimatingPage = false;
    /**
     * Zero-based page index from the LEVEL_GRAMMAR extra. It sets the query offset, is stored as
     * the completed-lesson key and is logged plus one.
     */
    public int grammarLevel;
    public boolean isPaused = false;
    /**
     * Re-entrancy guard for navigation inside testResultListener.
     */
    public boolean isNavigating = false;

    public TheoryGrammarActivity() {
        // Registered in the constructor so the listener is already in place when the context
        // becomes available during creation.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_grammar_theory);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.new_bg_color));

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to page 0.
            grammarLevel = intent.getIntExtra("LEVEL_GRAMMAR", 0);

            if (btn_flashcard != null)
                btn_flashcard.setVisibility(View.VISIBLE);
            if (rv_theory_grammar != null)
                rv_theory_grammar.setVisibility(View.VISIBLE);

            if (btn_flashcard != null)
                btn_flashcard.setBackgroundResource(R.drawable.bg_grammar_btn_flashcard);

            if (tv_title != null)
                tv_title.setText(getResources().getString(R.string.title_n1_a));
            if (btn_back != null)
                btn_back.setOnClickListener(new ToolbarClickListener(this, 1));

            // An existing database is reused; otherwise one is opened from the path DialogHelper
            // derives for this context.
            if (database == null) {
                String path = DialogHelper.getDataZipUrl(this);
                database = new TheoryDatabase(this, path);
            }

            int totalGrammarByLevel = database.countGrammarByLevel(appHelper.getLevel());

            // six grammar items per page
            int pagerSize = totalGrammarByLevel / 6 + (totalGrammarByLevel % 6 == 0 ? 0 : 1);

            // Pages round up. For example, 20 items give 20/6 = 3 with remainder 2, so 4 pages,
            // while 18 items give exactly 3. Zero items skip everything below, including the
            // button listeners.
            if (pagerSize != 0) {

                // An index equal to the page count is one past the last page, so nothing loads,
                // but the buttons still get listeners.
                if (grammarLevel != pagerSize) {
                    // If the flag is set and this is the last page (pagerSize - 1), the flag is
                    // cleared. If it is clear and this is an earlier page, it is set.
                    if (isAnimatingPage) {
                        if (grammarLevel == pagerSize - 1) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_disable);
                            animation.setAnimationListener(new AnimationEndListener());
                            isAnimatingPage = false;
                        }
                    } else if (grammarLevel < pagerSize - 1) {
                        isAnimatingPage = true;
                    }

                    // Each page skips six rows per earlier page. For example, page 2 starts at row
                    // 12.
                    int offset = grammarLevel * 6;
                    int level = appHelper.getLevel();
                    ArrayList<TheoryGrammarObject> itemList = new ArrayList<>();
                    try {
                        // The connection is opened lazily and kept on the database object for
                        // later pages and for onDestroy.
                        if (database.db == null) {
                            database.db = database.openDatabase();
                        }
                        SQLiteDatabase db = database.db;
                        if (db != null) {
                            // The level column is matched with MATCH against a pattern containing
                            // N plus the level, and LIMIT offset,6 takes one page. For example,
                            // level 3, page 1 gives LIMIT 6,6.
                            Cursor cursor = db.rawQuery("SELECT * FROM grammar WHERE level MATCH \"*N" + level
                                    + "*\" LIMIT " + offset + ",6", null);
                            // On an empty result, moveToFirst leaves the cursor after the last
                            // row, so the loop adds nothing.
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                                String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                                String mean = cursor.getString(cursor.getColumnIndexOrThrow("mean"));
                                String grammarLevelText = cursor.getString(cursor.getColumnIndexOrThrow("level"));
                                String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
                                String structure = cursor.getString(cursor.getColumnIndexOrThrow("structure"));
                                String about = cursor.getString(cursor.getColumnIndexOrThrow("about"));
                                String funFact = cursor.getString(cursor.getColumnIndexOrThrow("fun_fact"));
                                String caution = cursor.getString(cursor.getColumnIndexOrThrow("caution"));
                                String examples = cursor.getString(cursor.getColumnIndexOrThrow("examples"));
                                String synonyms = cursor.getString(cursor.getColumnIndexOrThrow("synonyms"));
                                itemList.add(new TheoryGrammarObject(id, key, mean, grammarLevelText, note, structure,
                                        about, funFact, caution, examples, synonyms));
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                    } catch (SQLException | IllegalStateException e) {
                        // a failed query leaves the page empty
                    }

                    // The first load creates the layout manager and adapter. Later loads only swap
                    // the items.
                    if (adapter == null) {
                        AppHelpers.setLinearLayoutManager(1, rv_theory_grammar);
                        rv_theory_grammar.setHasFixedSize(true);
                        // The view cache is sized to the page, at most six rows.
                        rv_theory_grammar.setItemViewCacheSize(itemList.size());

                        String json = DialogHelper.readFileText(this, "my_grammar_v2.json");

                        Type type = new IntegerListTypeToken2(this).getType();

                        List<Integer> unLockPosition;
                        // Empty or malformed JSON both give an empty list of unlocked positions.
                        if (json.isEmpty()) {
                            unLockPosition = new ArrayList<>();
                        } else {
                            try {
                                unLockPosition = new Gson().fromJson(json, type);
                            } catch (JsonSyntaxException e) {
                                unLockPosition = new ArrayList<>();
                            }
                        }

                        // The adapter gets both listeners, so item taps and check results come
                        // back to this activity.
                        adapter = new NewTheoryGrammarAdapter(itemList, testResultListener, unLockPosition, itemClickListener, this, appHelper, grammarLevel, appHelper.getFontSizeOffset());
                        rv_theory_grammar.setAdapter(adapter);
                    } else {
                        // The list is replaced in place, then a full refresh redraws every row.
                        adapter.items = itemList;
                        adapter.notifyDataSetChanged();
                    }

                    // Scrolls back to the top after each load so a new page does not keep the old
                    // scroll offset.
                    rv_theory_grammar.smoothScrollToPosition(DEFAULT_INDEX);
                }

                // Each toolbar button gets its own code: 0 info, 1 back (set above), 2 flashcard,
                // 3 setting.
                btn_flashcard.setOnClickListener(new ToolbarClickListener(this, 2));
                btn_info.setOnClickListener(new ToolbarClickListener(this, 0));
                btn_setting.setOnClickListener(new ToolbarClickListener(this, 3));

            }

        }

        // The banner loads even when the intent is null, because this part sits outside the intent
        // check.
        BannerAdManager bannerAdManager = new BannerAdManager(this);

        // The ad container renders with a software layer.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the connection opened lazily in onCreate.
        if (database != null) {
            database.closeDatabase();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;

        Bundle bundle = new Bundle();
        // The unit label is the level plus the one-based page. For example, level 3, page 0 logs
        // "N3: 1".
        bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (grammarLevel + 1));
        logFirebaseEvent(bundle, "theory_gram_unit_scr_view");
    }

    public final ItemClickListener itemClickListener = new ItemClickListener(this, 0);

    /**
     * Posting to the RecyclerView runs the scroll after the current layout pass, so it does not
     * act mid-layout.
     */
    public final IndexListener scrollListener = new IndexListener() {
        @Override
        public void onIndex(int index) {
            if (adapter != null) {
                rv_theory_grammar.post(new PostRunnable(TheoryGrammarActivity.this, index, 0));
            }
        }
    };

    /**
     * Called by the adapter with a result code, item id and type. It first records page
     * completion, then handles navigation.
     */
    public final FlashcardListener testResultListener = new FlashcardListener() {
        @Override
        public void onFlashcard(int result, int id, String type) {

            // The page counts as done only when the number of checked items equals the number of
            // page items. For example, 6 checked of 6.
            if (adapter != null && adapter.items.size() != 0) {
                List<Integer> getLevelTheoryTest = appHelper.getListGrammarCheck(appHelper.getLevel(), grammarLevel);
                if (getLevelTheoryTest.size() == adapter.items.size()) {

                    ArrayList<LevelTheoryTest> levelTheoryTest = appHelper.getLevelTheoryTest();
                    ArrayList<String> grammarLessons = null;

                    // Only the first entry for the current level is consulted. A missing list, or
                    // a missing entry, is added, so the page is saved and synced with the rest.
                    for (LevelTheoryTest levelTheory : levelTheoryTest) {
                        if (levelTheory.getLevel() == appHelper.getLevel()) {
                            if (levelTheory.getGrammar_theory_lessons() == null)
                                levelTheory.setGrammar_theory_lessons(new ArrayList<>());
                            grammarLessons = levelTheory.getGrammar_theory_lessons();
                            break;
                        }
                    }

                    // When no entry exists for the level, one is added with two empty lists and
                    // this lessons list, so the additions below are saved with it.
                    if (grammarLessons == null) {
                        grammarLessons = new ArrayList<>();
                        levelTheoryTest.add(new LevelTheoryTest(appHelper.getLevel(), new ArrayList<>(), new ArrayList<>(), grammarLessons));
                    }

                    // Each page is stored once as its index string, such as "2". Duplicates skip
                    // the save, the sync and the event.
                    if (!grammarLessons.contains(String.valueOf(grammarLevel))) {
                        grammarLessons.add(String.valueOf(grammarLevel));
                        appHelper.setLevelTheoryTest(levelTheoryTest);
                        String token = appHelper.getUserField(0);
                        String id_user = appHelper.getUserField(1);
                        if (token != null && !token.isEmpty()) {
                            // The sync payload wraps the whole progress list under a theoryTest
                            // key.
                            String jsonTheoryTest = "{\"theoryTest\":" + new Gson().toJson(levelTheoryTest) + "}";

                            new MigiiRepository().synchronizeUser(id_user, jsonTheoryTest, token);
                        }

                        // The home event is posted whether or not a sync happened.
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_GRAMMAR, grammarLevel, false));
                    }
                }
            }

            // Both branches reset the flag before returning. Only result 2 opens the detail
            // screen, passing the item id as ID_GRAMMAR.
            if (!isNavigating) {
                isNavigating = true;
                switch (result) {
                    case 2 -> {
                        isNavigating = false;
                        Intent i_detail_grammar = new Intent(TheoryGrammarActivity.this, DetailGrammarTheoryActivity.class);
                        i_detail_grammar.putExtra("ID_GRAMMAR", id);
                        startActivity(i_detail_grammar);
                    }
                    default -> isNavigating = false;
                }
            }

        }
    };

    @Override
    public final void setBannerHeight(int height) {
        // Lifts the flashcard button above the banner. The bottom margin is the banner height plus
        // 100 px, so a 150 px banner gives 250, and the right margin is 16 scaled units.
        if (btn_flashcard != null) {
            ViewGroup.LayoutParams lpRecycler = btn_flashcard.getLayoutParams();
            if (lpRecycler instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lpRecycler;
                // Only ConstraintLayout parameters are changed; any other layout type is left as
                // it is.
                params.setMargins(0, 0, (int) DialogHelper.scaleDimension(16, this), height + 100);
            }
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);

        // With ads removed, the container is hidden and the button keeps only the 100 px base
        // margin.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
