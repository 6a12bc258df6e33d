/*
 * Concrete BoxHolder that only hands its error logger to the superclass.
 */
package sollanex;

import logging.ErrorLogger;

public final class DefaultBoxHolder extends BoxHolder {
    public DefaultBoxHolder(ErrorLogger errorLogger) {
        super(errorLogger);
    }
}
