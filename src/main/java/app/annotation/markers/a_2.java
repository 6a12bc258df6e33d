/*
 * Empty interface with no members; i_2 implements it.
 */
package app.annotation.markers;

public interface a_2 {}
