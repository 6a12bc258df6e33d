package app.dispatch;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.other.TheoryVocabThread;

/**
 * A result posted to a handler; kind says which caller it serves and how first..fourth are read.
 * Only kind 19 (a word looked up by TheoryVocabThread) is written so far: the callers of kinds 0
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
            default:
                throw new IllegalStateException("DispatchTask kind " + kind + " is not written yet");
        }
    }
}
