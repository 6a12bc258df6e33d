package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the QR exam overview fragment, built by QrExamOverViewFragment from the views it looks
 * up, in the order it passes them.
 */
public final class QrExamOverviewBinding implements z1.b_2 {

    public final RelativeLayout root;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final RecyclerView recyclerView;
    public final TextView optionB;
    public final TextView optionD;
    public final TextView optionC;
    public final TextView optionA;
    public final RelativeLayout rootView;

    public QrExamOverviewBinding(RelativeLayout root, LinearLayout layoutFirst, LinearLayout layoutSecond, RecyclerView recyclerView, TextView optionB, TextView optionD, TextView optionC, TextView optionA) {
        this.root = root;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.recyclerView = recyclerView;
        this.optionB = optionB;
        this.optionD = optionD;
        this.optionC = optionC;
        this.optionA = optionA;
        this.rootView = root;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
