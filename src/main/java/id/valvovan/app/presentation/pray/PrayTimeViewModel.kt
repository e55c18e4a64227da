/*
 * Pray-time ViewModel; getPrayTimes defaults its date to the current moment.
 */
package id.valvovan.app.presentation.pray

import id.valvovan.app.domain.base.BaseViewModel

import org.joda.time.DateTime

class PrayTimeViewModel : BaseViewModel() {

    fun getPrayTimes(dateTime: DateTime = DateTime.now()) {
    }

    fun getNextPrayTime() {
    }
}
