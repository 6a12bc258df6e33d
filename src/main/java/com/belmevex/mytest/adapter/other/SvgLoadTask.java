/*
 * Fills a KanjiDSAdapter row's SVG view from the adapter's svgCache, looking up the SVG string by
 * the result's kanji.
 */
package com.belmevex.mytest.adapter.other;

import com.belmevex.mytest.data.word.KanjiJSONObject;

import app.callback2.Command;

public final class SvgLoadTask implements Command {
    public final KanjiDSAdapter adapter;
    public final KanjiJSONObject.Result result;
    public final KanjiDSAdapter.ViewHolder holder;

    public SvgLoadTask(KanjiDSAdapter adapter, KanjiJSONObject.Result result, KanjiDSAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        String svg = adapter.svgCache.get(result.getKanji());
        // On a cache miss, init is not called and the view keeps whatever it already showed.
        if (svg != null) {
            holder.svgView.init(svg);
        }
    }
}
