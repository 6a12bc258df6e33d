/*
 * Assigns each priority a fixed number, from IMMEDIATE at 0 through LOW at 3.
 */
package app.bridge2;

public enum ExecutionPriority {
    IMMEDIATE(0),
    HIGH(1),
    NORMAL(2),
    LOW(3);

    public final int value;

    ExecutionPriority(int value) {
        this.value = value;
    }
}
