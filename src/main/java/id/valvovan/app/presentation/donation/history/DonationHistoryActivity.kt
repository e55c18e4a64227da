/*
 * Shows a paged list of donation transactions, fetching ten rows at a time from the view model and
 * appending them as the list is scrolled to its end. Three fields hold the paging state and are
 * shared by the scroll callback, the load methods and the result observers: a start offset, an end
 * offset and a flag that stops paging once a page comes back empty. Every resume and every
 * swipe-to-refresh reloads from offset zero. A result whose start offset is zero replaces the
 * adapter contents instead of being appended.
 */
package id.valvovan.app.presentation.donation.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityDonationHistoryBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.gotoPaymentStatusScreen
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.VerticalSpaceItemDecoration
import id.valvovan.external.utilities.OnLoadMoreListener
import id.valvovan.external.utilities.RecyclerViewLoadMoreScroll

class DonationHistoryActivity :
    BaseActivity<ActivityDonationHistoryBinding, DonationHistoryViewModel>(
        ActivityDonationHistoryBinding::inflate,
        DonationHistoryViewModel::class
    ) {

    private val donationHistoryAdapter by lazy {
        DonationHistoryAdapter {
            gotoPaymentStatusScreen(it)
        }
    }

    // RecyclerView Scroll Listener
    lateinit var mScrollListener: RecyclerViewLoadMoreScroll

    // Pagination
    private var mStartItem = 0
    private var mEndItem = 10
    /**
     * Set to false when a page arrives empty, after which onLoadMore does nothing until a later
     * non-empty result sets it back.
     */
    private var mIsDataAvailable = true // will be updated when data fetching completed

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSwipeToRefresh()
        setupRecyclerView() // RecyclerView
    }

    private fun setupSwipeToRefresh() {
        binding.swipeToRefresh.setOnRefreshListener {
            loadInitData()
        }

        binding.emptyView.onButtonClicked{}
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            initToolbar(toolbar)
            setTitle(getString(R.string.title_donation_history))
        }
    }

    private fun setupRecyclerView() = with(binding.rvHistory) {
        context.setupRecyclerViewList(this)
        addItemDecoration(VerticalSpaceItemDecoration(16))
        adapter = donationHistoryAdapter

        // Init Scroll Listener
        val mLayoutManager = layoutManager as LinearLayoutManager
        // The cast requires setupRecyclerViewList to have installed a LinearLayoutManager; any
        // other manager type would throw here.
        mScrollListener = RecyclerViewLoadMoreScroll(mLayoutManager)
        mScrollListener.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (mIsDataAvailable) loadMoreData()
            }
        })
        addOnScrollListener(mScrollListener)
    }

    private fun loadMoreData() {
        // The loading row added here is removed by whichever of onDonationHistoryReceived or
        // onPageFailed handles the response.
        donationHistoryAdapter.addLoadingView()
        // Each page is the ten rows after the previous one: 0–9 first, then 10–19, then 20–29.
        mStartItem = mEndItem
        mEndItem = mStartItem + 10
        // The second argument is a count, so the second page is requested as (10, 10).
        viewModel.getHistory(mStartItem, mEndItem - mStartItem)
    }


    override fun onInitData() {
        with(viewModel) {
            observe(donationHistoryLiveData, ::onDonationHistoryReceived)
            observe(isLoading, ::onLoadingData)
            // The error text itself is not used; every error goes through onPageFailed.
            observe(errorMessage) { onPageFailed() }
        }
    }

    private fun onLoadingData(isLoading: Boolean) {
        binding.swipeToRefresh.isRefreshing = isLoading
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return to this screen, for example back from the payment
        // status screen, so the list restarts at offset 0.
        loadInitData()
    }

    private fun loadInitData() {
        mStartItem = 0
        mEndItem = 10
        // With a start of 0, the end offset doubles as the page size of 10, which matches the
        // count that loadMoreData passes.
        viewModel.getHistory(mStartItem, mEndItem)
    }

    private fun onDonationHistoryReceived(data: List<TransactionDetail>) = with(binding) {
        donationHistoryAdapter.removeLoadingView()
        if (mStartItem == 0) {
            donationHistoryAdapter.clearAndAddAll(data)
        } else {
            donationHistoryAdapter.addAll(data)
        }
        mScrollListener.setLoaded()
        // The empty view appears only for an empty first page; an empty later page just ends
        // paging.
        emptyView.showIf(data.isEmpty() && mStartItem == 0)
        shimmer.stopShimmer()
        shimmer.gone()
        mIsDataAvailable = data.isNotEmpty()
    }

    /** A page that fails drops its loading row, and the next scroll to the end asks for it again. */
    private fun onPageFailed() {
        donationHistoryAdapter.removeLoadingView()
        // If the page at start 10 fails, the end resets to 10, so the next loadMoreData computes
        // start 10 and end 20 and requests the same rows. A failed first page likewise retries
        // from 0 and replaces the list.
        mEndItem = mStartItem
        mScrollListener.setLoaded()
    }
}
