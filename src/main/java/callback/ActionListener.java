package callback;

/**
 * Callback type that FragmentActionListener implements besides its other interfaces; its callers
 * hold FragmentActionListener itself, so it declares no member of its own.
 */
public interface ActionListener {
}
