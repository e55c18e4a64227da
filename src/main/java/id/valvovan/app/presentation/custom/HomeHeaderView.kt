/*
 * Shows the five daily prayers (subuh, dzuhur, ashar, maghrib, isya) as rows inside a transparent
 * card. init labels each row and sets its icon. After that, showPrayData fills in the times,
 * setNoPrayTime and setLoadingPrayTime put a dash in every row, and setCurrentPray,
 * setGrayscalePrays and setNormalPrayView control which rows look active. Rows are picked by exact
 * lowercase name strings, so names that differ in case or spelling match no row.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutPrayTimeBinding
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.external.extensions.onClick

class HomeHeaderView constructor(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {
    private val binding: LayoutPrayTimeBinding = LayoutPrayTimeBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
    )

    init {
        setupPraySection()
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun showPrayData(data: List<PrayTimeEntity>) {
        // Each entry is routed by exact name. Unmatched names are skipped, and a repeated name
        // overwrites the earlier time in that row.
        data.map {
            val time = it.datetime.toString("HH:mm")
            when (it.name) {
                "subuh" -> binding.layoutSubuh.setPrayTime(time)
                "dzuhur" -> binding.layoutDzuhur.setPrayTime(time)
                "ashar" -> binding.layoutAshar.setPrayTime(time)
                "maghrib" -> binding.layoutMaghrib.setPrayTime(time)
                "isya" -> binding.layoutIsya.setPrayTime(time)
            }
        }
    }

    fun getGuideView(): View = binding.viewGuide

    /**
     * Loading looks the same as having no data: every row shows a dash.
     */
    fun setLoadingPrayTime() {
        setNoPrayTime()
    }

    fun prayCardClicked(listener: () -> Unit) {
        binding.cvPrayTime.onClick { listener.invoke() }
    }

    fun setNoPrayTime() {
        binding.layoutSubuh.setPrayTime("-")
        binding.layoutDzuhur.setPrayTime("-")
        binding.layoutAshar.setPrayTime("-")
        binding.layoutMaghrib.setPrayTime("-")
        binding.layoutIsya.setPrayTime("-")
    }

    fun setCurrentPray(prayName: String) {
        // Grays all five rows first so only the matched prayer ends up normal; an unknown name
        // leaves every row gray.
        setGrayscalePrays()
        when (prayName) {
            "subuh" -> binding.layoutSubuh.setNormalView()
            "dzuhur" -> binding.layoutDzuhur.setNormalView()
            "ashar" -> binding.layoutAshar.setNormalView()
            "maghrib" -> binding.layoutMaghrib.setNormalView()
            "isya" -> binding.layoutIsya.setNormalView()
        }
    }

    fun setGrayscalePrays() {
        binding.layoutSubuh.setGrayscaleView()
        binding.layoutDzuhur.setGrayscaleView()
        binding.layoutAshar.setGrayscaleView()
        binding.layoutMaghrib.setGrayscaleView()
        binding.layoutIsya.setGrayscaleView()
    }

    fun setNormalPrayView() {
        binding.layoutSubuh.setNormalView()
        binding.layoutDzuhur.setNormalView()
        binding.layoutAshar.setNormalView()
        binding.layoutMaghrib.setNormalView()
        binding.layoutIsya.setNormalView()
    }

    /**
     * Removes any highlighting left by setCurrentPray by returning every row to its normal look.
     */
    fun setNextPrayData() {
        setNormalPrayView()
    }

    /**
     * Runs from init before any data arrives, giving each row its label and icon once.
     */
    private fun setupPraySection() = with(binding) {
        layoutSubuh.setPrayView(R.string.label_subuh, R.drawable.ic_subuh)
        layoutDzuhur.setPrayView(R.string.label_dzuhur, R.drawable.ic_zuhur)
        layoutAshar.setPrayView(R.string.label_ashar, R.drawable.ic_ashar)
        layoutMaghrib.setPrayView(R.string.label_maghrib, R.drawable.ic_maghrib)
        layoutIsya.setPrayView(R.string.label_isya, R.drawable.ic_isya)
    }
}
