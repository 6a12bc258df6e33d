/*
 * Shows a photo loaded from a file path, lets the user crop it, runs ML Kit Latin text recognition
 * on it and looks up a word the user selects. onCreate reads the path from the PATH argument, and
 * onViewCreated decodes it into sourceBitmap and hands it to both the crop view and the mark view.
 * setCropMode keeps exactly one of these two views visible. detectText hides the crop controls,
 * sizes the mark view to the screen width and starts recognition, whose success and failure go to
 * TextRecognitionCallback and RecognitionFailureListener. Selections reported by markView reach
 * markListener, which starts a WordSearchTask whose result goes to lookupCallback.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImageView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.CameraActionRunnable;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.WordSearchTask;
import com.belmevex.mytest.view.dict.camera.MarkWordImageView;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.internal.s_2;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.callback2.TextCallback;
import app.ui.click.DispatchClickListener;

import java.util.concurrent.Executor;

@SuppressLint("NonConstantResourceId")
public class DetectFragment extends BaseEventFragment {
    @BindView(R.id.view_scan)
    View viewScan;
    @BindView(R.id.rela_header)
    ConstraintLayout rela_header;
    @BindView(R.id.text_word)
    TextView text_word;
    @BindView(R.id.imgCloseBottom)
    ImageView imgCloseBottom;
    @BindView(R.id.linear_bottom)
    RelativeLayout linear_bottom;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.tv_crop_complete)
    TextView tv_crop_complete;
    @BindView(R.id.croppingImageView)
    CropImageView cropView;
    @BindView(R.id.markImageView)
    MarkWordImageView markView;
    @BindView(R.id.switchCrop)
    SwitchCompat switchCrop;
    @BindView(R.id.layoutCrop)
    LinearLayout layoutCrop;
    @BindView(R.id.btn_detail_mean)
    AppCompatImageButton btn_detail_mean;
    @BindView(R.id.btn_speak_word)
    AppCompatImageView btn_speak_word;
    @BindView(R.id.textMean)
    TextView textMean;
    @BindView(R.id.pb_quick_search)
    ProgressBar pb_quick_search;
    /**
     * Created only in onViewCreated when the image loads, so onDestroy checks it for null before
     * disposing.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    @BindString(R.string.scan)
    String scan;
    /**
     * Starting state of the crop switch; true shows the crop view first.
     */
    public boolean cropEnabled = true;
    public String imagePath;
    public Snackbar snackbar = null;
    public String lastWord = "";
    public Animation scanAnimation = null;
    /**
     * Filled with the real display size in onViewCreated and read by detectText; it stays 0 by 0
     * when the image fails to load.
     */
    public final Point screenSize = new Point();
    public TextCallback processor;
    public WordSearchTask lookupTask;
    public CameraActionRunnable dictionaryHelper;
    /**
     * Ratio of view width to bitmap width, set in detectText, for mapping bitmap coordinates onto
     * the displayed mark view.
     */
    public Float cropScale = 1.0f;
    public Bitmap sourceBitmap = null; // ảnh gốc để crop
    public TextSpeaker textSpeaker;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing PATH key gives an empty string, and with no arguments imagePath stays
            // null; either way decodeFile returns no bitmap and onViewCreated shows an error
            // toast.
            imagePath = getArguments().getString("PATH", "");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detect, container, false);
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy: it dismisses the snackbar, disposes pending Rx work and
        // cancels a running lookup with interruption, so that lookup's normal completion callback
        // is not delivered.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (lookupTask != null) {
            lookupTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Load original image
        sourceBitmap = BitmapFactory.decodeFile(imagePath);

        // The image setup needs an attached fragment and a decoded bitmap; if decoding fails only
        // the toast appears, yet the click listeners below are still attached.
        if (getActivity() != null && sourceBitmap != null && isAdded()) {
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(screenSize);

            textSpeaker = new TextSpeaker();
            disposables = new io.reactivex.disposables.CompositeDisposable();

            // getRealSize includes the system bars, so the scan overlay spans the full physical
            // display height.
            viewScan.getLayoutParams().height = screenSize.y;
            scanAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_animations);

            // Crop setup
            cropView.setImageBitmap(sourceBitmap);

            // MarkView setup
            markView.setImageBitmap(sourceBitmap);

            // Switch setup
            switchCrop.setChecked(cropEnabled);
            // Visibility is applied directly because setChecked runs before CropCheckedListener is
            // attached and does not notify it.
            setCropMode(cropEnabled);
            layoutCrop.setOnClickListener(new DetectButtonListener(this, 2));
            switchCrop.setOnCheckedChangeListener(new CropCheckedListener(this));
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.there_was_an_error, Toast.LENGTH_SHORT).show();
        }

        // Click setup
        imgCloseBottom.setOnClickListener(new DetectButtonListener(this, 0));
        btnBack.setOnClickListener(new DetectButtonListener(this, 3));
        tv_crop_complete.setOnClickListener(new DetectButtonListener(this, 1));
        btn_detail_mean.setOnClickListener(new DetectButtonListener(this, 4));
        btn_speak_word.setOnClickListener(new DetectButtonListener(this, 5));
    }

    /**
     * The crop view and the mark view are never shown together: one is VISIBLE and the other GONE.
     */
    public final void setCropMode(boolean isCropMode) {
        cropView.setVisibility(isCropMode ? View.VISIBLE : View.GONE);
        markView.setVisibility(isCropMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the crop button and switch and shows the given bitmap in the mark view before
     * recognition starts.
     */
    public final void detectText(Bitmap bitmap) {
        tv_crop_complete.setVisibility(View.GONE);
        layoutCrop.setVisibility(View.GONE);
        setCropMode(false);
        markView.setImageBitmap(bitmap);

        ViewGroup.LayoutParams params = markView.getLayoutParams();
        params.width = screenSize.x;
        // Height keeps the bitmap's aspect ratio at full screen width: for a 1080-pixel screen and
        // a 2000×3000 bitmap, 1080 × 3000 / 2000 = 1620. Multiplying before dividing stops integer
        // division from truncating the ratio.
        params.height = screenSize.x * bitmap.getHeight() / bitmap.getWidth();

        markView.setOnMarkChangeListener(markListener);
        // With the same numbers, 1080 / 2000 = 0.54; the float cast keeps this from truncating to
        // 0.
        cropScale = (float) screenSize.x / bitmap.getWidth();

        if (getActivity() != null) {
            viewScan.setVisibility(View.VISIBLE);
            viewScan.startAnimation(scanAnimation);

            // Recognition runs only while an activity is attached; the recognizer is assembled
            // from components held by the ML Kit context, using default Latin options.
            TextRecognizerOptions latinOptions = new TextRecognizerOptions();
            s_2 recognizerFactory = MlKitContext.getInstance().get(s_2.class);
            TextRecognizer recognizer = new com.google.mlkit.vision.text.internal.TextRecognizerImpl(
                    recognizerFactory.a.get(latinOptions),
                    recognizerFactory.b.a.get(), zzun.zzb(latinOptions.getLoggingName()), latinOptions);

            // elapsedRealtime is monotonic; this start time goes with the bitmap's dimensions and
            // byte size to the logging call below.
            final long  startMs = SystemClock.elapsedRealtime();
            com.google.mlkit.vision.common.InputImage image = new com.google.mlkit.vision.common.InputImage(bitmap);
            // logs the bitmap input for ML Kit
            zzmu.zza(zzms.zzb("vision-common"), -1, 1, startMs, bitmap.getHeight(), bitmap.getWidth(),
                    bitmap.getAllocationByteCount(), 0);
            // process returns a Task whose listeners run on the main thread by default; the
            // failure listener also receives the bitmap.
            recognizer
                    .process(image)
                    .addOnSuccessListener(new TextRecognitionCallback(this))
                    .addOnFailureListener(new RecognitionFailureListener(this, bitmap));
        }
    }

    /**
     * Does nothing for a null bitmap. Otherwise it shows a 10-second message on rela_header. A
     * non-empty scan string labels the action button, found through the snackbar's content layout,
     * and wires it to a listener holding the bitmap. An empty string hides the action and clears
     * it.
     */
    public final void showSnackbar(Bitmap bitmap, String message) {
        if (bitmap != null) {
            Snackbar snackbar = Snackbar.make(rela_header, message, 10000);
            String scan = this.scan;
            ImageClickListener listener = new ImageClickListener(this, bitmap);
            Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(scan)) {
                snackbar.setAction(scan, listener);
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(scan);
                actionView.setOnClickListener(new DispatchClickListener(17, snackbar, listener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.setAction((CharSequence) null, null);
            }
            // Kept in the field so that onDestroy can dismiss a snackbar that is still on screen.
            this.snackbar = snackbar;
            snackbar.show();
        }
    }

    /**
     * Click listener for word in image
     */
    public final MarkWordImageView.OnMarkChangeListener markListener = new MarkWordImageView.OnMarkChangeListener() {

        @Override
        public void onWordsDeselected(String word) {
            // A non-empty word keeps the bottom panel open with the word and a "..." placeholder
            // meaning; null or empty closes the panel.
            if (word != null && !word.isEmpty()) {
                textMean.setText("...");
                text_word.setText(word);
                linear_bottom.setVisibility(View.VISIBLE);
            } else {
                linear_bottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onWordsSelected(String word) {
            if (word != null && !word.isEmpty()) {
                textMean.setText("...");
                text_word.setText(word);

                // lastWord records the selection, and the label is re-rendered as HTML so that
                // markup in the word is drawn rather than shown literally.
                TextView textView = text_word;
                if(textView != null) {
                    lastWord = word;
                    textView.setText(HtmlCompat.fromHtml(word, 0));
                    textView.invalidate();

                    TextView textMeaning = textMean;
                    if(textMeaning != null) {
                        textMeaning.setText("");
                    }

                    // Any lookup still running is cancelled first, so only the newest selection's
                    // result updates the panel.
                    AsyncTask task = lookupTask;
                    if (task != null && !task.isCancelled()) {
                        lookupTask.cancel(true);
                    }

                    pb_quick_search.setVisibility(View.VISIBLE);
                    lookupTask = new WordSearchTask(getContext());
                    lookupTask.callback = lookupCallback;
                    // THREAD_POOL_EXECUTOR lets this lookup run alongside other AsyncTasks instead
                    // of queuing behind them on the serial default executor.
                    lookupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"word", word, "5"});
                }
                linear_bottom.setVisibility(View.VISIBLE);
            } else {
                linear_bottom.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives the result of the word lookup task
     */
    public final TextRecognitionCallback lookupCallback = new TextRecognitionCallback(this);
}
