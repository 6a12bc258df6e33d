/*
 * Kanji writing-practice screen. onCreate reads a JSON list of TheoryKanjiObject from the
 * JSON_KANJI extra, places a WriteGameView canvas in cardview_canvas, wires the buttons, fills a
 * horizontal list through KanjiAdapter, and shows the first kanji's character, meaning, level and
 * stroke count. Later selections arrive through kanjiPositionListener, which repeats that detail
 * update for the chosen index and loads the item's image into the canvas. A banner ad sits in
 * containerAdView, and layout_tapviet's bottom margin follows the banner's height.
 */
package com.belmevex.mytest.activity.theory.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.IndexChangeListener;
import app.draw.WriteGameView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.KanjiAdapter;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class GameWriteActivity extends InjectableGameWriteActivity implements BannerHeightListener {
    /**
     * Canvas mode used in light theme; dark mode passes 1 instead.
     */
    public static final int DEFAULT_MODE = 0;
    @BindView(R.id.layout_example)
    RelativeLayout layout_example;
    @BindView(R.id.layout_tapviet)
    FrameLayout layout_tapviet;
    @BindView(R.id.btn_show)
    ImageView btn_show;
    @BindView(R.id.btn_earse)
    ImageView btn_earse;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.pb_complete)
    ProgressBar pb_complete;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.title_set_number)
    TextView title_set_number;
    @BindView(R.id.tv_set_number)
    TextView tv_set_number;
    @BindView(R.id.tv_mean)
    TextView tv_mean;
    @BindView(R.id.title_jlpt)
    TextView title_jlpt;
    @BindView(R.id.tv_jlpt)
    TextView tv_jlpt;
    @BindView(R.id.cardview_canvas)
    CardView cardview_canvas;
    @BindView(R.id.suggestion)
    RecyclerView suggestion;
    @BindView(R.id.rv_example)
    RecyclerView rv_example;
    @BindView(R.id.tv_kanji)
    TextView tv_kanji;
    @BindView(R.id.layout_action)
    ConstraintLayout layout_action;
    @BindView(R.id.layout_result)
    RelativeLayout layout_result;
    @BindView(R.id.card_example)
    CardView card_example;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    /**
     * Created in onCreate only when kanjiList is non-null.
     */
    public WriteGameView canvasView;
    public KanjiAdapter kanjiAdapter;
    /**
     * Stays null when the extra is missing or empty, and becomes an empty list when the JSON does
     * not parse.
     */
    public ArrayList<TheoryKanjiObject> kanjiList;
    public boolean isBusy;
    public String jsonKanji;
    /**
     * Image string of the shown kanji, or "" when the item has none; it is what loadStrokes
     * receives.
     */
    public String currentImage;
    public boolean isFlagged;
    /**
     * Built in the constructor so it already exists when onCreate hands it to KanjiAdapter.
     */
    public final IndexChangeListener kanjiPositionListener;

    public GameWriteActivity() {
        super();
        isBusy = false;
        currentImage = "";
        isFlagged = false;

        kanjiPositionListener = new IndexChangeListener() {
            @Override
            public void onIndexChange(int index) {
                // Nothing updates until ButterKnife has bound the views and the adapter exists,
                // and an index not below the adapter's item count is ignored.
                if (rv_example != null && kanjiAdapter != null && kanjiAdapter.items.size() > index && pb_complete != null) {
                    rv_example.scrollToPosition(index);
                    if (kanjiList.get(index).getImg() != null) {
                        currentImage = kanjiList.get(index).getImg();
                    } else {
                        currentImage = "";
                    }
                    if (kanjiList.get(index).getMean() != null) {
                        tv_mean.setVisibility(View.VISIBLE);
                        tv_mean.setText(kanjiList.get(index).getMean());
                    } else {
                        tv_mean.setVisibility(View.GONE);
                    }
                    // A non-negative level shows both label and value, so level 3 appears as ":
                    // 3"; a negative level hides both.
                    if (kanjiList.get(index).getLevel() >= 0) {
                        tv_jlpt.setVisibility(View.VISIBLE);
                        title_jlpt.setVisibility(View.VISIBLE);
                        tv_jlpt.setText(": " + kanjiList.get(index).getLevel());
                    } else {
                        title_jlpt.setVisibility(View.GONE);
                        tv_jlpt.setVisibility(View.GONE);
                    }
                    tv_kanji.setText(kanjiList.get(index).getKanji());

                    // Stroke count shows only when positive; zero or less hides its label too.
                    if (kanjiList.get(index).getStrokeCount() > 0) {
                        title_set_number.setVisibility(View.VISIBLE);
                        tv_set_number.setVisibility(View.VISIBLE);
                        tv_set_number.setText(": " + kanjiList.get(index).getStrokeCount());
                    } else {
                        title_set_number.setVisibility(View.GONE);
                        tv_set_number.setVisibility(View.GONE);
                    }

                    // Display is one-based: index 0 of 5 kanji shows "1/5" and progress 1, against
                    // the maximum of list size set in onCreate.
                    tv_current.setText(index + 1 + "/" + kanjiList.size());
                    pb_complete.setProgress(index + 1);
                    canvasView.loadStrokes(currentImage, true);
                }
            }
        };
    }
    @Override
    public final void setBannerHeight(int height) {
        // The bottom margin is set only when layout_tapviet's params are RelativeLayout's; with
        // other parent types the height is ignored.
        if (layout_tapviet.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layout_tapviet.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // After the parent handles the event, the ad space is hidden and the margin reset to 0, so
        // layout_tapviet reaches the bottom.
        super.onAdsmobEvent(event);
        this.containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_game_write);
        ButterKnife.bind(this);
        Intent t = getIntent();
        if (t != null) {
            jsonKanji = t.getStringExtra("JSON_KANJI");
        }
        // An empty extra is treated like a missing one: jsonKanji becomes null and kanjiList stays
        // null, so below only the banner is set up.
        if (jsonKanji != null && !jsonKanji.isEmpty()) {
            // TypeToken keeps the generic element type, so Gson builds TheoryKanjiObject items
            // rather than maps.
            Type listType = new TypeToken<ArrayList<TheoryKanjiObject>>() {}.getType();
            try {
                kanjiList = new Gson().fromJson(jsonKanji, listType);
            } catch (JsonSyntaxException e) {
                kanjiList = new ArrayList<>();
            }
        } else {
            jsonKanji = null;
        }

        // The banner is loaded whether or not a list was parsed.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);

        if (kanjiList != null) {
            int mode = appHelper.isDarkMode() ? 1 : DEFAULT_MODE;
            canvasView = new WriteGameView(this, mode);
            // The canvas fills the whole card.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            canvasView.setLayoutParams(params);
            cardview_canvas.addView(canvasView);
            rv_example.setHasFixedSize(true);

            // Each control gets a GameWriteClickListener on this activity, told apart only by its
            // kind: 1 for btn_earse, 0 for btn_show, 2 for iv_close and 3 for iv_stop.
            btn_earse.setOnClickListener(new GameWriteClickListener(this, 1));
            btn_show.setOnClickListener(new GameWriteClickListener(this, 0));
            iv_close.setOnClickListener(new GameWriteClickListener(this, 2));

            canvasView.setEnableScrollViewCallBack(new CallbackDispatcher(0));
            canvasView.setCompleteListener(new TheoryResultCallback(this, 3));
            iv_stop.setOnClickListener(new GameWriteClickListener(this, 3));

            pb.setVisibility(View.GONE);

            if (kanjiList != null && !kanjiList.isEmpty()) {
                // A fresh activity has no adapter yet, so one is built from kanjiList and the
                // listener; an existing adapter is reset to position 0 and given the new list.
                if (kanjiAdapter == null) {
                    kanjiAdapter = new KanjiAdapter(this, kanjiList, kanjiPositionListener);
                    // The manager is built vertical and then switched, so the list scrolls
                    // horizontally.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_example.setLayoutManager(layoutManager);
                    rv_example.setAdapter(kanjiAdapter);
                    rv_example.setVisibility(View.VISIBLE);
                } else {
                    kanjiAdapter.selectedPosition = 0;
                    kanjiAdapter.items = kanjiList;
                    kanjiAdapter.notifyDataSetChanged();
                }

                // The first item is shown by the same steps the listener runs for index 0.
                rv_example.scrollToPosition(0);
                tv_kanji.setText(kanjiList.get(0).getKanji());
                if (kanjiList.get(0).getMean() != null) {
                    tv_mean.setVisibility(View.VISIBLE);
                    tv_mean.setText(kanjiList.get(0).getMean());
                } else {
                    tv_mean.setVisibility(View.GONE);
                }
                if (kanjiList.get(0).getLevel() >= 0) {
                    tv_jlpt.setVisibility(View.VISIBLE);
                    title_jlpt.setVisibility(View.VISIBLE);
                    tv_jlpt.setText(": " + kanjiList.get(0).getLevel());
                } else {
                    title_jlpt.setVisibility(View.GONE);
                    tv_jlpt.setVisibility(View.GONE);
                }
                tv_kanji.setText(kanjiList.get(0).getKanji());
                if (kanjiList.get(0).getStrokeCount() > 0) {
                    title_set_number.setVisibility(View.VISIBLE);
                    tv_set_number.setVisibility(View.VISIBLE);
                    tv_set_number.setText(": " + kanjiList.get(0).getStrokeCount());
                } else {
                    title_set_number.setVisibility(View.GONE);
                    tv_set_number.setVisibility(View.GONE);
                }

                tv_current.setText(1 + "/" + kanjiList.size());
                pb_complete.setProgress(1);
                // The maximum equals the list size, so the bar fills at the last kanji; 12 kanji
                // run the progress from 1 to 12.
                pb_complete.setMax(kanjiList.size());

                // A null image becomes "" before it reaches loadStrokes.
                if (kanjiList.get(0).getImg() == null) {
                    currentImage = "";
                } else {
                    currentImage = kanjiList.get(0).getImg();
                }
                canvasView.loadStrokes(currentImage, true);
            } else {
                // An empty list, as after invalid JSON, only shows a toast; the canvas and buttons
                // are already in place.
                Toast.makeText(getApplicationContext(), getString(R.string.something_wrong_2), Toast.LENGTH_SHORT).show();
            }

            suggestion.addOnScrollListener(new EmptyScrollListener());

        }
    }
}
