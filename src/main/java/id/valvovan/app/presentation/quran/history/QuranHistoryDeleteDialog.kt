/*
 * Shows a bottom sheet asking to confirm deleting one Quran reading history entry, described by
 * surah name, ayah and Quran name read from the fragment's received arguments. Confirming passes
 * the entry's Quran id, surah id and ayah to the host, which must implement
 * QuranHistoryDeleteListener, and then closes the sheet; cancelling only closes it.
 */
package id.valvovan.app.presentation.quran.history

import android.content.Context
import android.os.Bundle
import id.valvovan.app.databinding.DialogQuranHistoryDeleteBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.external.extensions.onClick

class QuranHistoryDeleteDialog :
  BaseBottomSheetDialogFragment<DialogQuranHistoryDeleteBinding, QuranHistoryViewModel>(
    DialogQuranHistoryDeleteBinding::inflate, QuranHistoryViewModel::class
  ) {

  companion object {
    const val QURAN_ID_KEY = "quranIdKey"
    const val QURAN_NAME_KEY = "quranNameKey"
    const val SURAH_NAME_KEY = "surahNameKey"
    const val SURAH_ID_KEY = "surahIdKey"
    const val AYAH_KEY = "ayahKey"
  }

  /**
   * Each argument is read once, on first use; a missing text value becomes an empty string.
   */
  private val quranId by lazy { dataReceived?.getString(QURAN_ID_KEY).orEmpty() }
  private val quranName by lazy { dataReceived?.getString(QURAN_NAME_KEY).orEmpty() }
  private val surahName by lazy { dataReceived?.getString(SURAH_NAME_KEY).orEmpty() }
  /**
   * If there are no received arguments at all, surah and ayah fall back to 1.
   */
  private val surahId by lazy { dataReceived?.getInt(SURAH_ID_KEY) ?: 1 }
  private val ayah by lazy { dataReceived?.getInt(AYAH_KEY) ?: 1 }

  private var listener: QuranHistoryDeleteListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context must implement the listener; otherwise attaching fails at once rather than
    // silently losing the delete action.
    try {
      listener = context as QuranHistoryDeleteListener
    } catch (e: ClassCastException) {
      throw RuntimeException("$context must implement QuranHistoryDeleteListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Dropping the reference stops the dialog from holding on to a detached host.
    listener = null
  }

  override fun onInitUI(savedInstanceState: Bundle?) {
    binding.apply {
      btnHapus.onClick {
        listener?.onQuranHistoryDelete(quranId, surahId, ayah)
        dismissDialog()
      }
      btnBatal.onClick {
        dismissDialog()
      }
      // For example, surah "Al-Baqarah", ayah 5 and Quran name "Q" show as "Al-Baqarah : 5 ( Q )".
      tvDetail.text = String.format("%s : %s ( %s )", surahName, ayah, quranName)
    }
  }

  override fun onInitData() {}

  interface QuranHistoryDeleteListener {
    fun onQuranHistoryDelete(quranId: String, surahId: Int, ayah: Int)
  }
}
