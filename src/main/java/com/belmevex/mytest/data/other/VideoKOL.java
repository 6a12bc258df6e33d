package com.belmevex.mytest.data.other;

/**
 * A creator's video shown on the upgrade screen: the video address, the creator's name and the
 * cover image address.
 */
public class VideoKOL {
    public final String url;
    private final String author;
    private final String thumbnail;

    public VideoKOL(String url, String author, String thumbnail) {
        this.url = url;
        this.author = author;
        this.thumbnail = thumbnail;
    }

    public String getAuthor() {
        return author;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
