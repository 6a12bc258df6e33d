/*
 * Shows one exam's PDF stored in the app's internal files directory, and can also download a PDF
 * from a link or write a bitmap out as a PNG picture. onCreate inflates the layout, binds every
 * required view by hand, reads position, file name and link from the launching Intent, opens the
 * file in the PDF viewer when it exists, and wires six buttons and a banner. Click, load and page
 * listeners are separate classes holding this activity, so they reach its public fields such as
 * currentPage, pdfFile, binding and downloading. Saving to storage may ask for the write
 * permission, and onRequestPermissionsResult resumes that path through the shared request code 1.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.barteksc.pdfviewer.PDFView;

import dagger.hilt.android.AndroidEntryPoint;
import app.binding2.AdContainerBinding;
import app.binding2.DetailViewPdfBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executors;

@AndroidEntryPoint
public class DetailViewPdfActivity extends DetailViewPdfBaseActivity implements BannerHeightListener {
    /**
     * View binding built by hand in onCreate; it is null until then, which downloadPdf checks
     * before touching any view.
     */
    public DetailViewPdfBinding binding;
    /**
     * File name from the NAME_FILE extra, resolved against getFilesDir() to form pdfFile.
     */
    public String fileName;
    public String pdfLink;
    /**
     * Zero-based exam position from the POSITION extra; the title shows it plus one.
     */
    public int position;
    public static final int DEFAULT_VALUE = 0;
    public File pdfFile;
    /**
     * Page number handed to the background task in saveImageToStorage and
     * onRequestPermissionsResult; starts at 0.
     */
    public int currentPage = 0;
    public int pageIndex = 0;
    /**
     * Set true when a download starts; downloadPdf refuses to start another while it is true.
     */
    public boolean downloading = false;

    /**
     * Clears injected21 and registers a callback that ComponentActivity runs once the context is
     * available, which happens inside super.onCreate before the rest of onCreate.
     */
    public DetailViewPdfActivity() {
        injected21 = false;
        addOnContextAvailableListener(new DetailViewPdfBackCallback(this));
    }

    /**
     * Static so callers holding the activity can show an IOException message, prefixed with
     * "Error_2: ", as a short toast.
     */
    public static void showErrorToast(DetailViewPdfActivity activity, IOException e) {
        Toast.makeText(activity, "Error_2: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts at most one download into internal storage. It returns silently when the binding is
     * missing, btnRest is already visible, a download is flagged, or url is null; with no network
     * it shows a toast instead.
     */
    public final void downloadPdf(String url) {
        DetailViewPdfBinding detailViewPdfBinding = this.binding;
        if (detailViewPdfBinding == null || detailViewPdfBinding.btnRest.getVisibility() == View.VISIBLE || this.downloading || url == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return;
        }
        // The target name comes from DialogHelper.lastPathSegment of the URL, so the saved file is
        // named after the link rather than after fileName.
        String pdfName = DialogHelper.lastPathSegment(url);
        // The flag and the visible btnRest are both set before the request, so taps arriving while
        // it runs hit the guard above.
        this.downloading = true;
        this.binding.btnRest.setVisibility(View.VISIBLE);
        // The downloader takes directory and name separately, so the File is split back into
        // getParent() and getName(); the callback gets the whole File and the name.
        File file = new File(getFilesDir().getPath(), pdfName);
        PRDownloaderRepository.getInstance(getApplicationContext()).downloadFile(url, file.getParent(), file.getName(), null, new PdfDownloadCallback(this, file, pdfName));
    }

    /**
     * Writes the bitmap as a PNG into the shared Pictures collection through MediaStore, which
     * needs no file path. Results go through runOnUiThread so the method can run off the main
     * thread: code 2 when no row could be inserted, 0 when no stream opened, 1 on success, and an
     * error runnable for any exception.
     */
    public final void saveImageToGallery(Bitmap bitmap, String displayName) {
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        // Keys are the MediaStore column names for display name, MIME type and relative folder.
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/png");
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            runOnUiThread(new DetailViewPdfToastRunnable(this, 2));
            return;
        }
        try {
            // The stream is closed on success and on failure; a failure while closing is attached
            // as suppressed to the first exception.
            OutputStream stream = contentResolver.openOutputStream(uri);
            try {
                if (stream == null) {
                    runOnUiThread(new DetailViewPdfToastRunnable(this, 0));
                    if (stream != null) {
                        stream.close();
                        return;
                    }
                    return;
                }
                // Quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                runOnUiThread(new DetailViewPdfToastRunnable(this, 1));
                stream.close();
            } catch (Throwable t) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
        } catch (Exception e) {
            runOnUiThread(new DetailViewPdfErrorRunnable(this, e, 0));
        }
    }

    /**
     * Saves the bitmap as a PNG file directly under the public Pictures directory when external
     * storage is mounted and write permission is granted. When permission is granted but storage
     * is not mounted, it runs a single-thread executor task with this activity, pdfFile,
     * currentPage and 10 instead, skipping it when pdfFile is null. Without permission it asks for
     * it with request code 1.
     */
    public final void saveImageToStorage(Bitmap bitmap, String displayName) {
        if ("mounted".equals(Environment.getExternalStorageState())
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), displayName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Success is reported on the UI thread along with the written file.
                runOnUiThread(new ExamTaskRunnable(1, this, file));
                return;
            } catch (IOException e) {
                runOnUiThread(new DetailViewPdfIoErrorRunnable(this, e, 0));
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            int page = this.currentPage;
            File pdf = this.pdfFile;
            if (pdf != null) {
                Executors.newSingleThreadExecutor().execute(new androidx.activity.t_2(this, pdf, page, 10));
                return;
            }
            return;
        }
        // Request code 1 is the value onRequestPermissionsResult matches to resume this path.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    /**
     * Sets layoutMain's bottom margin to the banner height so the banner does not cover it; a
     * height of 150 gives a bottom margin of 150, and 0 removes the gap. Other layout params types
     * are left untouched.
     */
    @Override
    public final void setBannerHeight(int i) {
        if (this.binding.layoutMain.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) this.binding.layoutMain.getLayoutParams()).setMargins(0, 0, 0, i);
        }
    }

    /**
     * After the parent handles the event, hides the ad container and drops the reserved bottom
     * space.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        this.binding.detailAds.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Lets content draw under a transparent status bar; the back button margin set below makes
        // room for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.detail_view_pdf, null, false);
        // i always holds the ID of the view looked up last, so when a lookup returns null the
        // exception at the end names that view; for example, a missing tvRest reports R.id.tvRest.
        int i = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            i = R.id.btnFZPlus;
            ImageView btnFZPlus = ViewBindings.findChildViewById(view, R.id.btnFZPlus);
            if (btnFZPlus != null) {
                i = R.id.btnNext;
                CardView btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
                if (btnNext != null) {
                    i = R.id.btnPrev;
                    CardView btnPrev = ViewBindings.findChildViewById(view, R.id.btnPrev);
                    if (btnPrev != null) {
                        i = R.id.btnRest;
                        CardView btnRest = ViewBindings.findChildViewById(view, R.id.btnRest);
                        if (btnRest != null) {
                            i = R.id.btnSound;
                            ImageView btnSound = ViewBindings.findChildViewById(view, R.id.btnSound);
                            if (btnSound != null) {
                                i = R.id.btnSpeech;
                                ImageView btnSpeech = ViewBindings.findChildViewById(view, R.id.btnSpeech);
                                if (btnSpeech != null) {
                                    i = R.id.detail_ads;
                                    View adsView = ViewBindings.findChildViewById(view, R.id.detail_ads);
                                    if (adsView != null) {
                                        // The ad container must be a LinearLayout, or the cast
                                        // throws.
                                        AdContainerBinding detailAds = new AdContainerBinding((LinearLayout) adsView);
                                        i = R.id.layoutMain;
                                        RelativeLayout layoutMain = ViewBindings.findChildViewById(view, R.id.layoutMain);
                                        if (layoutMain != null) {
                                            i = R.id.pdfView;
                                            PDFView pdfView = ViewBindings.findChildViewById(view, R.id.pdfView);
                                            if (pdfView != null) {
                                                i = R.id.rlFixBar;
                                                // rlFixBar must exist but is not kept in the
                                                // binding.
                                                if (ViewBindings.findChildViewById(view, R.id.rlFixBar) != null) {
                                                    i = R.id.tvRest;
                                                    TextView tvRest = ViewBindings.findChildViewById(view, R.id.tvRest);
                                                    if (tvRest != null) {
                                                        i = R.id.tvTitle;
                                                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            this.binding = new DetailViewPdfBinding((RelativeLayout) view, btnBack, btnFZPlus, btnNext, btnPrev, btnRest, btnSound, btnSpeech, detailAds, layoutMain, pdfView, tvRest, tvTitle);
                                                            // The root is cast to RelativeLayout, so the
                                                            // layout's root must be one.
                                                            setContentView((RelativeLayout) view);
                                                            if (this.binding != null) {
                                                                // Without an Intent the fields keep their defaults:
                                                                // position 0 and a null name and link.
                                                                if (getIntent() != null) {
                                                                    this.position = getIntent().getIntExtra("POSITION", 0);
                                                                    this.fileName = getIntent().getStringExtra("NAME_FILE");
                                                                    this.pdfLink = getIntent().getStringExtra("LINK_PDF");
                                                                }
                                                                // With a known status bar height, pushes the back
                                                                // button down by that amount so it sits below the
                                                                // transparent bar.
                                                                if (appHelper.getStatusBarHeight().intValue() > 0) {
                                                                    ((RelativeLayout.LayoutParams) this.binding.btnBack.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
                                                                }
                                                                // White background built from eight corner radius
                                                                // values, the first four 30 and the last four 0.
                                                                this.binding.layoutMain.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FFFFFF", new float[]{30.0f, 30.0f, 30.0f, 30.0f, 0.0f, 0.0f, 0.0f, 0.0f}));
                                                                // The string's "[]" placeholder gets the one-based
                                                                // position; for example, POSITION 2 shows 3.
                                                                this.binding.tvTitle.setText(getString(R.string.qr_exam_id).replace("[]", String.valueOf(this.position + 1)));
                                                                File filesDir = getFilesDir();
                                                                String name = this.fileName;
                                                                String childName;
                                                                // A null name becomes "" because the File
                                                                // constructor rejects a null child.
                                                                if (name != null) {
                                                                    childName = name;
                                                                } else {
                                                                    childName = "";
                                                                }
                                                                this.pdfFile = new File(filesDir, childName);
                                                                Log.d("TAG", "initUI: " + this.pdfFile.getAbsolutePath());
                                                                // Only an existing file is opened, and the
                                                                // load-complete and page-change listeners are
                                                                // attached to the configurator before load().
                                                                if (this.pdfFile.exists()) {
                                                                    PDFView viewer = this.binding.pdfView;
                                                                    File file = this.pdfFile;
                                                                    com.github.barteksc.pdfviewer.source.FileSource source = new com.github.barteksc.pdfviewer.source.FileSource();
                                                                    source.file = file;
                                                                    PDFView.Configurator configurator = viewer.new Configurator(source);
                                                                    configurator.onLoadCompleteListener = new DetailViewPdfCountListener(this);
                                                                    configurator.onPageChangeListener = new DetailViewPdfPageListener(this);
                                                                    configurator.load();
                                                                } else {
                                                                    Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
                                                                }
                                                                // Each listener gets an index that selects its
                                                                // action, 0 to 5 across the six buttons.
                                                                this.binding.btnSound.setOnClickListener(new DetailViewPdfClickListener(this, 0));
                                                                this.binding.btnSpeech.setOnClickListener(new DetailViewPdfClickListener(this, 1));
                                                                this.binding.btnNext.setOnClickListener(new DetailViewPdfClickListener(this, 2));
                                                                this.binding.btnBack.setOnClickListener(new DetailViewPdfClickListener(this, 3));
                                                            }
                                                            this.binding.btnFZPlus.setOnClickListener(new DetailViewPdfClickListener(this, 4));
                                                            this.binding.btnPrev.setOnClickListener(new DetailViewPdfClickListener(this, 5));
                                                            BannerAdManager bannerAdManager = new BannerAdManager(this);
                                                            // Software layer set on the ad container before the
                                                            // banner is loaded into it.
                                                            this.binding.detailAds.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                            bannerAdManager.loadBanner(this.binding.detailAds.rootView);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, naming the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Handles only request code 1 from saveImageToStorage. A grant with at least one result starts
     * the same background task as the storage fallback, using currentPage and pdfFile; an empty or
     * denied result shows a toast. The call always passes through to super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                int page = this.currentPage;
                File file = this.pdfFile;
                if (file != null) {
                    Executors.newSingleThreadExecutor().execute(new androidx.activity.t_2(this, file, page, 10));
                }
            } else {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
