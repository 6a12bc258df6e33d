/*
 * Builds a custom ad layout inside a touch-intercepting frame. Every entry is scaled from the
 * layout's design size to the frame's pixel size and is shown or hidden according to the current
 * playback and orientation state. A view is created on the first layout pass that shows its entry,
 * cached per entry and registered for viewability tracking; hidden entries are detached but kept.
 * The host session pushes new states through updateState, which refreshes state-aware views and
 * lays everything out again, while attach wires up touch handling and moves the playback overlay
 * into the frame.
 */
package app.layout;

import ad.impl.CallbackAdapter;
import ad.impl.ImageResource;

import app.ads2.LoadContext;
import logging.ErrorLogger;
import app.layout.data.AdLayout;
import app.layout.data.Animation;
import app.layout.data.Element;
import app.layout.data.ImageList;
import app.layout.data.LayoutEntry;
import app.layout.data.Requirement;
import app.layout.data.TextContent;
import app.layout.data.Visibility;
import app.layout.html.HtmlContent;
import app.media.LoadedResource;
import app.media.ResourceStore;
import app.signal.StateMapper;
import app.storage.CommonUtils;
import app.tracking.TrackedViews;
import app.ui.ContainerView;
import app.ui.LongClickBlocker;
import app.ui.NativeView;
import app.ui.PlaybackComponents;
import app.ui.TouchListener;
import app.ui.VideoView;
import app.ui.ViewUtils;
import app.viewability.ViewabilityTracker;

import com.five_corp.ad.internal.view.FallbackWebViewClient;
import com.five_corp.ad.internal.view.LegacyWebViewClient;
import com.five_corp.ad.internal.view.ModernWebViewClient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ResizableCustomLayout implements ClickHandler {
    public final LoadContext adContext;
    public final TouchInterceptLayout root;
    public final ErrorLogger errorReporter;
    /**
     * Cache of created views keyed by entry, so each entry's view is built once and reused
     * whenever it becomes visible again.
     */
    public final HashMap<LayoutEntry, View> viewsByElement;
    public final Context context;
    /**
     * Bound to the main looper, so frame animations posted to it run on the UI thread.
     */
    public final Handler handler;
    public final PlaybackComponents overlay;
    public final Logger logger;
    public final ViewabilityTracker viewabilityTracker;
    /**
     * Design-space layout. Entry coordinates are divided by its width and height to scale them to
     * the root.
     */
    public AdLayout layout;
    /**
     * Latest state pushed by the host, read by shouldShow on every layout pass and every hit test.
     */
    public ViewState state;
    public int lastWidth;
    public int lastHeight;

    public ResizableCustomLayout(ContainerView container, Context context, ErrorLogger errorReporter,
                                 PlaybackComponents overlay, Logger logger, LoadContext loadContext, String backgroundPath,
                                 ViewabilityTracker viewabilityTracker, AdLayout layout, AdContext host) {
        this.viewsByElement = new HashMap<LayoutEntry, View>();
        this.root = new TouchInterceptLayout(this, context);
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.errorReporter = errorReporter;
        this.overlay = overlay;
        this.logger = logger;
        this.adContext = loadContext;
        this.viewabilityTracker = viewabilityTracker;
        this.layout = layout;

        // Registered through a weak reference, so the session's listener list does not keep this
        // layout alive. The starting state is copied right after.
        host.session.listeners.add(new WeakReference(this));
        this.state = host.state;

        // The background frame is added at index 0, so it is stacked below root. It is made
        // neither clickable nor focusable.
        container.addView(this.root);
        // When the loader returns null, no background frame is added.
        BitmapDrawable backgroundImage = BackgroundLoader.load(backgroundPath, context.getResources(), errorReporter);
        if (backgroundImage != null) {
            FrameLayout backgroundFrame = new FrameLayout(context);
            backgroundFrame.setClickable(false);
            backgroundFrame.setFocusable(false);
            backgroundFrame.setBackground(backgroundImage);
            container.addView(backgroundFrame, 0);
        }
    }

    // Checks the playback requirement and both orientation conditions against the current state.
    public static boolean shouldShow(ViewState state, Visibility visibility) {
        // A missing visibility rule means the element is always shown.
        if (visibility == null) {
            return true;
        }
        Requirement requirement = visibility.requirement;
        boolean matchesRequirement = false;
        switch (StateMapper.toIndex(requirement.type)) {
            case 0:
                matchesRequirement = true;
                break;
            case 1:
                matchesRequirement = state.finished;
                break;
            case 2:
                matchesRequirement = !state.finished;
                break;
            case 3:
                // With both bounds, the window is half-open and excludes the finished state.
                // Example: min 5000 and max 10000 shows the element at position 7000, but not at
                // 10000 or once playback is finished.
                if (requirement.min != null && requirement.max != null) {
                    matchesRequirement = requirement.min.intValue() <= state.position
                            && state.position < requirement.max.intValue()
                            && !state.finished;
                    break;
                }
                // With only a lower bound, the element stays shown after playback ends. With no
                // bounds at all, the requirement fails.
                if (requirement.min != null) {
                    matchesRequirement = requirement.min.intValue() <= state.position || state.finished;
                }
                break;
            case 4:
                // Unlike the one-sided window above, this hides the element once playback is
                // finished, and a missing min never matches.
                matchesRequirement = requirement.min != null
                        && requirement.min.intValue() <= state.position
                        && !state.finished;
                break;
        }

        if (!matchesRequirement) {
            return false;
        }

        // Both orientation fields work the same way: index 0 accepts any state, 1 needs the flag
        // set, 2 needs it clear, and any other index rejects.
        boolean platformMatch = false;
        switch (StateMapper.toIndex(visibility.portrait)) {
            case 0:
                platformMatch = true;
                break;
            case 1:
                platformMatch = state.portrait;
                break;
            case 2:
                platformMatch = !state.portrait;
                break;
        }

        if (!platformMatch) {
            return false;
        }

        platformMatch = false;
        switch (StateMapper.toIndex(visibility.landscape)) {
            case 0:
                platformMatch = true;
                break;
            case 1:
                platformMatch = state.landscape;
                break;
            case 2:
                platformMatch = !state.landscape;
                break;
        }
        return platformMatch;
    }

    // Returns the visible element with the highest order under the given point, or null.
    public Element findElementAt(float x, float y) {
        ViewGroup target = this.root;
        // Ratios of the root's pixel size to the design size. With a 320-wide design on a
        // 640-pixel root, scaleX is 2, and an element at x 10 with width 100 covers pixels 20
        // through 220, both edges included.
        double scaleX = target.getWidth() / (double) this.layout.width;
        double scaleY = target.getHeight() / (double) this.layout.height;
        Element matchedElement = null;
        for (Element element : (ArrayList<Element>) this.layout.elements) {
            if (!shouldShow(this.state, element.visibility)) {
                continue;
            }
            int elementX = element.x;
            if (elementX * scaleX > x || x > (elementX + element.width) * scaleX) {
                continue;
            }
            int elementY = element.y;
            if (elementY * scaleY > y || y > (elementY + element.height) * scaleY) {
                continue;
            }
            // The comparison is strict, so among elements with equal order the first one in the
            // list wins.
            if (matchedElement == null || matchedElement.order < element.order) {
                matchedElement = element;
            }
        }
        return matchedElement;
    }

    @Override
    public void updateState(ViewState newState) {
        this.state = newState;
        // Only views already created that implement StateListener receive the new state; the
        // relayout below then applies it to visibility.
        for (Map.Entry<LayoutEntry, View> entry : this.viewsByElement.entrySet()) {
            if (entry.getValue() instanceof StateListener) {
                ((StateListener) entry.getValue()).updateState(this.state);
            }
        }

        ViewGroup target = this.root;
        // The relayout uses the root's current size, so it does nothing before the root has been
        // measured, because layoutElements returns on a zero width or height.
        layoutElements(target.getWidth(), target.getHeight());
    }

    /**
     * Places every entry for a root of the given pixel size: it creates missing views, detaches
     * hidden ones, and keeps the root's children stacked in entry order.
     */
    public void layoutElements(int width, int height) {
        Typeface boldTypeface;

        View view;
        // A zero size means the root has not been measured yet, and scaling against it would
        // produce empty views.
        if (width == 0 || height == 0) {
            return;
        }
        AdLayout adLayout = this.layout;
        // Sorting by order makes the loop visit entries from bottom to top, and index tracks the
        // child position each placed view should hold in root.
        Collections.sort(adLayout.entries, new ElementOrderComparator());
        int index = 0;
        boolean needsReorder = false;

        ImageView imageView;

        for (LayoutEntry entry : (ArrayList<LayoutEntry>) adLayout.entries) {
            view = this.viewsByElement.get(entry);
            // Hidden entries are only detached; their cached view is reused when the entry becomes
            // visible again.
            if (!shouldShow(this.state, entry.visibility)) {
                ViewUtils.detach(view);
                continue;
            }

            if (view == null) {
                switch (StateMapper.toIndex(entry.content.kind)) {
                    case 0:
                        TextContent textContent = entry.content.text;
                        if (textContent != null) {
                            // Literal <br> tags in the label become line breaks.
                            String textLabel = textContent.label.replace("<br>", "\n");
                            int gravity;
                            switch (StateMapper.toIndex(textContent.gravity)) {
                                case 0:
                                    gravity = Gravity.CENTER;
                                    break;
                                case 1:
                                    gravity = Gravity.START;
                                    break;
                                case 2:
                                    gravity = Gravity.END;
                                    break;
                                default:
                                    // Any gravity outside the three handled indexes throws this
                                    // exception, which propagates out of layoutElements and ends
                                    // the pass.
                                    throw new RuntimeException("Unsupported gravity "
                                            .concat(textContent.gravity != 1 ? (textContent.gravity != 2 ? (textContent.gravity != 3 ? "null" : "END") : "START") : "CENTER"));
                            }

                            String foregroundColorHex = textContent.textColor;
                            String backgroundColorHex = textContent.backgroundColor;
                            boolean hasBorder = textContent.hasBorder;
                            boolean bold = textContent.bold;
                            // With no explicit padding, the background gets rounded 5-pixel
                            // corners. With explicit padding it stays square, and the padding is
                            // applied later at its scaled size.
                            boolean autoPadding = textContent.padding == null;

                            TextView textView = new TextView(context);
                            textView.setText(textLabel);
                            textView.setTextColor(ViewUtils.parseColor(foregroundColorHex));
                            if (bold) {
                                boldTypeface = Typeface.DEFAULT_BOLD;
                                textView.setTypeface(boldTypeface);
                            }

                            GradientDrawable textBackground = new GradientDrawable();
                            textBackground.setColor(ViewUtils.parseColor(backgroundColorHex));

                            if (autoPadding) {
                                textBackground.setCornerRadius(5.0f);
                            }

                            if (hasBorder) {
                                // The border is 1 pixel wide and uses the text colour.
                                textBackground.setStroke(1, ViewUtils.parseColor(foregroundColorHex));
                            }

                            textView.setBackground(textBackground);
                            textView.setGravity(gravity);
                            view = textView;
                        } else {
                            view = null;
                        }
                        break;
                    case 1: {
                        ImageResource imageResource = entry.content.image;
                        if (imageResource != null) {
                            imageView = adContext.tracker.createImageView(context, imageResource);
                            view = imageView;
                            // FIT_XY stretches the image to the entry's box without keeping its
                            // aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            view = null;
                        }
                        break;
                    }
                    case 2:
                        // The shared overlay is used only after attach has put it into root;
                        // otherwise this entry gets no view on this pass.
                        view = overlay.getParent() == root ? overlay : null;
                        break;
                    case 3:
                        HtmlContent htmlContent = entry.content.html;
                        if (htmlContent != null) {
                            WebView webView = new WebView(context);
                            ResourceStore resourceStore = adContext.state;
                            ErrorLogger errorLogger = errorReporter;

                            StringBuilder webViewContent = new StringBuilder();
                            webViewContent.append("<html><head><meta charset='utf-8' />");
                            // The viewport width comes from the content, so with wide-viewport and
                            // overview mode set below, the page scales to the entry's box.
                            webViewContent.append(String.format("<meta name='viewport' content='width=%dpx' />", htmlContent.width));
                            webViewContent.append("</head><body style='margin:0;padding:0'>");

                            // The three link placeholders are replaced with fixed URLs.
                            String resolvedMarkup = htmlContent.body
                                    .replace("{{install-url}}", "https://macro.adserver.example/click")
                                    .replace("{{back-url}}", "https://macro.adserver.example/closeDeprecated")
                                    .replace("{{replay-url}}", "https://macro.adserver.example/replay");

                            if (htmlContent.resources != null) {
                                for (ImageResource imageResource : (List<ImageResource>) htmlContent.resources) {
                                    LoadedResource loadedResource = (LoadedResource) resourceStore.entries.get(imageResource);
                                    if (loadedResource == null || !loadedResource.isLoaded()) {
                                        continue;
                                    }

                                    String localPath = loadedResource.getPath();
                                    String placeholder = CommonUtils.appendTwoStrings(new StringBuilder("{{resource:"), imageResource.permanentUrl, "}}");
                                    String fileUrl = "file://" + localPath;
                                    resolvedMarkup = resolvedMarkup.replace(placeholder, fileUrl);
                                }
                            }

                            String html = CommonUtils.appendTwoStrings(webViewContent, resolvedMarkup, "</body></html>");

                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setSupportZoom(false);

                            webView.setBackgroundColor(Color.WHITE);
                            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                            // Kept hidden while it is being configured, and shown again after the
                            // load call below.
                            webView.setVisibility(View.GONE);
                            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            webView.setOnLongClickListener(new LongClickBlocker());

                            // The WebViewClient class depends on the API level: one for O and
                            // later, one for N up to O, and one for older releases. Each is given
                            // this layout and the error logger.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                webView.setWebViewClient(new ModernWebViewClient(this, errorLogger));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                webView.setWebViewClient(new LegacyWebViewClient(this, errorLogger));
                            } else {
                                webView.setWebViewClient(new FallbackWebViewClient(this, errorLogger));
                            }

                            // Loaded with an empty base URL, with the content passed as UTF-8
                            // HTML.
                            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                            webView.setVerticalScrollBarEnabled(false);
                            webView.setHorizontalScrollBarEnabled(false);
                            webView.setBackgroundColor(Color.TRANSPARENT);

                            webView.setVisibility(View.VISIBLE);
                            view = webView;
                        } else {
                            view = null;
                        }
                        break;
                    case 4:
                        Animation animation = entry.content.frames;
                        if (animation != null) {
                            // An animation with no images gets no view. Otherwise the first frame
                            // is shown at once by running the animator directly, and the animator
                            // schedules the rest itself.
                            if (animation.images.size() != 0) {
                                FrameLayout frameLayout = new FrameLayout(context);
                                view = frameLayout;
                                new FrameAnimator(this, animation, frameLayout).run();
                            } else {
                                view = null;
                            }
                        } else {
                            view = null;
                        }
                        break;
                    case 5:
                        if (entry.content.nativeContent != null) {
                            view = new NativeView(context, adContext.tracker, entry.content.nativeContent);
                        } else {
                            view = null;
                        }
                        break;
                    case 6:
                        if (entry.content.videoContent != null) {
                            view = new VideoView(context, entry.content.videoContent, adContext.payload.videoFormat, errorReporter);
                        } else {
                            view = null;
                        }
                        break;
                    case 7:
                        ImageList imageList = entry.content.imageList;
                        if (imageList != null) {
                            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                            view = horizontalScrollView;
                            String backgroundColorHex = imageList.backgroundColor;
                            if (backgroundColorHex != null) {
                                view.setBackgroundColor(ViewUtils.parseColor(backgroundColorHex));
                            }

                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                            // -2 is WRAP_CONTENT, so the row grows with its images and the scroll
                            // view scrolls horizontally.
                            horizontalScrollView.addView(linearLayout, new ViewGroup.LayoutParams(-2, -1));
                            boolean isFirstImage = true;
                            for (ImageResource imageResource : (List<ImageResource>) imageList.images) {
                                imageView = adContext.tracker.createImageView(context, imageResource);
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imageView.setAdjustViewBounds(true);

                                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(-2, -1);
                                if (isFirstImage) {
                                    isFirstImage = false;
                                } else {
                                    // A 16-pixel gap precedes every image except the first.
                                    imageLayoutParams.leftMargin = 16;
                                }
                                linearLayout.addView(imageView, imageLayoutParams);
                            }
                        } else {
                            view = null;
                        }
                        break;
                    case 8:
                        // Uses the payload's image rather than the entry's content.
                        ImageResource imageResource = adContext.payload.image;
                        if (imageResource != null) {
                            imageView = this.adContext.tracker.createImageView(context, imageResource);
                            view = imageView;
                        } else {
                            view = null;
                        }
                        break;
                    default:
                        view = null;
                        break;
                }

                // Views whose raw kind is 3 are not cached, so they go through the creation switch
                // again on every pass. Example: with tracker mode 2, a view on layer 0 is cached
                // but not tracked. On any other layer, or in any other mode, it is tracked unless
                // it is already present.
                if (view != null && entry.content.kind != 3) {
                    this.viewsByElement.put(entry, view);
                    ViewabilityTracker tracker = this.viewabilityTracker;
                    int elementLayer = entry.layer;

                    // The tracked set is built under the tracker's lock, so the duplicate check
                    // and the add happen together.
                    synchronized (tracker.lock) {
                        TrackedViews trackedViews = tracker.views;
                        HashSet trackedViewSet = new HashSet();
                        trackedViews.collectInto(trackedViewSet);

                        if (!trackedViewSet.contains(view) && (tracker.mode != 2 || elementLayer != 0)) {
                            tracker.views.references.add(new WeakReference(view));
                        }
                    }
                }
            }

            if (view != null) {
                // Design units scale with integer division. Example: an entry 100 wide at x 40 in
                // a 320 design, on a 640-pixel root, gets a width of 200 and a leftMargin of 80.
                int scaledWidth = (entry.width * width) / adLayout.width;
                // Entries with raw kind 1 are handled as text views. One without text content is
                // skipped on this pass: it is left unplaced and not counted in index.
                if (entry.content.kind == 1) {
                    TextView textView = (TextView) view;
                    TextContent textContent = entry.content.text;
                    if (textContent == null) {
                        continue;
                    }

                    // Padding and text size scale by width only. Example: padding 8 in a 320
                    // design on a 640 root gives 16 pixels on each side.
                    Float scaledPadding = null;
                    if (textContent.padding != null) {
                        scaledPadding = (float) textContent.padding.intValue() * width / adLayout.width;
                    }
                    if (scaledPadding != null) {
                        textView.setPadding(scaledPadding.intValue(), 0, scaledPadding.intValue(), 0);
                        int gravity;
                        switch (StateMapper.toIndex(textContent.gravity)) {
                            case 0:
                            default:
                                gravity = Gravity.CENTER;
                                break;
                            case 1:
                                gravity = Gravity.START;
                                break;
                            case 2:
                                gravity = Gravity.END;
                                break;
                        }
                        // 16 is Gravity.CENTER_VERTICAL, combined with the horizontal gravity. The
                        // width then becomes -2, WRAP_CONTENT, so padded text sizes itself to its
                        // label.
                        textView.setGravity(gravity | 16);
                        scaledWidth = -2;
                    }

                    Float scaledTextSize = null;
                    if (textContent.textSize != null) {
                        scaledTextSize = (float) textContent.textSize.intValue() * width / adLayout.width;
                    }
                    if (scaledTextSize != null) {
                        // Set in pixels, so the size follows the root's scale rather than the
                        // user's font scaling.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
                    }
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        scaledWidth,
                        (entry.height * height) / adLayout.height);
                layoutParams.leftMargin = (entry.x * width) / adLayout.width;
                layoutParams.topMargin = (entry.y * height) / adLayout.height;

                // Views already in root, and raw kind 3 views, get new parameters only when one of
                // the four values changed, which avoids a needless relayout request.
                if (entry.content.kind == 3 || view.getParent() == this.root) {
                    FrameLayout.LayoutParams currentParams = (FrameLayout.LayoutParams) view.getLayoutParams();

                    if (layoutParams.width != currentParams.width
                            || layoutParams.height != currentParams.height
                            || layoutParams.leftMargin != currentParams.leftMargin
                            || layoutParams.topMargin != currentParams.topMargin) {
                        view.setLayoutParams(layoutParams);
                    }

                    // Once one view is out of place, every following view is moved to the front in order.
                    if (!needsReorder && this.root.indexOfChild(view) != index) {
                        needsReorder = true;
                    }
                    if (needsReorder) {
                        this.root.bringChildToFront(view);
                    }
                } else {
                    // New or detached views are added with their scaled parameters, landing on top
                    // of the children placed so far.
                    this.root.addView(view, layoutParams);
                }

                // Counts only placed views, so it matches the child position each one should hold.
                index++;
            }
        }
    }

    /**
     * Makes root receive touches and moves the playback overlay into it. layoutElements uses the
     * overlay only once root is its parent, so this must run before the overlay can appear.
     */
    public void attach() {
        ViewGroup root = this.root;
        ViewParent parent = root.getParent();
        root.setClickable(true);

        // Touches on root go through a TouchListener, which reports to this layout through a
        // CallbackAdapter built with code 5.
        CallbackAdapter clickAdapter = new CallbackAdapter(this, 5);
        TouchListener touchListener = new TouchListener(this.context, clickAdapter, this.errorReporter);
        root.setOnTouchListener(touchListener);
        root.setBackgroundColor(Color.TRANSPARENT);

        View videoRoot = this.overlay;
        if (videoRoot.getParent() != root) {
            ViewUtils.detach(videoRoot);
            root.addView(videoRoot);
            // Laid out again immediately so the overlay gets its entry's position and stacking; if
            // root is not yet measured, this does nothing.
            layoutElements(root.getWidth(), root.getHeight());
        }
    }
}
