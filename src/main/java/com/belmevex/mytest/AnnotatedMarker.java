/*
 * Empty public class whose only content is a data binding annotation.
 */
package com.belmevex.mytest;

@androidx.databinding.e_2
public class AnnotatedMarker {
}
