package evaluation;

/**
 * Receives the totals of a finished route evaluation: right answers, answers given, score and the
 * id of the saved history entry (-1 each when there is none).
 */
public interface EvaluationResultListener {
    void onResult(int correctCount, int totalCount, int sumScore, long historyId);
}
