/*
 * Abstract holder pairing a mutable parse state with a fixed error logger.
 */
package sollanex;

import logging.ErrorLogger;

public abstract class BoxHolder {
    public ParseState state;
    public final ErrorLogger logger;

    public BoxHolder(ErrorLogger errorLogger) {
        this.logger = errorLogger;
    }
}
