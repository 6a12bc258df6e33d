/*
 * Builds the strategy screen: onCreate inflates activity_strategy, gathers its child views into a
 * HeaderTabBinding, shows it, gets a StrategyViewModel, and fills a vertical list from
 * StrategyViewModel.getStrategies under three tabs with a selection listener. A banner is loaded
 * into the ad container. The list's bottom margin follows the banner height passed to
 * setBannerHeight, and a RemoveAdsEvent hides the banner and sets that margin to 0. The lateinit
 * fields are assigned only in onCreate, so the banner callbacks need onCreate to have run.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmevex.mytest.R
import com.belmevex.mytest.google.admod.BannerAdManager
import com.belmevex.mytest.google.admod.BannerHeightListener
import com.belmevex.mytest.google.admod.RemoveAdsEvent
import com.belmevex.mytest.mvvm.viewmodel.StrategyViewModel
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.AdContainerBinding
import app.binding2.HeaderTabBinding
import recycler.KnowledgeAdapter as StrategyResultAdapter
import views.ViewFinder as ViewLookup

@AndroidEntryPoint
open class StrategyActivity : StrategyActivityBase(), BannerHeightListener {

    /**
     * Assigned once in onCreate; access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderTabBinding
    lateinit var adapter: StrategyResultAdapter
    lateinit var viewModel: StrategyViewModel

    /**
     * Runs at construction, so the listener is registered before any context or onCreate.
     */
    init {
        injected = false
        addOnContextAvailableListener(StrategyBackListener(this))
    }

    /**
     * Only applies when the recycler view's params are RelativeLayout params; setMargins resets
     * every side, so height 120 yields margins 0, 0, 0, 120.
     */
    override fun setBannerHeight(height: Int) {
        if (binding.recyclerView.layoutParams is RelativeLayout.LayoutParams) {
            val params = binding.recyclerView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, height)
        }
    }

    /**
     * The base handler runs first, then the banner is hidden and its bottom gap is dropped to 0.
     */
    override fun onAdsmobEvent(event: RemoveAdsEvent) {
        super.onAdsmobEvent(event)
        binding.headerBinding.adView.visibility = View.GONE
        setBannerHeight(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root must be a RelativeLayout, since it is cast to one
        // below.
        val view = layoutInflater.inflate(R.layout.activity_strategy, null, false)
        // A child view missing from the inflated layout fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val adView = ViewLookup.findChildViewById(R.id.layout_ad, view)
            ?: missingView(R.id.layout_ad)
        // A layout_ad view that is not a LinearLayout throws ClassCastException here rather than
        // reaching missingView.
        val adContainer = AdContainerBinding(adView as LinearLayout)
        val rootLayout = view as RelativeLayout
        val recyclerView = ViewLookup.findChildViewById(R.id.rv_strategy, view) as RecyclerView?
            ?: missingView(R.id.rv_strategy)
        val tabLayout = ViewLookup.findChildViewById(R.id.tab_layout, view) as TabLayout?
            ?: missingView(R.id.tab_layout)
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as ToolbarLayoutCommon?
            ?: missingView(R.id.toolbar)
        binding = HeaderTabBinding(rootLayout, adContainer, recyclerView, tabLayout, toolbar)
        // Content is shown right after the binding is built, before the window flags and the
        // ViewModel are set up.
        setContentView(rootLayout)

        // Translucent status must be cleared and system bar backgrounds enabled for statusBarColor
        // to show.
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@StrategyActivity, R.color.theme_5)
        }

        val app: Application = application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[StrategyViewModel::class.java]

        binding.toolbar.apply {
            setTitleToolbar(getString(R.string.strategy))
            hideIconInfo()
        }

        // Insertion order gives tab positions 0 save time, 1 save score, 2 strategy advice.
        arrayOf(
            getString(R.string.save_time),
            getString(R.string.save_score),
            getString(R.string.strategy_advice)
        ).forEach { title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = title })
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@StrategyActivity, LinearLayoutManager.VERTICAL, false)
            // The qualified name stores the adapter in the activity's field, since plain adapter
            // here is RecyclerView.adapter.
            adapter = StrategyResultAdapter().also {
                it.items = ArrayList<Any?>()
                this@StrategyActivity.adapter = it
            }
        }
        // The full strategy list replaces the empty placeholder, and notifyDataSetChanged rebinds
        // all rows.
        adapter.items = StrategyViewModel.getStrategies(this)
        adapter.notifyDataSetChanged()

        // Added once the tabs exist, so the first tab's automatic selection does not reach this
        // listener.
        binding.tabLayout.addOnTabSelectedListener(StrategyTabListener(this))

        BannerAdManager(this@StrategyActivity).let {
            binding.headerBinding.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // software layer for the banner container
            it.loadBanner(binding.headerBinding.adView)
        }
    }
}
