package ad.view;

import android.content.Context;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.impl.ReportAction;

import java.util.List;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * The report menu: one row per (label, action) pair; tapping a row runs its action.
 */
public final class ReportMenuView extends LinearLayout {

    public final ReportAction listenerAction;
    public final ReportAction dialogAction;

    public ReportMenuView(Context context, List items, ReportAction listenerAction, ReportAction dialogAction) {
        super(context);
        this.listenerAction = listenerAction;
        this.dialogAction = dialogAction;
        setOrientation(VERTICAL);
        for (Object item : items) {
            Pair pair = (Pair) item;
            TextView row = new TextView(context);
            row.setText((String) pair.first);
            Runnable action = (Runnable) pair.second;
            row.setOnClickListener(v -> action.run());
            addView(row);
        }
    }
}
