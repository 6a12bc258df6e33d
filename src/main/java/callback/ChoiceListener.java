package callback;

/**
 * Told which answer the user chose for the question at a position.
 */
public interface ChoiceListener {
    void onChoose(int pos, int ans);
}
