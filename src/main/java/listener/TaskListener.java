package listener;

/**
 * Marks a listener of a download task. Its callers use no member of its own: progress arrives
 * through OnProgressListener and the start through Command.execute.
 */
public interface TaskListener {
}
