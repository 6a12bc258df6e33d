/*
 * Shows the alphabet reference screen as three swipeable tabs, each a fragment that receives the
 * lesson id and a shared callback object. The fragments and tab titles are built in onCreate from
 * the Intent's ID extra, handed to a pager adapter, and linked to the tab strip. Audio for the
 * tabs goes through a static MediaPlayer that playAudio re-creates on demand and onDestroy
 * releases. A banner ad fills the bottom container, and setBannerHeight adds matching bottom
 * margin to the content area.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.beginner.alphabet.AlphabetAudioController;
import com.belmevex.mytest.fragment.beginner.alphabet.AlphabetFragment;
import com.belmevex.mytest.fragment.beginner.alphabet.AmGhepFragment;
import com.belmevex.mytest.fragment.beginner.alphabet.VoicedFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import adapter.ExamPagerAdapter;
import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint ("NonConstantResourceId")
@AndroidEntryPoint
public class SummaryAlphabetActivity extends SummaryBase implements BannerHeightListener {

    // Separate from QuestionsAlphabetActivity.player; this one is shared by all instances of this
    // screen and set to null in onDestroy.
    public static MediaPlayer player = new MediaPlayer();

    @BindView (R.id.tab_layout) TabLayout tab_layout;
    @BindView (R.id.img_back) ImageView img_back;
    @BindView (R.id.line_content) LinearLayout line_content;
    @BindView (R.id.view_page) ViewPager view_page;
    @BindView (R.id.containerAdView) LinearLayout containerAdView;

    @BindString (R.string.title_un_voice) String title_un_voice;

    public String lessonId;
    public ArrayList fragments;

    public SummaryAlphabetActivity() {
        injected = false;
        addOnContextAvailableListener(new SummaryBackCallback(this));
        // pageListener is final and assigned here, before onCreate hands it to each fragment as
        // its audio or playback controller.
        pageListener = new FragmentSwitchCallback(this);
    }

    @OnClick
    public void action(View view) {
        // Of the clicks routed here, only the back image closes the screen.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public final void setBannerHeight(int heightPx) {
        if (line_content != null && line_content.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams feedbackLayoutParams = (RelativeLayout.LayoutParams) line_content.getLayoutParams();
            // Only the bottom margin follows the banner height; top and sides stay 0.
            feedbackLayoutParams.setMargins(0, 0, 0, heightPx);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // With ads removed, the banner area is hidden and the content reaches the bottom edge
        // again.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_alphabet);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getStringExtra("ID");
            // fragments and titles are filled in the same order, so index i of each belongs to the
            // same tab.
            fragments = new ArrayList();
            ArrayList titles = new ArrayList();

            AlphabetFragment alphabetFragment = new AlphabetFragment();
            Bundle alphabetArgs = new Bundle();
            alphabetArgs.putString("ID", lessonId);
            alphabetFragment.setArguments(alphabetArgs);
            alphabetFragment.audioController = pageListener;
            fragments.add(alphabetFragment);
            titles.add("GOJŪON");

            VoicedFragment voicedFragment = new VoicedFragment();
            // The three fragments get the same ID argument; the first builds its Bundle by hand,
            // the other two through AppHelpers.bundleOf.
            Bundle voicedArgs = AppHelpers.bundleOf("ID", lessonId);
            voicedFragment.playbackController = pageListener;
            voicedFragment.setArguments(voicedArgs);
            fragments.add(voicedFragment);
            titles.add(title_un_voice);

            AmGhepFragment amGhepFragment = new AmGhepFragment();
            Bundle amGhepArgs = AppHelpers.bundleOf("ID", lessonId);
            amGhepFragment.audioController = pageListener;
            amGhepFragment.setArguments(amGhepArgs);
            fragments.add(amGhepFragment);
            titles.add("YÕON");

            ExamPagerAdapter adapter = new ExamPagerAdapter(getSupportFragmentManager(), fragments, titles);
            view_page.setAdapter(adapter);
            // A limit of 3 keeps every page of the three in memory, so no fragment is torn down
            // while switching tabs.
            view_page.setOffscreenPageLimit(3);
            // setupWithViewPager rebuilds the tabs from the adapter, so the tab labels are set
            // again right after it.
            tab_layout.setupWithViewPager(view_page);
            // requireNonNull throws if the adapter produced fewer than three tabs.
            Objects.requireNonNull(tab_layout.getTabAt(0)).setText("GOJŪON");
            Objects.requireNonNull(tab_layout.getTabAt(1)).setText(title_un_voice);
            Objects.requireNonNull(tab_layout.getTabAt(2)).setText("YÕON");
        }

        // The banner loads even without an Intent, which means containerAdView must exist in the
        // layout regardless.
        BannerAdManager adMods = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adMods.loadBanner(containerAdView);
    }

    //Listener
    public final FragmentSwitchCallback pageListener;

    public final void playAudio(final String url, Command prepare, Command complete) {
        // Re-creates the player when onDestroy has already released it.
        if (player == null) player = new MediaPlayer();
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset lets a new data source be set whether the player was playing, finished or
            // idle.
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            player.setVolume(1.0f, 1.0f);
            player.setLooping(false);
            // The prepared listener is built without the prepare command, which plays no part in
            // this method.
            player.setOnPreparedListener(new MediaStartListener(0));
            // The complete command is cast to AlphabetAudioController, so any other Command type
            // throws ClassCastException here, outside the caught exceptions.
            player.setOnCompletionListener(new ActionCompletionListener((AlphabetAudioController) complete, 2));
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IOException e) {
            // Failures are only logged, so the completion command is not called for a clip that
            // could not load.
            Log.e("error", "IOException_playAudio");
        } catch (IllegalStateException e) {
            Log.e("error", "IllegalStateException_playAudio");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer
        if (player != null) {
            // Release frees the player's native resources; playAudio creates a new one next time.
            player.release();
            player = null;
        }
    }
}
