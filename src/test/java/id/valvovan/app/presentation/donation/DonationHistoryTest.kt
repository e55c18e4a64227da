/*
 * Creates thirteen donation orders for a signed-in user through DonationViewModel, then opens the
 * history and checks how it pages. It first shows ten rows. A second page requested with a refused
 * token fails, and the same page succeeds once the real token is back, bringing the list to
 * thirteen. Finally a tap on the first row must open the payment status of an order whose id
 * begins with "VV-".
 */
package id.valvovan.app.presentation.donation

import android.os.Looper
import id.valvovan.app.presentation.donation.DonationRun.clickRow
import id.valvovan.app.presentation.donation.DonationRun.rows
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.donation.history.DonationHistoryActivity
import id.valvovan.app.presentation.payment.status.PaymentStatusActivity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.remote.response.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DonationHistoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 11 and its paging rule: the history asks for rows 0..9 first (10 rows) and, scrolled to
     * its end, for 10..19, which it appends; a page that fails (the session expired) leaves no
     * loading row and is asked for again. A row opens that donation's status.
     */
    @Test
    fun historyPagesOnScrollAndOpensAStatus() {
        DonationRun.signIn()
        val donation = DonationViewModel()
        // Amounts run from 10,000 to 10,012 (10_000 + it). Thirteen orders make one full page of
        // ten plus a second page of three.
        repeat(13) {
            donation.setDonationData(
                donationAmount = 10_000L + it,
                method = PaymentMethod(code = "gopay"),
                name = "Hamba Allah",
                idProgram = "prg-2"
            )
            // The id from before the call is kept, so the wait below ends only when this order's
            // own id arrives, not on the previous order's id.
            val before = donation.transactionIdLiveData.value
            shadowOf(Looper.getMainLooper()).idle()
            donation.createDonation(donation.donationDataLiveData.value!!)
            waitUntil("order ${it + 1}") { donation.transactionIdLiveData.value != before }
        }

        val history = DonationRun.start(DonationHistoryActivity::class.java)
        waitUntil("the first page") { rows(history.binding.rvHistory) == 10 }
        val token = DataSession().getToken()!!
        // A token the server refuses makes the next-page request fail while the first ten rows
        // stay in place.
        DataSession().setToken("Bearer expired")
        history.binding.rvHistory.scrollBy(0, 100_000)
        waitUntil("the refused page") { history.viewModel.errorMessage.value != null && history.viewModel.isLoading.value == false }
        waitUntil("the loading row to go") { rows(history.binding.rvHistory) == 10 }

        DataSession().setToken(token)
        history.binding.rvHistory.scrollBy(0, -500)
        history.binding.rvHistory.scrollBy(0, 100_000)
        waitUntil("the second page") { rows(history.binding.rvHistory) == 13 }

        clickRow(history.binding.rvHistory, 0)
        val status = DonationRun.next(history, PaymentStatusActivity::class.java)
        assertEquals(true, status.intent.getStringExtra("order_id")?.startsWith("VV-"))
    }
}
