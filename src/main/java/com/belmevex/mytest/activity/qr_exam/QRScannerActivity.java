/*
 * Runs the exam lookup screen. onCreate binds the layout, installs listeners for layout changes
 * and for the exam-id field's editor action, and either starts the camera preview or asks for
 * camera permission; onRequestPermissionsResult starts the camera once permission is granted. A
 * "URL_EXAM" extra is parsed by extractExamId and sent straight to requestExam. requestExam logs
 * an analytics event, refuses to start while requestInFlight is set, requires a stored user field,
 * and passes the parameters to the repository with two QrScannerCallbacks instances.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding2.AdContainerBinding;
import app.binding2.QrScannerBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.Executor;

import dagger.hilt.android.AndroidEntryPoint;
import lambdas.ContextLambda;
import views.ViewFinder;

@AndroidEntryPoint
public class QRScannerActivity extends QrScannerBaseActivity implements BannerHeightListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * requestExam dereferences it, so it must be set before an exam is requested.
     */
    public SwaggerRepository repository;

    public QrScannerBinding binding;
    /**
     * Set to true just before the repository call; while it is true, requestExam returns right
     * after logging its event.
     */
    public boolean requestInFlight = false; // flag để ngăn/ signal busy (không cancel request thật)
    public boolean scanned = false;
    public int retryCount = 0;

    // --------------------------------------------------------------------------------
    // HÀM HELPER: Tách lấy Exam ID
    // --------------------------------------------------------------------------------
    public static String extractExamId(String url) {
        // Takes the text after "examId=" up to the next '&' or the end of the string. Example:
        // "a=1&examId=42&b=2" gives "42", "examId=7" gives "7", "examId=&x" gives an empty string,
        // and text without the key gives null. The key is matched anywhere, so "subexamId=5" also
        // yields "5".
        final String key = "examId=";
        int keyIndex = url.indexOf(key);
        if (keyIndex == -1) return null;
        int startIndex = keyIndex + key.length();
        int endIndex = url.indexOf('&', startIndex);
        if (endIndex == -1) {
            return url.substring(startIndex);
        }
        return url.substring(startIndex, endIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // Clearing translucency and drawing the bar background lets the transparent status bar
            // colour apply.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        View rootView = getLayoutInflater().inflate(R.layout.activity_qrscanner, null, false);
        this.binding = bindViews(rootView);
        setContentView(rootView);

        Intent intent = getIntent();

        if (binding != null) {
            // Đặt lề trên bằng chiều cao thanh trạng thái
            if (appHelper.getStatusBarHeight() > 0) {
                // The fullscreen layout flags let content draw under the status bar, so the back
                // image is moved down by the bar's height.
                RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) binding.imageBack.getLayoutParams();
                paramsIcon.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
            }
            binding.contentLayout.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FFFFFF", new float[]{20,20,20,20,0,0,0,0}));
            binding.editExamId.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FFFFFF", new float[]{20,20,20,20,20,20,20,20}));

            // Xử lý bàn phím
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

            // handler nhập ID bằng tay
            binding.editExamId.setOnEditorActionListener(new ExamIdSearchListener(this));

            // --- CAMERA ---
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // 1999 is the request code that onRequestPermissionsResult matches; the camera
                // does not start until the user answers.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA},
                        1999
                );
            } else {
                startCamera();
            }
        }

        if (binding != null) {
            // Values 0 and 1 pick which action QrScannerClickListener runs for the back image and
            // for the action image.
            binding.imageBack.setOnClickListener(new QrScannerClickListener(this, 0));
            binding.imageAction.setOnClickListener(new QrScannerClickListener(this, 1));
        }

        // Logic nhận QR
        if (intent != null) {
            // A deep link carries the scanned text under URL_EXAM, and only a numeric examId leads
            // to a request.
            String qrCodeContent = intent.getStringExtra("URL_EXAM");
            if (qrCodeContent != null) {
                String examId = extractExamId(qrCodeContent);
                try {
                    // A missing key maps to "", so parseInt throws; that and any non-numeric id
                    // are swallowed and no request is made. Example: "examId=12&lang=en" requests
                    // exam 12 with the deeplink event name.
                    int id = Integer.parseInt(examId == null ? "" : examId);
                    requestExam(id, "search_question_exam_click_deeplink");
                } catch (NumberFormatException e) { }
            }
        }

        // load the banner ads
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        binding.adContainer.bannerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.bannerLayout);
    }

    // Ánh xạ các view của layout, báo lỗi nếu thiếu view bắt buộc
    private QrScannerBinding bindViews(View rootView) {
        // missingId tracks the lookup in progress, so the exception names the first absent view in
        // the order below.
        int missingId = R.id.btn_back;
        ImageView imageBack = (ImageView) ViewFinder.findChildViewById(R.id.btn_back, rootView);
        if (imageBack != null) {
            missingId = R.id.image_action;
            ImageView imageAction = (ImageView) ViewFinder.findChildViewById(R.id.image_action, rootView);
            if (imageAction != null) {
                missingId = R.id.card_loading;
                CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.card_loading, rootView);
                if (cardView != null) {
                    missingId = R.id.edit_exam_id;
                    EditText editExamId = (EditText) ViewFinder.findChildViewById(R.id.edit_exam_id, rootView);
                    if (editExamId != null) {
                        missingId = R.id.main_screen_binding_view;
                        View adView = ViewFinder.findChildViewById(R.id.main_screen_binding_view, rootView);
                        if (adView != null) {
                            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
                            missingId = R.id.content_layout_2;
                            LinearLayout contentLayout =
                                    (LinearLayout) ViewFinder.findChildViewById(R.id.content_layout_2, rootView);
                            if (contentLayout != null) {
                                missingId = R.id.qr_scanner_view;
                                PreviewView previewView =
                                        (PreviewView) ViewFinder.findChildViewById(R.id.qr_scanner_view, rootView);
                                if (previewView != null) {
                                    missingId = R.id.over_view_result_test_evaluate_view;
                                    // Checked for presence only; neither this view nor tv_title is
                                    // stored in the binding.
                                    if ((RelativeLayout) ViewFinder.findChildViewById(R.id.over_view_result_test_evaluate_view, rootView) != null) {
                                        missingId = R.id.tv_title;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView) != null) {
                                            // The root view fills two positions of the binding
                                            // constructor.
                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                            return new QrScannerBinding(rootLayout, imageBack, imageAction, cardView,
                                                    editExamId, adContainer, contentLayout, previewView, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of missingId.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Logged on every resume, so coming back from another screen logs the event again.
        bundle.putString("level", appHelper.getLevel() + "");
        logFirebaseEvent(bundle, "home_scr_search_exam");
    }

    @Override
    public final void setBannerHeight(int height) {
        // Moves the content layout's bottom edge up by the banner height, and 0 restores it. The
        // margin is applied only when the layout has RelativeLayout parameters.
        View containerLayout = binding.contentLayout;
        if (containerLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent callbackData) {
        // Hides the banner after the base handling and clears the bottom margin.
        super.onAdsmobEvent(callbackData);
        binding.adContainer.bannerLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1999) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // --------------------------------------------------------------------------------
    // HÀM GỌI API
    // --------------------------------------------------------------------------------
    public final void requestExam(int examId, String eventName) {
        // The event is logged before the busy and token checks, so it is recorded even when no
        // request is sent.
        Bundle paramsEvent = new Bundle();
        paramsEvent.putString("level", appHelper.getLevel() + "");
        logFirebaseEvent(paramsEvent, eventName);

        // ngăn nhiều request cùng lúc
        if (requestInFlight) return;

        // kiểm tra token
        if (appHelper.getUserField(0).isEmpty()) {
            // When user field 0 is empty, the request stops here and a dialog is shown with
            // callback variant 3 instead.
            DialogHelper.showRatingDialog(this, new QrScannerCallbacks(this, 3));
            return;
        }

        String lang = appHelper.getLocaleCode();

        // The parameters are the device id, the fixed platform "android", the exam id boxed as an
        // Integer, and the locale code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", appHelper.getAndroidId());
        params.put("platforms", "android");
        params.put("id", examId);
        params.put("lang", lang);

        // Set before the call, so a second tap or deep link that arrives while the call runs is
        // refused by the check above.
        requestInFlight = true;

        // Gọi API
        repository.getObjectExam(params, appHelper.getUserField(0),
                new QrScannerCallbacks(this, 4),
                new QrScannerCallbacks(this, 5)
        );
    }

    // --------------------------------------------------------------------------------
    // CAMERA SETUP
    // --------------------------------------------------------------------------------
    public final void startCamera() {
        ProcessCameraProvider cameraProvider = ProcessCameraProvider.sAppInstance;
        ListenableFuture initializeFuture;
        // Khởi tạo camera một lần, dùng lại future đã có
        synchronized (cameraProvider.mLock) {
            // Holding the provider's lock makes the check and the store one step, so two calls
            // racing here create at most one CameraX and share one future.
            initializeFuture = cameraProvider.mCameraXInitializeFuture;
            if (initializeFuture == null) {
                androidx.camera.core.CameraX cameraX = new androidx.camera.core.CameraX(this);
                initializeFuture = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(
                        new androidx.camera.lifecycle.f_2(cameraProvider, cameraX));
                cameraProvider.mCameraXInitializeFuture = initializeFuture;
            }
        }
        // With the direct executor, ContextLambda variant 10 is applied to the initialization
        // result on whichever thread completes it.
        final ListenableFuture cameraProviderFuture = androidx.camera.core.impl.utils.futures.Futures.transform(initializeFuture,
                new ContextLambda(this, 10), androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor());

        // Variant 2 of ExamTaskRunnable receives the transformed future; the listener runs it on
        // the main thread once the future completes, whether it succeeded or failed.
        ExamTaskRunnable cameraReadyTask = new ExamTaskRunnable(2, this, cameraProviderFuture);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        ((androidx.camera.core.impl.utils.futures.f_2) cameraProviderFuture).addListener(
                cameraReadyTask,
                mainExecutor
        );
    }

}
