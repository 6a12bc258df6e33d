/*
 * Handles taps on a practice row in one of two ways, fixed by the mode given at construction. Mode
 * 0 asks the adapter's listener to download the row's practice set unless the item's status or the
 * adapter's content rules it out. Any other mode passes a MultiCallback for the same adapter, item
 * and position to the click animation.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.download.PracticeDownloadObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.click.MultiCallback;

public final class PracticeItemClickListener implements View.OnClickListener {
    public final int mode;
    public final PracticeDownloadAdapter adapter;
    public final DataJSONObject.Item item;
    public final int position;

    public PracticeItemClickListener(PracticeDownloadAdapter adapter, DataJSONObject.Item item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PracticeDownloadAdapter adapter = this.adapter;
                DataJSONObject.Item item = this.item;

                // skip items in status 2 or 3 and items already listed
                if (item.getStatus() == 2)
                    return;


                if (item.getStatus() == 3)
                    return;


                // The listed marker combines level and id, so level 3 with id 12 looks for
                // "(N3-12)" in the adapter's content.
                if (adapter.content.contains("(N" + adapter.level + "-" + item.getId() + ")"))
                    return;


                int id = item.getId();
                String key = item.getKey();
                int numberQues = item.getNumberQues();
                int position = this.position;
                int level = adapter.level;

                // The download request carries the adapter's level and the item's id, key and
                // question count, along with the row position.
                PracticeDownloadObject practice = new PracticeDownloadObject(level, id, position, key, numberQues);
                adapter.listener.onPracticeDownload(practice);
                return;
            default:
                adapter = this.adapter;
                item = this.item;
                position = this.position;

                MultiCallback action = new MultiCallback(adapter, item, position, 6);
                AnimationHelper.animateClick(view, action, 0.96f);
                return;
        }
    }
}
