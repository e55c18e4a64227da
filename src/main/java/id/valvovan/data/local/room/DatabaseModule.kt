/*
 * Registers Koin bindings for two Room databases and their DAOs, and defines helpers that queue
 * one-time WorkManager jobs to load seed data from bundled JSON files. The DAO bindings are
 * factories, but each one fetches the database from a single binding, so both databases are built
 * once per Koin container and shared by every DAO. The main database is copied from a packaged
 * asset on first creation, while the prayer time database starts empty. Each prepopulate helper
 * hands its worker a file name under a key that the worker reads, and the helpers don't depend on
 * one another.
 */
package id.valvovan.data.local.room

import android.content.Context
import androidx.room.Room
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import id.valvovan.data.local.worker.AdjustmentDataWorker
import id.valvovan.data.local.worker.PrayerTimeCalculationWorker
import id.valvovan.data.local.worker.SinonimWorker
import id.valvovan.data.local.worker.TranslationWorker
import org.koin.dsl.module

val databaseModule = module {

    factory { get<ValvoVanDatabase>().quranAyahDao() }
    factory { get<ValvoVanDatabase>().quranSurahDao() }
    factory { get<ValvoVanDatabase>().translationTextDao() }
    factory { get<ValvoVanDatabase>().translationDao() }
    factory { get<PrayTimeDatabase>().prayTimeDao() }

    single {
        Room.databaseBuilder(
            get(),
            ValvoVanDatabase::class.java,
            "valvovan.db"
        ).createFromAsset("db/valvovan.db")
            .fallbackToDestructiveMigration().build()
    }

    single {
        // With destructive fallback, raising the schema version without a migration wipes all
        // stored prayer times.
        Room.databaseBuilder(get(), PrayTimeDatabase::class.java, "qbi_prayime.db")
            .fallbackToDestructiveMigration().build()
    }
}


fun prepopulateSinonimData(context: Context) {
    val request = OneTimeWorkRequestBuilder<SinonimWorker>()
        .setInputData(workDataOf("SINONIM_FILENAME" to "sinonim.json"))
        .build()

    WorkManager.getInstance(context).beginWith(request).enqueue()
}

fun prepopulateAdjustmentData(context: Context) {
    val request = OneTimeWorkRequestBuilder<AdjustmentDataWorker>()
        .setInputData(workDataOf("ADJUSTMENT_FILENAME" to "adjustment.json"))
        .build()

    WorkManager.getInstance(context).beginWith(request).enqueue()
}

fun prePopulatePrayTimeCalculationData(context: Context) {
    val request = OneTimeWorkRequestBuilder<PrayerTimeCalculationWorker>()
        .setInputData(workDataOf("PRAYERTIME_FILENAME" to "prayertime.json"))
        .build()

    WorkManager.getInstance(context).beginWith(request).enqueue()
}

fun prePopulateTranslationData(context: Context) {
    val request = OneTimeWorkRequestBuilder<TranslationWorker>()
        .setInputData(workDataOf("TRANSLATION_FILENAME" to "translation.json"))
        .build()

    WorkManager.getInstance(context).beginWith(request).enqueue()
}
