package app.annotation.markers;

public final class R {

    public static final class attr {
        public static final int blurOverlayColor = com.belmevex.mytest.R.attr.blurOverlayColor;
    }

    public static final class styleable {
        /**
         * Styleable array; BlurView_blurOverlayColor is the index of its single entry.
         */
        public static final int[] BlurView = {com.belmevex.mytest.R.attr.blurOverlayColor};
        public static final int BlurView_blurOverlayColor = 0;
    }
}
