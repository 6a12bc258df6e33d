package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The screen passes its root layout twice, as the root and as rootLayout.
 */
public final class QrScannerBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView imageBack;

    public final ImageView imageAction;

    public final CardView cardView;

    public final EditText editExamId;

    public final AdContainerBinding adContainer;

    public final LinearLayout contentLayout;

    public final PreviewView previewView;

    public final RelativeLayout rootLayout;
    /** Views other code reads under these names. */
    public final CardView loadingView;

    public QrScannerBinding(RelativeLayout root,
            ImageView imageBack,
            ImageView imageAction,
            CardView cardView,
            EditText editExamId,
            AdContainerBinding adContainer,
            LinearLayout contentLayout,
            PreviewView previewView,
            RelativeLayout rootLayout) {
        this.root = root;
        this.imageBack = imageBack;
        this.imageAction = imageAction;
        this.cardView = cardView;
        this.editExamId = editExamId;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.loadingView = cardView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
