/*
 * Holds one factory value per view model, for the module built at the bottom of the file to read.
 * Twenty-one of them are plain references to the matching ViewModelDefinition objects. The other
 * eighteen are Koin Definition lambdas that call a constructor and fill each dependency with
 * get(). Top-level values in a Kotlin file are set in textual order, and Koin runs a module's
 * declaration block when module is called. So every factory already holds its value by the time
 * viewModelModuleLambda is built.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.app.presentation.pray.dialog.adjustment.AdjustmentViewModel
import id.valvovan.app.presentation.pray.dialog.calculation.PrayTimeCalculationViewModel
import id.valvovan.app.presentation.pray.dialog.notification.NotificationChooserViewModel
import id.valvovan.app.presentation.pray.setting.PraySettingViewModel
import id.valvovan.app.presentation.qibla.QiblaViewModel
import id.valvovan.app.presentation.quran.ayat.dialog.navigation.AyahNavigationViewModel
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriViewModel
import id.valvovan.app.presentation.quran.history.QuranHistoryViewModel
import id.valvovan.app.presentation.quran.page.dialog.navigation.PageNavigationViewModel
import id.valvovan.app.presentation.quran.page.dialog.search.SearchDialogViewModel
import id.valvovan.app.presentation.quran.page.tajwid.InfoTajwidViewModel
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahViewModel
import id.valvovan.app.presentation.quran.panduan.PanduanHafalanViewModel
import id.valvovan.app.presentation.search.CariAyatViewModel
import id.valvovan.app.presentation.search.result.selectayah.SearchSelectAyahViewModel
import id.valvovan.app.presentation.splash.SplashViewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * These twenty-one values create nothing themselves; each one refers to its definition object.
 */
internal val authFactory = AuthViewModelDefinition
internal val detailCampaignFactory = DetailCampaignViewModelDefinition
internal val detailOrganizationFactory = DetailOrganizationViewModelDefinition
internal val donationHistoryFactory = DonationHistoryViewModelDefinition
internal val donationFactory = DonationViewModelDefinition
internal val locationFactory = LocationViewModelDefinition
internal val notificationFactory = NotificationViewModelDefinition
internal val partnerFactory = PartnerViewModelDefinition
internal val paymentMethodFactory = PaymentMethodViewModelDefinition
internal val paymentStatusFactory = PaymentStatusViewModelDefinition
internal val paymentFactory = PaymentViewModelDefinition
internal val playerFactory = PlayerViewModelDefinition
internal val profileFactory = ProfileViewModelDefinition
internal val quranAyatFactory = QuranAyatViewModelDefinition
internal val quranPageFactory = QuranPageViewModelDefinition
internal val selectAyahFactory = SelectAyahViewModelDefinition
internal val servicesFactory = ServicesViewModelDefinition
internal val settingsFactory = SettingsViewModelDefinition
internal val tafsirBookmarkFactory = TafsirBookmarkViewModelDefinition
internal val tafsirFactory = TafsirViewModelDefinition
internal val translationFactory = TranslationViewModelDefinition

/**
 * A Definition lambda runs with the resolving Koin scope as its receiver, so get() inside it
 * fetches dependencies from that scope. Constructors with no arguments, such as this one, need
 * nothing to be registered.
 */
internal val splashFactory: Definition<SplashViewModel> = { SplashViewModel() }
/**
 * Both get() calls resolve by the parameter's type when the view model is requested. If nothing of
 * that type is registered, Koin throws at that point, not when the app starts.
 */
internal val homeFactory: Definition<HomeViewModel> = { HomeViewModel(context = get(), locationHelper = get()) }
internal val cariAyatFactory: Definition<CariAyatViewModel> = { CariAyatViewModel() }
internal val searchSelectAyahFactory: Definition<SearchSelectAyahViewModel> = { SearchSelectAyahViewModel() }
internal val selectQoriFactory: Definition<SelectQoriViewModel> = { SelectQoriViewModel() }
internal val pageNavigationFactory: Definition<PageNavigationViewModel> = { PageNavigationViewModel() }
/**
 * localRepository resolves to the single LocalRepository declared in repositoryModule, so this
 * view model shares it with every other user of that type.
 */
internal val searchDialogFactory: Definition<SearchDialogViewModel> = { SearchDialogViewModel(localRepository = get()) }
internal val terjemahFactory: Definition<TerjemahViewModel> = { TerjemahViewModel() }
/**
 * The context parameter needs a Context bound in the container, as it does for HomeViewModel.
 */
internal val infoTajwidFactory: Definition<InfoTajwidViewModel> = { InfoTajwidViewModel(context = get()) }
internal val quranHistoryFactory: Definition<QuranHistoryViewModel> = { QuranHistoryViewModel() }
internal val panduanHafalanFactory: Definition<PanduanHafalanViewModel> = { PanduanHafalanViewModel() }
internal val ayahNavigationFactory: Definition<AyahNavigationViewModel> = { AyahNavigationViewModel() }
internal val qiblaFactory: Definition<QiblaViewModel> = { QiblaViewModel() }
/**
 * The pray schedule, pray setting and adjustment factories each take a locationHelper resolved by
 * type. Whether they get the same instance depends on how that type is registered.
 */
internal val prayScheduleFactory: Definition<PrayScheduleViewModel> = { PrayScheduleViewModel(locationHelper = get()) }
internal val praySettingFactory: Definition<PraySettingViewModel> = { PraySettingViewModel(locationHelper = get()) }
internal val notificationChooserFactory: Definition<NotificationChooserViewModel> = { NotificationChooserViewModel() }
internal val prayTimeCalculationFactory: Definition<PrayTimeCalculationViewModel> = { PrayTimeCalculationViewModel() }
internal val adjustmentFactory: Definition<AdjustmentViewModel> = { AdjustmentViewModel(locationHelper = get()) }

/**
 * The view-model module the app loads: every view model registered once by ViewModelModuleLambda,
 * from the *ViewModelDefinition objects where they exist and from the same constructors as
 * ViewModelModules.kt for the rest. Declared after the factories, which it reads.
 */
val viewModelModuleLambda = module(moduleDeclaration = ViewModelModuleLambda)
