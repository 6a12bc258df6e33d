/*
 * Routes clicks in the two game fragments by an integer kind. Most kinds hand a new GameCallback
 * to AnimationHelper.animateClick together with the clicked view, while kind 2 opens a flashcard
 * for the current answer. Each listener kind maps to a callback kind: 0 builds callback kind 2
 * (report the answer), 1 builds kind 0 (toggle speech), and any other builds kind 3 (define game
 * completion check).
 */
package com.belmevex.mytest.fragment.theory.game;

import android.view.View;

import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.gson.Gson;

public final class GameClickListener implements View.OnClickListener {
    public final BaseEventFragment fragment;
    /**
     * Kinds 0, 1 and 2 require a ChooseWordGameFragment; any other value requires a
     * DefineGameFragment, or the cast fails.
     */
    public final int kind;

    public GameClickListener(BaseEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GameCallback gameCallback2 = new GameCallback((ChooseWordGameFragment) fragment, 2);
                AnimationHelper.animateClick(v, gameCallback2, 0.97f);
                break;
            }
            case 1: {
                GameCallback gameCallback1 = new GameCallback((ChooseWordGameFragment) fragment, 0);
                AnimationHelper.animateClick(v, gameCallback1, 0.97f);
                break;
            }
            case 2: {
                ChooseWordGameFragment fmt = (ChooseWordGameFragment) fragment;
                // With no answer, no wrapped object or no helper, the click does nothing. If both
                // a vocabulary entry and a kanji entry are present, the vocabulary entry wins.
                if (fmt.answerObject != null && fmt.answerObject.getObject() != null && fmt.gameHelper != null) {
                    if (fmt.answerObject.getTheoryVocabObject() != null) {
                        // Vocabulary cards open with type 1, the entry id and the word text. Kanji
                        // cards open with type 0, the id and the whole kanji object serialized to
                        // JSON by Gson.
                        fmt.gameHelper.onFlashcard(1, fmt.answerObject.getTheoryVocabObject().getId(), fmt.answerObject.getTheoryVocabObject().getWord());
                    } else if (fmt.answerObject.getKanjiObject() != null) {
                        String json = new Gson().toJson(fmt.answerObject.getKanjiObject());
                        fmt.gameHelper.onFlashcard(0, fmt.answerObject.getKanjiObject().getId(), json);
                    }
                }
                break;
            }
            default:
                GameCallback gameCallback3 = new GameCallback((DefineGameFragment) fragment, 3);
                // The define game passes 0.96f to animateClick, where the choose-word buttons pass
                // 0.97f.
                AnimationHelper.animateClick(v, gameCallback3, 0.96f);
                break;
        }
    }
}
