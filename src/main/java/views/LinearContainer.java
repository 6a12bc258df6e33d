/*
 * LinearLayout subclass whose only constructor is protected, so it is created through subclasses
 * or from within this package.
 */
package views;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearContainer extends LinearLayout
{

    protected LinearContainer (Context context)
    {
        super(context);
    }
}
