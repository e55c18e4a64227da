/*
 * Shows a list of partners and opens a partner's URL as a web page when one of its items is
 * tapped. onInitUI sets up the toolbar and the RecyclerView. onInitData then subscribes to the
 * view model's list before asking it to load partners. Each list that arrives is handed to the
 * adapter.
 */
package id.valvovan.app.presentation.partner

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPartnerBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.openWebPage
import id.valvovan.external.extensions.setupRecyclerViewList

class PartnerActivity :
    BaseActivity<ActivityPartnerBinding, PartnerViewModel>(ActivityPartnerBinding::inflate, PartnerViewModel::class) {

    private val partnerAdapter by lazy { PartnerAdapter() }

    /**
     * Using partnerAdapter here creates the lazy instance while the activity is built, so the
     * click callback is set before any row is bound.
     */
    init {
        partnerAdapter.setItemCallback { data ->
            openWebPage(data.url)
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupPartnerList()
    }

    private fun setupPartnerList() {
        setupRecyclerViewList(binding.rvMitra)
        binding.rvMitra.adapter = partnerAdapter
    }

    private fun setupToolbar() {
        initToolbar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbarTitle.text = getString(R.string.title_mitra)
    }

    override fun onInitData() {
        observe(viewModel.partnerList, ::onPartnerReceived)

        viewModel.getPartners()
    }

    /**
     * Runs on every LiveData emission; after a load error this receives an empty list.
     */
    private fun onPartnerReceived(partners: List<PartnerEntity>) {
        partnerAdapter.addAll(partners)
    }
}
