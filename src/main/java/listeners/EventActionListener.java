package listeners;

/**
 * Asked to open a past online-test result again: the test id, its level and its score.
 */
public interface EventActionListener {
    void onEventAction(int id, int level, int score);
}
