/*
 * Collects the birth location and forwards it, with whatever extras this screen was started with,
 * to the birth details confirmation screen. Tapping the location field opens
 * LocationSearchActivity for a result. onActivityResult stores the returned place name and
 * coordinates in three fields and shows the name. Next adds those three values to the incoming
 * extras and starts BirthDetailsConfirmationActivity. The fields start empty, so pressing Next
 * before any search sends empty strings.
 */
package com.zalmenex.japa.signup.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalmenex.japa.activities.LocationSearchActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityLocationBinding
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.print

class LocationActivity : BaseActivity() {

    private lateinit var binding: ActivityLocationBinding

    /**
     * Coordinates are kept as the strings the search screen returns and are never parsed here.
     */
    private var latitude: String = "";
    private var longitude: String = "";
    private var locationName: String = "";

    companion object {
        /**
         * Identifies the location search result in onActivityResult.
         */
        private const val REQ_CODE_LOCATION = 121
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        bindingViews()
    }

    private fun initViews() {
        // When reached from YourBirthTimeActivity, these extras already hold Day, Month, Year,
        // Hour and Minutes. The same bundle is changed on every Next tap, so repeated taps
        // overwrite the three location keys rather than adding new ones.
        val args = if (intent.extras != null) intent.extras else Bundle()

        binding.back.setOnClickListener { onBackPressed() }

        binding.txtSkip.setOnClickListener { gotoActivity(HelperActivity::class, null, true) }

        binding.txtNext.setOnClickListener {
            // The keys are case-sensitive names that the confirmation screen must read back
            // exactly.
            args?.putString("Latitude", latitude)
            args?.putString("Longitude", longitude)
            args?.putString("LocationName", locationName)
            startActivity(
                Intent(this, BirthDetailsConfirmationActivity::class.java).apply {
                    args?.let {
                        putExtras(it)
                    }
                })
        }

        binding.txtLocation.setOnClickListener {
            startActivityForResult(
                Intent(this, LocationSearchActivity::class.java),
                REQ_CODE_LOCATION
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // A cancelled search is ignored, so any earlier choice is kept.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    REQ_CODE_LOCATION -> {
                        // A missing extra becomes an empty string and replaces the earlier value.
                        locationName = data?.getStringExtra("PLACE") ?: ""
                        latitude = data?.getStringExtra("LATITUDE") ?: ""
                        longitude = data?.getStringExtra("LONGITUDE") ?: ""

                        binding.txtLocation.setText(locationName);
                    }
                }
            }
        } catch (e: Exception) {
            // If logging the failure through print throws too, the stack trace is printed as a
            // fallback.
            try {
                print(e)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private fun bindingViews() {}
}
