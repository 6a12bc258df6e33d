/*
 * Builds a swipeable stack of preparation tips. onCreate reads a tips JSON asset chosen by locale
 * and parses it with Gson into TipsKindObject entries. It takes the first entry whose type matches
 * the TYPE extra, ignoring case. From that entry it adds the tips of the first private group whose
 * kind matches KIND, then the entry's general tips. After that it configures the card stack and
 * the close and start buttons. An empty or unparseable asset, or a missing extra, returns early,
 * leaving the stack unset and the buttons without listeners.
 */
package com.belmevex.mytest.activity.practice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.practice.prepare.TipsPrepareAdapter;
import com.belmevex.mytest.data.tip.TipsKindObject;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.internal.CardStackSetting;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@AndroidEntryPoint
@SuppressLint({"NonConstantResourceId"})
public class TipsPrepareActivity extends TipsPrepareInjectorBase {
    public static final int DEFAULT_INDEX = 0;

    @BindView(com.belmevex.mytest.R.id.btn_close)
    ImageView btn_close;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    @BindView(com.belmevex.mytest.R.id.btn_start)
    CardView btn_start;

    @BindView(R.id.card_stack_view)
    CardStackView card_stack_view;
    public TipsPrepareAdapter adapter;
    public int currentIndex;
    public boolean isFinished;
    public String kind;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public int reviewedCount;
    public int swipedCount;

    @BindView(R.id.tv_great_job)
    TextView tv_great_job;

    @BindView(R.id.tv_remember)
    TextView tv_remember;

    @BindView(R.id.tv_review)
    TextView tv_review;
    // Filled once in onCreate: private tips for the matching kind first, then general tips.
    public final ArrayList tips;
    public String type;

    // The back callback is registered through addOnContextAvailableListener, so it attaches when a
    // context becomes available rather than at construction.
    public TipsPrepareActivity() {
        this.injected = false;
        addOnContextAvailableListener(new TipsPrepareBackCallback(this));
        this.tips = new ArrayList();
        this.isFinished = false;
        this.currentIndex = 0;
        this.reviewedCount = 0;
        this.swipedCount = 0;
    }

    // Must run after tips is filled and card_stack_view is bound. Each card behind the top one is
    // scaled by 0.95 and offset by 8. Three cards show at once, only horizontal swipes are
    // allowed, and a swipe counts past 75 percent.
    public final void setupCardStack() {
        CardStackLayoutManager cardStackLayoutManager = new CardStackLayoutManager(this, new TipsPrepareCardListener(this));
        StackFrom right = StackFrom.Right;
        // The stack side and the allowed directions are written straight into the manager's
        // setting object instead of going through setters.
        cardStackLayoutManager.setting.stackFrom = right;
        cardStackLayoutManager.setScaleInterval(0.95f);
        cardStackLayoutManager.setTranslationInterval(8.0f);
        cardStackLayoutManager.setVisibleCount(3);
        List list = Direction.HORIZONTAL;
        cardStackLayoutManager.setting.directions = list;
        cardStackLayoutManager.setSwipeThreshold(0.75f);
        CardStackSetting setting = cardStackLayoutManager.setting;
        setting.canScrollVertical = false;
        setting.canScrollHorizontal = true;
        this.card_stack_view.setLayoutManager(cardStackLayoutManager);
        // TipsPrepareResetTask with code 1 runs on a new background thread, not the UI thread.
        new Thread(new TipsPrepareResetTask(this, 1)).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ArrayList kinds;
        String json;
        super.onCreate(bundle);
        setContentView(R.layout.activity_tips_prepare);
        // Binding has to come before the btn_start use below, or the field is still null.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Without an intent, kind and type stay null, and the check after parsing returns early.
        if (getIntent() != null) {
            this.kind = getIntent().getStringExtra("KIND");
            this.type = getIntent().getStringExtra("TYPE");
        }
        // The start button gets a rounded rectangle in the backgound_fg color, with a radius of 30
        // scaled to this context.
        this.btn_start.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", Integer.valueOf(ContextCompat.getColor(this, R.color.backgound_fg)), null, null, com.belmevex.mytest.utils.helper.DialogHelper.scaleDimension(30.0f, this)));
        String fileName = GlobalHelper.toFileName(appHelper.getLocaleCode());
        try {
            json = GlobalHelper.readAssetFile(this, "tips/".concat(fileName));
        } catch (IOException unused) {
            json = "";
        }
        if (json.isEmpty()) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList of
        // TipsKindObject instead of raw maps.
        Type type = new TypeToken<ArrayList<TipsKindObject>>() {
        }.getType();
        try {
            kinds = (ArrayList) new Gson().fromJson(json, type);
        } catch (JsonSyntaxException unused2) {
            kinds = null;
        }
        // Returning here skips setupCardStack and both click listeners, so the close button does
        // nothing.
        if (kinds == null || kinds.isEmpty() || this.kind == null || this.type == null) {
            return;
        }
        Iterator it = kinds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TipsKindObject tipsKindObject = (TipsKindObject) it.next();
            if (tipsKindObject != null && tipsKindObject.getType() != null && tipsKindObject.getType().equalsIgnoreCase(this.type)) {
                ArrayList<TipsKindObject.PrivateTip> private_tips = tipsKindObject.getPrivate_tips();
                ArrayList tipList = this.tips;
                if (private_tips != null) {
                    Iterator<TipsKindObject.PrivateTip> tipIterator = tipsKindObject.getPrivate_tips().iterator();
                    while (true) {
                        if (!tipIterator.hasNext()) {
                            break;
                        }
                        TipsKindObject.PrivateTip next = tipIterator.next();
                        // Only the first private group whose kind matches is used. If its tips are
                        // null, nothing is added, but the search still stops there.
                        if (next != null && next.getKind() != null && next.getKind().equalsIgnoreCase(this.kind)) {
                            if (next.getTips() != null) {
                                tipList.addAll(next.getTips());
                            }
                            break;
                        }
                    }
                }
                // Example: private tips [a, b] and general tips [c] give tips [a, b, c].
                if (tipsKindObject.getGeneral_tips() != null) {
                    tipList.addAll(tipsKindObject.getGeneral_tips());
                }
                break;
            }
        }
        // Runs even when no type matched, in which case tips is empty.
        setupCardStack();
        this.btn_close.setOnClickListener(new TipsPrepareClickListener(this, 0));
        this.btn_start.setOnClickListener(new TipsPrepareClickListener(this, 1));
    }
}
