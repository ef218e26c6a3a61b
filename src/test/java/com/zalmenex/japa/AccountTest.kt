/*
 * Robolectric tests that work the account screens as a user would. Each test opens a real
 * activity, types into its fields and taps its views. It then takes the intent the activity starts
 * and opens the next screen from that same intent, so extras carry over. Results are checked in
 * prefs, in the latest toast, and in the backend store that TestEnv.backend provides. The waits
 * (waitUntil, opened, settledToast) give each screen's requests time to answer before anything is
 * asserted.
 */
package com.zalmenex.japa

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ListView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.zalmenex.japa.crop.CropImage
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalmenex.japa.activities.*
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.setups.LocationHelper
import com.zalmenex.japa.setups.NotificationPermissionFragment
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    /**
     * The getter runs again on every use, so each access reads TestEnv.backend.store() as it is at
     * that moment.
     */
    private val store get() = TestEnv.backend.store()

    /**
     * setup() drives the activity through create, start and resume, so its views and its first
     * requests already exist when the test gets it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T = Robolectric.buildActivity(cls, intent).setup().get()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Going through the decor view finds ids anywhere in the window, not only in the content
     * layout.
     */
    private fun Activity.tap(id: Int) = window.decorView.tap(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits for the next screen this one opens and returns its intent. */
    private fun Activity.opened(): Intent {
        // peekNextStartedActivity leaves the intent queued. nextStartedActivity then removes it,
        // so a second opened() waits for the next screen.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }
    /**
     * The !! fails the test when the started intent has no explicit component.
     */
    private fun Intent.isOf(cls: Class<*>) = assertEquals(cls.name, component!!.className)
    /**
     * Asserts the class, then opens that screen with the same intent so it sees the extras it was
     * sent.
     */
    private fun <T : Activity> Activity.follow(cls: Class<T>): T = opened().let { it.isOf(cls); open(cls, it) }

    /** The latest toast, after a wait in which an answer to a request, had one been sent, would have arrived. */
    private fun settledToast(): String? { Thread.sleep(700); waitUntil { true }; return ShadowToast.getTextOfLatestToast()?.toString() }

    /**
     * Starts from the walkthrough and taps its login link, the same way a user reaches Login.
     */
    private fun loginScreen(): Login = open(WalkActivity::class.java).apply { tap(R.id.tvLogin) }.follow(Login::class.java)

    private fun logIn(email: String, password: String): Login = loginScreen().apply {
        // Returns as soon as login is tapped. Callers then wait through opened() or
        // settledToast().
        fill(R.id.email to email, R.id.pass to password); tap(R.id.login)
    }

    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> type(id, text) }

    private fun settings(email: String): SettingActivity {
        signedIn(email)
        // The test treats a non-empty sattva_ct_bt label as the sign that Settings has finished
        // loading.
        return open(SettingActivity::class.java).also { s -> waitUntil { s.text(R.id.sattva_ct_bt).isNotEmpty() } }
    }

    @Test
    fun signUpWithEmailGoesThroughSetupToTheDashboardAndItsOffer() {
        // Covers the path from sign-up through setup to the dashboard.
        val signUp = open(WalkActivity::class.java).apply { tap(R.id.tvGetStarted) }.follow(Activity_SignUp::class.java)
        signUp.fill(R.id.name to "Asha", R.id.email to "asha@example.com", R.id.pass to "mantra1")
        signUp.tap(R.id.signUp)
        val helper = signUp.follow(HelperActivity::class.java)
        // The saved session must be exactly the token the store issued for this email.
        assertEquals(store.tokenOf("asha@example.com"), prefs.userToken)
        assertEquals("Asha", prefs.userFirstName)
        val home = open(DashboardActivity::class.java, helper.throughSetup())
        // Drains the dashboard's started screens until it reaches SubscriptionActivity. If none is
        // found, the sequence ends on null and first throws, which fails the test.
        val offer = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == SubscriptionActivity::class.java.name }
        assertEquals("onboarding", offer.getStringExtra("FEATURE"))
        // no Facebook name: the last name is stored empty
        assertEquals("", GetRetrofit.api()!!.login("asha@example.com", "mantra1").execute().body()!!.details.lastName)
    }

    @Test
    fun signUpWithAPhotoBirthDateTimeAndPlaceSendsThemAll() {
        val signUp = open(Activity_SignUp::class.java)
        signUp.fill(R.id.name to "Uma", R.id.email to "uma@example.com", R.id.pass to "mantra1")
        // Months in DatePickerDialog start at 0, so month 4 is May. The date and time picked
        // become the 1990-05-17 06:30:00 that the store is expected to hold.
        for (row in listOf(R.id.layoutDOB, R.id.layoutTime)) {
            signUp.tap(row)
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            (picker as? DatePickerDialog)?.updateDate(1990, 4, 17) ?: (picker as TimePickerDialog).updateTime(6, 30)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        signUp.tap(R.id.layoutLocation)
        // Two nested result screens. The place search opens autocomplete, where the third row
        // (position 2) of the first ListView is clicked. The birth assertion below expects that
        // row to be Varanasi.
        signUp.forResult(LocationSearchActivity::class.java) { it.forResult(AutocompleteActivity::class.java) { places -> places.window.decorView.list()!!.performItemClick(null, 2, 0) } }
        // Writes a real 400×300 JPEG, so the gallery result points at a file the crop screen can
        // decode.
        val photo = File(app.cacheDir, "photo.jpg").apply { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        signUp.tap(R.id.img_profilepic)
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.gallery_btn).performClick()
        // Answers the gallery request by hand with the file's URI, standing in for a picker.
        shadowOf(signUp).receiveResult(shadowOf(signUp).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Save is tapped only once the crop image has been laid out (height > 0).
        signUp.forResult(CropImage::class.java) { crop -> waitUntil { crop.findViewById<View>(R.id.image).height > 0 }; crop.tap(R.id.save) }
        // Clears older started screens, so opened() below sees only what sign-up starts.
        shadowOf(signUp).clearNextStartedActivities()
        signUp.tap(R.id.signUp)
        signUp.opened()
        assertEquals("Uma", prefs.userFirstName)
        // substringBeforeLast drops whatever follows the last bar, so only the date, time and
        // place are compared.
        assertEquals("1990-05-17 06:30:00|Varanasi", store.birthOf("uma@example.com").substringBeforeLast("|"))
        // The profile image URL must point into /media/upload/, which shows the picked photo was
        // uploaded.
        assertTrue(GetRetrofit.api()!!.feedUserProfileDetail(prefs.userToken).execute().body()!!.details.profileImage.contains("/media/upload/"))
    }

    /** The screen the last tap opened for a result: [use] works it, and its result goes back. */
    private fun <T : Activity> Activity.forResult(screen: Class<T>, use: (T) -> Unit) {
        // The request is taken before the screen opens, and its intent must name the expected
        // class.
        val request = shadowOf(this).nextStartedActivityForResult
        request.intent.isOf(screen)
        val opened = open(screen, request.intent)
        use(opened)
        // Returns the opened screen's own result code and intent to the caller, as Android would
        // after it finished.
        shadowOf(this).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }
    /**
     * Depth-first search that returns the first ListView in the view tree, or null.
     */
    private fun View.list(): ListView? = this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    @Test
    fun passwordsTravelInTheRequestBodyAndNotInTheUrl() {
        val api = GetRetrofit.api()!!
        // Every password in these calls starts with "pw-", so one substring check covers them all.
        for (call in listOf(api.signUp("p@example.com", "pw-up", "P", ""), api.login("p@example.com", "pw-in"),
                api.sattvauserLogin("p@example.com", "pw-partner"), api.changePassword("pw-old", "pw-new"))) {
            // request() builds the HTTP request without sending it.
            val request = call.request()
            assertFalse(request.url.toString(), request.url.toString().contains("pw-"))
            // The body is written into a buffer and read back as text to show the password is
            // inside it.
            assertTrue(Buffer().also { request.body!!.writeTo(it) }.readUtf8().contains("pw-"))
        }
    }

    /** Skips the notification and location pages; returns the dashboard they open. */
    private fun FragmentActivity.throughSetup(): Intent {
        // Both setup pages use the same skip_loc id. Each page is looked up among the current
        // fragments before its skip is tapped.
        for (page in listOf(NotificationPermissionFragment::class.java, LocationHelper::class.java)) {
            waitUntil { true }
            supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().tap(R.id.skip_loc)
        }
        // The dashboard intent must carry FirstTime = "Y".
        return opened().also { it.isOf(DashboardActivity::class.java); assertEquals("Y", it.getStringExtra("FirstTime")) }
    }

    @Test
    fun signUpRefusesMissingNameBadEmailNoPasswordAndATakenEmail() {
        store.register("taken@example.com", "secret1", "Taken")
        val signUp = open(Activity_SignUp::class.java)
        // The same screen is reused. Each row refills all three fields and expects one toast:
        // three from the screen's own checks and the last from the server.
        for ((fields, message) in listOf(
            Triple(" ", "new1@example.com", "pw") to app.getString(R.string.str_enter_name),
            Triple("Ravi", "new1@example", "pw") to app.getString(R.string.str_valid_email),
            Triple("Ravi", "new1@example.com", "  ") to app.getString(R.string.str_enter_password),
            Triple("Ravi", "TAKEN@example.com", "pw") to "Email already exists")) {
            signUp.fill(R.id.name to fields.first, R.id.email to fields.second, R.id.pass to fields.third)
            signUp.tap(R.id.signUp)
            assertEquals(message, settledToast())
        }
        assertNull(shadowOf(signUp).nextStartedActivity)
        assertNull(store.tokenOf("new1@example.com"))
    }

    @Test
    fun logInWithEmailOpensSetupWithTheUsersSession() {
        store.register("lila@example.com", "lotus22", "Lila")
        // Logging in must lead to setup with the session and first name stored.
        val helper = logIn("lila@example.com", "lotus22").follow(HelperActivity::class.java)
        assertEquals(store.tokenOf("lila@example.com"), prefs.userToken)
        assertEquals("Lila", prefs.userFirstName)
        helper.throughSetup()
    }

    @Test
    fun logInWithAWrongPasswordShowsTheServersMessageAndStays() {
        store.register("wrong@example.com", "right1", "W")
        val login = logIn("wrong@example.com", "wrong1")
        // The toast shows the server's own text, not a local string.
        assertEquals("Invalid email or password", settledToast())
        assertNull(shadowOf(login).nextStartedActivity)
        // The session stays empty after a refused login.
        assertEquals("", prefs.userToken)
    }

    @Test
    fun forgotPasswordRefusesAnInvalidEmailBeforeAnyCallThenShowsTheServersConfirmation() {
        store.register("forgot@example.com", "secret1", "F")
        val forgot = loginScreen().apply { tap(R.id.forgetpassword) }.follow(Activity_ForgetPassword::class.java)
        forgot.type(R.id.email, "forgot@nowhere")
        forgot.tap(R.id.reset)
        // The invalid address is refused with the local message first. The valid one then brings
        // up the confirmation panel with the email in it.
        assertEquals(app.getString(R.string.str_valid_email), settledToast())
        forgot.type(R.id.email, "forgot@example.com")
        forgot.tap(R.id.reset)
        // Waiting for the send panel to hide shows that the server's answer has arrived.
        waitUntil { forgot.findViewById<View>(R.id.lay_send).visibility == View.GONE }
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.lay_send_confirmation).visibility)
        assertTrue(forgot.text(R.id.tv_desc).contains("forgot@example.com"))
    }

    @Test
    fun changePasswordFromSettingsThenTheNewPasswordLogsIn() {
        // After the change the screen sends the user to Login with a toast, and the new password
        // must then log in.
        val change = settings("change@example.com").apply { tap(R.id.change_pass) }.follow(Activity_ChangedPassword::class.java)
        change.fill(R.id.old_pass to "secret1", R.id.new_pass to "newpass9", R.id.con_pass to "newpass9")
        change.tap(R.id.reset)
        change.opened().isOf(Login::class.java)
        assertEquals(app.getString(R.string.change_pass), ShadowToast.getTextOfLatestToast())
        logIn("change@example.com", "newpass9").opened().isOf(HelperActivity::class.java)
    }

    @Test
    fun changePasswordNeedsEveryFieldAMatchingConfirmationAndTheRightOldPassword() {
        signedIn("change2@example.com")
        val change = open(Activity_ChangedPassword::class.java)
        for ((fields, message) in listOf(
            listOf("", "a1", "a1") to R.string.str_enter_oldpassword, listOf("secret1", " ", "a1") to R.string.str_enter_password,
            listOf("secret1", "a1", "") to R.string.str_enter_confirm_password, listOf("secret1", "a1", "a2") to R.string.str_not_match_password,
            listOf("nope", "a1", "a1") to null)) {
            // The last row has a null message, meaning the server's refusal text is expected
            // instead of a local string.
            change.fill(R.id.old_pass to fields[0], R.id.new_pass to fields[1], R.id.con_pass to fields[2])
            change.tap(R.id.reset)
            assertEquals(message?.let { app.getString(it) } ?: "Your old password is incorrect", settledToast())
        }
        assertNull(shadowOf(change).nextStartedActivity)
        // After every refusal, the original password still logs in.
        logIn("change2@example.com", "secret1").opened().isOf(HelperActivity::class.java)
    }

    @Test
    fun logOutFromSettingsClearsTheSessionAndOpensLogin() {
        val settings = settings("logout@example.com")
        // emailId is set first so the test can see logout clear it.
        prefs.emailId = "logout@example.com"
        settings.tap(R.id.logout)
        val login = settings.opened().also { it.isOf(Login::class.java) }
        // CLEAR_TASK must be set so that Login replaces the whole back stack.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", prefs.userToken)
        assertEquals("", prefs.emailId)
        assertEquals("", prefs.userFirstName)
    }

    @Test
    fun deleteAccountAfterTypingTheServersWordRemovesTheUser() {
        val settings = settings("delete@example.com")
        settings.tap(R.id.lay_delete_account)
        val delete = settings.follow(DeleteAccountActivity::class.java)
        // matchingText is filled once the screen's data arrives.
        waitUntil { delete.matchingText.isNotEmpty() }
        delete.tap(R.id.btn_delete)
        // Typed in lowercase with spaces around it, so the screen has to trim the text and ignore
        // case to accept the word.
        delete.type(R.id.delete_code, " ${delete.matchingText.lowercase()} ")
        delete.tap(R.id.ButtonSet)
        delete.opened().isOf(Login::class.java)
        // The account is gone from the store and the local session is cleared.
        assertNull(store.tokenOf("delete@example.com"))
        assertEquals("", prefs.userToken)
    }

    @Test
    fun deleteAccountRefusesAnotherWordAndADeletedUserCannotLogIn() {
        signedIn("delete2@example.com")
        // opened without the texts Settings hands on: the word comes from the screen's own settings call
        val delete = open(DeleteAccountActivity::class.java)
        waitUntil { delete.matchingText.isNotEmpty() }
        delete.tap(R.id.btn_delete)
        delete.type(R.id.delete_code, "keep")
        delete.tap(R.id.ButtonSet)
        // The wrong word shows the screen's notmatched text and leaves the account in place.
        assertEquals(delete.notmatched, settledToast())
        assertNotNull(store.tokenOf("delete2@example.com"))
        delete.type(R.id.delete_code, delete.matchingText)
        delete.tap(R.id.ButtonSet)
        delete.opened()
        val login = logIn("delete2@example.com", "secret1")
        // Once deleted, a login with the old password gets the server's no-account message and
        // stays on Login.
        assertEquals("No account found for this email", settledToast())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /**
     * Taps connect, then link in the first dialog, then fills and submits the second dialog.
     * Returns that dialog so callers can check whether it is still showing.
     */
    private fun sattvaLogin(settings: SettingActivity, email: String, password: String): android.app.Dialog {
        settings.tap(R.id.sattva_ct_bt)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.link_sattva).performClick()
        return ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.emal).setText(email); findViewById<EditText>(R.id.password).setText(password)
            findViewById<View>(R.id.loginsattva).performClick()
        }
    }

    @Test
    fun sattvaLinkFromSettingsLinksTheAccountAndUnlinkUndoesIt() {
        sattvaLogin(settings("sattva@example.com"), "me@sattva.example", "pw")
        // The link is done when prefs.sattvaConnectFlag turns Y. A fresh Settings then shows the
        // disconnect label, and tapping it sets the flag back to N.
        waitUntil { prefs.sattvaConnectFlag == "Y" }
        val linked = open(SettingActivity::class.java).also { s -> waitUntil { s.text(R.id.sattva_ct_bt).isNotEmpty() } }
        assertEquals(app.getString(R.string.disconnect), linked.text(R.id.sattva_ct_bt))
        linked.tap(R.id.sattva_ct_bt)
        waitUntil { prefs.sattvaConnectFlag == "N" }
        val unlinked = open(SettingActivity::class.java).also { s -> waitUntil { s.text(R.id.sattva_ct_bt).isNotEmpty() } }
        assertEquals(app.getString(R.string.connect), unlinked.text(R.id.sattva_ct_bt))
    }

    @Test
    fun sattvaLoginRefusesABadEmailAndAnEmptyPassword() {
        val settings = settings("sattva2@example.com")
        // The first case fails on the email. The second has a valid email and fails on the empty
        // password.
        for ((email, message) in listOf("me@sattva" to R.string.str_valid_email, "me@sattva.example" to R.string.str_enter_password)) {
            val dialog = sattvaLogin(settings, email, "")
            assertEquals(app.getString(message), settledToast())
            // Each refusal must leave the login dialog open.
            assertTrue(dialog.isShowing)
            dialog.dismiss()
        }
        // Neither attempt may link the account.
        assertEquals("N", prefs.sattvaConnectFlag)
    }

    @Test
    fun googleAndFacebookButtonsStartTheirSignIns() {
        val login = loginScreen()
        login.tap(R.id.llGoogleSignin)
        // Google sign-in is started for result with request code 115.
        assertEquals(115, shadowOf(login).nextStartedActivityForResult.requestCode)
        login.tap(R.id.facebook)
        // The Facebook button starts com.facebook.FacebookActivity.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aNewGoogleUserFinishesSignUpOnThePrefilledForm() {
        val login = loginScreen()
        // what Login takes from a Google account once the sign-in returns one
        login.personId = "g-4711"; login.personEmail = "gopi@example.com"; login.firstName = "Gopi"
        // The person fields are set first, so the check runs as it would after a Google account
        // returns.
        login.GoogleGmailUserCheck()
        val signUp = login.follow(Activity_SignUp::class.java)
        // Sign-up opens with the Google email and name already filled in, so only a password is
        // typed.
        assertEquals("gopi@example.com", signUp.text(R.id.email))
        assertEquals("Gopi", signUp.text(R.id.name))
        signUp.type(R.id.pass, "gopi12")
        signUp.tap(R.id.signUp)
        signUp.opened().isOf(HelperActivity::class.java)
        assertEquals(store.tokenOf("gopi@example.com"), prefs.userToken)
        // The account made this way then logs in with an email and password like any other.
        logIn("gopi@example.com", "gopi12").opened().isOf(HelperActivity::class.java)
    }
}
