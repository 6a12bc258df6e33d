/*
 * Contract for a keyed, labelled file handler that matches parameters, computes a delay for them
 * and flushes.
 */
package app.storage2;

import app.files.FileParams;

public interface FileHandler {
    String getKey();

    String getLabel();

    long getDelay(FileParams params);

    String getDelayText();

    boolean matches(FileParams params);

    void flush();
}
