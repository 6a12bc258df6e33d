/*
 * Carries one question update for a QuestionSavedThread and delivers it to the thread's listener,
 * unless the pending map shows that a newer value has replaced it.
 */
package com.belmevex.mytest.utils.other;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.concurrent.ConcurrentHashMap;

public final class QuestionSaveRunnable implements Runnable {
    public final int kind;
    public final QuestionSavedThread thread;
    public final Integer key;
    public final Integer value;
    public final PracticeJSONObject.Question question;

    public QuestionSaveRunnable(final QuestionSavedThread thread, final Integer key, final Integer value, final PracticeJSONObject.Question question, final int kind) {
        this.kind = kind;
        this.thread = thread;
        this.key = key;
        this.value = value;
        this.question = question;
    }

    @Override
    public final void run() {
        // Deliver only if no newer request replaced this one.
        ConcurrentHashMap<Integer, Integer> pending = this.thread.pending;
        Integer current = pending.get(this.key);
        // A missing entry also delivers. With pending holding 3→7, a runnable for key 3 and value
        // 7 removes the entry and delivers, while one with value 5 is dropped. equals compares the
        // numbers, whereas == on boxed Integers above 127 could miss a match.
        if (current == null || current.equals(this.value)) {
            pending.remove(this.key);
            this.thread.listener.updateQuestion(this.value, this.question);
        }
    }
}
