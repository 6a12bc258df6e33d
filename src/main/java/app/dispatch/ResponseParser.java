package app.dispatch;

import android.content.Context;

import ad.impl.AdLoadContext;
import app.ads2.AdFormat2;
import app.ads2.ClickHandler;
import app.cache.CacheEntry;

import com.five_corp.ad.a_2;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Keeps the last fetched config entry; refreshing is set, under lock, while a refetch runs.
 */
public final class ResponseParser {

    public final Object lock = new Object();
    public final DispatchClient client;
    public final Context context;
    public final AdFormat2 loader;
    public final ClickHandler listener;
    public final AdParams adParams;
    public final a_2 adConfig;
    public CacheEntry entry;
    public boolean refreshing;

    public ResponseParser(DispatchClient client, AdLoadContext loadContext, CacheEntry entry) {
        this.client = client;
        this.context = loadContext.context;
        this.loader = loadContext.loader;
        this.listener = loadContext.listener;
        this.adParams = loadContext.adParams;
        this.adConfig = loadContext.adConfig;
        this.entry = entry;
    }
}
