/*
 * Serves as a ViewTreeObserver global-layout callback shared by two owners of different types.
 * Because all three fields are typed Object, each kind casts them back to the types its handler
 * needs whenever a layout pass occurs.
 */
package app.tasks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.a1_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.ya_2;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public GlobalLayoutListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            // Kind 0 expects owner to be a ya_2, first a byte array and second a WatermarkData.
            // Any mismatch throws ClassCastException inside the layout pass.
            case 0:
                byte[] bytes = (byte[]) first;
                WatermarkData watermarkData = (WatermarkData) second;
                ya_2.a((ya_2) owner, bytes, watermarkData);
                return;
            // Every other kind expects an a1_2 owner, a View and a FrameLayout, in that order.
            default:
                a1_2.j((a1_2) owner, (View) first, (FrameLayout) second);
                return;
        }
    }
}
