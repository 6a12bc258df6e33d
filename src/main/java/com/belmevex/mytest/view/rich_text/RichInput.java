package com.belmevex.mytest.view.rich_text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callback2.SelectListener;

import com.belmevex.mytest.activity.ProductUiTask;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class RichInput extends WebView
{
    /**
     * Set through setOnPointChange and setOnPostCanvasClick and read by the static notify methods;
     * either may stay null, in which case the matching page event is dropped.
     */
    private SelectListener onPointChange, onPostCanvasClick;
    private TextChangeListener mTextChangeListener;
    private DecorationStateListener mDecorationStateListener;
    private LoadListener mLoadListener;
    /**
     * True only when the last page to finish loading was SETUP_HTML; while it is false, exec
     * defers scripts instead of evaluating them.
     */
    private boolean isReady = false;
    private String mContents = "";
    /**
     * URL prefixes the editor page navigates to when it reports back; shouldOverrideUrlLoading
     * matches them against the raw URL and consumes those navigations.
     */
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String STATE_SCHEME = "re-state://";
    /**
     * Asset page holding the editor; it is compared case-insensitively with each finished URL to
     * decide readiness.
     */
    private static final String SETUP_HTML = "file:///android_asset/rich_editor/editor.html";

    public RichInput(Context context)
    {
        this(context, null);
    }

    public RichInput(Context context, AttributeSet attrs)
    {
        // Passes the platform's default WebView style, so themed WebView attributes still apply
        // when the view is inflated from XML.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichInput(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);
        // JavaScript must be on because every editor command is a script run through
        // evaluateJavascript.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowContentAccess(true);
        // DOM storage lets the editor page use localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        // This switch is static, so it turns remote debugging on or off for every WebView in the
        // process, depending only on whether the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Both routers point back at this editor; index 0 routes page calls to the point-change
        // listener and index 1 to the post-canvas listener.
        addJavascriptInterface(new JsCallbackBridge(new CallbackRouter(this, 0), new CallbackRouter(this, 1)), "JSInterface");

        // The clients are installed before clearHtml starts loading the asset page, so that load's
        // onPageFinished reaches EditorWebViewClient and sets isReady.
        setWebChromeClient(new SilentChromeClient());
        setWebViewClient(createWebviewClient());
        clearHtml();

        // Runs after the load has started, so the alignment scripts it sends find isReady still
        // false and take the deferred path in exec.
        applyAttributes(context, attrs);
    }

    /**
     * Static forwarder to exec on the given editor; because it goes back through exec, the script
     * is held back again if the page still is not ready.
     */
    public static void execDeferred(RichInput input, String trigger, SelectListener callback)
    {
        input.exec(trigger, callback);
    }

    /**
     * Called by CallbackRouter index 0 with the text the page passed to JSInterface.onPontChange;
     * does nothing when no listener is set.
     */
    public static void notifyPointChange(RichInput input, String text)
    {
        SelectListener listener = input.onPointChange;
        if (listener != null)
        {
            listener.onSelect(text);
        }
    }

    /**
     * Counterpart for CallbackRouter index 1, fed by JSInterface.onPostCanvasCurrent; a null
     * listener drops the text.
     */
    public static void notifyPostCanvasClick(RichInput input, String text)
    {
        SelectListener listener = input.onPostCanvasClick;
        if (listener != null)
        {
            listener.onSelect(text);
        }
    }

    /**
     * Hands an evaluateJavascript result to the caller's listener; calls made with a null
     * listener, such as the alignment scripts, discard the result.
     */
    public static void deliverLoadResult(String result, SelectListener callback)
    {
        if (callback != null)
        {
            callback.onSelect(result);
        }
    }

    /**
     * isReady is only set in EditorWebViewClient.onPageFinished, so a replacement client must
     * extend that class and keep that method's behaviour, or exec never runs scripts directly.
     */
    public WebViewClient createWebviewClient()
    {
        return new EditorWebViewClient();
    }

    public void setOnPointChange(SelectListener listener)
    {
        this.onPointChange = listener;
    }

    public void setOnPostCanvasClick(SelectListener listener)
    {
        this.onPostCanvasClick = listener;
    }

    /**
     * Tracks page readiness and turns the page's custom-scheme navigations into Java callbacks
     * instead of real loads.
     */
    public class EditorWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Any other finished URL resets readiness, so scripts wait again until the asset page
            // is back; the load listener below is told about every finished page, not only this
            // one.
            isReady = SETUP_HTML.equalsIgnoreCase(url);

            if (mLoadListener != null)
            {
                mLoadListener.onInitialLoaded();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            String decode;
            try
            {
                decode = URLDecoder.decode(url, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            // The prefix is checked on the raw URL, but the handler receives the decoded form.
            if (url.startsWith(CALLBACK_SCHEME))
            {
                callback(decode);
                // True marks the navigation as handled, so the page stays where it is.
                return true;
            }
            else if (url.startsWith(STATE_SCHEME))
            {
                stateCheck(decode);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void stateCheck(String text)
    {
        final String state = text.replaceFirst(STATE_SCHEME, "").toUpperCase(Locale.ENGLISH);
        List<DecorationStyle> states = new ArrayList<DecorationStyle>();

        for (DecorationStyle type : DecorationStyle.values())
        {
            // Matching is by substring, not by whole token: with the state BOLD,H1 both BOLD and
            // H1 are collected, and a style name contained inside a longer reported word would
            // match as well.
            if (TextUtils.indexOf(state, type.name()) != -1)
            {
                states.add(type);
            }
        }

        // The listener takes no arguments, so it fires whenever one is set, even when no style
        // matched.
        if (mDecorationStateListener != null) mDecorationStateListener.onDecorationChanged();
    }

    /**
     * Maps the android:gravity XML attribute to editor alignment scripts; with no attributes, as
     * with the single-argument constructor, nothing is sent.
     */
    private void applyAttributes(Context context, @Nullable AttributeSet attrs)
    {
        if (attrs == null) return;

        final int[] attrsArray = new int[]{android.R.attr.gravity};
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        // NO_ID (-1) is the fallback when gravity is absent and lands in the default branch. Only
        // these exact values match, so a combination such as top|left gives a value that no case
        // equals and is ignored.
        int gravity = ta.getInt(0, NO_ID);
        switch (gravity)
        {
            case Gravity.TOP:
                exec("javascript:RE.setVerticalAlign(\"top\")", null);
                break;

            case Gravity.BOTTOM:
                exec("javascript:RE.setVerticalAlign(\"bottom\")", null);
                break;

            case Gravity.CENTER_VERTICAL:
                exec("javascript:RE.setVerticalAlign(\"middle\")", null);
                break;

            case Gravity.CENTER_HORIZONTAL:
                exec("javascript:RE.setTextAlign(\"center\")", null);
                break;

            case Gravity.LEFT:
                exec("javascript:RE.setTextAlign(\"left\")", null);
                break;

            case Gravity.RIGHT:
                exec("javascript:RE.setTextAlign(\"right\")", null);
                break;

            // CENTER is the vertical and horizontal centre flags combined, so both alignments are
            // sent.
            case Gravity.CENTER:
                exec("javascript:RE.setVerticalAlign(\"middle\")", null);
                exec("javascript:RE.setTextAlign(\"center\")", null);
                break;

            default:
                break;
        }

        // Returns the TypedArray to the system pool; it must not be read after this.
        ta.recycle();
    }

    private void callback(String text)
    {
        // replaceFirst takes a regular expression, but the scheme holds no special characters, so
        // only the literal prefix is removed.
        mContents = text.replaceFirst(CALLBACK_SCHEME, "");
        if (mTextChangeListener != null)
        {
            mTextChangeListener.onTextChanged();
        }
    }

    /**
     * Drops the alpha byte and pads to six hex digits: 0x80FF8800 becomes #FF8800, and 0xFF0000FF
     * becomes #0000FF.
     */
    private String convertHexColorString(int color)
    {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Escapes a value for embedding inside a single- or double-quoted JavaScript string literal in
     * the scripts built here.
     */
    private static String escapeJs(String value)
    {
        // A null value becomes the four-character text null rather than throwing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>')
                    {
                        sb.append(String.format(Locale.ENGLISH, "\\u%04X", (int) c));
                    }
                    else
                    {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * evaluateJavascript reports the script's value as JSON text, or the text null when there is
     * no value, and LoadResultCallback passes it on to the listener.
     */
    private void load(String trigger, @Nullable SelectListener callback)
    {
        evaluateJavascript(trigger, new LoadResultCallback(callback));
    }

    /**
     * Single gateway for page scripts: runs the script at once when the editor page is loaded,
     * otherwise posts a ProductUiTask carrying the same trigger and listener to run 100 ms later.
     */
    public void exec(final String trigger, @Nullable SelectListener callback)
    {
        if (isReady)
        {
            load(trigger, callback);
        }
        else
        {
            // Editor page not loaded yet: retry shortly
            postDelayed(new ProductUiTask(this, trigger, callback, 5), 100);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Keep the parent from stealing touches once the editor is pressed
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null)
        {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public void setEditor(SelectListener listener)
    {
        // Sets contenteditable to false on the page's editor element; the listener gets the
        // script's result.
        exec("(function() { document.getElementById('editor').setAttribute('contenteditable', 'false'); })();", listener);
    }

    public void setEditorBackgroundColor(int color)
    {
        setBackgroundColor(color);
    }

    @Override
    public void setBackgroundColor(int color)
    {
        super.setBackgroundColor(color);
    }

    /**
     * Sets no view background; instead the drawable is rasterised to a PNG and sent to the page as
     * a CSS background image. A null drawable is ignored.
     */
    @Override
    public void setBackground(Drawable drawable)
    {
        if (drawable == null) return;
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable)
        {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else
        {
            int itemWidth = drawable.getIntrinsicWidth();
            // Intrinsic sizes are -1 for drawables without one, such as a plain colour, so they
            // are clamped to 1 pixel to keep createBitmap from rejecting a zero or negative size.
            final int width = itemWidth <= 0 ? 1 : itemWidth;

            int itemHeight = drawable.getIntrinsicHeight();
            final int height = itemHeight <= 0 ? 1 : itemHeight;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into an empty rectangle.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // NO_WRAP keeps the base64 text on one line, since a line break would end the JavaScript
        // string literal it is placed in.
        final String base64 = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        // Only the temporary bitmap made above is recycled; a BitmapDrawable's own bitmap stays
        // usable by the drawable.
        if (!(drawable instanceof BitmapDrawable)) bitmap.recycle();

        // Base64 output contains only letters, digits, plus, slash and equals, so it needs no
        // escaping inside the quoted argument.
        exec("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');", null);
    }

    /**
     * Same conversion as setBackground(Drawable), starting from a resource id; when getDrawable
     * yields null, nothing is sent.
     */
    @Override
    public void setBackgroundResource(int resId)
    {
        final Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable)
        {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else if (drawable != null)
        {
            int itemWidth = drawable.getIntrinsicWidth();
            final int width = itemWidth <= 0 ? 1 : itemWidth;

            int itemHeight = drawable.getIntrinsicHeight();
            final int height = itemHeight <= 0 ? 1 : itemHeight;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        else
        {
            bitmap = null;
        }

        if (bitmap == null) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        final String base64 = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        if (!(drawable instanceof BitmapDrawable)) bitmap.recycle();

        exec("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');", null);
    }

    public void setBackground(String backgroundUrl, SelectListener listener)
    {
        exec("javascript:RE.setBackgroundImage('url(" + escapeJs(backgroundUrl) + ")');", listener);
    }

    public void setEditorWidth(int px, SelectListener listener)
    {
        // Sizes are sent as CSS pixel strings: 320 becomes '320px'.
        exec("javascript:RE.setWidth('" + px + "px');", listener);
    }

    public void setEditorHeight(int px, SelectListener listener)
    {
        exec("javascript:RE.setHeight('" + px + "px');", listener);
    }

    public void setEditorFontSize(int px, SelectListener listener)
    {
        exec("javascript:RE.setBaseFontSize('" + px + "px');", listener);
    }

    public void setEditorFontColor(int color, SelectListener listener)
    {
        // convertHexColorString drops the colour's alpha.
        String hex = convertHexColorString(color);
        exec("javascript:RE.setBaseTextColor('" + hex + "');", listener);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        // Padding is kept on the view and also applied to the editor content, in the same left,
        // top, right, bottom order.
        super.setPadding(left, top, right, bottom);
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');", null);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom)
    {
        // start and end are passed as left and right without checking layout direction, so in a
        // right-to-left layout the sides are not swapped.
        setPadding(start, top, end, bottom);
    }

    public void setPlaceholder(String placeholder, SelectListener listener)
    {
        exec("javascript:RE.setPlaceholder('" + escapeJs(placeholder) + "');", listener);
    }

    public void setInputEnabled(boolean enabled, SelectListener listener)
    {
        // The boolean is concatenated as the literal true or false.
        exec("javascript:RE.setInputEnabled(" + enabled + ")", listener);
    }

    public void loadCSS(String cssFile, SelectListener listener)
    {
        // Appends a stylesheet link to the page's head with an escaped path; the wrapper function
        // returns nothing, so the listener receives the text null.
        String script = "(function() {" +
                "    var head  = document.getElementsByTagName(\"head\")[0];" +
                "    var link  = document.createElement(\"link\");" +
                "    link.rel  = \"stylesheet\";" +
                "    link.type = \"text/css\";" +
                "    link.href = \"" + escapeJs(cssFile) + "\";" +
                "    link.media = \"all\";" +
                "    head.appendChild(link);" +
                "}) ();";
        exec("javascript:" + script, listener);
    }

    public void setOnTextChangeListener(TextChangeListener listener)
    {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(DecorationStateListener listener)
    {
        mDecorationStateListener = listener;
    }

    public void setOnInitialLoadListener(LoadListener listener)
    {
        mLoadListener = listener;
    }

    public void clearFocusEditor(SelectListener listener)
    {
        exec("javascript:RE.blurFocus();", listener);
    }

    public void focusEditor(SelectListener listener)
    {
        // Gives the WebView itself focus first, so the page's focus call happens in a focused
        // view.
        requestFocus();
        exec("javascript:RE.focus();", listener);
    }

    public void isEditorFocused(SelectListener listener)
    {
        exec("javascript:RE.isEditorFocused();", listener);
    }

    public void clearHtml()
    {
        // Reloads the asset page and discards the current content; its onPageFinished sets isReady
        // again and fires the load listener.
        loadUrl(SETUP_HTML);
    }

    public void insertImage(String url, String alt, SelectListener listener)
    {
        // prepareInsert runs before the insertion script, and the same listener is handed to both,
        // so it receives the result of each.
        exec("javascript:RE.prepareInsert();", listener);
        exec("javascript:RE.insertImage('" + escapeJs(url) + "', '" + escapeJs(alt) + "');", listener);
    }

    public void insertImageLocalFromJava(String url, SelectListener listener)
    {
        exec("javascript:RE.insertImageLocalFromJava('" + escapeJs(url) + "');", listener);
    }

    public void insertImageServeFromJava(String url, SelectListener listener)
    {
        exec("javascript:RE.insertImageServeFromJava('" + escapeJs(url) + "');", listener);
    }

    public void insertLink(String href, String title, SelectListener listener)
    {
        // Same two-step pattern as insertImage: prepareInsert first, then the link, with both
        // results going to the listener.
        exec("javascript:RE.prepareInsert();", listener);
        exec("javascript:RE.insertLink('" + escapeJs(href) + "', '" + escapeJs(title) + "');", listener);
    }

    public void insertTodo(SelectListener listener)
    {
        exec("javascript:RE.prepareInsert();", listener);
        // The current time in milliseconds is the to-do's argument, so two to-dos get different
        // values unless they are inserted within the same millisecond.
        exec("javascript:RE.setTodo('" + System.currentTimeMillis() + "');", listener);
    }

    public void initDrawCanvas(boolean isRepresent, SelectListener listener)
    {
        // isRepresent is sent as a JavaScript boolean literal.
        exec("javascript:RE.initDrawCanvas(" + isRepresent + ");", listener);
    }

    public void insertCanvasHTML(SelectListener listener)
    {
        exec("javascript:RE.insertCanvasAtCaret();", listener);
    }

    public void undoCanvas(String canvasId, SelectListener listener)
    {
        exec("javascript:RE.undoCanvas('" + escapeJs(canvasId) + "');", listener);
    }

    public void redoCanvas(String canvasId, SelectListener listener)
    {
        exec("javascript:RE.redoCanvas('" + escapeJs(canvasId) + "');", listener);
    }

    public void clearArea(String canvasId, SelectListener listener)
    {
        exec("javascript:RE.clearArea('" + escapeJs(canvasId) + "');", listener);
    }

    public void setMyColor(String color, SelectListener listener)
    {
        exec("javascript:RE.setMyColor('" + escapeJs(color) + "');", listener);
    }

    public void setWidthLine(int lineWidth, SelectListener listener)
    {
        // The width goes into the script as an unquoted number.
        exec("javascript:RE.setLineWidth(" + lineWidth + ");", listener);
    }

    public void getDrawingData(String canvasId, SelectListener listener)
    {
        exec("javascript:RE.getDrawnPaths('" + escapeJs(canvasId) + "');", listener);
    }

    public void redrawCanvasFromData(String canvasId, String pathData, SelectListener listener)
    {
        // Both arguments are escaped separately, so path data containing quotes or line breaks
        // stays inside its own string literal.
        exec("javascript:RE.redrawCanvasFromData('" + escapeJs(canvasId) + "','" + escapeJs(pathData) + "');", listener);
    }

    public void setBold(SelectListener listener)
    {
        exec("javascript:RE.setBold();", listener);
    }

    public void getBold(SelectListener listener)
    {
        exec("javascript:RE.getBold();", listener);
    }

    public void setItalic(SelectListener listener)
    {
        exec("javascript:RE.setItalic();", listener);
    }

    public void getItalic(SelectListener listener)
    {
        exec("javascript:RE.getItalic();", listener);
    }

    public void setSubscript(SelectListener listener)
    {
        exec("javascript:RE.setSubscript();", listener);
    }

    public void setSuperscript(SelectListener listener)
    {
        exec("javascript:RE.setSuperscript();", listener);
    }

    public void setStrikeThrough(SelectListener listener)
    {
        exec("javascript:RE.setStrikeThrough();", listener);
    }

    public void setUnderline(SelectListener listener)
    {
        exec("javascript:RE.setUnderline();", listener);
    }

    public void getUnderline(SelectListener listener)
    {
        exec("javascript:RE.getUnderline();", listener);
    }

    public void setTextColor(int color, SelectListener listener)
    {
        exec("javascript:RE.prepareInsert();", listener);
        // The colour goes through convertHexColorString, so its alpha byte is not sent.
        exec("javascript:RE.setTextColor('" + convertHexColorString(color) + "');", listener);
    }

    public void setTextBackgroundColor(int color, SelectListener listener)
    {
        exec("javascript:RE.prepareInsert();", listener);
        exec("javascript:RE.setTextBackgroundColor('" + convertHexColorString(color) + "');", listener);
    }

    public void insertTable(int col, int row, SelectListener listener)
    {
        // Columns come first, then rows, both unquoted.
        exec("javascript:RE.insertTable(" + col + "," + row + ");", listener);
    }

    public void setFontSize(int fontSize, SelectListener listener)
    {
        // Accepts 1 to 7 inclusive; a value such as 0 or 8 is logged, and the call returns without
        // running a script or calling the listener.
        if (fontSize > 7 || fontSize < 1)
        {
            Log.e("RichEditor", "Font size should have a value between 1-7");
            return;
        }
        exec("javascript:RE.setFontSize('" + fontSize + "');", listener);
    }

    public void insertTextAtCaret(String text, SelectListener listener)
    {
        exec("javascript:RE.insertTextAtCaret('" + escapeJs(text) + "');", listener);
    }

    public void getHtml(SelectListener listener)
    {
        // The HTML comes back as evaluateJavascript's JSON text, so a string result arrives quoted
        // and escaped.
        exec("javascript:RE.getHtml();", listener);
    }

    public void getAllTag_v1(SelectListener listener)
    {
        exec("javascript:RE.getAllTag_v1();", listener);
    }

    public void getHtmlV2(SelectListener listener)
    {
        exec("javascript:RE.getHtmlV2();", listener);
    }

    public void getValueIBD(SelectListener listener)
    {
        exec("javascript:RE.getValueIBD();", listener);
    }

    public void getTableDimensions(@Nullable String canvasId, @Nullable SelectListener listener)
    {
        // A null id short-circuits: the listener, if any, is called at once with null and the page
        // is not touched.
        if (canvasId == null)
        {
            if (listener != null) listener.onSelect(null);
        }
        else
        {
            exec("javascript:RE.getTableDimensions('" + escapeJs(canvasId) + "');", listener);
        }
    }

    public void undo(SelectListener listener)
    {
        exec("javascript:RE.undo();", listener);
    }

    public void redo(SelectListener listener)
    {
        exec("javascript:RE.redo();", listener);
    }

    public void setBlockquote(SelectListener listener)
    {
        exec("javascript:RE.setBlockquote();", listener);
    }

    public void setBullets(SelectListener listener)
    {
        exec("javascript:RE.setBullets();", listener);
    }

    public void getBullets(SelectListener listener)
    {
        exec("javascript:RE.getBullets();", listener);
    }

    public void setNumbers(SelectListener listener)
    {
        exec("javascript:RE.setNumbers();", listener);
    }

    public void setAlignLeft(SelectListener listener)
    {
        exec("javascript:RE.setJustifyLeft();", listener);
    }

    public void getJustifyLeft(SelectListener listener)
    {
        exec("javascript:RE.getJustifyLeft();", listener);
    }

    public void setAlignCenter(SelectListener listener)
    {
        exec("javascript:RE.setJustifyCenter();", listener);
    }

    public void getJustifyCenter(SelectListener listener)
    {
        exec("javascript:RE.getJustifyCenter();", listener);
    }

    public void setAlignRight(SelectListener listener)
    {
        exec("javascript:RE.setJustifyRight();", listener);
    }

    public void getJustifyRight(SelectListener listener)
    {
        exec("javascript:RE.getJustifyRight();", listener);
    }

    public void setHeading1(SelectListener listener)
    {
        exec("javascript:RE.setHeading1();", listener);
    }

    public void getHeading1(SelectListener listener)
    {
        exec("javascript:RE.getHeading1();", listener);
    }

    public void setHeading2(SelectListener listener)
    {
        exec("javascript:RE.setHeading2();", listener);
    }

    public void getHeading2(SelectListener listener)
    {
        exec("javascript:RE.getHeading2();", listener);
    }

    public void setIndent(SelectListener listener)
    {
        exec("javascript:RE.setIndent();", listener);
    }

    public void setOutdent(SelectListener listener)
    {
        exec("javascript:RE.setOutdent();", listener);
    }

    public void setHeading(int heading, SelectListener listener)
    {
        // The heading level is passed as a quoted string, for example '3'.
        exec("javascript:RE.setHeading('" + heading + "');", listener);
    }

    public void removeFormat(SelectListener listener)
    {
        exec("javascript:RE.removeFormat();", listener);
    }

    // Exposed to the editor page as "JSInterface"
    public class JsCallbackBridge
    {
        /**
         * Routers created in init: this one has index 0 and the other has index 1.
         */
        public final CallbackRouter pointChangeRouter;
        public final CallbackRouter postCanvasRouter;

        public JsCallbackBridge(CallbackRouter pointChangeRouter, CallbackRouter postCanvasRouter)
        {
            this.pointChangeRouter = pointChangeRouter;
            this.postCanvasRouter = postCanvasRouter;
        }

        /**
         * Annotated methods can be called from page script as JSInterface methods; WebView invokes
         * them on a background thread, so the listeners reached from here do not run on the UI
         * thread.
         */
        @JavascriptInterface
        public void onPontChange(String text)
        {
            pointChangeRouter.onSelect(text);
        }

        @JavascriptInterface
        public void onPostCanvasCurrent(String text)
        {
            postCanvasRouter.onSelect(text);
        }
    }

    /**
     * Fired from callback after mContents changes; it carries no data.
     */
    public interface TextChangeListener
    {
        void onTextChanged();
    }

    /**
     * Fired on every finished page load, including loads of pages other than the editor page.
     */
    public interface LoadListener
    {
        void onInitialLoaded();
    }

    public interface DecorationStateListener
    {
        void onDecorationChanged();
    }

    public enum DecorationStyle
    {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE,
        H1, H2, H3, H4, H5, H6, ORDEREDLIST, UNORDEREDLIST, JUSTIFYCENTER,
        JUSTIFYFULL, JUSTUFYLEFT, JUSTIFYRIGHT;
    }

    public static class EmptyHolder {}
}
