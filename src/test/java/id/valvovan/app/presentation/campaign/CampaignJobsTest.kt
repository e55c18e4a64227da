package id.valvovan.app.presentation.campaign

import android.content.Intent
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.clickRow
import id.valvovan.app.presentation.donation.DonationRun.rows
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.partner.PartnerActivity
import id.valvovan.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class CampaignJobsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun detailIntent(id: String) =
        Intent(AppRun.app, DetailCampaignActivity::class.java).putExtra("program_id", id)

    /** Job 2: the partner list shows the server's partners and a tap opens the partner's page. */
    @Test
    fun partnersAreListedAndOpenTheirPage() {
        val activity = DonationRun.start(PartnerActivity::class.java)
        waitUntil("the partners") { rows(activity.binding.rvMitra) == 3 }

        clickRow(activity.binding.rvMitra, 0)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.org/pelita-harapan-umat", opened.data.toString())
    }

    /** Job 3: a campaign shows its program, its latest update and its latest donors. */
    @Test
    fun campaignDetailShowsProgramUpdatesAndDonors() {
        val activity = DonationRun.start(DetailCampaignActivity::class.java, detailIntent("prg-1"))
        waitUntil("the program") { activity.binding.tvCampaignTitle.text.toString() == "Beasiswa Santri Penghafal Quran" }
        waitUntil("the update and the donors") {
            rows(activity.binding.cardNews.getRecyclerView()) == 1 && rows(activity.binding.cardDonor.getRecyclerView()) == 3
        }
        assertEquals("Yayasan Pelita Harapan Umat", activity.binding.tvCampaignDestination.text.toString())
    }

    /** Job 4: "see all" on the donor card opens the full, paged list of the campaign's donors. */
    @Test
    fun donorCardOpensTheFullDonorList() {
        val detail = DonationRun.start(DetailCampaignActivity::class.java, detailIntent("prg-1"))
        waitUntil("the program") { detail.binding.tvCampaignTitle.text.isNotEmpty() }
        detail.binding.cardDonor.getSeeMoreView().performClick()
        val list = DonationRun.next(detail, ListActivity::class.java)

        waitUntil("the donors") { rows(list.binding.rvList) >= 5 }
        assertEquals("Donatur", list.binding.appBarLayout.toolbarTitle.text.toString())
    }

    /**
     * Job 4: scrolled to its end, the donor list adds the next page, from the 11th donor on. A
     * page that fails (the server is down) leaves no loading row and is asked for again.
     */
    @Test
    @Config(qualifiers = "w411dp-h640dp")
    fun donorListScrolledToItsEndLoadsTheNextPage() {
        val detail = DonationRun.start(DetailCampaignActivity::class.java, detailIntent("prg-1"))
        waitUntil("the program") { detail.binding.tvCampaignTitle.text.isNotEmpty() }
        detail.binding.cardDonor.getSeeMoreView().performClick()
        val list = DonationRun.next(detail, ListActivity::class.java)
        waitUntil("the first page") { rows(list.binding.rvList) == 10 }

        val port = DonationRun.server.port()
        DonationRun.server.stop()
        list.binding.rvList.scrollBy(0, 10_000)
        waitUntil("the failed page") { list.viewModel.errorMessage.value != null && list.viewModel.isLoading.value == false }
        waitUntil("the loading row to go") { rows(list.binding.rvList) == 10 }

        StandInServer.start(port)
        list.binding.rvList.scrollBy(0, -500)
        list.binding.rvList.scrollBy(0, 10_000)
        waitUntil("all twelve donors") { rows(list.binding.rvList) == 12 }
    }

    /** Job 3: a campaign the server can't give stays open, and its "see all" links do nothing. */
    @Test
    fun campaignThatFailsToLoadIgnoresItsSeeAllLinks() {
        val activity = DonationRun.start(DetailCampaignActivity::class.java, detailIntent("prg-none"))
        waitUntil("the failed load") { activity.viewModel.isLoadingDetail.value == false }

        activity.binding.cardNews.getSeeMoreView().performClick()
        activity.binding.cardDonor.getSeeMoreView().performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Job 5: an organization shows its profile and its campaigns; a campaign opens its detail. */
    @Test
    fun organizationShowsItsCampaigns() {
        val activity = DonationRun.start(
            OrganizationDetailActivity::class.java,
            Intent(AppRun.app, OrganizationDetailActivity::class.java).putExtra("organization_id", "org-1")
        )
        waitUntil("the organization") { activity.binding.content.tvRaiser.text.toString() == "Yayasan Pelita Harapan Umat" }
        waitUntil("its campaigns") { rows(activity.binding.content.rvCampaign) > 0 }
        // laid out as the screen lays them: the campaigns on screen, under the description
        with(activity.binding.content) {
            waitUntil("the campaigns on screen") { rvCampaign.isShown && rvCampaign.childCount > 0 }
            val list = IntArray(2).also { rvCampaign.getLocationOnScreen(it) }
            val description = IntArray(2).also { tvDescription.getLocationOnScreen(it) }
            assertTrue(list[1] >= description[1] + tvDescription.height)
        }
        AppRun.screenshot(activity, "organization")

        clickRow(activity.binding.content.rvCampaign, 0)
        val detail = DonationRun.next(activity, DetailCampaignActivity::class.java)
        waitUntil("the campaign") { detail.binding.tvCampaignTitle.text.isNotEmpty() }
    }
}
