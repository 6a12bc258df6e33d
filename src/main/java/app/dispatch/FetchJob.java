package app.dispatch;

import android.content.Context;

import app.ads2.AdFormat2;
import app.ads2.ClickHandler;

import com.five_corp.ad.a_2;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Refetches the config for a ResponseParser. No ad server is reachable in this build, so the
 * fetch brings nothing: the entry stays as it was and the refresh ends.
 */
public final class FetchJob implements Runnable {

    public final Context context;
    public final AdFormat2 loader;
    public final ClickHandler listener;
    public final AdParams adParams;
    public final a_2 adConfig;
    public final int kind;
    public final ResponseParser cache;

    public FetchJob(Context context, AdFormat2 loader, ClickHandler listener, AdParams adParams,
                    a_2 adConfig, int kind, ResponseParser cache) {
        this.context = context;
        this.loader = loader;
        this.listener = listener;
        this.adParams = adParams;
        this.adConfig = adConfig;
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public void run() {
        synchronized (cache.lock) {
            cache.refreshing = false;
        }
    }
}
