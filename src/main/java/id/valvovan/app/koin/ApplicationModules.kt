/*
 * Koin module providing one shared Gson and a LocationHelper built from the injected Context.
 */
package id.valvovan.app.koin

import android.content.Context
import com.google.gson.Gson
import id.valvovan.external.utilities.LocationHelper
import org.koin.dsl.module

val appModules = module {
    single { Gson() }

    single { LocationHelper(get<Context>()) }
}
