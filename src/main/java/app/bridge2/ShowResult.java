/*
 * Three show outcomes, with FAILURE at ordinal zero.
 */
package app.bridge2;

public enum ShowResult {
    FAILURE,
    READY_TO_SHOW,
    SUCCESS
}
