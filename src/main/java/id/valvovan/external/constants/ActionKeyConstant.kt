package id.valvovan.external.constants

/**
 * Keys of the player's local broadcasts: ACTION_METADATA is the broadcast action, and each name
 * is also the extras key of its bundle.
 */
object ActionKeyConstant {
    const val ACTION_METADATA = "id.valvovan.action.METADATA"
    const val ACTION_TIMELINE = "id.valvovan.action.TIMELINE"
    const val ACTION_DOWNLOAD_STATUS = "id.valvovan.action.DOWNLOAD_STATUS"
}
