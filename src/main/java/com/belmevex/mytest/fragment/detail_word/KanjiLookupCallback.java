/*
 * Delivers results from the SVG thread and the kanji helper thread to the fragment's current
 * adapter. An SVG is matched to a row by its kanji, while an image name and HTML pair is stored by
 * row position. Both results are ignored while the adapter is still null.
 */
package com.belmevex.mytest.fragment.detail_word;

import com.belmevex.mytest.adapter.other.KanjiDSAdapter;
import com.belmevex.mytest.utils.other.KanjiHelperThread;
import com.belmevex.mytest.utils.word.SvgFetchThread;

public final class KanjiLookupCallback implements SvgFetchThread.SvgCallback, KanjiHelperThread.KanjiResultListener {
    public final KanjiDSFragment onKanjiDetail;

    public KanjiLookupCallback(KanjiDSFragment fragment) {
        this.onKanjiDetail = fragment;
    }

    @Override
    public void onResult(String kanji, String svg) {
        // The adapter is read at call time, so results follow whichever adapter the fragment holds
        // at that moment.
        KanjiDSAdapter adapter = this.onKanjiDetail.adapter;
        if (adapter != null) {
            adapter.updateSvg(kanji, svg);
        }
    }

    @Override
    public void onResult(int position, String imageName, String html) {
        KanjiDSAdapter adapter = this.onKanjiDetail.adapter;
        if (adapter != null) {
            // Both values are required. If either is null, the result is dropped and the row is
            // not refreshed.
            if (html == null || imageName == null) return;
            adapter.imageNames.put(position, imageName);
            adapter.contentHtml.put(position, html);
            adapter.notifyItemChanged(position);
        }
    }
}
