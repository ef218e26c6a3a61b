/*
 * Lets a user request a password reset by email: the screen checks the address format and the
 * network state, then calls the forgotPassword API asynchronously. An "Email" intent extra can
 * prefill the field. On a "Y" success flag, the send form is hidden and a confirmation panel shows
 * the title, description and button label taken from the response. Otherwise a toast reports the
 * server message or a generic connectivity error. The back arrow, the system back key and the
 * confirmation button each lead to Login.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ForgetActivityBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.visible

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Activity_ForgetPassword : BaseActivity() {
    companion object {
        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Inflated in onCreate; the click handlers and API callbacks read their views through it
     * afterward.
     */
    private lateinit var binding: ForgetActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ForgetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("SignupPage",true)

        val back = findViewById<View>(R.id.back)
        back.setOnClickListener {
            startActivity(Intent(this@Activity_ForgetPassword, Login::class.java))
            finish()
        }
        // Only a present extra replaces the field text, so opening the screen without it leaves
        // the layout's default.
        if (intent.getStringExtra("Email") != null) {
            binding.email.setText(intent.getStringExtra("Email"))
        }



        // The format is checked before the network state, so a bad address gets the email warning
        // even when offline.
        findViewById<View>(R.id.reset).setOnClickListener {
            val emailid: String = binding.email.text.toString().trim()
            if (!isValidEmail(emailid)) {
                Toast.makeText(
                    applicationContext, resources.getString(R.string.str_valid_email), Toast.LENGTH_LONG
                ).show()
            } else {
                // When offline, no request is made and the progress overlay is never shown.
                if (this@Activity_ForgetPassword.isNetworkAvailable()) {
                    resetPass()
                } else {
                    Toast.makeText(
                        this@Activity_ForgetPassword,
                        "Please connect internet and Try again!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        binding.btnBckLogin.setOnClickListener {
            val intent = Intent(this@Activity_ForgetPassword, Login::class.java)
            // With CLEAR_TOP, any screens above an existing Login in the stack are removed, and
            // this screen finishes too, so back from Login does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    private fun resetPass() {
        ProgressHUD.show(this@Activity_ForgetPassword)
        // The field text is sent trimmed, matching the text that was validated. The second
        // argument is always "Y".
        GetRetrofit.api()!!.forgotPassword(
            binding.email.text.toString().trim(),"Y"
        ).enqueue(object : Callback<Models.ForgotPwdResponse?> {
            override fun onResponse(
                call: Call<Models.ForgotPwdResponse?>,
                response: Response<Models.ForgotPwdResponse?>
            ) {
                // Hidden first so the overlay disappears on every outcome.
                ProgressHUD.hide()
                if (response!!.isSuccessful) {
                    val jsonResponse = response.body()
                    if (jsonResponse != null) {
                        if (jsonResponse.successFlag.equals("Y", ignoreCase = true)) {
                            // The swap happens before the texts are set, so the confirmation panel
                            // stays visible even if filling it fails.
                            binding.laySend.gone()
                            binding.laySendConfirmation.visible()
                            val message = jsonResponse.details.message
                            // Any exception while copying the detail texts is only printed. Views
                            // set before the failure keep their new text, and the rest keep their
                            // previous text.
                            try {
                                binding.tvTitle.text = jsonResponse.details.title
                                binding.tvDesc.text = jsonResponse.details.desc
                                binding.btnBckLogin.text = jsonResponse.details.buttonText
                            }
                            catch (e:Exception){
                                e.printStackTrace()
                            }

                        } else {
                            Toast.makeText(
                                this@Activity_ForgetPassword,
                                jsonResponse.details.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // A successful status with an empty body falls back to the generic
                        // connectivity message.
                        Toast.makeText(
                            this@Activity_ForgetPassword,
                            "We're experiencing connectivity issues. Please try after some time.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this@Activity_ForgetPassword,
                        "We're experiencing connectivity issues. Please try after some time.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Network or processing failures leave the form as it is, so the user can tap reset
            // again.
            override fun onFailure(call: Call<Models.ForgotPwdResponse?>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(
                    applicationContext,
                    "We're experiencing connectivity issues. Please try after some time.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * super runs first, then Login is started, so the system back key also lands on Login, as the
     * arrow does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this@Activity_ForgetPassword, Login::class.java))
        finish()
    }
}
