/*
 * Builds one day of server prayer times and maps it through parseToLocalDateTime with the KEMENAG
 * method. It then counts the resulting rows whose date field equals the key the local schedule
 * lookup uses. Hawk is initialised inside the test before the mapping runs.
 */
package id.valvovan.data.mapper

import android.app.Application
import com.orhanobut.hawk.Hawk
import id.valvovan.data.remote.response.PrayTime
import id.valvovan.data.remote.response.PrayerTimeResponse
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataMapperTest {

    @Test
    fun downloadedRowsCarryTheDateThatTheScheduleLooksThemUpBy() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        // The tanggal field is a display string. The map key below uses the ISO form yyyy-MM-dd,
        // so the mapper has to produce a third form for the rows.
        val day = PrayTime(
            ashar = "15:13", dhuha = "06:21", dzuhur = "12:05", imsak = "04:27", isya = "19:25",
            maghrib = "18:16", subuh = "04:38", tanggal = "Jumat, 01/03/2024", terbit = "05:56"
        )
        val response = PrayerTimeResponse(
            bulan = "2024-03", data = mapOf("2024-03-01" to day), kabko = "KOTA JAKARTA",
            message = "", prov = "DKI JAKARTA", kabko_code = "", prov_code = "", status = 1
        )

        val rows = parseToLocalDateTime(response, "KEMENAG")

        // LocalDataSource.getPrayTimes queries pray_time by date.toString("dd-MM-yyyy").
        val key = DateTime(2024, 3, 1, 0, 0).toString("dd-MM-yyyy")
        // Exactly eight rows must carry the key, which for 1 March 2024 is "01-03-2024". Rows
        // keyed as "2024-03-01" or "Jumat, 01/03/2024" would count 0 here.
        assertEquals(8, rows.count { it.date == key })
    }
}
