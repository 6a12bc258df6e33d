/*
 * Shows a list of detailed result objects that arrives as JSON in the launching intent, with one
 * pager page per object, tabs when there is more than one page, and a banner ad underneath.
 * onCreate binds the views with ButterKnife, reads the NAME_FILE and JSON_DATA extras and passes
 * the parsed list to setupResultPages. That method builds the pager and starts the banner.
 * setBannerHeight is the BannerHeightListener callback that moves the pager's bottom margin above
 * the ad. A remove-ads event hides the ad container and sets that margin back to zero.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.exam.DetailResultPagerAdapter;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class AllAnswerSkillTestActivity extends AllAnswerSkillTestBase implements BannerHeightListener {
	/**
	 * Created in the constructor with this activity and handed to the pager adapter, so the result
	 * pages can reach back into this screen.
	 */
	public final AllAnswerActionListener answerListener;
	public static final int DEFAULT_PAGE = 0;
	public String fileName;
	@BindView(R.id.view_pager)
	CustomViewPager viewPager;
	@BindView(R.id.pb_loading_view_3)
	ProgressBar pb_loading_view_3;
	@BindView(R.id.tab_layout)
	TabLayout tab_layout;
	@BindView(R.id.btn_back)
	ImageView btn_back;
	@BindView(R.id.container_ad_view)
	LinearLayout containerAdView;

	public AllAnswerSkillTestActivity() {
		answerListener = new AllAnswerActionListener(this);
	}

	/**
	 * Shows the spinner and hides the pager; nothing in this method makes the pager visible again,
	 * which is left to the ExamActionRunnable posted one second later on the main thread.
	 */
	public final void setupResultPages(ArrayList<DetailResultObject> listDrawable) {
		pb_loading_view_3.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.GONE);
		// The tab strip appears only for two or more pages; a single result page shows no tabs.
		tab_layout.setVisibility(listDrawable.size() > 1 ? View.VISIBLE : View.GONE);
		DetailResultPagerAdapter adapter = new DetailResultPagerAdapter(this, getSupportFragmentManager(), listDrawable, answerListener);
		viewPager.setAdapter(adapter);
		// Setting the limit to the list size keeps every result page alive while swiping instead
		// of letting pages be destroyed and rebuilt.
		viewPager.setOffscreenPageLimit(listDrawable.size());
		viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
		tab_layout.setupWithViewPager(viewPager);
		viewPager.setCurrentItem(DEFAULT_PAGE);
		new Handler(Looper.getMainLooper()).postDelayed(new ExamActionRunnable(this, 0), 1000L);
		BannerAdManager adManager = new BannerAdManager(this);
		containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		adManager.loadBanner(containerAdView);
	}

	@Override
	public void setBannerHeight(int height) {
		// Does nothing before ButterKnife has bound viewPager, or when the pager's parent is not a
		// RelativeLayout, because only RelativeLayout params get the margin.
		if (viewPager != null && viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).setMargins(0, 0, 0, height);
		}
	}

	@Override
	public void onAdsmobEvent(RemoveAdsEvent event) {
		// After ads are removed, hides the container and zeroes the margin so the pager reaches
		// the bottom edge.
		super.onAdsmobEvent(event);
		containerAdView.setVisibility(View.GONE);
		setBannerHeight(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_answet_skill_test);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		// A missing intent returns before the back button listener is set, so that button gets no
		// handler.
		if (intent == null) {
			return;
		}

		fileName = intent.getStringExtra("NAME_FILE");
		String json = intent.getStringExtra("JSON_DATA");
		// A null or empty JSON extra skips pager setup entirely; unparseable JSON shows a short
		// toast and leaves the pager unconfigured.
		if (json != null && !json.isEmpty()) {
			Type typeResultList = new TypeToken<ArrayList<DetailResultObject>>() {
			}.getType();
			try {
				setupResultPages(new Gson().fromJson(json, typeResultList));
			} catch (JsonSyntaxException e) {
				Toast.makeText(this, "Cannot read data", Toast.LENGTH_SHORT).show();
			}
		}

		// Action code 3 of ActivityClickListener handles the back button.
		btn_back.setOnClickListener(new ActivityClickListener(this, 3));
	}
}
