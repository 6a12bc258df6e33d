/*
 * Runnable with two kinds, each fixed by its constructor. Kind 0 forwards an OmidConfig, the
 * remaining count, a W8_2 and the key to l9_2.a. Kind 1 runs one step of a countdown on a
 * PracticeUpgradeActivity: it records the remaining count under the key, then either finishes
 * through the handler or hands the lower count to startCountdown.
 */
package app.tasks;

import com.belmevex.mytest.activity.practice.PracticeActionHandler;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.W8_2;
import com.inmobi.media.l9_2;

import java.util.HashMap;

public final class RewardTask implements Runnable {
  public final int kind;
  public final Object target;
  public final int remaining;
  public final int key;
  public final Object extra;

  /**
   * Parameter order here is remaining, extra, key, while the activity constructor takes remaining,
   * key, handler.
   */
  public RewardTask(AdConfig.OmidConfig omidConfig, int remaining, W8_2 extra, int key) {
    this.kind = 0;
    this.target = omidConfig;
    this.remaining = remaining;
    this.extra = extra;
    this.key = key;
  }

  public RewardTask(PracticeUpgradeActivity practiceUpgradeActivity, int remaining, int key, PracticeActionHandler practiceActionHandler) {
    this.kind = 1;
    this.target = practiceUpgradeActivity;
    this.remaining = remaining;
    this.key = key;
    this.extra = practiceActionHandler;
  }

  @Override
  public final void run() {
    // Only the constructors set kind, so only 0 and 1 occur; any value other than 0 takes the
    // activity branch.
    switch (kind) {
      case 0 -> {
        W8_2 extraValue = (W8_2)extra;
        int id = key;
        l9_2.a((AdConfig.OmidConfig)target, remaining, extraValue, id);
      }
      default -> {
        PracticeUpgradeActivity practiceUpgradeActivity = (PracticeUpgradeActivity)target;
        int count = remaining;
        int id = key;
        PracticeActionHandler practiceActionHandler = (PracticeActionHandler)extra;
        // A count of 0 stores 0 for the id and runs the handler. Otherwise the decremented count
        // is stored under the id as a String and handed to startCountdown. Example: remaining 2
        // stores 1 and passes 1 on. A null questionDurations skips only the store.
        if (count == 0) {
          HashMap<String, Integer> hashMap = practiceUpgradeActivity.questionDurations;
          if (hashMap != null)
            hashMap.put(String.valueOf(id), count);
          practiceActionHandler.execute();
        } else {
          count = count - 1;
          HashMap<String, Integer> hashMap = practiceUpgradeActivity.questionDurations;
          if (hashMap != null)
            hashMap.put(String.valueOf(id), count);
          // The value stored in the map and the value passed on are the same, so the map holds the
          // count that startCountdown continues from.
          practiceUpgradeActivity.startCountdown(id, practiceActionHandler, count);
        }
      }
    }
  }
}
