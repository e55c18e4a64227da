/*
 * Walks a signed-in user from a campaign's "infaq" button to the donation screen and tests it. The
 * tests cover preset amounts surviving recreation, choosing a payment method through
 * PaymentMethodActivity's result, the checks that enable "continue", and charging an order the
 * server can then mark paid. They also check that a method is disabled for an amount outside its
 * range. openDonation and choosePaymentMethod are the shared steps; each waits until the screen's
 * lists are filled before clicking rows by position.
 */
package id.valvovan.app.presentation.donation

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.campaign.DetailCampaignActivity
import id.valvovan.app.presentation.custom.NominalEditText
import id.valvovan.app.presentation.donation.DonationRun.clickRow
import id.valvovan.app.presentation.donation.DonationRun.rows
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.payment.PaymentActivity
import id.valvovan.app.presentation.payment.method.PaymentMethodActivity
import id.valvovan.data.remote.response.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DonationJobsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The donation screen of a campaign, reached as a signed-in user reaches it. */
    private fun openDonation(): DonationActivity {
        // Signing in first is what lets "infaq" open DonationActivity; for a guest the same button
        // opens the login sheet.
        DonationRun.signIn()
        val detail = DonationRun.start(
            DetailCampaignActivity::class.java,
            Intent(AppRun.app, DetailCampaignActivity::class.java).putExtra("program_id", "prg-1")
        )
        waitUntil("the program") { detail.binding.tvCampaignTitle.text.isNotEmpty() }
        detail.binding.btnInfaq.performClick()
        val donation = DonationRun.next(detail, DonationActivity::class.java)
        waitUntil("the preset amounts") { rows(donation.nominals()) == 4 }
        return donation
    }

    private fun DonationActivity.nominals(): RecyclerView = binding.viewSelectNominal.findViewById<RecyclerView>(R.id.rv_nominal)!!

    /** Job 7: recreated (turned, say), the donation screen offers its preset amounts again. */
    @Test
    fun recreatedDonationScreenOffersItsPresetAmounts() {
        // openDonation yields only the activity, so a fresh controller is built from its intent,
        // which makes recreate() available.
        val screen = Robolectric.buildActivity(DonationActivity::class.java, openDonation().intent).setup()
        waitUntil("the preset amounts") { rows(screen.get().nominals()) == 4 }

        screen.recreate()
        waitUntil("the preset amounts again") { rows(screen.get().nominals()) == 4 }
    }

    /** Job 8: the methods come grouped; picking one hands it back to the donation screen. */
    private fun choosePaymentMethod(donation: DonationActivity, group: Int, row: Int) {
        donation.binding.viewPaymentMethod.findViewById<android.view.View>(R.id.root).performClick()
        // Along with the method screen, nextForResult returns the intent that launched it;
        // receiveResult below needs that intent to route the result back to the donation screen.
        val (methods, launched) = DonationRun.nextForResult(donation, PaymentMethodActivity::class.java)
        waitUntil("the method groups") { rows(methods.binding.rvPaymentMethod) == 3 }
        // The method list has two levels: each row of rvPaymentMethod is a group holding its own
        // rv_payment_method list. So group picks the outer position and row picks the inner one.
        val groupView = methods.binding.rvPaymentMethod.findViewHolderForAdapterPosition(group)!!.itemView
        val rowsOfGroup = groupView.findViewById<RecyclerView>(R.id.rv_payment_method)!!
        clickRow(rowsOfGroup, row)

        assertEquals(Activity.RESULT_OK, shadowOf(methods).resultCode)
        // Robolectric does not deliver a finished screen's result on its own; this hands
        // resultIntent to the donation screen as the system would.
        shadowOf(donation).receiveResult(launched, Activity.RESULT_OK, shadowOf(methods).resultIntent)
    }

    /**
     * Job 7: a preset amount, the donor's name from the Google account, a payment method, then
     * "continue" charges the donation on the server and opens the payment of its order.
     */
    @Test
    fun donationIsChargedAndOpensItsPayment() {
        val donation = openDonation()
        clickRow(donation.nominals(), 1)
        choosePaymentMethod(donation, group = 1, row = 0)

        waitUntil("the continue button") { donation.binding.btnContinuePayment.isEnabled }
        donation.binding.btnContinuePayment.performClick()

        val payment = DonationRun.next(donation, PaymentActivity::class.java)
        // The order id travels in the "transactionIdKey" extra. If markPaid returns false, the
        // server's text becomes the failure message.
        val orderId = payment.intent.getStringExtra("transactionIdKey").orEmpty()
        assertTrue(orderId.startsWith("VV-"))
        assertTrue(DonationRun.server.toString(), DonationRun.server.markPaid(orderId))
    }

    /**
     * The amount rules: a preset shows formatted in the amount field; below the chosen method's
     * minimum, or with the name cleared, "continue" stays disabled.
     */
    @Test
    fun amountAndFormChecksGateTheButton() {
        val donation = openDonation()
        clickRow(donation.nominals(), 0)
        val amount = donation.binding.viewSelectNominal.findViewById<NominalEditText>(R.id.et_nominal)
        // Preset row 0 is 10,000, shown as "Rp 10.000" with a dot as the thousands separator,
        // while getNumericValue gives back the plain number.
        assertEquals("Rp 10.000", amount.text.toString())
        assertEquals(10_000L, amount.getNumericValue())

        choosePaymentMethod(donation, group = 1, row = 0)
        waitUntil("the continue button") { donation.binding.btnContinuePayment.isEnabled }

        // "Rp 500" falls below the chosen method's minimum, so the button turns off; "Rp 20.000"
        // is within range, so it turns back on.
        amount.setText("Rp 500")
        waitUntil("the button to be disabled below the minimum") { !donation.binding.btnContinuePayment.isEnabled }
        amount.setText("Rp 20.000")
        waitUntil("the button to be enabled again") { donation.binding.btnContinuePayment.isEnabled }

        donation.binding.viewDonorForm.findViewById<android.widget.EditText>(R.id.et_name).setText("")
        waitUntil("the button to be disabled without a name") { !donation.binding.btnContinuePayment.isEnabled }
        assertFalse(donation.viewModel.donationDataLiveData.value!!.isDataValid())
    }

    /** Job 8's rule: a method is offered only for amounts within its min and max. */
    @Test
    fun methodsOutsideTheAmountAreDisabled() {
        DonationRun.server
        // An amount of 20,000,000 is passed in, so the QRIS method in group 1 must come out
        // disabled because the amount lies outside its min and max.
        val intent = Intent(AppRun.app, PaymentMethodActivity::class.java)
            .putExtra("paymentMethodKey", PaymentMethod())
            .putExtra("titleKey", "Metode Pembayaran")
            .putExtra("donationNominalKey", 20_000_000.0)
        val methods = DonationRun.start(PaymentMethodActivity::class.java, intent)
        waitUntil("the method groups") { rows(methods.binding.rvPaymentMethod) == 3 }
        val qris = methods.binding.rvPaymentMethod.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_payment_method)!!
        // The inner QRIS list needs its own layout pass before its first row's view holder exists,
        // which is why the test waits here.
        waitUntil("the QRIS row") { qris.findViewHolderForAdapterPosition(0) != null }
        assertFalse(qris.findViewHolderForAdapterPosition(0)!!.itemView.isEnabled)
    }
}
