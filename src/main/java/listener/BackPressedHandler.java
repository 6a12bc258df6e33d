package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The inject hook KnowledgeActivity, SeeAnswerActivity, StrategyActivity, SuggestDocumentActivity and
 * TipSolvingActivity add with addOnContextAvailableListener: once the activity has its context,
 * before onCreate, handleBackPressed runs and asks the activity to inject itself.
 */
public interface BackPressedHandler extends OnContextAvailableListener {

    void handleBackPressed(Context context);

    @Override
    default void onContextAvailable(Context context) {
        handleBackPressed(context);
    }
}
