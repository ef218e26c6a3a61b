/*
 * Lets the user set up a new mantra count challenge or accept an existing one, then moves on to
 * the challenge detail screen. onCreate reads the launching intent. A view link supplies the id in
 * its "ChallengeId" query parameter and may first be sent to the subscription screen; any other
 * launch supplies it in the "challengeId" extra. Either path calls getAcceptChallengeDetails,
 * which fills the form from the server. The mantra fields are shared state: the details response
 * or the picker result (request code 10) writes them, and the create button's validation reads
 * them before createChallenge posts the form. setCurrentLocation and getGeocoder store coordinates
 * and a place name in prefs.
 */
package com.zalmenex.japa.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.util.Log
import androidx.core.content.ContextCompat
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraCountChallengeNewBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.MyLocation
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MantraCountChallengeActivity : BaseActivity() {
      private lateinit var binding: ActivityMantraCountChallengeNewBinding
      /**
       * mantraCount and mantraDays are parsed from the form only when the create button is
       * pressed, after each field passes its emptiness check.
       */
      var mantraCount: Long = 0
      var mantraDays: Int = 0
      private var myLocation: MyLocation? = null
      var mantraName: String = ""
      var mantraDescription: String = ""
      /**
       * An empty mantraId or mantraName blocks creation. The picker result or the details response
       * fills them.
       */
      var mantraId: String = ""
      /**
       * Empty when starting a fresh challenge. It is sent as-is to createChallenge, so a loaded
       * challenge's id reaches the server when accepting.
       */
      var challengeId: String = ""
      var challengeName: String = ""
      var challengeContent: String = ""
    var profileImage: String = ""
    var mantraImage: String = ""
    /**
     * Set to true only on the view-link path. It decides where back navigation goes and is passed
     * to the detail screen as "true" or "false".
     */
    private var isOpenedFromPush: Boolean = false
    /**
     * Mirrors sessionToggle as "Y" or "N" and is sent as the last createChallenge argument. It
     * stays "N" until the toggle changes.
     */
    var previousBack:String ="N"
    override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          binding = ActivityMantraCountChallengeNewBinding.inflate(layoutInflater)
          setContentView(binding.root)

                   // The header name from the extra also acts as a fallback challenge name, so
                   // validation can pass with an empty name field.
                   val name = intent.getStringExtra("ChallengeName") ?: ""
                   binding.tvChallengeName.text = name


          if (actionBar != null) {
               actionBar!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this,R.color.colorOrangeStart)))
          }

        binding.sessionToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) previousBack="Y" else previousBack="N"
        }

        // Checks run in order: mantra, count, days, name. Each failure shows a toast and returns
        // before any network call.
        binding.tvCreateChallenge.setOnClickListener {
            println("Challenge clicked")
            if (!(mantraId.isNotEmpty() && mantraName.isNotEmpty())) {
                toastFailed(this, " ${getString(R.string.select_mantra_required)}")
                return@setOnClickListener
            }

            if (!(binding.edtCount.text.isNotEmpty())) {
                toastFailed(this, " ${getString(R.string.mantra_count_required)}")
                return@setOnClickListener
            }
            mantraCount = binding.edtCount.text.toString().toLong()
            if (!(binding.edtDays.text.isNotEmpty())) {
                toastFailed(this, " ${getString(R.string.mantra_days_required)}")
                return@setOnClickListener
            }
            mantraDays = binding.edtDays.text.toString().toInt()

            // A name error appears only when both the edit field and the header are empty.
            if (!(binding.edtChallengeName.text.isNotEmpty())) {
                if (!(binding.tvChallengeName.text.isNotEmpty())) {
                    toastFailed(this, " ${getString(R.string.challenge_name_required)}")
                    return@setOnClickListener
                }
            }
            // The typed name wins. For example, an empty edit field and a header of "Morning Japa"
            // give "Morning Japa".
            val chllangename = if (binding.edtChallengeName.length() > 0)
                binding.edtChallengeName.text.toString() else if (binding.tvChallengeName.text.isNotEmpty()) binding.tvChallengeName.text.toString() else ""

            // Count and days must be above zero here. A count of "0" passes the emptiness check
            // above but stops at this guard without a toast.
            if (mantraId.isNotEmpty() && mantraName.isNotEmpty() && mantraDescription != null && mantraCount > 0 && mantraDays > 0 && chllangename?.isNotEmpty() == true) {
                createChallenge(chllangename, mantraId, mantraDays, mantraCount)
            }
        }

               // Closing goes through onBackPressed, so a link launch still returns to the
               // dashboard.
               binding.imgClose.setOnClickListener {
                   onBackPressed()
               }

        // Opened from a challenge link
        if (intent != null && intent.data != null && intent.action != null
            &&   Intent.ACTION_VIEW.equals(intent.action, ignoreCase = true)) {
            // Link launch: the challenge id comes from the URI query, and a missing parameter
            // leaves it as "".
            isOpenedFromPush = true
            val data = intent?.data
             challengeId = data?.getQueryParameter("ChallengeId") ?: ""
            // Unless prefs.ISChallengesPaid equals "N" (ignoring case), a user without a
            // subscription goes to the subscription screen and the details are never fetched here.
            if (!"N".equals(prefs.ISChallengesPaid, ignoreCase = true) && !Pricing.hasSubscription()){
                gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("GOTO" to "HOME", "JustFinish" to "true",
                        "FEATURE" to "challenge"))
            } else {
                getAcceptChallengeDetails()
            }

        } else if (intent != null) {
            try {
                // The extra key is "challengeId" with a lowercase c, unlike the link's
                // "ChallengeId" parameter.
                challengeId = intent.getStringExtra("challengeId") ?: ""
                // A known challenge locks the mantra picker, so the mantra from the server cannot
                // be swapped.
                if (challengeId.isNotEmpty()){
                    binding.layAddMantra.isEnabled = false
                    binding.layAddMantra.isClickable = false
                }else{
                    binding.layAddMantra.isEnabled = true
                    binding.layAddMantra.isClickable = true
                }

                // The fetch runs even when challengeId is empty.
                getAcceptChallengeDetails()
            } catch (e: Exception) {
            }

        }



        // Request code 10 must match the check in onActivityResult.
        binding.layAddMantra.setOnClickListener {
            val intent = Intent(this, SelectMantraActivity::class.java)
            intent.putExtra("From", "StartJapa")
            startActivityForResult(intent, 10)
        }
      }

    /**
     * Fetches the challenge by challengeId while the progress HUD shows. Only when both the outer
     * and the details success flags are "Y" does it copy the id, mantra and name into the fields
     * and form. An unsuccessful or non-"Y" response just hides the HUD, with no message.
     */
    private fun getAcceptChallengeDetails(){
        if (this.isNetworkAvailable()) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.getFriendChallengeDetails(
                challengeId
            )?.enqueue(object : Callback<Models.FriendChallengeDetailModel> {
                override fun onFailure(call: Call<Models.FriendChallengeDetailModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")
                }

                override fun onResponse(call: Call<Models.FriendChallengeDetailModel>, response: Response<Models.FriendChallengeDetailModel>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val baseResponse = response.body()
                        if (baseResponse?.successFlag == "Y") {
                            // Both levels must report "Y": the response flag checked above and
                            // this details flag.
                            if (baseResponse.details.successFlag.equals("Y")) {
                                challengeId = baseResponse.details.challengeId
                                mantraId = baseResponse.details.mantraId
                                mantraImage = baseResponse.details.mantraImage
                                mantraName = baseResponse.details.mantraName
                                challengeName = baseResponse.details.challengeName

                                binding.imageMantra.loadWithCornersCache(mantraImage, 16, 0)
                                binding.tvPickMantra.text = baseResponse.details.mantraName
                                // Disabling the label keeps the server's mantra shown as fixed.
                                binding.tvPickMantra.isEnabled = false

                                // Count and days arrive as strings and go through the toEditable
                                // extension declared below.
                                binding.edtCount.text = baseResponse.details.japaCount.toEditable()
                                binding.edtDays.text = baseResponse.details.dayCount.toEditable()

                                binding.edtChallengeName.text = baseResponse.details.challengeName.toEditable()
                                binding.tvChallengeName.text = baseResponse.details.challengeName

                                Log.v(" Join Flag",baseResponse.details.isJoinFlag)

                                // A challenge the user has already joined skips the form and opens
                                // the detail screen directly.
                                if ("Y".equals(baseResponse.details.isJoinFlag,ignoreCase = true)){
                                    if (challengeName.isNotEmpty()) {
                                        // The event name comes from challengeName with symbols
                                        // stripped, spaces turned into underscores and the result
                                        // lowercased, e.g. "Om Shanti 108!" gives
                                        // "challenge_accept_om_shanti_108". It is sent only when
                                        // challengeName is non-empty.
                                        val eventName = "challenge_accept_" + challengeName
                                            .replace(Regex("[^a-zA-Z0-9 ]"), "")
                                            .replace(" ", "_")
                                            .lowercase()
                                        event(eventName, false)
                                    }

                                    this@MantraCountChallengeActivity.gotoActivity(
                                        MantraChallengeDetailActivity::class,
                                        mapOf("challengeId" to challengeId, "mantraId" to mantraId,
                                            "isFromPush" to isOpenedFromPush.toString(),
                                            "mantraImage" to mantraImage)
                                    )
                                    // Finishing removes this screen, so going back from the detail
                                    // screen does not land here.
                                    finish()

                                }

                                // For a challenge not yet joined, the button is relabelled for
                                // accepting. Pressing it sends the loaded challengeId through
                                // createChallenge.
                                binding.tvCreateChallenge.text = getString(R.string.accept_challenge)

                            }
                        }
                    }
                }
            })

        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }
      /**
       * Posts the form with days and count as strings, along with challengeId and previousBack.
       * Success needs a non-null body and both flags set to "Y". It then logs an event, stores the
       * returned id and name, shows a toast and opens the detail screen. Every other outcome shows
       * the same connectivity toast.
       */
      private fun createChallenge(chllangename: String, mantraId: String, mantraDays: Int, mantraCount: Long) {
          if (this.isNetworkAvailable()) {
              ProgressHUD.show(this)

              GetRetrofit.api()?.createChallenge(
                  chllangename,
                  mantraId,
                  mantraDays.toString(),
                  mantraCount.toString(),
                  challengeId,
                  previousBack
              )?.enqueue(object : Callback<Models.CreateChallengeModel> {
                  override fun onFailure(call: Call<Models.CreateChallengeModel>, t: Throwable) {
                      ProgressHUD.hide()
                      print(t)
                      toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")
                  }

                  override fun onResponse(
                      call: Call<Models.CreateChallengeModel>,
                      response: Response<Models.CreateChallengeModel>
                  ) {
                      ProgressHUD.hide()
                      if (response.isSuccessful) {
                          val baseResponse = response.body()
                          if (baseResponse != null) {
                              if (baseResponse.successFlag == "Y") {
                                  if(baseResponse.details.successFlag.equals("Y")){
                                      event("challenge_create", false)
                                      challengeId = baseResponse.details.challengeId
                                      challengeName = baseResponse.details.challengeName
                                      toastSuccess(this@MantraCountChallengeActivity, "${baseResponse.details.challengeName} is Created ")
                                      this@MantraCountChallengeActivity.gotoActivity(
                                          MantraChallengeDetailActivity::class,
                                          mapOf("challengeId" to challengeId, "mantraId" to mantraId, "mantraImage" to mantraImage)
                                      )
                                      finish()

                                  }else{
                                      toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")

                                  }
                              } else {
                                  toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")

                              }
                          } else {
                              toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")

                          }
                      } else {
                          toastFailed(this@MantraCountChallengeActivity, "We're experiencing connectivity issues. Please try after some time.")
                      }
                  }

              })
          } else {
              toastFailed(this, "Please connect internet and Try again!")
          }
      }

      /**
       * Asks MyLocation for a fix. The callback ignores a null location; otherwise it
       * reverse-geocodes the coordinates and saves them to prefs as strings. If no request could
       * start, the code checks the GPS provider: when it is disabled, a dialog offers the settings
       * screen; when it is enabled, a toast asks the user to retry.
       */
      private fun setCurrentLocation() {
          val locationResult = object : MyLocation.LocationResult() {
              override fun gotLocation(location: Location?) {
                  if (location == null) return
                  // Geocoding runs before the coordinates are written to prefs, within the same
                  // callback.
                  getGeocoder("${location.latitude}", "${location.longitude}")
                  prefs.latitude = "${location.latitude}"
                  prefs.longitude = "${location.longitude}"

              }
          }
          myLocation = MyLocation()
          // A false or null result means no location request was started.
          val isGotLocation = myLocation?.getLocation(this, locationResult) ?: false
          if (!isGotLocation) {
              val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
              val isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
              if (!isGPSEnabled) {
                  val builder = AlertDialog.Builder(this)
                  builder.setMessage(getString(R.string.your_gps_seems_to_be_disabled_do_you_want_to_enable_it))
                      .setCancelable(false)
                      .setPositiveButton(
                          getString(R.string.yes)
                      ) { dialog, id ->
                          val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                          // Opens the system location settings. No result is awaited, so the user
                          // must trigger a location request again afterwards.
                          startActivity(intent)
                      }
                      .setNegativeButton(
                          getString(R.string.no)
                      ) { dialog, id -> dialog.cancel() }
                  val alert = builder.create()
                  alert.show()
              } else {

                  toast(
                      this@MantraCountChallengeActivity,
                      getString(R.string.your_gps_seems_to_be_disabled_please_enable_retry)
                  )

              }
          }
      }

      /**
       * Parses the coordinate strings back to doubles and asks for at most one address. Parsing or
       * geocoder exceptions are caught and printed, leaving prefs unchanged.
       */
      private fun getGeocoder(latitude: String, longitude: String) {
          try {
              if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                  val geocoder = Geocoder(this@MantraCountChallengeActivity, Locale.getDefault())
                  val addressList = geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                  if (addressList != null && addressList.isNotEmpty()) {
                      val city = addressList[0].locality
                      val state = addressList[0].adminArea
                      val country = addressList[0].countryName
                      // Only the first non-empty value is stored. A locality of "Pune" writes city
                      // alone. A null locality with an adminArea of "Kerala" writes state alone.
                      when {
                          city != null && city.isNotEmpty() -> {
                              prefs.city = city

                          }
                          state != null && state.isNotEmpty() -> {
                              prefs.state = state

                          }
                          country != null && country.isNotEmpty() -> {
                              prefs.country = country

                          }
                      }

                  }
              }
          } catch (e: Exception) {
              print(e)
          }

      }
    /**
     * Only a RESULT_OK reply to request 10 is handled, and any missing extra becomes "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            if (null != data) {
                mantraId = data.getStringExtra("MantraId") ?: ""
                mantraName = data.getStringExtra("MantraName") ?: ""
                mantraDescription = data.getStringExtra("MantraDescription") ?: ""
                mantraImage = data.getStringExtra("Image") ?: ""
                // The placeholder is hidden and a circular image loaded only when an image URL
                // came back. The mantra name is updated in every case.
                if (mantraImage.isNotEmpty()) {
                    binding.layoutAddMantra.gone()
                    binding.imageMantra.loadCircleCache(mantraImage)
                }
                binding.tvPickMantra.text = mantraName

            }
        }
    }

    /**
     * A member extension, so it is usable only inside this activity. The Editable is built from a
     * copy of the string's characters.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    /**
     * After a link launch, back opens DashboardActivity with the third argument set to true.
     * Otherwise the activity finishes. super.onBackPressed runs in both cases.
     */
    override fun onBackPressed() {
        if (isOpenedFromPush)gotoActivity(DashboardActivity::class, null, true)
        else finish()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

    }

}
