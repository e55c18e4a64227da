/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package id.valvovan.app.presentation.payment.status

import id.valvovan.app.domain.base.BaseViewModel

class PaymentStatusViewModel : BaseViewModel()
