/*
 * Screen that shows a fixed memorisation guide under a toolbar titled from a string resource.
 * onInitUI sets up the toolbar and onInitData fills the body text.
 */
package id.valvovan.app.presentation.quran.panduan

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPanduanHafalanBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.initToolbar

class PanduanHafalanActivity : BaseActivity<ActivityPanduanHafalanBinding, PanduanHafalanViewModel>(
    ActivityPanduanHafalanBinding::inflate,
    PanduanHafalanViewModel::class
) {
    override fun onInitUI(savedInstanceState: Bundle?) = with(binding) {
        setupToolbar()
    }

    private fun setupToolbar() = with(binding) {
        with(layoutToolbar) {
            initToolbar(toolbar)
            toolbarTitle.text = getString(R.string.title_hafalan_8_blok)
        }
    }

    /**
     * The guide is inline HTML: a four-item unordered list with br tags between items for spacing.
     * asHtml converts it before it reaches the view, so any change to the wording must keep the
     * tags balanced.
     */
    override fun onInitData() = with(binding) {
        tvMessageHafalan.text = ("<ul>\n  <li> Perhatikan dan fokus pada urutan blok ayat pada setiap halaman yang akan dihafal.</li>\n  <br>\n  <li> Baca secara berulang pada setiap Ayat sesuai Blok warna yang sedang dihafal pada setiap halaman.</li>\n  <br>\n  <li> Memastikan kembali ayat yang dihafal dengan melakukan Murojaah sebelum melanjutkan ke Blok warna berikutnya.</li>\n  <br>\n  <li> Kode Warna Tajwid, berfungsi untuk membantu dalam membaca Al-Qur'an sesuai Kaidah Tajwid</li>\n</ul>").asHtml()
    }
}
