package com.belmevex.mytest.utils.other;

/**
 * Referencing this class loads native-lib; the class declares no members.
 */
public class NativeLib {

    // Loads the 'native-lib' library when this class is initialized.
    static {
        System.loadLibrary("native-lib");
    }

}
