package app.binding2;

import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * tvPracticeType is the tv_already label and tvMessage the tv_introduction text.
 */
public final class RouteIntroBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final CardView btnStart;

    public final ProgressBar loading;

    public final RadioButton rbVocab;

    public final RadioButton rbVocabGrammar;

    public final TextView tvPracticeType;

    public final TextView tvMessage;

    public RouteIntroBinding(RelativeLayout root,
            CardView btnStart,
            ProgressBar loading,
            RadioButton rbVocab,
            RadioButton rbVocabGrammar,
            TextView tvPracticeType,
            TextView tvMessage) {
        this.root = root;
        this.btnStart = btnStart;
        this.loading = loading;
        this.rbVocab = rbVocab;
        this.rbVocabGrammar = rbVocabGrammar;
        this.tvPracticeType = tvPracticeType;
        this.tvMessage = tvMessage;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
