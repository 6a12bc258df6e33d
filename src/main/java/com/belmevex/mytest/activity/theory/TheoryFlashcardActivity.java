package com.belmevex.mytest.activity.theory;

import android.os.Bundle;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.theory.TheoryFlashcardFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Flashcards of the deck the caller wrote to json_intent_flashcard.json. TYPE says what it holds
 * (1 kanji, 2 vocabulary, 3 grammar) and LESSON the lesson; TheoryFlashcardFragment shows it.
 * The result code is changeType, which the fragment sets when saved items change (10..12); the
 * caller reloads on a positive code.
 */
@AndroidEntryPoint
public class TheoryFlashcardActivity extends TheoryFlashcardBase {
    public boolean isBusy;
    public int currentIndex;
    public int changeType;

    public TheoryFlashcardActivity() {
        isClosing = false;
        addOnContextAvailableListener(new TheoryBackCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_flashcard);

        int kind;
        switch (getIntent().getIntExtra("TYPE", 0)) {
            case 1: kind = 0; break;   // kanji
            case 2: kind = 1; break;   // vocabulary
            case 3: kind = 2; break;   // grammar
            default: kind = getIntent().getIntExtra("KIND", 0);
        }
        int lesson = getIntent().getIntExtra("LESSON", getIntent().getIntExtra("POS_LESSON", 0));
        if (savedInstanceState == null) {
            TheoryFlashcardFragment fragment = TheoryFlashcardFragment.newInstance(lesson, kind,
                    new TheoryFlashcardCallback(this, 1), null, new TheoryFlashcardCallback(this, 0));
            getSupportFragmentManager().beginTransaction().add(R.id.container_flashcard, fragment, "TheoryFlashcardFragment").commit();
        }
    }

    @Override
    public void onBackPressed() {
        onFlashcardAction(this);
    }

    /** Closes the screen, handing back changeType, with the slide the callers opened it with. */
    public static void onFlashcardAction(TheoryFlashcardActivity activity) {
        if (activity.isBusy) return;
        activity.setResult(activity.changeType);
        activity.finish();
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }
}
