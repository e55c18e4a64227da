/*
 * Collects the Activity classes of the app's screens in one object, each reachable by a property
 * name ending in Screen. Each property holds the Java Class object of one activity, with the
 * inferred type Class<ThatActivity>, which is the form an Intent takes for its target component.
 * The object is set up on its first access, and all properties are filled at that moment. Nothing
 * here starts an activity or carries extras, so callers still build and send their own intents.
 */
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
 * As a Kotlin object there is a single instance, and every property is a read-only val that cannot
 * be reassigned.
 */
object ActivityScreen {
    val splashScreen = SplashActivity::class.java
    val homeScreen = HomeActivity::class.java
    val notificationScreen = NotificationActivity::class.java
    val prayScheduleScreen = PrayScheduleActivity::class.java
    val praySettingScreen = PraySettingActivity::class.java
    /**
     * PrayTimeAdjustmentActivity sits in the pray.dialog.adjustment package, yet it is held here
     * as an activity class like the rest.
     */
    val prayTimeAdjustmentScreen = PrayTimeAdjustmentActivity::class.java
    val settingScreen = SettingsActivity::class.java
    val quranAyatScreen = QuranAyatActivity::class.java
    val quranPageScreen = QuranPageActivity::class.java
    val quranHistoryScreen = QuranHistoryActivity::class.java
    val terjemahScreen = TerjemahActivity::class.java
    val infoTajwidScreen = InfoTajwidActivity::class.java
    /**
     * surahListScreen refers to SearchActivity from the quran.page.dialog.search package, so the
     * property name and the class name do not match.
     */
    val surahListScreen = SearchActivity::class.java
    val tafsirScreen = TafsirActivity::class.java
    val tafsirBookmarkScreen = TafsirBookmarkActivity::class.java
    val qiblaScreen = QiblaActivity::class.java
    /**
     * HasilCariActivity comes from the search.result package and is a different class from the
     * SearchActivity held by surahListScreen.
     */
    val hasilCariScreen = HasilCariActivity::class.java
    val panduanHafalanScreen = PanduanHafalanActivity::class.java
    val aboutScreen = AboutActivity::class.java
    val changeLocationScreen = ChangeLocationActivity::class.java
    val surahMurottalScreen = SurahMurottalActivity::class.java
    val partnerScreen = PartnerActivity::class.java
    val campaignDetailScreen = DetailCampaignActivity::class.java
    /**
     * listScreen refers to ListActivity in the campaign package, alongside the other campaign
     * screens.
     */
    val listScreen = ListActivity::class.java
    /**
     * foundationProfileScreen points at OrganizationDetailActivity, so the property name and the
     * class name differ here too.
     */
    val foundationProfileScreen = OrganizationDetailActivity::class.java
    val donationScreen = DonationActivity::class.java
    val donationHistoryScreen = DonationHistoryActivity::class.java
    /**
     * The four payment properties each point at a separate activity, from the method choice to the
     * payment status.
     */
    val paymentMethodScreen = PaymentMethodActivity::class.java
    val paymentScreen = PaymentActivity::class.java
    val paymentGuidelineScreen = PaymentGuidelineActivity::class.java
    val paymentStatusScreen = PaymentStatusActivity::class.java
    val profileScreen = ProfileActivity::class.java
    val editProfileScreen = EditProfileActivity::class.java
}
