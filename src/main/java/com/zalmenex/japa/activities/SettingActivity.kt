/*
 * Builds the settings screen. It binds the layout's toggles and rows, loads the user's settings
 * with getSettingsFromServer, and copies the reply into fields, views and prefs. Each change goes
 * back to the server through a Retrofit call that shows ProgressHUD while in flight. Location,
 * notification and exact-alarm access go through runtime permission requests, system settings
 * screens and activity-result launchers, whose callbacks write prefs.locationFlag, flip toggles or
 * open CreateAlarm. Facebook login needs callbackManager to be fed from onActivityResult, and a
 * language choice is sent to the server from a RecyclerView dialog built with LanguageAdapter.
 */
package com.zalmenex.japa.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.alarm.CreateAlarm
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.LinkSattvaDialog
import com.zalmenex.japa.dialogs.PrivacyDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.cancelAlarm
import com.zalmenex.japa.utils.createAlarm
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.logout
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.setLocale
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson

import java.util.Arrays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback

/**
 * The fields holding server values start empty or null. Any handler that reads them before
 * getSettingsFromServer answers sees those defaults, for example an empty help URL or an empty
 * delete-account JSON.
 */
class SettingActivity : BaseActivity() {
    /**
     * Created in onCreate before LoginManager registers its callback. onActivityResult passes
     * every result to it, so it must exist before any result can arrive.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Internal, like PushNotificationsFlag, so it is visible to other classes in the module. The
     * other views here are private.
     */
    internal lateinit var notification_toggle: ToggleButton
    private lateinit var loc_phone_toggle: ToggleButton
    private lateinit var privacy_value: TextView
    private lateinit var cancel_alarm_toggle: ToggleButton
    private lateinit var sattva_ct_bt: TextView
    private lateinit var fb_ct_bt: TextView
    private lateinit var langTxtView: TextView
    /**
     * The single request code used by every requestPermissions call in this class and matched in
     * onRequestPermissionsResult.
     */
    private val MY_PERMISSIONS_REQUEST_LOCATION = 500
    /**
     * Privacy value from the server. Wherever it is shown, "FRIENDS" and "ME" map to their labels
     * and every other value, including empty, shows the everyone label.
     */
    private var Privacy = ""
    /**
     * Empty until getSettingsFromServer fills it, so the check in onCreate always starts the
     * notification toggle off. The server reply then turns it on for any value except "N".
     */
    internal var PushNotificationsFlag = ""
    /**
     * Copied from the server and then written to prefs.sattvaConnectFlag. The link button's
     * handler reads the pref, not this field.
     */
    private var SattvaConnectFlag: String? = null
    private var FacebookConnectFlag: String? = null
    private var FacebookLoginName: String? = null
    /**
     * Passed to WebPageActivity as the "URL" extra. It stays empty until settings load.
     */
    private var helpLink: String = ""
    /**
     * Gson JSON of the server's deleteAccountSet, passed to DeleteAccountActivity as the "json"
     * extra. It stays empty until settings load.
     */
    private var DeleteAccountSet: String = ""
    var LanguageList = ArrayList<Models.SettingsModel.LanguagesModel>()
    /**
     * Points at whichever dialog showLanguagesDialog, showErrorDialog or showMessageDialog opened
     * last. Each one overwrites it, so onDestroy and the language row's click dismiss only the
     * most recent dialog.
     */
    private var languageDialog: AlertDialog? = null
    /**
     * Kept so that onDestroy can stop the tracker that onCreate starts.
     */
    private var accessTokenTracker: AccessTokenTracker? = null

    /**
     * Read by LinkFb. token must be non-null when LinkFb runs, because it is passed with !!.
     */
    var token: String? = null
    var snId: String? = null
    /**
     * Set in onCreate. When true, both the back row and the system back path call
     * gotoActivityClearAll for DashboardActivity.
     */
    private var isOpenedFromPush = false

    var selLanguageCode = ""
    var selLanguageName = ""
    /**
     * Set once notificationPermission has sent the user to the app's system details screen.
     */
    private var isResumeAfterResult = false

    /**
     * Every launcher is a field initializer because the Activity Result API needs registration
     * before the activity is started. This one is launched from permissionAert's Continue button.
     * Only RESULT_OK opens CreateAlarm and finishes this screen; any other result leaves the user
     * here.
     */
    private val alarmPermissionLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startActivity(Intent(this, CreateAlarm::class.java))
                finish()
            }
        }
    /**
     * Runs on return from the app details screen. The POST_NOTIFICATIONS grant is checked first,
     * and a RESULT_OK code counts as consent only when that grant is missing. Either way of
     * accepting turns the toggle on and sends "Y". Otherwise the toggle goes off and nothing is
     * sent to the server.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            println("Entered result ")
            println("Result Code ==> " + result.resultCode)
            println("condition 1")
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                println(":// notfication permission granted")
                notification_toggle.isChecked = true
                setNotification("Y", "Y")
            } else {
                if (result.resultCode == Activity.RESULT_OK) {
                    println("Checked")
                    setResult(Activity.RESULT_OK)
                    setNotification("Y", "Y")
                    notification_toggle.isChecked = true
                } else {
                    println("UnChecked")
                    notification_toggle.isChecked = false
                }
            }
        }
    /**
     * Only logs the result code it receives.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        println(":// " + "NotifyCommonTriggerActivity landing " + result.resultCode)
    }


    /**
     * Registered with a callback that ignores the grant result.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean -> }

    /**
     * Applies the stored locale, checks how the screen was launched, and wires each row to its
     * action. It then starts Facebook token tracking and asks the server for settings. Until that
     * reply arrives the toggles show local prefs or field defaults.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setLocale(this, prefs.selectlanguagecode)
        // Check how the activity was launched
        val intent = intent
        event("Settings", true)
        LangUtils.languageSet(this)

        if (intent != null) {
            if (intent.data != null) {
                if (intent.action != null) {
                    // isOpenedFromPush is set only when the intent carries data and its action is
                    // VIEW, compared ignoring case.
                    if (intent.action.equals("android.intent.action.VIEW", ignoreCase = true)) {
                        isOpenedFromPush = true
                    }
                }
            }
        }


        val actionBar = actionBar
        actionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart))
        )

        loc_phone_toggle = findViewById(R.id.loc_phone_toggle)
        val alarm_time = findViewById<TextView>(R.id.alarm_time)
        cancel_alarm_toggle = findViewById(R.id.cancel_alarm_toggle)
        notification_toggle = findViewById(R.id.notification_toggle)


        privacy_value = findViewById(R.id.privacy_txt)
        sattva_ct_bt = findViewById(R.id.sattva_ct_bt)

        fb_ct_bt = findViewById(R.id.fb_ct_bt)

        langTxtView = findViewById(R.id.languageTxt)
        changeLangTxtView = findViewById(R.id.lang_text_changed)
        // Shows the stored time string. The alarm toggle passes the same pref to createAlarm when
        // switched on.
        alarm_time.text = prefs.alarmTimeIn24Ft


        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        val statusOfFineLocation = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val statusOfCoarseLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        Log.v("loc", "LocationFlag " + prefs.locationFlag)
        // Every locationFlag value except "N" shows the location toggle as on.
        if (prefs.locationFlag == "N") loc_phone_toggle.isChecked =
            false else loc_phone_toggle.isChecked = true

        if (PushNotificationsFlag.isEmpty() || PushNotificationsFlag == "N") notification_toggle.isChecked =
            false else notification_toggle.isChecked = true
        if (prefs.alarmFlag) cancel_alarm_toggle.isChecked = true else cancel_alarm_toggle.isChecked =
            false

        // Shows the Privacy value loaded so far, which is empty before the server replies.
        findViewById<View>(R.id.privacy_holder).setOnClickListener { PrivacyDialog.display(this, Privacy) }

        findViewById<View>(R.id.lay_delete_account).setOnClickListener {
            startActivity(
                Intent(this, DeleteAccountActivity::class.java)
                    .putExtra("json", DeleteAccountSet)
            )
        }

        findViewById<TextView>(R.id.version).setText(getString(R.string.version) + " 2.0.1.4")

        findViewById<TextView>(R.id.logged_in_as).setText(getString(R.string.LoggedInAs) + " " + prefs.emailId)

        findViewById<View>(R.id.friends).setOnClickListener { startActivity(Intent(this, FriendsList::class.java)) }
        findViewById<View>(R.id.pri_policy).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy")
                )
            )
        }
        findViewById<View>(R.id.terms).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")
                )
            )
        }
        // CompoundButton does not fire this listener again when isChecked is set to the value it
        // already has, so the writes inside do not recurse. Off clears the flag and cancels the
        // alarm. On re-creates the alarm from prefs.alarmTimeIn24Ft, which must be non-null for
        // the !!.
        cancel_alarm_toggle.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (!isChecked) {
                prefs.alarmFlag = false
                cancel_alarm_toggle.isChecked = false
                cancelAlarm(this)
            } else {
                prefs.alarmFlag = true
                cancel_alarm_toggle.isChecked = true
                createAlarm(this, prefs.alarmTimeIn24Ft!!)
            }
        }


        // A click listener rather than a checked-change listener, so isChecked writes from the
        // server reply and from permission results send no request. By the time onClick runs the
        // toggle has already flipped, so unchecked means the user just turned it off.
        notification_toggle.setOnClickListener {
            if (!notification_toggle.isChecked) {
                setNotification("N")
            } else {
                notificationPermission()
            }

        }

        // Off only stores "N". On runs getDeviceLoc, which can uncheck the toggle when no provider
        // or fix is available. That re-enters this listener through the off branch and writes "N"
        // again.
        loc_phone_toggle.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (!isChecked) {
                prefs.locationFlag = "N"
                Log.v("loc", "When its isChecked is False ")
            } else {
                getDeviceLoc()
            }
            Log.v("loc", "" + loc_phone_toggle.isChecked)
        }

        findViewById<View>(R.id.edit_profile).setOnClickListener { startActivity(Intent(this, EditProfile::class.java)) }

        // The row and the time text both go through alarmPermission, which runs the notification
        // check before the exact-alarm check.
        findViewById<View>(R.id.alarm).setOnClickListener{
            alarmPermission()
        }
        findViewById<View>(R.id.alarm_time).setOnClickListener { alarmPermission() }

        sattva_ct_bt.setOnClickListener {
            Log.v("res", "SattvaConnectFlag  " + SattvaConnectFlag)

            // Reads the pref, not SattvaConnectFlag. Every value except "Y" opens
            // LinkSattvaDialog, and "Y" starts the unlink call.
            if (prefs.sattvaConnectFlag != "Y") LinkSattvaDialog.display(this@SettingActivity) else unLinkSattva()
        }

        // When the screen came from a VIEW link the dashboard is opened through
        // gotoActivityClearAll; otherwise this screen just finishes.
        findViewById<View>(R.id.back).setOnClickListener {
            if (isOpenedFromPush)
                gotoActivityClearAll(this@SettingActivity, DashboardActivity::class)
            else
                finish()
        }


        findViewById<View>(R.id.logout).setOnClickListener { logout(this@SettingActivity) }

        // The market scheme needs an app that handles it. Without one, startActivity throws
        // ActivityNotFoundException, which is only logged.
        findViewById<View>(R.id.rate_this_app).setOnClickListener {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                e.print()
            }
        }
        findViewById<View>(R.id.change_pass).setOnClickListener { startActivity(Intent(this@SettingActivity, Activity_ChangedPassword::class.java)) }

        // A failure to open the page is only logged, as with the two link rows below.
        findViewById<View>(R.id.facebook).setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp")
                )
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.print()
            }
        }

        findViewById<View>(R.id.web).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://app.example/")
                    )
                )
            } catch (e: java.lang.Exception) {
                e.print()
            }
        }

        findViewById<View>(R.id.intsa).setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp/")
                )
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.print()
            }
        }

        // helpLink is empty until the settings reply has arrived.
        findViewById<View>(R.id.help).setOnClickListener {
            val i = Intent(this@SettingActivity, WebPageActivity::class.java)
            i.putExtra("URL", helpLink)
            startActivity(i)
        }

        // Plain-text share through a chooser with an empty recipient list. If
        // ActivityNotFoundException is thrown, the toast uses the no-email-client string.
        findViewById<View>(R.id.invite_fr).setOnClickListener {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
            i.putExtra(Intent.EXTRA_SUBJECT, "Check out Japa108 App!")
            i.putExtra(
                Intent.EXTRA_TEXT,
                "Check out the Japa108 app and experience the powerful effect of repetitive mantras.Download Japa108 - www.app.example"
            )
            try {
                startActivity(Intent.createChooser(i, "Send ..."))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this@SettingActivity,
                    getString(R.string.there_is_no_email_client_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Mail-type intent with one fixed recipient and subject. Any exception from starting the
        // chooser is logged and shown as the same toast.
        findViewById<View>(R.id.report).setOnClickListener {
            val i = Intent(Intent.ACTION_SEND)
            i.data = Uri.parse("mailto:")
            i.setType("message/rfc822")
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@support.example"))
            i.putExtra(Intent.EXTRA_SUBJECT, "Japa108 - Android - V2.0.1.4 Report a problem")
            try {
                startActivity(Intent.createChooser(i, "Send mail..."))
            } catch (ex: Exception) {
                ex.print()
                Toast.makeText(
                    this@SettingActivity,
                    getString(R.string.there_is_no_email_client_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        //****************Facebook*************
        callbackManager = CallbackManager.Factory.create()
        // A local with the same name shadows the field. The assignment on the next line is what
        // lets onDestroy stop this tracker.
        val accessTokenTracker: AccessTokenTracker = AccessTokenTrackerImpl()
        this.accessTokenTracker = accessTokenTracker
        accessTokenTracker.startTracking()
        // On success, a Graph "me" request for email and both names runs asynchronously and is
        // handled by NewMeRequestCallback. Cancel and error are only logged.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val request = GraphRequest.newMeRequest(
                    loginResult.accessToken, NewMeRequestCallback(this@SettingActivity, loginResult)
                )
                val param = Bundle()
                param.putString("fields", "email,first_name,last_name")
                request.parameters = param
                request.executeAsync()
            }

            override fun onCancel() {
                Log.d("fb", "FB on Cancel")
            }

            override fun onError(exception: FacebookException) {
                Log.d("fb", "FB on onError " + exception.message)
            }
        })
        // Login starts only when prefs.sattvaConnectFlag is "N". Its result comes back through
        // onActivityResult into callbackManager.
        fb_ct_bt.setOnClickListener {
            if (prefs.sattvaConnectFlag == "N") LoginManager.getInstance().logInWithReadPermissions(
                this@SettingActivity, Arrays.asList("public_profile", "email")
            )
        }
        // Called after every lateinit view is bound, because the reply handler writes to those
        // views.
        getSettingsFromServer()


        // Shows the stored language name that updateSelectedLanguage writes.
        changeLangTxtView.setText(prefs.selectlanguage)

        // Set the click listener for langTxtView
        langTxtView.setOnClickListener {
            // Each tap fetches settings again, so the dialog lists the server's current languages.
            fetchAndShowLanguages()
            print("langTxtViewList== $LanguageList")
        }
    }

    /**
     * If POST_NOTIFICATIONS is already granted, it turns the toggle on, sends "Y" and sets
     * RESULT_OK for the caller. Otherwise it opens this package's system details screen through
     * notificationPermissionLauncher, whose callback decides the toggle. Any exception is only
     * logged.
     */
    fun notificationPermission() {
        try {
                println(" notificationPermission ")
                println("condition 1")
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    println(":// notfication permission granted")
                    notification_toggle.isChecked = true
                    setNotification("Y", "Y")
                    setResult(Activity.RESULT_OK)
                } else {
                    println(":// notfication permission launnch ")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    notificationPermissionLauncher.launch(intent)
                    isResumeAfterResult = true
                }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Needs a network. A non-null body whose outer successFlag is "Y" (ignoring case) and inner
     * successFlag is "Y" sets the field and pref to "N" and restores the full-opacity connect
     * label. A null body only hides the HUD.
     */
    private fun unLinkSattva() {
        if (this@SettingActivity.isNetworkAvailable()) {
            ProgressHUD.show(this@SettingActivity)
            val api = GetRetrofit.api()!!
            api.unLinkSattvaApi().enqueue(object : Callback<Models.Response?> {
                override fun onResponse(
                    call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>
                ) {
                    ProgressHUD.hide()
                    val responseObj = response.body()
                    if (responseObj != null) {
                        // The first else belongs to the inner details check and the second to the
                        // outer check. Both toast details.message, which the !! requires to be
                        // present.
                        if (responseObj.successFlag.equals("Y", ignoreCase = true)) if (responseObj.details?.successFlag == "Y") {
                            SattvaConnectFlag = "N"
                            prefs.sattvaConnectFlag = SattvaConnectFlag
                            sattva_ct_bt.text = getString(R.string.connect)
                            sattva_ct_bt.alpha = 1.0f
                        } else this@SettingActivity.toastFailed(responseObj.details!!.message) else this@SettingActivity.toastFailed(
                            responseObj.details!!.message
                        )
                    }
                }

                override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(
                        applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } else this@SettingActivity.toastFailed("Please connect internet and Try again!")
    }

    /****************************Api Call*************************** */
    private fun setPrivacy(privacy: String) {
        // The argument goes to updatePrivacySettings. When both success flags are "Y", the label
        // is refreshed from the Privacy field with the same mapping as getSettingsFromServer.
        // There is no network check here, so offline attempts end in onFailure's toast.
        ProgressHUD.show(this@SettingActivity)
        val api = GetRetrofit.api()!!
        api.updatePrivacySettings(privacy = privacy).enqueue(object : Callback<Models.Response?> {
            override fun onResponse(
                call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>
            ) {
                ProgressHUD.hide()
                val responseObj = response.body()
                if (responseObj != null) {
                    if (responseObj.successFlag.equals("Y", ignoreCase = true)) {
                        if (responseObj.details?.successFlag == "Y") {
                            if (Privacy == "FRIENDS") privacy_value.text = getString(R.string.friends)
                            else if (Privacy == "ME") privacy_value.text = getString(R.string.me)
                            else privacy_value.text = getString(R.string.everyone)
                        } else this@SettingActivity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    } else this@SettingActivity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                }
            }

            override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(
                    applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * With a network, it sends value and hands the reply to SetNotificationCallback along with
     * this activity. Offline it only shows a toast, so the toggle keeps whatever state the user
     * left it in.
     */
    private fun setNotification(value: String, isFromServer: String = "Y") {
        if (isNetworkAvailable()) {
            ProgressHUD.show(this@SettingActivity)
            val api = GetRetrofit.api()!!
            api.setNotificationFlagAPI(value = value).enqueue(SetNotificationCallback(value, this))
        } else this@SettingActivity.toastFailed("Please connect internet and Try again!")
    }

    /**
     * Sends the language key. SetUserLangCallback gets the chosen model and this activity for the
     * reply. Nothing is stored locally in this method.
     */
    private fun setUserLang(langModel: Models.SettingsModel.LanguagesModel) {
        if (isNetworkAvailable()) {
            ProgressHUD.show(this@SettingActivity)
            val api = GetRetrofit.api()!!
            api.setUserLangAPI(languageId = langModel.key)
                .enqueue(SetUserLangCallback(langModel, this))
        } else this@SettingActivity.toastFailed("Please connect internet and Try again!")
    }


    /**
     * Updates state only when the body is non-null, the outer successFlag is "Y" (ignoring case)
     * and details.successFlag is "Y". Any other reply just hides the HUD. On success it stores the
     * links, flags and profile fields, then brings each view in line with them.
     */
    internal fun getSettingsFromServer() {
        ProgressHUD.show(this@SettingActivity)
        val api = GetRetrofit.api()!!
        api.getSettings().enqueue(object : Callback<Models.SettingsModel?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<Models.SettingsModel?>, response: retrofit2.Response<Models.SettingsModel?>
            ) {
                ProgressHUD.hide()
                val responseObj = response.body()
                if (responseObj != null && responseObj.successFlag.equals(
                        "Y",
                        ignoreCase = true
                    ) && responseObj.details.successFlag == "Y"
                ) {
                    // The language row is only ever revealed here, never hidden, so a later "N"
                    // leaves it as it was.
                    if (responseObj.details.items.showLanguage == "Y") {
                        findViewById<RelativeLayout>(R.id.langFeatureLay).visible()
                        findViewById<TextView>(R.id.langFeatureBottomLine).visible()
                    }
                    helpLink = responseObj.details.items.helpLink
                    Privacy = responseObj.details.items.privacy
                    PushNotificationsFlag = responseObj.details.items.pushNotificationsFlag
                    FacebookConnectFlag = responseObj.details.items.facebookConnectFlag
                    FacebookLoginName = responseObj.details.items.facebookLoginName
                    val gson = Gson()
                    DeleteAccountSet = gson.toJson(responseObj.details.deleteAccountSet)
                    prefs.userFirstName = responseObj.details.items.firstName
                    prefs.userProfileImage = responseObj.details.items.profileImage
                    // Every value except "N", including empty, shows notifications as on. No
                    // request is sent, because the toggle uses a click listener.
                    if (PushNotificationsFlag == "N") notification_toggle.isChecked = false
                    else notification_toggle.isChecked = true
                    // When linked, the connect button is hidden and the label shows the server's
                    // Facebook login name. Otherwise the button is shown at full opacity.
                    if (FacebookConnectFlag == "Y") {
                        val fb = findViewById<TextView>(R.id.fb)
                        fb.text = getString(R.string.LoggedInAs) + " " + FacebookLoginName
                        fb_ct_bt.gone()
                    } else {
                        fb_ct_bt.visible()
                        fb_ct_bt.text = getString(R.string.connect)
                        fb_ct_bt.alpha = 1.0f
                    }
                    SattvaConnectFlag = responseObj.details.items.sattvaConnectFlag
                    // Every value except "N", including null, is shown as linked with the dimmed
                    // disconnect label.
                    if (SattvaConnectFlag == "N") {
                        sattva_ct_bt.text = getString(R.string.connect)
                        sattva_ct_bt.alpha = 1.0f
                    } else {
                        sattva_ct_bt.text = getString(R.string.disconnect)
                        sattva_ct_bt.alpha = 0.5f
                    }
                    if (Privacy == "FRIENDS") privacy_value.text = getString(R.string.friends) else if (Privacy == "ME") privacy_value.text = getString(R.string.me)
                    else privacy_value.text = getString(R.string.everyone)
                    // The button handler reads this pref, so it reflects the server only after a
                    // successful reply.
                    prefs.sattvaConnectFlag = SattvaConnectFlag
                }
            }

            override fun onFailure(call: Call<Models.SettingsModel?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(
                    applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * snId is passed as it is. When both flags succeed, it marks Facebook as linked and shows
     * prefs.userFirstName rather than the Graph name. An outer failure toasts details.message; an
     * inner failure after outer success shows nothing.
     */
    internal fun LinkFb() {
        ProgressHUD.show(this@SettingActivity)
        val api = GetRetrofit.api()!!
        api.linkfb(snId, token!!).enqueue(object : Callback<Models.Response?> {
            override fun onResponse(
                call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>
            ) {
                ProgressHUD.hide()
                val responseObj = response.body()
                if (responseObj != null) {
                    if (responseObj.successFlag.equals("Y", ignoreCase = true)) {
                        if (responseObj.details?.successFlag == "Y") {
                            FacebookConnectFlag = "Y"
                            val fb = findViewById<TextView>(R.id.fb)
                            fb.text = getString(R.string.LoggedInAs) + " " + prefs.userFirstName
                        }
                    } else this@SettingActivity.toastFailed(responseObj.details!!.message)
                }
            }

            override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(
                    applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Handles three cases. If both providers are off, a dialog offers the location settings screen
     * or Later. If the network provider is on, it is used even when GPS is also on. Otherwise GPS
     * is used. When neither location permission is held, both are requested and the method
     * returns, and the flow continues in onRequestPermissionsResult, which prefers GPS.
     */
    private fun getDeviceLoc() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        val statusOfFineLocation = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val statusOfCoarseLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        Log.v("loc", "getDec$statusOfFineLocation $statusOfCoarseLocation")
        if (!statusOfFineLocation && !statusOfCoarseLocation) {
            val alertDialog = AlertDialog.Builder(this).create()
            alertDialog.setTitle(getString(R.string.allow_access))
            alertDialog.setMessage(getString(R.string.japa108_needs_your_location_for_accurate_result))
            alertDialog.setButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                val intent1 = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Request code 20 is matched in onActivityResult, which checks the providers again
                // when the user returns.
                startActivityForResult(intent1, 20)
            }
            alertDialog.setButton2(getString(R.string.later)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // Unchecking also fires the toggle listener, which writes "N" as well.
                loc_phone_toggle.isChecked = false
                prefs.locationFlag = "N"
            }
            alertDialog.show()
        } else if (statusOfCoarseLocation) {
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), MY_PERMISSIONS_REQUEST_LOCATION
                )
                return
            }
            // getLastKnownLocation returns a cached fix and may return null. saveLoc treats null
            // as turning the feature off.
            val location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            saveLoc(location)
        } else if (statusOfFineLocation) {
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), MY_PERMISSIONS_REQUEST_LOCATION
                )
                return
            }
            val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            saveLoc(location)
        }
    }

    /**
     * Stores coordinates with Double.toString, so a latitude of 12.5 is saved as "12.5". It then
     * derives locationOffset from the two stored strings through getUTC. A null location turns the
     * feature off.
     */
    private fun saveLoc(location: Location?) {
        if (location != null) {
            prefs.latitude=location.latitude.toString()
            prefs.longitude=location.longitude.toString()
            prefs.locationOffset = getUTC(prefs.latitude!!, prefs.longitude!!)
            loc_phone_toggle.isChecked = true
            prefs.locationFlag = "Y"
        } else {
            prefs.locationFlag = "N"
            loc_phone_toggle.isChecked = false
        }
    }

    /**
     * The request counts as granted if either location permission is now held; actual permission
     * state is checked rather than grantResults. GPS is then preferred over network. If neither
     * provider is enabled, a toast is shown and the feature is turned off.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                if (ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.v("loc", "No Location Got after permission  ")
                    loc_phone_toggle.isChecked = false
                    prefs.locationFlag = "N"
                } else {
                    val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                    val statusOfFineLocation = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val statusOfCoarseLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    if (statusOfFineLocation) {
                        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        saveLoc(location)
                    } else if (statusOfCoarseLocation) {
                        val location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        saveLoc(location)
                    } else {
                        Log.v(
                            "loc", "No Location Got after permission  " + statusOfCoarseLocation + " " + statusOfFineLocation
                        )
                        Toast.makeText(
                            this, getString(R.string.could_not_fetch_location_try_again_later), Toast.LENGTH_SHORT
                        ).show()
                        loc_phone_toggle.isChecked = false
                        prefs.locationFlag = "N"
                    }
                }
            }
        }
    }

    /**
     * Every result is passed to callbackManager first; the Facebook login result is delivered only
     * through this call. The location re-check for request code 20 runs whether or not data is
     * null.
     */
    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Request codes other than 20 reach this point only with non-null data, and only code 20
        // does anything past it.
        if (data != null || requestCode == 20) {
            if (requestCode == 20) {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                val statusOfFineLocation = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val statusOfCoarseLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // Same provider order as getDeviceLoc, network before GPS. A permission request
                // made here also continues in onRequestPermissionsResult.
                if (!statusOfFineLocation && !statusOfCoarseLocation) {
                    Toast.makeText(this, "Could not fetch Location,Try again Later ", Toast.LENGTH_SHORT)
                        .show()
                    loc_phone_toggle.isChecked = false
                    prefs.locationFlag = "N"
                } else if (statusOfCoarseLocation) {
                    if (ActivityCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), MY_PERMISSIONS_REQUEST_LOCATION
                        )
                        return
                    }
                    val location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    saveLoc(location)
                } else if (statusOfFineLocation) {
                    if (ActivityCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), MY_PERMISSIONS_REQUEST_LOCATION
                        )
                        return
                    }
                    val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    saveLoc(location)
                }
            }
        }
    }


    /**
     * Runs the notification check first. On Android S (API 31) and above, it opens CreateAlarm
     * only when exact alarms may be scheduled and shows permissionAert otherwise. Below S it opens
     * CreateAlarm directly. Every path that opens CreateAlarm also finishes this screen, and any
     * exception is only logged.
     */
    private fun alarmPermission() {
        try {
              notificationPermission();        // notification permission
            val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    permissionAert()
                } else {
                    startActivity(Intent(this, CreateAlarm::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, CreateAlarm::class.java))
                finish()
            }

        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Shows a dialog built from the custom alert layout that neither back nor an outside touch can
     * cancel. Continue dismisses it and, if exact alarms are still not allowed, opens the system
     * exact-alarm screen for this package through alarmPermissionLauncher. The click listener is
     * attached after show(), which works because the inflated view is held directly.
     */
    private fun permissionAert() {
        try {
            val view = layoutInflater.inflate(R.layout.layout_custom_common_alert, null)
            val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
            val txtDes: TextView = view.findViewById(R.id.txtDes)
            txtDes.setText(getString(R.string.str_schedule_alarm))
            val txtContinue: TextView = view.findViewById(R.id.txtContinue)
            txtContinue.setText(getString(R.string.str_continue))
            builder.setView(view)
            builder.setCancelable(false)
            val dialog =
                builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            txtContinue.setOnClickListener {
                try {
                    dialog.dismiss()
                    val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!alarmManager.canScheduleExactAlarms()) {
                            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                            intent.data = Uri.fromParts("package", packageName, null)
                            alarmPermissionLauncher.launch(intent)
                        }
                    }

                } catch (e: Exception) {
                    e.print()
                }
            }
            // Removes the default dialog background so that only the inflated layout is drawn.
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        } catch (e: JSONException) {
            e.print()
        }
    }

    /**
     * Reports whether notifications are enabled for the app as a whole, as
     * NotificationManagerCompat sees it.
     */
    private fun hasNotificationPermission(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * No HUD and no network check. A 2xx reply must carry a body with details, as the !! asserts.
     * A null language list opens an empty picker, and a non-2xx reply or a transport failure opens
     * an error dialog.
     */
    private fun fetchAndShowLanguages() {
        val api = GetRetrofit.api()!!

        api.getSettings().enqueue(object : Callback<Models.SettingsModel?> {
            override fun onResponse(
                call: Call<Models.SettingsModel?>, response: retrofit2.Response<Models.SettingsModel?>
            ) {
                if (response.isSuccessful) {
                    val languages = response.body()?.details!!.items.languages
                    showLanguagesDialog(languages ?: emptyList())
                } else {
                    showErrorDialog(getString(R.string.failed_to_fetch_data))
                }
            }

            override fun onFailure(call: Call<Models.SettingsModel?>, t: Throwable) {
                showErrorDialog(getString(R.string.error_colon) + " ${t.message}")
            }
        })
    }

    /**
     * The stored language code decides which row shows the check icon. Tapping a row dismisses the
     * picker and sends the choice through setUserLang; prefs are not changed here.
     */
    private fun showLanguagesDialog(languages: List<Models.SettingsModel.LanguagesModel>) {
        val selectedLanguageCode = prefs.selectlanguagecode

        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = LanguageAdapter(languages, selectedLanguageCode) { selectedLanguage ->


                languageDialog?.dismiss()

                setUserLang(selectedLanguage)

            }
        }

        languageDialog = AlertDialog.Builder(this).setTitle(getString(R.string.select_language)).setView(recyclerView).setNegativeButton(getString(R.string.cancel), null).show()
    }

    /**
     * Stores the key as the locale code that onCreate passes to setLocale, and the title as the
     * name shown in changeLangTxtView.
     */
    internal fun updateSelectedLanguage(selectedLanguage: Models.SettingsModel.LanguagesModel) {
        prefs.selectlanguagecode = selectedLanguage.key
        prefs.selectlanguage = selectedLanguage.title

    }

    /**
     * Reuses languageDialog, so onDestroy dismisses this dialog too.
     */
    private fun showErrorDialog(message: String) {
        languageDialog = AlertDialog.Builder(this).setTitle(getString(R.string.error)).setMessage(message).setPositiveButton(getString(R.string.ok), null).show()
    }

    /**
     * Also stored in languageDialog, replacing any earlier reference.
     */
    private fun showMessageDialog(message: String) {
        languageDialog = AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.ok), null).show()
    }

    companion object {
        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }

    /**
     * super handles back first. When the screen came from a VIEW link, gotoActivityClearAll then
     * starts DashboardActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (isOpenedFromPush)
            gotoActivityClearAll(this@SettingActivity, DashboardActivity::class)
    }

    /**
     * Dismissing the last tracked dialog before the window goes away avoids a leaked window, and
     * the token tracker is stopped before super.
     */
    override fun onDestroy() {
        languageDialog?.dismiss()
        accessTokenTracker?.stopTracking()
        super.onDestroy()
    }


    /**
     * Bound in onCreate. Any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var changeLangTxtView: TextView

    /**
     * Applies the language, recreates this screen and every activity in App.activityList, then
     * starts DashboardActivity after an 800 ms delay. The check on the next line is always true
     * inside this class.
     */
    internal fun refreshAllActivities() {
        LangUtils.languageSet(applicationContext)

        if (this is Activity) {
            recreate()
        }

        // Recreate every other open activity so the new language applies immediately
        for (activity in getAllActivities()) {
            activity.recreate()
        }
        restartDashboardActivityWithDelay()
    }

    private fun restartDashboardActivityWithDelay() {
        // The scope is created here and is not tied to this activity's lifecycle, so the delayed
        // start is cancelled by neither recreate() nor onDestroy. NEW_TASK with CLEAR_TASK
        // replaces the whole task with the dashboard.
        CoroutineScope(Dispatchers.Main).launch {
            delay(800)
            val intent = Intent(this@SettingActivity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Returns the app-wide list as it is, so whatever App.activityList holds when this is called
     * gets recreated.
     */
    private fun getAllActivities(): List<Activity> {
        return App.activityList
    }


    // Adapter to show the list of languages
    class LanguageAdapter(
        private val languages: List<Models.SettingsModel.LanguagesModel>,
        private val selectedLanguageId: String?,
        private val onLanguageSelected: (Models.SettingsModel.LanguagesModel) -> Unit
    ) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

        /**
         * Inflates one row per language without attaching it, as RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_language_select, parent, false)
            return LanguageViewHolder(view)
        }

        /**
         * The check icon shows only where the key equals selectedLanguageId. It is set to GONE for
         * every other row because recycled holders keep their old visibility. A click passes the
         * language bound at this position to the callback.
         */
        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val language = languages[position]
            holder.tvLanguageTitle.text = language.title
            holder.ivCheckIcon.visibility =
                if (language.key == selectedLanguageId) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                onLanguageSelected(language)
            }
        }

        /**
         * An empty list gives zero rows, which shows an empty picker.
         */
        override fun getItemCount(): Int = languages.size

        /**
         * Looks up the title and check icon once per holder so binding does not search the view
         * tree again.
         */
        inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvLanguageTitle: AppCompatTextView = itemView.findViewById(R.id.tvLanguageTitle)
            val ivCheckIcon: AppCompatImageView = itemView.findViewById(R.id.ivCheckIcon)


        }
    }

}
