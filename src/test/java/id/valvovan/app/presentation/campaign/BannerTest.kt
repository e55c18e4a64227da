/*
 * Starts the app from its launcher intent, goes through Splash to Home, and waits until the banner
 * list and the partner strip each show three rows. It then taps the first banner's image and
 * checks the campaign screen that opens: its intent must carry program id prg-1 and source
 * "banner". Koin is stopped after each test so that the next one can start its own.
 */
package id.valvovan.app.presentation.campaign

import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.clickRow
import id.valvovan.app.presentation.donation.DonationRun.rows
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 1, from the app's start: Home shows the server's banners (and the partner strip, job 2); a campaign banner
     * opens that campaign.
     */
    @Test
    fun homeBannersOpenTheirCampaign() {
        DonationRun.server
        val splash = DonationRun.start(SplashActivity::class.java, AppRun.launcherIntent())
        val home = DonationRun.next(splash, HomeActivity::class.java)
        // The banner list lives inside bannerView, so it is found by id there rather than through
        // Home's binding.
        val banners = home.binding.bannerView.findViewById<RecyclerView>(R.id.rv_banner)!!
        waitUntil("the banners") { rows(banners) == 3 }
        waitUntil("the partner strip") { rows(home.binding.rvMitra) == 3 }

        clickRow(banners, 0, R.id.iv_banner)
        val detail = DonationRun.next(home, DetailCampaignActivity::class.java)
        assertEquals("prg-1", detail.intent.getStringExtra("program_id"))
        assertEquals("banner", detail.intent.getStringExtra("source"))
    }
}
