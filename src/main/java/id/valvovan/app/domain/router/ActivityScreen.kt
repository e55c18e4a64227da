package id.valvovan.app.domain.router

import id.valvovan.app.presentation.campaign.DetailCampaignActivity
import id.valvovan.app.presentation.campaign.ListActivity
import id.valvovan.app.presentation.campaign.OrganizationDetailActivity
import id.valvovan.app.presentation.donation.DonationActivity
import id.valvovan.app.presentation.donation.history.DonationHistoryActivity
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.location.ChangeLocationActivity
import id.valvovan.app.presentation.notification.NotificationActivity
import id.valvovan.app.presentation.partner.PartnerActivity
import id.valvovan.app.presentation.payment.PaymentActivity
import id.valvovan.app.presentation.payment.guideline.PaymentGuidelineActivity
import id.valvovan.app.presentation.payment.method.PaymentMethodActivity
import id.valvovan.app.presentation.payment.status.PaymentStatusActivity
import id.valvovan.app.presentation.player.SurahMurottalActivity
import id.valvovan.app.presentation.pray.PrayScheduleActivity
import id.valvovan.app.presentation.pray.dialog.adjustment.PrayTimeAdjustmentActivity
import id.valvovan.app.presentation.pray.setting.PraySettingActivity
import id.valvovan.app.presentation.profile.ProfileActivity
import id.valvovan.app.presentation.profile.edit.EditProfileActivity
import id.valvovan.app.presentation.qibla.QiblaActivity
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.history.QuranHistoryActivity
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import id.valvovan.app.presentation.quran.page.dialog.search.SearchActivity
import id.valvovan.app.presentation.quran.page.tajwid.InfoTajwidActivity
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahActivity
import id.valvovan.app.presentation.quran.panduan.PanduanHafalanActivity
import id.valvovan.app.presentation.search.result.HasilCariActivity
import id.valvovan.app.presentation.settings.AboutActivity
import id.valvovan.app.presentation.settings.SettingsActivity
import id.valvovan.app.presentation.splash.SplashActivity
import id.valvovan.app.presentation.tafsir.TafsirActivity
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkActivity

/**
 * One place that maps screen names to Activity classes, so callers refer to a screen by name
 * rather than importing each Activity. The names are not always the class names, so read the value
 * before assuming which Activity opens.
 */
object ActivityScreen {
    val SplashScreen = SplashActivity::class.java
    val HomeScreen = HomeActivity::class.java
    val NotificationScreen = NotificationActivity::class.java
    val PrayScheduleScreen = PrayScheduleActivity::class.java
    val PraySettingScreen = PraySettingActivity::class.java
    /**
     * This one sits in the pray dialog package, yet it is registered as a full Activity.
     */
    val PrayTimeAdjustmentScreen = PrayTimeAdjustmentActivity::class.java
    val SettingScreen = SettingsActivity::class.java
    val QuranAyatScreen = QuranAyatActivity::class.java
    val QuranPageScreen = QuranPageActivity::class.java
    val QuranHistoryScreen = QuranHistoryActivity::class.java
    val TerjemahScreen = TerjemahActivity::class.java
    val InfoTajwidScreen = InfoTajwidActivity::class.java
    /**
     * This opens SearchActivity from the quran page search dialog package, not a class named after
     * surah lists.
     */
    val SurahListScreen = SearchActivity::class.java
    val TafsirScreen = TafsirActivity::class.java
    val TafsirBookmarkScreen = TafsirBookmarkActivity::class.java
    val QiblaScreen = QiblaActivity::class.java
    val HasilCariScreen = HasilCariActivity::class.java
    val PanduanHafalanScreen = PanduanHafalanActivity::class.java
    val AboutScreen = AboutActivity::class.java
    val ChangeLocationScreen = ChangeLocationActivity::class.java
    val SurahMurottalScreen = SurahMurottalActivity::class.java
    val PartnerScreen = PartnerActivity::class.java
    val CampaignDetailScreen = DetailCampaignActivity::class.java
    val ListScreen = ListActivity::class.java
    /**
     * This opens OrganizationDetailActivity.
     */
    val FoundationProfileScreen = OrganizationDetailActivity::class.java
    val DonationScreen = DonationActivity::class.java
    val DonationHistoryScreen = DonationHistoryActivity::class.java
    val PaymentMethodScreen = PaymentMethodActivity::class.java
    val PaymentScreen = PaymentActivity::class.java
    val PaymentGuidelineScreen = PaymentGuidelineActivity::class.java
    val PaymentStatusScreen = PaymentStatusActivity::class.java
    val ProfileScreen = ProfileActivity::class.java
    val EditProfileScreen = EditProfileActivity::class.java
}
