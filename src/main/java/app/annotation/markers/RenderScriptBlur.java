package app.annotation.markers;

import android.content.Context;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * BlurView's RenderScriptBlur: the paint PreDrawBlurController draws the blurred bitmap with (a),
 * the RenderScript context (b) and blur script (c) it blurs with, and the output allocation (d)
 * with the bitmap size it was made for (e x f).
 */
public final class RenderScriptBlur {
    public final Paint a = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final RenderScript b;
    public final ScriptIntrinsicBlur c;
    public Allocation d;
    public int e = -1;
    public int f = -1;

    public RenderScriptBlur(Context context) {
        this.b = RenderScript.create(context);
        this.c = ScriptIntrinsicBlur.create(this.b, Element.U8_4(this.b));
    }
}
