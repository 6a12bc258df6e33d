/*
 * Mutable holder pairing a type string with a url string, plus an optional integer sentence id.
 */
package com.belmevex.mytest.data.download;

public class ItemDownloadObject {
    private String type;
    private String url;
    private int id_sentence;

    /**
     * Leaves id_sentence at the int default 0, so getIdSentence cannot tell this case from an
     * explicit id of 0 passed to the three-argument constructor.
     */
    public ItemDownloadObject(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getIdSentence() {
        return id_sentence;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setIdSentence(int id_sentence) {
        this.id_sentence = id_sentence;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ItemDownloadObject(String type, String url, int id_sentence) {
        this.type = type;
        this.url = url;
        this.id_sentence = id_sentence;
    }
}
