/*
 * Empty public class declaring no fields or methods of its own.
 */
package com.belmevex.mytest;

public class EmptyMarkerA {
}
