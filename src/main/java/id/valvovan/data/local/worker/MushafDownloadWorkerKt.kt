/*
 * Keeps a mushaf's page images in filesDir/image/quran/<quranId>/, each file named by its page
 * number.
 */
package id.valvovan.data.local.worker

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

/**
 * Creates the folder if missing and returns page numbers in ascending order, e.g. "003.png" gives
 * 3. An unreadable listing yields an empty list, and any non-numeric name makes toInt throw.
 */
internal fun Context.getQuranImage(quranId: String): List<Int> {
  val directory = File(filesDir, "/image/quran/$quranId/")
  // Jika direktori belum ada, buat baru
  if (!directory.exists()) {
    try {
      directory.mkdirs()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  val files = directory.listFiles() ?: return emptyList()
  return files.map {
    it.nameWithoutExtension.toInt()
  }.sorted()
}

/**
 * Copies the body in 4096-byte chunks and returns true once flushed. On an IOException it deletes
 * the partial file and returns false.
 */
internal fun Context.saveImageToStorage(
  responseBody: ResponseBody,
  quranId: String,
  imageFileName: String
): Boolean {
  try {
    val directory = File(filesDir, "/image/quran/$quranId/")
    val file = File(directory, imageFileName)
    
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null

    try {
      val buffer = ByteArray(4096)
      inputStream = responseBody.byteStream()
      outputStream = FileOutputStream(file)

      while (true) {
        val read = inputStream.read(buffer)
        if (read == -1) {
          break
        }
        outputStream.write(buffer, 0, read)
      }

      outputStream.flush()
      return true
    } catch (e: IOException) {
      file.delete()
      return false
    } finally {
      inputStream?.close()
      outputStream?.close()
    }
  } catch (e: IOException) {
    return false
  }
}
