package id.valvovan.data.remote

import id.valvovan.data.DataCallback
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.DonationData
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.repository.QuranRepository
import id.valvovan.data.repository.Repository
import id.valvovan.stubs.server.StandInServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Each of the app's three services, reached through the repositories the app's own Koin modules
 * build, against the stand-in server started in this JVM.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteServicesTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("valvovan.sourceUrl", server.url("source"))
            System.setProperty("valvovan.mediaUrl", server.url("media"))
            System.setProperty("valvovan.apiUrl", server.url("api"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            listOf("valvovan.sourceUrl", "valvovan.mediaUrl", "valvovan.apiUrl").forEach { System.clearProperty(it) }
        }
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** ApiService: page 3 of the Madinah mushaf starts at al-Baqarah 6, and its image is a PNG. */
    @Test
    fun mushafPageMapAndImage() = runBlocking {
        val quran = koin<QuranRepository>()
        val map = quran.downloadQuranMapping("md", "003").first()!!
        assertEquals(2, map.blocks.first().surah)
        assertEquals(6, map.blocks.first().ayah)
        val image = quran.downloadQuranImage("md", "003").first()!!.bytes()
        assertEquals("PNG", String(image, 1, 3))
    }

    /** MediaApiService: an ayah's murottal reaches the callback; an ayah that doesn't exist never does. */
    @Test
    fun murottalAudio() = runBlocking {
        val received = mutableListOf<ByteArray>()
        val callback = object : DataCallback<ResponseBody> {
            override fun onSuccess(data: ResponseBody) { received.add(data.bytes()) }
            override fun onError(message: String) {}
            override fun onFailure(t: Throwable) {}
        }
        koin<Repository>().downloadMurrotal("alafasy", "002", "255", callback)
        koin<Repository>().downloadMurrotal("alafasy", "002", "300", callback)
        assertEquals(1, received.size)
        assertEquals("RIFF", String(received[0], 0, 4))
    }

    /**
     * KemenagApiService: sign in, edit the profile with a photo, donate, see the pending payment in
     * the history, and, once the gateway settles it, among the program's donors. Requests the
     * server refuses arrive as Error. Each flow is collected to its end, as the app's view models
     * do: these flows catch every exception around their emit, so cutting one short with first()
     * would have them emit Error after the abort.
     */
    @Test
    fun accountAndDonation() = runBlocking {
        val repository = koin<Repository>()
        assertTrue(repository.getTransactions(0, 10).single() is ApiResponse.Error)

        val login = repository.doLogin("local-test:donor@example.com").single() as ApiResponse.Success
        koin<DataSession>().setToken("Bearer ${login.data.token}")
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val profile = repository.updateProfile(photo, "Donatur Satu", "08123").single() as ApiResponse.Success
        assertEquals("Donatur Satu", profile.data.name)
        assertTrue(profile.data.image.endsWith(".jpg"))
        assertEquals("donor@example.com", (repository.getProfile().single() as ApiResponse.Success).data.email)

        val donation = DonationData(
            amount = 50000, paymentMethod = PaymentMethod(code = "bca_va"), donorName = "Donatur Satu",
            donorPray = "Semoga berkah", programId = "prg-1", source = "banner"
        )
        assertTrue(repository.postChargeTransaction(donation.copy(amount = 500)).single() is ApiResponse.Error)
        val orderId = (repository.postChargeTransaction(donation).single() as ApiResponse.Success).data.orderId

        val detail = (repository.getDetailTransaction(orderId).single() as ApiResponse.Success).data
        assertEquals("pending", detail.data.status)
        assertEquals("va", detail.action.type)
        assertTrue(detail.data.expiredAt > System.currentTimeMillis())
        val history = (repository.getTransactions(0, 10).single() as ApiResponse.Success).data
        assertEquals(listOf(orderId), history.map { it.orderId })

        assertTrue(server.markPaid(orderId))
        assertEquals("settlement", (repository.getDetailTransaction(orderId).single() as ApiResponse.Success).data.data.status)
        val donors = (repository.getProgramUsers("prg-1", 0, 3).single() as ApiResponse.Success).data
        assertEquals("Donatur Satu", donors.first().name)
    }

    /** KemenagApiService: a month of prayer times computed for the place and method asked. */
    @Test
    fun prayerTimesForAPlaceAndMonth() = runBlocking {
        val response = koin<RemoteDataSource>().getPrayTimes(-6.2, 106.8, "2026-12", "KEMENAG").first()
        val body = (response as ApiResponse.Success).data.body()!!
        assertEquals(31, body.data.size)
        assertEquals("DKI Jakarta", body.prov)
        assertEquals("17:55", body.data.getValue("2026-12-01").maghrib)
    }
}
