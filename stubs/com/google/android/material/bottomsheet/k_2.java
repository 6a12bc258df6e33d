// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.material.bottomsheet;

import android.view.View;

public class k_2 {
    public Behavior a;
    public boolean c;
    public boolean d;

    public static class Behavior extends BottomSheetBehavior<View> {
        public boolean b;
        public int K;
    }
}
