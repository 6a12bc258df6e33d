package binding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

/**
 * Binding of the grammar theory fragment, built by GrammarTheoryFragment from the views it looks up,
 * in the order it passes them.
 */
public final class FragmentGrammarTheoryBinding implements z1.b_2 {

    public final NestedScrollView root;
    public final ProgressBar progressBar;
    public final FuriganaTextView title;
    public final TextView mean;
    public final TextView note;
    public final WebView webView;
    public final NestedScrollView rootView;
    /** Views other code reads under these names. */
    public final ProgressBar loadingView;

    public FragmentGrammarTheoryBinding(NestedScrollView root, ProgressBar progressBar, FuriganaTextView title, TextView mean, TextView note, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.title = title;
        this.mean = mean;
        this.note = note;
        this.webView = webView;
        this.rootView = root;
        this.loadingView = progressBar;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
