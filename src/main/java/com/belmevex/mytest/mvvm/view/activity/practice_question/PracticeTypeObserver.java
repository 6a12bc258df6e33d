/*
 * Pushes view-model LiveData values into the practice-type screen. The mode chosen at construction
 * decides what the untyped onChanged argument holds: the topic list, the wrong count, the correct
 * count, a progress percentage or a finish flag.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import androidx.lifecycle.Observer;

import com.belmevex.mytest.adapter.other.TopicAdapter;

import java.util.List;

public final class PracticeTypeObserver implements Observer {
    public final int mode;
    public final PracticeTypeActivity activity;

    public PracticeTypeObserver(PracticeTypeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // A null list is ignored. Otherwise each change builds a fresh TopicAdapter with
                // the current premium flag and level, which replaces the old one.
                List items = (List) obj;
                PracticeTypeActivity that = activity;
                if (items != null) {
                    boolean isPremium = that.appHelper.isPremiumUser();
                    int level = that.appHelper.getLevel();
                    that.topicAdapter = new TopicAdapter(
                            that,
                            items,
                            that.wrongAnswerCallback,
                            isPremium,
                            level
                    );
                    that.binding.topicList.setAdapter(that.topicAdapter);
                    // The intro flag is stored before showTutorial(0) runs, so the tutorial shows
                    // only while that flag is still unset.
                    if (!that.appHelper.isIntroScreenSeen("practice_type")) {
                        that.appHelper.setIntroScreenSeen("practice_type");
                        that.showTutorial(0);
                    }
                }
                break;
            case 1:
                Integer wrong = (Integer) obj;
                activity.binding.wrongCountText.setText(String.valueOf(wrong));
                break;
            case 2:
                Integer correct = (Integer) obj;
                activity.binding.correctCountText.setText(String.valueOf(correct));
                break;
            case 3:
                // A value of 45 sets the bar to 45 and shows "45%".
                Integer progress = (Integer) obj;
                activity.binding.progressBar.setProgress(progress.intValue());
                activity.binding.progressText.setText(progress + "%");
                break;
            default:
                // Only true closes the activity; false is ignored.
                boolean finish = (boolean) obj;
                if (finish) {
                    activity.finish();
                }
                break;
        }
    }
}
