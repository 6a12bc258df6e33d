package click;

import android.view.View;

import ad.view.ReportDialog;

/**
 * A click listener for its target; kind 15: a tap outside the report menu closes it.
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
        if (kind == 15) {
            ((ReportDialog) target).dismiss();
        }
    }
}
