/*
 * A bottom sheet edits a murotal playback setting: a start and end surah/ayah range, a per-ayah
 * repeat count and a whole-range loop count. It edits a copy of the setting passed in its
 * arguments. Loading is chained: onInitData observes the surah list, its callback then observes
 * the ayah list, and only after that does initSetting fill the range labels. Each label tap opens
 * a SearchDialog, and its OnSearchListener callbacks write into the working copy and refresh the
 * labels; isStart tells them which end of the range is being edited. Confirming saves through the
 * view model and notifies the hosting context.
 */
package id.valvovan.app.presentation.quran.dialog.murotal

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogMurotalSettingBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.app.presentation.quran.ayat.dialog.search.SearchDialog
import id.valvovan.data.local.model.MurotalSettingEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick

class MurotalDialog : BaseBottomSheetDialogFragment<DialogMurotalSettingBinding, QuranAyatViewModel>(
    DialogMurotalSettingBinding::inflate,
    QuranAyatViewModel::class
), SearchDialog.OnSearchListener {
    companion object {
        const val SETTING_KEY = "settingKey"

        /**
         * The setting travels in the arguments under SETTING_KEY and is read back lazily by
         * mSetting.
         */
        fun newInstance(setting: MurotalSettingEntity): MurotalDialog {
            return MurotalDialog().apply {
                arguments = bundleOf(
                    SETTING_KEY to setting
                )
            }
        }
    }

    /**
     * Set by the four range labels just before a search opens, so onSurahSelected and
     * onAyahSelected know whether to update the start or the end.
     */
    private var isStart: Boolean = false

    private var mQuranAyahList: List<TranslatedQuranAyah> = emptyList()

    private var mQuranSurahList: List<QuranSurahEntity> = emptyList()
    /**
     * Ayahs keyed by surahId; empty until onQuranAyahReceived runs, so getAyah falls back to an
     * empty ayah before then.
     */
    private var mQuranAyahBySurah: Map<Int?, List<TranslatedQuranAyah>> = HashMap()

    private var listener: OnMurotalSettingListener? = null

    /**
     * Working copy that all callbacks mutate; mSetting keeps the value from the arguments and is
     * only read once, in onInitUI.
     */
    private var setting: MurotalSettingEntity = MurotalSettingEntity()

    private val mSetting: MurotalSettingEntity by lazy {
        dataReceived?.getParcelable(SETTING_KEY) ?: MurotalSettingEntity()
    }

    interface OnMurotalSettingListener {
        fun onMurotalSettingChanged(settingMurotal: MurotalSettingEntity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnMurotalSettingListener makes attaching fail with a
        // RuntimeException.
        try {
            listener = context as OnMurotalSettingListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSettingsListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        // Edits go to the result of copy(), and only btnPilih hands them on, so cancelling leaves
        // the argument value as it was.
        setting = mSetting.copy()
        binding.tvLoopingAyat.apply {
            text = String.format("%sx", setting.repeatCount)
            onClick {
                openSearchDialog("LoopingAyat")
            }
        }
        binding.tvLoopingAll.apply {
            // A negative loop time is shown as endless
            text = if (setting.loopTime <= -1) "\u221E" else String.format("%sx", setting.loopTime)
            onClick {
                openSearchDialog("LoopingAll")
            }
        }

        binding.btnBatal.onClick {
            dismissDialog()
        }
        // Persists first, then notifies the host with the same object, then closes.
        binding.btnPilih.onClick {
            viewModel.saveMurotalSetting(setting)
            listener?.onMurotalSettingChanged(setting)
            dismissDialog()
        }
        binding.tvSuratStart.onClick {
            isStart = true
            openSearchDialog("Surat", isStart)
        }
        binding.tvAyatStart.onClick {
            isStart = true
            openSearchDialog("Ayat", isStart)
        }
        // End taps leave isStart at its default false in openSearchDialog.
        binding.tvSuratEnd.onClick {
            isStart = false
            openSearchDialog("Surat")
        }
        binding.tvAyatEnd.onClick {
            isStart = false
            openSearchDialog("Ayat")
        }
    }

    /**
     * Starts the load chain; ayahs are only requested once surahs have arrived.
     */
    override fun onInitData() {
        viewModel.apply {
            observe(getQuranSurah(), ::onQuranSurahReceived)
        }
    }

    /**
     * Missing surah ids produce labels from a default QuranSurahEntity.
     */
    private fun initSetting() {
        binding.tvSuratStart.text = String.format(
            getString(R.string.format_period_middle),
            getSurah(setting.startSurahId).id,
            getSurah(setting.startSurahId).transliteration
        )
        binding.tvAyatStart.text = getAyah(setting.startSurahId, setting.startAyahId).ayah.toString()

        binding.tvSuratEnd.text =
            String.format(
                getString(R.string.format_period_middle),
                getSurah(setting.endSurahId).id,
                getSurah(setting.endSurahId).transliteration
            )
        binding.tvAyatEnd.text = getAyah(setting.endSurahId, setting.endAyahId).ayah.toString()
    }

    private fun openSearchDialog(
        data: String,
        isStart: Boolean = false
    ) {
        // Picks the end being edited; the looping labels also pass false here, so they get the end
        // surah's data.
        val mSurahId = if (isStart) setting.startSurahId else setting.endSurahId
        val mAyahId = if (isStart) setting.startAyahId else setting.endAyahId
        val mQuranAyah = mQuranAyahBySurah[mSurahId]
        // Converts the 1-based id to a 0-based list position, e.g. ayah id 7 gives 6 and surah id
        // 2 gives 1.
        val selectedPositionKey = if (data == "Ayat") mAyahId - 1 else mSurahId - 1
        var startSurahIdKey = -1
        var startAyahIdKey = -1
        // Only when editing the end are the start's 0-based surah and ayah positions passed;
        // otherwise both stay -1.
        if (!isStart) {
            startSurahIdKey = setting.startSurahId-1
            startAyahIdKey = setting.startAyahId-1
        }

        showDialogOf(
            SearchDialog(),
            bundleOf(
                Pair("selectedPositionKey", selectedPositionKey),
                Pair("navigationTypeKey", data),
                Pair("searchTitleKey", data),
                Pair("quranAyahKey", mQuranAyah),
                Pair("surahNameKey", getSurah(mSurahId).transliteration),
                Pair("quranSurahKey", mQuranSurahList),
                Pair("startSurahIdKey", startSurahIdKey),
                Pair("startAyahIdKey", startAyahIdKey)
            )
        )
    }

    /**
     * Linear scan by id, returning a default entity when nothing matches.
     */
    private fun getSurah(i: Int): QuranSurahEntity {
        for (surah in mQuranSurahList) {
            if (surah.id == i) return surah
        }
        return QuranSurahEntity()
    }

    // Falls back to the first ayah of the surah, or an empty ayah when the surah has none loaded
    private fun getAyah(surahId: Int, ayahId: Int = 0): TranslatedQuranAyah {
        // Matches on the ayah's id field, and the displayed label uses its ayah field.
        return mQuranAyahBySurah[surahId]?.firstOrNull { it.id == ayahId }
            ?: mQuranAyahBySurah[surahId]?.first() ?: TranslatedQuranAyah()
    }

    private fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mQuranSurahList = data
        viewModel.apply {
            observe(getQuranAyah(), ::onQuranAyahReceived)
        }
    }

    private fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mQuranAyahList = data

        // groupBy keys each list by the ayah's surahId, and the cast widens the key type to Int?.
        mQuranAyahBySurah = data.groupBy { it.surahId } as Map<Int?, List<TranslatedQuranAyah>>

        initSetting()
    }

    override fun onSurahSelected(quranSurahEntity: QuranSurahEntity) {
        // Choosing a new start surah re-resolves the start ayah within it, so an id not in that
        // surah becomes its first ayah.
        if (isStart) {
            setting.startSurahId = quranSurahEntity.id
            setting.startAyahId = getAyah(quranSurahEntity.id, setting.startAyahId).id
            // Keeps the end from coming before the start: if the start surah passes the end surah,
            // the end moves to the same surah and its ayah is re-resolved there.
            if (setting.startSurahId > setting.endSurahId) {
                setting.endSurahId = quranSurahEntity.id
                setting.endAyahId = getAyah(setting.endSurahId, setting.endAyahId).id
            }
            // Within one surah the end ayah is raised to the start, e.g. start 12 and end 4 become
            // 12 and 12.
            if (setting.startSurahId == setting.endSurahId && setting.startAyahId > setting.endAyahId) {
                setting.endAyahId = setting.startAyahId
            }
        } else {
            // For the end, only the same-surah clamp is applied after re-resolving the end ayah.
            setting.endSurahId = quranSurahEntity.id
            setting.endAyahId = getAyah(setting.endSurahId, setting.endAyahId).id
            if (setting.startSurahId == setting.endSurahId && setting.startAyahId > setting.endAyahId) {
                setting.endAyahId = setting.startAyahId
            }
        }


        // All four labels are redrawn because either end may have changed above.
        binding.tvSuratStart.text =
            String.format(
                getString(R.string.format_period_middle),
                getSurah(setting.startSurahId).id,
                getSurah(setting.startSurahId).transliteration
            )
        binding.tvAyatStart.text = getAyah(setting.startSurahId, setting.startAyahId).ayah.toString()

        binding.tvSuratEnd.text =
            String.format(
                getString(R.string.format_period_middle),
                getSurah(setting.endSurahId).id,
                getSurah(setting.endSurahId).transliteration
            )
        binding.tvAyatEnd.text = getAyah(setting.endSurahId, setting.endAyahId).ayah.toString()
    }

    /**
     * Only ayah ids change here; the same-surah clamp is repeated for both branches, e.g. an end
     * set to 3 with start 5 becomes 5.
     */
    override fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah) {
        if (isStart) {
            setting.startAyahId = quranAyahEntity.id
            if (setting.startSurahId == setting.endSurahId && setting.startAyahId > setting.endAyahId) {
                setting.endAyahId = setting.startAyahId
            }
        } else {
            setting.endAyahId = quranAyahEntity.id
            if (setting.startSurahId == setting.endSurahId && setting.startAyahId > setting.endAyahId) {
                setting.endAyahId = setting.startAyahId
            }
        }

        binding.tvAyatStart.text = getAyah(setting.startSurahId, setting.startAyahId).ayah.toString()
        binding.tvAyatEnd.text = getAyah(setting.endSurahId, setting.endAyahId).ayah.toString()
    }

    /**
     * Stores the count and shows it as, e.g., "3x".
     */
    override fun onRepeatSelected(repeatCount: Int) {
        setting.repeatCount = repeatCount
        binding.tvLoopingAyat.apply {
            text = String.format("%sx", repeatCount)
        }
    }

    /**
     * A count of -1 is shown as the infinity sign; any other value as "Nx".
     */
    override fun onLoopingSelected(loopCount: Int) {
        setting.loopTime = loopCount
        binding.tvLoopingAll.apply {
            text = if (loopCount == -1) "\u221E" else String.format("%sx", loopCount)
        }
    }
}
