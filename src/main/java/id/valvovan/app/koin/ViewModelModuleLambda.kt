/*
 * Supplies a Koin module-building function: when a Module is passed to invoke, thirty-nine view
 * model types are registered on it, one viewModel call per type, each taking its definition from a
 * matching factory value. The object is both a Kotlin Lambda of arity one and a (Module) -> Unit,
 * so it can be handed wherever a module declaration block is expected. No state is kept between
 * calls, and every call adds the same definitions to whichever module it receives. Registering
 * only stores each factory; a factory runs later, each time its view model type is requested.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.auth.AuthViewModel
import id.valvovan.app.presentation.campaign.DetailCampaignViewModel
import id.valvovan.app.presentation.campaign.DetailOrganizationViewModel
import id.valvovan.app.presentation.donation.DonationViewModel
import id.valvovan.app.presentation.donation.history.DonationHistoryViewModel
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.app.presentation.location.LocationViewModel
import id.valvovan.app.presentation.notification.NotificationViewModel
import id.valvovan.app.presentation.partner.PartnerViewModel
import id.valvovan.app.presentation.payment.PaymentViewModel
import id.valvovan.app.presentation.payment.method.PaymentMethodViewModel
import id.valvovan.app.presentation.payment.status.PaymentStatusViewModel
import id.valvovan.app.presentation.player.PlayerViewModel
import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.app.presentation.pray.dialog.adjustment.AdjustmentViewModel
import id.valvovan.app.presentation.pray.dialog.calculation.PrayTimeCalculationViewModel
import id.valvovan.app.presentation.pray.dialog.notification.NotificationChooserViewModel
import id.valvovan.app.presentation.pray.setting.PraySettingViewModel
import id.valvovan.app.presentation.profile.ProfileViewModel
import id.valvovan.app.presentation.qibla.QiblaViewModel
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.app.presentation.quran.ayat.dialog.navigation.AyahNavigationViewModel
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahViewModel
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriViewModel
import id.valvovan.app.presentation.quran.history.QuranHistoryViewModel
import id.valvovan.app.presentation.quran.page.QuranPageViewModel
import id.valvovan.app.presentation.quran.page.dialog.navigation.PageNavigationViewModel
import id.valvovan.app.presentation.quran.page.dialog.search.SearchDialogViewModel
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationViewModel
import id.valvovan.app.presentation.quran.page.tajwid.InfoTajwidViewModel
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahViewModel
import id.valvovan.app.presentation.quran.panduan.PanduanHafalanViewModel
import id.valvovan.app.presentation.search.CariAyatViewModel
import id.valvovan.app.presentation.search.result.selectayah.SearchSelectAyahViewModel
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.app.presentation.splash.SplashViewModel
import id.valvovan.app.presentation.tafsir.TafsirViewModel
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkViewModel
import id.valvovan.app.services.ServicesViewModel

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers every view model as a root-scope factory definition flagged as a view model.
internal object ViewModelModuleLambda : Lambda<Unit>(1), (Module) -> Unit {
	/**
	 * Produces its result only through side effects on the module argument and returns Unit. No
	 * qualifier is given, so each definition is keyed by its type argument alone. Each type
	 * appears once here, and a registration of the same type elsewhere would target the same key.
	 * Koin resolves definitions when they are looked up, so the order of these calls does not
	 * decide which dependencies a factory can obtain.
	 */
	override fun invoke(module: Module) {
		// Each factory value is read into a local and then passed as the definition. The local
		// does not change what is registered, so a pair can be moved or removed as a unit. For
		// example, each request for SplashViewModel runs splashFactory again. Reuse of an instance
		// across configuration changes comes from the requesting owner's Android ViewModel store,
		// not from Koin.
		val splashFunction = splashFactory
		module.viewModel<SplashViewModel>(definition = splashFunction)
		val homeFunction = homeFactory
		module.viewModel<HomeViewModel>(definition = homeFunction)
		val notificationFunction = notificationFactory
		module.viewModel<NotificationViewModel>(definition = notificationFunction)
		val settingsFunction = settingsFactory
		module.viewModel<SettingsViewModel>(definition = settingsFunction)
		val locationFunction = locationFactory
		module.viewModel<LocationViewModel>(definition = locationFunction)
		// The dialog view models imported from the quran ayat and page packages are registered the
		// same way as screen view models. Each requesting owner therefore gets its own instance
		// rather than a shared one.
		val quranAyatFunction = quranAyatFactory
		module.viewModel<QuranAyatViewModel>(definition = quranAyatFunction)
		val quranPageFunction = quranPageFactory
		module.viewModel<QuranPageViewModel>(definition = quranPageFunction)
		val translationFunction = translationFactory
		module.viewModel<TranslationViewModel>(definition = translationFunction)
		val selectAyahFunction = selectAyahFactory
		module.viewModel<SelectAyahViewModel>(definition = selectAyahFunction)
		val searchSelectAyahFunction = searchSelectAyahFactory
		module.viewModel<SearchSelectAyahViewModel>(definition = searchSelectAyahFunction)
		val selectQoriFunction = selectQoriFactory
		module.viewModel<SelectQoriViewModel>(definition = selectQoriFunction)
		val pageNavigationFunction = pageNavigationFactory
		module.viewModel<PageNavigationViewModel>(definition = pageNavigationFunction)
		val searchDialogFunction = searchDialogFactory
		module.viewModel<SearchDialogViewModel>(definition = searchDialogFunction)
		val ayahNavigationFunction = ayahNavigationFactory
		module.viewModel<AyahNavigationViewModel>(definition = ayahNavigationFunction)
		val terjemahFunction = terjemahFactory
		module.viewModel<TerjemahViewModel>(definition = terjemahFunction)
		val qiblaFunction = qiblaFactory
		module.viewModel<QiblaViewModel>(definition = qiblaFunction)
		val cariAyatFunction = cariAyatFactory
		module.viewModel<CariAyatViewModel>(definition = cariAyatFunction)
		val panduanHafalanFunction = panduanHafalanFactory
		module.viewModel<PanduanHafalanViewModel>(definition = panduanHafalanFunction)
		val infoTajwidFunction = infoTajwidFactory
		module.viewModel<InfoTajwidViewModel>(definition = infoTajwidFunction)
		val quranHistoryFunction = quranHistoryFactory
		module.viewModel<QuranHistoryViewModel>(definition = quranHistoryFunction)
		// The five types imported from the pray packages, including the three dialog ones, are
		// plain factory definitions like the rest.
		val prayScheduleFunction = prayScheduleFactory
		module.viewModel<PrayScheduleViewModel>(definition = prayScheduleFunction)
		val praySettingFunction = praySettingFactory
		module.viewModel<PraySettingViewModel>(definition = praySettingFunction)
		val notificationChooserFunction = notificationChooserFactory
		module.viewModel<NotificationChooserViewModel>(definition = notificationChooserFunction)
		val prayTimeCalculationFunction = prayTimeCalculationFactory
		module.viewModel<PrayTimeCalculationViewModel>(definition = prayTimeCalculationFunction)
		val adjustmentFunction = adjustmentFactory
		module.viewModel<AdjustmentViewModel>(definition = adjustmentFunction)
		val playerFunction = playerFactory
		module.viewModel<PlayerViewModel>(definition = playerFunction)
		// ServicesViewModel comes from the services package rather than presentation, but it is
		// registered through the same viewModel path as the others.
		val servicesFunction = servicesFactory
		module.viewModel<ServicesViewModel>(definition = servicesFunction)
		val partnerFunction = partnerFactory
		module.viewModel<PartnerViewModel>(definition = partnerFunction)
		// The campaign, donation, payment and profile types follow. Reordering these lines on
		// their own leaves resolution unchanged.
		val detailCampaignFunction = detailCampaignFactory
		module.viewModel<DetailCampaignViewModel>(definition = detailCampaignFunction)
		val donationFunction = donationFactory
		module.viewModel<DonationViewModel>(definition = donationFunction)
		val paymentMethodFunction = paymentMethodFactory
		module.viewModel<PaymentMethodViewModel>(definition = paymentMethodFunction)
		val paymentFunction = paymentFactory
		module.viewModel<PaymentViewModel>(definition = paymentFunction)
		val paymentStatusFunction = paymentStatusFactory
		module.viewModel<PaymentStatusViewModel>(definition = paymentStatusFunction)
		val profileFunction = profileFactory
		module.viewModel<ProfileViewModel>(definition = profileFunction)
		val donationHistoryFunction = donationHistoryFactory
		module.viewModel<DonationHistoryViewModel>(definition = donationHistoryFunction)
		val detailOrganizationFunction = detailOrganizationFactory
		module.viewModel<DetailOrganizationViewModel>(definition = detailOrganizationFunction)
		val tafsirFunction = tafsirFactory
		module.viewModel<TafsirViewModel>(definition = tafsirFunction)
		val tafsirBookmarkFunction = tafsirBookmarkFactory
		module.viewModel<TafsirBookmarkViewModel>(definition = tafsirBookmarkFunction)
		// AuthViewModel is the last entry. A new view model type needs its own factory value and a
		// matching viewModel call here; otherwise requesting that type fails with a
		// no-definition-found error.
		val authFunction = authFactory
		module.viewModel<AuthViewModel>(definition = authFunction)
	}
}
