/*
 * Shared click handler for three screens, chosen by kind: 0 is the answer screen's back action, 1
 * opens the suggested-document screen from the knowledge screen, and any other value is the
 * suggested-document screen's back action. Each branch casts activity to its own screen type, so
 * kind must match the activity passed in, or a ClassCastException is thrown.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;

public final class ResultsClickListener implements View.OnClickListener {
    public final int kind;
    @NonNull
    public final BaseActivity activity;

    public ResultsClickListener(@NonNull BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final SeeAnswerActivity act = (SeeAnswerActivity) activity;
                // If the main layout is showing, back leaves the screen; otherwise the detail view
                // is open, so it zooms out and AnswerAnimationListener brings the main layout
                // back.
                if (act.binding.mainLayout.getVisibility() == View.VISIBLE) {
                    act.finish();
                } else {
                    Animation out = AnimationUtils.loadAnimation(act, R.anim.zoom_out);
                    out.setAnimationListener(new AnswerAnimationListener(act));
                    act.binding.detailView.container.startAnimation(out);
                }
                break;
            }
            case 1: {
                final KnowledgeActivity act = (KnowledgeActivity) activity;
                {
                    Intent intent = new Intent(act, SuggestDocumentActivity.class);
                    // The knowledge screen's selected tab is passed to the new screen under the
                    // key "posTab".
                    intent.putExtra("posTab", act.selectedTab);
                    act.startActivity(intent);
                }
                break;
            }
            default: {
                final SuggestDocumentActivity act = (SuggestDocumentActivity) activity;
                // Same back pattern: finish from the list, otherwise return from the detail view
                // to the list and restore the list title.
                if (act.binding.listLayout.getVisibility() == View.VISIBLE) {
                    act.finish();
                } else {
                    act.binding.listLayout.setVisibility(View.VISIBLE);
                    act.binding.detailLayout.setVisibility(View.GONE);
                    act.binding.toolbar.setTitleToolbar(act.getString(R.string.reference_document));
                }
                break;
            }
        }
    }
}
