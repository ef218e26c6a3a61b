/*
 * Lets the user log a chanting session by hand and sends it to the server. The user picks a mantra
 * in SelectMantraActivity and sets a count, a start date and time, and a duration through dialogs.
 * Each choice is kept only as the text or tag of a bound view. The submit handler reads these back
 * and compares each one to its placeholder string to find missing input. It then reformats the
 * start time, strips the duration label and calls addManualSession. The mantra id arrives in
 * onActivityResult and is stored as tvPickMantra's tag, so submitting depends on that result
 * having come back first.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityAddSessionBinding
import com.zalmenex.japa.dialogs.AppAlert
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddSessionActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate, before any listener that reads it is registered; touching
     * it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityAddSessionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        event("add_session", true)

        //current activity action bar color setup
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )

        // Request code 10 must match the check in onActivityResult, or the chosen mantra is never
        // applied.
        binding.layAddMantra.setOnClickListener {
            val intent = Intent(this, SelectMantraActivity::class.java)
            intent.putExtra("From", "AddSessionActivity")
            startActivityForResult(intent, 10)
        }

        binding.imgClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvCount.setOnClickListener {
            MantraCountDialog.display(this, "", "", object : MantraCountDialog.Companion.MantraCountEntered {
                override fun onSet(mantraCount: String) {
                    // The bound 1008 + 1 = 1009 lets 1008 through (1008 < 1009) and rejects 1009,
                    // so the accepted maximum is 1008. A rejected value leaves the previous count
                    // text unchanged.
                    if (mantraCount.toInt() < 1008 + 1) { //Adding 1 for the equation to be true
                        binding.tvCount.text = mantraCount
                    } else {
                        toast(
                            this@AddSessionActivity,
                            getString(R.string.your_japa_count_must_below_1008)
                        )
                    }
                }
            })
        }

        binding.tvPickDuration.setOnClickListener {
            MantraCountDialog.display(
                this,
                "",
                getString(R.string.enter_time_duration_in_minutes),
                object : MantraCountDialog.Companion.MantraCountEntered {
                    override fun onSet(mantraCount: String) {
                        // (30 * 6) + 1 = 181, so up to 180 minutes is accepted. The label becomes
                        // the number plus the mins string, and that suffix is stripped again
                        // before submitting.
                        if (mantraCount.toInt() < (30 * 6) + 1) {
                            binding.tvPickDuration.text =
                                mantraCount.toString() + " " + getString(R.string.mins)
                        } else {
                            toast(
                                this@AddSessionActivity,
                                getString(R.string.your_time_duration_must_below_180_min)
                            )
                        }
                    }

                })
        }

        binding.tvStartTime.setOnClickListener {
            try {
                val c = Calendar.getInstance()
                var dayOfMonth = 0
                var monthOfYear = 0
                var year = 0
                var hourOfDay = 0
                var minute = 0

                // Reuses a date set earlier through this picker. The text before "at" is split on
                // "-", e.g. "5-3-2024 at 02:05 PM" gives ["5","3","2024 "]. That yields day 5,
                // month index 2 and year 2024, with trim removing the trailing space. In this
                // branch hourOfDay and minute stay 0.
                if (binding.tvStartTime.text.toString().split("at").first().split("-")
                        .size == 3
                ) {  //dd-MM-yyyy
                    val dateArray =
                        binding.tvStartTime.text.toString().split("at").first().split("-")
                    dayOfMonth = dateArray[0].toInt()
                    // The stored month is treated as one-based, hence the -1 to get Calendar's
                    // zero-based month.
                    monthOfYear = dateArray[1].toInt() - 1
                    year = dateArray[2].trim().toInt()
                } else {  //not in dd-MM-yyyy format
                    // Placeholder or other text falls back to the current date and time as the
                    // dialog defaults.
                    year = c.get(Calendar.YEAR)
                    monthOfYear = c.get(Calendar.MONTH)
                    dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
                    hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                    minute = c.get(Calendar.MINUTE)
                }

                DateDialog(this@AddSessionActivity).DisplayDialog(
                    "",
                    dayOfMonth,
                    monthOfYear,
                    year,
                    object : DateDialog.DateListener() {
                        override fun onDateSet(
                            sDay: String,
                            sMonth: String,
                            sYear: String,
                            iDay: Int,
                            iMonth: Int,
                            iYear: Int
                        ) {
                            try {
                                // Built as day-month-year with no zero padding. The submit handler
                                // later parses this with the pattern dd-MM-yyyy.
                                val date = iDay.toString() + "-" + iMonth + "-" + iYear

                                TimeDialog(this@AddSessionActivity).DisplayDialog(
                                    hourOfDay.toString(),
                                    minute.toString(),
                                    object : TimeDialog.TimeListener() {
                                        override fun onTimeSet(hours: String, minutes: String) {

                                            // Passes HH:mm as the input pattern and hh:mm a as the
                                            // output pattern, giving a label such as "5-3-2024 at
                                            // 02:05 PM". The submit handler depends on the " at "
                                            // separator.
                                            val startTime = date + " at " + "$hours:$minutes".dateFormat(
                                                "HH:mm", "hh:mm a"
                                            )

                                            binding.tvStartTime.text = startTime

                                        }
                                    })

                            } catch (e: Exception) {
                                print(e)
                            }
                        }
                    })

            } catch (e: Exception) {
                print(e)
            }
        }

        // The checks run in a fixed order, and the first one that fails shows a toast and stops.
        // The progress HUD is shown only once every field differs from its placeholder and a
        // network is available.
        binding.tvAddSession.setOnClickListener {
            // A mantra counts as missing if the label equals the select prompt or contains the add
            // prompt. After a pick, onActivityResult overwrites it with the mantra name.
            if (binding.tvPickMantra.text == getString(R.string.select_a_mantra) || binding.tvPickMantra.text.contains(
                    getString(R.string.add_a_mantra)
                )
            ) {
                toastFailed(this@AddSessionActivity, getString(R.string.please_select_a_mantra))
                return@setOnClickListener
            } else if (binding.tvCount.text == getString(R.string.enter_a_count)) {
                toastFailed(this@AddSessionActivity, getString(R.string.please_enter_a_count))
                return@setOnClickListener
            } else if (binding.tvStartTime.text == getString(R.string.today_at_0_00_am)) {
                toastFailed(this@AddSessionActivity, getString(R.string.please_select_a_date))
                return@setOnClickListener
            } else if (binding.tvPickDuration.text == getString(R.string.enter_duration_in_mins)) {
                toastFailed(this@AddSessionActivity, getString(R.string.please_enter_duration_in_mins))
                return@setOnClickListener
            } else if (isNetworkAvailable(this))
                ProgressHUD.show(this@AddSessionActivity)
            else {
                toastFailed(
                    this@AddSessionActivity,
                    "Please connect internet and Try again!"
                )
                return@setOnClickListener
            }

            // Removing "at " turns "5-3-2024 at 02:05 PM" into "5-3-2024 02:05 PM". This matches
            // the dd-MM-yyyy hh:mm a input pattern and is requested as yyyy-MM-dd HH:mm:ss.
            val apiStartTIme =
                binding.tvStartTime.text.toString().replace("at ", "").dateFormat("dd-MM-yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss")
            // Removes the literal " Mins" text, e.g. "45 Mins" becomes "45".
            val japaDuration = binding.tvPickDuration.text.toString().replace(" Mins","")

            // Sends the mantra id from the tag, the count text, the converted start time and the
            // duration. Because of the safe calls, no request is made if api() returns null.
            val api = GetRetrofit.api()?.addManualSession(
                binding.tvPickMantra.tag.toString(),
                binding.tvCount.text.toString(),
                apiStartTIme,
                japaDuration
            )
            // The call runs asynchronously, and Retrofit delivers the callbacks on Android's main
            // thread, so the views and toasts can be touched directly.
            api?.enqueue(object : Callback<Models.Response> {
                // On a transport failure the HUD is hidden, the throwable is logged and a generic
                // message is shown.
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@AddSessionActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<Models.Response>,
                    response: Response<Models.Response>
                ) {
                    ProgressHUD.hide()
                    // Success needs an HTTP success code, a non-null body, an outer successFlag of
                    // "Y" and an inner details.successFlag of "Y". Only an inner failure shows the
                    // server's own message; every other failure shows the generic text.
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res != null) {
                            if (res.successFlag == "Y") {
                                val sessionResult = res.details
                                if (sessionResult.successFlag == "Y") {
                                    // Both alert actions close the screen; submit dismisses the
                                    // alert first.
                                    AppAlert.display(
                                        this@AddSessionActivity,
                                        true,
                                        "Japa108",
                                        getString(R.string.session_added_successfully),
                                        object : AppAlert.Companion.AppAlertClickEvent {
                                            override fun onSubmit() {
                                                AppAlert.dismiss()
                                                finish()
                                            }

                                            override fun onCancel() {
                                                finish()
                                            }
                                        })
                                } else {
                                    toastFailed(this@AddSessionActivity, sessionResult.message)
                                }
                            } else {
                                toastFailed(
                                    this@AddSessionActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@AddSessionActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@AddSessionActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })
        }
    }

    /**
     * Reacts only to request code 10 with RESULT_OK and non-null data; anything else leaves the
     * form untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                if (data != null) {
                    val id = data.getStringExtra("MantraId")
                    val name = data.getStringExtra("MantraName")
                    data.getStringExtra("MantraDescription")
                    val image = data.getStringExtra("Image")

                    // The name is written into the hidden tvPickMantra as well as the visible
                    // title, so the submit check no longer matches the placeholder.
                    binding.tvPickMantra.text = name
                    gone(binding.tvPickMantra)
                    binding.tvTitle.text = name
                    visible(binding.tvTitle)

                    // The submit handler sends this tag as the mantra id.
                    binding.tvPickMantra.tag = id

                    // A non-empty image hides the imgMantra placeholder and loads the image into
                    // imageMantra; an empty one keeps the placeholder visible.
                    if (image!!.isNotEmpty()) {
                        gone(binding.imgMantra)
                        binding.imageMantra.loadWithCornersNoCache(image, 500)
                    } else {
                        visible(binding.imgMantra)
                    }
                }
            }
        }
    }
}
