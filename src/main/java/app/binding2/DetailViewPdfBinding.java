package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class DetailViewPdfBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView btnBack;

    public final ImageView btnFZPlus;

    public final CardView btnNext;

    public final CardView btnPrev;

    public final CardView btnRest;

    public final ImageView btnSound;

    public final ImageView btnSpeech;

    public final AdContainerBinding detailAds;

    public final RelativeLayout layoutMain;

    public final PDFView pdfView;

    public final TextView tvRest;

    public final TextView tvTitle;
    /** Views other code reads under these names. */
    public final TextView textPage;
    /** The loading view hidden once the document is ready. */
    public final android.view.View loadingView;

    public DetailViewPdfBinding(RelativeLayout root,
            ImageView btnBack,
            ImageView btnFZPlus,
            CardView btnNext,
            CardView btnPrev,
            CardView btnRest,
            ImageView btnSound,
            ImageView btnSpeech,
            AdContainerBinding detailAds,
            RelativeLayout layoutMain,
            PDFView pdfView,
            TextView tvRest,
            TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnFZPlus = btnFZPlus;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.btnRest = btnRest;
        this.btnSound = btnSound;
        this.btnSpeech = btnSpeech;
        this.detailAds = detailAds;
        this.layoutMain = layoutMain;
        this.pdfView = pdfView;
        this.tvRest = tvRest;
        this.tvTitle = tvTitle;
        this.textPage = tvRest;
        this.loadingView = root.findViewById(com.belmevex.mytest.R.id.loading_view);
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
