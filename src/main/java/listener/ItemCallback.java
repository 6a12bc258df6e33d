package listener;

/**
 * The flashcard grammar list's item callback; the fragment's own (NoOpItemCallback) does nothing,
 * so it declares no members.
 */
public interface ItemCallback {
}
