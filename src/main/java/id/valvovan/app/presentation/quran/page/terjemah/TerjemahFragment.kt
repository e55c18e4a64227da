/*
 * Displays one page's ayahs with their translation in a vertical list with dividers. The ayahs
 * arrive in the arguments bundle built by newInstance and are read lazily on first use. The saved
 * text size comes from the view model and is applied before the data is set, and the host activity
 * can change it later through updateTextSize.
 */
package id.valvovan.app.presentation.quran.page.terjemah

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import id.valvovan.app.databinding.FragmentTerjemahBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.setupRecyclerViewList

class TerjemahFragment :
    BaseFragment<FragmentTerjemahBinding, TerjemahViewModel>(
        FragmentTerjemahBinding::inflate, TerjemahViewModel::class
    ) {
    private val listAyah by lazy {
        // Reads the same key that newInstance writes; missing arguments give an empty list.
        dataReceived?.getParcelableArrayList<TranslatedQuranAyah>("quranAyahKey")
            ?: emptyList<TranslatedQuranAyah>()
    }

    private val terjemahAdapter by lazy { TerjemahAdapter() }

    companion object {
        fun newInstance(listAyah: List<TranslatedQuranAyah>): TerjemahFragment {
            val fragment = TerjemahFragment()
            val bundle = bundleOf("quranAyahKey" to listAyah)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupListAyah()
    }

    private fun setupListAyah() {
        binding.rvTerjemah.apply {
            requireContext().setupRecyclerViewList(this)
            adapter = terjemahAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    override fun onInitData() {
        val textSize = viewModel.getTextSize()
        terjemahAdapter.apply {
            // The size is set before the data so rows are first bound with the saved size.
            updateTextSize(textSize)
            setData(listAyah)
        }
    }

    fun updateTextSize(value: Float) {
        terjemahAdapter.updateTextSize(value)
    }
}
