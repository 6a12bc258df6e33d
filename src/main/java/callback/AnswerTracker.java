package callback;

/**
 * Asked to filter the detailed answers of a tab: 0 all, 1 and 2 the two answer groups.
 */
public interface AnswerTracker {
    void selectFilter(int tabPosition, int filter);
}
