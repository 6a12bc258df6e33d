/*
 * Handles a tap on a unit card by opening the matching screen from the owning AlphabetUnitActivity
 * and then logging an event. The activity's needsRefresh flag gates launches: it is set before
 * either screen starts, so later taps start nothing until something clears it.
 */
package com.belmevex.mytest.adapter.beginner.alphabet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.beginner.GioiThieuBangCCActivity;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.data.lesson_heyj.UnitObject;

public final class UnitClickListener implements View.OnClickListener {
    public final UnitAdapter.ViewHolder holder;
    public final UnitObject unit;
    public final int position;
    public final UnitAdapter adapter;

    public UnitClickListener(UnitAdapter adapter, int position, UnitObject unit, UnitAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.unit = unit;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        unit.getType();
        String.format(holder.unit_number, position + 1);

        AlphabetUnitActivity activity = adapter.listener.activity;
        if (!activity.needsRefresh) {
            // Unit 0 opens GioiThieuBangCCActivity with no extras; any other unit opens
            // QuestionsAlphabetActivity for a result with request code 10.
            if (position != 0) {
                activity.needsRefresh = true;
                Intent intent = new Intent(activity, QuestionsAlphabetActivity.class);
                intent.putExtra("ID", activity.lessonId);
                intent.putExtra("POS", position);
                intent.putExtra("NAME", activity.getString(R.string.unit_click_text));
                intent.putExtra("TAG_FREE", activity.tagFree);
                // PASSED is true for every unit except the one at savedProgress; e.g.
                // savedProgress 3 gives false for unit 3 and true for unit 1.
                intent.putExtra("PASSED", activity.savedProgress != position);
                intent.putExtra("TOTAL", activity.unitCount);
                intent.putExtra("CHECK_HIRA_KATA", activity.appHelper.isHiraAlphabet());
                activity.startActivityForResult(intent, 10);
            } else {
                // The first unit opens the alphabet introduction
                activity.needsRefresh = true;
                activity.startActivity(new Intent(activity, GioiThieuBangCCActivity.class));
            }
        }

        // Logged on every tap, including taps the guard blocked; unit_number is the 1-based
        // position as a string.
        Bundle bundle = new Bundle();
        bundle.putString("unit_number", String.valueOf(position + 1));

        activity.logFirebaseEvent(bundle, "beginner_alphabet_unit_start");
    }
}
