package app.bridge2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the surface a video plays on so the video keeps its aspect ratio inside the area it is
 * given (letterboxed, never cropped).
 */
public final class VideoLayoutUtils {
    private VideoLayoutUtils() {
    }

    /**
     * Scales videoWidth x videoHeight by the largest factor that still fits viewWidth x viewHeight
     * and applies the result to view's layout params. Nothing changes for a null view, a view with
     * no layout params yet, or a size of zero.
     */
    public static void fitToView(View view, int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        if (view == null || videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        view.setLayoutParams(params);
    }
}
