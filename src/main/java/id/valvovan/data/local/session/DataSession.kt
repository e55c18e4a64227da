/*
 * Keeps the app's persisted settings and cached data in the Hawk key-value store, with a getter
 * and a setter for each entry, both using the same literal key. Most getters pass a default to
 * Hawk.get, so a missing key gives an empty list, a default-constructed entity, a placeholder
 * string or a flag. Others return null until a value is saved. Only the downloaded-translation and
 * downloaded-pray-times lists are merged in this class: each read-modify-write loads the stored
 * list, changes it in memory and writes the whole list back under its key.
 */
package id.valvovan.data.local.session

import com.orhanobut.hawk.Hawk
import id.valvovan.data.local.model.Coordinates
import id.valvovan.data.local.model.MurotalSettingEntity
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.PrayTimesVersion
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.SinonimEntity
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.model.TranslationVersion
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.remote.response.NotificationAudioData
import id.valvovan.data.remote.response.PageMappingEntity
import id.valvovan.external.model.LastPageEntity
import java.util.UUID
import org.joda.time.DateTime

/**
 * Holds no fields of its own, so separate instances read and write the same Hawk entries.
 */
class DataSession {

    /**
     * Gives null until setToken has stored a value, and again after clearToken deletes it.
     */
    fun getToken(): String? {
        return Hawk.get("loginTokenKey")
    }

    /**
     * Returns Hawk's success flag for the write. The same holds for the other setters that return
     * Boolean.
     */
    fun setToken(data: String): Boolean {
        return Hawk.put("loginTokenKey", data)
    }

    fun clearToken(): Boolean {
        return Hawk.delete("loginTokenKey")
    }

    /**
     * The default covers a missing key, and the elvis operator also turns a stored null into an
     * empty list, so callers never receive null.
     */
    fun getDateAdjustmentData(): List<AdjustmentData> {
        return Hawk.get("dateAdjustmentKey", emptyList()) ?: emptyList()
    }

    fun setDateAdjustmentData(data: List<AdjustmentData>): Boolean {
        return Hawk.put("dateAdjustmentKey", data)
    }

    fun getTimeAdjustmentData(): List<AdjustmentData> {
        return Hawk.get("timeAdjustmentKey", emptyList()) ?: emptyList()
    }

    fun setTimeAdjustmentData(data: List<AdjustmentData>): Boolean {
        return Hawk.put("timeAdjustmentKey", data)
    }

    fun setAutomaticLocationMethod(isAutomatic: Boolean) {
        Hawk.put("isLocationMethodAutomatic", isAutomatic)
    }

    /**
     * Defaults to false, so location is treated as manual until it is explicitly set to automatic.
     */
    fun isLocationMethodAutomatic(): Boolean = Hawk.get("isLocationMethodAutomatic", false)

    fun getListSinonim(): List<SinonimEntity> {
        return Hawk.get("sinonimKey", emptyList()) ?: emptyList()
    }

    fun addSinonim(data: List<SinonimEntity>) = Hawk.put("sinonimKey", data)

    /**
     * The caller's key is used as given, with no prefix, so it shares one namespace with the fixed
     * keys in this class. A missing key yields a default-constructed entity.
     */
    fun getMapping(key: String): PageMappingEntity = Hawk.get(key, PageMappingEntity())

    fun addMapping(key: String, value: PageMappingEntity) = Hawk.put(key, value)

    /**
     * Uses a caller-supplied key as well; getLastPage must be called with the same key to read the
     * entry back.
     */
    fun saveLastPage(key: String, value: LastPageEntity) = Hawk.put(key, value)

    fun getLastPage(key: String): LastPageEntity = Hawk.get(key, LastPageEntity())

    fun setPlayerConfiguration(data: PlayerConfigurationEntity): Boolean {
        return Hawk.put("playerConfigurationKey", data)
    }

    fun getPlayerConfiguration(): PlayerConfigurationEntity {
        return Hawk.get("playerConfigurationKey", PlayerConfigurationEntity())
    }

    fun saveSelectedTranslation(data: TranslationEditionEntity): Boolean =
        Hawk.put("selectedTranslationKey", data)

    /**
     * Until a choice is saved, the edition the app ships ("K19") is the selection.
     */
    fun getSelectedTranslation(): TranslationEditionEntity =
        Hawk.get("selectedTranslationKey") ?: getAllTranslation().find { it.code == "K19" } ?: TranslationEditionEntity(code = "K19")

    fun saveSelectedTafsir(data: TranslationEditionEntity): Boolean =
        Hawk.put("selectedTafsirKey", data)

    /**
     * The tafsir default carries the code "IK" when nothing is stored.
     */
    fun getSelectedTafsir(): TranslationEditionEntity =
        Hawk.get("selectedTafsirKey", TranslationEditionEntity(code = "IK"))

    /**
     * Uses the key "tafsirTextSizeKey1"; getTafsirFontSize reads the same key and falls back to
     * 20f when it is absent.
     */
    fun setTafsirFontSize(size: Float): Boolean =
        Hawk.put("tafsirTextSizeKey1", size)

    fun getTafsirFontSize(): Float =
        Hawk.get("tafsirTextSizeKey1") ?: 20f

    fun saveAllTranslation(data: List<TranslationEditionEntity>): Boolean =
        Hawk.put("listTranslationKey", data)

    /**
     * Feeds the fallback in getSelectedTranslation, so that lookup finds an edition only after
     * this list has been saved.
     */
    fun getAllTranslation(): List<TranslationEditionEntity> =
        Hawk.get("listTranslationKey", emptyList())

    fun saveAllTafsir(data: List<TranslationEditionEntity>): Boolean =
        Hawk.put("listTafsirKey", data)

    fun getAllTafsir(): List<TranslationEditionEntity> =
        Hawk.get("listTafsirKey", emptyList())

    /**
     * Upserts by code. If an entry with the same code exists it is replaced in place, keeping its
     * index; otherwise the new entry is appended. Example: with stored codes [a, b], saving a new
     * "b" replaces index 1 and the list stays two long.
     */
    fun saveDownloadedTranslation(data: TranslationVersion) {
        val list = getAllDownloadedTranslation().toMutableList()
        val find = list.find { it.code == data.code }
        find?.let {
            list[list.indexOf(it)] = data
        } ?: list.add(data)
        Hawk.put("listDownloadedTranslationKey", list)
    }

    /**
     * When nothing is stored, the result holds one default-constructed TranslationVersion rather
     * than being empty. The first saveDownloadedTranslation copies that element into the list it
     * stores.
     */
    fun getAllDownloadedTranslation(): List<TranslationVersion> =
        Hawk.get("listDownloadedTranslationKey", listOf(TranslationVersion()))

    /**
     * Compares only the code, so any stored version of that edition counts as downloaded.
     */
    fun isTranslationDownloaded(code: String): Boolean {
        val item = getAllDownloadedTranslation().firstOrNull { it.code == code }
        return item != null
    }

    fun saveAllQori(data: List<QoriEntity>): Boolean =
        Hawk.put("listQoriKey", data)

    fun getAllQori(): List<QoriEntity> =
        Hawk.get("listQoriKey", emptyList())

    fun saveSelectedQori(qori: QoriEntity): Boolean {
        return Hawk.put("qoriSelectedKey", qori)
    }

    /**
     * Falls back to a default-constructed QoriEntity, so callers never receive null.
     */
    fun getSelectedQori(): QoriEntity {
        return Hawk.get("qoriSelectedKey") ?: QoriEntity()
    }

    fun saveCurrentVersion(data: AppUpdateEntity): Boolean = Hawk.put("appUpdateKey", data)

    /**
     * Gives null until saveCurrentVersion has stored an update entity.
     */
    fun getCurrentVersion() = Hawk.get("appUpdateKey", null) as AppUpdateEntity?

    fun saveMurottalSetting(data: MurotalSettingEntity): Boolean =
        Hawk.put("murotalSettingKey", data)

    fun getMurottalSetting(): MurotalSettingEntity =
        Hawk.get("murotalSettingKey") ?: MurotalSettingEntity()

    fun setShowUpdateDialog(show: Boolean): Boolean = Hawk.put("appUpdateShowDialogKey", show)

    /**
     * Declared nullable, but the true default means a missing key reads as true: the dialog shows
     * until it is switched off.
     */
    fun getShowUpdateDialog(): Boolean? = Hawk.get("appUpdateShowDialogKey", true)

    /**
     * The location name getters each fall back to "-" until a name is saved.
     */
    fun getLocalityName(): String {
        return Hawk.get<String>("localityKey", "-")
    }

    fun saveLocalityName(name: String): Boolean = Hawk.put("localityKey", name)

    fun getCityName(): String {
        return Hawk.get<String>("CityKey", "-")
    }

    fun saveCityName(name: String): Boolean = Hawk.put("CityKey", name)

    fun getProvinceName(): String {
        return Hawk.get<String>("ProvinceKey", "-")
    }

    fun saveProvinceName(name: String): Boolean = Hawk.put("ProvinceKey", name)

    fun setPrayTimeCalcList(data: List<PrayTimeCalculationEntity>): Boolean {
        return Hawk.put("calculation-pray-time-list-id", data)
    }

    fun getPrayTimeCalcList(): List<PrayTimeCalculationEntity> {
        return Hawk.get("calculation-pray-time-list-id", emptyList())
    }

    fun setPrayTimeCalc(data: PrayTimeCalculationEntity): Boolean {
        return Hawk.put("calculation-pray-time-id", data)
    }

    fun getPrayTimeCalc(): PrayTimeCalculationEntity {
        return Hawk.get("calculation-pray-time-id", PrayTimeCalculationEntity())
    }

    /**
     * Stores one AdjustmentData under its own key, separate from the lists kept by
     * setDateAdjustmentData and setTimeAdjustmentData.
     */
    fun setHijrDateAdj(data: AdjustmentData): Boolean {
        return Hawk.put("adjustment-hijr-date-id", data)
    }

    /**
     * Falls back to "ID" when no country code has been saved.
     */
    fun getCountryCode(): String = Hawk.get("countryCodeIdKey", "ID")

    fun setCountryCode(data: String): Boolean = Hawk.put("countryCodeIdKey", data)

    fun getHijrDateAdj(): AdjustmentData {
        return Hawk.get("adjustment-hijr-date-id", AdjustmentData())
    }

    fun setHijrDateCalc(data: HijrDateCalculationEntity): Boolean {
        return Hawk.put("calculation-hijr-date-id", data)
    }

    fun getHijrDateCalc(): HijrDateCalculationEntity {
        return Hawk.get("calculation-hijr-date-id", HijrDateCalculationEntity())
    }

    fun setPrayTimeAdj(data: List<PrayTimeAdj>): Boolean {
        return Hawk.put("adjustment-pray-time-ids", data)
    }

    fun getPrayTimeAdj(): List<PrayTimeAdj> {
        return Hawk.get("adjustment-pray-time-ids", emptyList())
    }

    fun setPrayTimeNotification(data: List<PrayScheduleItem>): Boolean {
        return Hawk.put("qbi-pray-time-notification-id", data)
    }

    fun getPrayTimeNotification(): List<PrayScheduleItem> {
        return Hawk.get("qbi-pray-time-notification-id", emptyList())
    }

    /**
     * Wraps the two values into one Coordinates object, so getCoordinate returns both or null when
     * nothing has been saved.
     */
    fun setCoordinate(latitude: Double, longitude: Double) =
        Hawk.put("coordinateKey", Coordinates(latitude, longitude))

    fun getCoordinate() = Hawk.get("coordinateKey", null) as Coordinates?

    fun saveAdzanEntity(prayTimeEntity: PrayScheduleItem) = Hawk.put("adzanKey", prayTimeEntity)

    fun getAdzanEntity() = Hawk.get("adzanKey", null) as PrayScheduleItem?

    fun saveStickyPrayData(data: List<String>) {
        Hawk.put("stickyPrayTimeKey", data)
    }

    fun getStickyPrayData(): List<String> = Hawk.get("stickyPrayTimeKey", emptyList())

    /**
     * The sticky notification counts as enabled until setStickyState(false) is called.
     */
    fun isStickyStateEnabled(): Boolean = Hawk.get("stickyNotificationKey", true)

    fun setStickyState(isActive: Boolean) {
        Hawk.put("stickyNotificationKey", isActive)
    }

    fun setIsFromAPI(isFromApi: Boolean) {
        Hawk.put("prayTimeFromAPI", isFromApi)
    }

    fun isFromAPI(): Boolean = Hawk.get("prayTimeFromAPI", false)

    fun setIsForceNotification(isForceNotification: Boolean) {
        Hawk.put("notificationForceShowing", isForceNotification)
    }

    fun isForceNotification(): Boolean = Hawk.get("notificationForceShowing", false)

    /**
     * Appends only when no equal element is stored, so saving the same version twice leaves one
     * entry. Duplicates are detected by PrayTimesVersion equality.
     */
    fun setDownloadedPrayTimes(data: PrayTimesVersion) {
        val list = getDownloadedPrayTimes().toMutableList()
        list.find { it == data } ?: list.add(data)
        Hawk.put("listDownloadedPrayTimesKey", list)
    }

    fun getDownloadedPrayTimes(): List<PrayTimesVersion> = Hawk.get("listDownloadedPrayTimesKey", emptyList())

    /**
     * After the key is deleted, getDownloadedPrayTimes returns an empty list and every
     * isPrayTimesDownloaded check is false.
     */
    fun resetDownloadedPrayTimes() {
        Hawk.delete("listDownloadedPrayTimesKey")
    }

    /**
     * Reduces the month to a "yyyy-MM" string, so any day of the same month gives the same string.
     * A match needs an entry stored with the same method code and that string format.
     */
    fun isPrayTimesDownloaded(methodCode: String, month: DateTime): Boolean {
        val list = getDownloadedPrayTimes().toMutableList()
        val versionItem = PrayTimesVersion(methodCode, month.toString("yyyy-MM"))
        return list.contains(versionItem)
    }

    fun setDownloadWorkerId(uuid: UUID?) {
        Hawk.put("downloadWorkerIdKey", uuid)
    }

    fun getDownloadWorkerId(): UUID? {
        return Hawk.get("downloadWorkerIdKey", null)
    }

    /**
     * The flag is kept per Quran id by appending it to the key. For example, id "12" uses
     * "hideDownloadDialogKey12", so hiding the alert for one id leaves the others unchanged.
     */
    fun isHideDownloadAlert(quranId: String): Boolean = Hawk.get("hideDownloadDialogKey$quranId", false)

    fun setHideDownloadAlert(isHide: Boolean, quranId: String) {
        Hawk.put("hideDownloadDialogKey$quranId", isHide)
    }

    fun setFcmToken(data: String) {
        Hawk.put("fcmTokenKey", data)
    }

    /**
     * Gives null until setFcmToken has stored a token.
     */
    fun getFcmToken(): String? = Hawk.get("fcmTokenKey", null)

    fun setNotificationAudioData(data: NotificationAudioData) {
        Hawk.put("notificationAudioDataKey", data)
    }

    fun getNotificationAudioData() = Hawk.get("notificationAudioDataKey", null) as NotificationAudioData?

    fun setNotificationAudioUpdate(data: Long) {
        Hawk.put("notificationAudioUpdateKey", data)
    }

    /**
     * Reads 0L until setNotificationAudioUpdate has stored a value.
     */
    fun getNotificationAudioUpdate(): Long = Hawk.get("notificationAudioUpdateKey", 0L)
}
