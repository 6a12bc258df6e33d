/*
 * Extends k0_2 with one accessor, getSource, which returns a z_2.
 */
package app.reflect.annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.k0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.z_2;

public interface ElementAnnotations extends k0_2 {
    z_2 getSource();
}
