/*
 * Opens a stored test in review mode when a question is picked from the all-answers list, and
 * closes that list when run as a command. onResult turns a one-based "fragment.tab" index into
 * zero-based start positions and passes them to JLPTTestActivity, along with the history file name
 * and the tapped position.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Intent;

import app.callback2.Command;
import app.callback2.ResultListener;

public final class AllAnswerActionListener implements ResultListener, Command {
    public final AllAnswerSkillTestActivity activity;

    public AllAnswerActionListener(AllAnswerSkillTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, String questionIndex) {
        AllAnswerSkillTestActivity allAnswerSkillTestActivity = this.activity;
        // A null index does nothing, so no screen opens.
        if (questionIndex != null) {
            // Index has the form "fragment.tab", both one-based
            String[] parts = questionIndex.split("\\.");
            int fragmentPos;
            int tabPos;
            // Example: "2.3" gives fragment 1 and tab 2, while "3" or "a.b" fall back to 0 and 0.
            if (parts.length == 2) {
                try {
                    fragmentPos = Integer.parseInt(parts[0]) - 1;
                    tabPos = Integer.parseInt(parts[1]) - 1;
                } catch (NumberFormatException e) {
                    tabPos = 0;
                    fragmentPos = 0;
                }
            } else {
                tabPos = 0;
                fragmentPos = 0;
            }
            Intent intent = new Intent(allAnswerSkillTestActivity, JLPTTestActivity.class);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("NAME_FILE_HISTORY", allAnswerSkillTestActivity.fileName);
            intent.putExtra("TAB_SELECT", position);
            // Math.max keeps a "0" part, which parses to -1, at position 0.
            intent.putExtra("POS_FRAGMENT_INIT", Math.max(0, fragmentPos));
            intent.putExtra("POS_TAB_CHOOSE_INIT", Math.max(0, tabPos));
            allAnswerSkillTestActivity.startActivity(intent);
        }
    }

    @Override
    public void execute() {
        this.activity.finish();
    }
}
