/*
 * Runs a two-page onboarding pager, with a notification page first and a location page second, and
 * sends the user to DashboardActivity once a location is stored or permission is held. The pages
 * call back through the implemented interfaces: nextPage and notificationNextPage advance the
 * pager, skipLocation leaves at once, and turnLocation starts the location path. That path goes
 * either to the system location settings, handled in onActivityResult under request code 1, or to
 * the app details screen through startForResult. Runtime permission answers come back in
 * onRequestPermissionsResult. The locAsked flag, set in onResume while page 1 shows, picks between
 * these routes, and prefs holds the coordinates, offset and locationFlag they write.
 */
package com.zalmenex.japa.setups

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.HelperActivityBinding
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toast

class HelperActivity : BaseActivity() , LocationHelper.LocationInterface,
    PrivacyHelper.PrivacyInterface, NotificationPermissionFragment.NotificationInterface {
    private lateinit var binding : HelperActivityBinding
    /**
     * Stays false until onResume first sees page 1 with GPS on. While it is false, turnLocation
     * always opens the system location settings instead of checking permission.
     */
    var locAsked = false;
    /**
     * Request code given to every requestPermissions call here; onRequestPermissionsResult acts
     * only on this code.
     */
    private val MY_PERMISSIONS_REQUEST_LOCATION = 500
    override fun nextPage() {
        // Moves from page 0 to page 1; on page 1 the pager has no further page, and ViewPager
        // keeps the index in range.
        binding.viewpager.currentItem = binding.viewpager.currentItem + 1
    }
    /**
     * registerForActivityResult must be called before the activity is started, hence a property
     * initializer. RESULT_OK or a held fine or coarse grant leaves for the dashboard; otherwise the
     * user stays on the pager.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK || ContextCompat.checkSelfPermission(
                this@HelperActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@HelperActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            println(
                ":// startForResult called"
            )
            // Every exit to the dashboard in this class passes the same FirstTime map and flag.
            gotoActivity(
                this@HelperActivity,
                DashboardActivity::class,
                mapOf("FirstTime" to "Y"),
                true
            )
        }else{
            println(
                ":// startForResult called--1"
            )

        }
    }
    /**
     * Example: a first tap with GPS off opens location settings even when locAsked is true. Only
     * when GPS is on and locAsked is set does permission decide between the app details screen and
     * the dashboard.
     */
    override fun turnLocation() {
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if(locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && locAsked){
            checklocationPermission()
        }else{
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(myIntent, 1)
        }
    }

    /**
     * Leaves without storing anything, so prefs.latitude and locationFlag keep whatever they held.
     */
    override fun skipLocation() {
        gotoActivity(
            this@HelperActivity,
            DashboardActivity::class,
            mapOf("FirstTime" to "Y"),
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelperActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter serves the notification fragment at position 0 and the location fragment at
        // position 1. The page index checked in onResume depends on this order.
        binding.viewpager.adapter = HelperAdapter(supportFragmentManager)
        Log.v("loc","Location In Pref  " + prefs.latitude)
        // This only logs; nothing starts here when no latitude is stored.
        if(prefs.latitude.toString().isEmpty()){
            Log.d("sig","Go to Location Inst  Need Location" )
        }

    }
    /**
     * Builds new instances on each call, and the adapter uses only the size of the list. Adding a
     * page needs matching changes here and in getItem.
     */
    private fun getFragments(): ArrayList<Fragment> {

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(NotificationPermissionFragment.newInstance())
        fragmentList.add(LocationHelper.newInstance())
        return fragmentList
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Either fine or coarse counts as granted. The state is read again instead of taken
            // from grantResults, so a permission held from earlier also passes.
            MY_PERMISSIONS_REQUEST_LOCATION -> if (
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val locationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                val isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // Getting network status
                val isNetworkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // The flag is set as soon as a grant is seen, even if no last known location
                // exists below.
                prefs.locationFlag = "Y"
                println(
                    ":// islocation enabled $isGPSEnabled"
                )
                // GPS is preferred, and the network provider is tried only when GPS is off. When
                // both are off nothing is saved and the user stays on the pager.
                if (isGPSEnabled) {
                    saveLoc(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                } else if (isNetworkEnabled) {
                    saveLoc(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                }
            } else {
                // Denied: saveLoc ignores null, so the user stays on the location page.
                saveLoc(null)
            }
        }
    }

        /**
         * Stores the coordinates as strings, derives locationOffset from them with getUTC, then
         * leaves for the dashboard. A null location does nothing.
         */
        private fun saveLoc(loc:Location?){
        if(loc != null && loc!!.latitude.toString().isNotEmpty()){
            prefs.latitude = loc.latitude.toString()
            prefs.longitude = loc.longitude.toString()
            // getUTC reads the prefs values just written, so the two writes above must come first.
            prefs.locationOffset = getUTC(prefs.latitude!!,prefs.longitude!!)
            gotoActivity(
                this@HelperActivity,
                DashboardActivity::class,
                mapOf("FirstTime" to "Y"),
                true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println(
            ":// onActivityResult $requestCode"
        )
        println(
            ":// onActivityResult -1"
        )
        // Code 1 is the location-settings screen opened in turnLocation; any other code only logs.
        if(requestCode == 1){
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // Getting network status
        val isNetworkEnabled = locationManager!!
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)


        // Neither provider is on after returning from settings: locationFlag becomes N and the
        // user stays.
        if (!isGPSEnabled && !isNetworkEnabled) {
            // Can't get location.
            toast(
                this@HelperActivity,getString(R.string.str_please_enable_location_in_settings))
            prefs.locationFlag = "N"
        }
        else if(isGPSEnabled){
            // GPS provider.
            if (ContextCompat.checkSelfPermission(
                    this@HelperActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this@HelperActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                println(
                    ":// onActivityResult -3 $isGPSEnabled"
                )
                // The answer to this request arrives in onRequestPermissionsResult, which makes
                // the provider choice again.
                ActivityCompat.requestPermissions(
                    this@HelperActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            }
            else {
                // A null last known location leaves the user on the pager, with locationFlag
                // already Y.
                val loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                prefs.locationFlag = "Y"
                if(loc != null){
                    prefs.latitude = loc.latitude.toString()
                    prefs.longitude = loc.longitude.toString()
                    prefs.locationOffset = getUTC(prefs.latitude!!,prefs.longitude!!)
                    gotoActivity(
                        this@HelperActivity,
                        DashboardActivity::class,
                        mapOf("FirstTime" to "Y"),
                        true
                    )
                }
                println(
                    ":// onActivityResult -2 $isGPSEnabled"
                )
            }
        }
        else if(isNetworkEnabled){
            // Network provider.
            println(
                ":// onActivityResult -4 $isGPSEnabled"
            )

            // This is the same permission gate as the GPS branch, reached only when GPS is off and
            // the network provider is on.
            if (ContextCompat.checkSelfPermission(
                    this@HelperActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this@HelperActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                println(
                    ":// onActivityResult -5 $isGPSEnabled"
                )
                ActivityCompat.requestPermissions(
                    this@HelperActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            } else {
            val loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            prefs.locationFlag = "Y"
            if(loc != null){
                prefs.latitude = loc.latitude.toString()
                prefs.longitude = loc.longitude.toString()
                prefs.locationOffset = getUTC(prefs.latitude!!,prefs.longitude!!)
                // Among the onActivityResult paths, only this network branch records
                // allow_location.
                event("allow_location",false)
                gotoActivity(
                    this@HelperActivity,
                    DashboardActivity::class,
                    mapOf("FirstTime" to "Y"),
                    true
                )
            }



            }
        }
        }
    }
    /**
     * Runs on every return to the activity, including after the settings screens. Android delivers
     * onActivityResult before onResume, so both can act on the same return.
     */
    override fun onResume() {
        super.onResume()
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (binding.viewpager.currentItem == 1) {
                // Acts once per activity instance, only on page 1, only with GPS on, and only
                // while locAsked is false. Example: returning from location settings with GPS
                // newly on sets locAsked. It then either requests permission or, if permission is
                // already held, leaves for the dashboard.
                if(!locAsked && isGPSEnabled) {
                    locAsked = true
                    if (ContextCompat.checkSelfPermission(
                            this@HelperActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this@HelperActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@HelperActivity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            MY_PERMISSIONS_REQUEST_LOCATION
                        )
                    } else {
                        gotoActivity(
                            this@HelperActivity,
                            DashboardActivity::class,
                            mapOf("FirstTime" to "Y"),
                            true
                        )
                    }
                }

        }
    }
    /**
     * Without fine or coarse permission, opens this app's details screen through startForResult,
     * and that callback decides. With either permission, it records the event and leaves at once.
     */
    private fun checklocationPermission() {

        if (ContextCompat.checkSelfPermission(
                this@HelperActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@HelperActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //Open Apps Settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName,null))
            startForResult.launch(intent)
        } else {
            event("allow_location",false)
            gotoActivity(
                this@HelperActivity,
                DashboardActivity::class,
                mapOf("FirstTime" to "Y"),
                true
            )
        }
    }

    override fun notificationNextPage() {
        println(
            ":// notificationNextPage called"
        )
        nextPage()
    }

    /**
     * An inner class, so getCount can reach the activity's getFragments.
     */
    private inner class HelperAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {


        override fun getCount(): Int {
            return getFragments().size
        }


        override fun getItem(position: Int): Fragment {
            var fragment: Fragment = Fragment()
             // Positions other than 0 and 1 return an empty Fragment; a count of two keeps the
             // pager from asking for them.
             when (position) {
                0 -> {
                    fragment = NotificationPermissionFragment.newInstance()
                }


                 1 -> {
                     fragment = LocationHelper.newInstance()
                 }

                 else -> {}
            }

            return fragment
        }

    }
}
