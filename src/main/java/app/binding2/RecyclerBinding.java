/*
 * Holds a root RelativeLayout together with a RecyclerView and a TextView supplied by the caller.
 * getRoot returns the root exactly as it was passed in.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements z1.b_2 {

    public final RecyclerView recyclerView;

    public final TextView textView;



    public final RelativeLayout rootView;

    public RecyclerBinding(

            RelativeLayout root,

            RecyclerView recyclerView,

            TextView textView

    ) {

        this.rootView = root;
        this.recyclerView = recyclerView;
        this.textView = textView;

    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
