/*
 * Shows a full-screen, searchable three-column grid of qori entries and reports the tapped entry
 * to whichever host implements OnSelectQoriListener. The type value steers three things: which
 * qori code the adapter receives, the title text, and the argument to getListQori. Data arrives
 * through the listQori observer, is kept in qoriList, and fills the adapter. Each keystroke in the
 * search field filters qoriList into the adapter. A tap notifies the listener and dismisses the
 * dialog.
 */
package id.valvovan.app.presentation.player

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSelectQoriBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriViewModel
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewGrid

/**
 * "murottal" and "translation" each pick their own configured qori and title; any other value,
 * including the default empty string, uses getSelectedQori() and an empty title.
 */
class SelectQoriGridDialog(private val type: String = "") :
    BaseDialogFragmentVM<DialogSelectQoriBinding, SelectQoriViewModel>(
        DialogSelectQoriBinding::inflate,
        SelectQoriViewModel::class
    ) {
    override fun getTheme(): Int {
        return R.style.DialogFullScreen
    }

    private var listener: OnSelectQoriListener? = null

    interface OnSelectQoriListener {
        fun onQoriSelected(qoriEntity: QoriEntity)
    }

    private var qoriList: List<QoriEntity> = listOf()

    private lateinit var qoriAdapter: QoriGridAdapter

    /**
     * The parent fragment is checked second, so when both hosts implement the interface the parent
     * fragment wins; when neither does, listener stays null and a tap only dismisses.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            if (context is OnSelectQoriListener) listener = context
            if(parentFragment is OnSelectQoriListener) listener = parentFragment as OnSelectQoriListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSelectQoriListener")
        }
    }

    /**
     * Clearing the reference means no callback reaches a host after detach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            setupAdapter()

            toolbar.setNavigationOnClickListener { dismissDialog() }
            tvTitle.text = getTitle()
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Filtering runs on every text change, not after editing ends.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    findQori(p0.toString())
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            setupRecyclerViewGrid(requireContext(), rvContent, 3)
        }
    }

    /**
     * qoriAdapter is lateinit, so this must run before setupContentList or findQori touch it; it
     * is called first in onInitUI for that reason.
     */
    private fun setupAdapter() {
        qoriAdapter = QoriGridAdapter(getQoriCode())
        qoriAdapter.setItemCallback { qori ->
            listener?.onQoriSelected(qori)
            dismissDialog()
        }
    }

    private fun getQoriCode(): String {
        return if(type == "murottal") {
            viewModel.getPlayerConfiguration().murottalQori.code
        } else if(type == "translation") {
            viewModel.getPlayerConfiguration().translationQori.code
        } else {
            viewModel.getSelectedQori().code
        }
    }

    private fun getTitle(): String {
        return if(type == "murottal") {
            getString(R.string.title_choose_qori_murottal)
        } else if(type == "translation") {
            getString(R.string.title_choose_qori_translation)
        } else {
            ""
        }
    }

    private fun setupContentList() {
        binding.rvContent.adapter = qoriAdapter
        qoriAdapter.addAll(qoriList)
    }

    /**
     * Matching is case-insensitive substring: "ala" matches "Alafasy". Empty text matches every
     * name, restoring the full list, because the filter always starts from qoriList rather than
     * from the rows currently shown.
     */
    private fun findQori(text: String) {
        val filterData = arrayListOf<QoriEntity>()
        qoriList.forEach {
            if (it.name.lowercase().contains(text.lowercase())) {
                filterData.add(it)
            }
        }
        qoriAdapter.filterList(filterData)
    }

    /**
     * The observer is registered before the request, so a result posted by getListQori(type)
     * reaches onListQoriAvailable.
     */
    override fun onInitData() {
        with(viewModel) {
            observe(listQori, ::onListQoriAvailable)
            getListQori(type)
        }
    }

    /**
     * The full list is stored so later searches can filter from it.
     */
    private fun onListQoriAvailable(data: List<QoriEntity>) {
        qoriList = data
        setupContentList()
    }
}
