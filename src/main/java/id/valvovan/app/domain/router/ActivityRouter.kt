/*
 * Extension functions on AppCompatActivity that open dialogs, bottom sheets, app screens and
 * system settings pages, plus two helpers that read the Firebase sign-in state. Each dialog is
 * shown under a tag equal to its class's simple name, and showProgressDialog later uses that tag
 * to find the same dialog and dismiss it. Each screen route builds an explicit Intent to a class
 * held in ActivityScreen and passes its arguments as string-keyed extras, which the target screen
 * must read back under the same keys. Some routes also finish the calling activity, which removes
 * it from the back stack.
 */
package id.valvovan.app.domain.router

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import id.valvovan.app.R
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.app.presentation.custom.DialogData
import id.valvovan.app.presentation.custom.QBIDialog
import id.valvovan.data.broadcast.StickyNotificationReceiver
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.worker.updateAdzanWorker
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.data.remote.response.Action
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.external.model.LastPageEntity

/**
 * showNow commits the transaction synchronously, so the dialog is attached by the time this
 * returns. A null bundle leaves any arguments already set on the fragment untouched; a non-null
 * one must be set before the fragment is shown.
 */
fun AppCompatActivity.showDialogOf(fragment: DialogFragment, bundle: Bundle? = null) {
    val tag = fragment::class.java.simpleName
    bundle?.let { fragment.arguments = it }
    fragment.showNow(supportFragmentManager, tag)
}

/**
 * For a dialog opened from another fragment: it goes on that fragment's child manager, so the
 * dialog's parentFragment is the caller.
 */
fun showDialogOf(fragment: Fragment, dialog: DialogFragment, bundle: Bundle? = null) {
    bundle?.let { dialog.arguments = it }
    // Unlike the activity variants, show() commits asynchronously, so a lookup by this tag right
    // after the call may not find the dialog yet.
    dialog.show(fragment.childFragmentManager, dialog::class.java.simpleName)
}

/**
 * Same flow as showDialogOf, kept as a separate entry point for bottom sheets; the tag is again
 * the class's simple name.
 */
fun AppCompatActivity.showBottomSheetDialogOf(
    fragment: BottomSheetDialogFragment,
    bundle: Bundle? = null
) {
    val tag = fragment::class.java.simpleName
    bundle?.let { fragment.arguments = it }
    fragment.showNow(supportFragmentManager, tag)
}

/**
 * This and the next few helpers wrap a preset DialogData in a new QBIDialog and show it as a
 * bottom sheet on the activity's fragment manager.
 */
fun AppCompatActivity.showNoInternetDialog() {
    val qbiDialog = QBIDialog.newInstance(DialogData.getNoInternetDialogData())
    showBottomSheetDialogOf(qbiDialog)
}

fun AppCompatActivity.showActivateLocationDialog() {
    val qbiDialog = QBIDialog.newInstance(DialogData.getActivateLocationDialogData())
    showBottomSheetDialogOf(qbiDialog)
}

fun AppCompatActivity.showImageChooserDialog() {
    val qbiDialog = QBIDialog.newInstance(DialogData.getImageChooserDialogData())
    showBottomSheetDialogOf(qbiDialog)
}

fun AppCompatActivity.showLocationConfirmationDialog() {
    val qbiDialog = QBIDialog.newInstance(DialogData.getLocationConfirmationDialogData())
    showBottomSheetDialogOf(qbiDialog)
}

/**
 * The default message is read from resources at call time. With isShow true, the given fragment
 * receives the message under "loadingMessageKey" and is shown under its class's simple name. With
 * isShow false, the given fragment is used only for that name: whatever fragment already sits
 * under the tag is dismissed, so a fresh instance of the same class closes the one shown earlier.
 * If nothing is found, the call does nothing.
 */
fun AppCompatActivity.showProgressDialog(
    fragment: DialogFragment,
    isShow: Boolean,
    message: String = this.getString(R.string.msg_loading_data)
) {
    try {
        val fragmentClass = fragment::class.java
        val fragmentClassSimpleName = fragmentClass.simpleName
        // The lookup runs before the branch, but only the hide path uses its result.
        val userFragment = supportFragmentManager.findFragmentByTag(fragmentClassSimpleName)
        val bundle = Bundle().apply {
            putString("loadingMessageKey", message)
        }

        if (isShow) {
            fragment.arguments = bundle
            fragment.showNow(supportFragmentManager, fragmentClassSimpleName)
        } else {
            userFragment?.let {
                val dialogFragment = it as DialogFragment
                dialogFragment.dismiss()
            }
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.showSignOutConfirmationDialog() {
    val qbiDialog = QBIDialog.newInstance(DialogData.getSignOutConfirmationDialogData())
    showBottomSheetDialogOf(qbiDialog)
}

fun AppCompatActivity.goToQuranAyatScreen(
    quranId: String,
    lastPage: LastPageEntity? = null,
    ignoreHistory: Boolean = false,
    entryPoint: String = ""
) {
    val bundle = bundleOf(
        "quranIdKey" to quranId, 
        "ignoreHistoryKey" to ignoreHistory,
        "entryPoint" to entryPoint
    )
    // The "lastPageKey" extra is added with its own putExtra call rather than through the bundle;
    // a null lastPage stores a null extra.
    val intent = Intent(this, ActivityScreen.quranAyatScreen).apply {
        putExtras(bundle)
        putExtra("lastPageKey", lastPage)
    }
    startActivity(intent, bundle)
}

fun AppCompatActivity.goToQiblaScreen() {
    val intent = Intent(this, ActivityScreen.qiblaScreen)
    startActivity(intent)
}

fun AppCompatActivity.goToHasilCariAyatScreen(
    searchWord: String,
    surahEntity: SurahEntity,
) {
    // bundleOf chooses how to store each value from its runtime type, so surahEntity must be a
    // type a Bundle can hold, or bundleOf throws.
    val bundle = bundleOf(
        "searchWordKey" to searchWord,
        "entityKey" to surahEntity
    )
    val intent = Intent(this, ActivityScreen.hasilCariScreen).apply {
        putExtras(bundle)
    }
    startActivity(intent)
}

fun AppCompatActivity.goToPanduanHafalan() {
    startActivity(Intent(this, ActivityScreen.panduanHafalanScreen))
}

/**
 * The default title is evaluated only when the caller omits it. In that case a new LocalRepository
 * looks up the title by quranId. A null transCode is stored as a null value under
 * "translationCodeKey".
 */
fun AppCompatActivity.goToQuranPageScreen(
    quranId: String,
    title: String = LocalRepository().getQuranTitle(quranId),
    lastPage: LastPageEntity? = null,
    ignoreHistory: Boolean = false,
    transCode: String? = null,
    entryPoint: String = ""
) {
    val bundle = bundleOf(
        "quranIdKey" to quranId,
        "titleKey" to title,
        "lastPageKey" to lastPage,
        "ignoreHistoryKey" to ignoreHistory,
        "translationCodeKey" to transCode,
        "entryPoint" to entryPoint
    )
    val intent = Intent(this, ActivityScreen.quranPageScreen).apply {
        putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * The screen receives the source under "pageSourceKey"; when the caller omits it, the value is
 * "homepage".
 */
fun AppCompatActivity.goToQuranHistoryScreen(source: String = "homepage") {
    val bundle = bundleOf("pageSourceKey" to source)
    val intent = Intent(this, ActivityScreen.quranHistoryScreen).apply {
        putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * Returns the Intent without starting it, so the caller decides how and when to launch the
 * settings screen.
 */
fun AppCompatActivity.getSettingScreen(): Intent {
    return Intent(this, ActivityScreen.settingScreen)
}

fun AppCompatActivity.goToNotificationScreen() {
    startActivity(Intent(this, ActivityScreen.notificationScreen))
}

fun AppCompatActivity.goToPartnerScreen() {
    startActivity(Intent(this, ActivityScreen.partnerScreen))
}

fun AppCompatActivity.goToSettingScreen() {
    startActivity(Intent(this, ActivityScreen.settingScreen))
}

fun AppCompatActivity.goToAboutScreen() {
    startActivity(Intent(this, ActivityScreen.aboutScreen))
}

fun AppCompatActivity.goToPrayScheduleScreen() {
    startActivity(Intent(this, ActivityScreen.prayScheduleScreen))
}

fun AppCompatActivity.goToPrayTimeAdjustmentScreen() {
    startActivity(Intent(this, ActivityScreen.prayTimeAdjustmentScreen))
}

fun AppCompatActivity.goToPraySettingScreen() {
    startActivity(Intent(this, ActivityScreen.praySettingScreen))
}

fun AppCompatActivity.goToTerjemahScreen(pagePosition: Int, isMadinah: Boolean = false) {
    // For example, goToTerjemahScreen(3) sends pagePositionKey=3 and isMadinahKey=false.
    val bundle = bundleOf(
        "pagePositionKey" to pagePosition,
        "isMadinahKey" to isMadinah
    )
    val intent = Intent(this, ActivityScreen.terjemahScreen).apply {
        putExtras(bundle)
    }
    startActivity(intent)
}

fun AppCompatActivity.goToInfoTajwidScreen() {
    startActivity(Intent(this, ActivityScreen.infoTajwidScreen))
}

fun AppCompatActivity.gotoSurahListScreen() {
    startActivity(Intent(this, ActivityScreen.surahListScreen))
}

fun AppCompatActivity.gotoTafsirScreen(
    surahEntity: QuranSurahEntity,
    translatedQuranAyah: TranslatedQuranAyah? = null,
    isShowBookmark: Boolean = false
) {
    // A null translatedQuranAyah is still written under "quranAyahKey", so the tafsir screen must
    // accept a missing ayah.
    val intent = Intent(this, ActivityScreen.tafsirScreen).apply {
        putExtra("surahKey", surahEntity)
        putExtra("quranAyahKey", translatedQuranAyah)
        putExtra("isShowBookmarkKey", isShowBookmark)
    }
    startActivity(intent)
}

fun AppCompatActivity.gotoTafsirBookmarkScreen() {
    startActivity(Intent(this, ActivityScreen.tafsirBookmarkScreen))
}

fun AppCompatActivity.gotoSurahMurottalScreen() {
    startActivity(Intent(this, ActivityScreen.surahMurottalScreen))
}

fun AppCompatActivity.goToHomeScreen() {
    val intent = Intent(this, ActivityScreen.homeScreen).apply {
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. It
        // clears the existing task, so home becomes the only activity and Back does not return to
        // the caller.
        addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }
    startActivity(intent)
}

/**
 * Same flags as the overload above; it also forwards the given extras and finishes the caller. A
 * null bundle adds no extras.
 */
fun AppCompatActivity.goToHomeScreen(bundle: Bundle?) {
    val intent = Intent(this, ActivityScreen.homeScreen).apply {
        addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        bundle?.let {
            putExtras(it)
        }
    }
    startActivity(intent)
    finish()
}

fun AppCompatActivity.goToSplash() {
    val intent = Intent(this, ActivityScreen.splashScreen)
    // Builds scene-transition options from this activity and passes them as the start options
    // rather than as extras.
    val bundle = ActivityOptions.makeSceneTransitionAnimation(this)
    startActivity(intent, bundle.toBundle())
}

fun AppCompatActivity.toApplicationSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The URI has the form package:<this app's package name>, which opens the system details page
    // for this app.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}

fun AppCompatActivity.toGlobalLocationSettings() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    startActivity(intent)
}

fun AppCompatActivity.sendBroadcastToStickyNotification() {
    // First an explicit broadcast goes to StickyNotificationReceiver, then updateAdzanWorker is
    // called with this activity as the context.
    val broadcastReceiver = Intent(this, StickyNotificationReceiver::class.java)
    sendBroadcast(broadcastReceiver)
    updateAdzanWorker(this)
}

fun AppCompatActivity.goToCampaignDetail(
    id: String,
    source: String = "",
) {
    // The keys "program_id" and "source" follow a different naming style from the other routes;
    // the detail screen must read exactly these keys.
    val intent = Intent(this, ActivityScreen.campaignDetailScreen).apply {
        putExtra("program_id", id)
        putExtra("source", source)
    }
    startActivity(intent)
}

fun AppCompatActivity.goToListScreen(source: String, program: Program? = null) {
    // This route and the next two all open listScreen; the value under "campaignSourceKey" tells
    // that screen which mode to show. The two detail routes below always pass "descriptionSource".
    val intent = Intent(this, ActivityScreen.listScreen).apply {
        putExtra("campaignSourceKey", source)
        putExtra("campaignIdKey", program)
    }
    startActivity(intent)
}

fun AppCompatActivity.goToDetailCampaignScreen(title: String = "", program: Program) {
    val intent = Intent(this, ActivityScreen.listScreen).apply {
        putExtra("campaignSourceKey", "descriptionSource")
        putExtra("titleKey", title)
        putExtra("campaignIdKey", program)
    }
    startActivity(intent)
}

fun AppCompatActivity.goToDetailOrganizationScreen(
    title: String = "",
    org: Organization,
) {
    // Sends the organization under "organizationIdKey" instead of "campaignIdKey", which is how
    // listScreen can tell an organization detail from a program detail.
    val intent = Intent(this, ActivityScreen.listScreen).apply {
        putExtra("campaignSourceKey", "descriptionSource")
        putExtra("titleKey", title)
        putExtra("organizationIdKey", org)
    }
    startActivity(intent)
}

fun AppCompatActivity.gotoFoundationProfileScreen(id: String) {
    val intent = Intent(this, ActivityScreen.foundationProfileScreen).apply {
        putExtra("organization_id", id)
    }
    startActivity(intent)
}

fun AppCompatActivity.gotoDonationScreen(program: Program, source: String = "") {
    val intent = Intent(this, ActivityScreen.donationScreen).apply {
        putExtra("campaignKey", program)
        putExtra("campaignSourceKey", source)
    }
    startActivity(intent)
}

fun AppCompatActivity.gotoDonationHistoryScreen() {
    val intent = Intent(this, ActivityScreen.donationHistoryScreen)
    startActivity(intent)
}

/**
 * Despite its name this does not start anything: it returns a configured Intent. When the caller
 * omits selectedNominal, the amount sent is 0.0.
 */
fun AppCompatActivity.gotoPaymentMethodScreen(
    selectedPaymentMethod: PaymentMethod,
    title: String,
    selectedNominal: Double = 0.0,
): Intent {
    return Intent(this, ActivityScreen.paymentMethodScreen).apply {
        putExtra("paymentMethodKey", selectedPaymentMethod)
        putExtra("titleKey", title)
        putExtra("donationNominalKey", selectedNominal)
    }
}

/**
 * When isFinish is true, the caller is finished after the payment screen starts, so Back skips it.
 */
fun AppCompatActivity.gotoPaymentScreen(transactionId: String, isFinish: Boolean = false) {
    val intent = Intent(this, ActivityScreen.paymentScreen).apply {
        putExtra("transactionIdKey", transactionId)
    }
    startActivity(intent)
    if (isFinish) finish()
}

fun AppCompatActivity.gotoPaymentGuidelineScreen(paymentMethod: PaymentMethod, action: Action) {
    val intent = Intent(this, ActivityScreen.paymentGuidelineScreen).apply {
        putExtra("paymentMethodKey", paymentMethod)
        putExtra("actionKey", action)
    }
    startActivity(intent)
}

fun AppCompatActivity.gotoPaymentStatusScreen(
    history: TransactionDetail,
    isFinish: Boolean = false
) {
    // Only history.orderId is passed on, under "order_id"; the status screen gets nothing else
    // from the TransactionDetail.
    val intent = Intent(this, ActivityScreen.paymentStatusScreen).apply {
        putExtra("order_id", history.orderId)
    }
    startActivity(intent)
    if (isFinish) finish()
}

fun AppCompatActivity.gotoProfileScreen() {
    startActivity(Intent(this, ActivityScreen.profileScreen))
}

fun AppCompatActivity.gotoEditProfileScreen() {
    startActivity(Intent(this, ActivityScreen.editProfileScreen))
}

/**
 * Checks the current user of the default FirebaseAuth instance on each call, which is null when no
 * one is signed in.
 */
fun isLoggedIn() = getLoggedInUser() != null

fun getLoggedInUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser
