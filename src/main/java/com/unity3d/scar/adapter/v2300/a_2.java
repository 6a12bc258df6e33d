/*
 * Declares an empty final class that has no fields or methods.
 */
package com.unity3d.scar.adapter.v2300;

public final class a_2 {
}
