/*
 * bind finds a TextView and a second child view by resource ID inside a given view and returns a
 * binding over just those two. The constructor only stores the two references, and the binding
 * keeps no root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.belmevex.mytest.R;

public final class TitleBinding implements z1.b_2 {

    public final TextView textView;

    public final View view;



    public TitleBinding(

            TextView textView,

            View view

    ) {

        this.textView = textView;
        this.view = view;

    }



    // Looks up the required child views; a missing one ends in the exception below.
    public static TitleBinding bind(View view) {

        // id keeps the ID of the last lookup, so the failure message names the view that was not
        // found.
        int id;

        missingId:
        {

            id = R.id.title_binding_view;

            TextView textView =

                    ViewBindings.findChildViewById(view, id);

            if (textView != null) {

                id = R.id.divider_view;

                View id_view = ViewBindings.findChildViewById(
                        view,
                        id
                );

                if (id_view != null) {

                    // The cast requires the bound view to be a RelativeLayout. Any other type
                    // throws ClassCastException before the binding is built.
                    RelativeLayout root = (RelativeLayout) view;

                    return new TitleBinding(

                            textView,

                            id_view

                    );

                }

            }

            break missingId;

        }

        // Control reaches this point only after a null lookup. For example, if the text view
        // exists but the second child does not, id is divider_view and the message names it.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + name);
    }

}
