/*
 * Builds ready-made DialogEntity values that describe dialogs. Each one holds resource ids for
 * title, message, image and buttons, plus type and dataType numbers and, in two cases, text
 * supplied at runtime. Every call returns a new entity. Only the adzan factory branches on its
 * argument, and two other factories copy a string argument into the entity. The sign-out and
 * image-chooser entities pass no dataType, so they keep the DialogEntity default.
 */
package id.valvovan.app.presentation.custom

import id.valvovan.app.R
import id.valvovan.data.local.model.DialogEntity

object DialogData {
    fun getNoInternetDialogData() : DialogEntity {
        return DialogEntity(
            titleId = R.string.title_no_connection,
            messageId = R.string.msg_no_internet,
            imageId = R.drawable.ic_no_internet,
            positiveId = R.string.action_muat_ulang,
            negativeId = R.string.action_close,
            type = 0,
            dataType = 0
        )
    }

    fun getActivateLocationDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_aktifkan_lokasi,
            messageId = R.string.msg_aktifkan_lokasi,
            imageId = R.drawable.ic_enable_location,
            positiveId = R.string.action_aktifkan,
            negativeId = R.string.action_lain_kali,
            type = 0,
            dataType = 1
        )
    }

    /**
     * quranId travels with the entity in dataString. No imageId is set, unlike the dialogs above.
     */
    fun getDownloadQuranImageDialogData(quranId: String): DialogEntity {
        return DialogEntity(
            titleId = R.string.download_quran_image_title,
            messageId = R.string.download_quran_image_desc,
            positiveId = R.string.download_quran_image_ok,
            negativeId = R.string.download_quran_image_cancel,
            type = 4,
            dataString = quranId,
            dataType = 2
        )
    }

    /**
     * No negativeId is passed, so this entity has only the positive action among its buttons.
     */
    fun getCalibrateCompassDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_compass_calibrate,
            messageId = R.string.msg_compass_calibrate,
            positiveId = R.string.action_understand,
            imageId = R.drawable.img_calibrate,
            type = 0,
            dataType = 3
        )
    }

    /**
     * Starts from the no-argument DialogEntity and assigns properties, so every field not set here
     * keeps its default. Both branches use dataType 4. Only the texts, image and positive action
     * depend on isActive: when isActive is true the dialog offers to turn the notification off,
     * otherwise to turn it on.
     */
    fun getActivateAdzanDialogData(isActive: Boolean): DialogEntity {
        return DialogEntity().apply {
            if(isActive) {
                titleId = R.string.title_nonaktifkan_notifikasi_adzan
                messageId = R.string.msg_nonaktifkan_notifikasi_adzan
                imageId = R.drawable.ic_adzan_mesjid_off
                positiveId = R.string.action_nonaktifkan
                negativeId = R.string.action_lain_kali
                type = 0
                dataType = 4
            } else {
                titleId = R.string.title_aktifkan_notifikasi_adzan
                messageId = R.string.msg_aktifkan_notifikasi_adzan
                imageId = R.drawable.ic_adzan_mesjid_on
                positiveId = R.string.action_aktifkan
                negativeId = R.string.action_lain_kali
                type = 0
                dataType = 4
            }
        }
    }

    fun getLocationConfirmationDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_confirmation,
            messageId = R.string.msg_get_location_confirmation,
            positiveId = R.string.action_aktifkan,
            negativeId = R.string.action_close,
            type = 1,
            dataType = 5
        )
    }

    fun getIsTranslationDownloadingDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_download_in_progress,
            messageId = R.string.msg_download_in_progress,
            positiveId = R.string.action_batalkan,
            negativeId = R.string.action_lanjutkan,
            type = 1,
            dataType = 6,
        )
    }

    fun getIsMushafDownloadingDialogData() : DialogEntity {
        return DialogEntity(
            titleId = R.string.title_pause_mushaf_download,
            messageId = R.string.msg_pause_mushaf_download,
            positiveId = R.string.action_pause,
            negativeId = R.string.action_batal,
            type = 1,
            dataType = 7
        )
    }

    /**
     * The message comes from msg through messageString instead of a resource id, so the caller can
     * build it at runtime.
     */
    fun getUnfinishedMushafDownloadDialogData(msg: String): DialogEntity{
        return DialogEntity(
            titleId = R.string.title_unfinished_mushaf_download,
            messageString = msg,
            positiveId = R.string.action_new_download,
            negativeId = R.string.action_close,
            type = 1,
            dataType = 8
        )
    }

    /**
     * No dataType is passed, so this entity keeps the DialogEntity default for it.
     */
    fun getSignOutConfirmationDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_sign_out_confirmation,
            messageId = R.string.msg_sign_out_confirmation,
            positiveId = R.string.action_exit,
            negativeId = R.string.action_batal,
            type = 1,
        )
    }

    /**
     * Three-button layout: positive and negative are the two photo sources, each with its own
     * icon, and netralId holds the cancel action.
     */
    fun getImageChooserDialogData(): DialogEntity {
        return DialogEntity(
            titleId = R.string.title_change_profile_photo,
            positiveId = R.string.action_take_photo,
            negativeId = R.string.action_choose_photo,
            positiveIcon = R.drawable.ic_outline_camera_alt,
            negativeIcon = R.drawable.ic_outline_folder,
            netralId = R.string.action_batal,
            type = 2
        )
    }

    /*
    Tip : selalu set data type dengan nomor urut paling besar dari yang sudah ada
    3 : getCalibrateCompassDialogData
    4 : getActivateAdzanDialogData
    5 : getLocationConfirmationDialogData
    6 : getIsTranslationDownloadingDialogData
    7 : getIsMushafDownloadingDialogData
    8 : getUnfinishedMushafDownloadDialogData
     */
}
