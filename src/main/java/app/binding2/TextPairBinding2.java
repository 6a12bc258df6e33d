/*
 * Holds a pair of TextViews, set once in the constructor and exposed as final fields.
 */
package app.binding2;

import android.widget.TextView;

import z1.b_2;

public final class TextPairBinding2 implements b_2 {

    public final TextView first;
    public final TextView second;

    public TextPairBinding2(TextView first, TextView second) {
        this.first = first;
        this.second = second;
    }
}
