/*
 * The Builder fixes the destination file, and download() starts a thread that runs the request
 * synchronously and streams the body into that file. cancelDownload sets the cancelled flag and
 * cancels the call, so OkHttp throws an IOException on the download thread; that deletes the
 * partial file without reporting a failure. call and cancelled are written on the caller's thread
 * and read on the download thread, hence volatile.
 */
package id.valvovan.external.utilities

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches one file into downloadDirectory/fileName.extension on a background thread and reports
 * to the listener. Made through Builder.
 */
class Download private constructor(
    private val url: String,
    private val file: File,
    private val listener: OnDownloadListener?
) {
    @Volatile
    private var call: Call? = null

    @Volatile
    private var cancelled = false

    private var thread: Thread? = null

    /**
     * A cancelled download counts as stopped even while its thread is still unwinding.
     */
    fun isRunning(): Boolean = thread?.isAlive == true && !cancelled

    fun download() {
        cancelled = false
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            // A malformed URL is reported on the caller's thread, and no thread starts.
            listener?.onFailure(e.message ?: url)
            return
        }
        val newCall = client.newCall(request)
        // Stored before the thread starts, so cancelDownload can reach the call at once.
        call = newCall
        thread = Thread {
            try {
                newCall.execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        // An error status such as 404 goes to the catch below, which passes "HTTP
                        // 404" to onFailure.
                        throw IOException("HTTP ${response.code}")
                    }
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                }
                listener?.onCompleted(file)
            } catch (e: IOException) {
                // A partly written file would pass for a finished one later.
                file.delete()
                // A cancelled download was stopped on purpose, so nobody is told it failed.
                if (!cancelled) listener?.onFailure(e.message ?: e.toString())
            }
        }.apply { start() }
    }

    fun cancelDownload() {
        cancelled = true
        call?.cancel()
    }

    class Builder(private val context: Context, private val url: String) {
        /**
         * By default a URL ending in /002255.mp3 is saved as 002255.mp3 in the app's files
         * directory.
         */
        private var fileName = url.substringAfterLast('/')
        private var directory: String = context.filesDir.path
        private var listener: OnDownloadListener? = null

        fun fileName(name: String, extension: String) = apply { fileName = "$name.$extension" }

        fun downloadDirectory(path: String) = apply { directory = path }

        fun downloadListener(listener: OnDownloadListener) = apply { this.listener = listener }

        fun build() = Download(url, File(directory, fileName), listener)
    }

    private companion object {
        val client = OkHttpClient()
    }
}
