/*
 * Key names for a mushaf file's id, name and download progress.
 */
package id.valvovan.data.local.worker

object FileParams {
    const val KEY_MUSHAF_ID = "key_file_type"
    const val KEY_MUSHAF_DOWNLOAD_PROGRESS = "progress"
    const val KEY_MUSHAF_NAME = "key_file_name"
}
