package listeners;

/**
 * An action a practice or online exam screen runs when its step is done.
 */
public interface AnswerModel {
    void execute();
}
