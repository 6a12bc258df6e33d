/*
 * Reader screen for one document, identified by the ID_DOCUMENT, NAME_DOCUMENT and
 * LOCAL_PATH_DOCUMENT extras set by the list screen. onCreate always requests the document's audio
 * data through the repository and observes contentData. It also gives the WebView a JavaScript
 * bridge named PdfWebInterface. Offline, it opens the stored PDF from offline_documents in a
 * PDFView instead. Tracks play through one AudioPlayerHelper kept in a static field, which is
 * paused in onPause and released in onDestroy. saveProgress posts currentPage and process on
 * EventBus and sends them through the repository on back press and on destroy.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import views.ViewFinder;

import app.callback2.PageBridge;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.AudioAdapter;
import com.belmevex.mytest.mvvm.model.Audio;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.DocumentProcessEvent;
import com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel;
import com.belmevex.mytest.utils.helper.AudioPlayerHelper;
import com.belmevex.mytest.utils.helper.MediaPreparedListener;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.github.barteksc.pdfviewer.PDFView;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityDocumentContentBinding;

import api.callback.ResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import app.tasks.CompletionListener;
import app.tasks.MediaErrorListener;

import org.greenrobot.eventbus.EventBus;

import com.github.barteksc.pdfviewer.source.FileSource;

@AndroidEntryPoint
public class DocumentContentActivity extends DocumentContentActivityBase implements AudioPlayerHelper.PlaybackListener {

    public static final int DEFAULT_REQUEST = 0;
    public DocumentContentViewModel viewModel;
    public Document document;
    public ActivityDocumentContentBinding binding;
    /**
     * Read from the intent extras; documentId defaults to 0 and the strings to null when an extra
     * is absent.
     */
    public int documentId;
    public String documentName;
    public String localPath;

    /**
     * currentPage and process stay 0 until listeners set them, and saveProgress does nothing while
     * either is 0.
     */
    public int currentPage;
    public int process = 0;
    public boolean isProcessSaved = false;
    /**
     * onPause pauses playback only when this is true, then clears it.
     */
    public boolean isAudioActive = false;
    /**
     * Same object as AudioPlayerHelper.instance while this activity lives; onDestroy nulls both.
     */
    public AudioPlayerHelper mediaPlayerHelper;
    public Audio currentAudio;
    public AudioAdapter audioAdapter;
    public final String premiumLimitEvent = "document_premium_limit";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; the first missing one ends in an exception below
        View view = getLayoutInflater().inflate(R.layout.activity_document_content, null, false);
        // Holds the id being searched for, so the exception after the block names the first
        // missing view.
        int missingId;
        bindViews:
        {
            missingId = R.id.button_previous;
            ImageView buttonPrevious = (ImageView) ViewFinder.findChildView(R.id.button_previous, view);
            if (buttonPrevious == null) {
                break bindViews;
            }
            missingId = R.id.button_play;
            ImageView buttonPlay = (ImageView) ViewFinder.findChildView(R.id.button_play, view);
            if (buttonPlay == null) {
                break bindViews;
            }
            missingId = R.id.button_next;
            ImageView buttonNext = (ImageView) ViewFinder.findChildView(R.id.button_next, view);
            if (buttonNext == null) {
                break bindViews;
            }
            missingId = R.id.audio_panel;
            RelativeLayout audioPanel = (RelativeLayout) ViewFinder.findChildView(R.id.audio_panel, view);
            if (audioPanel == null) {
                break bindViews;
            }
            // The inflated root must be a RelativeLayout for this cast to succeed.
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.pdf_view;
            PDFView pdfView = (PDFView) ViewFinder.findChildView(R.id.pdf_view, view);
            if (pdfView == null) {
                break bindViews;
            }
            missingId = R.id.progress_bar_3;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(R.id.progress_bar_3, view);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) ViewFinder.findChildView(R.id.seek_bar, view);
            if (seekBar == null) {
                break bindViews;
            }
            missingId = R.id.toolbar;
            ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder.findChildView(R.id.toolbar, view);
            if (toolbar == null) {
                break bindViews;
            }
            missingId = R.id.text_current_time;
            TextView textCurrentTime = (TextView) ViewFinder.findChildView(R.id.text_current_time, view);
            if (textCurrentTime == null) {
                break bindViews;
            }
            missingId = R.id.text_duration;
            TextView textDuration = (TextView) ViewFinder.findChildView(R.id.text_duration, view);
            if (textDuration == null) {
                break bindViews;
            }
            missingId = R.id.web_view;
            WebView webView = (WebView) ViewFinder.findChildView(R.id.web_view, view);
            if (webView == null) {
                break bindViews;
            }
            binding = new ActivityDocumentContentBinding(root, buttonPrevious, buttonPlay, buttonNext, audioPanel,
                    pdfView, progressBar, seekBar, toolbar, textCurrentTime, textDuration, webView);

            viewModel = new ViewModelProvider(this).get(DocumentContentViewModel.class);

            setContentView(binding.rootView);

            // Reuse the shared player helper, creating it on first use
            if (AudioPlayerHelper.instance == null) {
                AudioPlayerHelper helper = new AudioPlayerHelper();
                helper.active = false;
                helper.mediaPlayer = new MediaPlayer();
                helper.handler = new Handler();
                AudioPlayerHelper.instance = helper;
            }
            mediaPlayerHelper = AudioPlayerHelper.instance;
            // Pointing the helper at this activity lets playAudio's error path reach showError.
            // Because the helper is shared, the most recently created reader receives the errors.
            mediaPlayerHelper.activity = this;

            Intent intent = getIntent();
            if (intent != null) {
                documentId = intent.getIntExtra("ID_DOCUMENT", 0);
                localPath = intent.getStringExtra("LOCAL_PATH_DOCUMENT");
                documentName = intent.getStringExtra("NAME_DOCUMENT");
            }

            binding.toolbar.setBackgroundToolbar(getResources().getColor(R.color.white));
            binding.toolbar.setColorTitle(getResources().getColor(R.color.black));
            binding.toolbar.setColorIconInfo(getResources().getColor(R.color.black));
            binding.toolbar.setColorIconBack(getResources().getColor(R.color.black));

            // Configure WebSettings
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadWithOverviewMode(true);

            // Add JavaScript interface
            binding.webView.addJavascriptInterface(
                    new PageBridge(new DocumentLoadCallback(this), new DocumentProgressListener(this)),
                    "PdfWebInterface");

            viewModel.contentData.observe(this, new DocumentObserver(this, 2));

            // The token is user field 0 from preferences.
            String token = viewModel.preferences.getUserField(0);
            viewModel.repository.getAudioDocumentById(documentId, null, token, null,
                    new DocumentContentResponseCallback(viewModel, 23));

            // On the offline path the PDF is read from the app's files directory under
            // offline_documents/localPath. localPath must therefore be non-null, because File
            // rejects a null child name. The PDF opens at currentPage, which is still 0 on first
            // creation.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.toolbar.setTitleToolbar(documentName);
                binding.toolbar.showTitle();
                binding.pdfView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                File directory = new File(getFilesDir(), "offline_documents");
                File file = new File(directory, localPath);
                FileSource source = new FileSource();
                source.file = file;
                // Configurator is an inner class of this PDFView instance; load completion and
                // page changes report to listeners bound to this activity.
                PDFView.Configurator configurator = binding.pdfView.new Configurator(source);
                configurator.defaultPage = currentPage;
                configurator.onLoadCompleteListener = new DocumentHideLoadingListener(this);
                configurator.onPageChangeListener = new DocumentPageChangeListener(this);
                configurator.load();
            }

            binding.toolbar.getIconExplain().setOnClickListener(new DocumentContentClickListener(this, 0));

            logFirebaseEvent(null, "document_reading_scr_view");
            return;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * runOnUiThread lets callers on any thread show the toast.
     */
    public final void showError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Stops any track that is playing, resets the player and prepares the new URL asynchronously;
     * the helper's prepared, completion and error listeners handle what follows. Any exception
     * from these calls, such as a bad data source, is logged and shown as a toast through the
     * helper's activity.
     */
    public final void playAudio(Audio audio) {
        AudioPlayerHelper helper = mediaPlayerHelper;
        String url = audio.getAudio();
        try {
            if (helper.mediaPlayer.isPlaying()) {
                helper.mediaPlayer.stop();
            }
            helper.mediaPlayer.reset();
            helper.mediaPlayer.setDataSource(url);
            helper.mediaPlayer.prepareAsync();
            helper.mediaPlayer.setOnPreparedListener(new MediaPreparedListener(helper, 0));
            helper.mediaPlayer.setOnCompletionListener(new CompletionListener(helper, 3));
            helper.mediaPlayer.setOnErrorListener(new MediaErrorListener(helper, 1));
        } catch (Exception e) {
            Log.e("MediaPlayerHelper", "Error playing audio: " + e.getMessage());
            DocumentContentActivity listener = helper.activity;
            if (listener != null) {
                listener.showError(e.getMessage());
            }
        }
    }

    /**
     * Requires both currentPage and process to be non-zero. For example, page 12 with process 40
     * posts DocumentProcessEvent(documentId, 40) for the list screen. If the document object is
     * loaded, it also stores 12 and 40 on it and sends document_id, current_page and process
     * through putDocument with the user token. The event uses the intent's documentId, while the
     * request uses document.getId().
     */
    public final void saveProgress() {
        if (currentPage != 0 && process != 0) {
            EventBus.getDefault().post(new DocumentProcessEvent(documentId, process));
            if (document != null) {
                document.setCurrentPage(currentPage);
                document.setProcess(process);
                HashMap<String, Object> params = new HashMap<>();
                params.put("document_id", document.getId());
                params.put("current_page", document.getCurrentPage());
                params.put("process", document.getProcess());
                String token = viewModel.preferences.getUserField(0);
                viewModel.repository.putDocument(params, token, null, null);
            }
        }
    }

    /**
     * Marks the audio as current, appends its id to "played_audios" and reloads the played set
     * into the adapter. It then shows the audio panel with the time reset, binds play (1),
     * previous (2), next (3) and the seek bar, starts playback and dismisses the picking dialog.
     */
    public final void selectAudio(Audio audio, Dialog dialog) {
        currentAudio = audio;
        audioAdapter.currentAudio = audio;
        audioAdapter.notifyDataSetChanged();
        PreferenceHelper helper = appHelper;
        String id = audio.getId();
        Set<String> playedAudios = helper.getPlayedAudios();
        playedAudios.add(String.valueOf(id));
        SharedPreferences preferences = helper.sharedPreferences;
        // When sharedPreferences is null the id is still added to the returned set, but nothing is
        // written to storage.
        if (preferences != null) {
            preferences.edit().putStringSet("played_audios", playedAudios).apply();
        }
        audioAdapter.selectedIds = appHelper.getPlayedAudios();
        audioAdapter.notifyDataSetChanged();

        binding.audioPanel.setVisibility(View.VISIBLE);
        binding.audioPanel.setVisibility(View.VISIBLE);
        binding.textCurrentTime.setText("00:00");
        binding.buttonPlay.setOnClickListener(new DocumentContentClickListener(this, 1));
        binding.seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
        binding.buttonPrevious.setOnClickListener(new DocumentContentClickListener(this, 2));
        binding.buttonNext.setOnClickListener(new DocumentContentClickListener(this, 3));

        playAudio(audio);
        dialog.dismiss();
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved before the default back handling finishes the activity.
        saveProgress();
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AudioPlayerHelper helper = mediaPlayerHelper;
        // Pauses only when isAudioActive is set and the player is playing. In that case
        // helper.active is set true and pending handler messages are dropped. isAudioActive is
        // cleared in either case.
        if (helper != null && isAudioActive) {
            MediaPlayer player = helper.mediaPlayer;
            if (player != null && player.isPlaying()) {
                helper.mediaPlayer.pause();
                helper.active = true;
                helper.handler.removeCallbacksAndMessages(null);
            }
            isAudioActive = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AudioPlayerHelper helper = mediaPlayerHelper;
        // Stops the player if it is playing, then releases it; any failure is logged and the
        // reference is nulled anyway. Clearing AudioPlayerHelper.instance makes the next reader
        // build a fresh helper with a new MediaPlayer.
        if (helper != null) {
            if (helper.mediaPlayer != null) {
                try {
                    helper.handler.removeCallbacksAndMessages(null);
                    if (helper.mediaPlayer.isPlaying()) {
                        helper.mediaPlayer.stop();
                    }
                    helper.mediaPlayer.release();
                } catch (Exception e) {
                    Log.e("MediaPlayerHelper", "Error releasing media player: " + e.getMessage());
                }
                helper.mediaPlayer = null;
            }
            AudioPlayerHelper.instance = null;
            mediaPlayerHelper = null;
        }
        currentAudio = null;
        // Saving here also covers exits that never pass through onBackPressed.
        saveProgress();
        isProcessSaved = false;
    }
}
