package file.io;

import java.io.File;

import logging.ErrorLogger;

/**
 * The folder the ad loader's readers and writers open their files in, with the logger their
 * failures go to.
 */
public final class FileDirectory {

    public final File root;

    public final ErrorLogger errorLogger;

    public FileDirectory(File root, ErrorLogger errorLogger) {
        this.root = root;
        this.errorLogger = errorLogger;
    }
}
