/*
 * Shows a review of answered questions from a practice or test set, with a horizontal strip of
 * question numbers for moving between them. getDataFromIntent loads one text blob, either from a
 * saved history JSON file or from QuestionDB. It splits the blob into parallel title, content and
 * explain arrays, where index i of each array belongs to the same question. setTextAnswer first
 * builds the number list and renders the requested question, and the number callback calls it
 * again later to render another one. A single MediaPlayer is shared by the play, skip and seek
 * controls and by a one-second refresh runnable, and onDestroy releases it.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.other.NumberAnswerAdapter;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.StringHelper;
import com.belmevex.mytest.view.FuriganaTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the player's prepared and completion callbacks, and BannerEvent so the banner can
 * push the content up by its height.
 */
public class PracticeDetailAnswerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, BannerEvent {

    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_answer_choose)
    FuriganaTextView tv_answer_choose;
    @BindView(R.id.tv_answer_correct)
    FuriganaTextView tv_answer_correct;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.iv_image_question)
    ImageView iv_image_question;
    @BindView(R.id.tv_explain)
    FuriganaTextView tv_explain;
    @BindView(R.id.tx_explain)
    TextView tx_explain;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Text color for the chosen answer: colorGreen_2 when the title was classed as color 1,
     * colorRed_2 for color 2.
     */
    @BindColor(R.color.colorGreen_2)
    int colorGreen_2;
    @BindColor(R.color.colorRed_2)
    int colorRed_2;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_audio_general)
    RelativeLayout layout_audio;
    @BindView(R.id.tv_read_general)
    TextView tv_read_general;
    @BindView(R.id.iv_image_general)
    ImageView iv_image_general;
    @BindView(R.id.layout_general)
    LinearLayout layout_general;
    @BindView(R.id.btn_play_audio)
    ImageView btn_play_audio;
    @BindView(R.id.seek_audio)
    SeekBar seek_audio;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindDrawable(R.drawable.bg_button_yellow_3)
    Drawable bg_button_yellow_3;
    /**
     * Swapped onto btn_play_audio so the button always offers the opposite of the current playback
     * state.
     */
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;

    private NumberAnswerAdapter numberAnswerAdapter;
    /**
     * Holds one entry per title, appended only on the first setTextAnswer pass, and is the list
     * the number adapter displays.
     */
    private List<NumberAnswerObject> answersList;
    /**
     * Index in answersList of the question being shown; stays -1 until a title's number matches
     * the requested one.
     */
    private int selectPos = -1;

    /**
     * Parallel arrays split from the loaded data; they stay null when no data was loaded.
     */
    private String[] titleList, contentList, explainList;
    private MediaPlayer mediaPlayer;
    /**
     * True only while playback was started through playPauseAudio, so onPause pauses only what the
     * user had playing.
     */
    private boolean isPlayAudio = false;

    /**
     * Ignores a tap on the item already selected, moves the highlight, then re-renders with
     * isFirst false so answersList is not appended to again.
     */
    private NumberAnswerListener numberCallback = (answer, position) -> {
        if (position == selectPos) return;
        if (selectPos != -1) numberAnswerAdapter.unSelected(selectPos);
        numberAnswerAdapter.setSelected(position);
        selectPos = position;
        setTextAnswer(answer.trim(), false);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_detail_answer);
        // Binding must come before initUI because initUI uses the bound views.
        ButterKnife.bind(this);
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("Practice Detail Answer Screen");
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        rv_answer.setHasFixedSize(true);
        rv_answer.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        // The max of 100 is temporary; onPrepared replaces it with the clip length in
        // milliseconds, so progress is then a millisecond position that can be passed to seekTo.
        seek_audio.setMax(100);
        seek_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by code (the runnable, the skip buttons) arrives with fromUser
                // false, so only a user drag triggers a seek.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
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

        // Runs last because it sets the adapter on the list configured above.
        getDataFromIntent();
    }

    /**
     * NUMBER_QUESTION is the number to show first, DETAIL is the key given to QuestionDB,
     * IS_HISTORY switches to a saved file, ID_HISTORY numbers that file, and TAB picks its folder.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        String correctAnswerObject = intent.getStringExtra("NUMBER_QUESTION");
        String answerObject = intent.getStringExtra("DETAIL");
        boolean isFromHistory = intent.getBooleanExtra("IS_HISTORY", false);
        int idHistory = intent.getIntExtra("ID_HISTORY", 0);
        int tab = intent.getIntExtra("TAB", 0);
        // A null number becomes "" so the trim().equals comparisons cannot throw; a question is
        // then rendered only if a title's first four characters are blank.
        if (correctAnswerObject == null)
            correctAnswerObject = "";
        // Example: tab 0 and idHistory 7 read "Mytest_recently_practice_" plus the level, then
        // "/answer7.json"; any nonzero tab uses recently_test instead.
        String nameFile = "Mytest_" + (tab == 0 ? "recently_practice" : "recently_test") + "_" + appHelper.getLevel();
        String output;
        if (isFromHistory) {
            output = GlobalHelper.readData(this, nameFile + "/answer" + idHistory + ".json");
        } else {
            output = QuestionDB.loadDataType(answerObject);
        }
        answersList = new ArrayList<>();
        // The data must have at least three STRING-separated sections, or lstStr[2] throws; with
        // null data the list stays empty and nothing is rendered.
        if (output != null) {
            String[] lstStr = output.split("STRING");
            String output2 = lstStr[0];  // title
            String output3 = lstStr[1];  // content
            String output4 = lstStr[2];  // explain
            titleList = output2.split("TITLE");
            contentList = output3.split("CONTENT");
            explainList = output4.split("EXPLAIN");
            setTextAnswer(correctAnswerObject, true);
        }
        // The adapter is created after setTextAnswer so it receives the filled list.
        numberAnswerAdapter = new NumberAnswerAdapter(answersList, numberCallback);
        rv_answer.setAdapter(numberAnswerAdapter);
        // Scrolls the strip so the preselected number is visible.
        if (selectPos != -1)
            rv_answer.scrollToPosition(selectPos);
    }

    /**
     * Walks the titles in order. The first pass adds an entry for every title and records
     * selectPos. Every pass renders the details of the title whose number equals
     * correctAnswerObject, and later passes stop right after that render.
     */
    private void setTextAnswer(String correctAnswerObject, boolean isFirst) {
        for (int i = 0; i < titleList.length; i++) {

            String title = titleList[i];
            // After this wrapper is removed, the first four characters of the title are taken as
            // its number.
            title = title.replaceAll("<div class='number-question'> ", "");

            // 0 means no answer was marked, 1 means the title contains "64,192,0", and 2 means any
            // other colored title.
            int color = 0;
            String chooseString = "";
            String numberNow;

            if (isFirst) { //get index, question choose
                if (title.contains("color")) {
                    if (title.contains("64,192,0"))
                        color = 1;
                    else color = 2;
                    // The chosen answer is the markup between the last "'>" and the last "</" in
                    // the title.
                    chooseString = title.substring(title.lastIndexOf("'>") + 2, title.lastIndexOf("</"));
                }
                // Titles shorter than four characters throw here; "12  x" gives "12  ", which
                // trims to "12".
                numberNow = title.substring(0, 4);
                // Every matching title is flagged as checked, but with duplicates selectPos ends
                // on the last match.
                boolean checked = numberNow.trim().equals(correctAnswerObject);
                if (checked)
                    selectPos = i;
                answersList.add(new NumberAnswerObject(numberNow, checked, color));
            } else {
                if (title.contains("color")) {
                    if (title.contains("64,192,0"))
                        color = 1;
                    else color = 2;
                    chooseString = title.substring(title.lastIndexOf("'>") + 2, title.lastIndexOf("</"));
                }
                numberNow = title.substring(0, 4);
            }

            // Only the matching title fills the detail views; the other titles only contribute
            // list entries.
            if (numberNow.trim().equals(correctAnswerObject)) {
                tv_number.setText(correctAnswerObject);
                // Color 0 means nothing was chosen, so a single space is shown.
                if (color != 0) {
                    tv_answer_choose.setTextColor(color == 1 ? colorGreen_2 : colorRed_2);
                    // Ruby and rt tags become parenthesized placeholders so the generic tag
                    // removal below keeps them; they are restored afterwards.
                    chooseString = chooseString.replace("<ruby>", "(ruby)").replace("</ruby>", "(/ruby)")
                            .replace("<rt>", "(rt)").replace("</rt>", "(/rt)");
                    // Block endings and br tags become newlines, rp parts are dropped, and all
                    // other tags are removed; the last pattern removes a tag that is cut off by a
                    // line end.
                    chooseString = chooseString.replaceAll("<div>", "\n").replaceAll("</div>", "\n").replaceAll("</p>", "\n")
                            .replaceAll("</br>", "\n").replaceAll("<br>", "\n").replaceAll("<rp>.*?</rp>", "")
                            .replaceAll("<(.*?)>", "").replaceAll("<(.*?)\n", "");
                    // replaceFirst deletes everything up to the first remaining ">", so a leftover
                    // fragment of a tag is removed; only &nbsp; and &amp; are decoded.
                    chooseString = chooseString.replaceFirst("(.*?)>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&")
                            .replace("(ruby)", "<ruby>").replace("(/ruby)", "</ruby>")
                            .replace("(rt)", "<rt>").replace("(/rt)", "</rt>").trim();
                    // These loops repeat because one replace pass can leave a new match, for
                    // example "<ruby>\n\n" needs two passes.
                    while (chooseString.contains("<ruby>\n") || chooseString.contains("\n</ruby>")) {
                        chooseString = chooseString.replace("<ruby>\n", "<ruby>").replace("\n</ruby>", "</ruby>");
                    }
                    while (chooseString.contains("<rt>\n") || chooseString.contains("\n</rt>") || chooseString.contains("\n<rt>")) {
                        chooseString = chooseString.replace("<rt>\n", "<rt>").replace("\n<rt>", "<rt>").replace("\n</rt>", "</rt>");
                    }
                    // Collapses runs to at most two newlines; five newlines become four, then
                    // three, then two.
                    while (chooseString.contains("\n\n\n")) {
                        chooseString = chooseString.replace("\n\n\n", "\n\n");
                    }
                    // Newlines become <br> because htlm2Furigana receives markup.
                    chooseString = chooseString.replace("\n", "<br>");
                    // An empty result is shown as a single space and is not passed to
                    // htlm2Furigana.
                    tv_answer_choose.setText(chooseString.trim().isEmpty() ? " " : StringHelper.htlm2Furigana(chooseString));
                } else {
                    tv_answer_choose.setText(" ");
                }

                String content = contentList[i];

                // get question
                String question = content.substring(content.indexOf("(/)") + 3, content.indexOf("(//)"));
                // The question lies between "(/)" and "(//)", and +3 skips the opening marker; if
                // either marker is missing, substring throws.
                tv_question.setText(Html.fromHtml(question.trim()));

                // get image question
                if (content.contains("(/image)")) {
                    iv_image_question.setVisibility(View.VISIBLE);
                    // +8 is the length of "(/image)".
                    String image_url = content.substring(content.indexOf("(/image)") + 8, content.indexOf("(//image)"));
                    // Quotes are stripped only from URLs containing "com.belmevex.mytest".
                    if (image_url.contains("com.belmevex.mytest"))
                        image_url = image_url.replace("\"", "");
                    Glide.with(getApplicationContext()).load(image_url.trim()).into(iv_image_question);
                } else iv_image_question.setVisibility(View.GONE);

                // get answer
                String answer = content.substring(content.indexOf("(/a)") + 4, content.indexOf("(//a)"));

                // The answer lies between "(/a)" and "(//a)", and +4 is the marker length; it gets
                // the same cleanup as the chosen answer.
                answer = answer.replace("<ruby>", "(ruby)").replace("</ruby>", "(/ruby)")
                        .replace("<rt>", "(rt)").replace("</rt>", "(/rt)");
                answer = answer.replaceAll("<div>", "\n").replaceAll("</div>", "\n").replaceAll("</p>", "\n")
                        .replaceAll("</br>", "\n").replaceAll("<br>", "\n").replaceAll("<rp>.*?</rp>", "")
                        .replaceAll("<(.*?)>", "").replaceAll("<(.*?)\n", "");
                answer = answer.replaceFirst("(.*?)>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&")
                        .replace("(ruby)", "<ruby>").replace("(/ruby)", "</ruby>")
                        .replace("(rt)", "<rt>").replace("(/rt)", "</rt>").trim();
                while (answer.contains("<ruby>\n") || answer.contains("\n</ruby>")) {
                    answer = answer.replace("<ruby>\n", "<ruby>").replace("\n</ruby>", "</ruby>");
                }
                while (answer.contains("<rt>\n") || answer.contains("\n</rt>") || answer.contains("\n<rt>")) {
                    answer = answer.replace("<rt>\n", "<rt>").replace("\n<rt>", "<rt>").replace("\n</rt>", "</rt>");
                }
                while (answer.contains("\n\n\n")) {
                    answer = answer.replace("\n\n\n", "\n\n");
                }
                answer = answer.replace("\n", "<br>");
                tv_answer_correct.setText(answer.trim().isEmpty() ? " " : StringHelper.htlm2Furigana(answer));

                // get general
                boolean isShowLayoutGeneral = false;
                // Audio shows both the general block and the audio row, and playMp3 loads the new
                // clip into the shared player without starting it.
                if (content.contains("(/au_ge)")) {
                    isShowLayoutGeneral = true;
                    layout_general.setVisibility(View.VISIBLE);
                    layout_audio.setVisibility(View.VISIBLE);
                    String audio_url = content.substring(content.indexOf("(/au_ge)") + 8, content.indexOf("(//au_ge)"));
                    playMp3(audio_url.trim());
                } else {
                    layout_audio.setVisibility(View.GONE);
                    // When the new question has no audio, a clip still playing from the previous
                    // question is paused.
                    if (mediaPlayer != null && mediaPlayer.isPlaying())
                        playPauseAudio();
                }

                // get image general
                if (content.contains("(/im_ge)")) {
                    // The flag makes layout_general visible if any of audio, image or reading is
                    // present; the check below hides it when none is.
                    if (!isShowLayoutGeneral) {
                        isShowLayoutGeneral = true;
                        layout_general.setVisibility(View.VISIBLE);
                    }
                    iv_image_general.setVisibility(View.VISIBLE);
                    String image_url = content.substring(content.indexOf("(/im_ge)") + 8, content.indexOf("(//im_ge)"));
                    if (image_url.contains("com.belmevex.mytest"))
                        image_url = image_url.replace("\"", "");
                    Glide.with(getApplicationContext()).load(image_url.trim()).into(iv_image_general);
                } else iv_image_general.setVisibility(View.GONE);

                // get read general
                if (content.contains("(/re_ge)")) {
                    if (!isShowLayoutGeneral) {
                        isShowLayoutGeneral = true;
                        layout_general.setVisibility(View.VISIBLE);
                    }
                    tv_read_general.setVisibility(View.VISIBLE);
                    String read_general = content.substring(content.indexOf("(/re_ge)") + 8, content.indexOf("(//re_ge)"));
                    // The reading text goes straight through Html.fromHtml, without the ruby
                    // cleanup.
                    tv_read_general.setText(Html.fromHtml(read_general));
                } else tv_read_general.setVisibility(View.GONE);

                if (!isShowLayoutGeneral)
                    layout_general.setVisibility(View.GONE);

                // get explain
                String explain = explainList[i];
                // An explanation equal to the literal "NULL" hides both explanation views.
                if (!explain.trim().equals("NULL")) {
                    tx_explain.setVisibility(View.VISIBLE);
                    tv_explain.setVisibility(View.VISIBLE);
                    // +4 is the length of "(/e)"; leftover "NULL" text and HTML comments are then
                    // removed before the shared cleanup.
                    explain = explain.substring(explain.indexOf("(/e)") + 4, explain.indexOf("(//e)"));
                    explain = explain.replaceAll("NULL", "");
                    explain = explain.replaceAll("<!--.*?-->", "");
                    explain = explain.replace("<ruby>", "(ruby)").replace("</ruby>", "(/ruby)")
                            .replace("<rt>", "(rt)").replace("</rt>", "(/rt)");
                    explain = explain.replaceAll("<div>", "\n").replaceAll("</div>", "\n").replaceAll("</p>", "\n")
                            .replaceAll("</br>", "\n").replaceAll("<br>", "\n").replaceAll("<rp>.*?</rp>", "")
                            .replaceAll("<(.*?)>", "").replaceAll("<(.*?)\n", "");
                    explain = explain.replaceFirst("(.*?)>", "").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&")
                            .replace("(ruby)", "<ruby>").replace("(/ruby)", "</ruby>")
                            .replace("(rt)", "<rt>").replace("(/rt)", "</rt>").trim();
                    while (explain.contains("<ruby>\n") || explain.contains("\n</ruby>")) {
                        explain = explain.replace("<ruby>\n", "<ruby>").replace("\n</ruby>", "</ruby>");
                    }
                    while (explain.contains("<rt>\n") || explain.contains("\n</rt>") || explain.contains("\n<rt>")) {
                        explain = explain.replace("<rt>\n", "<rt>").replace("\n<rt>", "<rt>").replace("\n</rt>", "</rt>");
                    }
                    while (explain.contains("\n\n\n")) {
                        explain = explain.replace("\n\n\n", "\n\n");
                    }
                    explain = explain.replace("\n", "<br>");
                    tv_explain.setText(StringHelper.htlm2Furigana(explain));
                } else {
                    tx_explain.setVisibility(View.GONE);
                    tv_explain.setVisibility(View.GONE);
                }
                // Later passes stop after the single render, while the first pass continues so
                // that every title is added to the list.
                if (!isFirst) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's up arrow the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateContentViewWithBanner(int heightBanner) {
        // The cast requires layout_content to sit inside a LinearLayout; the bottom margin keeps
        // the content clear of the banner.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_content.getLayoutParams();
        params.setMargins(0, 0, 0, heightBanner);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper helper) {
        super.onAdsmobEvent(helper);
        // Once ads are removed, the container is hidden and the margin is cleared.
        if (helper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    /**
     * Each button plays the bounce animation, and AnimationHelper runs the matching audio action
     * through the method reference.
     */
    @OnClick({R.id.btn_ahead, R.id.btn_skip, R.id.btn_play_audio})
    void action(View v) {
        switch (v.getId()) {
            case R.id.btn_ahead:
                AnimationHelper.animateBounce(v, this::skipBackAudio, 0.96f);
                break;
            case R.id.btn_skip:
                AnimationHelper.animateBounce(v, this::skipNextAudio, 0.96f);
                break;
            case R.id.btn_play_audio:
                AnimationHelper.animateBounce(v, this::playPauseAudio, 0.96f);
                break;
        }
    }

    /**
     * Reuses one player: reset returns it to idle so a new data source can be set, and
     * prepareAsync later calls onPrepared. Errors are only printed, and no playback starts.
     */
    private void playMp3(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        isPlayAudio = false;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewinds the player and resets the UI so the next play starts from zero; the runnable stops
     * reposting because isPlaying is now false.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mp.seekTo(0);
        btn_play_audio.setImageDrawable(ic_play);
        isPlayAudio = false;
    }

    /**
     * Example: 125000 ms gives totalSecs 125, minutes 2 and seconds 5, so "2:05" is shown; the
     * seek max becomes 125000.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer.isPlaying()) return;
        int durationInMs = mp.getDuration();
        int totalSecs = durationInMs / 1000;
        int totalMins = (durationInMs / (1000 * 60)) % 60;
        int seconds = totalSecs % 60;
        tv_duration.setText(String.format(Locale.getDefault(), "%d:%02d", totalMins, seconds));
        seek_audio.setMax(durationInMs);
        seek_audio.setProgress(0);
        btn_play_audio.setImageDrawable(ic_play);
        tv_current.setText("00:00");
    }

    /**
     * Example: position 754000 ms gives 754 % 60 = 34 seconds and 12 minutes, so "12:34" is shown.
     * The hours format is chosen when the clip itself lasts an hour or more.
     */
    private void updateTime() {
        if (mediaPlayer == null || seek_audio == null) return;
        if (seek_audio.getProgress() <= seek_audio.getMax() && seek_audio.getProgress() >= 0) {
            int newProgress = mediaPlayer.getCurrentPosition();

            int durationInMs = mediaPlayer.getDuration();
            int progressInHour = (durationInMs / (1000 * 60 * 60)) % 24;

            int progressInSecs = (newProgress / 1000) % 60;
            int progressInMins = (newProgress / (1000 * 60)) % 60;
            int progressInHrs = (newProgress / (1000 * 60 * 60)) % 24;
            if (progressInHour == 0) {
                tv_current.setText(String.format(Locale.getDefault(), "%02d:%02d", progressInMins, progressInSecs));
            } else {
                tv_current.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", progressInHrs, progressInMins, progressInSecs));
            }
        }
    }

    /**
     * Copies the player position into the seek bar and reposts itself every second while the clip
     * plays; it stops after a pause or completion, or once the activity is finishing.
     */
    private Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if (seek_audio == null || mediaPlayer == null || isFinishing())
                return;
            seek_audio.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                seek_audio.postDelayed(onEverySecond, 1000);
                updateTime();
            }
        }
    };

    /**
     * Toggles playback, and each start posts the runnable once to begin the updates.
     */
    private void playPauseAudio() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageDrawable(ic_pause);
            seek_audio.postDelayed(onEverySecond, 1000);
            isPlayAudio = true;
        } else {
            mediaPlayer.pause();
            btn_play_audio.setImageDrawable(ic_play);
            isPlayAudio = false;
        }
    }

    /**
     * Moves forward 5000 ms, clamped to the duration; at 58000 of 60000 the check 58000 <= 55000
     * fails, so the position becomes 60000.
     */
    private void skipNextAudio() {
        if (mediaPlayer == null) return;
        int position;
        if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration() - 5000) {
            position = mediaPlayer.getCurrentPosition() + 5000;
        } else position = mediaPlayer.getDuration();
        mediaPlayer.seekTo(position);
        seek_audio.setProgress(position);
        updateTime();
    }

    /**
     * Moves back 5000 ms, clamped to zero; 3000 becomes 0.
     */
    private void skipBackAudio() {
        if (mediaPlayer == null) return;
        int position;
        if (mediaPlayer.getCurrentPosition() >= 5000) {
            position = mediaPlayer.getCurrentPosition() - 5000;
        } else position = 0;
        mediaPlayer.seekTo(position);
        seek_audio.setProgress(position);
        updateTime();
    }

    /**
     * Pausing clears isPlayAudio, so playback does not resume when the activity returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPlayAudio)
            playPauseAudio();
    }

    /**
     * Stops and releases the player and removes the pending runnable before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null)
            seek_audio.removeCallbacks(onEverySecond);
        super.onDestroy();
    }
}
