/*
 * Describes one file download by its source URL, a file name and the path to save it under; all
 * three are set in the constructor and have no setters.
 */
package com.belmevex.mytest.data.other;

public class ObjectDownloadFile {
    private String url;
    private String nameFile;
    private String pathSave;

    public ObjectDownloadFile(String url, String nameFile, String pathSave) {
        this.url = url;
        this.nameFile = nameFile;
        this.pathSave = pathSave;
    }

    public String getNameFile() {
        return nameFile;
    }

    public String getPathSave() {
        return pathSave;
    }

    public String getUrl() {
        return url;
    }
}
