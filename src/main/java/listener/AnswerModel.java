package listener;

/**
 * An action a JLPT question page runs once its content has loaded.
 */
public interface AnswerModel {
    void execute();
}
