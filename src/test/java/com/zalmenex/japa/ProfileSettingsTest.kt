/*
 * Robolectric tests of the profile tab and the screens it opens: profile editing with date, time,
 * place and photo pickers, privacy, language and location settings, connected and managed
 * accounts, and help and link rows. Extension helpers act on the screen in hand. click and text
 * work on a view by id, and next builds the screen the last tap started after checking its class.
 * forResult builds a screen started for a result, lets a lambda work it, then passes its result
 * code and intent back to the caller. Results are checked on screen and also by calling the
 * backend directly through the app's Retrofit api.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.zalmenex.japa.activities.Activity_ChangedPassword
import com.zalmenex.japa.activities.AwardsActivity
import com.zalmenex.japa.activities.ConnectedAccountsActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.DeleteAccountActivity
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.FriendsList
import com.zalmenex.japa.activities.LocationSearchActivity
import com.zalmenex.japa.activities.ManageAccountsActivity
import com.zalmenex.japa.activities.NotificationList
import com.zalmenex.japa.activities.SettingActivity
import com.zalmenex.japa.activities.WebPageActivity
import com.zalmenex.japa.crop.CropImage
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.reflect.KClass

class ProfileSettingsTest : AppTest() {
    /**
     * The !! throws if GetRetrofit.api() returns null. As a getter it is fetched again on every
     * use.
     */
    private val api get() = GetRetrofit.api()!!

    /** Home -> the Profile tab, once the profile has loaded. */
    private fun profileTab(email: String, name: String = "Mira"): ActivityController<DashboardActivity> {
        // Signs in with this name, since the wait below needs the profile name to match it.
        signedIn(email, name)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The profile screen sits behind the tabAward tab of the dashboard.
        home.get().click(R.id.tabAward)
        // The profile has loaded once its name view shows the expected name.
        waitUntil { home.get().findViewById<TextView>(R.id.tvProfileName)?.text == name }
        // Returns the controller rather than the activity, so a test can pause and resume the
        // dashboard to make it reload.
        return home
    }

    /** Profile -> App settings, once the settings have loaded. */
    private fun settings(dash: Activity): SettingActivity {
        dash.click(R.id.layAppSettings)
        // The language row turns visible only after the settings have loaded, so callers get a
        // ready screen.
        return dash.next(SettingActivity::class).also { s -> waitUntil { s.findViewById<View>(R.id.langFeatureLay).visibility == View.VISIBLE } }
    }

    private fun settings(email: String) = settings(profileTab(email).get())

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first match of the type. It returns null when the tree holds none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The screen the last tap opened, started as Android starts it. */
    private fun <T : Activity> Activity.next(screen: KClass<T>): T {
        // Taking the intent removes it from the queue, so each call sees the next screen started.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.java.name, intent.component!!.className)
        return Robolectric.buildActivity(screen.java, intent).setup().get()
    }

    /** The screen the last tap opened for a result: [use] works it, and its result goes back. */
    private fun <T : Activity> Activity.forResult(screen: KClass<T>, use: (T) -> Unit) {
        // Takes the most recent request made for a result, which still holds the intent the result
        // is matched against.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(screen.java.name, request.intent.component!!.className)
        val opened = Robolectric.buildActivity(screen.java, request.intent).setup().get()
        use(opened)
        // Delivers the opened screen's result code and data to this activity's onActivityResult,
        // just as finishing the opened screen would.
        shadowOf(this).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    /** Birth date or time through its picker: 17 May 1990, 06:30. */
    private fun EditProfile.pick(row: Int) {
        click(row)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        (picker as? DatePickerDialog)?.updateDate(1990, 4, 17) ?: (picker as TimePickerDialog).updateTime(6, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the picker's listener write the chosen value into the form before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Birth place: the search screen, over the Places autocomplete (Varanasi is its third place). */
    private fun EditProfile.pickPlace() {
        click(R.id.layoutLocation)
        // Two nested results: the search screen starts the autocomplete for a result, and tapping
        // its item at index 2 answers it. The search screen's own result then goes back to
        // EditProfile.
        forResult(LocationSearchActivity::class) { it.forResult(AutocompleteActivity::class) { places -> find(places.window.decorView, ListView::class.java)!!.performItemClick(null, 2, 0) } }
    }

    /** Profile -> Profile data: EditProfile with the loaded profile, switched to editing. */
    private fun editProfile(home: ActivityController<DashboardActivity>, name: String): EditProfile {
        home.get().click(R.id.layProfileData)
        // Editing starts only after the form shows the loaded name, so the loaded profile does not
        // overwrite typed values later.
        return home.get().next(EditProfile::class).also { edit -> waitUntil { edit.text(R.id.name) == name }; edit.click(R.id.tvEdit) }
    }

    /**
     * Reads the profile straight from the backend, independent of what any screen shows.
     */
    private fun profileOf(token: String) = api.feedUserProfileDetail(token).execute().body()!!.details

    @Test
    fun profileTabShowsTheUserAndOpensItsRows() {
        val dash = profileTab("profile-tab@example.com").get()
        assertEquals("profile-tab@example.com", dash.text(R.id.tvProfileMail))
        // A new user has no subscription and no friends.
        assertEquals("Free", dash.text(R.id.tvSubsValue))
        assertEquals("0", dash.text(R.id.tvFriendsCount))
        for ((row, screen) in listOf(R.id.layAwards to AwardsActivity::class, R.id.layFriends to FriendsList::class,
                R.id.layNotification to NotificationList::class, R.id.layAppSettings to SettingActivity::class,
                R.id.layConnectedAccounts to ConnectedAccountsActivity::class, R.id.laySubscription to SubscriptionActivity::class)) {
            dash.click(row)
            // Each row's intent is taken from the queue as it is checked, so each check sees only
            // that row's screen.
            assertEquals(screen.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun editProfileWithAPhotoUploadsItAndTheProfileShowsTheNewValues() {
        val home = profileTab("profile-edit@example.com")
        val edit = editProfile(home, "Mira")
        edit.findViewById<EditText>(R.id.name).setText("Mira Devi")
        edit.pick(R.id.layoutDOB)
        edit.pick(R.id.layoutTime)
        edit.pickPlace()
        // The form shows the date as day/month/year with a zero-padded month, and the time in
        // 24-hour form.
        assertEquals("17/05/1990 06:30 Varanasi", "${edit.text(R.id.tvDOB)} ${edit.text(R.id.tvTime)} ${edit.text(R.id.tvLocation)}")
        // A 400 by 300 JPEG in the cache directory serves as the gallery pick.
        val photo = File(app.cacheDir, "photo.jpg").apply { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        edit.click(R.id.image)
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.gallery_btn).performClick()
        val gallery = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop screen can save only after its image has been laid out with a non-zero height.
        edit.forResult(CropImage::class) { crop -> waitUntil { crop.findViewById<View>(R.id.image).height > 0 }; crop.click(R.id.save) }
        edit.click(R.id.save)
        // The screen closes only after saving succeeds, so this waits for the upload and the form
        // post.
        waitUntil { edit.isFinishing }

        // Pausing and resuming the dashboard makes the profile tab reload from the server.
        home.pause().resume()
        waitUntil { home.get().text(R.id.tvProfileName) == "Mira Devi" }
        // The actual value is the assert message, so a failure shows the stored image path.
        assertTrue(prefs.userProfileImage!!, prefs.userProfileImage!!.contains("/media/upload/"))
        // The server stores date and time together as "1990-05-17 06:30:00".
        profileOf(prefs.userToken!!).let { assertEquals("1990-05-17 06:30:00 Varanasi", "${it.dateOfBirth} ${it.place}") }
    }

    @Test
    fun editProfileWithoutAPhotoNeedsDateTimePlaceAndNameThenPostsTheForm() {
        val edit = editProfile(profileTab("profile-form@example.com", "Ravi"), "Ravi")
        // A single space counts as an empty name.
        val name = edit.findViewById<EditText>(R.id.name).apply { setText(" ") }
        // The pairs follow the order in which the form checks its fields. Each save shows the
        // toast for the first field still missing, and then that field is filled.
        for ((missing, fill) in listOf(R.string.required_date_of_birth to { edit.pick(R.id.layoutDOB) }, R.string.required_time_of_birth to { edit.pick(R.id.layoutTime) },
                R.string.required_location to { edit.pickPlace() }, R.string.str_enter_name to { name.setText("Ravi Kumar") })) {
            edit.click(R.id.save)
            assertEquals(app.getString(missing), ShadowToast.getTextOfLatestToast())
            fill()
        }
        // With all four fields set and no photo chosen, saving posts the form alone.
        edit.click(R.id.save)
        waitUntil { edit.isFinishing }
        profileOf(prefs.userToken!!).let { assertEquals("Ravi Kumar 1990-05-17 06:30:00 Varanasi", "${it.name} ${it.dateOfBirth} ${it.place}") }
    }

    @Test
    fun privacyChoiceIsKeptAndShownInSettings() {
        val settings = settings("profile-privacy@example.com")
        // A new user's privacy shows "Everyone".
        assertEquals("Everyone", settings.text(R.id.privacy_txt))
        // a new user's privacy is the one the dialog shows chosen, and saving it untouched is accepted
        settings.click(R.id.privacy_holder)
        val first = ShadowDialog.getLatestDialog()
        // The option shown as chosen has the highlight color on japa_c.
        assertEquals(Color.parseColor("#bc7922"), first.findViewById<TextView>(R.id.japa_c).currentTextColor)
        first.findViewById<View>(R.id.save).performClick()
        waitUntil { !first.isShowing }
        settings.click(R.id.privacy_holder)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.me).performClick()
        dialog.findViewById<View>(R.id.save).performClick()
        waitUntil { !dialog.isShowing }
        // A fresh settings screen loads privacy from the server, so "Me" shows that the choice was
        // stored there.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil { again.text(R.id.privacy_txt) == "Me" }
    }

    @Test
    fun languageChoiceReloadsTheAppInItAndTheDashboardEchoesIt() {
        App.activityList.clear()  // the process-wide list of open screens still holds earlier tests' screens
        val settings = settings("profile-language@example.com")
        settings.click(R.id.languageTxt)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val list = find(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java)!!
        // Lays the dialog's list out so its rows exist as children before they are searched.
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        (0 until list.childCount).map { list.getChildAt(it) }.single { find(it, TextView::class.java)!!.text == "हिंदी" }.performClick()
        waitUntil { prefs.selectlanguagecode == "hi" }
        // Gives any delayed step of the reload one second of main-looper time before the started
        // screens are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains every started intent and passes if any of them opens the dashboard.
        assertTrue(generateSequence { shadowOf(settings).nextStartedActivity }.any { it.component?.className == DashboardActivity::class.java.name })
        // The server's dashboard answer carries the chosen language back.
        assertEquals("hi", api.dashboard("Y").execute().body()!!.details.items.language)
    }

    @Test
    fun locationToggleStoresTheFixAndItsOffsetOrTurnsItOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Starts with location off, so the first toggle turns it on.
        prefs.locationFlag = "N"
        val settings = settings("profile-location@example.com")
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 35.6762; longitude = 139.6503 }
        // The shadow location manager reports the network provider as enabled, with this fix as
        // its last known location.
        shadowOf(settings.getSystemService(LocationManager::class.java)).apply { setProviderEnabled(LocationManager.NETWORK_PROVIDER, true); setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix) }
        settings.click(R.id.loc_phone_toggle)
        // 32400 seconds is nine hours, the offset stored for this fix.
        assertEquals("Y 35.6762 139.6503 32400", "${prefs.locationFlag} ${prefs.latitude} ${prefs.longitude} ${prefs.locationOffset}")
        settings.click(R.id.loc_phone_toggle)
        // A second tap turns location off again.
        assertEquals("N", prefs.locationFlag)
        // India keeps +5:30
        val india = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 25.3176; longitude = 82.9739 }
        shadowOf(settings.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, india)
        settings.click(R.id.loc_phone_toggle)
        // 19800 seconds is five and a half hours.
        assertEquals("Y 25.3176 82.9739 19800", "${prefs.locationFlag} ${prefs.latitude} ${prefs.longitude} ${prefs.locationOffset}")
    }

    @Test
    fun connectedAndManagedAccountsShowTheLinksAndOpenTheirScreens() {
        val dash = profileTab("profile-links@example.com").get()
        // Logs into the partner account through the api directly, so the server shows it as linked
        // when the screen loads.
        api.sattvauserLogin("mira@partner.example", "secret1").execute()
        dash.click(R.id.layConnectedAccounts)
        val links = dash.next(ConnectedAccountsActivity::class)
        // A linked account shows "Disconnect", and an unlinked one "Connect".
        waitUntil { links.text(R.id.sattva_ct_bt) == "Disconnect" }
        assertEquals("Connect", links.text(R.id.fb_ct_bt))
        links.click(R.id.sattva_ct_bt)
        waitUntil { links.text(R.id.sattva_ct_bt) == "Connect" }
        // The server's settings confirm the link was removed.
        assertEquals("N", api.getSettings().execute().body()!!.details.items.sattvaConnectFlag)

        dash.click(R.id.layManageAccount)
        val manage = dash.next(ManageAccountsActivity::class)
        manage.click(R.id.change_pass)
        manage.next(Activity_ChangedPassword::class)
        manage.click(R.id.edit_profile)
        manage.next(EditProfile::class)
        val settings = settings(dash)
        settings.click(R.id.lay_delete_account)
        // The delete screen receives the settings JSON, which includes a MatchingText field.
        assertTrue(settings.next(DeleteAccountActivity::class).intent.getStringExtra("json")!!.contains("MatchingText"))
    }

    @Test
    fun facebookConnectStartsTheFacebookLoginWhileTheOtherAccountIsLinked() {
        val dash = profileTab("profile-fb-link@example.com").get()
        api.sattvauserLogin("mira@partner.example", "secret1").execute()
        dash.click(R.id.layConnectedAccounts)
        val links = dash.next(ConnectedAccountsActivity::class)
        waitUntil { links.text(R.id.sattva_ct_bt) == "Disconnect" }
        links.click(R.id.fb_ct_bt)
        // While the other account is linked, the Facebook button still starts the Facebook login
        // activity for a result.
        assertEquals("com.facebook.FacebookActivity", shadowOf(links).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun helpAndLinkRowsOpenTheirPages() {
        val settings = settings("profile-help@example.com")
        settings.click(R.id.help)
        assertEquals("https://api.example/japa/v1/media/help.html", settings.next(WebPageActivity::class).intent.getStringExtra("URL"))
        for ((row, url) in listOf(R.id.terms to "https://app.example/terms", R.id.pri_policy to "https://app.example/privacy",
                R.id.facebook to "https://www.facebook.com/exampleapp", R.id.intsa to "https://www.instagram.com/exampleapp/", R.id.web to "https://app.example/")) {
            settings.click(row)
            // Each external link opens as an ACTION_VIEW intent on its address.
            shadowOf(settings).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(url, it.dataString) }
        }
        settings.click(R.id.invite_fr)
        // Invite starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        val share = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Japa108"))
    }
}
