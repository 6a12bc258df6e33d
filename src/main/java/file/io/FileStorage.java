/*
 * Wraps a directory and error logger into one FileDirectory exposed through fileDirectory.
 */
package file.io;

import logging.ErrorLogger;

import java.io.File;

public final class FileStorage {

    public final FileDirectory fileDirectory;

    public FileStorage(File directory, ErrorLogger errorLogger) {
        fileDirectory = new FileDirectory(directory, errorLogger);
    }
}
