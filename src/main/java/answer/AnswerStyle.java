package answer;

/**
 * How an answer option of a question page is drawn: DEFAULT (not chosen), CHOOSING (picked, not
 * yet graded), TRUE (graded right) or FALSE (graded wrong). The question fragments map each to
 * its CSS classes and hand it to dispatch.TaskRunner, which treats every style but DEFAULT as an
 * added class.
 */
public enum AnswerStyle {
    DEFAULT, CHOOSING, TRUE, FALSE
}
