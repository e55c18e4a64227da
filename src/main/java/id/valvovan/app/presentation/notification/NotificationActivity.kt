/*
 * Shows a screen holding only a toolbar with a title from a string resource. onInitData is empty,
 * so nothing is observed or loaded.
 */
package id.valvovan.app.presentation.notification

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityNotificationBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.external.extensions.initToolbar

class NotificationActivity :
    BaseActivity<ActivityNotificationBinding, NotificationViewModel>(ActivityNotificationBinding::inflate, NotificationViewModel::class) {

    override fun onInitUI(savedInstanceState: Bundle?) {
        initToolbar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbarTitle.text = getString(R.string.title_notifikasi)
    }

    override fun onInitData() {
    }
}
