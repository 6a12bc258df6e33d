/*
 * Empty final class with no members, which cannot be subclassed.
 */
package com.belmevex.mytest;

public final class EmptyFinalMarkerB {
}
