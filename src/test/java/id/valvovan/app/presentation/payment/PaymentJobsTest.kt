/*
 * Checks the payment screens after a donation is charged against AppRun's server. For a bank VA it
 * checks the virtual-account number, the countdown and the guideline; for a QRIS payment it checks
 * the move from pending to paid. charge signs in through DonationRun and runs DonationViewModel as
 * the donation screen would, returning the order id the server issued. Each screen then receives
 * that id through an intent extra. tearDown stops Koin so each test gets a fresh context.
 */
package id.valvovan.app.presentation.payment

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.donation.DonationActivity
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.rows
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.donation.DonationViewModel
import id.valvovan.app.presentation.payment.guideline.PaymentGuidelineActivity
import id.valvovan.app.presentation.payment.status.PaymentStatusActivity
import id.valvovan.data.remote.response.PaymentMethod
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A donation charged through the app's own view model, as the donation screen charges it. */
    private fun charge(method: String): String {
        // Waits until the auth status turns true before any charge is made.
        DonationRun.signIn()
        val donation = DonationViewModel()
        donation.setDonationData(
            donationAmount = 50_000L,
            method = PaymentMethod(code = method, minPayment = 10_000L),
            name = "Hamba Allah",
            idProgram = "prg-1"
        )
        // setDonationData publishes through LiveData. Idling the main looper lets
        // donationDataLiveData hold the value before it is read with !!.
        shadowOf(Looper.getMainLooper()).idle()
        donation.createDonation(donation.donationDataLiveData.value!!)
        // The id arrives only after the network call, so it is polled.
        waitUntil("the order id") { donation.transactionIdLiveData.value != null }
        return donation.transactionIdLiveData.value!!
    }

    /**
     * The order id goes in under the transactionIdKey extra.
     */
    private fun payment(orderId: String) = DonationRun.start(
        PaymentActivity::class.java,
        Intent(AppRun.app, PaymentActivity::class.java).putExtra("transactionIdKey", orderId)
    )

    /**
     * Job 9 and the countdown: a VA payment shows its VA number, counts down to the expiry, and
     * its guideline lists the bank's steps with the same number.
     */
    @Test
    fun vaPaymentShowsNumberCountdownAndGuideline() {
        val orderId = charge("bca_va")
        val activity = payment(orderId)
        val va = activity.binding.formVa.findViewById<EditText>(R.id.et_form)
        waitUntil("the VA number") { va.text.isNotEmpty() }

        // The regex accepts 23:59:50 to 23:59:59. So the countdown must start from 24 hours and,
        // after the two seconds idled here, have ticked less than ten seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.binding.tvCountdown.text.toString(), activity.binding.tvCountdown.text.matches(Regex("23:59:5\\d")))

        activity.binding.viewPaymentGuideline.performClick()
        val guideline = DonationRun.next(activity, PaymentGuidelineActivity::class.java)
        // The guideline must show the same number as the payment screen's VA field.
        assertEquals(va.text.toString(), guideline.binding.tvAccountNumber.text.toString())
        assertTrue(rows(guideline.binding.rvInstruction) > 0)
    }

    /** Job 10: a payment is pending until the server has it paid; then "donate again" is offered. */
    @Test
    fun statusIsPendingUntilPaid() {
        val orderId = charge("qris")
        // The status screen takes the id under order_id, a different key from the one
        // PaymentActivity gets.
        val intent = Intent(AppRun.app, PaymentStatusActivity::class.java).putExtra("order_id", orderId)
        val pending = DonationRun.start(PaymentStatusActivity::class.java, intent)
        waitUntil("the pending status") {
            pending.binding.content.tvPaymentStatus.text.toString() == pending.getString(R.string.title_pending)
        }

        // markPaid returns whether the server knew the order. A second status screen is then
        // started, rather than waiting on the first.
        assertTrue(DonationRun.server.markPaid(orderId))
        val paid = DonationRun.start(PaymentStatusActivity::class.java, intent)
        waitUntil("the paid status") {
            paid.binding.content.tvPaymentStatus.text.toString() == paid.getString(R.string.title_success)
        }
        paid.binding.btnDonateMore.performClick()
        // Times out unless "donate again" starts a DonationActivity.
        DonationRun.next(paid, DonationActivity::class.java)
    }
}
