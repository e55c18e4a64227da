package id.valvovan.data.local.room

import android.app.Application
import id.valvovan.data.local.model.PrayTimeEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Prayer times downloaded for a month are stored through PrayTimeDao and read back by day and by
 * the next-prayer window, with the timestamps going through LocalDateTimeConverter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrayTimeDaoTest {

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<PrayTimeDatabase>().close()
        stopKoin()
    }

    private fun row(day: Int, order: Int, name: String, hour: Int, minute: Int) = PrayTimeEntity(
        "2026-12-${day}_$name", order, name, "$day-12-2026", "%02d:%02d".format(hour, minute),
        "KEMENAG", -6.2, 106.816666, LocalDateTime(2026, 12, day, hour, minute)
    )

    @Test
    fun prayTimesRoundTripByDayAndByWindow() = runBlocking {
        val dao = GlobalContext.get().get<PrayTimeDao>()
        val isyaToday = row(15, 7, "isya", 19, 5)
        val subuhTomorrow = row(16, 1, "subuh", 4, 2)
        val dzuhurTomorrow = row(16, 4, "dzuhur", 11, 48)
        dao.insertAll(listOf(isyaToday, subuhTomorrow, dzuhurTomorrow))

        assertEquals(listOf(isyaToday), dao.getPrayTimes("15-12-2026", "KEMENAG", -6.2, 106.816666).first())
        // Another place or method has no rows of its own.
        assertEquals(emptyList<PrayTimeEntity>(), dao.getPrayTimes("15-12-2026", "KEMENAG", -7.0, 110.0).first())

        // From 20:00 one day on: tomorrow's subuh, not tonight's isya nor tomorrow's dzuhur.
        val now = LocalDateTime(2026, 12, 15, 20, 0)
        assertEquals(
            listOf(subuhTomorrow),
            dao.getNextPrayTimeList(now, now.plusHours(10), "KEMENAG", -6.2, 106.816666).first()
        )
        assertEquals(subuhTomorrow, dao.getNextPray(now, now.plusDays(1), "KEMENAG").first())

        // A second download of the same day replaces its rows instead of adding to them.
        dao.insertAll(listOf(isyaToday.copy(time = "19:06", datetime = isyaToday.datetime.plusMinutes(1))))
        assertEquals(3, dao.getAllPrayTime().size)
        assertEquals("19:06", dao.getTodayPrayTime("15-12-2026").first().single().time)
    }
}
