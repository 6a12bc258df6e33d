package app.click;

import android.view.View;

/**
 * Attaching this makes the view clickable, so taps end here instead of reaching views behind it.
 */
public final class ConstantReadClickListener implements View.OnClickListener {
    public final int mode;

    public ConstantReadClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        handleView(v);
    }

    // Every mode consumes the click without any further action.
    private final void handleView(View view) {}
}
