// Stand-in for Material Components' NavigationBarView (com.google.android.material:material 1.4+,
// whose resources Debian's aapt 1 cannot link; the build uses material 1.2.1, which lacks it).
// Only the listener type the app implements is here. Drop this file when material >= 1.4 builds.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

public abstract class NavigationBarView extends FrameLayout {
    protected NavigationBarView(Context context) {
        super(context);
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
