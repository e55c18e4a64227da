package id.valvovan.external.utilities

import java.io.File

/**
 * Download's result. Both are called on the download thread, so hosts post UI work to their own
 * handler.
 */
interface OnDownloadListener {
    fun onCompleted(downloadedFile: File)
    fun onFailure(reason: String)
}
