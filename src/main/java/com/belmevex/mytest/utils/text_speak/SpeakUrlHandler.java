/*
 * Receives a resolved audio URL for a word, records it in the owning TextSpeaker's link cache and
 * starts streaming it. It also downloads the clip into the speaker's cache directory so later
 * speak calls can play it from disk. Null or empty URLs are ignored.
 */
package com.belmevex.mytest.utils.text_speak;

import android.content.Context;

import app.callback2.SelectListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;

import java.util.HashMap;

public final class SpeakUrlHandler implements SelectListener {
    public final TextSpeaker owner;
    public final Context context;
    public final String word;

    public SpeakUrlHandler(TextSpeaker owner, String text, Context context) {
        this.owner = owner;
        this.word = text;
        this.context = context;
    }

    @Override
    public final void onSelect(String url) {
        TextSpeaker owner = this.owner;
        if (url == null || url.isEmpty()) return;

        HashMap<String, String> cache = owner.linkCache;
        String key = word;
        // A repeated word overwrites its earlier link.
        cache.put(key, url);
        owner.playFile(url);

        // Download for caching
        StringBuilder fileSb = new StringBuilder();
        // The file name is built from the word and ".mp3"; TextSpeaker.speak looks for
        // cacheDir/word.mp3 before fetching.
        String localPath = CommonUtils.appendTwoStrings(fileSb, key, ".mp3");
        PRDownloaderRepository prDownloader = PRDownloaderRepository.getInstance(context);
        // The download result is ignored.
        prDownloader.downloadFile(url, owner.cacheDir, localPath, null, new NoOpDownloadListener());
    }
}
