/*
 * Handles the actions of the skill-test result screen. As a result listener it opens a tapped
 * question in review mode: a one-based "fragment.tab" index such as "2.3" becomes zero-based
 * positions 1 and 2, and bad or missing parts fall back to 0. As a command it runs the step chosen
 * by action: return to the test list, close, or open the full answer list.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.belmevex.mytest.application.App;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.callback2.Command;
import app.callback2.ResultListener;

public final class ResultSkillActionListener implements ResultListener, Command {
    public final int action;
    public final ResultSkillTestActivity activity;

    public ResultSkillActionListener(ResultSkillTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(int position, String questionIndex) {
        ResultSkillTestActivity activity = this.activity;
        // Nothing opens for a null index.
        if (questionIndex != null) {
            // Index has the form "fragment.tab", both one-based
            String[] parts = questionIndex.split("\\.");
            int fragmentPos;
            int tabPos;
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
            Intent intent = new Intent(activity, JLPTTestActivity.class);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("NAME_FILE_HISTORY", activity.jsonFileName);
            intent.putExtra("TAB_SELECT", position);
            // Clamping keeps a "0" part, which parses to -1, at position 0.
            intent.putExtra("POS_FRAGMENT_INIT", Math.max(0, fragmentPos));
            intent.putExtra("POS_TAB_CHOOSE_INIT", Math.max(0, tabPos));
            activity.startActivity(intent);
        }
    }

    @Override
    public void execute() {
        ResultSkillTestActivity resultSkillTestActivity = this.activity;
        switch (this.action) {
            case 1: {
                // Go back to an open test list instead of starting a new one
                for (Activity activity : (ArrayList<Activity>) ((App) resultSkillTestActivity.getApplication()).pendingItems) {
                    if (activity.getClass().equals(ListTestActivity.class)) {
                        resultSkillTestActivity.finish();
                        return;
                    }
                }
                // Otherwise a fresh list is started with this screen's level and exam type, and
                // this screen finishes after the start call.
                Intent intent = new Intent(resultSkillTestActivity, ListTestActivity.class);
                intent.putExtra("LEVEL_EXAM", resultSkillTestActivity.level);
                intent.putExtra("TYPE_EXAM", resultSkillTestActivity.typeExam);
                resultSkillTestActivity.startActivity(intent);
                resultSkillTestActivity.finish();
                return;
            }
            case 2:
                resultSkillTestActivity.finish();
                return;
            default:
                // Action 3 and any other number land here. The results go over as one Gson JSON
                // string, and a null result list shows a toast instead.
                if (resultSkillTestActivity.detailResults != null) {
                    Intent intent = new Intent(resultSkillTestActivity, AllAnswerSkillTestActivity.class);
                    intent.putExtra("NAME_FILE", ResultSkillTestActivity.JLPT_JSON_FILE);
                    intent.putExtra("JSON_DATA", new Gson().toJson(resultSkillTestActivity.detailResults));
                    resultSkillTestActivity.startActivity(intent);
                } else {
                    Toast.makeText(resultSkillTestActivity, "Data not found", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
