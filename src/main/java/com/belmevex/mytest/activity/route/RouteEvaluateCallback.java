package com.belmevex.mytest.activity.route;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;
import com.belmevex.mytest.fragment.route.RoutePrepareEvaluateFragment;

import app.callback2.Command;
import app.callback2.SelectListener;

import evaluation.EvaluationResultListener;

/**
 * type picks the branch in execute; onResult, onSelect and execute all need owner to be
 * the RouteEvaluateActivity itself.
 */
public final class RouteEvaluateCallback implements Command, SelectListener, EvaluationResultListener {
    public final Object owner;
    // Selects which behaviour of this shared callback is used
    public final int type;

    public RouteEvaluateCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * The result screen's report. resultListener (type 5) brings the totals and the history id,
     * which are stored on the outer activity, marking it as showing history with that id;
     * routeListener (finishListener, type 2) ends the evaluation, with -1 values from the back and
     * continue buttons or the route, day and process once the route update is sent, and goes back
     * through handleBack.
     */
    public void onResult(int correctCount, int totalCount, int sumScore, long historyId) {
        if (this.type == 2) {
            ((RouteEvaluateActivity) this.owner).handleBack();
            return;
        }
        RouteEvaluateActivity activity = (RouteEvaluateActivity) this.owner;
        activity.correctCount = correctCount;
        activity.totalCount = totalCount;
        activity.sumScore = sumScore;
        activity.isHistory = true;
        activity.historyId = historyId;
    }

    @Override
    public void onSelect(String content) {
        RouteEvaluateActivity activity = (RouteEvaluateActivity) this.owner;
        // The same loadingShown guard as the entrance flow; the type-4 callback handed to the
        // dialog clears it through the default branch.
        if (!activity.loadingShown) {
            activity.loadingShown = true;
            ImageQuestionDialogFragment fragment = ImageQuestionDialogFragment.newInstance(content, new RouteEvaluateCallback(activity, 4));
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        }
    }

    @Override
    public void execute() {
        RouteEvaluateActivity activity = (RouteEvaluateActivity) this.owner;

        switch (this.type) {
            // Builds the prepare screen from the activity's time, question count and kind, and
            // wires loadAction as the end callback and finishListener as the route controller.
            case 0: {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                int time = activity.time;
                int numberQuestions = activity.numberQuestions;
                String kind = activity.kind;
                Command loadAction = activity.loadAction;

                Bundle bundle = new Bundle();
                bundle.putInt("TIME", time);
                bundle.putInt("NUMBER_QUES", numberQuestions);
                bundle.putString("KIND", kind);

                RoutePrepareEvaluateFragment fragment = new RoutePrepareEvaluateFragment();
                fragment.setArguments(bundle);
                fragment.endCallback = loadAction;
                fragment.routeController = activity.finishListener;

                transaction.replace(R.id.frame_prepare_evaluate, fragment, null);
                transaction.commit();
                break;
            }
            case 2: {
                activity.handleBack();
                break;
            }
            case 3: {
                // The load fragment's premium dialog (route limit reached) has ended: the
                // evaluation closes, back to the roadmap that opened it.
                activity.finish();
                break;
            }
            // Any type other than 0, 2 and 3, including the 4 given to image dialogs, clears
            // loadingShown.
            default:
                activity.loadingShown = false;
                break;
        }
    }
}
