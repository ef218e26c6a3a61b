/*
 * Lets a signed-in user change their password from a form with old, new and confirm fields. Input
 * is checked locally first, and only then are the old and new password sent through the Retrofit
 * API asynchronously. The reset click handler checks the fields in a fixed order and stops at the
 * first problem with a toast; only when all checks pass does it call resetPass. resetPass shows a
 * progress overlay, which each callback hides before acting. A success flag of "Y" sends the user
 * to a fresh Login task, while anything else shows a message and leaves the form filled for
 * another try.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Activity_ChangedPassword : BaseActivity() {
    /**
     * These are bound in onCreate before any click listener is set, so resetPass can read them
     * without checks.
     */
    private lateinit var old_pass: EditText
    private lateinit var confirmpass: EditText
    private lateinit var password_input: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_pass_activity)
        event("ChangePassword",true)

        old_pass = findViewById<View>(R.id.old_pass) as EditText
        confirmpass = findViewById<View>(R.id.con_pass) as EditText
        password_input = findViewById<View>(R.id.new_pass) as EditText

        val reset = findViewById<View>(R.id.reset)

        val back = findViewById<View>(R.id.back)
        back.setOnClickListener { finish() }
        reset.setOnClickListener {
            // Checks run in the order old, new, confirm, then match. Each field is trimmed first,
            // so a field of only spaces counts as empty.
            val oldpassword: String = old_pass.getText().toString().trim()
            if (oldpassword.isEmpty()) {
                Toast.makeText(
                    applicationContext, resources.getString(R.string.str_enter_oldpassword), Toast.LENGTH_LONG
                ).show()
            } else {
                val password: String = password_input.getText().toString().trim()
                if (password.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_enter_password), Toast.LENGTH_LONG
                    ).show()
                } else {
                    val confirmPassword: String = confirmpass.getText().toString().trim()
                    if (confirmPassword.isEmpty()) {
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.str_enter_confirm_password), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Rereads the new-password field with the same trimming, so the match
                        // compares like with like: "abc " and "abc" match, but "abc" and "abd" do
                        // not.
                        val souter: String = password_input.getText().toString().trim()
                        if (confirmPassword != souter) {
                            Toast.makeText(
                                applicationContext,
                                resources.getString(R.string.str_not_match_password), Toast.LENGTH_LONG
                            ).show()
                        } else {
                            resetPass()
                        }
                    }
                }
            }
        }
    }

    private fun resetPass() {
        ProgressHUD.show(this@Activity_ChangedPassword)
        // The call is enqueued, so the callbacks arrive later on the main thread. The values are
        // read from the fields again here, as typed and not trimmed.
        GetRetrofit.api()!!.changePassword(
            old_pass.text.toString(),
            password_input.getText().toString()
        ).enqueue(object : Callback<Models.Response?> {
            override fun onResponse(
                call: Call<Models.Response?>,
                response: Response<Models.Response?>
            ) {
                // Hidden first so the overlay goes away on every outcome, including the error
                // branches below.
                ProgressHUD.hide()
                if (response!!.isSuccessful) {
                    val jsonResponse = response.body()
                    if (jsonResponse != null) {
                        // The comparison ignores case, so "Y" or "y" counts as success. Any other
                        // flag shows the server's details message.
                        if (jsonResponse.successFlag.equals("Y", ignoreCase = true)) {
                            Toast.makeText(
                                this@Activity_ChangedPassword,
                                R.string.change_pass,
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent = Intent(this@Activity_ChangedPassword, Login::class.java)
                            // Assigning flags replaces any earlier ones. CLEAR_TASK together with
                            // NEW_TASK empties the task, so Login becomes its root and back cannot
                            // return here.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        } else {
                            Toast.makeText(
                                this@Activity_ChangedPassword,
                                jsonResponse.details.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // A successful HTTP status with an empty body gets the same generic
                        // message as an HTTP error status or a failure.
                        Toast.makeText(
                            this@Activity_ChangedPassword,
                            "We're experiencing connectivity issues. Please try after some time.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this@Activity_ChangedPassword,
                        "We're experiencing connectivity issues. Please try after some time.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Called for network errors or when the response cannot be processed. Only the overlay
            // is cleared and a generic toast shown, so the form keeps its input.
            override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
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
     * Back just closes this screen without starting another, unlike the forgot-password screen,
     * which always starts Login.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
