package listener;

/**
 * Marks a listener that follows a background download task of a lesson (its progress and its end).
 * The listeners in the tree are reached through their other interfaces, so it declares no members.
 */
public interface TaskListener {
}
