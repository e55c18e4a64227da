/*
 * Shows a horizontal, snapping list of banners and scrolls it automatically on a timer.
 * setBannerItems fills the adapter, sets the list's vertical padding and visibility, and then
 * launches a coroutine in the caller's scope. That coroutine moves one item forward every 5
 * seconds and jumps back to the first item after the last. The current position is always read
 * from the list's layout manager, which must be a LinearLayoutManager. A tapped banner goes to
 * onBannerSelected, which picks a web page, foundation profile or campaign screen from the
 * banner's type.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import id.valvovan.app.databinding.LayoutBannerBinding
import id.valvovan.app.domain.router.goToCampaignDetail
import id.valvovan.app.domain.router.gotoFoundationProfileScreen
import id.valvovan.app.presentation.home.adapter.BannerAdapter
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.toTarget
import id.valvovan.external.extensions.dpToPx
import id.valvovan.external.extensions.openWebPage
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.visibleIf
import id.valvovan.external.services.Crashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BannerView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Holds the auto-scroll coroutine started by setBannerItems.
     */
    private var mSliderTimerJob: Job? = null

    private val bannerAdapter: BannerAdapter by lazy { BannerAdapter() }
    private var binding: LayoutBannerBinding? = null

    init {
        // This works before inflation because the lazy adapter is created on this first access.
        bannerAdapter.setItemCallback {
            onBannerSelected(it)
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutBannerBinding.inflate(inflater, this, true)

        setupBannerSection()
    }

    private fun onBannerSelected(data: BannerEntity) {
        // The detail types parse the payload into ids. Navigation needs the context to be an
        // AppCompatActivity, and the safe cast makes the tap do nothing otherwise.
        when (data.type) {
            "url" -> context.openWebPage(data.target)
            "organization-detail" -> {
                val target = data.payload.toTarget()
                (context as? AppCompatActivity)?.gotoFoundationProfileScreen(
                    target.organizationId
                )
            }
            "program-detail" -> {
                val target = data.payload.toTarget()
                (context as? AppCompatActivity)?.goToCampaignDetail(
                    target.programId,
                    "banner",
                )
            }
            else -> {
                // Unknown types open the target link only when it is non-empty, so a banner
                // without a link ignores the tap.
                if (data.target.isNotEmpty())
                    context.openWebPage(data.target)
            }
        }
    }

    private fun setupBannerSection() {
        binding?.rvBanner?.let { view ->
            view.context.setupRecyclerViewList(view, false)

            // Settles the list on the nearest banner after a fling, so the list rests on one
            // banner.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(view)
            view.adapter = bannerAdapter
        }
    }

    // Advances the banner every 5 seconds, wrapping back to the first item at the end.
    private suspend fun sliderAutoRun(scope: CoroutineScope) {
        // The loop ends once the scope is cancelled, and delay also stops with cancellation while
        // it waits.
        while (scope.isActive) {
            delay(5000)

            if (hasNext()) {
                next()
            } else {
                restartBanner()
            }
        }

        mSliderTimerJob?.cancel()
    }

    private fun getCurrentItem(): Int {
        // Returns -1 when no item is fully visible. hasNext then sees -1 below itemCount - 1, and
        // next scrolls to position 0.
        return (binding?.rvBanner?.layoutManager as LinearLayoutManager)
            .findLastCompletelyVisibleItemPosition()
    }

    /**
     * Scroll errors are recorded rather than thrown, so one failure does not end the timer loop.
     */
    private fun setCurrentItem(position: Int, smooth: Boolean = true) {
        try {
            if (smooth) {
                binding?.rvBanner?.smoothScrollToPosition(position)
            } else {
                binding?.rvBanner?.scrollToPosition(position)
            }
        } catch (e: Exception) {
            Crashlytics().recordError(e)
        }
    }

    /**
     * With 3 banners, positions 0 and 1 return true, and position 2 returns false, which sends the
     * timer to restartBanner.
     */
    private fun hasNext(): Boolean {
        binding?.rvBanner?.adapter?.let {
            if (getCurrentItem() < bannerAdapter.itemCount - 1) {
                return true
            }
        }

        return false
    }

    private fun next() {
        var current = getCurrentItem()
        if (current < bannerAdapter.itemCount - 1) {
            setCurrentItem(++current)
        }
    }

    private fun restartBanner() {
        // An empty adapter has no position 0, so scrolling is skipped.
        if (bannerAdapter.itemCount > 0) {
            setCurrentItem(0)
        }
    }

    fun setBannerItems(scope: CoroutineScope, banner: List<BannerEntity>) {
        val resources = resources
        // An empty list gets 8dp top and bottom padding and is hidden. A non-empty list gets 16dp
        // and is shown.
        val paddingEdge= if (banner.isEmpty()) {
            8
        } else {
            16
        }.dpToPx(resources)

        binding?.rvBanner?.let { view ->
            view.setPaddingRelative(
                view.paddingStart,
                paddingEdge.toInt(),
                view.paddingEnd,
                paddingEdge.toInt(),
            )

            view.visibleIf(!banner.isEmpty())
        }

        bannerAdapter.addAll(banner)

        // The slider keeps running until the given scope is cancelled. It scrolls the list, so it
        // runs on the main thread.
        mSliderTimerJob = scope.launch(Dispatchers.Main) { sliderAutoRun(this) }
    }
}
