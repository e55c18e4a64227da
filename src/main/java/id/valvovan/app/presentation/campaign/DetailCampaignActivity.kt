/*
 * Shows the detail screen for one campaign program. On each resume or pull-to-refresh it asks the
 * view model for the program's updates, its donors and the program itself, and renders each
 * LiveData emission as it comes. The program result fills the header and the description,
 * organization and campaign-type cards, and sets up both infaq buttons. Feed and donor results are
 * cut down to short previews, each card with its own empty state. A scroll listener shows the
 * bottom infaq bar only while the inline campaign-type button is off screen.
 */
package id.valvovan.app.presentation.campaign

import android.graphics.Rect
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityDetailCampaignBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToDetailCampaignScreen
import id.valvovan.app.domain.router.goToListScreen
import id.valvovan.app.domain.router.gotoDonationScreen
import id.valvovan.app.domain.router.gotoFoundationProfileScreen
import id.valvovan.app.domain.router.isLoggedIn
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.auth.LoginBottomDialog
import id.valvovan.app.presentation.custom.setupInfaqButton
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.external.extensions.VerticalSpaceItemDecoration
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class DetailCampaignActivity :
    BaseActivity<ActivityDetailCampaignBinding, DetailCampaignViewModel>(
        ActivityDetailCampaignBinding::inflate,
        DetailCampaignViewModel::class
    ) {
    /**
     * Assigned only in onProgramReceived. Until the first program arrives, the header and feed
     * clicks that read it do nothing, and the infaq clicks are not yet set up.
     */
    lateinit var mProgram: Program

    /**
     * A null bundle or a missing key both give an empty id, which is still passed to all three
     * fetches.
     */
    private val programId: String by lazy {
        dataReceived?.getString("program_id", "").orEmpty()
    }

    /**
     * Passed unchanged to the donation screen, whether the donation starts directly or after a
     * login.
     */
    private val source: String by lazy {
        dataReceived?.getString("source").orEmpty()
    }

    /**
     * Feed items can arrive before the program does, so an item click opens the full feed list
     * only once mProgram is set.
     */
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter(0f, "detail") {
            if (::mProgram.isInitialized) goToListScreen("feedSource", mProgram)
        }
    }

    private val donorAdapter: DonorAdapter by lazy {
        // Donor rows do nothing when clicked; the full donor list opens from the card header
        // instead.
        DonorAdapter(0f) {}
    }

    override fun onInitUI(savedInstanceState: Bundle?) = with(binding) {
        setupToolbar()
        setupSwipeToRefresh()
        setupListener()
        setupDummyCard()
    }

    private fun setupSwipeToRefresh() {
        // Pull-to-refresh runs the same three fetches as onResume.
        binding.swipeToRefresh.setOnRefreshListener {
            getInitData()
        }
    }

    private fun setupDummyCard(): Unit = with(binding) {
        cardNews.setHeader(
            title = cardNews.context.getString(R.string.title_feed),
            action = getString(R.string.action_see_detail)
        ) {
            if (::mProgram.isInitialized) goToListScreen("feedSource", mProgram)
        }
        cardNews.getRecyclerView().apply {
            context.setupRecyclerViewList(this)
            adapter = feedAdapter
        }

        cardDonor.setHeader(
            title = cardDonor.context.getString(R.string.title_donor),
            action = getString(R.string.action_see_detail)
        ) {
            if (::mProgram.isInitialized) goToListScreen("donorSource", mProgram)
        }
        cardDonor.getRecyclerView().apply {
            context.setupRecyclerViewList(this)
            addItemDecoration(VerticalSpaceItemDecoration(16))
            adapter = donorAdapter
        }
    }

    private fun setupListener() {
        // getLocalVisibleRect returns false once no part of the campaign-type button is on screen,
        // and the bottom infaq container is then shown; it hides again as soon as any part of the
        // button scrolls back into view.
        binding.content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.content.getHitRect(scrollBounds)
            val isVisible = binding.campaignType.button.getLocalVisibleRect(scrollBounds)
            binding.containerBottomSheet.showIf(!isVisible)
        })
    }

    private fun setupToolbar() {
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupOrganization(organization: Organization) {
        val cardOrganization = binding.cardOrganization
        cardOrganization.setOrganization(organization)
        cardOrganization.setHeader(
            title = cardOrganization.context.getString(R.string.title_raiser),
            action = getString(R.string.action_see_profile)
        ) {
            gotoFoundationProfileScreen(id = organization.id)
        }
    }

    private fun setupDescription(program: Program) {
        val cardDescription = binding.cardDescription
        cardDescription.setHeader(
            title = cardDescription.context.getString(R.string.title_description),
            action = getString(R.string.action_see_detail)
        ) {
            goToDetailCampaignScreen(program = program)
        }
    }

    override fun onInitData() = with(viewModel) {
        observe(feedLiveData, ::onFeedReceived)
        observe(donorLiveData, ::onDonorReceived)
        observe(programLiveData, ::onProgramReceived)
        observe(isLoadingDetail, ::onLoadingData)
    }

    /**
     * The shimmer and the content are always shown as opposites, and the refresh spinner is
     * cleared again when loading ends.
     */
    private fun onLoadingData(isLoading: Boolean) {
        binding.shimmer.showIf(isLoading)
        binding.content.showIf(!isLoading)
        binding.swipeToRefresh.isRefreshing = isLoading
    }

    /**
     * Fetching here instead of in onCreate means that returning from any screen opened from here
     * reloads all the data.
     */
    override fun onResume() {
        super.onResume()
        getInitData()
    }

    private fun getInitData() = with(viewModel) {
        getProgramUpdates(id = programId)
        getDonorData(id = programId)
        // Data Program Fetching
        getProgram(id = programId)
    }

    /**
     * Each emission replaces mProgram, so the header clicks, feed clicks and donation clicks all
     * use the latest program.
     */
    private fun onProgramReceived(program: Program) = with(binding) {
        mProgram = program
        appBarLayout.toolbarTitle.text = program.name
        tvCampaignTitle.text = program.name
        tvCampaignDestination.text = program.organization.name
        ivCampaign.loadAndScale(program.image.orEmpty())
        cardDescription.setDescription(program.shortDesc)


        setupCampaignType(program)
        setupInfaqButton(program.isActive)
        setupDescription(program)
        setupOrganization(program.organization)
    }

    private fun onFeedReceived(feeds: List<Feed>) {
        // Only the newest-first order of the source list decides which single feed is shown; an
        // empty list leaves the adapter empty.
        feedAdapter.clearAndAddAll(feeds.take(1))
        checkDataAvailability()
    }

    private fun onDonorReceived(donors: List<Donor>) {
        // At most three donors are previewed, so a list of five shows the first three.
        donorAdapter.clearAndAddAll(donors.take(3))
        checkDataAvailability()
    }

    /**
     * Both cards are checked on each call, so a card whose list has not arrived yet shows its
     * empty state, because its adapter count is still 0.
     */
    private fun checkDataAvailability() {
        binding.cardNews.setEmptyView(
            isEmpty = feedAdapter.itemCount == 0,
            title = getString(R.string.title_no_feed),
            message = getString(R.string.message_no_feed)
        )

        binding.cardDonor.setEmptyView(
            isEmpty = donorAdapter.itemCount == 0,
            title = getString(R.string.title_no_donor),
            message = getString(R.string.message_no_donor)
        )
    }

    private fun setupCampaignType(program: Program) {
        with(binding.campaignType) {
            // The button is disabled for an inactive program, and its click goes through the same
            // login check as the bottom button.
            this.setupButton(isEnable = program.isActive) {
                onInfaqButtonClicked()
            }

            this.setupProgramData(program = program)
        }
    }

    /**
     * mProgram is read when the click happens, so the post-login listener donates to the latest
     * program. Both buttons are set up only in onProgramReceived, so mProgram is already set by
     * the time this runs.
     */
    private fun onInfaqButtonClicked() {
        if (isLoggedIn()) {
            this.gotoDonationScreen(program = mProgram, source = source)
        } else {
            showBottomSheetDialogOf(
                LoginBottomDialog(
                    title = getString(R.string.auth_login_for_infaq_dialog_title),
                    listener = { this.gotoDonationScreen(program = mProgram, source = source) }
                )
            )
        }
    }

    /**
     * Gives the bottom infaq button the same click path as the campaign-type button, then applies
     * the enabled state passed from program.isActive.
     */
    private fun setupInfaqButton(isEnable: Boolean = true) = binding.btnInfaq.run {
        onClick {
            onInfaqButtonClicked()
        }
        setupInfaqButton(isEnable = isEnable)
    }
}
