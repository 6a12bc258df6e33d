package app.callback2;

/**
 * A callback with no methods of its own: its implementations are passed where a callback is
 * required and nothing has to happen.
 */
public interface EmptyCallbackBase {
}
