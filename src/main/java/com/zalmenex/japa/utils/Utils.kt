/*
 * Gathers the app's shared Android helpers as top-level functions and extensions: view visibility
 * and slide animations, styled toasts, Picasso and Glide image loading, activity navigation with
 * typed intent extras, sounds and vibration, a daily alarm, image and link sharing, analytics
 * events, date formatting, cache deletion and a time zone lookup. The prefs and localprice
 * singletons are built lazily from App.appContext, so the application context must be set before
 * either is first read. makeSound(tone) and stopMusic share the file-private ringtone slot. Most
 * helpers catch their own exceptions and pass them to Exception.print, which only adds the message
 * to the Crashlytics log, so a failure usually shows up as nothing happening.
 */
package com.zalmenex.japa.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.Login
import com.zalmenex.japa.alarm.AlarmReceiver
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.utils.Pricing
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.SharingHelper
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import io.customer.sdk.CustomerIO
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import kotlin.reflect.KClass

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built on first read and then reused for the life of the process. The default lazy mode is
 * synchronized, so concurrent first reads still create one Prefs. App.appContext!! throws if the
 * application context is not set yet.
 */
val prefs: Prefs by lazy {
    Prefs(App.appContext!!)
}
/**
 * Computed once, on first read, by DeviceOffsetFunction, and cached after that.
 */
val deviceOffset: Int by lazy(DeviceOffsetFunction)
/**
 * Same lazy, single-instance pattern as prefs, with the same need for App.appContext to be set.
 */
val localprice: LocalPrice by lazy {
    LocalPrice(App.appContext!!)
}
/**
 * Reads Settings.Secure.ANDROID_ID through this context's content resolver. A null result becomes
 * an empty string, so callers always get a non-null String.
 */
val Context.androidID: String
    get() = android.provider.Settings.Secure.getString(
        contentResolver,
        android.provider.Settings.Secure.ANDROID_ID
    ) ?: ""

/**
 * visible, hidden/invisible and gone differ only in the visibility constant: INVISIBLE keeps the
 * view's layout space, and GONE removes it from layout.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Same effect as invisible(): the view is not drawn but still takes its space in layout.
 */
fun View.hidden() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Hands uri to canOpenUrl, which picks the target by URI scheme and catches its own exceptions.
 */
fun Activity.openDeeplinkFromWeb(uri: String, openLink: String, id: String? = "") {
    try {
        canOpenUrl(uri)
    } catch (e: Exception) {
        e.print()
    }
}

/**
 * DiskCacheStrategy.DATA keeps the original downloaded bytes on disk, so later loads of the same
 * url can be served from disk. A null or empty url leaves whatever the view already shows.
 */
fun ImageView.loadGlideCache(url: String?) {
    try {
        if (!url.isNullOrEmpty()) {
            Glide.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.NORMAL)
                    .into(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * translationY is an absolute offset from the layout position, so repeated calls animate to -50 px
 * again rather than moving further. The animation runs over 1000 ms.
 */
fun View.slideUp() {
    animate().translationY(-50f).duration = 1000.toLong()
}

fun View.slideDown() {
    animate().translationY(50f).duration = 1000.toLong()
}

/**
 * Runs only when the view is at rest (offset 0) and moves it up by its own height, out through the
 * top. A view that has not been laid out yet has height 0 and does not move.
 */
fun View.slideExit() {
    if (translationY == 0f) {
        animate().translationY((-height).toFloat())
    }
}

/**
 * Acts only while the offset is negative, as it is after slideExit, and brings the view back to
 * its layout position. The two guards keep repeated calls from restarting an animation.
 */
fun View.slideEnter() {
    if (translationY < 0f) {
        animate().translationY(0f)
    }
}

/**
 * A null message shows nothing. Every toast in this file uses LENGTH_LONG.
 */
fun Activity.toast(message: CharSequence?) {
    if (message != null) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Shows nothing when the fragment has no activity, for example after it is detached, so calling
 * this late does not throw.
 */
fun Fragment.toast(message: CharSequence?) {
    if (activity != null && message != null) {
        Toast.makeText(this.activity!!, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * On platforms where Toast.view is null for text toasts, the ?. calls skip the custom background
 * and white text, and the toast appears with the system style.
 */
fun Activity.toastSuccess(message: CharSequence?) {
    if (message != null) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_success)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.show()
    }
}

fun Fragment.toastSuccess(message: CharSequence?) {
    if (activity != null && message != null) {
        val toast = Toast.makeText(this.activity!!, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_success)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.show()
    }
}

/**
 * Same as toastSuccess except for the failure background drawable.
 */
fun Activity.toastFailed(message: CharSequence?) {
    if (message != null) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_failure)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.show()
    }
}

fun Fragment.toastFailed(message: CharSequence?) {
    if (activity != null && message != null) {
        val toast = Toast.makeText(this.activity!!, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_failure)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.show()
    }
}

/**
 * Writes at verbose level to logcat only and does not reach Crashlytics.
 */
fun fbLog(tag: String, message: String) {
    Log.v(tag, message)
}

/**
 * Passes the text on with a fixed tag to the overload below.
 */
fun String.print() {
    this.print("Japa108")
}

// Debug output is disabled; the message is discarded.
fun String.print(tag: String) {
}

/**
 * Loads a drawable resource id, not a URL, through the shared Picasso instance.
 */
fun ImageView.load(resource: Int) {
    Picasso.get().load(resource).into(this)
}

/**
 * Radius and margin go straight to RoundedCornersTransformation. They default to 24 and 0.
 */
fun ImageView.loadWithRadius(resource: Int, radius: Int = 24, margin: Int = 0) {
    Picasso.get()
            .load(resource)
            .transform(RoundedCornersTransformation(radius, margin))
            .into(this)
}


/**
 * When online, both the memory cache and Picasso's HTTP cache are skipped, so the image is fetched
 * again. When offline, the default policies let Picasso serve a cached copy. A null or blank url
 * loads nothing and leaves the current image.
 */
fun ImageView.loadOriginal(url: String?) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            if (context.isNetworkAvailable()) {
                Picasso.get().load(url)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)


                        .into(this)
            } else {
                Picasso.get().load(url).into(this)
            }

        }
    } catch (e: java.lang.Exception) {
        e.print()
    }
}

/**
 * Online loads skip both caches and offline loads may use them, as in loadOriginal. A null or
 * blank url shows the rounded error drawable instead, so the slot is not left empty. The same
 * placeholder and error drawables are used in both network states.
 */
fun ImageView.loadWithCornersNoCache(url: String?, radius: Int = 24, margin: Int = 0) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            if (context.isNetworkAvailable()) {
                Picasso.get().load(url).placeholder(R.drawable.rectangle_image_place_holder)
                        .error(R.drawable.rectangle_image_place_holder_error)
                        .transform(RoundedCornersTransformation(radius, margin))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)


                        .into(this)
            } else {
                Picasso.get().load(url).placeholder(R.drawable.rectangle_image_place_holder)
                        .error(R.drawable.rectangle_image_place_holder_error)
                        .transform(RoundedCornersTransformation(radius, margin)).into(this)
            }
        } else {
            Picasso.get().load(R.drawable.rectangle_image_place_holder_error)
                    .transform(RoundedCornersTransformation(radius, margin)).into(this)
        }

    } catch (e: java.lang.Exception) {
        e.print()
    }

}

/**
 * Reads skip the memory cache and HTTP cache whether or not a network is present. fit() waits
 * until the view is measured and scales to its size, and centerCrop fills that size by cropping
 * the overflow.
 */
fun ImageView.loadWithCornersCache(url: String?, radius: Int = 24, margin: Int = 0) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            Picasso.get().load(url)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.rectangle_image_place_holder)
                    .error(R.drawable.rectangle_image_place_holder_error)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(RoundedCornersTransformation(radius, margin))
                    .into(this)
        } else {
            Picasso.get().load(R.drawable.rectangle_image_place_holder_error).transform(RoundedCornersTransformation(radius, margin)).into(this)
        }
    } catch (e: java.lang.Exception) {
        e.print()
    }

}

/**
 * CircleTransform is applied to downloaded images only. The blank-url branch loads the error
 * drawable without it.
 */
fun ImageView.loadCircleNoCache(url: String?) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            if (context.isNetworkAvailable()) {
                Picasso.get().load(url).placeholder(R.drawable.circle_image_place_holder)
                        .error(R.drawable.circle_image_place_holder_error)
                        .transform(CircleTransform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(this)
            } else {
                Picasso.get().load(url).placeholder(R.drawable.circle_image_place_holder)
                        .error(R.drawable.circle_image_place_holder_error)
                        .transform(CircleTransform()).into(this)
            }
        } else {
            Picasso.get().load(R.drawable.circle_image_place_holder_error).into(this)
        }
    } catch (e: java.lang.Exception) {
        e.print()
    }
}

/**
 * Differs from loadCircleNoCache only in keeping Picasso's default cache policies in every case.
 */
fun ImageView.loadCircleCache(url: String?) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            Picasso.get().load(url).placeholder(R.drawable.circle_image_place_holder)
                    .error(R.drawable.circle_image_place_holder_error)
                    .transform(CircleTransform()).into(this)
        } else {
            Picasso.get().load(R.drawable.circle_image_place_holder_error).into(this)
        }
    } catch (e: java.lang.Exception) {
        e.print()
    }
}

/**
 * The profile placeholder drawable is used for loading, for errors and for a blank url, so a
 * missing picture always looks the same.
 */
fun ImageView.loadCircleCacheWithPlaceHolder(url: String?) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()) {
            Picasso.get().load(url).placeholder(R.drawable.circle_profile_place_holder)
                    .error(R.drawable.circle_profile_place_holder)
                    .transform(CircleTransform()).into(this)
        } else {
            Picasso.get().load(R.drawable.circle_profile_place_holder).into(this)
        }
    } catch (e: java.lang.Exception) {
        e.print()
    }
}

/**
 * No transformation is applied. The circle placeholder drawables are used around a plain image.
 */
fun ImageView.loadWithCache(url: String?) {
    try {
        if (!url.isNullOrEmpty() && url.trim().isNotEmpty()
        ) {
            Picasso.get().load(url).placeholder(R.drawable.circle_image_place_holder)
                    .error(R.drawable.circle_image_place_holder_error).into(this)
        } else {
            Picasso.get().load(R.drawable.circle_image_place_holder_error).into(this)
        }
    } catch (e: java.lang.Exception) {
        e.print()
    }
}


/**
 * Loads a fresh instance of the circle placeholder and tints it. SRC_ATOP keeps the shape's alpha
 * and replaces its colour, so the result is a solid circle in color.
 */
fun ImageView.set(color: Int) {
    try {
        val drawable = this.resources.getDrawable(R.drawable.circle_image_place_holder)
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        this.setImageDrawable(drawable)
    } catch (e: Exception) {
        e.print()
    }
}

/**
 * Holds the ringtone most recently started by makeSound(tone), so that stopMusic can stop it from
 * anywhere.
 */
private var ringtone: Ringtone? = null

/**
 * attachToRoot is false: the view gets layout params from this parent, but the caller must still
 * add it.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * The view takes focus first, because the input method is shown for the focused view and a request
 * for an unfocused view can be ignored.
 */
fun View.showKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    this.requestFocus()
    inputManager.showSoftInput(this, 0)
}

/**
 * With no focused view there is no window token to pass, so nothing is done.
 */
fun Activity.hideSoftKeyboard() {
    if (this.currentFocus != null) {
        val inputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }
}

fun Fragment.hideSoftKeyboard() {
    this.activity?.hideSoftKeyboard()
}

/**
 * Uses this view's own window token, so the view does not need focus.
 */
fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Any value below 10, negatives included, gets a "0" prefix. For example 7 gives "07" and 12 gives
 * "12".
 */
fun Int.twoDigit(): String {
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}

/**
 * The whole string must match Patterns.EMAIL_ADDRESS, so leading or trailing spaces make it fail.
 */
fun String.isValidEmail(): Boolean {
    return android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * The edit() call below takes no arguments, so it resolves to the member SharedPreferences.edit()
 * and not to this extension. apply() updates memory at once and writes to disk in the background.
 */
fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.func()
    editor.apply()
}

/*
* This method is for navigating to an Activity from another Activity with extra or without extra.
* The finish parameter should be true if you want to finish the currently active Activity from which you are calling gotoActivity,
* by default it is set to false.
* */
fun Activity.gotoActivity(cls: KClass<out Activity>, values: Map<String, Any?>? = null, finish: Boolean = false) {
    // Each map entry goes through addExtra, which drops null values and unsupported types without
    // an error. finish() runs after startActivity, so the new screen is launched before this one
    // is removed.
    val intent = Intent(this, cls.java)
    values?.forEach {
        intent.addExtra(it.key, it.value)
    }
    startActivity(intent)
    if (finish) {
        finish()
    }
}


/**
 * Starts the target with the given extras and leaves this activity on the back stack.
 */
fun Activity.gotoActivityWithoutClear(cls: KClass<out Activity>, extras: Map<String, Any>? = null, finish: Boolean = false) {
    val intent = Intent(this, cls.java)
    extras?.forEach {
        intent.addExtra(it.key, it.value)
    }
    startActivity(intent)
}


/*
* This method is for navigating to an Activity from another Activity with extra or without extra.
* Uses Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK and Intent.FLAG_ACTIVITY_CLEAR_TASK to clear
* all the activity and stack before navigating to another Activity.
* */
fun Activity.gotoActivityClearAll(cls: KClass<out Activity>, extras: Map<String, Any>? = null) {
    val intent = Intent(this, cls.java)
    extras?.forEach {
        intent.addExtra(it.key, it.value)
    }
    // CLEAR_TASK works only together with NEW_TASK. Together they empty the current task and make
    // the target its root, so Back from it leaves the app.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    startActivity(intent)
}

/**
 * finishAffinity after the start closes this activity and the ones below it in the task that share
 * its affinity, leaving the dashboard on top.
 */
fun Activity.gotoDefaultActivity() {
    val intent = Intent(this, DashboardActivity::class.java)
    intent.data = null
    intent.flags = 0
    startActivity(intent)
    finishAffinity()
}

/**
 * Same path as gotoDefaultActivity, with the added string extra FromSubs = "Y".
 */
fun Activity.gotoDefaultFromSubsActivity() {
    val intent = Intent(this, DashboardActivity::class.java)
    intent.data = null
    intent.putExtra("FromSubs", "Y")
    intent.flags = 0
    startActivity(intent)
    finishAffinity()
}
/**
 * Same path as gotoDefaultActivity, with the added string extra fromAward = "Y".
 */
fun Activity.gotoAwardActivity() {
    val intent = Intent(this, DashboardActivity::class.java)
    intent.data = null
    intent.flags = 0
    intent.putExtra("fromAward", "Y")
    startActivity(intent)
    finishAffinity()
}

/**
 * Nothing calls finish here: the clear-task flags remove the existing activities, and the
 * dashboard gets BackFromPush = "true".
 */
fun Activity.gotoDefaultFromPushActivity() {
    val intent = Intent(this, DashboardActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra("BackFromPush", "true")
    startActivity(intent)
}


/**
 * Chooses the putExtra overload by runtime type. Values of other types, such as lists, chars or
 * null, fall into the empty else branch and are dropped with no error.
 */
fun Intent.addExtra(key: String, value: Any?) {
    when (value) {
        is Long -> putExtra(key, value)
        is String -> putExtra(key, value)

        is Boolean -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Double -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        else -> {
        }
    }
}

/**
 * Returns null when the key is absent. Because T is reified, the cast is checked, so a stored
 * value of a different type throws ClassCastException here.
 */
inline fun <reified T> Activity.getExtra(extra: String): T? =
        if (this.intent.hasExtra(extra)) this.intent.extras?.get(extra) as T
        else null

/**
 * Reads the deprecated activeNetworkInfo up to four times. A network that is still CONNECTING
 * counts as available, and no active network counts as unavailable.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.state != null &&
            (connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTED || connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTING)
}

/**
 * createFromAsset reads the font file on every call, because nothing is cached here.
 */
fun Activity.getMs500TypeFace(): Typeface {
    return Typeface.createFromAsset(this.assets, "fonts/ms500.ttf")
}

fun Activity.getTypeFace(): Typeface {

    return Typeface.createFromAsset(this.applicationContext.assets, "fonts/inter_semibold.ttf")
}

fun Activity.getRegular(): Typeface {

    return Typeface.createFromAsset(this.applicationContext.assets, "fonts/inter_regular.ttf")
}

/**
 * The dialog is built inside runOnUiThread, so callers on background threads can use this.
 * isFinishing is checked before posting and not again when the block runs.
 */
fun Activity.alert(title: String = resources.getString(R.string.app_name), message: String) {
    if (!isFinishing) {
        try {
            runOnUiThread {
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(title).setMessage(message)
                        .setPositiveButton("Close") { dialog, which ->
                            dialog.dismiss()
                        }.show()
            }
        } catch (exception: Exception) {
            exception.print()
        }
    }
}


/**
 * Returns true only when the global zen_mode setting reads 0. Any other value, or a failed read
 * such as a missing setting, gives false.
 */
fun Activity.canMakeSound(): Boolean {
    try {
        val zenMode = Settings.Global.getInt(
                contentResolver,
                "zen_mode"
        )
        return zenMode == 0
    } catch (exception: Exception) {
        exception.print()
    }
    return false
}

/**
 * The completion listener releases the player once playback ends. If MediaPlayer.create returns
 * null, the chained calls throw, and the catch shows the same Do Not Disturb alert.
 */
fun Activity.makeSound() {
    try {
        if (canMakeSound()) {
            MediaPlayer.create(this, R.raw.resona).apply { setOnCompletionListener { it.release() } }.start();
        } else {
            alert(message = "Please Turn off \"Do Not Disturb\" to play confirmation alert music")
        }
    } catch (exception: Exception) {
        exception.print()
        alert(message = "Please Turn off \"Do Not Disturb\" to play confirmation alert music")
    }
}

/**
 * Matches by prefix, so for example "voice2_long" selects the voice2 resource. None of the
 * prefixes starts another, so the order of the branches does not change the result.
 */
fun Activity.makeSound(tone: String) {
    var sound = 0
    when {
        tone.startsWith("aarav") -> {
            sound = R.raw.aarav
        }
        tone.startsWith("gandharv") -> {
            sound = R.raw.gandharv
        }
        tone.startsWith("illumina") -> {
            sound = R.raw.illumina
        }
        tone.startsWith("loka") -> {
            sound = R.raw.loka_samastha
        }
        tone.startsWith("mingun") -> {
            sound = R.raw.mingun
        }
        tone.startsWith("resona") -> {
            sound = R.raw.resona
        }
        tone.startsWith("voice1") -> {
            sound = R.raw.sri_sris_voice_1
        }
        tone.startsWith("voice2") -> {
            sound = R.raw.sri_sris_voice_2
        }
    }
    // sound stays 0 only when no prefix matched, and then a failure toast is shown instead.
    if (sound != 0) {
        val music = sound
        // Stops the ringtone held in the shared slot before it is replaced, so the earlier one
        // does not keep playing without a way to stop it.
        stopMusic()

        // An android.resource URI with a numeric path segment points to the raw resource by its id
        // in this package.
        val ring = Uri.parse("android.resource://${this@makeSound.packageName}/$music")
        ringtone = RingtoneManager.getRingtone(applicationContext, ring)
        ringtone!!.play()
    } else {
        toastFailed("Music not found!")
    }

}

/**
 * Does nothing when no ringtone has been created yet or the held one has already finished.
 */
fun stopMusic() {
    ringtone?.let { rington ->
        if (rington.isPlaying) {
            rington.stop()
        }
    }
}


/**
 * Uses the pre-API 31 VIBRATOR_SERVICE on every version. On API 26 and later the one-shot effect
 * is used with the default amplitude.
 */
fun vibrateOnce(context: Context) {
    val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrate for 800 milliseconds
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(800, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        v.vibrate(800)
    }

}

/**
 * The waveform starts after 0 ms of delay, stays on for milliSeconds, then stays off for 1000 ms.
 * Repeat index -1 plays it once. For example makeVibrate(300) gives one 300 ms buzz.
 */
@Suppress("DEPRECATION")
fun Activity.makeVibrate(milliSeconds: Long) {
    // VibratorManager exists from API 31 (S). Older versions get the vibrator straight from
    // VIBRATOR_SERVICE.
    val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                        getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                // Prior to API level 31
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

    val pattern = longArrayOf(0, milliSeconds, 1000)
    // Start without a delay, vibrate for milliSeconds, then pause for 1000 milliseconds
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
        vibrator.vibrate(pattern, -1)
    }

}

/**
 * Uses the vibrator of the passed context instead of this activity's. It vibrates once for
 * milliSeconds at the default amplitude.
 */
fun Activity.makeVibrate(milliSeconds: Long, context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


        v.vibrate(
                VibrationEffect.createOneShot(
                        milliSeconds, VibrationEffect.DEFAULT_AMPLITUDE
                )
        )
    } else {
        //deprecated in API 26
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(milliSeconds)
    }

}

/**
 * FirebaseCrashlytics.log adds a line to the buffer sent with the next crash or non-fatal report
 * and does not send a report itself. An exception with a null message adds nothing.
 */
fun Exception.print() {
    if (this.message != null) {
        FirebaseCrashlytics.getInstance().log("From Utils.kt > fun Exception.print()" + this.message!!)
    }
}

/**
 * Same as Exception.print, for any Throwable, with a different prefix.
 */
fun Throwable.print() {
    if (this.message != null) {
        FirebaseCrashlytics.getInstance().log("From Utils.kt > fun Throwable.print()" + this.message!!)
    }

}

/**
 * The Facebook SDK logout runs only when a Facebook token is stored. The stored session fields are
 * cleared before the widgets are refreshed.
 */
fun Activity.logout() {

    if (prefs.fbAcessToken!!.isNotEmpty()) {
        com.facebook.login.LoginManager.getInstance().logOut()
    }
    prefs.isInsightsPurchased = false
    prefs.userToken = ""
    prefs.userFirstName = ""
    prefs.fbAcessToken = ""
    prefs.emailId = ""
    prefs.sattvaConnectFlag = "N"
    prefs.dashboardCacheVersionName = ""
    prefs.userProfileImage = ""
    // A failed widget refresh is logged and does not stop the logout.
    try {
        UpdateWidgetClass(baseContext).updataeAllWidgets()
    } catch (e: java.lang.Exception) {
        Log.e("Widget", e.toString())
    }
    try {
        // Clears the identified user in the CustomerIO SDK. A failure only goes to the Crashlytics
        // log.
        CustomerIO.instance().clearIdentify()
    } catch (er: java.lang.Exception) {
        er.print()
    }

    val intent = Intent(applicationContext, Login::class.java)
    // NEW_TASK with CLEAR_TASK makes Login the only activity in its task, so Back cannot return to
    // signed-in screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

/**
 * Bolds the first case-insensitive match of each model text in this string. For "Chant daily" with
 * a model text "DAILY", indexOf gives 6, and characters 6 to 11 are bolded. Texts that do not
 * occur (index -1) or are blank are skipped, and a text repeated in several models is bolded once.
 */
@SuppressLint("ClickableViewAccessibility")
fun String.setSpan(models: MutableList<Models.HighlightModel>?): SpannableStringBuilder {
    try {
        return if (models != null && models.isNotEmpty()) {
            val clickableTerms = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    println(":// clickableTerms click received ")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable.setSpan(clickableTerms, 4, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            models.forEach {
                if (it.text.trim().isNotEmpty()) {
                    val strt: Int = indexOf(it.text, 0, true)
                    val length = it.text.length.plus(strt)
                    if (strt >= 0 && length >= 0) {
                        clickable.setSpan(StyleSpan(Typeface.BOLD), strt, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            clickable
        } else {
            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable
        }
    } catch (ex: Exception) {
        val clickable = SpannableStringBuilder()
        clickable.append(this)
        return clickable
    }

}

/**
 * Same matching and bolding as setSpan, for the report description highlight model.
 */
@SuppressLint("ClickableViewAccessibility")
fun String.setSpanReport(models: MutableList<Models.DashboardModel.DetailsModel.ItemsModel.DescriptionHighlight>?): SpannableStringBuilder {
    try {
        return if (models != null && models.isNotEmpty()) {
            val clickableTerms = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    println(":// clickableTerms click received ")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable.setSpan(clickableTerms, 4, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            models.forEach {
                if (it.text.trim().isNotEmpty()) {
                    val strt: Int = indexOf(it.text, 0, true)
                    val length = it.text.length.plus(strt)
                    if (strt >= 0 && length >= 0) {
                        clickable.setSpan(StyleSpan(Typeface.BOLD), strt, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            clickable
        } else {
            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable
        }
    } catch (ex: Exception) {
        val clickable = SpannableStringBuilder()
        clickable.append(this)
        return clickable
    }

}


/**
 * Expects "HH:mm". For example "06:30" read at 07:00 is already past, so the first alarm goes off
 * at 06:30 the next day. A string without a colon or with a non-number part throws, and nothing
 * here catches it.
 */
fun Activity.createAlarm(targetCal: String): Boolean {
    if (targetCal == "") {
        return false
    }
    val dateTime = targetCal.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val currentCal = Calendar.getInstance()
    val targetCal = currentCal.clone() as Calendar
    targetCal[Calendar.HOUR_OF_DAY] = Integer.parseInt(dateTime[0])
    targetCal[Calendar.MINUTE] = Integer.parseInt(dateTime[1])
    targetCal[Calendar.SECOND] = 0
    targetCal[Calendar.MILLISECOND] = 0

    if (targetCal.compareTo(currentCal) <= 0) {
        //The set Date/Time already passed
        targetCal.add(Calendar.DATE, 1)
    }
    val intent = Intent(this, AlarmReceiver::class.java)
    // Intents that match and share request code Constants.ALARM_ID resolve to the same
    // PendingIntent, so a new call replaces the earlier alarm.
    val pIntent = PendingIntent.getBroadcast(this, Constants.ALARM_ID, intent, PendingIntent.FLAG_IMMUTABLE)
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Repeats every INTERVAL_DAY. setRepeating is inexact on current Android, so delivery time can
    // drift.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, targetCal.timeInMillis, AlarmManager.INTERVAL_DAY, pIntent)
    return true
}

fun cancelAlarm(context: Context) {
    val intent = Intent(context, AlarmReceiver::class.java)

    // Both branches build the same PendingIntent. Intent matching ignores these flags, so it
    // identifies the alarm that createAlarm registered.
    val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(context, Constants.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, Constants.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    Log.d("rem", "Alamarm Cannelled Successfully ")
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pIntent)
}

/**
 * The share is built only after BaseActivity reports that storage permission was granted. The view
 * is turned into a bitmap and written to MediaStore before the chooser opens.
 */
fun BaseActivity.share(view: View, title: String? = null, content: String? = null) {
    this@share.enableStoragePermission(object : BaseActivity.CallBack {
        override fun onDone() {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/jpeg"
                if (title != null) putExtra(Intent.EXTRA_SUBJECT, title)
                if (content != null) putExtra(Intent.EXTRA_TEXT, content)
                putExtra(Intent.EXTRA_STREAM, getImageUri(getBitmapFromView(view)))
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share via")
            this@share.startActivity(shareIntent)
        }

        override fun onCancel() {
            this@share.toastFailed("Storage Permission Denied")
        }
    })

}

fun BaseActivity.shareAndroid13(view: View?, title: String? = null, content: String? = null) {
    this@shareAndroid13.enableStoragePermissionAndroid13(object : BaseActivity.CallBack {
        override fun onDone() {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                if (view != null) {
                    // Share a snapshot of the view once it has been captured
                    captureView(view) { bitmap ->
                        type = "image/jpeg"
                        if (title != null) putExtra(Intent.EXTRA_SUBJECT, title)
                        if (content != null) putExtra(Intent.EXTRA_TEXT, content)
                        putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap))

                        this@shareAndroid13.startActivity(Intent.createChooser(this, "Share via"))
                    }
                } else {
                    type = "text/*"
                    if (title != null) putExtra(Intent.EXTRA_SUBJECT, title)
                    if (content != null) putExtra(Intent.EXTRA_TEXT, content)

                    this@shareAndroid13.startActivity(Intent.createChooser(this, "Share via"))
                }
            }
        }


        override fun onCancel() {
            println(":// onCancel ")
        }
    })
}

/**
 * From API 26, PixelCopy copies the view's window area at its position in the window. The result
 * arrives on the main looper, and the callback runs only on success. A view with zero width or
 * height makes createBitmap throw.
 */
fun Activity.captureView(view: View, bitmapCallback: (Bitmap) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        view.getLocationInWindow(location)

        PixelCopy.request(
                window,
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) bitmapCallback(bitmap)
                },
                Handler(Looper.getMainLooper())
        )
    } else {
        // Before API 26 the view draws itself into an RGB_565 bitmap, which has no alpha channel,
        // and the callback runs at once.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.setBitmap(null)
        bitmapCallback(bitmap)
    }
}

/**
 * insertImage adds a new gallery entry, titled with the current time, on each call and returns its
 * content URI as a string.
 */
fun Activity.getImageUri(inImage: Bitmap): Uri {
    val bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(this.contentResolver, inImage, "Title${Calendar.getInstance().time}", null)
    return Uri.parse(path)
}

/**
 * Sets Firebase Analytics user properties, logs the event there, then tracks it in CustomerIO. The
 * CustomerIO screen call runs only when isScreenView is true.
 */
fun event(eventName: String, isScreenView: Boolean) {

    try {
        val emailHash: MutableMap<String, String> = HashMap()
        emailHash["USER_TOKEN"] = prefs.userToken ?: ""
        emailHash["EMAIL"] = prefs.emailId ?: ""
        emailHash["PURCHASED"] = if (prefs.isInsightsPurchased || Pricing.hasSubscription()) "PAID" else "FREE"

    } catch (e: Exception) {
        e.print()
    }


    try {
        App.mFirebaseAnalytics.setUserProperty("PLATFORM", "ANDROID")

        App.mFirebaseAnalytics.setUserProperty("USER_TOKEN", prefs.userToken ?: "")
        App.mFirebaseAnalytics.setUserProperty("EMAIL", prefs.emailId ?: "")
        App.mFirebaseAnalytics.setUserProperty("PURCHASED", if (prefs.isInsightsPurchased || Pricing.hasSubscription()) "PAID" else "FREE")

        val bundle = Bundle()
        bundle.putString("platform", "Android")
        bundle.putString("user_token", prefs.userToken)
        bundle.putString("email", prefs.emailId)
        bundle.putString("app_version", "2.0.1.4")
        App.mFirebaseAnalytics.logEvent(eventName, bundle)


        val customHash: MutableMap<String, String> = HashMap()
        customHash["platform"] = "Android"
        // A null token or email throws at the !! calls. The catch then skips the CustomerIO calls,
        // but the Firebase event has already been logged.
        customHash["user_token"] = prefs.userToken!!
        customHash["email"] = prefs.emailId!!
        customHash["app_version"] = "2.0.1.4"
        CustomerIO.instance().track(eventName, customHash)

        if (isScreenView) {
            val customHash: MutableMap<String, String> = HashMap()
            customHash["platform"] = "Android"
            customHash["user_token"] = prefs.userToken!!
            customHash["email"] = prefs.emailId!!
            customHash["app_version"] = "2.0.1.4"
            CustomerIO.instance().screen(eventName, customHash)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * The message goes to String.print, which discards it.
 */
fun adjustEvent(Price: String, OrderId: String) {
    try {
        "ADJUST_EVENT \n Price:$Price \n OrderId:$OrderId".print()
    } catch (e: java.lang.Exception) {
        e.print()
    }
}

/**
 * Same bolding as setSpan, for a list of HighlightTextModel.
 */
@SuppressLint("ClickableViewAccessibility")
fun String.setSpan1(models: List<Models.HighlightTextModel>?): SpannableStringBuilder {
    try {
        return if (models != null && models.isNotEmpty()) {
            val clickableTerms = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    println(":// clickableTerms click received ")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable.setSpan(clickableTerms, 4, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            models.forEach {
                if (it.text.trim().isNotEmpty()) {
                    val strt: Int = indexOf(it.text, 0, true)
                    val length = it.text.length.plus(strt)
                    if (strt >= 0 && length >= 0) {
                        clickable.setSpan(StyleSpan(Typeface.BOLD), strt, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            clickable
        } else {
            val clickable = SpannableStringBuilder()
            clickable.append(this)
            clickable
        }
    } catch (ex: Exception) {
        val clickable = SpannableStringBuilder()
        clickable.append(this)
        return clickable
    }

}

/**
 * Bolds the first case-insensitive match of text. For example "Hello world".bold("WORLD") bolds
 * characters 6 to 11. A blank text, or one that is not found, returns the string unstyled.
 */
fun String.bold(text: String): SpannableStringBuilder {
    val clickable = SpannableStringBuilder()
    if (text.trim().isNotEmpty()) {
        val strt: Int = indexOf(text, 0, true)
        val length = text.length + strt
        if (strt >= 0 && length >= 0) {
            if (strt >= 0 && length >= 0) {
                clickable.append(this)
                clickable.setSpan(StyleSpan(Typeface.BOLD), strt, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            clickable.append(this)
        }
    } else {
        clickable.append(this)
    }
    return clickable
}


/**
 * The input is parsed in timeZone and formatted in the device's default zone. For example, from =
 * "HH:mm" and outputFormat = "hh:mm a" turn "14:30" into "02:30 PM" when both zones are the same.
 * No locale is given, so month names and AM/PM follow Locale.getDefault(). A parse failure returns
 * "".
 */
fun String.dateFormat(
        from: String = "yyyy-MM-dd HH:mm:ss",
        outputFormat: String = "MMM dd hh:mm a",
        timeZone: TimeZone = TimeZone.getDefault()
): String {
    return try {
        val inFormat = SimpleDateFormat(from)
        inFormat.timeZone = timeZone
        val outFormat = SimpleDateFormat(outputFormat)
        outFormat.timeZone = TimeZone.getDefault()
        outFormat.format(inFormat.parse(this))
    } catch (e: Exception) {
        e.print()
        ""
    }
}

// timeZone is nullable so that a call with two formats, x.dateFormat(from, to), resolves to the
// overload above rather than to this one.
fun String.dateFormat(to: String, timeZone: String?): String {
    return try {
        val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        inFormat.timeZone = TimeZone.getTimeZone(timeZone)
        val outputFormat = SimpleDateFormat(to)
        outputFormat.timeZone = TimeZone.getDefault()
        outputFormat.format(inFormat.parse(this))
    } catch (e: Exception) {
        e.print()
        ""
    }

}

/**
 * Adds device, user and platform details as custom data, and skips ViewedItem when viewItemName is
 * empty. The stored email is used as the customer event alias.
 */
fun logBranchEvent(context: Context?, eventName: String?, viewItemName: String) {
    val event: BranchEvent = BranchEvent(eventName)
    if (viewItemName.isNotEmpty()) event.addCustomDataProperty("ViewedItem", viewItemName)
    event.addCustomDataProperty("PurchaseName", eventName)
    event.addCustomDataProperty("DeviceId", App.appContext!!.androidID)
    event.addCustomDataProperty("AppVersion", "2.0.1.4")
    event.addCustomDataProperty("Platform", "Android")
    event.addCustomDataProperty("UserToken", prefs.userToken)
    event.addCustomDataProperty("Email", prefs.emailId)
    event.addCustomDataProperty("GOOGLE_ADID", GetGAID.GOOGLE_ADID)
    event.setCustomerEventAlias(prefs.emailId)
    event.logEvent(context)
}

/**
 * Builds a Branch universal object that carries the referrer's name, email and token as metadata,
 * and opens Branch's share sheet with the preferred channels. Every listener callback is empty, so
 * the share result is not acted on.
 */
fun genLink(activity: Activity, name: String?, email: String, userToken: String?) {
    try {
        val buo = BranchUniversalObject()
                .setTitle("Check out the japa108 app")
                .setContentDescription("Hi, l’ve been using this amazing app called japa108 - I think you’d like it, try it out and see for yourself :)")
                .setContentImageUrl("http://beads-app.example/images/logo.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata("referredByName", name)
                .addContentMetadata("referredByEmail", email)
                .addContentMetadata("referredByUserToken", userToken)
        val lp = LinkProperties()
                .setCampaign("Referrals - Email = $email")
                .setFeature("share")
                .addControlParameter("\$desktop_url", "http://beads-app.example")

        val shareSheetStyle = ShareSheetStyle(activity, "Check out the japa108 app", "Hi, l’ve been using this amazing app called japa108 - I think you’d like it, try it out and see for yourself :) ")
                .setCopyUrlStyle(activity.resources.getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard")
                .setMoreOptionStyle(activity.resources.getDrawable(android.R.drawable.ic_menu_more), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Refer")

        buo.showShareSheet(activity, lp, shareSheetStyle, object : Branch.BranchLinkShareListener {
            override fun onShareLinkDialogLaunched() {}
            override fun onShareLinkDialogDismissed() {}
            override fun onLinkShareResponse(sharedLink: String, sharedChannel: String, error: BranchError) {}
            override fun onChannelSelected(channelName: String) {}
        }, object : Branch.IChannelProperties {
            override fun getSharingTitleForChannel(channel: String): String {
                return "Check out the japa108 app"
            }

            override fun getSharingMessageForChannel(channel: String): String {
                return "Hi, l’ve been using this amazing app called japa108 - I think you’d like it, try it out and see for yourself :)"
            }
        })

    } catch (e: Exception) {
        e.print()
    }
}

/**
 * Same as the three-argument form, with no viewed item.
 */
fun logBranchEvent(context: Context?, eventName: String?) {
    logBranchEvent(context, eventName, "")
}


/**
 * Makes a blocking HTTP call, so it must run off the main thread. Returns dstOffset + rawOffset in
 * seconds as a string. For example rawOffset 19800 with dstOffset 0 gives "19800". Any failure or
 * non-OK status returns "".
 */
fun getUTC(latitude: String, longitude: String): String {
    var connection: HttpURLConnection? = null
    try {

        // The timestamp is in Unix seconds because the Time Zone API uses it to decide whether
        // daylight saving applies at that moment.
        val stringUrl =
                "https://maps.googleapis.com/maps/api/timezone/json?location=" + latitude + "," + longitude + "&timestamp=" + (java.util.Date().time / 1000).toString() +
                        "&key=" + prefs.plaSecKey
        // The API key is left out of the log
        Log.d("url", stringUrl.substringBefore("&key="))

        val url = URL(stringUrl)

        val conn = url.openConnection() as HttpURLConnection
        connection = conn

        // A connect timeout and a read timeout of 15 s each, so one call can block for about 30 s.
        conn.readTimeout = 15000
        conn.connectTimeout = 15000
        conn.requestMethod = "GET"
        conn.doInput = true
        conn.doOutput = true

        val os = conn.outputStream
        os.close()

        var result = ""
        // For a non-200 response, result stays empty, JSONObject("") throws, and the catch leads
        // to the "" return.
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            // Get input from the Web Service
            BufferedReader(InputStreamReader(conn.inputStream)).use { bufReader ->
                // need to read and append line by line
                var line: String?
                while (bufReader.readLine().also { line = it } != null) {
                    // readLine drops line breaks, which does not change how the JSON parses.
                    result += line
                }
            }
        }
        // Process the JSON Data

        val jsonRoot = JSONObject(result.trim())
        if (jsonRoot.getString("status") == "OK") {
            val jf = "" + (jsonRoot.getInt("dstOffset") + jsonRoot.getInt("rawOffset"))
            val timeZone = jsonRoot.get("timeZoneId").toString()
            return jf
        }
    } catch (ex: Exception) {
        ex.print()
    } finally {
        // Runs on every path, so the connection is released after both success and failure.
        connection?.disconnect()
    }
    return ""
}


/**
 * getPackageInfo throws NameNotFoundException when the package is missing. In that case the store
 * page is opened so the user can install it, and false is still returned.
 */
fun Activity.appInstalledOrNot(uri: String): Boolean {
    val pm: PackageManager = packageManager;
    try {
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        return true;
    } catch (e: PackageManager.NameNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + uri)));
        } catch (e2: Exception) {
            e2.print();
        }
    }
    return false;
}


/**
 * Custom schemes open only when their matching package is installed. Otherwise appInstalledOrNot
 * has already sent the user to the store. Any other URI is opened directly, and a missing handler
 * is caught and logged.
 */
fun Activity.canOpenUrl(eventLink: String) {
    try {
        if (eventLink.startsWith("sattva://")) {
            if (appInstalledOrNot("com.meditation.tracker.android")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else if (eventLink.startsWith("cosmicinsight://")) {
            if (appInstalledOrNot("gman.vedicastro")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else if (eventLink.startsWith("align27://")) {
            if (appInstalledOrNot("com.talledor")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else if (eventLink.startsWith("japa108://")) {
            if (appInstalledOrNot("com.zalmenex.japa")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else if (eventLink.startsWith("seven://")) {
            if (appInstalledOrNot("aol.meditation.tracker.android")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else if (eventLink.startsWith("prajnayoga://")) {
            if (appInstalledOrNot("com.gmanlabs.prajnayoga")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
            }
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLink)))
        }
    } catch (e1: Exception) {
        e1.print()

    }
}

/**
 * Locale.US keeps month names, AM/PM markers and digits the same on any device locale, unlike
 * dateFormat, which uses the default locale.
 */
fun dateFormatter(format: String): SimpleDateFormat {
    return SimpleDateFormat(format, Locale.US)
}

/**
 * Returns the input unchanged when conversion fails, so a null value comes back as null. For
 * example "HH:mm" to "hh:mm a" turns "14:30" into "02:30 PM".
 */
fun dateTimeFormatConversion(sourceFormat: String, targetFormat: String, value: String?): String? {
    return try {
        println(":// source format $sourceFormat")
        println(":// target format $targetFormat")
        val inputFormat = dateFormatter(sourceFormat)
        val outputFormat = dateFormatter(targetFormat)
        val formattedString = outputFormat.format(inputFormat.parse(value))
        formattedString
    } catch (e: ParseException) {
        e.printStackTrace()
        value
    } catch (e: Exception) {
        e.printStackTrace()
        value
    }
}

/**
 * Code to delete cache in Android Programmatically
 */


// Routine to delete a directory or file
fun deleteDir(dir: File?): Boolean {
    // Deletes depth-first and stops at the first entry it cannot delete, returning false and
    // leaving the rest in place. It returns true only when the whole tree, including dir itself,
    // is gone.
    return if (dir != null && dir.isDirectory) {

        // Call the cleardirectory recursively
        val children = dir.list()
        children.forEach {
            val fileItem = File(dir, it)
            val success = deleteDir(fileItem)
            if (!success) {
                return false
            }
        }
        dir.delete()
    } else dir != null && dir.isFile && dir.delete()
}

/**
 * Removes the app's cache directory itself as well as its contents. The boolean result is ignored.
 */
fun deleteCache(context: Context) {
    try {
        val dir: File? = context.cacheDir
        deleteDir(dir)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Deletes only entries whose names contain fileName, then tries to delete dir. File.delete fails
 * on a non-empty directory, so false comes back whenever other entries remain.
 */
fun deleteFileCache(dir: File?, fileName: String): Boolean {
    return if (dir != null && dir.isDirectory) {

        // Delete the entries whose names contain fileName
        val children = dir.list()
        children.forEach {
            if (it.contains(fileName))
                if (!deleteDir(File(dir, it))) {
                    return false
                }
        }
        dir.delete()
    } else dir != null && dir.isFile && dir.delete()
}

fun assignKey(key: String) {
    try {
        var keys1 = ""
        var keys2 = ""
        var keys3 = ""
        var keys4 = ""
        val len = key.toCharArray().size
        val i = len / 4
        for ((x, iter) in key.toCharArray().withIndex()) {
            when {
                x < 9 -> {
                    keys1 += key[x]
                }
                x in i until i * 2 -> {
                    keys3 += key[x]
                }
                x in (i * 2) until i * 3 -> {
                    keys2 += key[x]
                }
                x >= i * 3 -> {
                    keys4 += key[x]
                }
            }
        }
        // The piece collected in keys3 goes to PLACES_KEY_2 and the one in keys2 goes to
        // PLACES_KEY_3.
        App.PLACES_KEY_1 = keys1
        App.PLACES_KEY_2 = keys3
        App.PLACES_KEY_3 = keys2
        App.PLACES_KEY_4 = keys4
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Runs only when a network is present. When GetRetrofit.api() returns null, nothing is sent. The
 * call is asynchronous, and neither callback acts on the result.
 */
fun sendPUshTokenServer(context: Context) {
    if (context.isNetworkAvailable()) {
        val master = GetRetrofit.api()
        master?.addPushTokenNew(prefs.fcmToken)?.enqueue(object : Callback<Models.Response> {
            override fun onResponse(
                call: Call<Models.Response>,
                response: Response<Models.Response>
            ) {
                try {
                    if (response.isSuccessful) {

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Models.Response>, t: Throwable) {

            }
        })
    }
}
/**
 * A nullable receiver lets callers pass a context that may already be gone. Nothing is shown when
 * the context or the message is null. On newer platforms setGravity has no effect on text toasts.
 */
fun Context?.centerToast(message: CharSequence?) {
    if (message != null && this != null) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.custom_toast)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

fun setLocale(activity: Context, languageCode: String?) {
    // A null language code falls back to "en". Only this context's resources and the JVM default
    // locale are updated. Views that are already inflated keep their old text.
    val locale = Locale(languageCode ?: "en")
    // Changing the JVM default locale also changes the output of the SimpleDateFormat instances
    // above that are built without an explicit locale.
    Locale.setDefault(locale)
    val resources: Resources = activity.resources
    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
