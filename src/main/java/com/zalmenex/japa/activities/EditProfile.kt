/*
 * Shows the signed-in user's profile read-only, lets the user switch into an edit mode, and sends
 * the changed name, birth date and time, birth place and an optional photo back to the server.
 * onCreate wires the views and starts getProfileDetail, which fills the fields from the server.
 * The Edit control toggles isEditable and the enabled state of every input and the save button. A
 * photo goes from openImageChooser through the camera or gallery into photoFile, then through
 * CropImage, and onActivityResult decodes the cropped result into thePic. On save, a non-null
 * thePic routes to the multipart upload in profileImageUpdate; otherwise UserRegistrationTask
 * posts only the text fields, and both paths re-enable save when they finish and close the screen
 * with RESULT_OK on success.
 */
package com.zalmenex.japa.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.crop.CropImage
import com.zalmenex.japa.dialogs.AppAlert
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.fragments.ProfileFragment
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.PostHelper
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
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
import okhttp3.ResponseBody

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
 * State shared by the listeners and callbacks lives in fields. The location triple is filled
 * either from the server or from the location search result, and photoFile, path and thePic carry
 * a picked photo from the chooser to the crop screen to the upload.
 */
class EditProfile : BaseActivity() {

    private lateinit var user_name_input: EditText
    private lateinit var img_profilepic: ImageView
    private lateinit var layoutDOB: LinearLayoutCompat
    lateinit var tvDOB: TextView
    private lateinit var layoutTime: LinearLayoutCompat
    lateinit var tvTime: TextView
    private lateinit var layoutLocation: LinearLayoutCompat
    private lateinit var tvLocation: TextView
    /**
     * Latitude, Longitude and LocationName are set together, either in getProfileDetail when the
     * server has a place or from the request-121 result, and the save paths read them as strings.
     */
    private var Latitude: String? = null
    private var Longitude: String? = null
    private var LocationName: String? = null
    /**
     * The camera writes to this file and the gallery copy goes into it; it is created fresh each
     * time the chooser opens and is null if creation failed.
     */
    var photoFile: File? = null
    /**
     * Holds the cropped photo decoded at PIC_CROP; when it is non-null, save takes the photo
     * upload path instead of the text-only task.
     */
    var thePic: Bitmap? = null
    /**
     * Toggled by the Edit/Cancel control; Cancel only disables the inputs again and does not
     * restore values changed while editing.
     */
    var isEditable = false
    /**
     * Set when the activity was started with ACTION_VIEW and a data URI; onBackPressed then opens
     * the dashboard with a cleared stack instead of returning.
     */
    private var isOpenedFromPush = false
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the location
     * search uses the literal 121 instead of a constant here.
     */
    val CAMERA_CAPTURE = 1
    val PIC_CROP = 2
    val PICK_FROM_GALLERY = 3
    /**
     * Absolute path of photoFile, handed to CropImage; it keeps its old value if a later file
     * creation returns null.
     */
    private var path: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editprofile_dialog)
        event("edit_profile", true)
        try {
            // A push-opened launch is recognised by a VIEW action that carries data; any other
            // intent leaves isOpenedFromPush false, and any exception here is only printed.
            if (intent != null && intent.data != null && intent.action != null) {
                if (intent.action!!.equals(Intent.ACTION_VIEW, ignoreCase = true))
                    isOpenedFromPush = true
            }
        } catch (e: java.lang.Exception) {
            print(e)
        }
        user_name_input = findViewById(R.id.name)
        img_profilepic = findViewById(R.id.image)
        layoutDOB = findViewById(R.id.layoutDOB)
        tvDOB = findViewById(R.id.tvDOB)
        layoutTime = findViewById(R.id.layoutTime)
        tvTime = findViewById(R.id.tvTime)
        layoutLocation = findViewById(R.id.layoutLocation)
        tvLocation = findViewById(R.id.tvLocation)

        // Every input and the save button start disabled, with save dimmed to 0.6 alpha, so the
        // screen is read-only until Edit is tapped.
        user_name_input.isEnabled = false
        img_profilepic.isEnabled = false
        layoutDOB.isEnabled = false
        layoutTime.isEnabled = false
        layoutLocation.isEnabled = false
        findViewById<View>(R.id.save).isEnabled = false
        findViewById<View>(R.id.save).alpha = 0.6f

        // Edit acts as a toggle: its label flips between the edit and cancel strings, and the same
        // set of views is enabled or disabled together, with save at full alpha only while
        // editing.
        findViewById<View>(R.id.tvEdit).setOnClickListener {
            if (!isEditable) {
                findViewById<AppCompatTextView>(R.id.tvEdit).text = getString(R.string.str_cancel)
                isEditable = true
                findViewById<View>(R.id.save).alpha = 1.0f
                findViewById<View>(R.id.save).isEnabled = true
                user_name_input.isEnabled = true
                img_profilepic.isEnabled = true
                layoutDOB.isEnabled = true
                layoutTime.isEnabled = true
                layoutLocation.isEnabled = true

                // The keyboard request waits 200 ms so the just-enabled name field can accept it;
                // the toggleSoftInput call below runs at once, before that delayed call.
                user_name_input.postDelayed({
                    showKeyboard(user_name_input)
                }, 200)


                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            } else {
                findViewById<AppCompatTextView>(R.id.tvEdit).text = getString(R.string.str_edit)
                isEditable = false
                findViewById<View>(R.id.save).alpha = 0.6f
                findViewById<View>(R.id.save).isEnabled = false
                user_name_input.isEnabled = false
                img_profilepic.isEnabled = false
                layoutDOB.isEnabled = false
                layoutTime.isEnabled = false
                layoutLocation.isEnabled = false
            }
        }

        // Routed through onBackPressed so the push-launch redirect also applies to this button.
        findViewById<View>(R.id.back).setOnClickListener {

            onBackPressed()
        }
        findViewById<View>(R.id.save).setOnClickListener(object : OnClickListener {


            override fun onClick(v: View) {

                // Validation runs in a fixed order (date, time, location, then name) and stops at
                // the first missing value with a toast. A field counts as missing while its text
                // still equals its placeholder: 'DD/MM/YYYY', 'HH:MM' or the add_location string.
                if (tvDOB.text.toString() == "DD/MM/YYYY") {
                    toastFailed(
                        this@EditProfile,
                        resources.getString(R.string.required_date_of_birth)
                    )
                    return
                }
                if (tvTime.text.toString() == "HH:MM") {
                    toastFailed(
                        this@EditProfile,
                        resources.getString(R.string.required_time_of_birth)
                    )
                    return
                }
                if (tvLocation.text.toString() == getString(R.string.add_location)) {
                    toastFailed(
                        this@EditProfile,
                        resources.getString(R.string.required_location)
                    )
                    return
                }

                // Trimming with it <= ' ' strips spaces and control characters, so a name made
                // only of whitespace counts as empty.
                if (user_name_input.text.toString().trim { it <= ' ' }.isEmpty()) {
                    toastFailed(
                        this@EditProfile,
                        resources.getString(R.string.str_enter_name)
                    )
                    return
                } else {
                    if (tvDOB.text.toString() != "DD/MM/YYYY") {
                        if (tvTime.text.toString() == "HH:MM") {
                            showAlert(getString(R.string.required_time_of_birth))
                            return
                        }
                        if (tvLocation.text.toString() == getString(R.string.add_location)) {
                            showAlert(getString(R.string.required_location))
                            return
                        }


                    }
                    if (tvTime.text.toString() != "HH:MM") {
                        if (tvDOB.text.toString() == "DD/MM/YYYY") {
                            showAlert(getString(R.string.required_date_of_birth))
                            return
                        }
                        if (tvLocation.text.toString() == getString(R.string.add_location)) {
                            showAlert(getString(R.string.required_location))
                            return
                        }
                    }
                    if (tvLocation.text.toString() != getString(R.string.add_location)) {
                        if (tvDOB.text.toString() == "DD/MM/YYYY") {
                            showAlert(getString(R.string.required_date_of_birth))
                            return
                        }
                        if (tvTime.text.toString() == "HH:MM") {
                            showAlert(getString(R.string.required_time_of_birth))
                            return
                        }
                    }


                    // Save is disabled at 0.7 alpha before the request so a second tap cannot
                    // start another one. enableSave restores it when the request ends, and on
                    // success the screen finishes instead.
                    if (isNetworkAvailable(applicationContext)) {
                        findViewById<View>(R.id.save).isEnabled = false
                        findViewById<View>(R.id.save).alpha = 0.7f
                        // thePic is set only after a successful crop, so a user who never picked a
                        // photo goes through the text-only task.
                        if (thePic != null) {
                            profileImageUpdate()
                        } else {
                            UserRegistrationTask().execute()
                        }


                    } else {
                        toastFailed(this@EditProfile, "Please connect internet and Try again!");

                    }
                }


            }
        })


        img_profilepic.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {


                Log.v("sig", "In Image Click");

                // Check if Android version is Android 13 or later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // For Android 13 and above, no need to request storage permissions
                    openImageChooser();
                } else {

                    // Below Android 13, both write-storage and camera must already be granted. If
                    // either is missing, all three permissions are requested and
                    // onRequestPermissionsResult reopens the chooser.
                    if (ContextCompat.checkSelfPermission(
                            this@EditProfile,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this@EditProfile,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.v("sig", "check Permission");
                        openImageChooser()
                    } else {
                        // The hint toast appears only when the system reports that a rationale is
                        // due for both permissions, which follows an earlier denial.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) && shouldShowRequestPermissionRationale(
                                Manifest.permission.CAMERA
                            )
                        ) {
                            Toast.makeText(
                                this@EditProfile,
                                resources.getString(R.string.events_enable_access_to_external_storage),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), REQUEST_WRITE_EXTERNAL_STORAGE
                        )
                    }
                }


            }
        })

        layoutDOB.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {

                // Whatever string DateDialog returns is shown verbatim as the birth date, and the
                // save paths later parse it with the dd/MM/yyyy pattern.
                val dateDialog = DateDialog(this@EditProfile)
                dateDialog.DisplayDialog(
                    getString(R.string.enter_date_of_birth),
                    0,
                    0,
                    0,
                    object : DateDialog.DateListener() {
                        override fun onDateSelected(date: String) {
                            tvDOB.text = date
                        }
                    }
                )
            }
        })
        layoutTime.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {

                // The chosen time string is stored as displayed text and later joined to the date
                // and parsed with the HH:mm pattern.
                val timeDialog = TimeDialog(this@EditProfile)
                timeDialog.DisplayDialog("", "", object : TimeDialog.TimeListener() {
                    override fun onTimeSelected(time: String) {
                        tvTime.text = time
                    }
                })
            }
        })

        layoutLocation.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                try {
                    // Request code 121 brings back PLACE, LATITUDE and LONGITUDE extras, which
                    // onActivityResult reads.
                    val intent = Intent(this@EditProfile, LocationSearchActivity::class.java)
                    startActivityForResult(intent, 121)
                } catch (e: java.lang.Exception) {
                    print(e)
                }

            }
        })
        getProfileDetail()

    }

    /**
     * Any exception while showing the alert is caught and printed, so a validation or server
     * message never crashes the screen.
     */
    private fun showAlert(message: String) {
        try {
            AppAlert.display(this, true, "Japa108", message, AlertDismissListener())
        }catch (e:Exception){
            print(e)
        }
    }

    /**
     * Called from each completion path of both save requests so the button is usable again after
     * an error.
     */
    private fun enableSave() {
        findViewById<View>(R.id.save).isEnabled = true
        findViewById<View>(R.id.save).alpha = 1.0f
    }

    /**
     * Loads the stored profile once from onCreate using the saved token, then fills each field
     * only when the server supplied a value. Blank fields therefore keep their placeholders and
     * still fail save validation. A non-Y flag, an empty body, an HTTP error or a failure all show
     * the same connectivity toast.
     */
    private fun getProfileDetail() {
        if (isNetworkAvailable(this)) {

            ProgressHUD.show(this)

            // Both !! calls throw if no API instance or token is available, and nothing here
            // catches that.
            val service = GetRetrofit.api()!!
            val token = prefs.userToken!!
            val serviceCall = service.feedUserProfileDetail(token)
            serviceCall.enqueue(object : Callback<Models.FeedUserDetailsModel> {
                override fun onResponse(
                    call: Call<Models.FeedUserDetailsModel>,
                    response: Response<Models.FeedUserDetailsModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful()) {
                        val value = response.body()
                        if (value != null) {
                            if (value.details.successFlag == "Y") {
                                // The image loads only for a non-empty URL, leaving the view
                                // unchanged otherwise.
                                if (value.details.profileImage.length > 0) {
                                    loadOriginal(img_profilepic, value.details.profileImage)
                                }
                                user_name_input.setText(value.details.name)
                                prefs.userFirstName = value.details.name
                                // One dateOfBirth value feeds both fields: for example '1990-05-14
                                // 06:30:00' becomes '14/05/1990' in tvDOB and '06:30' in tvTime,
                                // both in the default time zone.
                                if (value.details.dateOfBirth.trim { it <= ' ' }.isNotEmpty()) {
                                    tvDOB.text = dateFormat(
                                        value.details.dateOfBirth,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "dd/MM/yyyy",
                                        TimeZone.getDefault()
                                    )
                                }
                                if (value.details.dateOfBirth.trim { it <= ' ' }.isNotEmpty()) {


                                    tvTime.text = dateFormat(
                                        value.details.dateOfBirth,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "HH:mm",
                                        TimeZone.getDefault()
                                    )
                                }
                                // Coordinates are copied only alongside a non-blank place, so the
                                // location triple matches what tvLocation shows.
                                if (value.details.place.trim { it <= ' ' }.isNotEmpty()) {
                                    LocationName = value.details.place
                                    Latitude = value.details.latitude
                                    Longitude = value.details.longitude
                                    tvLocation.text = LocationName
                                }

                            } else {
                                toastFailed(
                                    this@EditProfile,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@EditProfile,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@EditProfile,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }

                override fun onFailure(call: Call<Models.FeedUserDetailsModel>, t: Throwable) {
                    ProgressHUD.hide()
                    toastFailed(
                        this@EditProfile,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            toastFailed(
                this,
                "Please connect internet and Try again!"
            )
        }
    }

    /**
     * Each opening creates a new empty file named JPEG_ plus a yyyyMMdd_HHmmss timestamp in the
     * app's external files directory. Camera and gallery later write to that same file, and path
     * points at it for cropping. Opening twice within one second hits an existing name, so
     * createEmptyFileInExternalAppDirectory returns null and path keeps its previous value.
     */
    private fun openImageChooser() {
        val dialog = Dialog(this, R.style.PauseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.image_selection_layout)
        dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val cameraBtn = dialog.findViewById<Button>(R.id.camera_btn)
        val galleryBtn = dialog.findViewById<Button>(R.id.gallery_btn)
        val cancelBtn = dialog.findViewById<Button>(R.id.cancel_btn)
        try {
            photoFile = createEmptyFileInExternalAppDirectory(
                "JPEG_" + SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.US
                ).format(Date())
            )
            if (photoFile != null) {
                System.out.println("File Created == > " + photoFile!!.getAbsolutePath())
                path = photoFile!!.getAbsolutePath()
            }
        } catch (ex: IOException) {
            System.out.println("File Not Created")
            ex.printStackTrace()
        }
        cameraBtn.setOnClickListener {
            dialog.dismiss()
            // With a file present, the camera writes the full image to it through a FileProvider
            // URI and is granted write access to that URI; without one, no output target is set.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile?.let {
                cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "$packageName.provider", it)
                )
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(cameraIntent, CAMERA_CAPTURE)
        }
        galleryBtn.setOnClickListener {
            dialog.dismiss()
            // The gallery result is only a content URI, so onActivityResult copies its bytes into
            // photoFile before cropping.
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, PICK_FROM_GALLERY)
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Joins every line of the stream with no separators, since readLine strips line endings. On an
     * IOException, the text read so far is returned.
     */
    private fun readStream(`in`: InputStream): String {
        val response = StringBuilder()
        var r: BufferedReader? = null
        try {
            r = BufferedReader(InputStreamReader(`in`))
            var line: String?
            while ((r.readLine().also { line = it }) != null) {
                response.append(line)
            }
            try {
                r.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            try {
                r?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } finally {
            try {
                r?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return response.toString()
    }

    /**
     * Only RESULT_OK, whose value is -1, is handled; cancellations fall through with no change.
     * Camera and gallery both end in startCropImage, the crop result sets thePic and the preview,
     * and code 121 sets the location triple and its label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            if (requestCode == CAMERA_CAPTURE) {
                try {
                    startCropImage()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode == PIC_CROP) {
                // CropImage returns the cropped file's path in the image-path extra; without that
                // extra, nothing changes.
                val picturePath = data!!.getStringExtra("image-path")
                Log.v("res", "path" + picturePath)
                if (picturePath == null) {
                    return
                }
                thePic = BitmapFactory.decodeFile(
                    picturePath,
                    provideCompressionBitmapFactoryOptions()
                )
                img_profilepic.setImageBitmap(
                    thePic!!
                )


            } else if (requestCode == PICK_FROM_GALLERY) {
                try {
                    val imageUri = data!!.data


                    // Copies the picked image into photoFile in 1 KB chunks, and use closes both
                    // streams even on error. Any failure, including a null photoFile, is caught
                    // and printed, and cropping is then skipped.
                    contentResolver.openInputStream(
                        imageUri!!
                    ).use { `is` ->
                        FileOutputStream(photoFile).use { fos ->
                            val buf = ByteArray(1024)
                            var len: Int
                            if (`is` != null) {
                                while (`is`.read(buf).also { len = it } != -1) {
                                    fos.write(buf, 0, len)
                                }
                            }
                        }
                    }
                    startCropImage()
                } catch (e: java.lang.Exception) {
                    print(e)
                }

            } else if (requestCode == 121) {
                try {
                    // The three extras overwrite any location loaded from the server, and the
                    // label shows the new place name.
                    LocationName = data!!.getStringExtra("PLACE")
                    Latitude = data.getStringExtra("LATITUDE")
                    Longitude = data.getStringExtra("LONGITUDE")
                    tvLocation.text = LocationName
                } catch (e: java.lang.Exception) {
                    print(e)
                }
            }
        }
    }

    /**
     * The grantResults array is not read. Instead, the current state of all three permissions is
     * checked again, and the chooser opens only when each one is granted, so a partial grant does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            //Open image chooser
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) openImageChooser()
        }
    }

    /**
     * createNewFile returns false when the name already exists, so null means either a name
     * collision or an IOException; callers must handle both cases.
     */
    fun createEmptyFileInExternalAppDirectory(fileName: String): File? {
        val file = File(getExternalFilesDir(null), fileName)
        try {
            if (!file.createNewFile()) {
                return null
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return file
    }

    @Throws(IOException::class)
    fun createImageFileWith(): File {
        val timeStamp = "JPEG_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.US
        ).format(Date())
        val imageStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            "pics"
        )
        imageStorageDir.mkdirs()
        return File.createTempFile(
            timeStamp,  /* prefix */
            ".jpg",  /* suffix */
            imageStorageDir /* directory */
        )
    }

    /**
     * Passes a file path rather than a URI, so the file named by path must already hold the full
     * image. aspectX 40 and aspectY 30 ask for a 4:3 crop, and scale requests scaling.
     */
    private fun startCropImage() {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra("image-path", path)
        intent.putExtra("scale", true)
        intent.putExtra("aspectX", 40)
        intent.putExtra("aspectY", 30)
        startActivityForResult(intent, PIC_CROP)
    }

    /**
     * Reverse-geocodes to the first address's locality. It returns 'Unknown Location' when there
     * is no result or no locality, and 'Error fetching location' for any exception, including
     * geocoder I/O errors.
     */
    fun getLocationName(context: Context, latitude: Double, longitude: Double): String {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)!!
            if (!addresses.isEmpty()) {
                val address = addresses[0]
                address.locality ?: "Unknown Location"
            } else {
                "Unknown Location"
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            "Error fetching location"
        }
    }

    /**
     * Sends a multipart request through Retrofit carrying the photo file, the name, the place, the
     * coordinates and a dob part, with an empty last name. The !! on photoFile and on the location
     * values throws before the request starts if any of them is null. Success needs SuccessFlag Y
     * both at the top level and inside Details; the name is then stored and the screen finishes
     * with RESULT_OK.
     */
    private fun updateProfile() {
        ProgressHUD.show(this)

        val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
        val imageRequestBody: RequestBody = RequestBody.create(mediaType, photoFile!!)
        val imagePart =
            MultipartBody.Part.createFormData("file", "profile_picture_jpg", imageRequestBody)
        val firstName: RequestBody =
            RequestBody.create(MultipartBody.FORM, user_name_input.text.toString())


        val lastName: RequestBody =
            RequestBody.create(MultipartBody.FORM, "")
        val place: RequestBody =
            RequestBody.create(MultipartBody.FORM, LocationName!!)
        val lat: RequestBody =
            RequestBody.create(MultipartBody.FORM, Latitude!!)
        val lng: RequestBody =
            RequestBody.create(MultipartBody.FORM, Longitude!!)
        val dob: RequestBody =
            RequestBody.create(MultipartBody.FORM, tvTime.text.toString())


        val service = GetRetrofit.api()!!
        val serviceCall = service.uploadFileWithDeatils(
            firstName,
            lastName,
            place,
            lat,
            lng, dob,
            imagePart
        )

        serviceCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {

                ProgressHUD.hide()
                try {
                    if (response.isSuccessful()) {
                        // body().string() reads the whole body once. A missing body or JSON key
                        // throws and lands in the catch, which only prints and shows no toast.
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.v("res", "Photo Upload " + response)
                        val jObjDetails: JSONObject = jsonObject.getJSONObject("Details")


                        if (jsonObject.getString("SuccessFlag").equals("Y")) {

                            if (jObjDetails.getString("SuccessFlag").equals("Y")) {

                                toastSuccess(
                                    this@EditProfile,
                                    getString(R.string.updated_successfully)
                                )
                                prefs.userFirstName = user_name_input.getText().toString()
                                setResult(RESULT_OK)
                                finish()
                            } else {
                                toastFailed(
                                    this@EditProfile,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )

                            }
                        } else {
                            toastFailed(
                                this@EditProfile,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@EditProfile,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                } catch (e: Exception) {
                    print(e)
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressHUD.hide()
                print(t)
                toastFailed(
                    this@EditProfile,
                    "We're experiencing connectivity issues. Please try after some time."
                )

            }
        })


    }

    /**
     * For a push-launched screen, back opens the dashboard with the back stack cleared instead of
     * just finishing.
     */
    override fun onBackPressed() {
        if (isOpenedFromPush) {
            gotoActivityClearAll(this, DashboardActivity::class)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Explains the need for storage and camera access in a dialog that back presses and outside
     * taps cannot dismiss. OK requests all three permissions under the same request code as the
     * image click, and Not now just closes the dialog.
     */
    internal fun permissionAlert() {


        try {
            val view = layoutInflater.inflate(R.layout.layout_file_storeage_access, null)
            val alertView = AlertDialog.Builder(this)
            val txtOk = view.findViewById<TextView>(R.id.txtOk)
            val txtNotNow = view.findViewById<TextView>(R.id.txtNotNow)
            alertView.setView(view)
            alertView.setCancelable(false)

            val alertDialog = alertView.create()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()

            txtNotNow.setOnClickListener { alertDialog.dismiss() }

            txtOk.setOnClickListener {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), REQUEST_WRITE_EXTERNAL_STORAGE
                )
                alertDialog.dismiss()
            }
        } catch (e: Exception) {
            Log.v("res", "error  " + e.message)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by both permission requests, so either one leads to the same recheck in
         * onRequestPermissionsResult.
         */
        val REQUEST_WRITE_EXTERNAL_STORAGE = 3021
        /**
         * RGB_565 stores 2 bytes per pixel instead of 4, so a 1000 by 750 crop takes about 1.5 MB
         * rather than 3 MB; it has no alpha channel.
         */
        private fun provideCompressionBitmapFactoryOptions(): BitmapFactory.Options {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return options
        }
    }

    /* Upload Image */
    private fun profileImageUpdate() {
        // Used when a cropped photo exists. It builds a string map plus the photoFile bytes as a
        // 'file' part named profile_picture_jpg and posts both through Retrofit; the uploaded
        // bytes come from photoFile, not from thePic. Every callback hides the progress HUD and
        // re-enables save, and success raises ProfileFragment.isRefresh, stores the name and
        // finishes with RESULT_OK.
        if (isNetworkAvailable(this)) {

            try {
                val map: HashMap<String, String> =
                    HashMap()

                map.put("FirstName", user_name_input.getText().toString())
                map.put("LastName", "")
                map.put("Platform", "Android")
                map.put("UpdatedVersionFlag", "Y")
                // Kotlin's toString on a null String gives the text null, so unset coordinates or
                // an unset place are sent as that word rather than left out.
                map.put("Latitude", Latitude.toString())
                map.put("Longitude", Longitude.toString())
                map.put("Place", LocationName.toString())
                // DateOfBirth is sent only when both date and time are set, merged back into the
                // server format: '14/05/1990' and '06:30' become '1990-05-14 06:30:00'.
                if (tvDOB.text.toString() != "DD/MM/YYYY") {

                    if (tvTime.text.toString() != "HH:MM") {
                        val dbDate = dateFormat(
                            tvDOB.text.toString() + " " + tvTime.text.toString(),
                            "dd/MM/yyyy HH:mm",
                            "yyyy-MM-dd HH:mm:ss",
                            TimeZone.getDefault()
                        )
                        map.put("DateOfBirth", dbDate)
                    }

                }

                val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
                val imageRequestBody: RequestBody = RequestBody.create(mediaType, photoFile!!)
                val imagePart =
                    MultipartBody.Part.createFormData(
                        "file",
                        "profile_picture_jpg",
                        imageRequestBody
                    )

                ProgressHUD.show(this)
                val service = GetRetrofit.api()
                var serviceCall: Call<Models.Response>? = null
                if (service != null) {
                    serviceCall = service.uploadEditProfile(map, imagePart)
                    if (serviceCall != null) {
                        serviceCall.enqueue(object : Callback<Models.Response> {
                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: retrofit2.Response<Models.Response>
                            ) {
                                ProgressHUD.hide()
                                enableSave()
                                if (response.isSuccessful()) {
                                    val value = response.body()
                                    if (value != null) {
                                        // On a non-Y flag, the server's message appears both in an
                                        // alert and in a toast, and the screen stays open.
                                        if (value.successFlag.equals("Y", ignoreCase = true)) {
                                            ProfileFragment.isRefresh = true
                                            toast(
                                                this@EditProfile,
                                                getString(R.string.updated_successfully)
                                            )
                                            prefs.userFirstName = user_name_input.getText().toString()
                                            setResult(RESULT_OK)
                                            finish()
                                        } else {
                                            showAlert(value.details.message)
                                            toast(this@EditProfile, value.details.message)
                                        }
                                    } else {
                                        toast(
                                            this@EditProfile,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toast(
                                        this@EditProfile,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            }

                            override fun onFailure(p0: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                enableSave()
                                print(t)
                                toastFailed(
                                    this@EditProfile,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        })
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception while building or enqueuing the request is logged, and save is
                // re-enabled so the user can retry.
                e.printStackTrace()
                Log.v("sig", "Reg Error  " + e.message)
                enableSave()
            }
        } else {
            toastFailed(
                this,
                "Please connect internet and Try again!"
            )
        }
    }


    /**
     * Performs the text-only save off the main thread: doInBackground fills a form map and posts
     * it with PostHelper, keeping the raw reply in regResponse, and onPostExecute parses that
     * reply on the main thread. The Boolean result is not read, so a failed post leaves
     * regResponse null and the parse falls into the catch, which shows the connectivity toast.
     */
    inner class UserRegistrationTask : AsyncTask<String, Void, Boolean>() {
        var regResponse: String? = null
        override fun onPreExecute() {
           ProgressHUD.show(this@EditProfile)
        }

        override fun doInBackground(vararg params: String): Boolean {
            try {
                val map: HashMap<String, String> =
                    HashMap()

                map.put("FirstName", user_name_input.getText().toString())
                map.put("LastName", "")
                // The location fields, the language code and a LocationOffset computed by getUTC
                // from the coordinates are sent only when a place was chosen. The !! there throws
                // if the coordinates are missing, and the task then returns false.
                if (tvLocation.text.toString() != getString(R.string.add_location)) {
                    map.put("Place", LocationName.toString())
                    map.put("Latitude", Latitude.toString())
                    map.put("Language",prefs.selectlanguagecode)
                    map.put("Longitude", Longitude.toString())
                    val offSet = getUTC(Latitude!!, Longitude!!)
                    map.put("LocationOffset", offSet)
                }
                if (tvDOB.text.toString() != "DD/MM/YYYY") {

                    if (tvTime.text.toString() != "HH:MM") {
                        val dbDate = dateFormat(
                            tvDOB.text.toString() + " " + tvTime.text.toString(),
                            "dd/MM/yyyy HH:mm",
                            "yyyy-MM-dd HH:mm:ss",
                            TimeZone.getDefault()
                        )
                        map.put("DateOfBirth", dbDate)
                    }

                }
                val pos = PostHelper()
                regResponse = pos.performPostCall(
                    "https://prodnode.backend.example/japa/v1/user/editprofile",
                    map,
                    applicationContext
                )

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        override fun onPostExecute(result: Boolean) {
            ProgressHUD.hide()
            enableSave()
            try {
                // The success flag is read from Details, not from the top level. A non-Y flag
                // shows the server's Message in an alert and keeps the screen open.
                val jsonObject = JSONObject(regResponse)
                val jObjDetails: JSONObject = jsonObject.getJSONObject("Details")
                if (jObjDetails.getString("SuccessFlag") == ("Y")) {
                    toast(
                        this@EditProfile,
                        getString(R.string.updated_successfully)
                    )
                    prefs.userFirstName = user_name_input.getText().toString()
                    ProfileFragment.isRefresh = true
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val message = jObjDetails.getString("Message")
                    showAlert(message)

                }
            } catch (e: Exception) {
                print(e)
                toastFailed(
                    this@EditProfile,
                    "We're experiencing connectivity issues. Please try after some time."
                )
            }
        }

    }

    /**
     * Uploads the photo through HttpURLConnection with an Apache multipart body, compressing
     * thePic to JPEG at quality 60 in memory. It returns the reply text only for HTTP 200 and null
     * otherwise. onPostExecute parses Details and, on success, stores the name and finishes
     * without setting a result.
     */
    inner class ProfilePicUploadTask : AsyncTask<Void?, Void?, String?>() {
        override fun onPreExecute() {
            ProgressHUD.show(this@EditProfile)
        }

        override fun onPostExecute(result: String?) {
           ProgressHUD.hide()
            try {
                val jsonObject = JSONObject(result)
                val jObjDetails: JSONObject = jsonObject.getJSONObject("Details")
                if (jObjDetails.getString("SuccessFlag") == ("Y")) {
                    toast(
                        this@EditProfile,
                        getString(R.string.updated_successfully)
                    )
                    prefs.userFirstName = user_name_input.getText().toString()
                    finish()

                } else {
                    val message = jObjDetails.getString("Message")
                    showAlert(message)

                }

            } catch (e: JSONException) {
                print(e)
            }
        }

        override
        fun doInBackground(vararg params: Void?): String? {
            try {
                val bos = ByteArrayOutputStream()
                thePic!!.compress(Bitmap.CompressFormat.JPEG, 60, bos)
                val data: ByteArray = bos.toByteArray()
                val url = URL("https://prodnode.backend.example/japa/v1/user/editprofile")
                val con = url.openConnection() as HttpURLConnection
                // Waits up to 15 seconds to connect and up to 10 seconds between reads.
                con.readTimeout = 10000
                con.connectTimeout = 15000
                con.requestMethod = "POST"
                con.useCaches = false
                con.doInput = true
                con.doOutput = true
                val bab = ByteArrayBody(data, "profile_picture_jpg")
                val reqEntity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                reqEntity.addPart("file", bab)
                reqEntity.addPart("FirstName", StringBody(user_name_input.getText().toString()))
                reqEntity.addPart("LastName", StringBody(""))
                reqEntity.addPart("Platform", StringBody("Android"))
                reqEntity.addPart("UpdatedVersionFlag", StringBody("Y"))
                // Like the text-only task, this sends the place, the coordinates and a getUTC
                // offset only when a location was chosen, and it also adds the Platform and
                // UpdatedVersionFlag parts.
                if (tvLocation.text.toString() != getString(R.string.add_location)) {
                    reqEntity.addPart("Place", StringBody(LocationName))
                    reqEntity.addPart("Latitude", StringBody(Latitude))
                    reqEntity.addPart("Longitude", StringBody(Longitude))
                    val offSet = getUTC(Latitude!!, Longitude!!)
                    reqEntity.addPart("LocationOffset", StringBody(offSet))
                }

                if (tvDOB.text.toString() != "DD/MM/YYYY") {

                    if (tvTime.text.toString() != "HH:MM") {
                        val dbDate = dateFormat(
                            tvDOB.text.toString() + " " + tvTime.text.toString(),
                            "dd/MM/yyyy HH:mm",
                            "yyyy-MM-dd HH:mm:ss",
                            TimeZone.getDefault()
                        )
                        reqEntity.addPart("DateOfBirth", StringBody(dbDate))
                    }

                }

                // Content-length and the multipart content type, including its boundary, come from
                // the entity so the server can split the parts. They must be set before the output
                // stream is opened, because opening the stream connects.
                con.setRequestProperty("Connection", "Keep-Alive")
                con.addRequestProperty("Content-length", reqEntity.contentLength.toString() + "")
                con.addRequestProperty(reqEntity.contentType.name, reqEntity.contentType.value)
                val os = con.outputStream
                reqEntity.writeTo(con.outputStream)
                os.close()
                con.connect()
                // Any status other than 200 returns null, and any exception is logged and also
                // returns null.
                if (con.responseCode == HttpURLConnection.HTTP_OK) {
                    val stream: InputStream = con.inputStream
                    return readStream(stream)
                }
            } catch (e: java.lang.Exception) {
                Log.v("res", "error upload " + e.message)
            }
            return null
        }
    }


}
