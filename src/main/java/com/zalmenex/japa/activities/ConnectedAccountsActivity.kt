/*
 * An Android screen that shows and changes the user's linked Facebook and Sattva accounts. On
 * start it loads settings from the server. Those settings set the two buttons and copy the Sattva
 * flag into prefs, which the Sattva button reads when tapped. A Facebook login runs through
 * LoginManager and comes back via onActivityResult into callbackManager. The success callback then
 * calls LinkFb with the id and token it stored in fields. Unlinking Sattva calls the server and
 * updates the field, prefs and button together.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityConnectedAccountsBinding
import com.zalmenex.japa.dialogs.LinkSattvaDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConnectedAccountsActivity : BaseActivity() {
    private lateinit var binding: ActivityConnectedAccountsBinding
    /**
     * Holds "Y" when the server says Facebook is linked; stays null until settingsFromServer
     * answers, and null counts as not linked.
     */
    private var FacebookConnectFlag: String? = null
    private var FacebookLoginName:String? = null
    private var SattvaConnectFlag:String? = null
    private var callbackManager: CallbackManager? = null
    private var fbTokenTracker: AccessTokenTracker? = null
    /**
     * Written by the Graph request callback just before LinkFb reads them.
     */
    var snId: String? = null
    var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectedAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("ConnectAccount", true)

        binding.sattvaCtBt.setOnClickListener {
            Log.v("res", "SattvaConnectFlag  " + SattvaConnectFlag)
            // Reads the prefs copy, not SattvaConnectFlag, so a flag saved by an earlier session
            // decides before settings arrive.
            if (prefs.sattvaConnectFlag!="Y") {
                LinkSattvaDialog.display(this@ConnectedAccountsActivity)
            } else {
                unLinkSattva()
            }
        }



        // Facebook
        callbackManager = CallbackManager.Factory.create()

        val accessTokenTracker: AccessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                newAccessToken: AccessToken?,
            ) {
                Log.v("fb", "AccessToken"+newAccessToken)
            }
        }
        // The tracker is kept in a field so onDestroy can stop it.
        accessTokenTracker.startTracking()
        fbTokenTracker = accessTokenTracker

        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                // The requested profile fields come back in `object` but are unused; only the
                // login token is taken.
                val request = GraphRequest.newMeRequest(
                    loginResult.accessToken
                ) { `object`, response ->

                    try {
                        snId = loginResult.accessToken.userId
                        token = loginResult.accessToken.token

                        // The token is also saved to prefs before the server link is attempted.
                        prefs.fbAcessToken=token

                        LinkFb()

                    } catch (e: Exception) {
                        print(e)
                    }
                }
                val parameters = Bundle()
                parameters.putString("fields", "email,first_name,last_name")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                Log.d("fb", "FB on Cancel")
            }

            override fun onError(exception: FacebookException) {
                Log.d("fb", "FB on onError " + exception.message)
            }
        })


        binding.fbCtBt.setOnClickListener {

            // If already linked, or the flag is "Y", the tap does nothing.
            if (FacebookConnectFlag != "Y") {

                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
            }
        }


        binding.back.setOnClickListener{
            finish()
        }
        settingsFromServer()
    }

    /**
     * Calls into the server, then sets both buttons and the stored flags from the reply.
     */
    private fun settingsFromServer() {
        ProgressHUD.show(this)
        val apiService = GetRetrofit.api()!!
        apiService.getSettings().enqueue(object : retrofit2.Callback<Models.SettingsModel?> {
            override fun onResponse(
                call: retrofit2.Call<Models.SettingsModel?>,
                response: retrofit2.Response<Models.SettingsModel?>,
            ) {
                ProgressHUD.hide()
                // A null body, for example on a non-2xx reply, hides the HUD and changes nothing.
                val bean = response.body()
                if (bean != null) {

                    // The outer flag is compared ignoring case, the inner one exactly.
                    if (bean.successFlag.equals("Y", ignoreCase = true)) {
                        if (bean.details.successFlag == "Y") {

                            FacebookConnectFlag = bean.details.items.facebookConnectFlag
                            FacebookLoginName = bean.details.items.facebookLoginName
                            val gson = Gson()
                            prefs.userFirstName = bean.details.items.firstName

                            if(FacebookConnectFlag == "Y"){
                                findViewById<TextView>(R.id.fb).text = getString(R.string.LoggedInAs) + " " + FacebookLoginName
                                binding.fbCtBt .gone()
                            } else {
                                binding.fbCtBt .visible()
                                binding.fbCtBt.text = getString(R.string.connect)
                                binding.fbCtBt.alpha = 1.0f
                            }

                            SattvaConnectFlag = bean.details.items.sattvaConnectFlag
                            // Only "N" shows Connect; any other value, null included, shows
                            // Disconnect at half opacity.
                            if (SattvaConnectFlag == "N") {
                                binding.sattvaCtBt.text = getString(R.string.connect)
                                binding.sattvaCtBt.alpha = 1.0f
                            } else {
                                binding.sattvaCtBt.text = getString(R.string.disconnect)
                                binding.sattvaCtBt.alpha = 0.5f
                            }

                            // The prefs copy is the value the Sattva click handler checks.
                            prefs.sattvaConnectFlag = SattvaConnectFlag
                        }
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<Models.SettingsModel?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(
                    applicationContext,
                    "We're experiencing connectivity issues. Please try after some time.",
                    Toast.LENGTH_SHORT
                ).show()

            }
        })
    }

    private fun unLinkSattva() {
        // With no network, no request is sent and only a toast appears.
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val apiService = GetRetrofit.api()!!
            apiService.unLinkSattvaApi().enqueue(object : Callback<Models.Response?> {
                override fun onResponse(
                    call: Call<Models.Response?>,
                    response: retrofit2.Response<Models.Response?>,
                ) {
                    ProgressHUD.hide()
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.successFlag.equals("Y", ignoreCase = true)) {
                            if (bean.details.successFlag == "Y") {

                                // The field, prefs and button label are all reset to keep the next
                                // tap routed to the link dialog.
                                SattvaConnectFlag = "N"
                                prefs.sattvaConnectFlag = SattvaConnectFlag

                                binding.sattvaCtBt.text = getString(R.string.connect)
                                binding.sattvaCtBt.alpha = 1.0f
                            } else {
                                this@ConnectedAccountsActivity.toastFailed(bean.details.message)
                            }
                        } else {
                            this@ConnectedAccountsActivity.toastFailed(bean.details.message)
                        }
                    }
                }

                override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            this@ConnectedAccountsActivity.toastFailed("Please connect internet and Try again!")
        }
    }


    /**
     * Needs token set by the Graph callback; a null token throws at the `!!`.
     */
    fun LinkFb() {
        ProgressHUD.show(this)
        val apiService = GetRetrofit.api()!!
        apiService.linkfb(snId, token!!).enqueue(object : Callback<Models.Response?> {
            override fun onResponse(call: Call<Models.Response?>, response: Response<Models.Response?>) {
                ProgressHUD.hide()
                val bean = response.body()
                if (bean != null) {
                    if (bean.successFlag.equals("Y", ignoreCase = true)) {
                        if (bean.details.successFlag == "Y") {
                            // On success, the label uses the first name saved from settings rather
                            // than the Facebook name.
                            FacebookConnectFlag = "Y"
                            findViewById<TextView>(R.id.fb).text = getString(R.string.LoggedInAs) + " " + prefs.userFirstName
                        }

                    } else {
                        this@ConnectedAccountsActivity.toastFailed(bean.details.message)
                    }
                }
            }

            override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            println(":// onActivityResult called ")
            // A null data intent throws at `!!`, which the catch logs, so the Facebook callback is
            // skipped for that result.
            callbackManager?.onActivityResult(requestCode, resultCode, data!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Stopping the tracker here keeps it from outliving the activity.
        fbTokenTracker?.stopTracking()
        fbTokenTracker = null
        super.onDestroy()
    }

}
