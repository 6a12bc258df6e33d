package model;

import java.io.File;

/**
 * Downloads of the on-device models. A DownloadHandler is one model's download: once the file is
 * there, the model built from it and the file are set and onComplete runs.
 */
public final class ModelDownloads {
    private ModelDownloads() {
    }

    public static class DownloadHandler {
        public h4.b_2 model;
        public File file;
        public Runnable onComplete;
    }
}
