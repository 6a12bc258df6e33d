/*
 * Binds one row layout. bind looks up an image child and three text children by resource ID inside
 * a given view, then wraps them and that view, cast to RelativeLayout, in a new instance. The
 * constructor only stores references, so code that calls it directly must supply the views itself.
 * getRoot returns the stored rootLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.belmevex.mytest.R;

public final class ItemRowBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;



    public ItemRowBinding(

            RelativeLayout root,

            AppCompatImageView imageView,

            AppCompatTextView titleText,

            AppCompatTextView subtitleText,

            AppCompatTextView actionText

    ) {

        this.rootLayout = root;

        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;

    }



    // Looks up the required child views; a missing one ends in the exception below.
    public static ItemRowBinding bind(View view) {

        // id always holds the ID of the last lookup, so on failure it names the first view that
        // was not found.
        int id;

        // The labelled block sends every failed lookup to one shared error path below, so the
        // throw is not repeated at each nesting level.
        missingId:
        {

            id = R.id.playing_icon;

            AppCompatImageView imageView =

                    ViewBindings.findChildViewById(view, id);

            if (imageView != null) {

                id = R.id.first_text_view;

                AppCompatTextView titleText = ViewBindings.findChildViewById(
                        view,
                        id
                );

                if (titleText != null) {

                    id = R.id.tip_solving_problem_view;

                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(
                            view,
                            id
                    );

                    if (subtitleText != null) {

                        id = R.id.tip_solving_problem_view_2;

                        AppCompatTextView actionText = ViewBindings.findChildViewById(
                                view,
                                id
                        );

                        if (actionText != null) {

                            // The cast expects the bound view to be a RelativeLayout. Any other
                            // type throws ClassCastException here instead of the missing-view
                            // error.
                            RelativeLayout root = (RelativeLayout) view;

                            return new ItemRowBinding(

                                    root,

                                    imageView,
                                    titleText,
                                    subtitleText,
                                    actionText

                            );

                        }

                    }

                }

            }

            break missingId;

        }

        // Control reaches this point only when a lookup returned null. For example, if the title
        // is absent, id is still first_text_view, and the message shows that resource name.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
