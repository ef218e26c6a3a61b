/*
 * Collects a mantra's name, text and description, then either creates a new mantra or edits an
 * existing one. The choice depends on whether a MantraId extra arrived. onCreate copies the intent
 * extras into fields and prefills the inputs, then wires the share button to addMantra or
 * editMantra by whether mantraId is empty. Both methods check the three fields in order, then
 * network, then show ProgressHUD and enqueue a Retrofit call. A "Y" successFlag marks both search
 * screens for refresh and opens the confirmation screen. isOpenedFromPush, set in onCreate, later
 * decides what onBackPressed does.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityAddMantrsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback

class AddMantraActivity : BaseActivity() {
    private lateinit var binding: ActivityAddMantrsBinding

    /**
     * True only when launched with a VIEW action and non-null data; onBackPressed then also opens
     * DashboardActivity with the stack cleared.
     */
    private var isOpenedFromPush: Boolean = false
    /**
     * Stays "Me" unless the radio group reports another choice; only addMantra sends it, because
     * editMantra has no privacy argument.
     */
    private var privacy: String = "Me"
    /**
     * Empty means create mode, non-empty means edit mode; it is set once in onCreate and read on
     * every share click.
     */
    private var mantraId = ""
    private var mantraName = ""
    private var mantra = ""
    private var mantraDescription = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMantrsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opened through a VIEW intent carrying data
        if (intent != null && intent.data != null && intent.action != null) {
            // The comparison ignores case, so an action such as "ANDROID.INTENT.ACTION.VIEW" still
            // counts as opened from a push.
            if (intent.action!!.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                isOpenedFromPush = true
            }
        }
        val actionBar = actionBar
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )
        // Each extra falls back to "" both when the key is missing and when its value is null; a
        // non-null value of another type fails the String cast.
        mantraId = if (intent.hasExtra("MantraId"))
            intent.extras?.get("MantraId") as String?
                ?: "" else ""
        mantraName = if (intent.hasExtra("MantraName"))
            intent.extras?.get("MantraName") as String?
                ?: "" else ""
        mantra = if (intent.hasExtra("Mantra"))
            intent.extras?.get("Mantra") as String?
                ?: "" else ""
        mantraDescription = if (intent.hasExtra("MantraDescription"))
            intent.extras?.get("MantraDescription") as String?
                ?: "" else ""

        // In create mode all three extras are "", so the inputs start blank.
        binding.edtMantraName.setText(mantraName)
        binding.edtMantra.setText(mantra)
        binding.edtMantraDescription.setText(mantraDescription)

        // The branch is picked at click time, but mantraId never changes after onCreate, so every
        // click takes the same path.
        binding.tvShare.setOnClickListener {
            if (mantraId.isEmpty()) {
                addMantra()
            } else {
                editMantra()
            }
        }

        binding.tvCancel.setOnClickListener { finish() }

        // Privacy is hidden in edit mode, matching editMantra, whose request carries no privacy
        // value.
        if (mantraId.isNotEmpty()) {
            binding.tvPrivacy.gone()
            binding.radioGroupPrivacy.gone()
        } else {
            binding.tvPrivacy.visible()
            binding.radioGroupPrivacy.visible()
        }
        // Any checked id other than these two leaves privacy unchanged.
        binding.radioGroupPrivacy.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rdo_me -> privacy = "Me"
                R.id.rdo_everyone -> privacy = "Everyone"
            }
        }
    }

    /**
     * Checks name, then mantra text, then description; the first empty one gets focus and the
     * shared toast, and network is checked only after all three pass.
     */
    private fun addMantra() {

        if (binding.edtMantraName.text.isEmpty()) {
            binding.edtMantraName.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (binding.edtMantra.text.isEmpty()) {
            binding.edtMantra.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (binding.edtMantraDescription.text.isEmpty()) {
            binding.edtMantraDescription.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (isNetworkAvailable(this)) {

            // The HUD is shown before enqueue, and each callback path below hides it first.
            ProgressHUD.show(this)
            val call = GetRetrofit.api()?.addMantra(
                binding.edtMantraName.text.toString(),
                binding.edtMantra.text.toString(),
                binding.edtMantraDescription.text.toString(),
                privacy
            )

            call?.enqueue(object : Callback<Models.Response> {
                override fun onResponse(
                    call: Call<Models.Response>,
                    response: retrofit2.Response<Models.Response>
                ) {
                    ProgressHUD.hide()
                    // A non-2xx status or a null body gives the generic connectivity toast; a body
                    // whose successFlag is not "Y" shows the server's own message.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.details.successFlag == "Y") {
                                event("AddCustomMantra", false)
                                // Raises the companion isRefresh flags on both search activities
                                // before leaving this screen.
                                MantraSearchActivity.isRefresh = true
                                MantraSearchOnlyActivity.isRefresh = true
                                // The server's success message travels to the confirmation screen
                                // as the "desc" extra.
                                gotoActivity(
                                    MantraConformationActivity::class,
                                    mapOf("desc" to it.details.message),
                                    true
                                )
                            } else toastFailed(
                                this@AddMantraActivity,
                                it.details.message
                            )
                        } ?: toastFailed(
                            this@AddMantraActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else toastFailed(
                        this@AddMantraActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                // Transport errors are printed and shown with the same generic message as a bad
                // HTTP status.
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@AddMantraActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Same checks and callbacks as addMantra. The request differs: mantraId first, then mantra
     * text before name, then description, and no privacy.
     */
    private fun editMantra() {

        if (binding.edtMantraName.text.isEmpty()) {
            binding.edtMantraName.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (binding.edtMantra.text.isEmpty()) {
            binding.edtMantra.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (binding.edtMantraDescription.text.isEmpty()) {
            binding.edtMantraDescription.requestFocus()
            toastFailed(
                this,
                "Please make sure you have completed both the Mantra name and Mantra description fields."
            )
        } else if (isNetworkAvailable(this)) {

            ProgressHUD.show(this)
            val call = GetRetrofit.api()?.editMantra(
                mantraId,
                binding.edtMantra.text.toString(),
                binding.edtMantraName.text.toString(),
                binding.edtMantraDescription.text.toString()
            )

            call?.enqueue(object : Callback<Models.Response> {
                override fun onResponse(
                    call: Call<Models.Response>,
                    response: retrofit2.Response<Models.Response>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.details.successFlag == "Y") {
                                // The analytics event name is the same one that creation logs.
                                event("AddCustomMantra", false)
                                MantraSearchActivity.isRefresh = true
                                MantraSearchOnlyActivity.isRefresh = true
                                gotoActivity(
                                    MantraConformationActivity::class,
                                    mapOf("desc" to it.details.message),
                                    true
                                )
                            } else toastFailed(
                                this@AddMantraActivity,
                                it.details.message
                            )
                        } ?: toastFailed(
                            this@AddMantraActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else toastFailed(
                        this@AddMantraActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@AddMantraActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * super runs first and finishes normally; when opened from a VIEW intent, the dashboard is
     * then started with the back stack cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOpenedFromPush) gotoActivityClearAll(DashboardActivity::class)
    }
}
