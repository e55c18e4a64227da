/*
 * A view model for the notification screen that adds nothing to BaseViewModel.
 */
package id.valvovan.app.presentation.notification

import id.valvovan.app.domain.base.BaseViewModel

class NotificationViewModel : BaseViewModel()
