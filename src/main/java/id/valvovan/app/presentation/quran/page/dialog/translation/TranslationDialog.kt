/*
 * Shows the editions of one type in a full-screen list, and either returns a chosen edition to the
 * host or downloads it. Each emission of TranslationViewModel's translation data is handed to the
 * adapter's addAll. Download state is held in two places: on the row objects themselves
 * (downloading) and in the downloads map, keyed by edition code. Every change to either is
 * followed by a full adapter refresh. Download callbacks are posted to the main thread through
 * handler before they touch rows, the map or the view model.
 */
package id.valvovan.app.presentation.quran.page.dialog.translation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogOptionBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.utilities.Download
import id.valvovan.external.utilities.OnDownloadListener
import java.io.File

/**
 * Lists the translation ("terjemah") or tafsir ("tafsir") editions over the option-picker layout.
 * Tapping a downloaded, up-to-date edition hands it to the host's TranslationListener and closes;
 * tapping any other edition downloads its file, which TranslationViewModel stores in Room, after
 * which the row shows as downloaded and can be chosen. The progress bar of a running download
 * cancels it.
 */
class TranslationDialog : BaseDialogFragmentVM<DialogOptionBinding, TranslationViewModel>(
    DialogOptionBinding::inflate, TranslationViewModel::class
) {

    private var listener: TranslationListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the downloads that are still running. An entry is removed on completion, on failure or
     * on cancel, and whatever is left is cancelled in onDestroy.
     */
    private val downloads = mutableMapOf<String, Download>()

    /**
     * Missing arguments or a missing key give false, so the title then reads as translations.
     */
    private val isTafsir: Boolean by lazy { dataReceived?.getBoolean(IS_TAFSIR_KEY) ?: false }

    /**
     * Without arguments (the page screen's edition switch) the list is of translations.
     */
    private val type: String by lazy { dataReceived?.getString(TYPE_KEY) ?: "terjemah" }

    private val translationAdapter: TranslationAdapter by lazy {
        TranslationAdapter().apply {
            setItemCallback { onEditionClicked(it) }
            cancelDownload {
                // remove returns null for a code with no running download, so the cancel call is
                // then skipped; the row's progress is cleared either way.
                downloads.remove(it.code)?.cancelDownload()
                it.downloading = null
                notifyDataSetChanged()
            }
        }
    }

    override fun getTheme(): Int = R.style.DialogFullScreen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked second, so when both the activity and the parent fragment
        // implement the listener, the parent fragment receives the choice.
        if (context is TranslationListener) listener = context
        if (parentFragment is TranslationListener) listener = parentFragment as TranslationListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            tvTitle.text = if (isTafsir) "Pilih Tafsir" else "Pilih Terjemahan"
            toolbar.setNavigationOnClickListener { dismissDialog() }
            requireContext().setupRecyclerViewList(rvContent)
            rvContent.adapter = translationAdapter
        }
    }

    override fun onInitData() {
        observe(this, viewModel.translation) {
            translationAdapter.addAll(it)
            binding.groupEmpty.showIf(it.isEmpty())
        }
        viewModel.fetchTranslationData(type)
    }

    private fun onEditionClicked(data: TranslationEditionEntity) {
        // A tap has three outcomes. A downloaded, current edition is returned. An edition that is
        // not downloaded, or one with an update, starts a download. A row already downloading
        // (downloading not null) ignores the tap.
        if (data.downloaded && !data.isUpdateAvailable) {
            listener?.onTranslationSelected(data)
            dismissDialog()
        } else if (data.downloading == null) {
            download(data)
        }
    }

    /**
     * The edition file goes to filesDir/translation/<code>.json; saveTranslation deletes it once
     * it is stored.
     */
    private fun download(data: TranslationEditionEntity) {
        // mkdirs creates the folder on first use and leaves an existing one alone.
        val directory = File(requireContext().filesDir, "translation").apply { mkdirs() }
        val download = Download.Builder(requireContext(), data.url)
            .fileName(data.code, "json")
            .downloadDirectory(directory.toString())
            .downloadListener(object : OnDownloadListener {
                override fun onCompleted(downloadedFile: File) {
                    // Posting runs the map and row changes on the main thread, where the adapter
                    // reads them.
                    handler.post {
                        downloads.remove(data.code)
                        data.downloading = null
                        viewModel.saveTranslation(data, downloadedFile, type)
                    }
                }

                override fun onFailure(reason: String) {
                    handler.post {
                        downloads.remove(data.code)
                        data.downloading = null
                        // Clearing downloading lets a later tap start the download again.
                        translationAdapter.notifyDataSetChanged()
                        context.showToast(
                            String.format(getString(R.string.translation_download_failed), data.name)
                        )
                    }
                }
            }).build()
        // The map entry and the 0.0 progress are set before download() starts, so a second tap in
        // the meantime finds downloading non-null and is ignored.
        downloads[data.code] = download
        data.downloading = 0.0
        translationAdapter.notifyDataSetChanged()
        download.download()
    }

    override fun onDestroy() {
        // Any download not yet finished or cancelled is stopped when the dialog is destroyed.
        downloads.values.forEach { it.cancelDownload() }
        super.onDestroy()
    }

    companion object {
        private const val IS_TAFSIR_KEY = "isTafsirKey"
        private const val TYPE_KEY = "typeKey"

        /**
         * message is the edition type the list holds: "terjemah" or "tafsir".
         */
        fun newInstance(isTafsir: Boolean, message: String) = TranslationDialog().apply {
            // isTafsir sets only the title; message alone decides which editions are fetched and
            // the type passed to saveTranslation.
            arguments = bundleOf(IS_TAFSIR_KEY to isTafsir, TYPE_KEY to message)
        }
    }
}
