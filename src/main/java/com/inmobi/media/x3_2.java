package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class x3_2 {

    public static boolean a(x3_2 target, View view, MotionEvent event) { return false;
    }

    public static boolean b(x3_2 target, View view, MotionEvent event) { return false;
    }

    public static boolean c(x3_2 target, View view, MotionEvent event) { return false;
    }

    public static boolean d(x3_2 target, View view, MotionEvent event) { return false;
    }
}
