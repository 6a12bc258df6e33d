/*
 * Event naming a home-screen section or action by type, optionally with a position and an expanded
 * flag. The type is fixed at construction, while position and expanded stay mutable public fields.
 */
package event;

public class HomeSection {

    public enum SectionType {
        RECOMMEND,
        RECENTLY_PRACTICE, RECENTLY_TEST, RECENTLY_JLPT, RECENTLY_EVALUATE,
        ADD_DID,
        MY_VOCABULARY, MY_GRAMMAR, MY_QUESTION,
        UPDATE_QUESTION_WRONG,
        UPDATE_TEST_THEORY_KANJI, UPDATE_TEST_THEORY_VOCAB, UPDATE_TEST_THEORY_GRAMMAR,
        SAVE_EXAM_JLPT,
        SUBMIT_JLPT,
        START_PRACTICE_FROM_TEST,
        FINISH_ACTIVITY_EVENT_EXAM_ONLINE,
        UPDATE_EVENT_HISTORY_EXAM_ONLINE
    }

    public final SectionType type;
    /**
     * Left at 0 when built with the type-only constructor.
     */
    public int position;
    /**
     * Left false when built with the type-only constructor.
     */
    public boolean expanded;

    public HomeSection(SectionType type) {
        this.type = type;
    }

    public HomeSection(SectionType type, int position, boolean expanded) {
        this.type = type;
        this.position = position;
        this.expanded = expanded;
    }
}
