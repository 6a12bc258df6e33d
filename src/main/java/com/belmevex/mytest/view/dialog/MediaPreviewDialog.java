/*
 * Previews one Suggest.Content according to its file type. "image" and "document" are shown in a
 * WebView. "audio" is played through a MediaPlayer with its own controls. Any other type leaves
 * both panels as the layout defines them. The audio controls are wired only in onPrepared, after
 * prepareAsync finishes, and the helper listeners and runnable all get this dialog and share
 * mediaPlayer, handler and binding through it. dismiss releases the player and clears the
 * handler's pending work, which stops the progress updates.
 */
package com.belmevex.mytest.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding2.MediaPreviewBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Suggest;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import views.ViewFinder;

import java.io.IOException;
import java.util.Locale;

public class MediaPreviewDialog extends Dialog {
    /**
     * Stays null except in the audio branch, and is set back to null by dismiss.
     */
    public MediaPlayer mediaPlayer;
    public boolean isReady = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog.
     */
    public final Handler handler = new Handler();
    public final MediaPreviewBinding binding;

    public MediaPreviewDialog(Context context, Suggest.Content content) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_media_preview, null, false);
        MediaPreviewBinding inflated = null;
        // id of the first required view that is missing from the layout
        int missingId = R.id.button_previous;
        // Uses the same missingId pattern as the other dialogs: missingId always names the view
        // currently being looked up.
        ImageView forwardButton = (ImageView) ViewFinder.find(R.id.button_previous, view);
        if (forwardButton != null) {
            missingId = R.id.btn_close;
            AppCompatImageView closeButton = (AppCompatImageView) ViewFinder.find(R.id.btn_close, view);
            if (closeButton != null) {
                missingId = R.id.button_play;
                ImageView playButton = (ImageView) ViewFinder.find(R.id.button_play, view);
                if (playButton != null) {
                    missingId = R.id.button_next;
                    ImageView rewindButton = (ImageView) ViewFinder.find(R.id.button_next, view);
                    if (rewindButton != null) {
                        missingId = R.id.audio_panel;
                        RelativeLayout audioContainer = (RelativeLayout) ViewFinder.find(R.id.audio_panel, view);
                        if (audioContainer != null) {
                            missingId = R.id.seek_bar;
                            SeekBar seekBar = (SeekBar) ViewFinder.find(R.id.seek_bar, view);
                            if (seekBar != null) {
                                missingId = R.id.text_current_time;
                                TextView timeText = (TextView) ViewFinder.find(R.id.text_current_time, view);
                                if (timeText != null) {
                                    missingId = R.id.text_duration;
                                    TextView durationText = (TextView) ViewFinder.find(R.id.text_duration, view);
                                    if (durationText != null) {
                                        missingId = R.id.tv_title;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(R.id.tv_title, view);
                                        if (titleText != null) {
                                            missingId = R.id.web_view_2;
                                            WebView webView = (WebView) ViewFinder.find(R.id.web_view_2, view);
                                            if (webView != null) {
                                                // The inflated root must be a RelativeLayout.
                                                inflated = new MediaPreviewBinding((RelativeLayout) view, forwardButton,
                                                        closeButton, playButton, rewindButton, audioContainer, seekBar,
                                                        timeText, durationText, titleText, webView);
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
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(view);
        binding.audioContainer.setBackground(GradientDrawableUtils.createDefaultRectDrawable(getContext(), 2.0F));

        binding.titleText.setText(content.getName());
        // A string switch calls hashCode on the value, so a null file type throws
        // NullPointerException. Types other than these three match no case.
        switch (content.getFileType()) {
            case "image":
            case "document":
                binding.audioContainer.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.getSettings().setBuiltInZoomControls(true);
                binding.webView.getSettings().setDisplayZoomControls(false);
                // Overview mode together with a wide viewport zooms the page out to fit the screen
                // width.
                binding.webView.getSettings().setLoadWithOverviewMode(true);
                binding.webView.getSettings().setUseWideViewPort(true);
                if (content.getFileType().equals("document")) { // preview through the Google Docs viewer
                    String googlePreview = "https://docs.google.com/gview?embedded=true&url=" + content.getPath();
                    binding.webView.loadUrl(googlePreview);
                } else if (content.getFileType().equals("image")) {
                    // htmlEncode turns characters such as quotes and < into entities, so the path
                    // stays inside the src attribute value. The max-width rule scales wide images
                    // down to the screen width.
                    String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\">" +
                                    "<style>img{max-width: 100%; height: auto;}</style></head>" +
                                    "<body><center><img src=\"" + TextUtils.htmlEncode(String.valueOf(content.getPath())) + "\"></center></body></html>";
                    // With a null base URL the page loads as about:blank, so the image path must
                    // be an absolute URL to load.
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
                break;
            case "audio":
                binding.audioContainer.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                mediaPlayer = new MediaPlayer();
                try {
                    // May throw IOException, which is caught below; other exceptions from this
                    // call are not caught.
                    mediaPlayer.setDataSource(content.getPath());
                    // The source is prepared in the background. The controls are set up once it
                    // is ready, which is why getDuration() can be read there.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The seek bar uses milliseconds. For example, a 95000 ms track gives
                            // max 95000 and the text "01:35".
                            binding.seekBar.setMax(mp.getDuration());
                            binding.durationText.setText(formatTime(mp.getDuration()));

                            // update SeekBar
                            handler.postDelayed(new AudioProgressRunnable(MediaPreviewDialog.this), 0);

                            // play/pause MediaPlayer
                            binding.playButton.setOnClickListener(new AudioControlClickListener(MediaPreviewDialog.this, 1));

                            // seek SeekBar
                            binding.seekBar.setOnSeekBarChangeListener(new AudioSeekListener(MediaPreviewDialog.this));

                            // on mediaPlayer completed
                            mp.setOnCompletionListener(new AudioCompletionListener(MediaPreviewDialog.this));

                            // forward audio
                            binding.forwardButton.setOnClickListener(new AudioControlClickListener(MediaPreviewDialog.this, 2));

                            // rewind audio
                            binding.rewindButton.setOnClickListener(new AudioControlClickListener(MediaPreviewDialog.this, 3));
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Toast.makeText(getContext(), "Error loading audio", Toast.LENGTH_SHORT).show();
                            // Left unhandled, so an error during playback still ends in the
                            // completion listener and resets the controls.
                            return false;
                        }
                    });
                    // Returns at once; either onPrepared or onError follows later.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // After this failure the player stays allocated but unprepared, and dismiss
                    // still releases it.
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Error loading audio", Toast.LENGTH_SHORT).show();
                }
                break;
        }


        // The close button is wired for every file type, not just audio.
        binding.closeButton.setOnClickListener(new AudioControlClickListener(this, 0));

        // set dialog to fill width of screen
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only the width is changed, to the full display width in pixels; the height keeps its
            // window value.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Minutes wrap at 60 and hours are dropped. For example, 3725000 ms gives 3725 % 60 = 5
     * seconds and 62 % 60 = 2 minutes, so "02:05". The default locale decides which digit
     * characters are used.
     */
    public static String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / (1000 * 60)) % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public final void dismiss() {
        // The handler is cleared only when a player exists, since only the audio path posts to it.
        // Setting the player to null afterwards marks it as released for the code that shares it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }
}
