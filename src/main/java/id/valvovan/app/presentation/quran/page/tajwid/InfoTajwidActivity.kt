/*
 * Shows tajwid colour info as swipeable tabs. The view model loads the item list, each item
 * becomes one InfoTajwidFragment page, and each tab takes its title from the same item. The header
 * and a white status bar with dark icons are set up first. The pager is built only once the data
 * arrives.
 */
package id.valvovan.app.presentation.quran.page.tajwid

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.material.tabs.TabLayoutMediator
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityInfoTajwidBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.presentation.quran.ayat.adapter.PagerAdapter
import id.valvovan.data.local.model.TajwidItem
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe

class InfoTajwidActivity : BaseActivity<ActivityInfoTajwidBinding, InfoTajwidViewModel>(
    ActivityInfoTajwidBinding::inflate, InfoTajwidViewModel::class
) {

    /**
     * Holds a copy of the received list for the tab mediator, so tab titles match pages by
     * position.
     */
    private val items = arrayListOf<TajwidItem>()
    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(this) }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupHeader()
    }

    override fun onInitData() {
        observe(viewModel.tajwidItems, ::onTajwidItemReceived)
        viewModel.getData()
    }

    private fun onTajwidItemReceived(items: List<TajwidItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Pages are added in list order, so page index i and items[i] describe the same item.
        items.forEach {
            pagerAdapter.addFragment(InfoTajwidFragment.newInstance(it))
        }
        setupViewPager()
    }

    private fun setupViewPager() = binding.run {
        vpTajwid.adapter = pagerAdapter
        // One more than the page count, so every page stays created while swiping.
        vpTajwid.offscreenPageLimit = pagerAdapter.itemCount + 1

        TabLayoutMediator(tabLayout, vpTajwid) { tab, position ->
            tab.text = items[position].title
        }.attach()
    }

    private fun setupHeader() {
        binding.tvTitle.text = getString(R.string.title_info_warna_tajwid)
        initToolbar(binding.toolbar)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColorCompat(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

}
