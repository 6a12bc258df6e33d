/*
 * Holds a LinearLayout container and a RelativeLayout header given by the caller, with no root
 * accessor and no lookup.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ContentLayoutBinding implements z1.b_2 {

    public final LinearLayout container;
    public final RelativeLayout header;

    public ContentLayoutBinding(LinearLayout container, RelativeLayout header) {
        this.container = container;
        this.header = header;
    }

}
