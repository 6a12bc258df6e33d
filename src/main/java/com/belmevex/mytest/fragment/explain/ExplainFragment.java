package com.belmevex.mytest.fragment.explain;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.data.practice.ObjectDataTabExplain;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.RecordListener;
import app.callback2.SelectListener;
import app.callback2.WebViewJsBridge;

/**
 * One explanation tab of a question. The page is HTML the host wrote to the JSON cache folder
 * just before making the tab. Answers chosen in the page ("n.m": question n, answer m) go to
 * answerListener, the same way as on the question page; a tapped word goes to recordListener.
 */
public class ExplainFragment extends Fragment {
    private static final String ARG_FILE = "NAME_FILE";
    private static final String ARG_INFO = "JSON_OBJECT_INFO";

    public SelectListener answerListener;
    public RecordListener recordListener;
    /** What the tab explains: the question kind and how many answers its part has; may be null. */
    public ObjectDataTabExplain tabInfo;
    public WebView webView;

    /**
     * @param fileName       the cache file holding the page
     * @param infoJson       an ObjectDataTabExplain as JSON, or "" when the tab has no answers
     * @param answerListener gets the answers chosen in the page
     * @param recordListener gets the words tapped in the page
     */
    public static ExplainFragment newInstance(String fileName, String infoJson, SelectListener answerListener, RecordListener recordListener) {
        ExplainFragment fragment = new ExplainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE, fileName);
        args.putString(ARG_INFO, infoJson);
        fragment.setArguments(args);
        fragment.answerListener = answerListener;
        fragment.recordListener = recordListener;
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewJsBridge bridge = new WebViewJsBridge((id, type, start, end, text) -> {
            if (recordListener != null) {
                recordListener.onRecord(0, id != null ? id.trim() : "", start, text);
            }
        }, null, null, null);
        bridge.answerListener = answerListener;
        // Page scripts call the bridge under this name, as on the question page.
        webView.addJavascriptInterface(bridge, "JSInterface");
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String info = args.getString(ARG_INFO, "");
        if (info != null && !info.isEmpty()) {
            try {
                tabInfo = new Gson().fromJson(info, ObjectDataTabExplain.class);
            } catch (JsonSyntaxException ignored) {
                tabInfo = null;
            }
        }
        loadHtml(DialogHelper.readCacheFileText(getContext(), args.getString(ARG_FILE, "")));
    }

    /**
     * Shows html; no base URL, so the page must carry everything it needs.
     */
    public final void loadHtml(String html) {
        if (webView != null && html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.removeJavascriptInterface("JSInterface");
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
