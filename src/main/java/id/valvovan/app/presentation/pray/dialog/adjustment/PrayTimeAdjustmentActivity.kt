/*
 * Lets the user shift each prayer's time by an adjustment value. The view model's adjustment list
 * is copied into mPrayTimeAdjs, and each batch of received times is shown beside it in the
 * adapter. Tapping a row opens a dialog seeded with that row's value. On confirmation, the value
 * is written back, the list is handed to the view model, times are requested again, and the sticky
 * notification is broadcast to.
 */
package id.valvovan.app.presentation.pray.dialog.adjustment

import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPrayTimeAdjustmentBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.sendBroadcastToStickyNotification
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.toTitleCase

class PrayTimeAdjustmentActivity : BaseActivity<ActivityPrayTimeAdjustmentBinding, AdjustmentViewModel>(
    ActivityPrayTimeAdjustmentBinding::inflate,
    AdjustmentViewModel::class
) {

    private var mPrayTimeAdjs: List<PrayTimeAdj> = listOf()

    private val prayTimeCalcAdapter: PrayTimeAdjustmentAdapter by lazy {
        PrayTimeAdjustmentAdapter().apply {
            setItemCallback { onPrayItemSelected(it) }
        }
    }

    private fun onPrayItemSelected(it: PrayTimeEntity) {
        // first throws if no adjustment carries the tapped prayer's name, so the list must have an
        // entry for every row shown.
        val adj = mPrayTimeAdjs.first { adj -> adj.name == it.name }
        showDialogOf(
            PrayTimeAdjustmentDialog(it.name.toTitleCase()) { dateAdjustmentEntity ->
                onPrayTimeAdjusted(adj, dateAdjustmentEntity)
                sendBroadcastToStickyNotification()
            },
            bundleOf(Pair("activeStateKey", AdjustmentData(value = adj.value)))
        )
    }

    /**
     * Stores the new value, then hands the whole list back to the view model and calls getPrayTime
     * so the times are fetched again with it.
     */
    private fun onPrayTimeAdjusted(timeAdj: PrayTimeAdj, dateAdjustmentEntity: AdjustmentData) {
        timeAdj.value = dateAdjustmentEntity.value
        mPrayTimeAdjs.first { adj -> adj.name == timeAdj.name }.apply {
            value = dateAdjustmentEntity.value
            viewModel.prayTimeAdj = mPrayTimeAdjs
            viewModel.getPrayTime()
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRV()
    }

    private fun setupRV() {
        with(binding.rvPrayTime) {
            setupRecyclerViewList(this)
            setAdapter(prayTimeCalcAdapter)
        }
    }

    override fun onInitData() {
        viewModel.apply {
            // Assigned before observe so that the first onPrayTimesReceived call already sees the
            // stored adjustments.
            mPrayTimeAdjs = prayTimeAdj
            observe(todayPrayTimes, ::onPrayTimesReceived)
            getPrayTime()
        }
    }

    private fun onPrayTimesReceived(it: List<PrayTimeEntity>) {
        // Builds a fresh adjustment per prayer only when no received name matches any adjustment
        // name, for example on first use with an empty list; a partial match keeps the existing
        // list.
        if (it.filter { prayTime ->
                mPrayTimeAdjs.map { adj -> adj.name }.contains(prayTime.name)
            }.isEmpty()) {
            initPrayTimesAdjustment(it)
        }
        // Adjustments are given to the adapter before the items, so rows bound after addAll find
        // their values.
        prayTimeCalcAdapter.addAdjustments(mPrayTimeAdjs)
        prayTimeCalcAdapter.addAll(it)
    }

    private fun initPrayTimesAdjustment(it: List<PrayTimeEntity>) {
        val emptyAdj = mutableListOf<PrayTimeAdj>()
        it.forEach { prayTime ->
            emptyAdj.add(PrayTimeAdj(prayTime.name))
        }
        viewModel.prayTimeAdj = emptyAdj
        mPrayTimeAdjs = emptyAdj
    }

    private fun setupToolbar() {
        with(binding.appBarLayout) {
            initToolbar(toolbar)
            toolbarTitle.text = getString(R.string.title_pray_time_adjustment)
        }
    }
}
