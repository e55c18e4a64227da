/*
 * Shows one of three screens for a campaign or organization, picked by the source string in the
 * received bundle: an HTML description in a web view, a paged feed of program updates, or a paged
 * donor list. The page range sits in mStartItem and mEndItem, and each request goes to the view
 * model. Its live data then feeds the adapter handlers, the refresh spinner and the failure path.
 * In list mode, onResume and swipe-to-refresh reload the first page, which replaces the list.
 * Scrolling to the end appends later pages until a page comes back empty.
 */
package id.valvovan.app.presentation.campaign

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityListBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.VerticalSpaceItemDecoration
import id.valvovan.external.utilities.OnLoadMoreListener
import id.valvovan.external.utilities.RecyclerViewLoadMoreScroll

class ListActivity : BaseActivity<ActivityListBinding, DetailCampaignViewModel>(
    ActivityListBinding::inflate,
    DetailCampaignViewModel::class
) {
    /**
     * If the bundle or the key is missing, the screen falls back to the feed.
     */
    private val source: String by lazy {
        val bundle = dataReceived
        bundle?.getString("campaignSourceKey", "feedSource") ?: "feedSource"
    }

    /**
     * When present, its description takes precedence over the program's in setupDescription.
     */
    private val organization: Organization? by lazy {
        dataReceived?.getParcelable("organizationIdKey")
    }

    private val program: Program? by lazy {
        dataReceived?.getParcelable("campaignIdKey")
    }

    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter { }
    }

    private val donorAdapter: DonorAdapter by lazy {
        DonorAdapter { }
    }

    private val isFeed: Boolean by lazy {
        source == "feedSource"
    }

    /**
     * Any source other than feedSource or descriptionSource, such as donorSource, leaves both
     * flags false and so gets the donor list.
     */
    private val isDescription: Boolean by lazy {
        source == "descriptionSource"
    }

    /**
     * mStartItem is the offset of the page in flight and mEndItem is one past its end. A zero
     * start tells the received handlers to replace the list instead of appending.
     */
    private var mStartItem = 0
    private var mEndItem = 10
    /**
     * Only the received handlers change this flag. An empty page clears it, and onLoadMore then
     * stops asking until a later response brings items.
     */
    private var mIsDataAvailable = true
    /**
     * This is initialised only in list mode, by setupRecyclerView.
     */
    lateinit var mScrollListener: RecyclerViewLoadMoreScroll

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        if (isDescription) {
            setupDescription()
        } else {
            setupRecyclerView()
        }
    }

    override fun onInitData() = with(viewModel) {
        observe(feedLiveData, ::onFeedReceived)
        observe(donorLiveData, ::onDonorReceived)
        observe(isLoading, ::onLoadingData)
        observe(errorMessage) { onPageFailed() }
    }

    /**
     * Reloading here means every return to a list screen starts again from the first page.
     */
    override fun onResume() {
        super.onResume()
        loadInitData()
    }

    private val title: String by lazy {
        val bundle = dataReceived
        // A non-empty titleKey wins; otherwise the title follows the source, and an unknown source
        // gets an empty title.
        bundle?.getString("titleKey", "").orEmpty().ifEmpty {
            when (source) {
                "feedSource" -> getString(R.string.title_feed)
                "donorSource" -> getString(R.string.title_donor)
                "descriptionSource" -> getString(R.string.title_description)
                else -> ""
            }
        }
    }

    private fun setupDescription() = with(binding) {
        val desc = if (organization != null) organization?.desc else program?.desc
        cvWebView.show()
        webView.loadDataWithBaseURL(null, desc.toString(), "text/html", "utf-8", null)
    }

    private fun setupRecyclerView() = with(binding) {
        setupSwipeToRefresh()
        cvWebView.gone()
        rvList.apply {
            context.setupRecyclerViewList(this)
            addItemDecoration(VerticalSpaceItemDecoration(16))
            adapter = if (isFeed) feedAdapter else donorAdapter
            // This expects setupRecyclerViewList to have installed a LinearLayoutManager; any
            // other layout manager makes the cast throw.
            mScrollListener = RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)
            mScrollListener.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    if (mIsDataAvailable) loadMoreData()
                }
            })
            addOnScrollListener(mScrollListener)
        }
    }

    private fun loadMoreData() {
        // The loading row added here is removed at the top of the matching received handler, or
        // by onPageFailed.
        if (isFeed) feedAdapter.addLoadingView() else donorAdapter.addLoadingView()
        // Next page starts right after the previous range
        mStartItem = mEndItem
        // Each page spans start up to start + 10: first 0..9, then 10..19, then 20..29.
        mEndItem = mStartItem + 10

        // The count passed is mEndItem minus mStartItem, which is always 10 here.
        if (isFeed) viewModel.getProgramUpdates(program?.id.toString(), mStartItem, mEndItem - mStartItem)
        else viewModel.getDonorData(program?.id.toString(), mStartItem, mEndItem - mStartItem)
    }

    private fun setupSwipeToRefresh() = with(binding.swipeToRefresh) {
        show()
        setOnRefreshListener { loadInitData() }
    }

    private fun setupToolbar() = with(binding.appBarLayout) {
        initToolbar(toolbar)
        toolbarTitle.text = title
    }

    private fun onLoadingData(isLoading: Boolean) {
        binding.swipeToRefresh.isRefreshing = isLoading
    }

    private fun loadInitData() {
        if (!isDescription) {
            // Resetting the start to zero makes the received handler replace the adapter contents
            // instead of appending to them.
            mStartItem = 0
            mEndItem = 10
            // With a start of 0, mEndItem doubles as the count, giving offset 0 and count 10.
            if (isFeed) viewModel.getProgramUpdates(program?.id.toString(), mStartItem, mEndItem)
            else viewModel.getDonorData(program?.id.toString(), mStartItem, mEndItem)
        }
    }

    private fun onFeedReceived(feeds: List<Feed>) {
        feedAdapter.removeLoadingView()
        if (mStartItem == 0) feedAdapter.clearAndAddAll(feeds)
        else feedAdapter.addAll(feeds)
        mScrollListener.setLoaded()
        // An empty page is read as the end of the data.
        mIsDataAvailable = feeds.isNotEmpty()
    }

    private fun onDonorReceived(donors: List<Donor>) {
        donorAdapter.removeLoadingView()
        if (mStartItem == 0) donorAdapter.clearAndAddAll(donors)
        else donorAdapter.addAll(donors)
        mScrollListener.setLoaded()
        mIsDataAvailable = donors.isNotEmpty()
    }

    /** A page that fails drops its loading row, and the next scroll to the end asks for it again. */
    private fun onPageFailed() {
        if (isFeed) feedAdapter.removeLoadingView() else donorAdapter.removeLoadingView()
        // Rewinding the end to the start makes the next loadMoreData rebuild the same range. For
        // example, if page 10..19 fails, the end becomes 10, and the retry asks again for offset
        // 10 with count 10.
        mEndItem = mStartItem
        mScrollListener.setLoaded()
    }
}
