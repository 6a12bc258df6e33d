/*
 * Binds the concatenate fragment's layout: the constructor finds the result recycler and the two
 * question recyclers in the inflated source, throwing if any id is missing or has the wrong type,
 * then loads the six background drawables the fragment switches between. All work happens once in
 * the constructor; unbind does nothing, so the assigned fields keep their values afterwards.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class ReadTranscicbleConcatenateTranscicbleFragment_ViewBinding implements Unbinder {

    @Keep2
    public ReadTranscicbleConcatenateTranscicbleFragment_ViewBinding(ReadTranscicbleConcatenateTranscicbleFragment target, View source) {
        // Ánh xạ Views từ layout vào các biến của fragment
        target.recycleResult = Utils.findRequiredViewAsType(source, R.id.recycleResult, "field 'recycleResult'", RecyclerView.class);
        // findRequiredView followed by castView does the same as findRequiredViewAsType above: it
        // throws with the quoted field name if the id is absent or the view is not a RecyclerView.
        target.recyclerQuestion_text = Utils.castView(Utils.findRequiredView(source, R.id.recyclerQuestion_text, "field 'recyclerQuestion_text'"), R.id.recyclerQuestion_text, "field 'recyclerQuestion_text'", RecyclerView.class);
        target.recyclerQuestion_romaji = Utils.castView(Utils.findRequiredView(source, R.id.recyclerQuestion_romaji, "field 'recyclerQuestion_romaji'"), R.id.recyclerQuestion_romaji, "field 'recyclerQuestion_romaji'", RecyclerView.class);
        // Drawables are loaded through the root view's context, so they resolve for that context's
        // resources.
        Context context = source.getContext();
        target.bg_stroke_grray_1 = ContextCompat.getDrawable(context, R.drawable.bg_stroke_grray_1_2);
        target.bg_stroke_grray_2 = ContextCompat.getDrawable(context, R.drawable.bg_stroke_grray_2_2);
        target.bg_button_red_1 = ContextCompat.getDrawable(context, R.drawable.bg_button_red_1_2);
        target.bg_button_white_19_v2 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_19_v2_2);
        // The 17 light and night drawables are the default row backgrounds that
        // HolderUpdateRunnable and ResetHoldersRunnable restore, chosen by the fragment's
        // styleIndex, where 0 selects light.
        target.bg_button_white_17_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_light_2);
        target.bg_button_white_17_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_night_2);
    }

    @Override
    public void unbind() {
        // Không giữ tham chiếu nào nên không có gì để giải phóng
    }
}
