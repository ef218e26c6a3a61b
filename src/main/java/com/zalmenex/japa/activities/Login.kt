/*
 * Signs a user in by email and password, by Facebook or by Google, and each route ends the same
 * way once the backend accepts the user: the user token and first name go into getPrefs(),
 * home-screen widgets are refreshed, and HelperActivity opens with the back stack cleared. A
 * Facebook login result reaches callbackManager through onActivityResult. A Graph "me" request
 * then loads the profile and passes it to loginViaFb, which either finishes an existing user or
 * starts UserRegisterationTask for a new one. Google sign-in returns under request code 115, and
 * showAccountDetail fills the profile fields that GoogleGmailUserCheck then sends. ProgressHUD is
 * shown before each network call and hidden in that call's callbacks.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.LoginActivityBinding
import com.zalmenex.japa.dialogs.EnterEmailDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.PostHelper
import com.zalmenex.japa.utils.UpdateWidgetClass
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.isValidEmail
import com.zalmenex.japa.utils.logBranchEvent
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import java.security.MessageDigest
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements FacebookCallback itself so the activity can be passed to the Facebook login button's
 * registerCallback; LoginManager gets a separate anonymous callback with the same Graph handling.
 */
class Login : BaseActivity(),FacebookCallback<LoginResult>{
    /**
     * Assigned first in onCreate, before any listener that reads the email and password fields can
     * run.
     */
    private lateinit var binding: LoginActivityBinding
    /**
     * Non-Google activity results are forwarded here in onActivityResult, and that forwarding is
     * what makes the registered Facebook callbacks fire.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * These Google profile fields are shared state: showAccountDetail writes them, then
     * GoogleGmailUserCheck reads them for the request body and for the sign-up intent extras.
     */
    var fullName=""
    var firstName=""
    var lastName=""
    var personEmail=""
    var personId=""
    /**
     * Stays empty when the Google account has no photo, so an empty ImageFullPath is sent in that
     * case.
     */
    var photoUri=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("login", true)
        // The keyboard request is posted to the email view's queue and runs 400 ms later rather
        // than directly inside onCreate.
        binding.email.postDelayed( {
            showKeyboard(binding.email)
        }, 400)
        callbackManager = CallbackManager.Factory.create()
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // A null transformation method shows plain text, so each tap flips between masked and
        // visible password.
        binding.showPassword.setOnClickListener {
           if(binding.pass.transformationMethod==null){
               binding.pass.transformationMethod=PasswordTransformationMethod()
           }else{
               binding.pass.transformationMethod=null
           }

        }

        // Checks run in order and stop at the first failure. For example, a valid email with a
        // password of "   " trims to length 0 and shows the enter-password toast. login() still
        // sends the untrimmed password text.
        binding.login.setOnClickListener {
            if (!binding.email.text.toString().isValidEmail()) {
                toast(this, resources.getString(R.string.str_valid_email))
            } else if (binding.pass.text.toString().trim().length==0) {
                toast(this, resources.getString(R.string.str_enter_password))
            } else {
                login()
            }
        }
        binding.signup.setOnClickListener {
            gotoActivity(Activity_SignUp::class, null, true)
        }
        binding.forgetpassword.setOnClickListener {
            gotoActivity(Activity_ForgetPassword::class, null, true)
        }



        // The CallbackManager created here replaces the one from above; the button and
        // LoginManager registrations below, and onActivityResult, all use this instance.
        FacebookSdk.sdkInitialize(applicationContext)
        callbackManager = CallbackManager.Factory.create()
        // If a Facebook session already exists it is logged out, so each login attempt starts
        // without a cached Facebook token.
        updateWithToken(AccessToken.getCurrentAccessToken());

        // Requests the same two permissions as the custom Facebook button; results go to this
        // activity's own onSuccess, onCancel and onError.
        binding.fbLoginButton.setPermissions("email", "public_profile")
        binding.fbLoginButton?.registerCallback(callbackManager!!,this)



        // Handles logins started by the custom Facebook button through LoginManager.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken
                    // The response callback runs asynchronously once the Graph response arrives;
                    // only the fields named in the "fields" parameter below are requested.
                    val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->

                        try {
                            // First and last name are required: a missing field or a null object
                            // throws, the catch only prints, and the login stops with no message
                            // to the user.
                            val fbFirstName = `object`!!.getString("first_name")
                            val fbLastName = `object`.getString("last_name")
                            val snId = loginResult.accessToken.userId
                            val token = loginResult.accessToken.token
                            // The email is optional. It is kept only when present and valid,
                            // otherwise it stays empty, and for a new user an empty email makes
                            // loginViaFb ask for one in a dialog.
                            var fbEmail = ""
                            if (`object`.has("email")) {
                                fbEmail =
                                    if (`object`.getString("email").isValidEmail()) `object`.getString(
                                        "email"
                                    ) else ""
                            }
                            // Preferences are written before the backend call, so they hold the
                            // Facebook values even if that call later fails.
                            getPrefs().emailId = fbEmail
                            getPrefs().fbAcessToken = token
                            getPrefs().userFirstName = fbFirstName
                            loginViaFb(snId, fbFirstName, fbLastName, fbEmail, token)
                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                    val parameters = Bundle()
                    parameters.putString("fields", "email,first_name,last_name")
                    request.parameters = parameters
                    request.executeAsync()
                }


                // Cancel and error only write a debug log; the user sees no message.
                override fun onCancel() {

                    Log.d("FB Login", "cancel")

                }

                override fun onError(exception: FacebookException) {
                    Log.d("FB Login", "cancel")

                }
            },
        )

        // The result of this login comes back through onActivityResult to callbackManager and then
        // to the anonymous callback registered above.
        binding.facebook.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        binding.llGoogleSignin.setOnClickListener{

            // requestEmail is needed so that account.email is filled in for showAccountDetail.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

            //Obtain Client
            val googleSignInClient = GoogleSignIn.getClient(this, gso)
            // Pass Intent To Activity and Process Result
            val signInIntent: Intent = googleSignInClient.signInIntent
            // The same request code 115 is checked in onActivityResult to route the result to
            // Google handling.
            startActivityForResult(signInIntent, 115)

        }

        // Logs, under the tag "fb", the Base64 form of a SHA digest of each signing certificate of
        // the package named here. Base64 flag 0 is DEFAULT, which adds line breaks. A missing
        // package or null signatures throw, and the catch only prints.
        try {
            val info: PackageInfo = this.packageManager.getPackageInfo(
                "com.zalmenex.japa",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val something = Base64.encodeToString(md.digest(), 0)
                print(something,"fb")
            }
        } catch (e: Exception) {
            print(e)
        }
    }

        /**
         * Needs network availability; if offline, only a toast is shown and no request is made.
         * Outcomes: a non-2xx HTTP code gives the invalid email/password toast, a 2xx with an
         * empty body gives the connectivity toast, and successFlag other than "Y" (any case) shows
         * the server's message.
         */
        private fun login() {
            if (isNetworkAvailable(this)) {
                ProgressHUD.show(this)
                //api
                GetRetrofit.api()?.login(
                    binding.email.text.toString(),binding.pass.text.toString()
                )?.enqueue(object : Callback<Models.LoginModel> {
                    override fun onResponse(p0: Call<Models.LoginModel>, response: Response<Models.LoginModel>) {
                        ProgressHUD.hide()

                        if (response.isSuccessful) {
                            val it = response.body()
                            if (it != null) {
                                if (it.successFlag.equals("Y",true)) {
                                    logBranchEvent(
                                        this@Login,
                                        BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.name
                                    )
                                    event("Login", false)
                                    // These preference values are what the rest of the app gets
                                    // from a successful email login.
                                    getPrefs().userToken = it.details.userToken
                                    getPrefs().userFirstName = it.details.firstName
                                    getPrefs().userProfileImage = it.details.imageUrl
                                    //Handle subscription summary
                                    if (it.details.subscriptionFlag.equals("Y", true)) {
                                        if (it.details.subscriptionStatus.equals("YEARLY")) {
                                            Pricing.yearlyFromOtherPlatform = true
                                            Pricing.monthlyFromOtherPlatform = false
                                        } else if (it.details.subscriptionStatus.equals("MONTHLY")) {
                                            Pricing.monthlyFromOtherPlatform = true
                                            Pricing.yearlyFromOtherPlatform = false
                                        }
                                    } else {
                                        Pricing.yearlyFromOtherPlatform = false
                                        Pricing.monthlyFromOtherPlatform = false
                                    }
                                    // Console output of Pricing's state; all three lines carry the
                                    // same label even though they print different values.
                                    println(":// Pricing.yearlyFromOtherPlatform " + Pricing.yearlyFromOtherPlatform)
                                    println(":// Pricing.yearlyFromOtherPlatform " + Pricing.monthlyFromOtherPlatform)
                                    println(":// Pricing.yearlyFromOtherPlatform " + Pricing.hasSubscription())
                                    // A widget refresh failure is only logged, so it never blocks
                                    // navigation after login.
                                    try {
                                        UpdateWidgetClass(baseContext).updataeAllWidgets()
                                    } catch (e: Exception) {
                                        Log.e("Widget", e.toString())
                                    }
                                    // An empty privacy value stores "N", anything else stores "Y";
                                    // both values lead to HelperActivity with the back stack
                                    // cleared.
                                    if (it.details.privacy.isEmpty()) {
                                        getPrefs().firstTimeScreen = "N"
                                    } else getPrefs().firstTimeScreen = "Y"
                                    if (getPrefs().firstTimeScreen == "Y") {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)

                                    } else {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)
                                    }

                                } else {
                                    toast(this@Login, it.details.message)
                                }

                            } else toast(this@Login, "We're experiencing connectivity issues. Please try after some time.")
                        } else toast(this@Login, getString(R.string.str_invalid_email_password))
                    }

                    // Runs on transport failures or when the response cannot be converted; the HUD
                    // is hidden before the toast.
                    override fun onFailure(p0: Call<Models.LoginModel>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@Login, "We're experiencing connectivity issues. Please try after some time.")
                    }
                })
            } else toastFailed(this, "Please connect internet and Try again!")
        }



    /**
     * Sends the Facebook user id, email and access token to the backend. A newUserFlag of "Y"
     * leads to registration; any other value is treated as an existing user.
     */
    private fun loginViaFb(snId:String,firstName:String,lastName:String,fbEmail:String,token:String){
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            //api
            GetRetrofit.api()?.fbSignin(
                snId,fbEmail,token)?.enqueue(object : Callback<Models.FbSignInModel> {
                override fun onResponse(p0: Call<Models.FbSignInModel>, response: Response<Models.FbSignInModel>) {
                    ProgressHUD.hide()

                    if (response.isSuccessful) {
                        val it = response.body()
                        if (it != null) {
                            if (it.successFlag.equals("Y",true)) {
                                event("Login", false)
                                // A new user with no usable Facebook email must type one in.
                                // onSubmit passes the entered emailId to the registration task,
                                // and cancel ends the flow with a toast.
                                if(it.details.newUserFlag=="Y"){
                                        if(fbEmail.isEmpty()){
                                            EnterEmailDialog.display(this@Login,object :EnterEmailDialog.EmailEntered{
                                                override fun onSubmit(emailId: String) {
                                                    getPrefs().emailId=fbEmail
                                                    UserRegisterationTask(
                                                        snId,
                                                        firstName,
                                                        lastName,
                                                        emailId,
                                                        token
                                                    ).execute()

                                                }

                                                override fun onCancel() {
                                                    toastFailed(this@Login,"Process cancelled. Email must.")
                                                }

                                            })
                                        }else UserRegisterationTask(
                                            snId,
                                            firstName,
                                            lastName,
                                            fbEmail,
                                            token
                                        ).execute()


                                }else{
                                    // Existing users store only the token and first name here;
                                    // unlike login(), Pricing and firstTimeScreen are left
                                    // untouched, so firstTimeScreen keeps whatever value was
                                    // stored earlier.
                                    getPrefs().userToken = it.details.userToken
                                    getPrefs().userFirstName = it.details.firstName
                                    try {
                                        UpdateWidgetClass(baseContext).updataeAllWidgets()
                                    } catch (e: Exception) {
                                        Log.e("Widget", e.toString())
                                    }
                                    if (getPrefs().firstTimeScreen == "Y") {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)
                                    } else {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)
                                    }
                                }
                            } else {
                                toast(this@Login, it.details.message)
                            }

                        } else toast(this@Login, "We're experiencing connectivity issues. Please try after some time.")
                    } else toast(this@Login, "We're experiencing connectivity issues. Please try after some time.")
                }

                override fun onFailure(p0: Call<Models.FbSignInModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(this@Login, "We're experiencing connectivity issues. Please try after some time.")
                }
            })
        } else toastFailed(this, "Please connect internet and Try again!")

    }


    // Task for user registration through API
    inner class UserRegisterationTask(
        private val snId: String, private val firstName: String, private val lastName: String, private val fbEmail: String,
        private val token: String
    ) : AsyncTask<String?, Void?, Boolean>() {

        /**
         * Written on the background thread and read in onPostExecute; null means the post produced
         * no body.
         */
        private var regResponse: String? = null
        /**
         * Runs on the main thread before doInBackground, so the HUD appears before the request
         * starts.
         */
        override fun onPreExecute() {
            ProgressHUD.show(this@Login)
        }

        /**
         * Posts the profile fields as a form together with the language code stored in
         * preferences. Any exception returns false, which onPostExecute turns into the
         * connectivity toast.
         */
        override fun doInBackground(vararg urls: String?): Boolean {
            try {
                val request_data: MutableMap<String, String> = HashMap()
                request_data["FirstName"] = firstName
                request_data["LastName"] = lastName
                request_data["Email"] = fbEmail
                request_data["SNId"] = snId
                request_data["SNAccessToken"] = token
                request_data["Language"]=getPrefs().selectlanguagecode
                regResponse= PostHelper().performPostCall(
                    "https://api.example/japa/v1/user/userregister",
                    request_data,applicationContext)

            } catch (e: Exception) {
                print(e)
                return false
            }
            return true
        }

        /**
         * Expects JSON with an outer SuccessFlag and a Details object that has its own
         * SuccessFlag, UserToken and Email. Both flags "Y" stores the token and email and opens
         * HelperActivity. An outer flag other than "Y" shows Message if present. An inner flag
         * other than "Y", or a parse error, ends with no message after the HUD is hidden.
         */
        override fun onPostExecute(res: Boolean) {
            ProgressHUD.hide()
            if (res && regResponse != null) {
                try {
                    val jObj = JSONObject(regResponse!!)
                    if ("Y" == jObj.getString("SuccessFlag")) {
                        val json = jObj.getJSONObject("Details")
                        if (json != null && "Y" == json.getString("SuccessFlag")) {
                            event("SignUp", false)
                            getPrefs().userToken = json.getString("UserToken")
                            getPrefs().emailId = json.getString("Email")
                            try {
                                UpdateWidgetClass(baseContext).updataeAllWidgets()
                            } catch (e: Exception) {
                                Log.e("Widget", e.toString())
                            }
                            this@Login.gotoActivity(HelperActivity::class, null, true)
                        }
                    } else if (jObj.has("Message")) {
                        toast(this@Login,jObj.getString("Message"))
                    }
                } catch (e: java.lang.Exception) {
                    print(e)
                }
            } else {
                toastFailed(this@Login, "We're experiencing connectivity issues. Please try after some time.")
            }
        }
    }

    /**
     * Request code 115 goes to Google handling; every other result goes to the Facebook
     * callbackManager. Exceptions are printed so a bad result does not crash the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try{
            if (requestCode == 115) {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }else {
                callbackManager?.onActivityResult(requestCode, resultCode, data)
                super.onActivityResult(requestCode, resultCode, data)
            }
        }catch (e:Exception){
            e.printStackTrace()

        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled; the flow then
     * ends with only a stack trace.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            showAccountDetail(account)
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }

    /**
     * toString on a nullable value gives the text "null", so an account with no family name sets
     * lastName to "null", and that text is what gets sent on. These fields must be set before
     * GoogleGmailUserCheck runs, because it reads them.
     */
    private fun showAccountDetail(account: GoogleSignInAccount) {
        println(":// account " + account.account?.name)
        fullName = account.displayName.toString()
        firstName = account.givenName.toString()
        lastName = account.familyName.toString()
        personEmail = account.email.toString()
        personId = account.id.toString()
        if (account.photoUrl != null) {
            photoUri = account.photoUrl.toString()
        }
        //Call Api
        GoogleGmailUserCheck()
        Log.i("gLogin", firstName)
        Log.i("gLoginMail", personEmail)

    }
    /**
     * Sends the Google id, email and photo path to the "profile" API. A new user has the token and
     * name stored, then Activity_SignUp opens with Email, Name and GoogleId extras and this
     * activity finishes. An existing user follows the same steps as the email login except for
     * subscription handling.
     */
    fun GoogleGmailUserCheck() {

//Show Progressbar
        ProgressHUD.show(this)
//Prepare Request Body
        val request_data: MutableMap<String, String> = HashMap()
        request_data["GoogleId"] = personId
        request_data["Email"] = personEmail
        request_data["ImageFullPath"] = photoUri

        GetRetrofit.api("profile")?.ChkGoogleSignIn(request_data)?.enqueue(object : Callback<Models.GoogleSignInModel> {
            override fun onResponse(call: Call<Models.GoogleSignInModel>, response: Response<Models.GoogleSignInModel>) {
                try {
                    //Hide Progressbar
                    ProgressHUD.hide()
                    if (response.isSuccessful) {

                        //Hide Progressbar
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            // A null body throws here; the surrounding catch only prints, and the
                            // HUD has already been hidden.
                            val mResponse = response.body()!!
                            // This comparison is case-sensitive, unlike the one in login(). A flag
                            // other than "Y", or a non-2xx response, ends with the HUD hidden and
                            // no message to the user.
                            if (mResponse.successFlag.equals("Y")) {


//Check if new user
                                if (mResponse.details.newUserFlag.equals("Y")) {
                                    val mResDetails: Models.GoogleSignInModel.DetailsModel = mResponse.details
                                    getPrefs().userToken = mResDetails.userToken
                                    getPrefs().userFirstName = mResDetails.firstName
                           startActivity(
                                        Intent(this@Login, Activity_SignUp::class.java)
                                            .putExtra("Email", personEmail)
                                            .putExtra("Name", firstName)
                                            .putExtra("GoogleId", personId)
                                    )
                                    finish()
                                } else {
                                    //Response
                                    logBranchEvent(
                                        this@Login,
                                        BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.name
                                    )
                                    event("Login", false)
//Details
                                    getPrefs().userToken = mResponse.details.userToken
                                    getPrefs().userFirstName = mResponse.details.firstName
                                    try {
                                        UpdateWidgetClass(baseContext).updataeAllWidgets()
                                    } catch (e: Exception) {
                                        Log.e("Widget", e.toString())
                                    }
                                    // The same privacy-to-firstTimeScreen mapping as the email
                                    // login: empty stores "N", anything else stores "Y".
                                    if (mResponse.details.privacy.isEmpty()) {
                                        getPrefs().firstTimeScreen = "N"
                                    } else getPrefs().firstTimeScreen = "Y"
                                    if (getPrefs().firstTimeScreen == "Y") {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)

                                    } else {
                                        this@Login.gotoActivityClearAll(HelperActivity::class)
                                    }
                                }
                            }
                        }


                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failure is only printed to the console; the user sees the HUD disappear with no
            // message.
            override fun onFailure(call: Call<Models.GoogleSignInModel>, t: Throwable) {
                ProgressHUD.hide()
                println(":// onfailure " + t?.message.toString())
            }

        })
    }
    /**
     * Only delegates to the default behavior, which finishes the activity when there is no back
     * stack within it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Called once from onCreate; a null token means no Facebook session, so nothing is done.
     */
    private fun updateWithToken(currentAccessToken: AccessToken?) {
        val isLoggedIn = currentAccessToken != null
        if (isLoggedIn) {
            LoginManager.getInstance().logOut()
        } else {
            /*If there is no user Logged In then do nothing and let user the user fb login */
        }
    }

    /**
     * Result handler for the Facebook login button, running the same Graph-then-loginViaFb flow as
     * the LoginManager callback. The outer catch covers errors while building or starting the
     * request.
     */
    override fun onSuccess(loginResult: LoginResult) {

        try {
            val request = GraphRequest.newMeRequest(
                loginResult.accessToken
            ) { `object`, response ->
                try {
                    // As in the LoginManager callback, a missing first or last name throws, and
                    // the inner catch only prints, which stops the login.
                    val fbFirstName = `object`!!.getString("first_name")
                    val fbLastName = `object`.getString("last_name")
                    val snId = loginResult.accessToken.userId
                    val token = loginResult.accessToken.token
                    var fbEmail = ""
                    if (`object`.has("email")) {
                        fbEmail =
                            if (`object`.getString("email").isValidEmail()) `object`.getString(
                                "email"
                            ) else ""
                    }
                    getPrefs().emailId = fbEmail
                    getPrefs().fbAcessToken = token
                    getPrefs().userFirstName = fbFirstName
                    loginViaFb(snId, fbFirstName, fbLastName, fbEmail, token)

                } catch (e: java.lang.Exception) {
                    print(e)

                }
            }
            // Only these three profile fields are requested from the Graph API.
            val parameters = Bundle()
            parameters.putString("fields", "email,first_name,last_name")
            request.parameters = parameters
            request.executeAsync()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Cancel and error from the login button have empty bodies, so they have no effect.
     */
    override fun onCancel() {

    }

    override fun onError(error: FacebookException) {

    }


}
