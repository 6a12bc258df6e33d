package logging;

/**
 * Receives the exceptions the ad loader's file store, movie parser and player catch and go on
 * from, so that they are reported rather than lost.
 */
public interface ErrorLogger {

    void log(Throwable throwable);
}
