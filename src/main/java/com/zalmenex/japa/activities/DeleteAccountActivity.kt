/*
 * Runs a two-step account deletion screen: the first panel explains the action, and its button
 * swaps in a confirmation panel where the user must type a code. Panel text and the expected code
 * come first from a JSON string extra on the intent, then from settings fetched through the view
 * model, whose values replace the earlier ones field by field. A typed code that matches starts a
 * Retrofit call with the stored user token, and a success flag of "Y" logs the user out.
 */
package com.zalmenex.japa.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityDeleteAccountBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.setting.SettingViewModel
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.logout
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.visible
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding
    val settingViewModel: SettingViewModel by viewModels()
    /**
     * The code the user must type; while it stays empty, deletion can never start.
     */
    var matchingText: String = ""
    /**
     * Message toasted when the typed code does not match; it stays empty unless the intent or the
     * settings supply one.
     */
    var notmatched = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        event("DeleteAccount", true)

        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the first step is visible at start; showDeleteAccount reveals the second.
        binding.layDeleteConfirmation.gone()
        binding.layBottom.visible()

        binding.btnDelete.setOnClickListener() { showDeleteAccount() }
        binding.ButtonSet.setOnClickListener(){
            println("matching text ==> $matchingText")
            // The check trims the input and ignores case, so with a code of "DELETE" the input "
            // delete " matches.
            if (matchingText.isNotEmpty() && binding.deleteCode.text.trim().toString().equals( matchingText, ignoreCase = true)){
                callDelete()
            }else{
                toast(notmatched)
            }
        }
        binding.ButtonCancel.setOnClickListener() { finish() }
        binding.tvCancel.setOnClickListener() { finish() }

        // A missing extra falls back to a single space, which passes the emptiness check, fails to
        // parse and ends in the catch block, so the layout's own text stays.
        val json = intent.getStringExtra("json") ?: " "
        println("json =>$json")
        if (json.isNotEmpty()){
            try {
                val obj = JSONObject(json)
                val step1 = obj.getJSONObject("Step1")
                val step2 = obj.getJSONObject("Step2")
                binding.textViewTitle1.text = step1.getString("Title")
                binding.textaction1.text = step1.getString("Description")
                binding.btnDelete.text = step1.getString("ButtonText")
                binding.textViewTitle.text = step2.getString("Title")
                binding.textdesc.text = step2.getString("Description")
                matchingText = step2.getString("MatchingText")
                // Fields are read in order, so a missing key keeps every value set before it and
                // skips the rest.
                notmatched = step2.getString("MismatchText")

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The fetch runs in lifecycleScope and is cancelled if the activity is destroyed first.
        lifecycleScope.launch { settingViewModel.fetchSettings(GetRetrofit.api()!!) }
        // Runs after the intent text is applied, so fetched settings overwrite it; any missing
        // field keeps the value already set.
        settingViewModel.settings.observe(this){ settings ->
            println("settings =>  + $settings")
            binding.btnDelete.text = settings?.details?.deleteAccountSet?.step1?.buttonText ?: binding.btnDelete.text
            binding.textViewTitle1.text = settings?.details?.deleteAccountSet?.step1?.title ?: binding.textViewTitle1.text
            binding.textaction1.text = settings?.details?.deleteAccountSet?.step1?.description ?: binding.textaction1.text
            binding.textViewTitle.text = settings?.details?.deleteAccountSet?.step2?.title?: binding.textViewTitle.text
            binding.textdesc.text = settings?.details?.deleteAccountSet?.step2?.description?: binding.textdesc.text
            this.matchingText = settings?.details?.deleteAccountSet?.step2?.matchingText ?: matchingText
            notmatched = settings?.details?.deleteAccountSet?.step2?.mismatchText ?: notmatched
        }
    }//end OnCreate

    private fun callDelete() {
        ProgressHUD.show(this@DeleteAccountActivity)

        val data = HashMap<String, String>()
        // Throws if no token is stored.
        data["UserToken"] = prefs.userToken!!

        val call: Call<Models.Response>? = GetRetrofit.api("profile")?.callDeleteAccount(data)
        call!!.enqueue(object : Callback<Models.Response> {
            override fun onResponse(
                call: Call<Models.Response>,
                response: Response<Models.Response>
            ) {
                ProgressHUD.hide()
                // An unsuccessful response, or any flag other than "Y", only hides the progress
                // indicator and leaves the user on this screen with no message.
                if (response.isSuccessful) {

                    val responseBody = response.body()!!

                    if(responseBody.successFlag == "Y") {
                        logout(this@DeleteAccountActivity)
                    }
                }
            }
            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                ProgressHUD.hide()
                // A network failure is only logged, so the user can try again.
                t.printStackTrace() }
        })
    }

    /**
     * Swaps the panels so that only the confirmation step is shown.
     */
    private fun showDeleteAccount() {
        binding.layDeleteConfirmation.visible()
        binding.layBottom.gone()
    }

}
