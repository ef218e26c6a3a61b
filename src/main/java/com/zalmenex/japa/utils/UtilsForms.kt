/*
 * Every function here is a single call through to its original. Nullable receivers are handled
 * with ?. so that a null view, image view or activity makes the call do nothing. centerToast is
 * the exception and passes null straight on. isNetworkAvailable turns a null context into false.
 * The Fragment, BaseActivity and plain Activity forms that end in = take non-null receivers and
 * return whatever the original returns.
 */
package com.zalmenex.japa.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zalmenex.japa.base.BaseActivity
import java.io.File
import java.util.TimeZone
import kotlin.reflect.KClass

/*
 * The other forms under which callers use the extensions and properties of Utils.kt: the getter
 * names (getPrefs(), getDeviceOffset(), getAndroidID(context)) and the receiver passed as the
 * first argument (gone(view), toastFailed(this, message)). Each hands on to its original. They
 * sit in their own file because on the JVM each has the same signature as its original in UtilsKt.
 */

fun getPrefs(): Prefs = prefs
fun getDeviceOffset(): Int = deviceOffset
fun getAndroidID(context: Context): String = context.androidID
@JvmName("androidIdOf") fun Context.getAndroidID(): String = androidID
/**
 * A null directory is handed to the two-argument form unchanged, and its Boolean comes back as is.
 */
fun File?.deleteFileCache(fileName: String): Boolean = deleteFileCache(this, fileName)

fun visible(view: View?) { view?.visible() }
fun hidden(view: View?) { view?.hidden() }
fun gone(view: View?) { view?.gone() }
fun showKeyboard(view: View?) { view?.showKeyboard() }
fun toast(activity: Activity?, message: CharSequence?) { activity?.toast(message) }
fun toast(fragment: Fragment, message: CharSequence?) = fragment.toast(message)
fun toastSuccess(activity: Activity?, message: CharSequence?) { activity?.toastSuccess(message) }
fun toastSuccess(fragment: Fragment, message: CharSequence?) = fragment.toastSuccess(message)
fun toastFailed(activity: Activity?, message: CharSequence?) { activity?.toastFailed(message) }
fun toastFailed(fragment: Fragment, message: CharSequence?) = fragment.toastFailed(message)
/**
 * Unlike the wrappers around it, this one does not stop at null. A null context reaches the
 * extension itself.
 */
fun centerToast(context: Context?, message: CharSequence?) = context.centerToast(message)
/**
 * The == true comparison makes a null context, or a null answer, read as not available.
 */
fun isNetworkAvailable(context: Context?): Boolean = context?.isNetworkAvailable() == true
fun print(message: String, tag: String) = message.print(tag)

fun load(imageView: ImageView?, resource: Int) { imageView?.load(resource) }
fun loadOriginal(imageView: ImageView?, url: String?) { imageView?.loadOriginal(url) }
fun loadWithCache(imageView: ImageView?, url: String?) { imageView?.loadWithCache(url) }
fun loadCircleCache(imageView: ImageView?, url: String?) { imageView?.loadCircleCache(url) }
fun loadCircleNoCache(imageView: ImageView?, url: String?) { imageView?.loadCircleNoCache(url) }
fun loadGlideCache(imageView: ImageView?, url: String?) { imageView?.loadGlideCache(url) }
/**
 * An omitted radius or margin becomes 24 or 0 here before the call, whatever defaults the
 * extension declares.
 */
fun loadWithCornersCache(imageView: ImageView?, url: String?, radius: Int = 24, margin: Int = 0) {
    imageView?.loadWithCornersCache(url, radius, margin)
}
fun loadWithCornersNoCache(imageView: ImageView?, url: String?, radius: Int = 24, margin: Int = 0) {
    imageView?.loadWithCornersNoCache(url, radius, margin)
}

/**
 * values defaults to null and finish to false. Both are passed on as given.
 */
fun gotoActivity(activity: Activity, cls: KClass<out Activity>, values: Map<String, Any?>? = null, finish: Boolean = false) =
    activity.gotoActivity(cls, values, finish)
fun gotoActivityClearAll(activity: Activity, cls: KClass<out Activity>, extras: Map<String, Any>? = null) =
    activity.gotoActivityClearAll(cls, extras)
fun gotoDefaultActivity(activity: Activity) = activity.gotoDefaultActivity()
fun gotoDefaultFromSubsActivity(activity: Activity) = activity.gotoDefaultFromSubsActivity()
/**
 * id defaults to an empty string here before it reaches the extension.
 */
fun openDeeplinkFromWeb(activity: Activity, uri: String, openLink: String, id: String? = "") =
    activity.openDeeplinkFromWeb(uri, openLink, id)
fun canOpenUrl(activity: Activity, eventLink: String) = activity.canOpenUrl(eventLink)
fun hideSoftKeyboard(activity: Activity) = activity.hideSoftKeyboard()
fun logout(activity: Activity) = activity.logout()
fun createAlarm(activity: Activity, targetCal: String): Boolean = activity.createAlarm(targetCal)
fun getMs500TypeFace(activity: Activity): Typeface = activity.getMs500TypeFace()
fun getImageUri(activity: Activity, inImage: Bitmap): Uri = activity.getImageUri(inImage)
fun canMakeSound(activity: Activity): Boolean = activity.canMakeSound()
fun makeSound(activity: Activity) = activity.makeSound()
/**
 * This overload adds a tone. The one-argument makeSound above leaves the tone to the extension.
 */
fun makeSound(activity: Activity, tone: String) = activity.makeSound(tone)
fun makeVibrate(activity: Activity, milliSeconds: Long) = activity.makeVibrate(milliSeconds)
fun share(activity: BaseActivity, view: View, title: String? = null, content: String? = null) =
    activity.share(view, title, content)
fun shareAndroid13(activity: BaseActivity, view: View?, title: String? = null, content: String? = null) =
    activity.shareAndroid13(view, title, content)

fun twoDigit(value: Int): String = value.twoDigit()
fun isValidEmail(text: String): Boolean = text.isValidEmail()
fun bold(text: String, boldText: String): SpannableStringBuilder = text.bold(boldText)
/**
 * A null models list is passed on unchanged.
 */
fun setSpanReport(text: String, models: MutableList<Models.DashboardModel.DetailsModel.ItemsModel.DescriptionHighlight>?): SpannableStringBuilder =
    text.setSpanReport(models)
/**
 * Takes the source pattern, the target pattern and a TimeZone object.
 */
fun dateFormat(date: String, from: String, to: String, timeZone: TimeZone): String = date.dateFormat(from, to, timeZone)
/**
 * The named arguments leave out from, so the extension's default source pattern applies. Here the
 * zone is given as a String rather than a TimeZone.
 */
fun dateFormat(date: String, to: String, timeZone: String): String = date.dateFormat(to = to, timeZone = timeZone)
