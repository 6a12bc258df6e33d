/*
 * Receives JavaScript calls from a WebView page and forwards each one to the listener set for it;
 * a call whose listener is null does nothing. The four-argument constructor sets the text-click,
 * text-change, image and double-click listeners. The answer and audio listeners and the fragment
 * holder are public fields that must be assigned afterwards, or their calls stay inert. Text
 * clicks and text changes pass their five strings through unchanged. The string-and-flag call
 * strips markup from the text, then either speaks it or copies it to the clipboard.
 */
package app.callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.view.fragment.ExamSelectHandler;
import com.belmevex.mytest.mvvm.view.fragment.GrammarTheoryFragment;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;

public class WebViewJsBridge {
    public TextClickListener clickTextListener;
    public TextClickListener textChangeListener;
    public SelectListener imageClickListener;
    public SelectListener audioListener;
    public SelectListener answerListener;
    public Command doubleClickListener;
    /**
     * This holder's fragment field provides the speaker, context, activity and string resources
     * used by onStringBoolCallback; while it is null, that call does nothing.
     */
    public ExamSelectHandler fragment;

    public WebViewJsBridge(TextClickListener clickTextListener, TextClickListener textChangeListener, SelectListener imageClickListener, Command doubleClickListener) {
        this.clickTextListener = clickTextListener;
        this.textChangeListener = textChangeListener;
        this.imageClickListener = imageClickListener;
        this.doubleClickListener = doubleClickListener;
    }

    @JavascriptInterface
    public void onClickText(String id, String type, String startOffsetStr, String endOffsetStr, String value) {
        if (clickTextListener != null) {
            clickTextListener.onTextClick(id, type, startOffsetStr, endOffsetStr, value);
        }
    }

    /**
     * This call reuses onTextClick, but on a separate field, so one TextClickListener
     * implementation can serve both events, and the events are told apart only by which field
     * holds it.
     */
    @JavascriptInterface
    public void onTextChange(String id, String type, String startOffsetStr, String endOffsetStr, String text) {
        if (textChangeListener != null) {
            textChangeListener.onTextClick(id, type, startOffsetStr, endOffsetStr, text);
        }
    }

    @JavascriptInterface
    public void onDoubleClick() {
        if (doubleClickListener != null) {
            doubleClickListener.execute();
        }
    }

    @JavascriptInterface
    public void onAnswerChoose(String id) {
        if (answerListener != null) {
            answerListener.onSelect(id);
        }
    }

    @JavascriptInterface
    public void onImageClick(String url) {
        if (imageClickListener != null) {
            imageClickListener.onSelect(url);
        }
    }

    @JavascriptInterface
    public void onIconAudioClicked(String value) {
        if (audioListener != null) {
            audioListener.onSelect(value);
        }
    }

    /**
     * When speak is true, the cleaned text goes to the fragment's speaker; when it is false, the
     * text goes to the clipboard. A null text does nothing in either case.
     */
    @JavascriptInterface
    public void onStringBoolCallback(String text, boolean speak) {
        if (fragment != null) {
            // fragment.fragment must be a GrammarTheoryFragment, or this cast throws
            // ClassCastException.
            GrammarTheoryFragment grammarTheoryFragment = (GrammarTheoryFragment) fragment.fragment;
            if (text != null) {
                // The rt step must run before the general tag strip, or the ruby reading would
                // survive as plain text. For example, "<b>ab<rt>xy</rt></b> (c)" becomes
                // "<b>ab</b> (c)", then "ab (c)", then "ab c". The lazy .*? removes each rt
                // element on its own, but it does not match across line breaks.
                String cleanedText = text
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<[^>]*>", "")
                        .replaceAll("\\(", "")
                        .replaceAll("\\)", "");
                if (speak) {
                    // With no speaker on the fragment, the text is neither spoken nor copied.
                    if (grammarTheoryFragment.textSpeaker != null) {
                        grammarTheoryFragment.textSpeaker.speak(grammarTheoryFragment.getContext(), cleanedText);
                    }
                } else {
                    // Text that is empty after cleaning is not copied. The clipboard service is
                    // looked up through the activity, so a detached fragment skips the copy.
                    if (!cleanedText.isEmpty() && grammarTheoryFragment.getActivity() != null) {
                        ClipboardManager clipboard = (ClipboardManager) grammarTheoryFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied text", cleanedText);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                            // The confirmation toast appears only after the clip has actually been
                            // set.
                            Toast.makeText(grammarTheoryFragment.getContext(), grammarTheoryFragment.getString(R.string.copied_2), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves every field null, so each JavaScript call is a no-op until the matching field is
     * assigned.
     */
    public WebViewJsBridge() {}
}
