/*
 * A command whose type decides how target and payload are cast. Type 0 loads a kanji's image data
 * into the flashcard's SVG view. Any other type sends a game item's left-hand text to
 * AdapterGameDefine2's listener.
 */
package com.belmevex.mytest.adapter.theory;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.game.ObjectGameDefine;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class KanjiBindTask implements Command {
    public final int type;
    /**
     * Its class depends on type: TheoryKanjiObject for 0, AdapterGameDefine2 otherwise. Any
     * mismatch throws ClassCastException in execute.
     */
    public final Object target;
    public final Object payload;

    public KanjiBindTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        switch (type) {
            case 0: {
                TheoryKanjiObject kanjiObj = (TheoryKanjiObject) target;
                // A null or empty image string leaves the SVG view as it was.
                if (kanjiObj.getImg() != null && !kanjiObj.getImg().isEmpty()) {
                    TheoryFlashcardKanjiAdapter.ViewHolder holder = (TheoryFlashcardKanjiAdapter.ViewHolder) payload;
                    holder.front_svg_view.init(kanjiObj.getImg());
                }
                return;
            }
            default: {
                AdapterGameDefine2 adapter = (AdapterGameDefine2) target;
                SelectListener listener = adapter.listener;
                // With no listener set, the command does nothing.
                if (listener != null) {
                    ObjectGameDefine data = (ObjectGameDefine) payload;
                    listener.onSelect(data.getTextShowLeft());
                }
                return;
            }
        }
    }
}
