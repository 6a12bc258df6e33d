/*
 * Builds the knowledge screen: onCreate inflates activity_knowledge, looks up each child view by
 * ID, gathers them into a KnowledgeBinding, gets a KnowledgeViewModel, fills a vertical list from
 * KnowledgeViewModel.createKnowledgeList, and adds four tabs with listeners for tab selection and
 * the button row. A banner is loaded into the ad container. The scroll view's bottom margin
 * follows the banner height passed to setBannerHeight, and a RemoveAdsEvent hides the banner and
 * clears that margin. All lateinit fields are assigned in onCreate, so the banner callbacks depend
 * on onCreate having run first.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmevex.mytest.R
import com.belmevex.mytest.google.admod.BannerAdManager
import com.belmevex.mytest.google.admod.BannerHeightListener
import com.belmevex.mytest.google.admod.RemoveAdsEvent
import com.belmevex.mytest.mvvm.viewmodel.KnowledgeViewModel
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import recycler.KnowledgeAdapter
import app.binding2.AdContainerBinding
import app.binding2.KnowledgeBinding
import views.ViewFinder as ViewLookup

@AndroidEntryPoint
open class KnowledgeActivity : KnowledgeActivityBase(), BannerHeightListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var selectedTab = DEFAULT_VALUE
    /**
     * Assigned once in onCreate; reading it before then, as setBannerHeight or onAdsmobEvent do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: KnowledgeBinding
    lateinit var adapter: KnowledgeAdapter
    lateinit var viewModel: KnowledgeViewModel

    /**
     * Runs during construction, so the listener is registered before a context exists and before
     * onCreate.
     */
    init {
        injected = false
        addOnContextAvailableListener(KnowledgeBackListener(this))
    }

    /**
     * Acts only when the scroll view's parent uses RelativeLayout params. setMargins replaces all
     * four margins, so height 150 gives left, top and right 0 and bottom 150.
     */
    override fun setBannerHeight(height: Int) {
        if (binding.scrollView.layoutParams is RelativeLayout.LayoutParams) {
            val params = binding.scrollView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, height)
        }
    }

    /**
     * The base handling runs first; then the banner is hidden and setBannerHeight(0) removes the
     * bottom gap reserved for it.
     */
    override fun onAdsmobEvent(event: RemoveAdsEvent) {
        super.onAdsmobEvent(event)
        binding.adContainer.adView.visibility = View.GONE
        setBannerHeight(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is later cast to RelativeLayout, so the layout's
        // top-level element must be one.
        val view = layoutInflater.inflate(R.layout.activity_knowledge, null, false)
        // A child view missing from the inflated layout fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The nullable cast sends an absent ID to missingView, while a view found with the wrong
        // type throws ClassCastException instead.
        val buttonLayout = ViewLookup.findChildViewById(R.id.btn_layout, view) as LinearLayout?
            ?: missingView(R.id.btn_layout)
        val imageView = ViewLookup.findChildViewById(R.id.iv_knowledge, view) as AppCompatImageView?
            ?: missingView(R.id.iv_knowledge)
        val adView = ViewLookup.findChildViewById(R.id.layout_ad, view)
            ?: missingView(R.id.layout_ad)
        // This cast is not nullable, so a layout_ad view that is not a LinearLayout throws
        // ClassCastException.
        val adContainer = AdContainerBinding(adView as LinearLayout)
        val contentLayout = ViewLookup.findChildViewById(R.id.layout_content, view) as LinearLayout?
            ?: missingView(R.id.layout_content)
        val rootLayout = view as RelativeLayout
        val recyclerView = ViewLookup.findChildViewById(R.id.rv_knowledge, view) as RecyclerView?
            ?: missingView(R.id.rv_knowledge)
        val scrollView = ViewLookup.findChildViewById(R.id.scroll_view, view) as ScrollView?
            ?: missingView(R.id.scroll_view)
        val tabLayout = ViewLookup.findChildViewById(R.id.tab_layout, view) as TabLayout?
            ?: missingView(R.id.tab_layout)
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as ToolbarLayoutCommon?
            ?: missingView(R.id.toolbar)
        binding = KnowledgeBinding(
            rootLayout, buttonLayout, imageView, adContainer, contentLayout,
            recyclerView, scrollView, tabLayout, toolbar
        )
        // Guards against a null application before the AndroidViewModel factory is built; the
        // ViewModel lives in this activity's viewModelStore, so the same instance comes back after
        // a configuration change.
        val app: Application = application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[KnowledgeViewModel::class.java]
        // statusBarColor only takes effect with translucent status cleared and system bar
        // backgrounds enabled, hence the two flag calls first.
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@KnowledgeActivity, R.color.theme_5)
        }

        setContentView(binding.root)

        binding.toolbar.apply {
            setTitleToolbar(getString(R.string.knowledge))
            hideIconInfo()
        }

        // Insertion order fixes the tab positions: 0 vocabulary, 1 grammar, 2 reading, 3
        // listening.
        arrayOf(
            getString(R.string.vocabulary_knowledge),
            getString(R.string.grammar_knowledge),
            getString(R.string.reading_knowledge),
            getString(R.string.listening_knowledge)
        ).forEach { title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = title })
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@KnowledgeActivity, LinearLayoutManager.VERTICAL, false)
            // Inside apply, plain adapter means RecyclerView.adapter, so the qualified name is
            // needed to also store the adapter in the activity's field.
            adapter = KnowledgeAdapter().also {
                it.items = ArrayList<Any?>()
                this@KnowledgeActivity.adapter = it
            }
        }
        // Replaces the empty list set above with the full list; notifyDataSetChanged makes the
        // RecyclerView rebind every row.
        adapter.items = KnowledgeViewModel.createKnowledgeList(this@KnowledgeActivity)
        adapter.notifyDataSetChanged()

        // Registered after the tabs exist, so the automatic selection of the first added tab is
        // not delivered to this listener.
        binding.tabLayout.addOnTabSelectedListener(KnowledgeTabListener(this))
        binding.buttonLayout.setOnClickListener(ResultsClickListener(this, 1))

        BannerAdManager(this@KnowledgeActivity).let {
            binding.adContainer.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // software layer for the banner container
            it.loadBanner(binding.adContainer.adView)
        }
    }
}
