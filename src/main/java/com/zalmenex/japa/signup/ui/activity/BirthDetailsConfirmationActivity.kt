/*
 * Shows the birth date, time and place taken from the launching intent and, on confirmation, sends
 * them with the stored first name through singupConfirmation. initViews reads the extras into
 * fields, formats them for display and wires two buttons: edit closes the screen, and confirm
 * passes the same Bundle to profileImageUpdate. That method re-reads the Bundle, builds the
 * request map, shows a progress HUD and enqueues an asynchronous Retrofit call. The callbacks hide
 * the HUD and then either move on to HelperActivity or show a toast.
 */
package com.zalmenex.japa.signup.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zalmenex.japa.databinding.ActivityBirthDetailsConfirmationBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

class BirthDetailsConfirmationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBirthDetailsConfirmationBinding
    private var latitude = ""
    private var longitude = ""
    private var locationName = ""
    /**
     * Date and time parts start at zero and are filled from the extras in initViews. Bundle.getInt
     * also yields zero for a missing key.
     */
    var date = 0
    var month = 0
    var year = 0
    var hour = 0
    var minute = 0

    /**
     * Built when the object is constructed, from the zero defaults, so it reads "0/0/0" until
     * initViews rebuilds it.
     */
    var tvDOB = "$date/$month/$year"
    var tvTime = "$hour:$minute"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("BirthDetailsConfirmation", true)
        binding = ActivityBirthDetailsConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        bindingViews()
    }

    private fun bindingViews() {

    }

    private fun initViews() {
        try {
            // With no extras an empty Bundle is used, so every number below becomes zero and every
            // string empty instead of throwing.
            val extras = intent.extras ?: Bundle()
            date = (extras.getInt("Day"))
            month = (extras.getInt("Month"))
            year = (extras.getInt("Year"))
            hour = (extras.getInt("Hour"))
            minute = (extras.getInt("Minutes"))
            tvDOB = "$date/$month/$year"
            tvTime = "$hour:$minute"
            latitude = extras.getString("Latitude") ?: ""
            longitude = extras.getString("Longitude") ?: ""
            locationName = extras.getString("LocationName") ?: ""

            // Parts are not zero-padded: day 5, month 3, year 1990 gives "5/3/1990". That string
            // goes to dateFormat with the input pattern "dd/MM/yyyy" and the display pattern "MMM
            // dd yyyy".
            val dateStr = "$date/$month/$year"
            // Hour 9, minute 5 gives "9:5", read as 24-hour "HH:mm" and displayed with the 12-hour
            // "hh:mm a" pattern.
            val timeSTr = "$hour:$minute"
            binding.txtBirthDate.text = dateFormat(
                dateStr, "dd/MM/yyyy", "MMM dd yyyy", TimeZone.getDefault()
            )
            binding.txtBirthTime.text = dateFormat(
                timeSTr, "HH:mm", "hh:mm a", TimeZone.getDefault()
            )
            binding.txtBirthLocation.text = locationName

            // The listener keeps the same Bundle, so confirmation sends the intent's values rather
            // than the fields set above.
            binding.txtConfirmation.setOnClickListener {
                profileImageUpdate(extras)
            }
            binding.txtEditInfo.setOnClickListener {
                finish()
            }
        } catch (e: Exception) {
            // Any exception while reading extras or formatting is only printed, and the screen
            // keeps whatever text was already set.
            e.print()

        }
    }

    private fun profileImageUpdate(extras: Bundle) {
        // When offline, no request is built and the user only sees a toast.
        if (isNetworkAvailable(this)) {
            try {
                val params = HashMap<String, String>()
                // A null stored first name throws here and lands in the outer catch, which logs
                // it, so no request is sent.
                params["FirstName"] = prefs.userFirstName!!
                params["LastName"] = ""
                params["Platform"] = "Android"
                params["UpdatedVersionFlag"] = "Y"

                params["Latitude"] = extras.getString("Latitude")?:""
                params["Longitude"] = extras.getString("Longitude")?:""
                params["Place"] = extras.getString("LocationName")?:""

                // These values are read again from the Bundle into locals that shadow the class
                // fields of the same names.
                val date = extras.getInt("Day")
                val month = extras.getInt("Month")
                val year = extras.getInt("Year")
                val hour = extras.getInt("Hour")
                val minute = extras.getInt("Minutes")

                var tvDOB = "$date/$month/$year"
                val tvTime = "$hour:$minute"

                if (tvDOB != "DD/MM/YYYY" && tvTime != "HH:MM") {

                    // Joining with a space matches the input pattern "dd/MM/yyyy HH:mm". For
                    // example, "5/3/1990 9:5" is reformatted to the "yyyy-MM-dd HH:mm:ss" shape
                    // for DateOfBirth.
                    tvDOB = "$tvDOB $tvTime"

                    params["DateOfBirth"] = dateFormat(
                        tvDOB, "dd/MM/yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()
                    )

                }

                println(":// send params to confirmation $params")

                // The HUD is shown before the call is enqueued and is hidden first in both
                // onResponse and onFailure.
                ProgressHUD.show(this)
                val api = GetRetrofit.api()
                val call: Call<Models.Response>? = api?.singupConfirmation(params)
                call?.enqueue(object : Callback<Models.Response> {
                    override fun onResponse(
                        call: Call<Models.Response>,
                        response: Response<Models.Response>
                    ) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val mResponse: Models.Response? = response.body()
                            if (mResponse != null) {
                                // Only a Y flag goes on to HelperActivity. Any other flag, a missing
                                // body or an HTTP error keeps the user here with a toast.
                                if (mResponse.successFlag.equals("Y", ignoreCase = true)) {
                                    println(":// data confirmation ")
                                    gotoActivityClearAll(
                                        this@BirthDetailsConfirmationActivity,
                                        HelperActivity::class
                                    )
                                } else {
                                    println(":// data confirmation ")

                                    toast(
                                        this@BirthDetailsConfirmationActivity,
                                        "Unable to confirm birth details. Please try again."
                                    )
                                }
                            } else {
                                toast(
                                    this@BirthDetailsConfirmationActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toast(
                                this@BirthDetailsConfirmationActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    // Transport errors such as timeouts reach this callback instead of onResponse.
                    // They are printed and shown with toastFailed rather than toast.
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        t.print()
                        toastFailed(
                            this@BirthDetailsConfirmationActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                })

            } catch (e: Exception) {
                // Only exceptions thrown while building or enqueueing the request end here, logged
                // under the "sig" tag. The callbacks run later and are not covered by this try.
                e.printStackTrace()
                Log.v("sig", "Reg Error  ${e.message}")
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }


}
