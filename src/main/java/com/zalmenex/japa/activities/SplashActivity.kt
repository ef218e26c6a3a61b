/*
 * Shows the launch screen and then routes the user. A deep_link intent extra opens at once when
 * userToken is non-empty. In every other case, navigation is scheduled three seconds later, to the
 * walkthrough when the token is empty and to the dashboard when it is not. Along the way it logs
 * signing-certificate hashes, calls GetGAID, plays a fade animation and saves the Firebase
 * messaging token to prefs if that request succeeds. Each step sits in its own try block, so one
 * failure does not stop the steps after it.
 */
package com.zalmenex.japa.activities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivitySplashBinding
import com.zalmenex.japa.utils.GetGAID
import com.zalmenex.japa.utils.canOpenUrl
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.walkthrough.ui.activity.WalkThroughActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private var mDelayHandler: Handler? = null
    /**
     * This runs after the delay, and the isFinishing check skips navigation when the activity is
     * already closing.
     */
    private val mRunnable = Runnable {
        if (!isFinishing) {
            if (prefs.userToken.equals("")) {
                gotoActivity(this, WalkThroughActivity::class, finish = true)
            } else {
                gotoActivity(this, DashboardActivity::class, finish = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stays empty when the extra is absent or null. It also stays empty when the extra is not
        // a String, because the cast then throws and is caught.
        var data = ""
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle Android 12+ splash screen animations
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above, the system splash view is removed as soon as it exits, with no
            // exit animation.
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }

        // Logs a Base64 SHA digest of each signing certificate. The inner block repeats this under
        // another log tag, and its own catch keeps its errors away from the outer handlers, which
        // ignore lookup and algorithm failures.
        try {
            val info = packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
            try {
                val info = packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                )
                for (signature in info.signatures!!) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val hashKey = String(Base64.encode(md.digest(), 0))
                    Log.i("AppLog", "key:$hashKey=")
                }
            } catch (e: Exception) {
                Log.e("AppLog", "error:", e)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }

        // A failure while computing the SHA-1 fingerprint becomes a console message, and startup
        // carries on.
        try {
            logSHA1Fingerprint(this)
        } catch (e: Exception) {
            println("SHA1 get error")
        }

        try{
            if (intent.hasExtra("deep_link")) {
                val deepLinkGot = intent.extras?.get("deep_link") as String?;
                deepLinkGot?.let {
                    data = it;
                }
            }
        }
        catch (ex:Exception){
            print(ex);
        }
        try{
            GetGAID(this@SplashActivity);
        }
        catch (e:Exception){
            print(e);
        }
        try {
            var animZoomOut: Animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.fade_out_animation
            )
            binding.imageSplash.startAnimation(animZoomOut)
        }
        catch (ex:Exception){
            print(ex);
        }
        try {
            println(":// deeplink got $data");
            // open the deep link directly only for a logged-in user
            if (data.length > 0) {
                // Example: a non-empty link with userToken equal to "" goes to doNormalFlow, so
                // the link is not opened and the walkthrough appears after the delay.
                if (prefs.userToken!!.length > 0) {
                    canOpenUrl(this, data)
                } else {
                    doNormalFlow();
                }
            } else {
                doNormalFlow();
            }
        }
        catch (ex:Exception){
            print(ex);
        }


        try {
            // The listener runs after onCreate has returned. On failure it logs the error and
            // leaves prefs.fcmToken unchanged.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("FCM", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }
                    val token = task.result
                    Log.d("FCM", "FCM TOKEN:$token")
                    prefs.fcmToken = token!!
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts mRunnable with a 3000 ms delay. The handler is kept in a field so that onDestroy can
     * cancel the post.
     */
    private fun doNormalFlow() {
        mDelayHandler = Handler()
        mDelayHandler!!.postDelayed(mRunnable, 3000L)
    }

    /**
     * The null check covers the deep-link path, where no handler was created. Removing the
     * callback stops a pending navigation from firing after the activity is destroyed.
     */
    override fun onDestroy() {
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

    @Throws(IOException::class)
    fun getSHA1Fingerprint(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures!!
            if (signatures.isNotEmpty()) {
                // Assuming there's only one signature
                val signature = signatures[0]
                val digest = MessageDigest.getInstance("SHA-1")
                digest.update(signature.toByteArray())
                val fingerprintBytes = digest.digest()
                // Convert bytes to hex string
                return fingerprintBytes.joinToString("") { "%02X".format(it) }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    fun logSHA1Fingerprint(context: Context) {
        val sha1 = getSHA1Fingerprint(context)
        // Prints "null" in the log when no fingerprint could be computed.
        Log.d("SHA1_Fingerprint", "SHA-1 Fingerprint (Hex): $sha1")
    }

}
