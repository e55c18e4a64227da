/*
 * Holds one notification id plus the channel id, name and description strings.
 */
package id.valvovan.data.local.worker

object NotificationConstants {
    const val NOTIFICATION_ID = 1
    const val CHANNEL_ID = "download_file_worker_demo_channel_123456"
    const val CHANNEL_NAME = "Mushaf Download"
    const val CHANNEL_DESCRIPTION = "Informasi proses download mushaf"
}
