/*
 * Runs the sign-up screen. It gathers a name, email, password, an optional birth date, time and
 * place, and an optional profile picture, and registers the user by one of several routes: a
 * Retrofit form sign-up, a multipart sign-up with the picture, a Google account check, or a
 * Facebook login that may lead to a background registration post. onCreate binds the views and
 * listeners. Results from the camera, gallery, cropper, Google sign-in and location search all
 * come back through onActivityResult, which moves the picture from capture or pick to crop to the
 * bitmap in thePic, and fills the birth-place fields. The shared state is photoFile, path and
 * thePic for the picture; LocationName, Latitude and Longitude for the birth place; GoogleId; and
 * snId, token and email for Facebook. A successful registration stores the user token and first
 * name in prefs and moves on to HelperActivity.
 */
package com.zalmenex.japa.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.crop.CropImage
import com.zalmenex.japa.databinding.ActivitySignupBinding
import com.zalmenex.japa.dialogs.AppAlert
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.EnterEmailDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.retrofit.API
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.utils.EmojiFilter
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.PostHelper
import com.zalmenex.japa.utils.UpdateWidgetClass
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.isValidEmail
import com.zalmenex.japa.utils.logBranchEvent
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import io.branch.referral.util.BRANCH_STANDARD_EVENT

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is also the Facebook login callback. It is registered on fbLoginButton in onCreate,
 * so onSuccess, onCancel and onError below get the LoginManager outcome once onActivityResult
 * hands each result to callbackManager.
 */
class Activity_SignUp : BaseActivity(), FacebookCallback<LoginResult> {
    /**
     * Request codes for startActivityForResult. onActivityResult checks for these three together
     * with the literal codes 115 (Google sign-in) and 121 (location search), so the five codes
     * must stay distinct.
     */
    val CAMERA_CAPTURE = 1
    val PIC_CROP = 2
    val PICK_FROM_GALLERY = 3
    private lateinit var binding: ActivitySignupBinding
    /**
     * FName and LName are filled only by the Facebook Graph callback in onSuccess. LName is also
     * sent by signUp as the last name.
     */
    private var FName: String? = null
    private var LName: String? = null
    /**
     * Latitude, LocationName and Longitude come from the location search result (request code
     * 121). They are read with !! by the registration builders whenever tvLocation no longer shows
     * its placeholder.
     */
    private var Latitude: String? = null
    private var LocationName: String? = null
    private var Longitude: String? = null
    /**
     * Created in onCreate before the Facebook button registers with it. onActivityResult passes
     * results to it so the Facebook SDK can handle its own login result.
     */
    var callbackManager: CallbackManager? = null
    var confirmpass: EditText? = null
    var countryName: String? = null
    /**
     * Facebook email only. It is reset to an empty string in onSuccess and keeps a Graph email
     * only when isValidEmail accepts it. loginViaFb reads it with !!, so it must be set before
     * that call.
     */
    var email: String? = null
    var img_profilepic: ImageView? = null
    private var layoutDOB: RelativeLayout? = null
    private var layoutLocation: RelativeLayout? = null
    private var layoutTime: RelativeLayout? = null


    var loginnow: TextView? = null
    var password_input: EditText? = null
    /**
     * Absolute path of photoFile, set in openImageChooser. startCropImage passes it to CropImage
     * as "image-path", so the camera and gallery branches must have written the image into that
     * same file first.
     */
    private var path: String? = null
    /**
     * Shared target file for both picture sources. The camera writes into it through a
     * FileProvider URI, the gallery branch copies the picked content into it, and signUpWithImage
     * uploads its bytes.
     */
    var photoFile: File? = null
    var privacy: TextView? = null
    /**
     * Facebook user id and access token, filled in onSuccess. loginViaFb sends them, and
     * FbUserRegisterationTask posts them as SNId and SNAccessToken.
     */
    private var snId: String? = null
    var stateName: String? = null
    /**
     * The cropped bitmap decoded after PIC_CROP. When it is non-null, the sign-up button calls
     * signUpWithImage instead of signUp.
     */
    var thePic: Bitmap? = null
    private var token: String? = null
    /**
     * tvDOB, tvLocation and tvTime double as state. The registration builders compare their text
     * with the placeholders "DD/MM/YYYY", "HH:MM" and "Add location" to decide whether the birth
     * fields were chosen.
     */
    var tvDOB: TextView? = null
    private var tvLocation: TextView? = null
    var tvTime: TextView? = null
    var user_email_input: EditText? = null
    var user_name_input: EditText? = null
    private var pickSingleMediaLauncher: ActivityResultLauncher<Intent>? = null
    private fun isValidEmail(target: CharSequence?): Boolean {
        if (target == null) {
            return false
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    // checking all permission was welcomed or not
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only REQUEST_WRITE_EXTERNAL_STORAGE (3021) is handled, and the chooser reopens only when
        // all three permissions read 0, which is PERMISSION_GRANTED. A result for any other
        // request code, or with one permission still denied, leaves the screen unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE -> if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == 0 && ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.CAMERA"
                ) == 0 && ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == 0
            ) {
                openImageChooser()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as the content view before any findViewById call below,
        // because those lookups search this layout.
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("signup", true)
        // Posting with a 200 ms delay runs showKeyboard after the current layout pass, once the
        // name field is attached to the window.
        binding.name.postDelayed({
            showKeyboard(binding.name)
        }, 200)
        this.loginnow = this.findViewById<View>(R.id.loginnow) as TextView
        this.privacy = this.findViewById<View>(R.id.privacy) as TextView
        // These lookups return the same widgets the binding exposes as name, email and pass. Text
        // set or read through user_name_input and binding.name therefore refers to one EditText.
        this.user_name_input = this.findViewById<EditText>(R.id.name)
        this.user_email_input = this.findViewById<EditText>(R.id.email)
        this.password_input = this.findViewById<EditText>(R.id.pass)
        this.img_profilepic = this.findViewById<ImageView>(R.id.img_profilepic)
        // setFilters replaces the field's whole filter array. Any filters declared in the layout,
        // such as a maximum length, are dropped in favour of EmojiFilter's array.
        binding.name.setFilters(EmojiFilter.getFilter())
        binding.email.setFilters(EmojiFilter.getFilter())
        binding.pass.setFilters(EmojiFilter.getFilter())

        val ref = this@Activity_SignUp
        // Prefill from the launching intent. A missing GoogleId extra leaves GoogleId empty; a
        // null value becomes an empty string. A non-empty GoogleId later adds a GoogleId field to
        // the registration requests.
        val extras: Intent = getIntent()
        if (extras.hasExtra("Email")) {
            this.user_email_input!!.setText(extras.getStringExtra("Email"))
        }
        if (extras.hasExtra("Name")) {
            this.user_name_input!!.setText(extras.getStringExtra("Name"))
        }
        if (extras.hasExtra("GoogleId")) {
            this.GoogleId = extras.getStringExtra("GoogleId") ?: ""
        }
        // Back goes to WalkActivity and finishes this screen, so the sign-up screen is not kept
        // under it.
        findViewById<View>(R.id.back).setOnClickListener {
            startActivity(Intent(ref, WalkActivity::class.java))
            finish()
        }
        this.findViewById<View>(R.id.loginnow).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    startActivity(
                        Intent(
                            this@Activity_SignUp,
                            Login::class.java
                        )
                    )
                    this@Activity_SignUp.finish()
                }

            })
        // Opens the privacy page with ACTION_VIEW, so whichever app on the device handles web
        // links shows it.
        this.binding.privacy.setOnClickListener {
            ref.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/privacy")
                )
            )
        }
        // The sign-in options, which ask for the account email, and the client are rebuilt on each
        // click. The chosen account comes back in onActivityResult under request code 115, which
        // hands it to handleSignInResult.
        this.binding.llGoogleSignin.setOnClickListener {
            val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            val googleSignInClient: GoogleSignInClient =
                GoogleSignIn.getClient(ref, gso)
            ref.startActivityForResult(googleSignInClient.signInIntent, 115)

        }
        if (prefs.userFirstName!!.length != 0) {
            this.user_name_input?.setText(prefs.userFirstName)
        }
        if (prefs.emailId!!.length != 0) {
            this.user_email_input?.setText(prefs.emailId)
        }
        this.confirmpass = this.findViewById(R.id.confirmpass)
        this.findViewById<View>(R.id.signUp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Validation runs in this order: name, then email, then password, then network.
                // The trim lambda removes every leading and trailing character up to and including
                // the space, so "   " becomes "" and shows str_enter_name.
                if (user_name_input?.text.toString().trim { it <= ' ' }.length != 0) {
                    val email = this@Activity_SignUp.user_email_input?.text.toString().trim { it <= ' ' }

                    if (isValidEmail(email)) {
                        // The trimmed password is used only for the emptiness check. signUp and
                        // signUpWithImage send the field text exactly as typed.
                        val pass: String = this@Activity_SignUp.password_input?.text.toString().trim { it <= ' ' }
                        if (pass.length == 0) {
                            Toast.makeText(
                                this@Activity_SignUp.applicationContext,
                                this@Activity_SignUp.resources.getString(R.string.str_enter_password),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (isNetworkAvailable(applicationContext)) {
                            // firstTimeScreen is set to "N" before the request starts, so it is
                            // already stored even if the request fails. signUp overwrites it on
                            // success.
                            prefs.firstTimeScreen = "N"
                            // The route depends only on whether a cropped picture exists.
                            if (thePic != null) signUpWithImage() else signUp()
                        } else {
                            toastFailed(this@Activity_SignUp, "Please connect internet and Try again!")
                        }
                    } else {
                        Toast.makeText(
                            this@Activity_SignUp.applicationContext,
                            this@Activity_SignUp.resources.getString(R.string.str_valid_email),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                } else {
                    Toast.makeText(
                        this@Activity_SignUp.applicationContext,
                        this@Activity_SignUp.resources.getString(R.string.str_enter_name),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        // On API 33 and above, the chooser opens with no runtime check here. Below 33, it opens
        // only when storage-write and camera permissions read 0 (granted). Otherwise all three
        // permissions are requested and onRequestPermissionsResult reopens the chooser if they are
        // granted.
        this.img_profilepic?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.v("sig", "In Image Click")
                if (Build.VERSION.SDK_INT >= 33) {
                    openImageChooser()
                } else {
                    Log.v(
                        "sig",
                        "Build is More that M" + ContextCompat.checkSelfPermission(
                            this@Activity_SignUp,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    )
                    if (ContextCompat.checkSelfPermission(
                            this@Activity_SignUp,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) != 0 || ContextCompat.checkSelfPermission(
                            this@Activity_SignUp,
                            "android.permission.CAMERA"
                        ) != 0
                    ) {
                        // The explanatory toast appears only when the system reports a rationale
                        // for both permissions. The permission request below is made either way.
                        if (this@Activity_SignUp.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && this@Activity_SignUp.shouldShowRequestPermissionRationale(
                                "android.permission.CAMERA"
                            )
                        ) {
                            Toast.makeText(
                                this@Activity_SignUp,
                                this@Activity_SignUp.resources.getString(R.string.events_enable_access_to_external_storage),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        this@Activity_SignUp.requestPermissions(
                            arrayOf(
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA"
                            ),
                            REQUEST_WRITE_EXTERNAL_STORAGE
                        )
                        return
                    }
                    Log.v("sig", "check Permission")
                    this@Activity_SignUp.openImageChooser()
                    return
                }
            }
        })
        // callbackManager has to exist before registerCallback below. Any existing Facebook token
        // is logged out, so a tap on the button starts a fresh login and reaches onSuccess.
        this.callbackManager = CallbackManager.Factory.create()
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            print(e)
        }
        // Asks for email and public_profile. onSuccess then requests the email, first_name and
        // last_name fields.
        binding.fbLoginButton.setPermissions("email", "public_profile")
        binding.fbLoginButton.registerCallback(callbackManager!!, this)
        layoutDOB =
            findViewById<View>(R.id.layoutDOB) as RelativeLayout
        tvDOB = findViewById<View>(R.id.tvDOB) as TextView
        layoutDOB?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The zeros and the handler are passed to DateDialog as they stand. The
                // registration builders later parse the tvDOB and tvTime text as dd/MM/yyyy HH:mm,
                // so whatever fills those views must use that form.
                val display: DateDialog = DateDialog(this@Activity_SignUp)

                display.DisplayDialog(
                    "Enter Date of Birth", 0, 0, 0,
                    DateSelectionHandler(this@Activity_SignUp)
                )
            }
        })
        layoutTime =
            findViewById<View>(R.id.layoutTime) as RelativeLayout
        tvTime = findViewById<View>(R.id.tvTime) as TextView
        layoutTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val display: TimeDialog = TimeDialog(this@Activity_SignUp)

                display.DisplayDialog(
                    "", "",
                    TimeSelectionHandler(this@Activity_SignUp)
                )
            }
        })

        layoutLocation =
            findViewById<View>(R.id.layoutLocation) as RelativeLayout
        tvLocation = findViewById<View>(R.id.tvLocation) as TextView
        layoutLocation?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // LocationSearchActivity returns PLACE, LATITUDE and LONGITUDE extras under
                // request code 121. These are read in onActivityResult.
                try {
                    val mActivity: Intent =
                        Intent(
                            this@Activity_SignUp,
                            LocationSearchActivity::class.java
                        )
                    startActivityForResult(mActivity, 121)
                } catch (e: Exception) {
                    print(e)
                }
            }
        })
    }

    /**
     * Shows a server message in an AppAlert with AlertDismissHandler. Any exception while showing
     * it is printed, and the screen stays as it is.
     */
    private fun showAlert(alert: String?) {
        try {
            AppAlert.display(
                this,
                true,
                "Japa108",  // Title
                alert,  // Message
                AlertDismissHandler()
            )
        } catch (e: java.lang.Exception) {
            print(e)
        }
    }

    /**
     * Class to handle alert dismiss events.
     */
    private class AlertDismissHandler : AppAlert.Companion.AppAlertClickEvent by AlertDismissListener()

    /**
     * Background multipart registration built with Apache MultipartEntity and written over a raw
     * HttpURLConnection. doInBackground returns the response text only for HTTP 200; any other
     * status or exception returns null. onPostExecute then reads the Details object of the reply.
     */
    private inner class ProfilePicUploadTask :
        AsyncTask<Void, Void, String>() {
        override fun onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the progress HUD is
            // up before the upload starts. onPostExecute hides it.
            ProgressHUD.show(this@Activity_SignUp)
        }

        override fun doInBackground(vararg params: Void): String? {
            try {
                val requestURL = "https://api.example/japa/v1/user/userregister"
                val bao = ByteArrayOutputStream()
                // The picture is JPEG-compressed at quality 60 into memory. If thePic is null,
                // nothing is written and the file part is an empty byte array.
                this@Activity_SignUp.thePic?.compress(Bitmap.CompressFormat.JPEG, 60, bao)
                val ba = bao.toByteArray()
                val url: URL = URL(requestURL)
                val conn = url.openConnection() as HttpURLConnection
                // The read timeout is 10 s and the connect timeout is 15 s. Either one expiring
                // throws into the catch below, and the task returns null.
                conn.readTimeout = 10000
                conn.connectTimeout = 15000
                conn.requestMethod = "POST"
                conn.useCaches = false
                conn.doInput = true
                conn.doOutput = true
                val bab =
                    ByteArrayBody(ba, "profile_picture_jpg")
                val reqEntity =
                    MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                reqEntity.addPart("file", bab)
                reqEntity.addPart("Email", StringBody(user_email_input!!.text.toString()))
                reqEntity.addPart(
                    "FirstName", StringBody(
                        user_name_input!!.text.toString()
                    )
                )
                // LastName is sent as an empty string on this route. The Latitude to Country parts
                // come from prefs rather than from the birth-place search.
                reqEntity.addPart("LastName", StringBody(""))
                reqEntity.addPart(
                    "Latitude", StringBody(
                        prefs.latitude
                    )
                )
                reqEntity.addPart(
                    "Longitude", StringBody(
                        prefs.longitude
                    )
                )
                reqEntity.addPart(
                    "City", StringBody(
                        prefs.city
                    )
                )
                reqEntity.addPart(
                    "State", StringBody(
                        prefs.state
                    )
                )
                reqEntity.addPart(
                    "Country", StringBody(
                        prefs.country
                    )
                )
                if (GoogleId.length > 0) {
                    reqEntity.addPart(
                        "GoogleId", StringBody(
                            GoogleId
                        )
                    )
                }
                reqEntity.addPart(
                    "Password", StringBody(
                        password_input!!.text.toString()
                    )
                )
                // The birth-place parts are added only when tvLocation shows something other than
                // its placeholder. Latitude and Longitude must then be non-null, because getUTC
                // reads them with !!.
                if (tvLocation!!.text.toString() != "Add location") {
                    reqEntity.addPart("Place", StringBody(LocationName))
                    reqEntity.addPart("BirthLatitude", StringBody(Latitude))
                    reqEntity.addPart("BirthLongitude", StringBody(Longitude))
                    reqEntity.addPart("LocationOffset", StringBody(getUTC(Latitude!!, Longitude!!)))
                }

                // Date of birth is sent only when both the date and the time were chosen. For
                // example, "25/12/1990" and "07:30" join to "25/12/1990 07:30", which matches
                // dd/MM/yyyy HH:mm. dateFormat then rewrites it to the yyyy-MM-dd HH:mm:ss pattern
                // using the device time zone.
                if (tvDOB!!.text.toString() != "DD/MM/YYYY" && tvTime!!.text.toString() != "HH:MM") {
                    val datTim: String = tvDOB!!.text.toString() + " " + tvTime!!.text

                    val myTimeZone = TimeZone.getDefault()
                    val dateofbirth: String = dateFormat(
                        datTim,
                        "dd/MM/yyyy HH:mm",
                        "yyyy-MM-dd HH:mm:ss",
                        myTimeZone
                    )

                    reqEntity.addPart("DateOfBirth", StringBody(dateofbirth))
                }


                // Headers must be set before conn.outputStream is first read, because fetching the
                // stream opens the connection. The content-type header comes from the entity and
                // includes its multipart boundary.
                conn.setRequestProperty("Connection", "Keep-Alive")
                conn.addRequestProperty(
                    "Content-length",
                    reqEntity.contentLength.toString() + ""
                )
                conn.addRequestProperty(
                    reqEntity.contentType.name,
                    reqEntity.contentType.value
                )
                // Both os and the stream passed to writeTo come from the same connection. Closing
                // os after writeTo ends the request body, and the later connect() finds the
                // connection already open.
                val os: OutputStream = conn.outputStream
                reqEntity.writeTo(conn.outputStream)
                os.close()
                conn.connect()
                // Reading the response code waits for the server's reply. Only HTTP 200 returns a
                // body; any other status falls through to return null.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    val responseStream = conn.inputStream
                    return this@Activity_SignUp.readStream(responseStream)
                }
            } catch (e: Exception) {
                Log.v("res", "error upload " + e.message)
            }
            return null
        }

        /**
         * The reply is expected to nest its result in a Details object. SuccessFlag "Y" stores
         * UserToken and Email in prefs and calls postSigup; any other value shows Details.Message
         * in an alert. A JSONException is printed and the screen stays open.
         */
        override fun onPostExecute(res: String?) {
            ProgressHUD.hide()
            try {
                val jsonObject: JSONObject =
                    JSONObject(res).getJSONObject("Details")
                if ("Y" == jsonObject.getString("SuccessFlag")) {
                    event("SignUp", false)
                    prefs.userToken = jsonObject.getString("UserToken")
                    prefs.emailId = jsonObject.getString("Email")
                    this@Activity_SignUp.postSigup()
                } else {
                    var errMsg: String? = null


                    errMsg = jsonObject.getString("Message")


                    this@Activity_SignUp.showAlert(errMsg)
                }
            } catch (e: JSONException) {
                print(e)
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFileWith(): File {
        val imageFileName: String =
            "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val path: File =
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ),
                "pics"
            )
        path.mkdirs()
        return File.createTempFile(imageFileName, ".jpg", path)
    }

    /**
     * Creates the file in the app-specific external files directory. Returns null when a file of
     * that name already exists, because createNewFile returns false, and also when an IOException
     * is thrown.
     */
    fun createEmptyFileInExternalAppDirectory(fileName: String): File? {
        val file = File(getExternalFilesDir(null), fileName)
        try {
            if (!file.createNewFile()) {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Builds the camera/gallery/cancel dialog. It is not cancelable, so only its buttons close it.
     * photoFile and path are prepared before the buttons are wired, so both the camera and gallery
     * routes write into the same file that startCropImage later passes on.
     */
    private fun openImageChooser() {
        val selectionDialog = Dialog(this, R.style.PauseDialog)
        selectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        selectionDialog.setContentView(R.layout.image_selection_layout)
        selectionDialog.setCancelable(false)
        selectionDialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        selectionDialog.window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        selectionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cameraBtn: Button = selectionDialog.findViewById(R.id.camera_btn) as Button
        val galleryBtn: Button = selectionDialog.findViewById(R.id.gallery_btn) as Button
        val cancelBtn: Button = selectionDialog.findViewById(R.id.cancel_btn) as Button


        try {
            // The name is "JPEG_" followed by the current second in yyyyMMdd_HHmmss, with no
            // extension. That is why two openings in the same second produce the same name.
            val imageFileName: String =
                "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

            // A new file is made each time the chooser opens, named from the current second.
            // createEmptyFileInExternalAppDirectory returns null if that name already exists, for
            // example when the chooser opens twice in one second. photoFile and path then keep
            // their earlier values.
            photoFile = createEmptyFileInExternalAppDirectory(imageFileName) ?: photoFile

            if (photoFile != null) {
                println("File Created == > " + photoFile!!.absolutePath)
                path = photoFile!!.absolutePath
            }
        } catch (e: IOException) {
            println("File Not Created")
            e.printStackTrace()
        }
        cameraBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // On API 33 and above, the alert appears only when both storage-write and camera
                // permissions read as not granted. Otherwise the dialog closes and the capture
                // starts.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        this@Activity_SignUp,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != 0 && ContextCompat.checkSelfPermission(
                        this@Activity_SignUp,
                        "android.permission.CAMERA"
                    ) != 0
                ) {
                    permissionAlert()
                } else {
                    selectionDialog.dismiss()
                    // EXTRA_OUTPUT points the camera app at a FileProvider content URI for
                    // photoFile. The full-size photo is written into that file rather than
                    // returned in the result intent, which is why the CAMERA_CAPTURE result goes
                    // straight to startCropImage. photoFile must be non-null here.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                this@Activity_SignUp,
                                getString(R.string.file_provider_authority),
                                photoFile!!
                            )
                        )
                    }
                    startActivityForResult(intent, CAMERA_CAPTURE)
                }

            }

        })

        /** Image Selection on Button Click of Gallery  */
        galleryBtn.setOnClickListener(GalleryChooserListener(selectionDialog, this))
        /** On Cancel Choosing Image  */
        cancelBtn.setOnClickListener(CancelChooserListener(selectionDialog))
        selectionDialog.show()
    }

    /**
     * Starts HelperActivity and finishes this screen, so pressing back there does not return to
     * sign-up.
     */
    private fun postSigup() {
        startActivity(
            Intent(
                applicationContext,
                HelperActivity::class.java
            )
        )
        finish()
    }

    /**
     * -1 is RESULT_OK. The picture flow chains through this method: CAMERA_CAPTURE or
     * PICK_FROM_GALLERY calls startCropImage, whose result comes back as PIC_CROP and becomes
     * thePic. Cancelled results skip the whole block but still reach the Facebook forwarding
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {

            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == -1) {
                if (requestCode == CAMERA_CAPTURE) {
                    try {
                        startCropImage()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (requestCode == PIC_CROP) {
                    // CropImage returns the cropped file path as "image-path". A null path returns
                    // at once, which also skips the callbackManager step at the end of this
                    // method.
                    val string: String? = data!!.getStringExtra("image-path")
                    Log.v("res", "path" + string)
                    var bmap: Bitmap? = null
                    if (string == null) {
                        return
                    }
                    bmap =
                        BitmapFactory.decodeFile(string, provideCompressionBitmapFactoryOptions())
                    this.thePic = bmap
                    this.img_profilepic?.setImageBitmap(bmap!!)
                    // Hides the plus overlay once a picture is shown.
                    findViewById<View>(R.id.plus_bt).visibility = View.GONE
                } else if (requestCode == PICK_FROM_GALLERY) {
                    try {
                        // The picked item is a content URI, but CropImage is handed a file path.
                        // The content is therefore copied into photoFile, whose path is already in
                        // path, before cropping. Both streams are closed by the use blocks even if
                        // the copy throws.
                        val uri = data!!.data!!
                        val inputStream = contentResolver.openInputStream(uri)
                        inputStream.use {
                            FileOutputStream(photoFile!!).use { fileOutputStream ->
                                copyStream(inputStream, fileOutputStream)
                            }
                        }

                        startCropImage()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (requestCode == 115) {
                    // getSignedInAccountFromIntent turns the result intent into a Task, which
                    // handleSignInResult unwraps.
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                } else if (requestCode == 121) {
                    try {
                        // The place name replaces the "Add location" placeholder in tvLocation.
                        // That change is what later makes the registration builders send the
                        // birth-place fields.
                        LocationName = data!!.getStringExtra("PLACE")
                        Latitude = data.getStringExtra("LATITUDE")
                        Longitude = data.getStringExtra("LONGITUDE")
                        tvLocation?.text = LocationName
                    } catch (e: Exception) {
                        print(e)
                    }
                }
            }

            // Each result that reaches this point is forwarded, whatever its code, and the
            // Facebook SDK picks out its own login result. data is required to be non-null by the
            // !!.
            if (callbackManager != null) {
                callbackManager!!.onActivityResult(requestCode, resultCode, data!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getResult with ApiException::class rethrows a failed sign-in as ApiException, which is
     * printed here. A successful task passes the account to showAccountDetail.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account =
                task.getResult<ApiException>(ApiException::class.java)
            showAccountDetail(account!!)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            e.printStackTrace()
        }
    }

    /**
     * Copies the Google account into the fields read by GoogleGmailUserCheck. Kotlin's toString on
     * a null value gives the text "null", so a missing family name is stored as "null" rather than
     * as an empty string. photoUri keeps its earlier value when the account has no photo.
     */
    private fun showAccountDetail(acc: GoogleSignInAccount) {
        println(":// account " + acc.account?.name)
        if (acc != null) {
            fullName = acc.displayName.toString()
            firstName = acc.givenName.toString()
            lastName = acc.familyName.toString()
            personEmail = acc.email.toString()
            personId = acc.id.toString()
            if (acc.getPhotoUrl() != null) {
                photoUri = acc.getPhotoUrl().toString()
            }
            GoogleGmailUserCheck()
            Log.i("gLogin", firstName)
            Log.i("gLoginMail", personEmail)


        }
    }

    /**
     * Google account data, filled by showAccountDetail and sent by GoogleGmailUserCheck. personId
     * is the Google id sent as GoogleId there; it is separate from the GoogleId field.
     */
    var fullName: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var personEmail: String = ""
    var personId: String = ""
    var photoUri: String = ""


    /**
     * Hands path to CropImage with scale on and a 40:30 aspect, which is 4:3, the same ratio as
     * 800×600. The result returns as PIC_CROP. path must already point at the captured or copied
     * image.
     */
    private fun startCropImage() {
        val ref: Activity_SignUp = this@Activity_SignUp
        val intent: Intent = Intent(ref, CropImage::class.java)
        intent.putExtra("image-path", path)
        intent.putExtra("scale", true)
        intent.putExtra("aspectX", 40)
        intent.putExtra("aspectY", 30)
        startActivityForResult(intent, PIC_CROP)
    }

    /**
     * Set only from the GoogleId intent extra in onCreate. When non-empty, each registration
     * builder adds it as a GoogleId field.
     */
    var GoogleId: String = ""

    /**
     * Sends the Google id, email and photo URL to the "profile" API. On SuccessFlag "Y", a new
     * user (newUserFlag "Y") stores the token and first name and goes to HelperActivity. An
     * existing user also logs the Branch registration event, refreshes widgets and sets
     * firstTimeScreen before going to the same screen.
     */
    fun GoogleGmailUserCheck() {

        ProgressHUD.show(this)
        val paramsMap: HashMap<String, String> = HashMap<String, String>()
        paramsMap.put("GoogleId", personId)
        paramsMap.put("Email", personEmail)
        paramsMap.put("ImageFullPath", photoUri)
        val api: API? = GetRetrofit.api("profile")

        val equipmentValuesCall: Call<Models.GoogleSignInModel>? =
            api?.ChkGoogleSignIn(paramsMap)
        equipmentValuesCall?.enqueue(object : Callback<Models.GoogleSignInModel?> {
            override fun onResponse(
                call: Call<Models.GoogleSignInModel?>,
                response: Response<Models.GoogleSignInModel?>
            ) {
                try {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val `object` = response.body()
                            if (`object`!!.successFlag.equals("Y")) {

                                if (`object`.details.newUserFlag == "Y") {

                                    prefs.userToken = `object`.details.userToken
                                    prefs.userFirstName = `object`.details.firstName

                                    this@Activity_SignUp.gotoActivityClearAll(HelperActivity::class)
                                    finish()
                                } else {
                                    logBranchEvent(
                                        this@Activity_SignUp,
                                        BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName()
                                    )

                                    event("Login", false)
                                    prefs.userToken = `object`.details.userToken
                                    prefs.userFirstName = `object`.details.firstName

                                    try {
                                        UpdateWidgetClass(this@Activity_SignUp.baseContext).updataeAllWidgets()
                                    } catch (e: java.lang.Exception) {
                                        Log.e("Widget", e.toString())
                                    }


                                    // An empty privacy string stores "N" and a non-empty one
                                    // stores "Y". For example, privacy "" gives "N". Both branches
                                    // below open HelperActivity, so the stored flag matters only
                                    // to code that reads prefs later.
                                    if (`object`.details.privacy.length == 0) {
                                        prefs.firstTimeScreen = "N"
                                    } else {
                                        prefs.firstTimeScreen = "Y"
                                    }
                                    if (prefs.firstTimeScreen == "Y") {
                                        this@Activity_SignUp.gotoActivityClearAll(HelperActivity::class)
                                    } else {
                                        this@Activity_SignUp.gotoActivityClearAll(HelperActivity::class)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // A failed call only hides the HUD and prints the message; the user gets no toast.
            override fun onFailure(call: Call<Models.GoogleSignInModel?>, t: Throwable) {
                ProgressHUD.hide()
                println(":// onfailure " + t.message)
            }
        }
        )
    }

    /**
     * Copies a content URI into photoFile and starts cropping, the same steps as the gallery
     * branch of onActivityResult but with explicit closes. Any exception is printed and cropping
     * does not start.
     */
    private fun processGalleryFile(uri: Uri) {
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val out: OutputStream = FileOutputStream(photoFile!!)
            copyStream(inputStream, out)
            out.close()
            inputStream!!.close()
            startCropImage()
        } catch (e: java.lang.Exception) {
            println("error ==> " + e.message)
        }
    }

    /**
     * Retrofit sign-up without a picture, using the trimmed email, the password as typed, the name
     * and LName. The HUD stays up until onResponse or onFailure hides it.
     */
    private fun signUp() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val api: API? = GetRetrofit.api()
            // LName is set only by a Facebook login; without one the last name is sent empty.
            val equipmentValuesCall: Call<Models.SignUpModel>? = api?.signUp(
                user_email_input?.text.toString().trim { it <= ' ' },
                password_input!!.text.toString(),
                user_name_input!!.text.toString(), LName ?: ""
            )

            equipmentValuesCall?.enqueue(object : Callback<Models.SignUpModel?> {
                override fun onResponse(
                    call: Call<Models.SignUpModel?>,
                    response: Response<Models.SignUpModel?>
                ) {
                    ProgressHUD.hide()
                    // Any non-2xx status is reported with the str_email_already_exists message. A
                    // 2xx reply with no body gets the connectivity message, and SuccessFlag
                    // compares to "Y" ignoring case.
                    if (response.isSuccessful) {
                        val details: Models.SignUpModel? = response.body()
                        if (details != null) {
                            if (details.successFlag.equals("Y", true)) {
                                logBranchEvent(
                                    this@Activity_SignUp,
                                    BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName()
                                )
                                event("Login", false)

                                // The token and first name are stored before the widgets refresh,
                                // so the widget update runs after the new login is saved.
                                prefs.userToken = details.details.userToken
                                prefs.userFirstName = details.details.name



                                try {
                                    UpdateWidgetClass(this@Activity_SignUp.baseContext).updataeAllWidgets()
                                } catch (e: java.lang.Exception) {
                                    Log.e("Widget", e.toString())
                                }
                                if (details.details.equals("")) {
                                    prefs.firstTimeScreen = "N"
                                } else {
                                    prefs.firstTimeScreen = "Y"
                                }


                                // Leaves for HelperActivity only on success. A failed flag shows
                                // Details.message as a toast and keeps the form open.
                                this@Activity_SignUp.gotoActivityClearAll(HelperActivity::class)
                            } else {
                                toast(this@Activity_SignUp, details.details.message)
                            }
                        } else {
                            toast(
                                this@Activity_SignUp,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toast(
                            this@Activity_SignUp,
                            this@Activity_SignUp.getString(R.string.str_email_already_exists)
                        )
                    }
                }

                // Network or parsing failure: the HUD is hidden and a connectivity toast is shown.
                override fun onFailure(call: Call<Models.SignUpModel?>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@Activity_SignUp,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

            })

        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    override fun onResume() {
        super.onResume()
    }


    companion object {
        /**
         * Request code passed to requestPermissions in onCreate and matched in
         * onRequestPermissionsResult.
         */
        val REQUEST_WRITE_EXTERNAL_STORAGE = 3021

        /**
         * Full decode, not bounds only, in RGB_565 to halve memory per pixel. Used for the cropped
         * image in onActivityResult.
         */
        private fun provideCompressionBitmapFactoryOptions(): BitmapFactory.Options {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return options
        }

        @Throws(IOException::class)
        fun copyStream(input: InputStream?, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead: Int

            while (true) {
                bytesRead = input!!.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                output.write(buffer, 0, bytesRead)
            }
        }
    }

    /**
     * Custom permission dialog that can't be dismissed by back or an outside touch. "Not now" only
     * closes it. The OK view requests the three permissions with EditProfile's request code and
     * then closes.
     */
    private fun permissionAlert() {
        try {
            val view: View = layoutInflater.inflate(R.layout.layout_file_storeage_access, null)
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            val txt_cancel: TextView = view.findViewById(R.id.txtOk)
            val txtNotNow: TextView = view.findViewById(R.id.txtNotNow)
            alertDialog.setView(view)
            alertDialog.setCancelable(false)
            val alertDialogg: AlertDialog = alertDialog.create()
            alertDialogg.setCancelable(false)
            alertDialogg.setCanceledOnTouchOutside(false)
            alertDialogg.show()

            txtNotNow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    alertDialogg.dismiss()
                }
            })

            txt_cancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ActivityCompat.requestPermissions(
                        this@Activity_SignUp,
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        ), EditProfile.REQUEST_WRITE_EXTERNAL_STORAGE

                    )
                    alertDialogg.dismiss()
                }
            })
        } catch (e: java.lang.Exception) {
            Log.v("res", "error  " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Cancelled and failed Facebook logins are ignored, so the form stays as it was with no
     * message.
     */
    override fun onCancel() {}
    override fun onError(error: FacebookException) {}
    /**
     * Asks the Graph API for the logged-in user and, in its callback, fills FName, LName, snId,
     * token and email before calling loginViaFb. A missing first or last name makes getString
     * throw, which the inner catch prints, and loginViaFb is then not called.
     */
    override fun onSuccess(result: LoginResult) {
        try {
            val request: GraphRequest = GraphRequest.newMeRequest(
                result.accessToken,
                object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(
                        `object`: JSONObject?,
                        response: GraphResponse?
                    ) {
                        try {
                            FName = `object`?.getString("first_name") ?: ""
                            LName = `object`?.getString("last_name") ?: ""
                            snId = result.accessToken.userId
                            token = result.accessToken.token
                            // email starts empty and takes the Graph value only when it is present
                            // and valid. loginViaFb later uses that empty string to choose the
                            // email dialog instead of registering directly.
                            email = ""
                            if (`object`?.has("email")!!) {
                                if (isValidEmail(`object`?.getString("email"))) {
                                    email = `object`?.getString("email")
                                }
                            }
                            // The Facebook email, token and first name go to prefs before the
                            // network call. FbUserRegisterationTask reads FirstName and Email from
                            // prefs rather than from these fields.
                            prefs.emailId = email
                            prefs.fbAcessToken = token
                            prefs.userFirstName = FName
                            loginViaFb()
                        } catch (e: java.lang.Exception) {
                            print(e)
                        }
                    }
                })
            val params: Bundle = Bundle()
            // Limits the Graph response to these three fields; the callback reads only these.
            params.putString("fields", "email,first_name,last_name")
            request.parameters = params
            request.executeAsync()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Retrofit multipart sign-up. Each text field becomes a RequestBody with no media type, and
     * the file part is named "file" with filename "profile_picture_jpg". The uploaded bytes come
     * from photoFile, not from thePic; thePic only decides that this route is used.
     */
    private fun signUpWithImage() {
        if (isNetworkAvailable(this)) {
            try {
                val postData: HashMap<String, String> = HashMap<String, String>()
                postData["FirstName"] = user_name_input!!.text.toString()
                postData["Email"] = user_email_input!!.text.toString()
                // toString on a null prefs value sends the text "null". For example, a missing
                // city is posted as City "null".
                postData["Latitude"] = prefs.latitude.toString()
                postData["Longitude"] = prefs.longitude.toString()
                postData["City"] = prefs.city.toString()
                postData["State"] = prefs.state.toString()
                postData["Country"] = prefs.country.toString()
                postData["Password"] = password_input!!.text.toString()
                if (GoogleId.length > 0) {
                    postData["GoogleId"] = GoogleId
                }
                // Birth place and date of birth follow the same placeholder rules as the other
                // registration builders. DOB needs both the date and the time set, and the place
                // needs Latitude and Longitude non-null.
                if (tvLocation!!.text.toString() != "Add location") {
                    postData["Place"] = LocationName.toString()
                    postData["BirthLatitude"] = Latitude.toString()
                    postData["BirthLongitude"] = Longitude.toString()

                    postData["LocationOffset"] = getUTC(
                        Latitude!!,
                        Longitude!!
                    )
                }

                if (tvDOB!!.text.toString() != "DD/MM/YYYY" && tvTime!!.text.toString() != "HH:MM") {
                    val datTim: String = tvDOB!!.text.toString() + " " + tvTime!!.text
                    val myTimeZone = TimeZone.getDefault()
                    val dateofbirth: String = dateFormat(
                        datTim,
                        "dd/MM/yyyy HH:mm",
                        "yyyy-MM-dd HH:mm:ss",
                        myTimeZone
                    )
                    postData["DateOfBirth"] = dateofbirth
                }
                val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
                val requestFile: RequestBody = RequestBody.create(mediaType, photoFile!!)
                val filePart: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", "profile_picture_jpg", requestFile)
                ProgressHUD.show(this)
                val api: API? = GetRetrofit.api()
                // mapValues returns a read-only Map, so it is copied into a HashMap for
                // uploadFileWithDeatils. photoFile must exist for the file part built above.
                val uploadCall: Call<Models.SignUpModel>? = api?.uploadFileWithDeatils(HashMap(postData.mapValues { RequestBody.create(null, it.value) }), filePart)

                uploadCall?.enqueue(object : Callback<Models.SignUpModel?> {
                    override fun onResponse(
                        call: Call<Models.SignUpModel?>,
                        response: Response<Models.SignUpModel?>
                    ) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val details: Models.SignUpModel? = response.body()
                            if (details != null) {
                                if (details.successFlag.equals("Y", true)) {
                                    logBranchEvent(
                                        this@Activity_SignUp,
                                        BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName()
                                    )
                                    event("SignUp", false)
                                    details.details.userToken
                                    details.details.email
                                    prefs.userToken = details.details.userToken
                                    prefs.userFirstName = details.details.name
                                    // Starts DashboardActivity and then, through postSigup,
                                    // HelperActivity, finishing this screen. The widget refresh
                                    // after that still runs, because finish does not stop the
                                    // method.
                                    this@Activity_SignUp.gotoActivity(DashboardActivity::class)
                                    this@Activity_SignUp.postSigup()
                                    try {
                                        UpdateWidgetClass(this@Activity_SignUp.baseContext).updataeAllWidgets()
                                    } catch (e: java.lang.Exception) {
                                        Log.e("Widget", e.toString())
                                    }
                                } else {
                                    // On a failed flag, the same message appears both as an alert
                                    // and as a toast.
                                    this@Activity_SignUp.showAlert(details.details.message)
                                    toast(this@Activity_SignUp, details.details.message)
                                }
                            } else {
                                toast(
                                    this@Activity_SignUp,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toast(
                                this@Activity_SignUp,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    override fun onFailure(call: Call<Models.SignUpModel?>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(
                            this@Activity_SignUp,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.v("sig", "Reg Error  " + e.message)
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Sends the Facebook id, email and token to the sign-in API; all three are read with !! and
     * must be set by onSuccess. A new user is registered directly when the email is non-empty and
     * valid; otherwise EnterEmailDialog is shown. An existing user stores the token and first name
     * and opens HelperActivity.
     */
    private fun loginViaFb() {

        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val api: API? = GetRetrofit.api()
            val equipmentValuesCall: Call<Models.FbSignInModel>? = api?.fbSignin(snId!!, email!!, token!!)

            equipmentValuesCall?.enqueue(object : Callback<Models.FbSignInModel?> {
                override fun onResponse(
                    call: Call<Models.FbSignInModel?>,
                    response: Response<Models.FbSignInModel?>
                ) {
                    try {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {

                            val objLoginResponse: Models.FbSignInModel? = response.body()
                            Log.d("fb", "Res from Facebook  " + response.body())
                            if (objLoginResponse != null) {
                                if (objLoginResponse.successFlag.equals("Y", true)) {
                                    event("Login", false)
                                    if (objLoginResponse.details.newUserFlag == "Y") {
                                        // The empty-string check runs before the extension
                                        // isValidEmail. When email is empty, the user is asked for
                                        // one through EnterEmailDialog instead of being
                                        // registered.
                                        if (email!!.length != 0 && email!!.isValidEmail()) {
                                            FbUserRegisterationTask().execute()
                                        } else {
                                            EnterEmailDialog.display(
                                                this@Activity_SignUp,
                                                EmailEnteredHandler(this@Activity_SignUp)
                                            )
                                        }
                                    } else {
                                        prefs.userToken = objLoginResponse.details.userToken
                                        prefs.userFirstName = objLoginResponse.details.firstName

                                        // Widgets are refreshed only when firstTimeScreen is "Y".
                                        // Both branches then start HelperActivity the same way.
                                        if (prefs.firstTimeScreen == "Y") {
                                            try {
                                                UpdateWidgetClass(this@Activity_SignUp.baseContext).updataeAllWidgets()
                                            } catch (e: java.lang.Exception) {
                                                Log.e("Widget", e.toString())
                                            }
                                            val i = Intent(
                                                this@Activity_SignUp,
                                                HelperActivity::class.java
                                            )
                                            // CLEAR_TASK together with NEW_TASK starts
                                            // HelperActivity in a fresh task, so this screen and
                                            // anything under it are removed from the back stack.
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(i)


                                            finish()
                                        } else {
                                            val i = Intent(
                                                this@Activity_SignUp,
                                                HelperActivity::class.java
                                            )
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(i)


                                            finish()
                                        }
                                    }
                                } else {

                                    // A failed SuccessFlag shows the server's Details message. A
                                    // null body or a non-2xx status gets the connectivity text
                                    // instead.
                                    Toast.makeText(
                                        this@Activity_SignUp.applicationContext,
                                        objLoginResponse.details.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    this@Activity_SignUp.applicationContext,
                                    "We're experiencing connectivity issues. Please try after some time.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@Activity_SignUp.applicationContext,
                                "We're experiencing connectivity issues. Please try after some time.",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Models.FbSignInModel?>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(
                        this@Activity_SignUp.applicationContext,
                        "We're experiencing connectivity issues. Please try after some time.",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            })

        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Background Facebook registration posted through PostHelper. FirstName and Email come from
     * prefs, and SNId and SNAccessToken come from the Facebook login. doInBackground returns false
     * only when an exception is thrown, so regResponse can still be null on a true result, which
     * onPostExecute checks.
     */
    inner class FbUserRegisterationTask :
        AsyncTask<String?, Void?, Boolean>() {
        var regResponse: String? = null
        protected override fun onPreExecute() {
            ProgressHUD.show(this@Activity_SignUp)
        }

        protected override fun doInBackground(vararg params: String?): Boolean {
            val helper: PostHelper = PostHelper()
            try {
                val postData: HashMap<String, String> = HashMap<String, String>()
                // prefs values and a null snId or token are turned into text by toString, so a
                // missing value is posted as "null".
                postData["FirstName"] = prefs.userFirstName.toString() + ""
                postData["Email"] = prefs.emailId.toString()
                postData["SNId"] = this@Activity_SignUp.snId.toString()
                postData["SNAccessToken"] = this@Activity_SignUp.token.toString()
                regResponse = helper.performPostCall(
                    "https://api.example/japa/v1/user/userregister",
                    postData,
                    applicationContext
                )
                Log.v("sig", "Reg Response received")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.v("sig", "Reg Error  " + e.message)
                return false
            }
            return true
        }

        /**
         * Success needs SuccessFlag "Y" both at the top level and inside Details. An outer "Y"
         * with an inner value other than "Y" leaves the screen open with no message. An outer
         * failure shows the top-level Message as a long toast.
         */
        override fun onPostExecute(res: Boolean) {
            ProgressHUD.hide()
            if (res && regResponse != null) {
                try {
                    val regObject: JSONObject = JSONObject(regResponse)
                    if ("Y" == regObject.getString("SuccessFlag")) {
                        val jTokenObject: JSONObject =
                            regObject.getJSONObject("Details")
                        Log.v("sig", "Res received")
                        if (jTokenObject != null && jTokenObject.getString("SuccessFlag") == "Y") {
                            event("SignUp", false)
                            prefs.userToken = jTokenObject.getString("UserToken")
                            prefs.emailId = jTokenObject.getString("Email")
                            startActivity(
                                Intent(
                                    applicationContext,
                                    HelperActivity::class.java
                                )
                            )
                            finish()
                        }
                    } else {
                        var errMsg: String = regObject.getString("Message")
                        Toast.makeText(applicationContext, errMsg, Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    print(e)
                }
            } else {
                toastFailed(this@Activity_SignUp, "We're experiencing connectivity issues. Please try after some time.")
            }
        }
    }

    /**
     * Background form registration through PostHelper with the same fields as signUpWithImage but
     * no file. onPostExecute reads Details and uses the same success and alert handling as
     * ProfilePicUploadTask.
     */
    private inner class UserRegisterationTask :
        AsyncTask<String?, Void?, Boolean>() {
        var regResponse: String? = null
        override fun onPreExecute() {
            ProgressHUD.show(this@Activity_SignUp)
        }

        override fun doInBackground(vararg params: String?): Boolean {
            val helper: PostHelper = PostHelper()
            try {
                val postData: HashMap<String, String> = HashMap<String, String>()
                postData["FirstName"] = this@Activity_SignUp.user_name_input!!.text.toString()
                postData["Email"] = this@Activity_SignUp.user_email_input!!.text.toString()
                postData["Latitude"] = prefs.latitude.toString()
                postData["Longitude"] = prefs.longitude.toString()
                postData["City"] = prefs.city.toString()
                postData["State"] = prefs.state.toString()
                postData["Country"] = prefs.country.toString()
                postData["Password"] = this@Activity_SignUp.password_input!!.text.toString()
                if (this@Activity_SignUp.GoogleId.length > 0) {
                    postData["GoogleId"] = this@Activity_SignUp.GoogleId
                }
                // The birth place is sent only when tvLocation has changed from its placeholder.
                // Latitude and Longitude must be non-null for getUTC.
                if (tvLocation!!.text.toString() != "Add location") {
                    postData["Place"] = this@Activity_SignUp.LocationName.toString()
                    postData["BirthLatitude"] = this@Activity_SignUp.Latitude.toString()
                    postData["BirthLongitude"] = this@Activity_SignUp.Longitude.toString()

                    postData["LocationOffset"] = getUTC(
                        Latitude!!,
                        Longitude!!
                    )
                }


                // Date and time are joined and reformatted as in the other builders. "01/02/2000
                // 09:15", for example, goes to dateFormat with the dd/MM/yyyy HH:mm input pattern.
                if (tvDOB!!.text.toString() != "DD/MM/YYYY" && tvTime!!.text.toString() != "HH:MM") {
                    val datTim: String = tvDOB!!.text.toString() + " " + tvTime!!.text
                    val myTimeZone = TimeZone.getDefault()
                    val dateofbirth: String = dateFormat(
                        datTim,
                        "dd/MM/yyyy HH:mm",
                        "yyyy-MM-dd HH:mm:ss",
                        myTimeZone
                    )
                    postData["DateOfBirth"] = dateofbirth
                }
                regResponse = helper.performPostCall(
                    "https://api.example/japa/v1/user/userregister",
                    postData,
                    applicationContext
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.v("sig", "Reg Error  " + e.message)
                return false
            }
            return true
        }

        /**
         * res is not checked here, so a failed post leaves regResponse null before parsing. Only
         * JSONException is caught.
         */
        override fun onPostExecute(res: Boolean) {
            ProgressHUD.hide()
            try {
                val jTokenObject: JSONObject =
                    JSONObject(regResponse).getJSONObject("Details")
                if ("Y" == jTokenObject.getString("SuccessFlag")) {
                    event("SignUp", false)
                    prefs.userToken = jTokenObject.getString("UserToken")
                    prefs.emailId = jTokenObject.getString("Email")
                    this@Activity_SignUp.postSigup()
                } else {
                    var errMsg: String? = null



                    errMsg = jTokenObject.getString("Message")



                    this@Activity_SignUp.showAlert(errMsg)
                }
            } catch (e: JSONException) {
                print(e)
            }
        }
    }

    /**
     * Reads the response line by line and appends the lines with no separators. For example, "{",
     * "\"a\":1" and "}" become {"a":1}, which is enough for JSON parsing. An IOException partway
     * through returns the text read so far, and the finally block closes the reader and with it
     * the underlying stream.
     */
    private fun readStream(inputStream: InputStream): String {
        val sb = StringBuilder()
        var r: BufferedReader? = null
        try {
            r = BufferedReader(InputStreamReader(inputStream))
            var line = r.readLine()
            while (line != null) {
                sb.append(line)
                line = r.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                r?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return sb.toString()
    }

}
