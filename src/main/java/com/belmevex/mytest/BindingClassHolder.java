/*
 * Groups fifteen empty public static final nested classes inside a final outer class. None of them
 * declares fields, constructors or methods, so each one serves only as a distinct type.
 */
package com.belmevex.mytest;

public final class BindingClassHolder {
    /**
     * Each holder has only the implicit no-argument constructor.
     */
    public static final class EmptyHolderA {}
    public static final class EmptyHolderB {}
    public static final class EmptyHolderC {}
    public static final class EmptyHolderD {}
    public static final class EmptyHolderE {}
    public static final class EmptyHolderF {}
    public static final class EmptyHolderG {}
    public static final class EmptyHolderH {}
    public static final class EmptyHolderI {}
    public static final class EmptyHolderJ {}
    public static final class EmptyHolderK {}
    public static final class EmptyHolderL {}
    public static final class EmptyHolderM {}
    public static final class EmptyHolderN {}
    public static final class EmptyHolderO {}
}
