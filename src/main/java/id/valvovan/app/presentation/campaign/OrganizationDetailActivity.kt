/*
 * Shows one organization's profile and a paged list of its campaigns, fed by
 * DetailOrganizationViewModel. loadInitData runs on each resume and on swipe-to-refresh, and asks
 * for the organization and the first page of programs. Scrolling to the end of the list calls
 * loadMoreData for the next ten. Results come back through LiveData observers that fill the
 * header, replace or append adapter items and toggle the shimmer. mStartItem, mEndItem and
 * mIsDataAvailable hold the paging state shared by the load calls and the result handlers.
 */
package id.valvovan.app.presentation.campaign

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityFoundationProfileBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToCampaignDetail
import id.valvovan.app.domain.router.goToDetailOrganizationScreen
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.external.extensions.VerticalSpaceItemDecoration
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.utilities.OnLoadMoreListener
import id.valvovan.external.utilities.RecyclerViewLoadMoreScroll

class OrganizationDetailActivity : BaseActivity<ActivityFoundationProfileBinding, DetailOrganizationViewModel>(
    ActivityFoundationProfileBinding::inflate, DetailOrganizationViewModel::class
) {

    /**
     * Start offset of the page last requested; onProgramsReceived treats 0 as the first page and
     * replaces the list instead of appending to it.
     */
    private var mStartItem: Int = 0
    private var mEndItem: Int = 10
    /**
     * Turns false once a page comes back empty, and from then on scrolling to the end sends no
     * more requests.
     */
    private var mIsDataAvailable: Boolean = true
    /**
     * Assigned in setupRecyclerView; onProgramsReceived and onPageFailed read it, so a result that
     * arrives before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mScrollListener: RecyclerViewLoadMoreScroll

    private val organizationId: String by lazy {
        // Falls back to an empty string when dataReceived is null or has no organization_id.
        dataReceived?.getString("organization_id", "") ?: ""
    }

    private val campaignAdapter: CampaignAdapter by lazy {
        CampaignAdapter(listener = {
            goToCampaignDetail(it.id, "organization")
        })
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.run {
            setupRecyclerView()
            setupSwipeToRefresh()
            setupToolbar()
        }
    }

    private fun ActivityFoundationProfileBinding.setupSwipeToRefresh() {
        content.swipeToRefresh.setOnRefreshListener {
            loadInitData()
        }
    }

    private fun ActivityFoundationProfileBinding.setupToolbar() {
        content.run {
            this@OrganizationDetailActivity.initToolbar(toolbar)
            // Show the toolbar title once the app bar has collapsed far enough
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                toolbarTitle.showIf(verticalOffset < -400)
            })
        }
    }

    private fun setupRecyclerView() {
        binding.run {
            content.rvCampaign.apply {
                this@OrganizationDetailActivity.setupRecyclerViewList(this)
                addItemDecoration(VerticalSpaceItemDecoration(16))
                isNestedScrollingEnabled = false
                adapter = campaignAdapter
                // The cast throws ClassCastException unless setupRecyclerViewList left a
                // LinearLayoutManager on the list.
                val manager: LinearLayoutManager = this.layoutManager as LinearLayoutManager
                mScrollListener = RecyclerViewLoadMoreScroll(manager)

                mScrollListener.setOnLoadMoreListener(object :
                    OnLoadMoreListener {
                    override fun onLoadMore() {
                        if (mIsDataAvailable) {
                            loadMoreData()
                        }
                    }
                })

                this.addOnScrollListener(mScrollListener)
            }
        }
    }

    private fun loadMoreData() {
        // Pages of ten follow on without overlap; after the first page (0 to 9) come 10 to 19,
        // then 20 to 29.
        mStartItem = mEndItem
        mEndItem = mStartItem + 10
        viewModel.getPrograms(organizationId, mStartItem, mEndItem - mStartItem)
    }

    private fun loadInitData() {
        mStartItem = 0
        mEndItem = 10
        viewModel.getOrganization(organizationId)
        // The third argument is a count; after the reset it is 10, the same count loadMoreData
        // sends as mEndItem - mStartItem.
        viewModel.getPrograms(organizationId, mStartItem, mEndItem)
    }

    override fun onInitData() {
        observe(this, viewModel.organizationLiveData, ::onOrganizationReceived)
        observe(this, viewModel.programListLiveData, ::onProgramsReceived)
        observe(this, viewModel.isLoading, ::onLoadingData)
        // An error message is not shown here; it only rolls the page window back.
        observe(this, viewModel.errorMessage) { onPageFailed() }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen resets paging to the first page and reloads the header.
        loadInitData()
    }

    private fun onLoadingData(loading: Boolean) {
        setShimmer(loading)
        // The pull-to-refresh spinner follows the view model's loading flag, so it also stops when
        // a load-more request finishes.
        binding.content.swipeToRefresh.isRefreshing = loading
    }

    private fun onProgramsReceived(items: List<Program>) {
        campaignAdapter.removeLoadingView()

        if (mStartItem == 0) {
            campaignAdapter.clearAndAddAll(items)
        } else {
            campaignAdapter.addAll(items)
        }

        // Clears the listener's loading state so the next scroll to the end can ask for another
        // page.
        mScrollListener.setLoaded()
        mIsDataAvailable = items.isNotEmpty()
    }

    /** A page that fails is asked for again on the next scroll to the end. */
    private fun onPageFailed() {
        // For example, with start 10 and end 20, end becomes 10, so the next loadMoreData sets
        // start 10 and end 20 again.
        mEndItem = mStartItem
        mScrollListener.setLoaded()
    }

    private fun onOrganizationReceived(it: Organization) {
        binding.content.run {
            tvRaiserVerification.setText(R.string.raiser_verified)
            tvRaiser.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_verified_24, 0)
                text = it.name
            }
            ivRaiser.loadAndScale(it.image ?: "", ImageView.ScaleType.CENTER_CROP)
            tvDescription.setText(it.shortDesc)
            tvSeeMore.onClick {
                // Passes the current header title text and the received organization; each new
                // result sets a new click listener in place of the old one.
                goToDetailOrganizationScreen(tvTitle.text.toString(), it)
            }
        }
    }

    /**
     * The shimmer and the content are never visible together: while loading, the shimmer shows and
     * animates and the content hides, and the reverse once loading ends.
     */
    private fun setShimmer(isActive: Boolean) {
        binding.shimmer.root.run {
            if (isActive) this.startShimmer() else this.stopShimmer()
            this.showIf(isActive)
        }
        binding.content.content.showIf(!isActive)
    }
}
