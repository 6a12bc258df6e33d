/*
 * Implements z1.b_2 with no fields, methods or constructor logic at all.
 */
package app.binding2;

public final class StreakLayoutBinding implements z1.b_2 {

    public StreakLayoutBinding() {

    }

}
