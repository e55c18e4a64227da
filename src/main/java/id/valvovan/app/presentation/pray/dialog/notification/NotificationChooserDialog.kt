/*
 * Runs a full-screen dialog where the user picks the notification sound for one prayer schedule
 * item, using one list for adzan and reminder sounds and a second list for pre-adzan sounds. The
 * dialog first builds the toolbar, the title and both adapters, then observes three view-model
 * streams and asks the view model to load the audio list. Play and select taps from either adapter
 * come back here and go through downloadAudio, which reuses an mp3 cached under filesDir or
 * downloads it first. A single MediaPlayer plays previews, activePlay records which list is
 * playing, and onDismiss releases the player, the download and any pending callbacks.
 */
package id.valvovan.app.presentation.pray.dialog.notification

import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogNotificationSelectorBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.local.worker.updateAdzanWorker
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.remote.response.Adzan
import id.valvovan.data.utils.createNotificationChannel
import id.valvovan.external.extensions.clear
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.extensions.toTitleCase
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog
import id.valvovan.external.utilities.Download
import id.valvovan.external.utilities.OnDownloadListener
import java.io.File

/**
 * Both adapters report play, pause and select events back to this dialog, which routes each item
 * to its list by its usage value.
 */
class NotificationChooserDialog :
    BaseDialogFragmentVM<DialogNotificationSelectorBinding, NotificationChooserViewModel>(
        DialogNotificationSelectorBinding::inflate,
        NotificationChooserViewModel::class
    ),
    NotificationChooserAdapter.NotificationListener {

    companion object {
        const val PRAY_ITEM_KEY = "prayItemKey"
        /**
         * Usage values compared with Adzan.usage: ADZAN or REMINDER puts an item in the adzan
         * list, and any other value puts it in the pre-adzan list.
         */
        const val REMINDER = "reminder"
        const val ADZAN = "adzan"
    }

    /**
     * One player shared by every preview; each new play clears the old player before creating a
     * new one.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var notificationListener: NotificationChooserListener? = null
    /**
     * At most one download is tracked; downloadAudio cancels a running one before it starts
     * another.
     */
    private var download: Download? = null
    private lateinit var notificationAdzanAdapter: NotificationChooserAdapter
    private lateinit var notificationPreAdzanAdapter: NotificationChooserAdapter
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * download callbacks are posted back to that thread.
     */
    private val handler = Handler()
    /**
     * Defaults to true when dataReceived or the key is absent. It decides whether the
     * pre-notification view is shown and which audio set the view model loads.
     */
    private val isAdzan: Boolean by lazy {
        dataReceived?.getBoolean("isWithAdzanKey", true) ?: true
    }
    /**
     * Falls back to an empty PrayScheduleItem when no parcel was passed.
     */
    private val prayScheduleItem: PrayScheduleItem by lazy {
        dataReceived?.getParcelable(PRAY_ITEM_KEY) ?: PrayScheduleItem()
    }

    /**
     * Holds the usage and list index of the item being previewed. The initial "" usage makes
     * getActiveAdapter choose the pre-adzan adapter.
     */
    private var activePlay = Pair("", 0)

    fun setNotificationListener(listener: NotificationChooserListener) {
        notificationListener = listener
    }

    private fun setActivePlay(key: String, value: Int) {
        this.activePlay = Pair(key, value)
    }

    /**
     * Both adapters are lateinit, so setupRecyclerView must run before any observer in onInitData
     * delivers data.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupBaseData()
        setupRecyclerView()
        setupListener()
    }

    private fun showGuideView() {
        // The listener runs on every global layout pass; the stored TAG2 flag is what stops the
        // guide from showing again.
        binding.rvContentPreAdzan.viewTreeObserver.addOnGlobalLayoutListener {
            val scrolledToPosition =
                ShowCasePreference.hasShown(requireContext(), "TAG2")
            // Targets the fourth row of the pre-adzan list; if that row is not laid out yet, view
            // is null and the showcase gets a null target.
            val positionToScroll = 3
            val layoutManager = binding.rvContentPreAdzan.layoutManager
            val view = layoutManager?.findViewByPosition(positionToScroll)

            if (!scrolledToPosition) {
                ShowCaseObject(
                    view?.findViewById<AppCompatImageView>(R.id.iv_play),
                    "Ubah Notifikasi Waktu Salat",
                    "Preview audio notifikasi dengan menekan tombol ini",
                    ShowCaseContentPosition.BOTTOM
                ).let { first ->
                    showCaseDialog.show(
                        requireActivity(),
                        "TAG2",
                        arrayListOf(
                            first
                        )
                    ) {
                        // The second showcase opens only from the completion callback of the
                        // first, so the two steps always appear in order.
                        ShowCasePreference.setShown(requireContext(), "TAG2", true)
                        ShowCaseObject(
                            view?.findViewById<TextView>(R.id.tv_title),
                            "Ubah Notifikasi Waktu Salat",
                            "Pilih notifikasi adzan sesuai dengan kebutuhan Anda",
                            ShowCaseContentPosition.TOP
                        ).let { second ->
                            showCaseDialog.show(
                                requireActivity(),
                                "TAG3",
                                arrayListOf(
                                    second
                                )
                            ) {
                                ShowCasePreference.setShown(
                                    requireContext(),
                                    "TAG3",
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupBaseData() {
        binding.apply {
            preNotificationView.run {
                showIf(isAdzan)
            }
            // Without adzan the title is generic; otherwise the prayer name is inserted into the
            // format string.
            if (!isAdzan) {
                tvTitleAdzan.text =
                    getString(R.string.title_pilih_notifikasi)
            } else {
                tvTitleAdzan.text = String.format(
                    getString(R.string.title_pilih_notifikasi_adzan),
                    prayScheduleItem.name.toTitleCase()
                )
            }
        }
    }

    private fun setupRecyclerView() {
        // Both adapters share this dialog as listener; getAdapter decides which one an event
        // belongs to.
        notificationAdzanAdapter = NotificationChooserAdapter()
        notificationAdzanAdapter.setListener(this)
        notificationPreAdzanAdapter = NotificationChooserAdapter()
        notificationPreAdzanAdapter.setListener(this)
        binding.apply {
            rvContent.apply {
                requireContext().setupRecyclerViewList(this)
                adapter = notificationAdzanAdapter
            }
            rvContentPreAdzan.apply {
                requireContext().setupRecyclerViewList(this)
                adapter = notificationPreAdzanAdapter
            }
        }
    }

    /**
     * Refreshes the adzan worker, then has the view model store the chosen sound on the schedule
     * item.
     */
    private fun savePrayNotification(adzan: Adzan) {
        updateAdzanWorker(requireContext())
        viewModel.setNotificationType(prayScheduleItem, adzan)
    }

    private fun setupToolbar() {
        binding.apply {
            // For example, name "ashar" and time "15:10" give "Ashar - 15:10".
            tvTitle.text = String.format(
                "%s - %s",
                prayScheduleItem.name.toTitleCase(),
                prayScheduleItem.time
            )
            toolbar.setNavigationOnClickListener { dismiss() }
        }
    }

    private fun setupListener() {}

    override fun onInitData() {
        // The adzan and reminder streams both fill notificationAdzanAdapter; getNotificationAudio
        // starts loading whichever set isAdzan selects.
        observe(this, viewModel.notificationAdzanData, ::onAdzanDataReceived)
        observe(this, viewModel.notificationPreAdzanData, ::onPreAdzanDataReceived)
        observe(this, viewModel.notificationReminderData, ::onReminderDataReceived)
        viewModel.getNotificationAudio(isAdzan)
    }

    private fun onAdzanDataReceived(data: List<Adzan>) {
        notificationAdzanAdapter.addAll(data)
        // Highlights the saved sound code, or an empty code when none is saved.
        notificationAdzanAdapter.setActive(prayScheduleItem.notificationAudio?.code.orEmpty())
        hideShimmer()
    }

    private fun onPreAdzanDataReceived(data: List<Adzan>) {
        notificationPreAdzanAdapter.addAll(data)
        notificationPreAdzanAdapter.setActive(prayScheduleItem.notificationPreAudio?.code.orEmpty())
        // The guide is started only after the pre-adzan rows exist, because it points at one of
        // them.
        showGuideView()
        hideShimmer()
    }

    private fun onReminderDataReceived(data: List<Adzan>) {
        notificationAdzanAdapter.addAll(data)
        notificationAdzanAdapter.setActive(prayScheduleItem.notificationAudio?.code.orEmpty())
        hideShimmer()
    }

    private fun hideShimmer() {
        binding.shimmer.gone()
    }

    /**
     * A null file, meaning no URL for this variant, leaves the player untouched.
     */
    override fun onPlayClicked(data: Adzan) {
        downloadAudio(data) {
            try {
                it?.let { file ->
                    val index = getIndex(data)
                    setActivePlay(data.usage, index)
                    mediaPlayer?.clear()
                    val uri = Uri.fromFile(file)
                    mediaPlayer = MediaPlayer.create(
                        requireContext(),
                        uri
                    )
                    mediaPlayer?.start()
                    // When playback ends, the icons in the list that was playing are refreshed.
                    mediaPlayer?.setOnCompletionListener {
                        refreshAdapter()
                    }
                    setPlay(data)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The item's own list is marked as playing by id, and the other list gets the same no-argument
     * setPlay call that refreshAdapter makes after a pause or completion.
     */
    private fun setPlay(data: Adzan) {
        getAdapter(data).apply {
            setPlay(data.id)
        }
        getAdapter(data, true).apply {
            setPlay()
        }
    }

    /**
     * Marks the item's code as downloading in its own list and calls setDownloading with no
     * argument on the other list.
     */
    private fun setDownload(data: Adzan) {
        getAdapter(data).setDownloading(data.code)
        getAdapter(data, true).setDownloading()
    }

    override fun onPauseClicked(data: Adzan) {
        mediaPlayer?.clear()
        refreshAdapter()
    }

    /**
     * Runs after the file is cached or downloaded, and also when onComplete receives null, so a
     * sound with no URL is still saved.
     */
    override fun onSelected(data: Adzan) {
        downloadAudio(data) {
            // The Fajr channel id gets the same "-ext" suffix that downloadAudio uses for the Fajr
            // file name.
            if (prayScheduleItem.isFajr) {
                requireContext().createNotificationChannel(
                    "${data.code}-ext",
                    "Adzan Subuh",
                    data.desc
                )
            } else {
                requireContext().createNotificationChannel(data.code, data.name, data.desc)
            }
            savePrayNotification(data)
            notificationListener?.onNotificationSelected()
            getAdapter(data).setActive(data.code)
        }
    }

    private fun refreshAdapter() {
        getActiveAdapter().setPlay()
    }

    private fun downloadAudio(data: Adzan, onComplete: (File?) -> Unit) {
        // Refreshes the playing list and cancels the previous download before a new request
        // starts.
        if (download?.isRunning() == true) {
            refreshAdapter()
            download?.cancelDownload()
        }
        val folder = requireContext().filesDir
        val basePath = File(folder, "/audio/notification/")
        // Fajr uses file_ext and a suffixed name, so both variants are cached side by side; code
        // "a1" gives "a1-ext.mp3" for Fajr and "a1.mp3" otherwise.
        val notificationCode = if (prayScheduleItem.isFajr) "${data.code}-ext" else data.code
        val file = if (prayScheduleItem.isFajr) data.file_ext else data.file
        val notificationFileName = "${notificationCode}.mp3"
        val notificationFile = File(basePath, notificationFileName)

        if (!basePath.exists()) {
            try {
                basePath.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A cached file completes right away without any network access.
        if (notificationFile.exists()) {
            onComplete(notificationFile)
        } else {
            // Only the URL for the current variant is checked; when it is empty, onComplete(null)
            // is called without downloading.
            if ((prayScheduleItem.isFajr && data.file_ext.isNotEmpty()) ||
                (!prayScheduleItem.isFajr && data.file.isNotEmpty())
            ) {

                setDownload(data)
                download = Download.Builder(requireContext(), file)
                    .fileName(notificationCode, "mp3")
                    .downloadDirectory(
                        basePath.toString()
                    )
                    .downloadListener(object : OnDownloadListener {
                        override fun onCompleted(downloadedFile: File) {
                            // The list, onComplete and the failure toast are updated through
                            // handler so they run on its thread, not on the download callback's.
                            handler.post {
                                // The dialog may be detached by the time the post runs, and
                                // requireContext would then throw.
                                if (!isAdded) return@post
                                getAdapter(data).setDownloading()
                                onComplete(downloadedFile)
                            }
                        }

                        // Failure only clears the downloading state and shows a toast; onComplete
                        // is not called, so nothing is played or saved.
                        override fun onFailure(reason: String) {
                            handler.post {
                                if (!isAdded) return@post
                                getAdapter(data).setDownloading()
                                requireContext().showToast(
                                    String.format(
                                        requireContext().getString(R.string.translation_download_failed),
                                        data.name
                                    )
                                )
                            }
                        }
                    }).build()
                download?.download()
            } else {
                onComplete(null)
            }
        }
    }

    private fun getIndex(data: Adzan): Int {
        // Relies on Adzan equality and returns -1 when the item is not in that list.
        return getAdapter(data).mListItems.indexOf(data)
    }

    // isReserve returns the list the item does not belong to
    private fun getAdapter(
        data: Adzan,
        isReserve: Boolean = false
    ): NotificationChooserAdapter {
        // This local isAdzan shadows the property and is based on the item's usage, not on the
        // dialog argument.
        val isAdzan = data.usage == ADZAN || data.usage == REMINDER
        val useAdzanAdapter = if (isReserve) !isAdzan else isAdzan
        return if (useAdzanAdapter) notificationAdzanAdapter else notificationPreAdzanAdapter
    }

    private fun getActiveAdapter(): NotificationChooserAdapter {
        // Depends on activePlay, so before any preview it resolves to the pre-adzan adapter.
        val isActiveAdzan =
            (activePlay.first == ADZAN || activePlay.first == REMINDER)
        return if (isActiveAdzan) notificationAdzanAdapter else notificationPreAdzanAdapter
    }

    /**
     * Stops any preview and any running download before the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mediaPlayer?.clear()
        if (download?.isRunning() == true) {
            download?.cancelDownload()
        }
        // Drops posted download callbacks so onComplete cannot run after the dialog is dismissed.
        handler.removeCallbacksAndMessages(null)
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        // Makes the dialog use the full-screen style.
        return R.style.DialogFullScreen
    }
}
