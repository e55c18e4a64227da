/*
 * Shows one tajwid item on a pager page. The item travels in the fragment arguments under a
 * private key. onInitUI reads it back, fills a vertical list with dividers with the item's entries
 * and passes the item's colour to the adapter.
 */
package id.valvovan.app.presentation.quran.page.tajwid

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import id.valvovan.app.databinding.FragmentInfoTajwidBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.data.local.model.TajwidItem
import id.valvovan.external.extensions.setupRecyclerViewList

class InfoTajwidFragment : BaseFragment<FragmentInfoTajwidBinding, InfoTajwidViewModel>(
    inflate = FragmentInfoTajwidBinding::inflate, InfoTajwidViewModel::class
) {

    private val tajwidAdapter: InfoTajwidAdapter by lazy { InfoTajwidAdapter() }

    override fun onInitUI(savedInstanceState: Bundle?) {
        // Null when the arguments lack the item; the ?. calls below then add no rows.
        val model = dataReceived?.getParcelable<TajwidItem>(TAJWID_ITEM_KEY)

        requireContext().setupRecyclerViewList(binding.rvData)
        binding.rvData.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvData.adapter = tajwidAdapter

        model?.data?.forEach { tajwidAdapter.add(it) }
        tajwidAdapter.setColor(model?.color.toString())
    }

    override fun onInitData() {}

    companion object {
        private const val TAJWID_ITEM_KEY = "tajwid_item"

        @JvmStatic
        fun newInstance(tajwidItem: TajwidItem): InfoTajwidFragment {
            return InfoTajwidFragment().apply {
                // Arguments survive fragment re-creation, unlike constructor parameters, so the
                // item can be rebuilt from them.
                arguments = Bundle().apply {
                    putParcelable(TAJWID_ITEM_KEY, tajwidItem)
                }
            }
        }
    }


}
