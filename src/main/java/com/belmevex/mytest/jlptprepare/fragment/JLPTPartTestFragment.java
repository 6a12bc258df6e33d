/*
 * Shows one part of a JLPT test in a WebView that loads a bundled HTML page, with an audio player
 * for the part that owns the audio. onCreate reads the part settings from the arguments and takes
 * the activity-scoped TestViewModel. onCreateView binds views and calls loadContentWeb, which
 * observes the test object, installs the JavaScript bridge, loads the page and starts a 10-second
 * failure timer. When the page calls loadDone, the test data is injected after a delay based on
 * the part index, the WebView is revealed one second later, the host is notified, and the
 * MediaPlayer is prepared for the audio part. The host activity must implement OnLoad and
 * OnListener, and page state and scores reach it together with this part's index.
 */
package com.belmevex.mytest.jlptprepare.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.jlptprepare.activity.TestViewModel;
import com.belmevex.mytest.jlptprepare.listener.OnListener;
import com.belmevex.mytest.jlptprepare.listener.OnLoad;
import com.belmevex.mytest.data.my_model.model.TestObj;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.StringHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;

public class JLPTPartTestFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.place_holder)
    RelativeLayout placeHolder;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTextView;
    @BindView(R.id.place_holder_btn)
    Button placeHolderReloadButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.audio_layout)
    LinearLayout audioLayout;
    @BindView(R.id.btnPlay)
    ImageButton btnPlayPause;
    @BindView(R.id.btnFastForward)
    ImageButton btnFastForward;
    @BindView(R.id.btnBackForward)
    ImageButton btnBackForward;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBarPlayer;
    @BindView(R.id.curentTime)
    TextView mMediaTime;
    @BindView(R.id.totalTime)
    TextView mTotalTime;

    /**
     * Failure text shown by showNoInternet; the generated binding fills it from resources.
     */
    @BindString(R.string.jlpt_prepare_failed) String jlpt_prepare_failed;

    /**
     * Set in onAttach from the host and cleared in onDetach, so bridge calls made after detach are
     * skipped by their null checks.
     */
    private OnListener onListener;
    private OnLoad onLoad;
    /**
     * pos is this part's index: it is passed back with every callback and staggers the injection
     * and reveal delays.
     */
    private int pos, level;
    private String idTest;
    private TestViewModel model;
    /**
     * isDone is set only by the delayed reveal in loadDone and is read by the 10-second timer;
     * isContinue is passed to the page unchanged.
     */
    private boolean isDone, isContinue;
    /**
     * Index of the part that owns the audio; the player is created only when pos equals it.
     */
    private int posAudio;
    private String urlAudio;
    /**
     * Replaced in initAudio, which releases the current instance first.
     */
    private MediaPlayer mp = new MediaPlayer();// Create Instance of MediaPlayer
    /**
     * True only while onPause has paused playback, so onResume restarts only what the fragment
     * itself stopped.
     */
    private boolean isResume = false;

    /**
     * The keys written here must match those read back in onCreate.
     */
    public static JLPTPartTestFragment newInstance(int pos, boolean isContinue, int posAudio, String url, String idTest, int level) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("posAudio", posAudio);
        args.putString("urlAudio", url);
        args.putString("idTest", idTest);
        args.putBoolean("isContinue", isContinue);
        args.putInt("LEVEL", level);
        JLPTPartTestFragment fragment = new JLPTPartTestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public JLPTPartTestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fields are read only when "pos" is present; otherwise they keep their defaults (0,
            // null, false).
            if (getArguments().containsKey("pos")) {
                pos = getArguments().getInt("pos");
                posAudio = getArguments().getInt("posAudio");
                urlAudio = getArguments().getString("urlAudio");
                idTest = getArguments().getString("idTest");
                isContinue = getArguments().getBoolean("isContinue");
                level = getArguments().getInt("LEVEL", 0);
            }
        }

        // Scoped to the activity, so every part fragment in that activity shares one
        // TestViewModel; with no activity, model stays null and nothing loads.
        if (getLifecycleActivity() != null) model = ViewModelProviders.of(getLifecycleActivity()).get(TestViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptpart_test, container, false);
        // Binding must come before loadContentWeb because it touches the placeholder views.
        ButterKnife.bind(this, view);
        loadContentWeb();

        return view;
    }

    /**
     * Passed to getTestObject; each reported position is appended after a colon, so a text "X"
     * with position 3 becomes "X:3".
     */
    private PositionClickListener statusCallback = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            placeHolderTextView.setText(placeHolderTextView.getText() + ":" + position);

        }
    };

    /**
     * JavaScript is enabled so the page can reach the bridge under the name "JSInterface"; the
     * plain clients keep navigation inside this WebView.
     */
    private void setupWebView(TestObj eupTest) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(eupTest), "JSInterface");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    private void loadContentWeb() {
        showLoadingPlaceHolder();

        // Without a model the placeholder stays in its loading state.
        if (model == null) return;
        // Every emission sets up the bridge again, reloads the page and starts a new timer.
        model.getTestObject(idTest, getLifecycleActivity(), level, statusCallback).observe(this, eupTest -> {
            setupWebView(eupTest);
            webView.loadUrl("file:///android_asset/jlpt_test/index.html");
            // If the reveal in loadDone has not set isDone within 10000 ms, the failure
            // placeholder with its reload button replaces the loading view.
            new Handler().postDelayed(() -> {
                if(!isDone) showNoInternet();
            }, 10000);
        });
    }

    private void showNoInternet() {
        showHidePlaceholder(true);
        // For example, idTest "abc" with level 3 ends the message with "#abc3-2".
        placeHolderTextView.setText(jlpt_prepare_failed + "\n#" + idTest + level + "-2");
        placeHolderReloadButton.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);

        progressBar.setVisibility(View.GONE);
    }

    private void showLoadingPlaceHolder() {
        showHidePlaceholder(true);
        placeHolderTextView.setText(R.string.loading);
        placeHolderReloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
    }

    private void showHidePlaceholder(boolean isShow) {
        placeHolder.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Exposed to the page's JavaScript; WebView calls these methods off the UI thread, which is
     * why loadDone switches to it before touching views.
     */
    public class JavaScriptInterface {
        private TestObj testObj;

        JavaScriptInterface(TestObj eupTest) {
            this.testObj = eupTest;
        }

        @JavascriptInterface
        public void getTestPart(String json) {
            // Forwards the page's raw JSON state together with this part's index.
            if (onListener != null) onListener.state(json, pos);
        }

        @JavascriptInterface
        public void getScoreOfPart(int result) {
            if (onListener != null) onListener.score(result, pos);
        }

        @JavascriptInterface
        public void loadDone() {
            // With no activity nothing is injected, and the timer later shows the failure view.
            if (getLifecycleActivity() == null) return;
            getLifecycleActivity().runOnUiThread(() -> {
                String dataEupTest = "";
                if(testObj != null){
                    Gson gson = new Gson();
                    dataEupTest = gson.toJson(testObj);
                    dataEupTest = StringHelper.convertImageUrl(dataEupTest);
                }
                // The JSON is inlined as a JavaScript argument; for pos 2 and isContinue false the
                // call ends with ",2,false)".
                String runSendDataFromNative = "javascript:sendDataFromNative(" + dataEupTest + "," + pos + "," + isContinue + ")";
                // Injection waits pos * 500 ms: immediately for part 0, after 1000 ms for part 2.
                new Handler().postDelayed(() -> webView.loadUrl(runSendDataFromNative), pos * 500);
                // The reveal runs 1000 ms after injection, at 2000 ms for part 2, and setting
                // isDone stops the timer from showing failure.
                new Handler().postDelayed(() -> {
                    isDone = true;
                    webView.setVisibility(View.VISIBLE);
                    showHidePlaceholder(false);

                    if (onLoad != null) onLoad.finished(pos);

                    // Only the part matching posAudio with a non-null URL gets a player; every
                    // other part hides the audio controls.
                    if (pos == posAudio && urlAudio != null) {
                        try {
                            initAudio(urlAudio);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If the data source cannot be set, the controls stay hidden.
                            audioLayout.setVisibility(View.GONE);
                        }
                    } else audioLayout.setVisibility(View.GONE);
                }, (pos * 500) + 1000);

            });
        }
    }

    /**
     * Reload runs the same path as the first load, showing the loading placeholder again.
     */
    @OnClick(R.id.place_holder_btn)
    void onClick() {
        loadContentWeb();
    }

    /**
     * The page reports the score back through the bridge's getScoreOfPart, which forwards it to
     * the host; audio that is playing is paused here.
     */
    void getScoreOfPart() {
        webView.loadUrl("javascript:getScoreOfPart()");

        if (mp != null && mp.isPlaying()) {
            playPauseAudio();
        }
    }

    /**
     * Runs the page's getCurrentTestState function; loadUrl returns nothing to native code.
     */
    void getCurrentTestState() {
        webView.loadUrl("javascript:getCurrentTestState()");
    }

    void getAnswer(){
        webView.loadUrl("javascript:showAnswer()");
    }


    ///////////////////////Audio///////////////////////
    private void initAudio(String url)
            throws IOException, IllegalStateException {
        // Releasing before replacing means a reload never leaves two players holding resources.
        if (mp != null) mp.release();
        mp = new MediaPlayer();
        // The audio controls stay hidden until preparation finishes and onPrepared shows them.
        mp.setOnPreparedListener(this); // Go to onPrepared(MediaPlayer) method
        mp.setDataSource(url);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.prepareAsync(); // prepare async to not block main thread

        // When playback ends, the player is rewound and the play icon is shown again.
        mp.setOnCompletionListener(mediaPlayer -> resetAudioMP());

        mSeekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // b is true only for user drags, so the setProgress calls made by onEverySecond
                // and the skip buttons do not seek again.
                if (b && mp != null) {
                    mp.seekTo(progress);
                    updateTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Duration is in milliseconds: 125000 gives 2:05. Setting the seek bar's max in
        // milliseconds makes its progress equal the player position.
        int millis = mediaPlayer.getDuration();
        int seconds = (millis / 1000) % 60;
        int minutes = (millis / 60000) % 60;
        mTotalTime.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
        mSeekBarPlayer.setMax(millis);
        btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        mMediaTime.setText("0:00");

        audioLayout.setVisibility(View.VISIBLE);
    }

    private void updateTime() {
        // Hours are shown only when the duration reaches one hour; position 3725000 ms in a
        // two-hour track shows 1:02:05.
        if (mp != null && mSeekBarPlayer != null && mSeekBarPlayer.getProgress() <= mSeekBarPlayer.getMax() && mSeekBarPlayer.getProgress() >= 0) {
            int startTime = mp.getCurrentPosition();
            int durationHour = (mp.getDuration() / (1000 * 60 * 60)) % 24;
            int seconds = (startTime / 1000) % 60;
            int minutes = (startTime / (1000 * 60)) % 60;
            int hours = (startTime / (1000 * 60 * 60)) % 24;

            if (durationHour == 0)
                mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
            else
                mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds));
        }
    }

    /**
     * Moves the seek bar to the player position and reschedules itself each second only while
     * playing; playPauseAudio starts it again after a pause.
     */
    private Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if (mSeekBarPlayer != null && mp != null) {
                mSeekBarPlayer.setProgress(mp.getCurrentPosition());

                if (mp.isPlaying()) {
                    mSeekBarPlayer.postDelayed(onEverySecond, 1000);
                    updateTime();
                }
            }
        }
    };

    /**
     * Called from the completion listener to return the controls and the player to the start.
     */
    private void resetAudioMP() {
        mSeekBarPlayer.setProgress(0);
        mMediaTime.setText("0:00");
        // seekTo rewinds the player to the start once playback completes.
        mp.seekTo(0);
        btnPlayPause.setImageResource(R.drawable.ic_play_filled);
    }

    /**
     * Starting also schedules the first progress tick one second later.
     */
    @OnClick(R.id.btnPlay)
    void playPauseAudio() {
        if (!mp.isPlaying()) {
            mp.start();
            btnPlayPause.setImageResource(R.drawable.ic_pause);
            mSeekBarPlayer.postDelayed(onEverySecond, 1000);
        } else {
            mp.pause();
            btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        }
    }

    @OnClick(R.id.btnFastForward)
    void skipNextAudio(View view) {
        if (mp == null) return;

        AnimationHelper.ScaleAnimation(view, () -> {
            // Moves 5000 ms ahead, clamped to the duration: position 58000 of 60000 goes to 60000,
            // and 10000 goes to 15000.
            int startTime = (mp.getCurrentPosition() <= mp.getDuration() - 5000) ? mp.getCurrentPosition() + 5000 : mp.getDuration();
            mp.seekTo(startTime);
            mSeekBarPlayer.setProgress(startTime);
            updateTime();
        }, 0.94f);
    }

    @OnClick(R.id.btnBackForward)
    void skipBackAudio(View view) {
        if (mp == null) return;
        AnimationHelper.ScaleAnimation(view, () -> {
            // Moves back 5000 ms, floored at zero: position 3000 goes to 0, and 12000 goes to
            // 7000.
            int startTime = (mp.getCurrentPosition() >= 5000) ? mp.getCurrentPosition() - 5000 : 0;
            mp.seekTo(startTime);
            mSeekBarPlayer.setProgress(startTime);
            updateTime();
        }, 0.94f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only playing audio and records that, so a paused player stays paused on resume.
        if (mp != null && mp.isPlaying()) {
            isResume = true;
            playPauseAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mp != null && isResume) {
            isResume = false;
            playPauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending tick is removed first so it never runs against the released player; mp
        // becomes null afterwards, which the null checks elsewhere rely on.
        if (mSeekBarPlayer != null) mSeekBarPlayer.removeCallbacks(onEverySecond);
        if (mp != null) {
            if (mp.isPlaying()) mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both OnLoad and OnListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof OnLoad) onLoad = (OnLoad) context;
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        if (context instanceof OnListener) onListener = (OnListener) context;
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onLoad = null;
        onListener = null;
    }
}
