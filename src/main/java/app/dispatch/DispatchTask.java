package app.dispatch;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.other.TheoryVocabThread;
import com.belmevex.mytest.utils.word.SvgFetchThread;
import com.belmevex.mytest.utils.word.VerbTableThread;

/**
 * A result posted to a handler; kind says which caller it serves and how first..fourth are read.
 * Kinds written: 19 (a word looked up by TheoryVocabThread), 20 (a kanji's strokes fetched by
 * SvgFetchThread) and 21 (a verb table built by VerbTableThread); the callers of kinds 0
 * (AdEventDispatcher) and 3 (DefaultJobScheduler) have their own owners.
 */
public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                // first is the thread, second the position, third the word, fourth its first entry.
                TheoryVocabThread thread = (TheoryVocabThread) first;
                thread.pending.remove((Integer) second);
                if (thread.listener != null) {
                    thread.listener.onWordDataLoaded((String) third, (WordJSONObject.Datum) fourth);
                }
                break;
            }
            case 20: {
                // first is the SVG thread, second the kanji, third the id fetched, fourth the SVG
                // (null when none came). A kanji queued again for another id meanwhile keeps waiting.
                SvgFetchThread thread = (SvgFetchThread) first;
                Object waiting = thread.pending.get(second);
                if (waiting == null || waiting.equals(third)) {
                    thread.pending.remove(second);
                    if (thread.callback != null) {
                        thread.callback.onResult((String) second, (String) fourth);
                    }
                }
                break;
            }
            case 21: {
                // first is the verb-table thread, second the key it was asked for, fourth the
                // conjugation table (null when the word has none).
                VerbTableThread thread = (VerbTableThread) first;
                thread.pending.remove(second);
                if (thread.callback != null) {
                    thread.callback.onVerbsLoaded(second, (java.util.List) fourth);
                }
                break;
            }
            default:
                throw new IllegalStateException("DispatchTask kind " + kind + " is not written yet");
        }
    }
}
