package callback;

/**
 * Told which step of the explanation tutorial to show; 0 starts it.
 */
public interface ExplainStepListener {
    void onStep(int step);
}
