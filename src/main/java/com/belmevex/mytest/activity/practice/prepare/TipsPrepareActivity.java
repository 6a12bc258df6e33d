/*
 * Shows a swipeable stack of study tips before a practice session. onCreate reads the KIND and
 * TYPE extras, loads a language-specific JSON asset, parses it with Gson and gathers the matching
 * tips. setupCardStack then builds the stack and its adapter. Swipe callbacks update shared
 * counters: a right swipe counts a tip as remembered and advances the progress bar, while a left
 * swipe counts a review and puts the tip back at the end. The start button hands KIND and TYPE on
 * to TipsPracticeActivity.
 */
package com.belmevex.mytest.activity.practice.prepare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.practice.prepare.TipsPrepareAdapter;
import com.belmevex.mytest.model.tip.TipsKindObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import common.DimenUtils;

import com.belmevex.mytest.activity.BaseActivity;

import cardswipe.CardSwipeListener;
import cardswipe.SwipeDirection;

@SuppressLint("NonConstantResourceId")
public class TipsPrepareActivity extends BaseActivity {
    @BindView(com.belmevex.mytest.R.id.card_stack_view)
    public CardStackView card_stack_view;
    @BindView(com.belmevex.mytest.R.id.tv_review)
    public TextView tv_review;
    @BindView(com.belmevex.mytest.R.id.tv_remember)
    public TextView tv_remember;
    @BindView(com.belmevex.mytest.R.id.tv_great_job)
    public TextView tv_great_job;
    @BindView(com.belmevex.mytest.R.id.btn_refresh)
    public Button btn_refresh;
    @BindView(com.belmevex.mytest.R.id.btn_start)
    public CardView btn_start;
    @BindView(com.belmevex.mytest.R.id.btn_close)
    public ImageView btn_close;
    @BindView(com.belmevex.mytest.R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Holds the tips gathered in onCreate, with the private ones for the kind before the type's
     * general ones; the list is handed to the adapter in setupCardStack.
     */
    public final ArrayList<String> tips = new ArrayList<>();
    public static final int UNSET = 0;
    public TipsPrepareAdapter adapter;
    public String kind;
    public String type;
    /**
     * Holds the direction of the latest swipe. It is set in onCardSwiped and read when the card
     * disappears; a direction that is neither Left nor Right leaves it unchanged.
     */
    public boolean swipedRight = false;
    /**
     * Tip count recorded when the adapter is attached; it stays 0 until then, which makes
     * onCardDisappeared ignore cards.
     */
    public int totalCount = 0;
    public int rememberedCount = 0;
    public int reviewedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_prepare);
        // Must follow setContentView so the ids exist in the decor view; it fills every @BindView
        // field used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        if (getIntent() != null) {
            kind = getIntent().getStringExtra("KIND");
            type = getIntent().getStringExtra("TYPE");
        }

        // init background
        btn_start.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.colorPrimary, R.color.colorPrimary, 0f, 30.0F));

        // get data from json file
        String nameLangFile = appHelper.getLanguage();
        String fileLang = DimenUtils.getLanguageFileName(nameLangFile);
        String tipsJson = "";
        try {
            // A missing or unreadable asset leaves tipsJson empty. The check below then returns
            // before the stack and the close and start listeners are set.
            tipsJson = DimenUtils.readAssetFile(this, "tips/" + fileLang);
        } catch (IOException ignored) {
        }

        if (tipsJson.isEmpty()) return;

        // The TypeToken subclass keeps the generic list type at runtime, so Gson builds
        // TipsKindObject elements rather than untyped maps.
        Type listType = new KindListTypeToken().getType();
        ArrayList<TipsKindObject> obj = null;
        try {
            obj = new Gson().fromJson(tipsJson, listType);
        } catch (JsonSyntaxException ignored) {
        }

        // Malformed JSON, an empty list or a missing extra also ends onCreate here, without a card
        // stack or listeners.
        if (obj == null || obj.isEmpty() || kind == null || type == null) return;

        // Only the first entry whose type matches, ignoring case, is used. For example, with type
        // grammar and kind tense, tense's private tips are added first, then grammar's general
        // tips.
        for (TipsKindObject tipsByType : obj) {
            if (tipsByType != null && tipsByType.getType() != null &&
                    tipsByType.getType().equalsIgnoreCase(type)) {
                // private tip
                if (tipsByType.getPrivate_tips() != null) {
                    for (TipsKindObject.PrivateTip privateTip : tipsByType.getPrivate_tips()) {
                        if (privateTip != null && privateTip.getKind() != null &&
                                privateTip.getKind().equalsIgnoreCase(kind)) {
                            if (privateTip.getTips() != null) {
                                tips.addAll(privateTip.getTips());
                            }
                            // Stops at the first private block whose kind matches, even if its tip
                            // list is null.
                            break;
                        }
                    }
                }

                // general tip
                if (tipsByType.getGeneral_tips() != null) {
                    tips.addAll(tipsByType.getGeneral_tips());
                }
                break;
            }
        }

        // Reached even when no tips matched, which gives an empty stack with totalCount 0.
        setupCardStack();

        btn_close.setOnClickListener(view -> finish());

        // Passes the same KIND and TYPE on, then finishes this screen so it is not left on the
        // back stack.
        btn_start.setOnClickListener(view -> {
            Intent intent = new Intent(this, TipsPracticeActivity.class);
            intent.putExtra("KIND", kind);
            intent.putExtra("TYPE", type);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Configures the card stack's layout manager and swipe callbacks, then builds the adapter on a
     * worker thread and attaches it on the UI thread.
     */
    public final void setupCardStack() {
        CardStackLayoutManager manager = new CardStackLayoutManager(this, new CardSwipeListener() {
            @Override
            public void onCardDisappeared(int i) {
                // Ignores disappearances before the adapter is attached, and every disappearance
                // when there are no tips.
                if (totalCount == 0) return;

                if (swipedRight) {
                    tv_remember.setText(String.valueOf(++rememberedCount));
                    // Integer percentage, truncated: with 8 tips and 3 remembered, 3 * 100 / 8 =
                    // 37.
                    int percent = totalCount == 0 ? 0 : rememberedCount * 100 / totalCount;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(percent, true);
                    } else {
                        progressBar.setProgress(percent);
                    }
                    // Left-swiped tips are re-added below, so the stack finishes once totalCount
                    // right swipes have been counted. At that point the stack is hidden and the
                    // refresh button is shown.
                    if (rememberedCount == totalCount) {
                        card_stack_view.setVisibility(View.GONE);
                        tv_great_job.setVisibility(View.VISIBLE);
                        tv_great_job.startAnimation(AnimationUtils.loadAnimation(TipsPrepareActivity.this, R.anim.slide_in_left_2));
                        btn_refresh.setVisibility(View.VISIBLE);
                        btn_refresh.startAnimation(AnimationUtils.loadAnimation(TipsPrepareActivity.this, R.anim.slide_in_right));
                        // recreate builds a new activity instance, so the counters and the tips
                        // list start over from the same extras.
                        btn_refresh.setOnClickListener(view -> recreate());
                    }
                } else {
                    tv_review.setText(String.valueOf(++reviewedCount));
                    if (adapter != null) {
                        // put the card to review again at the end of the stack
                        ArrayList<String> tipList = adapter.tipList;
                        if (tipList != null) {
                            int size = tipList.size();
                            // i is the position of the card that left. Its tip is appended, and
                            // the adapter is told about one new item at the old size.
                            tipList.add(tipList.get(i));
                            adapter.notifyItemInserted(size);
                        }
                    }
                }
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                if (direction == SwipeDirection.Left) {
                    swipedRight = false;
                } else if (direction == SwipeDirection.Right) {
                    swipedRight = true;
                }
            }

            @Override
            public void onCardAppeared(int i) {
            }

            @Override
            public void onCardRewound() {
            }

            @Override
            public void onCardCanceled() {
            }

            @Override
            public void onCardDragging() {
            }
        });

        manager.c.stackCount = 9;
        manager.c.visibleCount = 3;
        manager.e();
        manager.c();
        manager.c.directions = SwipeDirection.HORIZONTAL;
        manager.d();

        manager.c.canScrollVertical = false;
        manager.c.canScrollHorizontal = true;

        card_stack_view.setLayoutManager(manager);

        // The adapter is created off the UI thread. totalCount and setAdapter are then applied
        // together on the UI thread, so swipe callbacks see the real total only once the adapter
        // is attached.
        new Thread(() -> {
            adapter = new TipsPrepareAdapter(TipsPrepareActivity.this, tips);
            runOnUiThread(() -> {
                totalCount = tips.size();
                card_stack_view.setAdapter(adapter);
            });
        }).start();
    }
}
