/*
 * Shows the kanji of one lesson in a list and lets the user toggle kanji into a saved vocabulary,
 * open a flashcard screen or a detail bottom sheet, and start games. onCreate binds the layout,
 * reads the lesson level from the intent and hands it to a PostRunnable on a new thread. The
 * listeners and updateKanjiList share adapter, kanjiObjects and myVocabKanji. The saved vocabulary
 * lives in my_vocab.json, newest first, and my_vocab_remove.json records kanji taken out of it.
 * Flags isFlashcardOpening and isBottomSheetShowing block repeated launches, and onResume clears
 * the first.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.theory.BsTheoryKanjiFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.theory.KanjiAdapter2;
import app.binding2.AdContainerBinding;
import bindings.Config;
import app.callback2.IndexListener;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import listener.FlashcardListener;
import listener.KanjiItemListener;
import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class TheoryKanjiActivity extends TheoryKanjiBaseActivity implements BannerHeightListener {

    /**
     * Lesson level used when the starting intent carries no LEVEL_KANJI extra.
     */
    public static final int DEFAULT_LEVEL = 0;

    public int lessonLevel;

    /**
     * Full kanji list for the lesson; updateKanjiList either shows it as is or filters it by
     * myVocabKanji.
     */
    public ArrayList kanjiObjects;
    public KanjiAdapter2 adapter;
    public TheoryDatabase database;

    /**
     * Kanji strings saved in my_vocab.json, replaced by the new list after each successful toggle.
     */
    public List myVocabKanji;
    public boolean canRefresh = true;
    public boolean isLoaded = false;

    /**
     * Holds the views bound in onCreate and is null until then, so any listener that touches it
     * needs onCreate to have run.
     */
    public Config binding;

    /**
     * Toggles the tapped kanji in the saved vocabulary and keeps a list of removed kanji in step
     * with it. Example: with my_vocab.json holding ["日","月"], tapping 月 gives ["日"] and appends 月
     * to my_vocab_remove.json. Tapping 火 gives ["火","日"] and drops 火 from the removed list.
     */
    public final KanjiItemListener vocabListener = new KanjiItemListener() {
        @Override
        public void onKanjiSelected(TheoryKanjiObject data) {
            if (data.getKanji() != null && !data.getKanji().isEmpty()) {
                /* Save kanji */
                String kanji = data.getKanji();
                TheoryKanjiActivity context = TheoryKanjiActivity.this;

                /* Check and delete kanji */
                boolean isLike = false;

                String json = DialogHelper.readFileText(context, "my_vocab.json");
                Type type = new TypeToken<ArrayList<String>>(){}.getType();
                List<String> list;
                // An empty file means an empty list, and malformed JSON also falls back to an
                // empty list instead of failing.
                if(json.isEmpty()) list = new ArrayList<>();
                else {
                    try {
                        list = new Gson().fromJson(json, type);
                    } catch (JsonSyntaxException ex) {
                        list = new ArrayList<>();
                    }
                }
                // pos ends as the index of the first exact match and is used to remove it; new
                // kanji go to index 0 so the newest comes first.
                int pos = 0;
                for(String l : list) {
                    if(kanji.equals(l)) {
                        isLike = true;
                        break;
                    }
                    pos++;
                }
                if(isLike) {
                    list.remove(pos);
                    Toast.makeText(context, getString(R.string.vocab_removed), Toast.LENGTH_SHORT).show();
                } else list.add(0, kanji);

                // An emptied list is written as an empty string, which the empty-file branch reads
                // back as an empty list. Memory, the adapter and the home-screen event are updated
                // only when the write reports success.
                if(DialogHelper.writeTextFile(context, "my_vocab.json", list.isEmpty() ? "" : AppHelpers.toJson(list))) {
                    myVocabKanji = list;
                    if(adapter != null) {
                        // Rows are matched on the trimmed kanji, and only the first matching row
                        // is refreshed through noteListener.
                        String trimmedKanji = data.getKanji().trim();
                        adapter.myVocabList = list;
                        if(adapter.items != null) {
                            int po = 0;
                            for(Object o : adapter.items) {
                                if(trimmedKanji.equals(((TheoryKanjiObject) o).getKanji())) {
                                    noteListener.onIndex(po);
                                    break;
                                }
                                po ++;
                            }
                        }
                    }
                    EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                }

                /* Undo remove kanji */
                String json_remove = DialogHelper.readFileText(context, "my_vocab_remove.json");
                type = new TypeToken<ArrayList<String>>(){}.getType();
                List<String> list_remove;
                if(json_remove.isEmpty()) list_remove = new ArrayList<>();
                else {
                    try {
                        list_remove = new Gson().fromJson(json_remove, type);
                    } catch (JsonSyntaxException ex) {
                        list_remove = new ArrayList<>();
                    }
                }
                // The removed list runs opposite to the saved one: re-adding drops its first equal
                // entry, and removing appends. It is written whether or not the first write
                // succeeded.
                if(!isLike) {
                    int po = 0;
                    for(String l : list_remove) {
                        if(l.equals(kanji)) {
                            list_remove.remove(po);
                            break;
                        }
                        po++;
                    }
                } else list_remove.add(kanji);

                DialogHelper.writeTextFile(context, "my_vocab_remove.json", list_remove.isEmpty() ? "" : AppHelpers.toJson(list_remove));
            }
        }
    };

    /**
     * Refreshes one row by posting a PostRunnable with mode 1 to the recycler view, so it runs on
     * the UI thread after the work already queued there; nothing is posted while the adapter is
     * null.
     */
    public final IndexListener noteListener = new IndexListener() {
        @Override
        public void onIndex(int index) {
            if(adapter != null) {
                binding.recyclerView.post(new PostRunnable(TheoryKanjiActivity.this, index, 1));
            }
        }
    };

    /**
     * Set when the flashcard screen is launched so that repeated taps start it only once; onResume
     * clears it on return.
     */
    public boolean isFlashcardOpening = false;
    public final KanjiActionCallback bottomSheetListener = new KanjiActionCallback(this, 1);

    public final KanjiActionCallback backListener = new KanjiActionCallback(this, 0);

    /**
     * Swaps the adapter's items between all kanji and only those whose kanji is in myVocabKanji,
     * keeping the original order. The adapter must be set, and the filtered case also needs
     * myVocabKanji; rows with a null kanji are left out of that case.
     */
    public final void updateKanjiList(boolean isAll) {
        if(isAll) {
            adapter.items = kanjiObjects;
            adapter.notifyDataSetChanged();
        } else {
            ArrayList arrs = new ArrayList<>();
            for(TheoryKanjiObject obj : (ArrayList<TheoryKanjiObject>) kanjiObjects) {
                if(obj.getKanji() != null && myVocabKanji.contains(obj.getKanji())) arrs.add(obj);
            }
            adapter.items = arrs;
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isBottomSheetShowing;
    /**
     * Routes a row action by its word argument: a word starting with "flashcard" opens the
     * flashcard screen, and any other word opens the detail bottom sheet for that word.
     */
    public final FlashcardListener kanjiClickListener = new FlashcardListener() {
        @Override
        public void onFlashcard(int flashcard, int lesson, String word) {
            if (word == null) return;
            if (word.indexOf("flashcard") == 0) {
                if(!isFlashcardOpening) {
                    if (adapter != null && adapter.items != null) {
                        isFlashcardOpening = true;
                        // The shown items, filtered or not, are written to a file before the
                        // launch; the intent itself carries only TYPE 1, the lesson and the kind.
                        DialogHelper.writeTextFile(TheoryKanjiActivity.this, "json_intent_flashcard.json", new Gson().toJson(adapter.items));
                        Intent intent = new Intent(TheoryKanjiActivity.this, TheoryFlashcardActivity.class);
                        intent.putExtra("TYPE", 1);
                        intent.putExtra("LESSON", lessonLevel);
                        intent.putExtra("KIND", flashcard);
                        startActivityForResult(intent, 124);
                    }
                }
            } else {
                // While isBottomSheetShowing is set, further taps open nothing; a sheet is shown
                // only for kind 0, with bottomSheetListener handling its actions.
                if(!isBottomSheetShowing) {
                    isBottomSheetShowing = true;
                    if (flashcard == 0) {
                        BsTheoryKanjiFragment bottomSheet = BsTheoryKanjiFragment.newInstance(word, bottomSheetListener);
                        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
                    }
                }
            }
        }
    };

    /**
     * The list reaches the game screen as JSON in a static field of that activity, while the
     * lesson and game type go as intent extras.
     */
    public final void startGameActivity(int typeGame, List kanjiObjectList) {
        GameTheoryV2Activity.kanjiJson = AppHelpers.toJson(kanjiObjectList);
        Intent intent = new Intent(TheoryKanjiActivity.this, GameTheoryV2Activity.class);
        intent.putExtra("LESSON_GAME", lessonLevel);
        intent.putExtra("TYPE_GAME", typeGame);
        startActivity(intent);
    }

    /**
     * Lifts the banner container by height pixels through its bottom margin and sets the other
     * margins to zero; nothing changes unless its layout params are ConstraintLayout params.
     */
    @Override
    public final void setBannerHeight(int height) {
        if(binding.bannerContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) ((ConstraintLayout.LayoutParams) binding.bannerContainer.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    /**
     * When ads are removed, the ad container is hidden and the banner margin is set back to zero
     * so no blank gap remains.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.container.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    public TheoryKanjiActivity() {
        // Injection runs once the context is available, before onCreate.
        addOnContextAvailableListener(new AdapterListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_theory_kanji, null, false);

        /* Bind views, failing on the first missing one */
        int missingId;
        // Each lookup stores its id in missingId first, so a break leaves the block with that id
        // still set and the throw below names the first missing view. The success path returns
        // inside the block and never reaches the throw.
        missingView:
        {
            missingId = R.id.app_bar;
            if ((AppBarLayout) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.btn_back;
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (imageView1 == null) break missingView;
            missingId = R.id.button_sort;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (textView1 == null) break missingView;
            missingId = R.id.theory_kanji_view;
            CardView cardView1 = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cardView1 == null) break missingView;
            missingId = R.id.image_action;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (imageView2 == null) break missingView;
            missingId = R.id.theory_kanji_view_2;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (imageView3 == null) break missingView;
            missingId = R.id.theory_kanji_view_3;
            CardView cardView2 = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cardView2 == null) break missingView;
            missingId = R.id.theory_kanji_view_4;
            CardView cardView3 = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cardView3 == null) break missingView;
            missingId = R.id.theory_kanji_view_5;
            CardView cardView4 = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cardView4 == null) break missingView;
            missingId = R.id.card_listen;
            CardView cardView5 = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cardView5 == null) break missingView;
            missingId = R.id.content_layout_3;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
            if (relativeLayout == null) break missingView;
            missingId = R.id.create_take_note_view_7;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (constraintLayout == null) break missingView;
            // These views are only checked for presence and are not kept in the binding.
            missingId = R.id.iv_lock_1;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.theory_kanji_view_7;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.theory_kanji_view_8;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.theory_kanji_view_9;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.main_screen_binding_view;
            View adView = ViewFinder.findChildViewById(missingId, view);
            if (adView == null) break missingView;
            // The cast requires the ad slot to be a LinearLayout; it is wrapped in its own binding
            // that fills the adContainer field.
            AdContainerBinding adContainerBinding = new AdContainerBinding((LinearLayout) adView);
            missingId = R.id.theory_kanji_view_10;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.theory_kanji_view_11;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.theory_kanji_view_12;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
            if (recyclerView == null) break missingView;
            missingId = R.id.toolBar;
            if ((Toolbar) ViewFinder.findChildViewById(missingId, view) == null) break missingView;
            missingId = R.id.tv_title;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (textView2 == null) break missingView;
            missingId = R.id.theory_kanji_view_13;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break missingView;

            // The inflated root is taken as a ConstraintLayout and becomes the content view only
            // after every required view has been found.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new Config(root, imageView1, textView1, cardView1, imageView2, imageView3, cardView2, cardView3,
                    cardView4, cardView5, relativeLayout, constraintLayout, adContainerBinding, recyclerView, textView2);
            setContentView(root);

            Window window = this.getWindow();
            // The status bar colour takes effect only when translucent status is cleared and the
            // window draws the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.blue_300));

            initBillingClient();

            Intent intent = getIntent();
            if(intent != null) {
                // A missing extra falls back to DEFAULT_LEVEL, and the level is then handed to
                // PostRunnable in mode 3 on a new thread, off the UI thread.
                lessonLevel = intent.getIntExtra("LEVEL_KANJI", DEFAULT_LEVEL);
                new Thread(new PostRunnable(this, lessonLevel, 3)).start();

                // The back button gets its handler only inside this branch, when an intent is
                // present.
                binding.backButton.setOnClickListener(v -> {
                    /* Back */
                    finish();
                });
            }

            BannerAdManager bannerAdManager = new BannerAdManager(this);
            binding.adContainer.container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(binding.adContainer.container);
            return;
        }
        // Reached only through a break above; the message carries the resource name of the id last
        // stored in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(database != null) database.closeDatabase();
    }

    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        if (event.type == HomeSection.SectionType.UPDATE_TEST_THEORY_KANJI) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Cleared here so the flashcard screen can be opened again after returning from it.
        isFlashcardOpening = false;

        Bundle bundle = new Bundle();
        // The unit label joins getLevel() with the lesson plus one: getLevel() 3 with lessonLevel
        // 2 gives "N3: 3".
        bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (lessonLevel + 1));
        logFirebaseEvent(bundle, "theory_kanji_unit_scr_view");
    }
}
