/*
 * Shows a list of personalized rituals for a chosen day, or a birth-details form when the server
 * says no birth details are stored. onCreate sets selectedDate to today and calls
 * getPersonalizdDetails, which sends the device offset and selectedDate to the rituals endpoint
 * and switches between the form and the list based on birthFlag. The form collects a date, a time,
 * and a place that LocationSearchActivity returns through onActivityResult into Latitude,
 * Longitude and LocationName. Saving first fetches a value from getUTC on a background thread,
 * then posts the form and reloads the details on success. RecyclerAdapter binds each ritual and,
 * on tap, opens MantraDetailsActivity or SubscriptionActivity depending on the paid flag and the
 * subscription.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityPersonalizedRitualsBinding
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getDeviceOffset
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.twoDigit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalizedRitualsActivity : BaseActivity() {

    lateinit var binding: ActivityPersonalizedRitualsBinding
    /**
     * Always held as yyyy-MM-dd, because it is sent as-is to the rituals request; both onCreate
     * and the header date dialog write it in that form.
     */
    var selectedDate = ""
    /**
     * Latitude, Longitude and LocationName stay empty until a place is picked, and they are filled
     * only in onActivityResult for request 121.
     */
    var Latitude = ""
    var Longitude = ""
    var LocationName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedRitualsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val c = Calendar.getInstance()
        var todayDate = Date()
        todayDate.time = System.currentTimeMillis()

        // The first format produces the value sent to the server, and the second produces only the
        // label shown on txtDatePicker.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateFormatMonth = SimpleDateFormat("MMM dd, EEE")
        selectedDate = dateFormat.format(todayDate)

        event("Ritual", true)
        println(":// selecteddate $selectedDate")
        binding.txtDatePicker.text = dateFormatMonth.format(todayDate)

        // Loads right away for today's date, so the first screen is either the list or the birth
        // form, depending on the response.
        getPersonalizdDetails()
        val activity = this

        binding.layoutDOB.setOnClickListener {
            DateDialog(activity).DisplayDialog(
                activity.getString(R.string.enter_date_of_birth),
                0,
                0,
                0,
                object : DateDialog.DateListener() {
                    override fun onDateSet(
                        date: String,
                        date2: String,
                        date3: String,
                        day: Int,
                        month: Int,
                        year: Int
                    ) {
                        // Writes day/month/year in that order so the save handler can read it back
                        // with the dd/MM/yyyy part of its pattern. Any text other than the
                        // DD/MM/YYYY placeholder passes the first save check.
                        binding.tvDOB.text = "${day.twoDigit()}/${month.twoDigit()}/$year"
                    }
                }
            )
        }

        binding.layoutTime.setOnClickListener {
            TimeDialog(activity).DisplayDialog(
                "",
                "",
                object : TimeDialog.TimeListener() {
                    override fun onTimeSet(hours: String, minutes: String) {
                        // Produces the HH:mm half of the text that the save handler combines with
                        // tvDOB.
                        binding.tvTime.text = "$hours:$minutes"
                    }
                }
            )
        }

        binding.layoutLocation.setOnClickListener {
            try {
                // Request code 121 must match the case in onActivityResult, or the picked place is
                // ignored.
                startActivityForResult(
                    Intent(activity, LocationSearchActivity::class.java),
                    121
                )
            } catch (e: Exception) {
                print(e)
            }
        }

        binding.tvSaveBirthForm.setOnClickListener {
            // The checks compare the visible text with the literal placeholders, so the layout's
            // starting texts must equal them exactly. The first field still showing its
            // placeholder, in the order date, time, location, decides which message appears.
            if (binding.tvDOB.text == "DD/MM/YYYY") {
                activity.toastFailed(
                    activity.getString(R.string.please_select_the_date_of_birth)
                )
            } else if (binding.tvTime.text == "HH:MM") {
                activity.toastFailed(
                    activity.getString(R.string.please_select_the_time_of_birth)
                )
            } else if (binding.tvLocation.text == activity.getString(R.string.add_location)) {
                activity.toastFailed(
                    activity.getString(R.string.please_select_the_location)
                )
            } else {
                if (activity.isNetworkAvailable()) {
                    // onPreExecute and onPostExecute run on the main thread and doInBackground
                    // runs off it, so the getUTC lookup does not block the UI. Each branch of
                    // onPostExecute hides the HUD that onPreExecute showed.
                    object : AsyncTask<Void, Void, String>() {
                        override fun onPreExecute() {
                            super.onPreExecute()
                            ProgressHUD.show(activity)
                        }

                        override fun doInBackground(vararg params: Void?): String? {
                            return getUTC(activity.Latitude, activity.Longitude)
                        }

                        override fun onPostExecute(result: String?) {
                            // A null result from getUTC stops the save before any request is made
                            // and shows the connectivity message.
                            if (result != null) {
                                // Joins the two fields with a space, for example "05/03/<year>
                                // 14:30", and hands the string to dateFormat with the source
                                // pattern dd/MM/yyyy HH:mm and the target pattern yyyy-MM-dd
                                // HH:mm:ss used for the request.
                                val dob = "${binding.tvDOB.text} ${binding.tvTime.text}".dateFormat(
                                    "dd/MM/yyyy HH:mm",
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                val retrofit = GetRetrofit.api()
                                if (retrofit != null) {
                                    // Sends the coordinates, the place name, the converted birth
                                    // time and the getUTC result together in one call.
                                    val call: Call<Models.Response>? = retrofit.updateBirthForm(activity.Latitude, activity.Longitude, dob, activity.LocationName, result)
                                    call?.enqueue(object : Callback<Models.Response> {
                                        override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                            ProgressHUD.hide()
                                            print(t)
                                            activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                        }

                                        override fun onResponse(
                                            call: Call<Models.Response>,
                                            response: Response<Models.Response>
                                        ) {
                                            ProgressHUD.hide()
                                            if (response.isSuccessful) {
                                                response.body()?.let {
                                                    // Only "Y" counts as success. The reload then gets a
                                                    // new birthFlag from the server, which decides
                                                    // whether the form gives way to the list.
                                                    if (it.details.successFlag == "Y") {
                                                        // getPersonalizdDetails shows its own HUD, and it is
                                                        // safe to call here because this one was already
                                                        // hidden.
                                                        activity.getPersonalizdDetails()
                                                    } else {
                                                        activity.toastFailed(it.details.message)
                                                    }
                                                } ?: activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                            } else {
                                                activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                            }
                                        }
                                    })
                                } else {
                                    ProgressHUD.hide()
                                    activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                }
                            } else {
                                ProgressHUD.hide()
                                activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                            }
                        }
                    }.execute()

                } else {
                    activity.toastFailed("Please connect internet and Try again!")
                }
            }
        }


        binding.txtDatePicker.setOnClickListener {
            try {
                DateDialog(activity).DisplayDialog(
                    activity.getString(R.string.select_date),
                    0,
                    0,
                    0,
                    object : DateDialog.DateListener() {
                        override fun onDateSet(
                            date: String,
                            date2: String,
                            date3: String,
                            day: Int,
                            month: Int,
                            year: Int
                        ) {
                            // Rebuilds selectedDate in the same yyyy-MM-dd form as onCreate, so
                            // the request format does not depend on which path set it.
                            selectedDate = "$year-${month.twoDigit()}-${day.twoDigit()}"

                            val c = Calendar.getInstance()
                            c.set(Calendar.YEAR, year)
                            // Calendar.MONTH counts from 0 while the dialog's month is one-based,
                            // so month 3 becomes 2, which is March.
                            c.set(Calendar.MONTH, month - 1)
                            c.set(Calendar.DAY_OF_MONTH, day)
                            println(":// get selected date ${c.time}")

                            // The new date is used only to redraw the header label in MMM dd, EEE
                            // form.
                            todayDate = c.time
                            binding.txtDatePicker.text = dateFormatMonth.format(todayDate)

                            // Each pick of a date sends a new request for that day and rebuilds
                            // the list from its response.
                            getPersonalizdDetails()
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showBirthForm() {}


    /**
     * Shows the HUD, then sends the device offset and selectedDate. Both callbacks hide the HUD
     * before doing anything else, and every outcome is either a visibility switch or a toast. When
     * there is no network, nothing is requested and only a toast appears.
     */
    fun getPersonalizdDetails() {
        try {
            if (isNetworkAvailable()) {
                ProgressHUD.show(this)
                val retrofit = GetRetrofit.api()
                if (retrofit != null) {
                    val call: Call<Models.PersonalizedRitualsModel>? = retrofit.getPersonalizedRituals(
                        getDeviceOffset().toString(),
                        selectedDate
                    )
                    call?.enqueue(object : Callback<Models.PersonalizedRitualsModel> {
                        override fun onFailure(call: Call<Models.PersonalizedRitualsModel>, t: Throwable) {
                            try {
                                ProgressHUD.hide()
                                print(t)
                                this@PersonalizedRitualsActivity.toastFailed(
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onResponse(call: Call<Models.PersonalizedRitualsModel>, response: Response<Models.PersonalizedRitualsModel>) {
                            try {
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    response.body()?.let {
                                        // "N" means birth details are missing, so the top bar and
                                        // list are hidden and the form is shown on gray. Any other
                                        // value shows the list on white.
                                        if (it.details.birthFlag == "N") {
                                            binding.layTop.visibility = View.GONE
                                            binding.recyclerView.visibility = View.GONE
                                            binding.layoutBirthForm.visibility = View.VISIBLE
                                            binding.layMain.setBackgroundColor(resources.getColor(R.color.color_gray))
                                        } else {
                                            binding.layMain.setBackgroundColor(resources.getColor(R.color.colorWhite))
                                            binding.layTop.visibility = View.VISIBLE
                                            binding.recyclerView.visibility = View.VISIBLE
                                            binding.layoutBirthForm.visibility = View.GONE
                                            try {
                                                // A new adapter is built on every successful
                                                // response and replaces the old one, so the list
                                                // always matches the most recent date requested.
                                                binding.recyclerView.setHasFixedSize(true)
                                                binding.recyclerView.isNestedScrollingEnabled = false
                                                binding.recyclerView.layoutManager = LinearLayoutManager(this@PersonalizedRitualsActivity, RecyclerView.VERTICAL, false)
                                                val recyclerAdapter = RecyclerAdapter(it.details.details)
                                                binding.recyclerView.adapter = recyclerAdapter
                                                recyclerAdapter.notifyDataSetChanged()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    } ?: this@PersonalizedRitualsActivity.toastFailed(
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                } else {
                                    this@PersonalizedRitualsActivity.toastFailed(
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } catch (e: Exception) {
                                print(e)
                            }
                        }

                    })
                }
            } else {
                toastFailed("Please connect internet and Try again!")
            }
        } catch (e: Exception) {
            print(e)
        }
    }


    /**
     * Only results with RESULT_OK are handled. A cancelled search leaves the earlier location
     * fields as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                121 -> {
                    try {
                        // If data is null, the !! throws before any field changes, and the catch
                        // logs it. Each missing extra becomes an empty string instead of null.
                        LocationName = data!!.getStringExtra("PLACE") ?: ""
                        Latitude = data.getStringExtra("LATITUDE") ?: ""
                        Longitude = data.getStringExtra("LONGITUDE") ?: ""
                        // Setting this text is what moves tvLocation off the add_location string
                        // that the save check looks for.
                        binding.tvLocation.text = LocationName
                    } catch (e: Exception) {
                        print(e)
                    }
                }
            }
        }
    }

    /**
     * Holds the list it was given when created and offers no way to replace it, which is why
     * getPersonalizdDetails builds a new adapter for each response.
     */
    private inner class RecyclerAdapter(additionalDetail: List<Models.PersonalizedRitualsModel.DetailsModel.DetailModel>) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

        val list = additionalDetail

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_personalized_rituals, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val obj = list[position]
            try {
                holder.txtRitualsDetails.text = obj.text
                // Text and icon are set separately, so an exception from either one is caught and
                // the rest of this row's setup is skipped.
                holder.imgRitualIcon.loadOriginal(obj.image)

                //click to openDetail Page
                holder.cvRitualsDetails.setOnClickListener {
                    try {
                        // Opens the detail page when ISRitualPaid equals "N" ignoring case or when
                        // Pricing reports a subscription. Otherwise it sends the user to the
                        // subscription screen.
                        if (getPrefs().ISRitualPaid.equals("N", true) || Pricing.hasSubscription()) {
                            println(":// getlinecount ${holder.txtRitualsDetails.lineCount}")
                            // Reads only the MantraId query parameter from mantraUrl, so a URL
                            // ending in ?MantraId=42 passes "42". If the parameter is absent, the
                            // extra is null.
                            val mantraUrl = Uri.parse(obj.mantraUrl).getQueryParameter("MantraId")

                            val intent = Intent(this@PersonalizedRitualsActivity, MantraDetailsActivity::class.java)
                            intent.putExtra("MantraId", mantraUrl)
                            startActivity(intent)

                        } else {
                            // JustFinish and FEATURE are passed as string extras through
                            // gotoActivity, with FEATURE set to rituals for this screen.
                            gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true", "FEATURE" to "rituals"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            // The row count is the size of the list captured when the adapter was built.
            return list.size
        }

        /**
         * Looks up the three views once per holder, so binding a recycled row does not search the
         * layout again.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var imgRitualIcon: ImageView = v.findViewById(R.id.imgRitualIcon)
            var txtRitualsDetails: TextView = v.findViewById(R.id.txtRitualsDetails)
            var cvRitualsDetails: CardView = v.findViewById(R.id.cvRitualsDetails)

        }

    }
}
