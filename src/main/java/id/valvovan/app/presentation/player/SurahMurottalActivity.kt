/*
 * Shows a screen that lists every surah, plays murottal recitation through a bound PlayerService,
 * and mirrors the player's state in a player view. Surah and ayah lists arrive from
 * PlayerViewModel observers and are kept in mSurahList and mAyahList, which the item callback, the
 * search filter and setupLastPlayed all read. Binding the service in onInitUI leads to bindPlayer,
 * which attaches a Player.Listener and a ProgressTracker. A local broadcast receiver takes
 * metadata, duration and download-status bundles from the service. Choices from the qori, repeat
 * and loop dialogs go into the view model's player configuration, and playback restarts when the
 * player is already playing.
 */
package id.valvovan.app.presentation.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import id.valvovan.app.R
import id.valvovan.app.databinding.ActivitySurahMurottalBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showNoInternetDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.player.service.PlayerService
import id.valvovan.app.presentation.player.service.ProgressTracker
import id.valvovan.app.presentation.quran.ayat.dialog.search.SearchDialog
import id.valvovan.app.presentation.quran.dialog.selectqori.SettingQoriDialog
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.constants.ActionKeyConstant
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class SurahMurottalActivity :
    BaseActivity<ActivitySurahMurottalBinding, PlayerViewModel>(
        ActivitySurahMurottalBinding::inflate,
        PlayerViewModel::class
    ),
    SelectQoriGridDialog.OnSelectQoriListener, SettingQoriDialog.SettingQoriListener,
    PlayerListener, SearchDialog.OnSearchListener, QBIDialogListener {

    /**
     * Reports playback position to the player view; initTracker replaces it, and pausing purges
     * its handler.
     */
    var tracker: ProgressTracker? = null
    /**
     * Holds the bound flag as it was just before initService asks to bind.
     */
    var wasPlayerServiceBound = false
    /**
     * Set from the local binder in onServiceConnected; every playback call goes through it with a
     * safe call, so each one is skipped until the connection arrives.
     */
    var playerService: PlayerService? = null
    /**
     * Becomes true when the connection arrives and false when it drops; onResume only rebinds the
     * player when this is true.
     */
    var playerServiceIsBound = false

    private val surahAdapter: SurahPlayerAdapter by lazy {
        SurahPlayerAdapter().apply {
            setItemCallback { item ->
                // Start playback from the first ayah of the selected surah
                val indexAyat = mAyahList.first {
                    it.surahId == item.id
                }.let {
                    mAyahList.indexOf(it)
                }
                // The index is stored before resetAndPlay so the restarted queue begins at the
                // chosen ayah.
                viewModel.setPlayerConfiguration(viewModel.getPlayerConfiguration().setIndexNP(indexAyat))
                playerService?.resetAndPlay()
            }
        }
    }

    private var mAyahList: List<TranslatedQuranAyah> = emptyList()
    private var mSurahList: List<QuranSurahEntity> = emptyList()

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(toolbar)
            rvContent.apply {
                setupRecyclerViewList(rvContent)
                adapter = surahAdapter
            }
            etSearch.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Filters again on every keystroke with the whole current text.
                        findSurah(s.toString())
                    }
                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }
        }
        initListener()
        initService()
    }

    private fun initService() {
        wasPlayerServiceBound = playerServiceIsBound
        val intent = Intent(this, PlayerService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the result arrives later in
        // playerServiceConnection, not here.
        bindService(intent, playerServiceConnection, Context.BIND_AUTO_CREATE)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(metadataReceiver, metadataIntentFilter)
    }

    private fun initListener() {
        with(binding) {
            viewPlayer.setupListener(this@SurahMurottalActivity)
        }
    }

    override fun onInitData() {
        observe(viewModel.getQuranSurah(), ::onQuranSurahReceived)
        observe(viewModel.getQuranAyah(), ::onQuranAyahReceived)
    }

    override fun onResume() {
        super.onResume()
        // Applies the stored qori on every resume, so a choice made while the screen was hidden
        // shows up.
        setupConfiguration(viewModel.getPlayerConfiguration())
        // The first bind is done in onServiceConnected, so this only reattaches the listener and
        // tracker on later resumes.
        if (playerServiceIsBound) {
            bindPlayer()
        }
    }

    private fun setupConfiguration(config: PlayerConfigurationEntity) {
        with(binding) {
            viewPlayer.setQori(config.murottalQori)
        }
    }

    internal fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mSurahList = data
        surahAdapter.addAll(data)
    }

    internal fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mAyahList = data
        // Ayah data is needed to place the last-played ayah. If the surah list has not arrived
        // yet, setupLastPlayed finds no surah and leaves the view unchanged.
        setupLastPlayed(true)
    }

    private fun setupLastPlayed(onResumed: Boolean = false) {
        val config = viewModel.getPlayerConfiguration()
        var ayah = mAyahList.getOrNull(config.nowPlayingIndex)
        if (ayah == null) {
            // Stored index is out of range, step back one ayah
            viewModel.setPlayerConfiguration(config.setIndexNP(config.nowPlayingIndex - 1))
            ayah = mAyahList.getOrNull(config.nowPlayingIndex)
        }
        // A null ayah compares with every id as unequal, so surah is non-null only when the ayah
        // was found.
        val surah = mSurahList.firstOrNull { it.id == ayah?.surahId }
        if (surah != null) {
            val surahIndex = mSurahList.indexOf(surah)
            with(binding) {
                if (onResumed) {
                    // Runs for new ayah data and for a failed download, and writes the surah name
                    // and ayah number, for example "5".
                    viewPlayer.setupQuranData(surah.latinName, ayah?.ayah.toString())

                    // A position above zero means something has been loaded or played, so the
                    // highlight, scroll, duration, progress and metadata are restored even while
                    // paused.
                    if ((playerService?.player?.currentPosition ?: 0L) > 0L) {
                        surahAdapter.setActive(surah)
                        rvContent.scrollToPosition(surahIndex)
                        viewPlayer.setTotalDuration(playerService?.player?.duration ?: 0L)
                        viewPlayer.updateProgress(playerService?.player?.currentPosition ?: 0L)
                        playerService?.player?.mediaMetadata?.also {
                            binding.viewPlayer.setQuranData(it)
                        }
                    }
                }

                // Runs on every call: while playing, the active surah is highlighted and scrolled
                // into view.
                if (playerService?.player?.isPlaying == true) {
                    surahAdapter.setActive(surah)
                    rvContent.scrollToPosition(surahIndex)
                }
            }
        }
    }

    private fun getNPIndex(): Int {
        val metaData = playerService?.player?.currentMediaItem?.mediaMetadata
        // The surah and ayah numbers come from the current item's metadata extras, and getInt
        // yields 0 for a missing key. A null metadata matches nothing, and then first throws.
        return mAyahList.first {
            it.surahId == metaData?.extras?.getInt("surahId")
                    && it.ayah == metaData?.extras?.getInt("ayah")
        }.let {
            mAyahList.indexOf(it)
        }
    }

    private fun findSurah(text: String) {
        val query = text.lowercase()
        // Both sides are lowercased, so "fat" matches a transliteration such as "Al-Fatihah". An
        // empty query is contained in every string, so it brings back the full list.
        val filtered = mSurahList.filter { quranSurah ->
            quranSurah.transliteration.lowercase().contains(query) ||
                    quranSurah.toString().lowercase().contains(query)
        }
        with(binding) {
            // The empty state shows only when a non-empty query matches nothing. Clearing the box
            // hides it again.
            groupEmpty.showIf(filtered.isEmpty() && text.isNotEmpty())
            ivEmpty.setImageDrawable(getDrawableCompat(R.drawable.ic_ayah_not_found))
            tvMessage.text = getString(R.string.msg_surah_not_found)
            surahAdapter.filterList(filtered)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration and the binding in initService. Otherwise the receiver, the
        // service and its player would keep a reference to this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(metadataReceiver)
        playerService?.player?.removeListener(playerListener)
        unbindService(playerServiceConnection)
    }

    override fun onQoriSelected(qoriEntity: QoriEntity) {

    }

    override fun onConfigurationChanged(configuration: PlayerConfigurationEntity) {
        setupConfiguration(configuration)
        if (playerService?.player?.isPlaying == true) {
            playerService?.resetAndPlay()
        }
    }

    override fun onPlayClicked(view: View) {
        if (playerService?.player?.isPlaying == true) {
            // The tracker's handler is purged on pause; onIsPlayingChanged builds a new tracker
            // through initTracker.
            playerService?.pause(false)
            tracker?.purgeHandler()
        } else {
            playerService?.play()
        }
    }

    override fun onNextClicked() {
        playerService?.next()
    }

    override fun onPrevClicked() {
        playerService?.prev()
    }

    override fun onAyahLoopClicked() {
        // The key string is used both as the navigation type and as the title of the search
        // dialog.
        openSearchDialog("LoopingAyat")
    }

    private fun openSearchDialog(key: String) {
        showDialogOf(SearchDialog(), bundleOf(
            "navigationTypeKey" to key,
            "searchTitleKey" to key
        ))
    }

    override fun onSurahLoopClicked() {
        openSearchDialog("LoopingAll")
    }

    override fun onMenuClicked() {
        showDialogOf(SettingQoriDialog())
    }

    override fun onSurahSelected(quranSurahEntity: QuranSurahEntity) {

    }

    override fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah) {

    }

    private val playerServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast works only for the service's own local binder, that is, a service in the
            // same process.
            val binder: PlayerService.MyLocalBinder = service as PlayerService.MyLocalBinder
            playerService = (binder.getService())
            playerServiceIsBound = true
            bindPlayer()
        }
        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag is cleared; playerService keeps its last reference.
            playerServiceIsBound = false
        }
    }

    /**
     * One listener for this screen: the player keeps a listener once however often it is added,
     * and onDestroy removes it.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            with(binding) {
                viewPlayer.setupPlayerButton(isPlaying)
                // Refreshes the surah highlight and restarts the tracker on every play or pause
                // change.
                setupLastPlayed()
                initTracker()
            }
        }
    }

    private fun bindPlayer() {
        playerService?.player?.let { exoPlayer ->
            exoPlayer.addListener(playerListener)
            with(binding) {
                viewPlayer.setupPlayerButton(exoPlayer.isPlaying)
                initTracker()
            }
        }
    }

    private fun initTracker() {
        playerService?.player?.let { exoPlayer ->
            tracker?.purgeHandler()
            tracker = ProgressTracker(exoPlayer, object :
                ProgressTracker.PositionListener {
                override fun progress(position: Long) {
                    // Progress is written only while playing, so a paused bar keeps its last
                    // value.
                    if (exoPlayer.isPlaying) {
                        binding.viewPlayer.updateProgress(position)
                    }
                }
            })
        }
    }

    private fun showMetadata(bundle: Bundle) {
        // Rebuilds the MediaMetadata that the service put into the broadcast bundle.
        val mediaMetaData = MediaMetadata.CREATOR.fromBundle(bundle)
        with(binding) {
            viewPlayer.setQuranData(mediaMetaData)
            setupLastPlayed()
        }
    }

    private val metadataIntentFilter = IntentFilter(ActionKeyConstant.ACTION_METADATA)
    private val metadataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ActionKeyConstant.ACTION_METADATA) {
                // One intent may carry any mix of the metadata, timeline and download-status
                // bundles, and each present bundle is handled on its own.
                intent.extras?.getBundle(ActionKeyConstant.ACTION_METADATA)?.let { bundle ->
                    showMetadata(bundle)
                }
                intent.extras?.getBundle(ActionKeyConstant.ACTION_TIMELINE)?.let { bundle ->
                    val durationKey = bundle.getLong("durationKey")
                    with(binding) {
                        viewPlayer.setTotalDuration(durationKey)
                    }
                }
                intent.extras?.getBundle(ActionKeyConstant.ACTION_DOWNLOAD_STATUS)?.let { bundle ->
                    val downloadStatusCode = bundle.getInt("downloadStatusCodeKey")
                    val downloadStatusMessage = bundle.getString("downloadStatusMessageKey")
                    // Status code 0 means the download failed
                    if (downloadStatusCode == 0) {
                        // Anything thrown while showing the dialog or refreshing the view is
                        // caught, so onReceive still returns normally.
                        try {
                            showNoInternetDialog()
                            setupLastPlayed(true)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    override fun onRepeatSelected(repeatCount: Int) {
        // Writes the ayah repeat count into the configuration, stores it, and redraws the player
        // view from it.
        val config = viewModel.getPlayerConfiguration().also {
            // config is the same object the view model held before.
            it.loopAyah = repeatCount
        }
        viewModel.setPlayerConfiguration(config)
        binding.viewPlayer.setPlayerConfView(config)
        // Playback restarts only while playing so the running queue takes the new count; when
        // paused, the value is simply stored.
        if (playerService?.player?.isPlaying == true) {
            playerService?.resetAndPlay()
        }
    }

    override fun onLoopingSelected(loopCount: Int) {
        // The same sequence as onRepeatSelected, but it sets loopSurah.
        val config = viewModel.getPlayerConfiguration().also {
            // config is the same object the view model held before.
            it.loopSurah = loopCount
        }
        viewModel.setPlayerConfiguration(config)
        binding.viewPlayer.setPlayerConfView(config)
        if (playerService?.player?.isPlaying == true) {
            playerService?.resetAndPlay()
        }
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Only data type 0 dismisses on the positive button; dialogs of other types stay open.
        if (dataType == 0) {
            dialogFragment.dismiss()
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }
}
