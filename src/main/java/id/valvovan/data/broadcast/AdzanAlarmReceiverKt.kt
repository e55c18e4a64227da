/*
 * Decides whether a prayer entry is still within a notification window: the elapsed whole minutes
 * since dateTime, truncated toward zero, must be below the limit. A null dateTime counts as epoch,
 * so it fails for both limits used by the receiver.
 */
@file:JvmName("AdzanAlarmReceiverKt")

package id.valvovan.data.broadcast

import id.valvovan.data.model.PrayScheduleItem

import org.joda.time.DateTime

/**
 * batas 2 menit toleransi waktu berpindahnya waktu sholat.
 */
fun PrayScheduleItem.isShowNotification(batasInMin: Int = 2): Boolean {
    val waktuAdzan = this.dateTime ?: 0L
    val curTime = DateTime.now().millis
    val selisihMin = (curTime - waktuAdzan) / 60000
    return selisihMin < batasInMin
}
