/*
 * Checks the sign-up form in a fixed order (name, then email, then password) and stops at the
 * first failure with a toast. Each input is trimmed before it is checked. When every check passes
 * and the network is available, it sets prefs.firstTimeScreen to "N" and calls signUp. signUp runs
 * the network check again.
 */
package com.zalmenex.japa.signup.ui.activity

import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivitySignupNewBinding
import com.zalmenex.japa.signup.viewmodel.SignupViewModel
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed

class SignupNewActivity : BaseActivity() {
    private lateinit var binding: ActivitySignupNewBinding
    lateinit var viewModel: SignupViewModel;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupNewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.signUp.setOnClickListener {
            // The trim predicate removes leading and trailing characters with codes up to 32,
            // which covers spaces, tabs and newlines. For example, "  Ana\t" becomes "Ana".
            val name = binding.name.text.toString().trim { it <= ' ' }
            if (name.isNotEmpty()) {
                val email = binding.email.text.toString().trim { it <= ' ' }
                // The email is checked before the password, so an invalid email is reported even
                // if the password is also empty.
                if (!isValidEmail(email)) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_valid_email),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                val password = binding.pass.text.toString().trim { it <= ' ' }
                if (password.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_enter_password),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }

                // The preference is written only when the network check passes, so an offline
                // attempt leaves it unchanged.
                if (applicationContext.isNetworkAvailable()) {
                    prefs.firstTimeScreen = "N"
                    signUp()
                } else {
                    toastFailed(this, "Please connect internet and Try again!")
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.str_enter_name),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * checks for email validation
     *
     * @param target email address
     * @return true if the address is valid
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * sign up method
     */
    private fun signUp() {
        if (!isNetworkAvailable()) toastFailed(this, "Please connect internet and Try again!")
    }
}
