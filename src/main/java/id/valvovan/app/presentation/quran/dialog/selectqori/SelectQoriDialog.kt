/*
 * Shows a full-screen list of qoris for one type and reports the one the user taps. onInitUI
 * builds the adapter around the code of the currently configured qori, wires the search box and
 * sets up the list, and then onInitData observes listQori and requests the list for the type. When
 * the list arrives it is stored as the full unfiltered list and attached to the adapter. Search
 * text filters that stored list. A tap goes to the host's OnSelectQoriListener and then closes the
 * dialog.
 */
package id.valvovan.app.presentation.quran.dialog.selectqori

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import id.valvovan.app.R
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.app.databinding.DialogSelectQoriBinding
import id.valvovan.app.presentation.quran.dialog.selectqori.SettingQoriDialog.Companion.QORI_TYPE_MUROTTAL
import id.valvovan.app.presentation.quran.dialog.selectqori.SettingQoriDialog.Companion.QORI_TYPE_TRANSLATE
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import java.util.ArrayList

/**
 * type chooses which configured qori code is highlighted and is passed unchanged to getListQori;
 * when no type is given it is QORI_TYPE_MUROTTAL.
 */
class SelectQoriDialog(private val type: String = QORI_TYPE_MUROTTAL) :
    BaseDialogFragmentVM<DialogSelectQoriBinding, SelectQoriViewModel>(DialogSelectQoriBinding::inflate, SelectQoriViewModel::class) {

    companion object {
        const val LIST_QORI_KEY = "listQoriKey"
    }

    private lateinit var qoriAdapter: QoriAdapter
    private var listener: OnSelectQoriListener? = null
    /**
     * Stays the complete list from the view model, so every search filters from all entries rather
     * than narrowing the previous result.
     */
    private var qoriList = emptyList<QoriEntity>()

    interface OnSelectQoriListener {
        fun onQoriSelected(qoriEntity: QoriEntity)
    }

    override fun getTheme() = R.style.DialogFullScreen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both hosts are checked in turn, so when the activity and the parent fragment both
            // implement the interface, the parent fragment wins.
            if (context is OnSelectQoriListener) {
                this.listener = context
            }

            if (parentFragment is OnSelectQoriListener) {
                this.listener = parentFragment as OnSelectQoriListener?
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSelectQoriListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means a tap after detach reaches no host.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            setupAdapter()
            toolbar.setNavigationOnClickListener {
                dismissDialog()
            }

            etSearch.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filters on every keystroke; an empty query matches every name, since
                    // contains("") is true.
                    findQori(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            requireContext().setupRecyclerViewList(rvContent)
        }
    }

    private fun setupAdapter() {
        // The adapter must exist before onListQoriAvailable runs, because setupContentList uses it
        // without a check.
        qoriAdapter = QoriAdapter(getQoriCode())
        qoriAdapter.setItemCallback { qori ->
            listener?.onQoriSelected(qori)
            dismissDialog()
        }
    }

    private fun getQoriCode(): String {
        // For example, type "translation" highlights translationQori.code; any string other than
        // the two constants falls back to getSelectedQori().
        return when (type) {
            QORI_TYPE_MUROTTAL -> {
                viewModel.getPlayerConfiguration().murottalQori.code
            }
            QORI_TYPE_TRANSLATE -> {
                viewModel.getPlayerConfiguration().translationQori.code
            }
            else -> {
                viewModel.getSelectedQori().code
            }
        }
    }

    private fun setupContentList() {
        binding.apply {
            rvContent.adapter = qoriAdapter
            qoriAdapter.addAll(qoriList)
        }
    }

    private fun findQori(query: String) {
        val results = ArrayList<QoriEntity>()

        for (qori in qoriList) {
            // Both sides are lowercased, so the query "MAD" matches a name containing "mad" at any
            // position.
            val value = qori.name.lowercase()
            val name = query.lowercase()

            if (value.contains(name)) {
                results.add(qori)
            }
        }

        qoriAdapter.filterList(results)
    }

    override fun onInitData() {
        viewModel.apply {
            // The observer is registered before getListQori is called, so the list that this
            // request produces is delivered to onListQoriAvailable.
            observe(listQori, ::onListQoriAvailable)
            getListQori(type)
        }
    }

    private fun onListQoriAvailable(data: List<QoriEntity>) {
        this.qoriList = data
        setupContentList()
    }
}
