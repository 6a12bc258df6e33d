package app.binding2;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list and title of one question group row, exactly as passed in.
 */
public final class GroupItemBinding implements z1.b_2 {

    public final RecyclerView recyclerView;

    public final TextView title;

    public GroupItemBinding(RecyclerView recyclerView,
            TextView title) {
        this.recyclerView = recyclerView;
        this.title = title;
    }

}
