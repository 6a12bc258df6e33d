package views;

import android.widget.LinearLayout;

public class LinearContainer extends LinearLayout
{

    /**
     * Protected, so only subclasses or this package can construct it.
     */
    protected LinearContainer ()
    {
        super(null);
    }
}
