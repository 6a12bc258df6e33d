package app.storage2;

import java.io.File;

/**
 * Holds an array of files together with an index.
 */
public class FileBundle {
    /**
     * Stores the caller's array itself, so later changes to it show here; index is not checked
     * against its length.
     */
    public final File[] files;
    public final int index;

    public FileBundle(File[] files, int index) {
        this.files = files;
        this.index = index;
    }
}
