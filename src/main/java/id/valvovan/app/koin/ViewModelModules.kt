/*
 * Registers the app's screen and dialog view models with Koin so each screen or dialog can obtain
 * one through Koin's Android view model support. Constructor arguments are resolved with get()
 * when the view model is created, so the bindings they need must be in modules loaded alongside
 * this one.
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * These definitions take effect only once this module is included in the module list Koin is
 * started with.
 */
val viewModelModule = module {
    // Splash
    viewModel<SplashViewModel> { SplashViewModel() }

    // Home
    viewModel<HomeViewModel> { HomeViewModel(context = get(), locationHelper = get()) }

    // Cari Ayat
    viewModel<CariAyatViewModel> { CariAyatViewModel() }
    viewModel<SearchSelectAyahViewModel> { SearchSelectAyahViewModel() }

    // Al-Qur'an (Quran Reading)
    viewModel<SelectQoriViewModel> { SelectQoriViewModel() }
    viewModel<PageNavigationViewModel> { PageNavigationViewModel() }
    // Resolved by parameter type, so a missing repository binding fails only when this dialog
    // first requests its view model.
    viewModel<SearchDialogViewModel> { SearchDialogViewModel(localRepository = get()) }
    viewModel<TerjemahViewModel> { TerjemahViewModel() }
    // Resolving a Context with get() needs Koin to have been started with an Android context.
    viewModel<InfoTajwidViewModel> { InfoTajwidViewModel(context = get()) }
    // Without an explicit type argument, Koin takes the type from the lambda's return value, as in
    // the explicit form above.
    viewModel { QuranHistoryViewModel() }
    viewModel { PanduanHafalanViewModel() }
    viewModel { AyahNavigationViewModel() }

    // Pray & Arah Kiblat (Qibla Direction)
    viewModel { QiblaViewModel() }

    // All three prayer view models that take a locationHelper resolve it from the same binding as
    // HomeViewModel.
    viewModel {
        PrayScheduleViewModel(
            locationHelper = get()
        )
    }

    viewModel {
        PraySettingViewModel(
            locationHelper = get()
        )
    }

    viewModel { NotificationChooserViewModel() }
    viewModel { PrayTimeCalculationViewModel() }
    viewModel {
        AdjustmentViewModel(
            locationHelper = get()
        )
    }
}
