package id.valvovan.external.constants

/**
 * A mushaf's state on the home menu: not yet downloaded, downloading, or on the device.
 */
enum class QuranDownloadState { DOWNLOAD, DOWNLOADING, DOWNLOADED }
