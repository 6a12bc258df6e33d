/*
 * Screen listing the vocabulary units of one Mina lesson in a four-column grid, with a
 * passed/total word count. onCreate reads word units of lesson 1 from the theory database, sorts
 * them, keeps the first or second half depending on the POS_LESSON extra, and marks a unit passed
 * when its zero-based sequence appears in the level-0 test's vocab lesson list. Clicking a unit
 * opens TheoryVocabActivity for it, and later UPDATE_TEST_THEORY_VOCAB events mark the matching
 * unit passed and raise the count. The database is opened lazily in onCreate and closed in
 * onDestroy, and the banner height sets the grid's bottom padding.
 */
package com.belmevex.mytest.activity.theory.mina;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.q0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.IndexChangeListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity;
import com.belmevex.mytest.adapter.theory.new_theory.LessonVocabAdapter;
import com.belmevex.mytest.data.theory.LessonVocabObject;
import com.belmevex.mytest.data.theory.Units;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.AndroidEntryPoint;

import decoration.SpaceItemDecoration;
import event.HomeSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class MinaTheoryActivity extends BaseMinaTheoryActivity implements BannerHeightListener {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;

    @BindString(R.string.vocabulary_2)
    String vocabulary_2;

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_process)
    ImageView btn_process;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_card)
    TextView tv_title_card;
    @BindView(R.id.tv_content_card)
    TextView tv_content_card;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Set by MinaTheoryFactory, which also fills the inherited swaggerRepository field from the
     * same provider.
     */
    public SwaggerRepository repository;

    /**
     * Created in onCreate if still null, and closed in onDestroy.
     */
    public TheoryDatabase databaseHelper;

    public LessonVocabAdapter vocabAdapter;
    /**
     * Holds the Units of this lesson's half as a subList view of the sorted list; the click
     * listener and event handler index into it by grid position.
     */
    public List units;
    /**
     * lessonIndex 0 means Mina 1 and any other value Mina 2; passedTotal and total sum the total
     * field of passed units and of all shown units.
     */
    public int lessonIndex = 0, passedTotal = 0, total = 0;

    /**
     * The listener is registered in the constructor so it is in place before context availability
     * is dispatched during creation.
     */
    public MinaTheoryActivity() {
        addOnContextAvailableListener(new MinaContextListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mina_theory);
        ButterKnife.bind(this);

        // A missing extra keeps lesson 0, which selects the first half of the units.
        if (getIntent() != null) lessonIndex = getIntent().getIntExtra("POS_LESSON", 0);

        btn_back.setOnClickListener(new MinaClickListener(this, 0));
        btn_process.setOnClickListener(new MinaClickListener(this, 1));

        tv_title.setText("Mina " + (lessonIndex + 1));

        // The tracking check-in is sent only when user field 0 is non-empty; its result goes to a
        // type-2 CallbackDispatcher.
        if (!appHelper.getUserField(0).isEmpty()) {
            repository.postTrackingCheckIn(appHelper.getUserField(0), null, new CallbackDispatcher(2));
        }

        if (databaseHelper == null)
            databaseHelper = new TheoryDatabase(this, DialogHelper.getDataZipUrl(this));
        TheoryDatabase database = databaseHelper;
        ArrayList<Units> unitsList = new ArrayList<>();
        try {
            // The database is opened once and cached in db; a null result skips the query and
            // leaves the list empty.
            if (database.db == null) database.db = database.openDatabase();
            SQLiteDatabase db = database.db;
            if (db != null) {
                // Only word units of lesson_id 1 are read; both Mina lessons split this same set.
                Cursor cursor = db.rawQuery("SELECT * FROM units WHERE lesson_id == \"1\" AND  unit_type = \"word\"", null);
                try {
                // On an empty result moveToFirst fails, isAfterLast is true and the loop adds
                // nothing.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    String unitName = cursor.getString(cursor.getColumnIndexOrThrow("unit_name"));
                    String unitType = cursor.getString(cursor.getColumnIndexOrThrow("unit_type"));
                    int lessonId = cursor.getInt(cursor.getColumnIndexOrThrow("lesson_id"));
                    int unitTotal = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                    double sequences = cursor.getDouble(cursor.getColumnIndexOrThrow("sequences"));
                    unitsList.add(new Units(id, unitName, unitType, lessonId, unitTotal, sequences));
                    cursor.moveToNext();
                }
                } finally {
                    cursor.close();
                }
            }
        } catch (SQLiteDatabaseCorruptException e) {
            Context context = database.context;
            if (context != null) DialogHelper.onDatabaseCorrupt(context);
        }
        // The list is sorted with the q0_2 comparator before the split, so which units fall in
        // each half depends on that order.
        Collections.sort(unitsList, new q0_2(6));

        List<String> lessonList = new ArrayList<>();
        // Takes the vocab lesson list of the first test with level 0; if that list is null the
        // empty default stays, and later tests are not checked.
        for (LevelTheoryTest test : appHelper.getLevelTheoryTest()) {
            if (test.getLevel() != 0) continue;
            if (test.getVocab_theory_lessons() != null) lessonList = test.getVocab_theory_lessons();
            break;
        }
        if (lessonList == null) lessonList = new ArrayList<>();

        // Both totals restart at zero before the split below; with 9 units, size/2 is 4, so Mina 1
        // gets units 0 to 3 and Mina 2 gets units 4 to 8, the odd unit going to Mina 2.
        passedTotal = 0;
        total = 0;
        // The first half of the units belongs to Mina 1, the second half to Mina 2
        units = lessonIndex == 0 ? unitsList.subList(0, unitsList.size() / 2) : unitsList.subList(unitsList.size() / 2, unitsList.size());

        ArrayList<LessonVocabObject> vocabObjects = new ArrayList<>();
        int sequence = 0;
        String title = "";
        // Each unit becomes a grid tile titled from its sequence; a sequence of 3.0 gives the
        // unit_format title for 3 and counts as passed when the lesson list contains "2".
        for (int i = 0; i < units.size(); i++) {
            final Units unit = (Units) units.get(i);
            sequence = (int) unit.getSequences();
            title = String.format(getString(R.string.unit_format), sequence);
            LessonVocabObject vocab = new LessonVocabObject(title, R.drawable.ic_lesson_vocab, 0);
            String unitId = String.valueOf(sequence - 1);
            vocab.setPass(lessonList.contains(unitId));
            vocabObjects.add(vocab);
            // total adds every unit's word count; passedTotal adds it only for passed units,
            // giving the passed/total shown on the card.
            total += unit.getTotal();
            if (vocab.isPass()) passedTotal += unit.getTotal();
        }

        tv_title_card.setText(vocabulary_2 + " Mina " + (lessonIndex + 1) + " (" + total + ")");
        tv_content_card.setText(passedTotal + "/" + total);

        // Both listener fields are instance initializers, so they are set before onCreate runs;
        // the flag passed is true when the user has no premium.
        vocabAdapter = new LessonVocabAdapter(vocabObjects, 1, !appHelper.hasPremium(), unitClickListener, callback);

        if (recycler_view != null) {
            // Four columns, with spacing from 16f scaled through DialogHelper.scaleDimension.
            recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
            recycler_view.addItemDecoration(new SpaceItemDecoration((int) DialogHelper.scaleDimension(16f, this)));
            recycler_view.setAdapter(vocabAdapter);
        }

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    /**
     * Indexes past the shown units are ignored. It logs a start event with the one-based unit
     * number, named for Mina 1 or 2, then opens TheoryVocabActivity; a unit at index 0 with
     * sequence 5.0 sends LEVEL_VOCABULARY 4, POS_CLICK 0 and unit_number "1".
     */
    public final IndexChangeListener unitClickListener = index -> {
        if (units.size() <= index) return;
        Bundle bundle = new Bundle();
        bundle.putString("unit_number", String.valueOf(index + 1));
        logFirebaseEvent(bundle, lessonIndex == 0 ? "beginner_vocab_mina_1_unit_start" : "beginner_vocab_mina_2_unit_start");

        int id = ((Units) units.get(index)).getId();
        int sequence1 = (int) (((Units) units.get(index)).getSequences());

        Intent intent = new Intent(this, TheoryVocabActivity.class);
        intent.putExtra("IS_MINA_THEORY", true);
        intent.putExtra("LEVEL_VOCABULARY", sequence1 - 1);
        intent.putExtra("ID_UNIT_MINA", id);
        intent.putExtra("POS_CLICK", index);
        intent.putExtra("POS_LESSON_MINA", lessonIndex);
        startActivity(intent);
    };

    /**
     * Type-0 callback handed to the adapter; its onSelect shows an unlock dialog for the selected
     * string.
     */
    public final MinaTheoryCallback callback = new MinaTheoryCallback(this, 0);

    @Override
    public void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        // Only vocab theory updates with a real position, not -1, are handled; the position is
        // compared with each unit's zero-based sequence.
        if (event.type != HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB || event.position == -1)
            return;
        if (vocabAdapter != null && units != null) {
            int position = event.position;
            for (int i = 0; i < units.size(); i++) {
                int sequence = (int) ((Units) units.get(i)).getSequences() - 1;
                if (sequence == position) {
                    // Only the first unit whose sequence matches is marked, and its word total is
                    // added to the passed count.
                    vocabAdapter.markPassed(i);
                    passedTotal += ((Units) units.get(i)).getTotal();
                    if (tv_content_card != null)
                        tv_content_card.setText(passedTotal + "/" + total);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the database helper opened in onCreate before the activity's teardown runs.
        if (databaseHelper != null) databaseHelper.closeDatabase();
        super.onDestroy();
    }

    @Override
    public void setBannerHeight(int height) {
        // Bottom padding is the scaled 16f spacing plus the banner height, so the last grid row
        // stays clear of the banner; a height of 0 leaves only the spacing.
        recycler_view.setPadding(0, 0,
                0, (int) (DialogHelper.scaleDimension(16f, this) + height));
    }

    @Override
    public void onAdsmobEvent(RemoveAdsEvent event) {
        // When ads are removed, the banner container is hidden and the padding drops back to the
        // base spacing.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

}
