/*
 * Handles row clicks for two adapters, chosen by kind. Kind 0 treats the owner as a HistoryAdapter
 * and passes the clicked view and an f_2 task built from the adapter, the flag and the history
 * user to the click animation helper. Any other kind treats the owner as a RouteDetailAdapter and
 * uses the flag to choose between its two callbacks.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.adapter.route.RouteDetailAdapter;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final boolean flag;

    /**
     * The arguments come in the order owner, flag, item, kind, unlike the field order.
     */
    public ItemClickListener(RecyclerView.Adapter owner, boolean flag, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                HistoryAdapter adapter = (HistoryAdapter) owner;
                JsonResultPostSyncTest.User h = (JsonResultPostSyncTest.User) item;
                // 0.98f is the value passed to the click animation for history rows.
                AnimationHelper.animateClick(v, new com.applovin.impl.sdk.ad.f_2(adapter, flag, h), 0.98f);
                break;
            default:
                RouteDetailAdapter rAdapter = (RouteDetailAdapter) owner;
                // When the flag is false, the detail's kind label is converted to a type id for
                // homeCallback; when it is true, mainCallback always gets index 1. A null callback
                // is skipped.
                if (!flag) {
                    if (rAdapter.homeCallback != null) {
                        rAdapter.homeCallback.onIndex(DialogHelper.labelToTypeId(((DetailRouteJSONObject.Detail) item).getKind()));
                    }
                } else {
                    if (rAdapter.mainCallback != null) {
                        rAdapter.mainCallback.onIndex(1);
                    }
                }
        }
    }
}
