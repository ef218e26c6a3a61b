/*
 * Base activity that re-initializes a Branch deep-link session on each start, then either opens
 * the link path for a signed-in user and finishes, or calls the optional continueWork hook so the
 * subclass can carry on. It also has permission helpers. Each enable method stores a callback and
 * calls onDone at once when the permission is already granted; otherwise it shows a rationale
 * dialog or requests directly. onRequestPermissionsResult then routes the result by request code
 * to that stored callback. attachBaseContext applies the saved language before resources load, and
 * onCreate and onDestroy keep App.activityList in step with live instances.
 */
package com.zalmenex.japa.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.utils.canOpenUrl
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import io.branch.referral.Branch
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /**
     * The result handler tells permission groups apart by these codes. The Android 13 image
     * request reuses PERMISSION_CODE_STORAGE, so its result is judged by checkStoragePermission
     * or checkStoragePermissionAndroid13.
     */
    private val PERMISSION_CODE_LOCATION = 101
    private val PERMISSION_CODE_STORAGE = 102
    private val PERMISSION_CODE_CAMERA = 103
    /**
     * Code for the combined request from requestAllPermission; its result reaches onDone only when
     * location, storage and camera all pass their checks.
     */
    private val PERMISSION_CODE_ALL = 1000

    /**
     * One callback slot per permission group; each enable call overwrites its slot, so if two
     * requests for one group overlap, only the latest caller hears the result.
     */
    private var LocationCallBack: CallBack? = null
    private var StorageCallBack: CallBack? = null
    private var CameraCallBack: CallBack? = null
    private var AllCallBack: CallBack? = null
    /**
     * Invoked from onStart when no deep link is opened: after a normal Branch result, after a
     * Branch error, or when starting the session throws; while null, these calls do nothing.
     */
    var continueWork:ContinueWork?=null

    open override fun onStart() {
        super.onStart()

        try {
            // The callback gets the referring params as a JSON object, or an error; a normal
            // result ends either in opening a deep link and finishing, or in continueWork.
            Branch.sessionBuilder(this).withCallback { referringParams, error ->
                if (error == null) {
                    try {
                        Log.e("BRANCH_SDK", referringParams.toString())

                        // App.branch_json is stored only when the click flag is present, so it can
                        // keep params from an earlier session when a later one lacks the flag.
                        if (referringParams!!.has("+clicked_branch_link")) {
                            App.clicked_branch_link =
                                referringParams.getBoolean("+clicked_branch_link")
                            App.branch_json = referringParams
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@withCallback
                        }
                    }
                    try {
                        // The link is opened only when $deeplink_path exists and the stored token
                        // is non-empty; a token of length 0 falls through to continueWork, and a
                        // null token throws at !! and reaches the catch below, which also calls
                        // continueWork.
                        try {
                            if (referringParams!!.has("\$deeplink_path")) {
                                val userToken: String = prefs.userToken!!
                                if (userToken.length != 0) {
                                    val link = referringParams.getString("\$deeplink_path")


                                    // The path goes to canOpenUrl and the activity then finishes;
                                    // continueWork is not called on this path.
                                    canOpenUrl(this, link)

                                    try {
                                        finish()
                                    } catch (e: Exception) {
                                        print( e)
                                        return@withCallback
                                    }

                                    return@withCallback
                                }
                            }


                            // Reached when there is no deep link path or the token is empty.
                            continueWork?.onContinueWork()
                        } catch (e: Exception) {
                            print( e)
                            continueWork?.onContinueWork()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A Branch error is only logged, and the activity proceeds through
                    // continueWork as if no link existed.
                    try {
                        Log.e("BRANCH_SDK", error.message)

                        continueWork?.onContinueWork()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.reInit()
        } catch (e: Exception) {
            // Catches failures while building or starting the session itself, so startup still
            // goes on through continueWork.
            print( e)
            continueWork?.onContinueWork()
        }

        // actionBar is the framework action bar, not supportActionBar; when it is null the color
        // is not applied.
        val mActionBar = this.actionBar
        val mDrawable = ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart))

        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(mDrawable)
        }




    }




    open override fun onPause() {
        // Hidden before super.onPause so no progress indicator stays up while this activity is
        // paused.
        ProgressHUD.hide()
        super.onPause()
    }

    /**
     * Either fine or coarse location counts as granted. If the system asks for a rationale for
     * either one, a dialog comes first and its Yes button requests both; otherwise both are
     * requested at once, with the result coming back under PERMISSION_CODE_LOCATION.
     */
    fun enableLocationPermission(callBack: CallBack,) {
        LocationCallBack = callBack
        if (checkLocationPermission()) {
            LocationCallBack!!.onDone()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                showLocationPermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showLocationPermissionDialog()
            } else {
                requestLocationPermission()
            }
        }
    }

    /**
     * Storage needs both WRITE and READ external storage; the flow is the same
     * rationale-or-request choice as location, with the result under PERMISSION_CODE_STORAGE.
     */
    fun enableStoragePermission(callBack: CallBack,) {
        StorageCallBack = callBack
        if (checkStoragePermission()) {
            StorageCallBack!!.onDone()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showStoragePermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                showStoragePermissionDialog()
            } else {
                requestStoragePermission()
            }
        }
    }



    /**
     * On this path, image access is judged by READ_MEDIA_IMAGES alone.
     */
    private fun checkStoragePermissionAndroid13(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    }
    private  fun requestStoragePermissionAndroid13() {
        println(":// requestStoragePermissionAndroid13 ")
        ActivityCompat.requestPermissions( this,
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES),
            PERMISSION_CODE_STORAGE)

       }

    /**
     * The dialog is cancelable; dismissing it sends no request, so StorageCallBack gets neither
     * onDone nor onCancel for that attempt.
     */
    private fun showStoragePermissionDialogAndroid13() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle("Permission necessary")
        builder.setMessage("Storage permission is necessary")
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which -> requestStoragePermissionAndroid13() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Unlike the other enable methods, this one shows the dialog whenever the permission is
     * missing, without consulting shouldShowRequestPermissionRationale.
     */
    fun enableStoragePermissionAndroid13(callBack: CallBack,) {
        StorageCallBack = callBack
        if (checkStoragePermissionAndroid13()) {
            StorageCallBack?.onDone()
        } else {
            showStoragePermissionDialogAndroid13()

        }
    }



    /**
     * Only CAMERA is involved; the rationale flag chooses between the dialog and a direct request,
     * with the result under PERMISSION_CODE_CAMERA.
     */
    fun enableCameraPermission(callBack: CallBack,) {
        CameraCallBack = callBack
        if (checkCameraPermission()) {
            CameraCallBack!!.onDone()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showCameraPermissionDialog()
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * A rationale dialog requests all groups under PERMISSION_CODE_ALL, so the result goes to
     * AllCallBack.
     */
    fun enableAllPermission(callBack: CallBack,) {
        AllCallBack = callBack
        // onDone fires here only when every group is granted; if any one group is missing, all
        // five permissions are requested again.
        if (checkAllPermission()) {
            AllCallBack!!.onDone()
        } else {
            // The first permission whose rationale flag is set shows the combined dialog; since
            // every branch shows the same dialog, the order of these checks does not change the
            // outcome.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                showAllPermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showAllPermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showAllPermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                showAllPermissionDialog()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showAllPermissionDialog()
            } else {
                requestAllPermission()
            }
        }
    }


    /**
     * The outcome is re-read with checkSelfPermission rather than taken from grantResults, so
     * permissions granted earlier also count; for example, coarse granted and fine denied still
     * gives onDone for location. Callbacks are not cleared after use, and any other request code
     * calls no callback here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE_LOCATION) {
            if (checkLocationPermission()) {
                LocationCallBack?.onDone()
            } else {
                LocationCallBack?.onCancel()
            }
        } else if (requestCode == PERMISSION_CODE_STORAGE) {
            if (checkStoragePermission() || checkStoragePermissionAndroid13()) {
                StorageCallBack?.onDone()
            } else {
                StorageCallBack?.onCancel()
            }
        } else if (requestCode == PERMISSION_CODE_CAMERA) {
            if (checkCameraPermission()) {
                CameraCallBack?.onDone()
            } else {
                CameraCallBack?.onCancel()
            }
        } else if (requestCode == PERMISSION_CODE_ALL) {
            if (checkAllPermission()) {
                AllCallBack?.onDone()
            } else {
                AllCallBack?.onCancel()
            }
        }
    }

    /**
     * A coarse-only grant is enough to return true.
     */
    private fun checkLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Both permissions must be granted; either one alone returns false.
     */
    private fun checkStoragePermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Storage here means the older read/write pair and never READ_MEDIA_IMAGES.
     */
    private fun checkAllPermission(): Boolean {
        return checkLocationPermission() && checkStoragePermission() && checkCameraPermission()
    }

    /**
     * All the rationale dialogs share this shape: cancelable, with a Yes button that sends the
     * group's request and no negative button, so backing out leaves the stored callback uncalled.
     */
    private fun showLocationPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle("Permission necessary")
        builder.setMessage("Location permission is necessary")
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which -> requestLocationPermission() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showStoragePermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle("Permission necessary")
        builder.setMessage("Storage permission is necessary")
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which -> requestStoragePermission() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showCameraPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle("Permission necessary")
        builder.setMessage("Camera permission is necessary")
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which -> requestCameraPermission() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showAllPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle("Permission necessary")
        builder.setMessage("Location, storage and camera permissions are necessary")
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which -> requestAllPermission() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestLocationPermission() {
        // Both location permissions go into one request, so a single result under
        // PERMISSION_CODE_LOCATION covers them.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            PERMISSION_CODE_LOCATION

        )
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            PERMISSION_CODE_STORAGE

        )
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_CODE_CAMERA
        )
    }

    private fun requestAllPermission() {
        // One system prompt covers all five permissions; because the result comes under
        // PERMISSION_CODE_ALL, only AllCallBack is told, never the per-group callbacks.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ),
            PERMISSION_CODE_ALL
        )
    }

    /**
     * get bitmap of the view's size from layout view
     *
     * @param view
     * @return Bitmap
     */
    fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Get the view's background
        val bgDrawable = view.background
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            canvas.drawColor(Color.WHITE)
            // White is painted first, so a transparent or partly transparent background ends up
            // over white instead of leaving transparent pixels.
            bgDrawable.draw(canvas)
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE)
        }
        // draw the view on the canvas
        view.draw(canvas)
        //return the bitmap
        return returnedBitmap
    }


    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so resources load in the saved language.
        // Locale.setDefault also changes the process-wide default used for formatting outside this
        // activity.
        val locale = Locale(prefs.selectlanguagecode)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each instance adds itself here and removes itself in onDestroy, so the list holds
        // activities that are created and not yet destroyed.
        App.activityList.add(this)

    }



    override fun onDestroy() {
        super.onDestroy()
        App.activityList.remove(this)

    }


    /**
     * onDone means the group was granted when it was checked; onCancel comes only from
     * onRequestPermissionsResult, never from the enable methods.
     */
    interface CallBack {
        fun onDone()

        fun onCancel()
    }
    interface ContinueWork{
        fun onContinueWork()
    }
}
