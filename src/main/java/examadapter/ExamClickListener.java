/*
 * Click listener for a row of the test list. It passes the tapped view, a k_2 callback and 0.98f
 * to AnimationHelper.animateClick, and the callback carries the adapter, the row position and the
 * checked flag.
 */
package examadapter;

import android.view.View;

import androidx.media3.exoplayer.analytics.k_2;

import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExamClickListener implements View.OnClickListener {
    public final ListTestAdapter adapter;
    public final int position;
    public final boolean checked;

    public ExamClickListener(ListTestAdapter listTestAdapter, int position, boolean checked) {
        this.adapter = listTestAdapter;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        ListTestAdapter listTestAdapter = this.adapter;
        // Position and checked are final fields fixed when the listener is built, so the callback
        // gets those values even if the list changes before the tap.
        AnimationHelper.animateClick(view, new k_2(listTestAdapter, this.position, this.checked), 0.98f);
    }
}
