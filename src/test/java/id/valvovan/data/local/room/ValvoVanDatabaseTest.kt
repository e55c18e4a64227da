package id.valvovan.data.local.room

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.orhanobut.hawk.Hawk
import id.valvovan.app.koin.repositoryModule
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.remote.networkModule
import id.valvovan.data.repository.TranslationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Quran database as the app builds it: databaseModule copies db/valvovan.db from the assets on
 * first open, and the reading screens' queries go through QuranAyahDao_Impl and the repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValvoVanDatabaseTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        startKoin {
            androidContext(app)
            modules(databaseModule, networkModule, repositoryModule)
        }
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<ValvoVanDatabase>().close()
        stopKoin()
    }

    @Test
    fun assetDatabaseGivesSurahsAndTranslatedAyahs() {
        val koin = GlobalContext.get()
        // The splash screen waits for these rows on first run.
        val surahs = awaitValue(koin.get<QuranSurahDao>().getQuranSurah())
        assertEquals(114, surahs.size)
        assertEquals("Al-Fatihah", surahs.first().latinName)
        assertEquals("Makkiyah", surahs.first().location)

        // Al-Ikhlas in the default edition, as the tafsir screen asks for it.
        val ikhlas: List<TranslatedQuranAyah> = awaitValue(
            koin.get<TranslationRepository>().getTafsirWithTranslationBySurah(112, "K19")
        )
        assertEquals(listOf(1, 2, 3, 4), ikhlas.map { it.ayah })
        assertTrue(ikhlas.all { it.edition == "K19" && it.surahId == 112 && it.surahNumAyah == 4 })
        assertTrue(ikhlas.first().translation.contains("Allah"))
        assertTrue(ikhlas.first().arabic.isNotEmpty() && ikhlas.first().latin.isNotEmpty())
        assertEquals(30, ikhlas.first().juz)

        // The whole edition is the reading screens' master list, in mushaf order.
        val all = awaitValue(koin.get<QuranAyahDao>().getTranslatedQuranAyah("K19"))
        assertEquals(6236, all.size)
        assertEquals((1..6236).toList(), all.map { it.id })
        assertEquals(604, all.last().pageMd)
    }

    // Room computes LiveData on its query executor and posts the result to the main looper.
    private fun <T> awaitValue(liveData: LiveData<T>): T {
        liveData.observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("LiveData gave no value")
    }
}
