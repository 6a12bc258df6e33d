package evaluation;

/**
 * Marks a handler of the route evaluation result. Its callers use no member of its own: the
 * result arrives through SelectListener.onSelect and Command.execute.
 */
public interface EvaluationResultListener {
}
