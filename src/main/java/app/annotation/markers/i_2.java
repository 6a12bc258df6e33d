/*
 * Implements a_2, is annotated @AnimationTaskRunnable, and holds one public Context field, a.
 */
package app.annotation.markers;

import android.content.Context;

import app.annotation.AnimationTaskRunnable;

@AnimationTaskRunnable
public class i_2 implements a_2 {
    public Context a;
}
