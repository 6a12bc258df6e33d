/*
 * Scans a paper answer sheet and submits it. onCreate binds the layout, reads LEVEL and SKILL from
 * the launching intent, registers scannerLauncher and then calls startScan at once. startScan asks
 * the ML Kit document scanner for a start intent. DocumentScanCallback then launches that intent
 * through scannerLauncher, receives the scan result and uploads the image. The launcher must be
 * registered before startScan runs, because the success callback launches through it. The back
 * image closes the screen, and the result card starts a new scan.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import androidx.activity.result.contract.ActivityResultContracts;
import app.binding2.CardBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;
import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;

import java.util.Arrays;

/**
 * Màn hình quét phiếu trả lời và gửi ảnh lên máy chủ.
 */
@AndroidEntryPoint
public class AnswerSheetActivity extends InjectingActivity {
    public static final int ZERO = 0;
    public CardBinding binding;
    /**
     * Registered once in onCreate. DocumentScanCallback launches the scanner through it, and
     * unregisters it when the scan returns RESULT_CANCELED (0).
     */
    public ActivityResultLauncher scannerLauncher;
    /**
     * level and skill default to 0 when the extras are absent. They are sent with the uploaded
     * image.
     */
    public int level;
    public int skill;

    public AnswerSheetActivity() {
        injected = false;
        addOnContextAvailableListener(new AnswerSheetContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();
        // The layout is inflated without a parent, and each required view is looked up in turn.
        // missingId always holds the view being checked, so the exception at the end names the
        // first one that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_answer_sheet, null, false);
        int missingId = R.id.action_text;
        CardView cardView = (CardView) ViewFinder.find(R.id.action_text, view);
        if (cardView != null) {
            missingId = R.id.primary_image;
            ImageView imageView = (ImageView) ViewFinder.find(R.id.primary_image, view);
            if (imageView != null) {
                RelativeLayout root = (RelativeLayout) view;
                TextView textView = (TextView) ViewFinder.find(R.id.prepare_test_evaluate_view_7, view);
                if (textView != null) {
                    binding = new CardBinding(root, cardView, imageView, textView);
                    setContentView(root);

                    if (getIntent() != null) {
                        level = getIntent().getIntExtra("LEVEL", ZERO);
                        skill = getIntent().getIntExtra("SKILL", ZERO);
                    }

                    // The null check keeps registration to one per instance.
                    // registerForActivityResult must be called before the activity is started, and
                    // onCreate satisfies that.
                    if (scannerLauncher == null) {
                        scannerLauncher = registerForActivityResult(
                            new ActivityResultContracts.StartIntentSenderForResult(),
                            new DocumentScanCallback(this)
                        );
                        // The scan begins as soon as the screen opens, without a tap.
                        startScan();
                    }

                    // Mode 0 closes the screen. Mode 1, like any non-zero mode, starts a new scan
                    // and hides the result card.
                    binding.imageView.setOnClickListener(new AnswerSheetClickListener(this, ZERO));
                    binding.cardView.setOnClickListener(new AnswerSheetClickListener(this, 1));

                    // When the status bar height is known, the back image gets a left margin of 16
                    // scaled by DialogHelper.scaleDimension. Its top margin is the status bar
                    // height, which moves it below the bar.
                    if (appHelper.getStatusBarHeight() > 0) {
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
                        param.setMargins(
                            (int) DialogHelper.scaleDimension(16.0F, this),
                            appHelper.getStatusBarHeight(),
                            ZERO,
                            ZERO
                        );
                    }
                    return;
                }
                missingId = R.id.prepare_test_evaluate_view_7;
            }
        }
        // Reached only when a view is missing. For example, if the card exists but the image does
        // not, missingId is still primary_image.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the scanner options and requests a start intent. Each listener is a separate
     * DocumentScanCallback: success launches the returned intent sender through scannerLauncher,
     * failure shows a toast and closes, and cancel closes.
     */
    public final void startScan() {
        // Tùy chọn quét: giới hạn 1 trang, định dạng kết quả 101
        GmsDocumentScannerOptions.Builder builder = new GmsDocumentScannerOptions.Builder();
        Preconditions.checkArgument(true, "pageLimit should be be greater than or equal to 1");
        builder.a = 1;
        int[] moreFormats = new int[0];
        Preconditions.checkArgument(true, "moreFormats cannot be null");
        builder.b = Arrays.copyOf(moreFormats, 1);
        builder.b[0] = 101;
        builder.c = true;
        builder.d = true;
        builder.e = true;
        builder.f = true;
        GmsDocumentScannerOptions options = new GmsDocumentScannerOptions(builder);

        new com.google.mlkit.vision.documentscanner.internal.b_2(options).getStartScanIntent(this)
            .addOnSuccessListener(new DocumentScanCallback(this))
            .addOnFailureListener(new DocumentScanCallback(this))
            .addOnCanceledListener(new DocumentScanCallback(this));
    }
}
