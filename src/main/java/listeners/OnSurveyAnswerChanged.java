package listeners;

/**
 * Told the answer the user gave to the survey question at a position.
 */
public interface OnSurveyAnswerChanged {
    void onSurveyAnswerChanged(int position, String answerSelected);
}
