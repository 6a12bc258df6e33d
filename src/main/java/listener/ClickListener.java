package listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.callback2.Command;

/**
 * One click listener shared by several views; kind picks the action and the type the target must
 * have: 2 runs the target command (the beginner start button), 3 goes back from the screen that
 * shows the target view (the toolbar's back icon), and any other kind (13, a sheet's close icon)
 * dismisses the target dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((Command) target).execute();
                return;
            case 3: {
                // The view may sit in a themed wrapper, so the activity is looked up through the
                // wrappers.
                Context context = ((View) target).getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                return;
            }
            default:
                ((Dialog) target).dismiss();
        }
    }
}
