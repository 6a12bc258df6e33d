/*
 * A final class with no members that just implements b_2.
 */
package app.binding2;

import z1.b_2;

public final class SignInSlideListener implements b_2 {
}
