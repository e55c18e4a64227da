/*
 * Builds the audio player bar by inflating its layout, applying a preview flag from XML, and then
 * loading the stored player configuration from DataSession to draw the loop icons and the reciter.
 * In preview mode the transport group is hidden, the menu icon becomes a play icon, and clicks are
 * wired through previewCallback. Otherwise setupListener forwards each button click to a
 * PlayerListener. During playback the caller feeds in metadata, the total duration and progress,
 * and calls setupPlayerButton to swap the play and pause icons.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.MediaMetadata
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutPlayerViewBinding
import id.valvovan.app.presentation.player.PlayerListener
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.external.extensions.getDrawableId
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import java.util.concurrent.TimeUnit

class PlayerView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var binding: LayoutPlayerViewBinding
    /**
     * Each view instance creates its own DataSession and reads the configuration through it
     * instead of keeping a copy.
     */
    private val dataSession = DataSession()

    private var isPreview = false
    /**
     * The click handlers call this with ?., so if it is set back to null, clicks do nothing.
     */
    var listener: PlayerListener? = null

    /**
     * The binding must be inflated before setPreview and setPlayerConfView, because both touch its
     * views.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPlayerViewBinding.inflate(inflater, this, true)

        val styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.QBIPlayer)
        try {
            // Reads the first attribute of the QBIPlayer styleable, with false as the fallback.
            setPreview(styledAttrs.getBoolean(0, isPreview))
        } finally {
            styledAttrs.recycle()
        }

        val playerConfiguration = dataSession.getPlayerConfiguration()
        setPlayerConfView(playerConfiguration)
        setQori(playerConfiguration.murottalQori)
    }

    private fun setPreview(value: Boolean) {
        isPreview = value
        setAsPreview(isPreview)

        invalidate()
    }

    /**
     * The root is enabled only in preview mode, although previewCallback enables it again whatever
     * the mode.
     */
    private fun setAsPreview(isPreview: Boolean) {
        binding.groupPlayer.goneIf(isPreview)
        binding.root.isEnabled = isPreview
        binding.ivMenu.setImageDrawable(
            binding.ivMenu.context.getDrawableCompat(if (isPreview) R.drawable.ic_play_34 else R.drawable.ic_outline_format_list_bulleted_24)
        )

        if (isPreview) {
            binding.ivQori.margin(12f, 12f, 0f, 12f)
        }
    }

    /**
     * Gives the play button and the whole root the two supplied callbacks, for use when the view
     * acts as a preview.
     */
    fun previewCallback(onRootClicked: () -> Unit, onIconClicked: () -> Unit) {
        binding.ivPlayerPlay.onClick {
            onIconClicked()
        }

        binding.root.isEnabled = true
        binding.root.onClick {
            onRootClicked()
        }
    }

    fun setupListener(playerListener: PlayerListener) {
        listener = playerListener

        binding.root.onClick {
            listener?.onRootClicked()
        }

        binding.ivMenu.onClick {
            listener?.onMenuClicked()
        }

        binding.ivPlayerLoop.onClick {
            listener?.onSurahLoopClicked()
        }

        binding.ivPlayerPrev.onClick {
            listener?.onPrevClicked()
        }

        binding.ivPlayerPlay.onClick {
            listener?.onPlayClicked(binding.ivPlayerPlay)
        }

        binding.ivPlayerNext.onClick {
            listener?.onNextClicked()
        }

        binding.ivPlayerLoopAyah.onClick {
            listener?.onAyahLoopClicked()
        }
    }

    private fun loopAyah() {
        val conf = playerConfigurationSession

        if (conf.loopAyah < 20) conf.loopAyah += 1
        else conf.loopAyah = 1

        dataSession.setPlayerConfiguration(conf)
        setPlayerConfView(conf)
    }

    private fun loopSurah() {
        val conf = playerConfigurationSession

        // A negative loop count stands for unlimited repeat
        if (conf.loopSurah < 20) {
            if (conf.loopSurah < 0) conf.loopSurah += 1
            conf.loopSurah += 1
        } else {
            conf.loopSurah = -1
        }

        dataSession.setPlayerConfiguration(conf)
        setPlayerConfView(conf)
    }

    /**
     * A getter, so each read loads the configuration anew from DataSession.
     */
    private val playerConfigurationSession: PlayerConfigurationEntity
        get() = dataSession.getPlayerConfiguration()

    fun setQuranData(data: MediaMetadata) {
        binding.tvQori.text = data.artist
        binding.tvSurahAyah.text = data.title
        binding.ivQori.loadImage("${data.artworkUri}")
    }

    fun setQori(data: QoriEntity) {
        binding.tvQori.text = data.name
        binding.ivQori.loadImage(data.image)
    }

    fun setupQuranData(surahName: String, ayah: String) {
        // For example, surahName Al-Fatihah with ayah 3 gives Al-Fatihah • Ayat 3.
        binding.tvSurahAyah.text = String.format("%s • Ayat %s", surahName, ayah)
    }

    /**
     * Icons are found by resource name, so a drawable must exist for each count in use: a loopAyah
     * of 5 needs ic_repeat_ayat_5, and any negative loopSurah maps to ic_repeat_surah_unlimited.
     */
    fun setPlayerConfView(conf: PlayerConfigurationEntity) {
        binding.ivPlayerLoopAyah.setImageResource(
            context.getDrawableId("ic_repeat_ayat_${conf.loopAyah}")
        )
        val loopSurahId =
            if (conf.loopSurah < 0) "unlimited" else conf.loopSurah

        binding.ivPlayerLoop.setImageResource(
            context.getDrawableId("ic_repeat_surah_$loopSurahId")
        )
    }

    /**
     * groupPlayer is GONE in preview mode, so the state appears on the menu icon there and on the
     * play button otherwise; true shows pause and false shows play.
     */
    fun setupPlayerButton(isPlaying: Boolean) {
        if (binding.groupPlayer.visibility == View.GONE) {
            binding.ivMenu.setImageDrawable(
                context.getDrawableCompat(if (!isPlaying) R.drawable.ic_play_34 else R.drawable.ic_pause_34)
            )
        } else {
            binding.ivPlayerPlay.setImageDrawable(
                context.getDrawableCompat(if (!isPlaying) R.drawable.ic_play_34 else R.drawable.ic_pause_34)
            )
        }
    }

    /**
     * Minutes come from whole-minute division and the seconds are the remainder, so 125000 ms
     * gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
     */
    private fun getTime(millis: Long): String = String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millis),
        TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
    )

    /**
     * The bar counts whole seconds, truncated, so 90500 ms gives a max of 90 and the label 01:30,
     * while the elapsed label resets to the default time string.
     */
    fun setTotalDuration(total: Long) {
        binding.progressHorizontal.progress = 0
        binding.progressHorizontal.max = (total / 1000).toInt()
        binding.tvPlayerTimeTotal.text = getTime(total)
        binding.tvPlayerTimeElapse.text = context.getString(R.string.default_time)
    }

    /**
     * One second is added before converting, so a position of 4500 ms sets the bar to 5 and the
     * label to 00:05.
     */
    fun updateProgress(progress: Long) {
        val milis = progress + 1000
        binding.progressHorizontal.progress = (milis / 1000).toInt()
        binding.tvPlayerTimeElapse.text = getTime(milis)
    }
}
