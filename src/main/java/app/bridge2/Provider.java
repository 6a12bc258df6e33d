/*
 * Single-method contract that supplies an object with no arguments.
 */
package app.bridge2;

public interface Provider {
    com.chartboost.sdk.impl.I_2 provide();
}
