package app.annotation.markers;

public final class h_2 {

    public static final class a_2 {
        public static final int blurOverlayColor = 2130968690;
    }

    public static final class b_2 {
        /**
         * Styleable array; BlurView_blurOverlayColor is the index of its single entry.
         */
        public static final int[] BlurView = {2130968690};
        public static final int BlurView_blurOverlayColor = 0;
    }
}
