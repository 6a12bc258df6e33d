package com.belmevex.mytest.view.photo_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can be zoomed by pinching or double tapping and panned by dragging; the image
 * loader sets its drawable as for any ImageView. The work is done by PhotoViewCore.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoViewCore core;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        core = new PhotoViewCore(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets a drawable before the core exists.
        if (core != null) core.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (core != null) core.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (core != null) core.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (core != null) core.update();
    }

    public float getScale() {
        return core.getScale();
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        core.matrixChangeListener = listener;
    }
}
