/*
 * Opens the Places autocomplete screen in full-screen mode as soon as this activity is created and
 * returns the chosen place to the caller. The Places SDK is initialised at most once per process,
 * using the four key parts from App when all are non-empty. The result comes back through
 * onActivityResult under request code 1001 and is forwarded as PLACE, LATITUDE and LONGITUDE
 * string extras. The activity finishes whether or not a place was picked.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import com.zalmenex.japa.App.Companion.PLACES_KEY_1
import com.zalmenex.japa.App.Companion.PLACES_KEY_2
import com.zalmenex.japa.App.Companion.PLACES_KEY_3
import com.zalmenex.japa.App.Companion.PLACES_KEY_4
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.util.Locale

class LocationSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception thrown during setup, including from super.onCreate, is printed and
        // swallowed, so the activity stays open with no autocomplete screen.
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_location_search)
            if (!Places.isInitialized()) {
                // Fall back to the bundled key when any server key part is missing
                if (PLACES_KEY_1.isEmpty() || PLACES_KEY_2.isEmpty() || PLACES_KEY_3.isEmpty() || PLACES_KEY_4.isEmpty()) {
                    Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
                    Locale("en")
                    println(":// local key integrated")
                } else {
                    // The four parts are joined in order 1, 2, 3, 4 into a single key string.
                    Places.initialize(applicationContext, PLACES_KEY_1+PLACES_KEY_2+PLACES_KEY_3+ PLACES_KEY_4
                    )
                    Locale("en")
                    println(":// server key integrated")
                }
            }
            val fields = listOf(Place.Field.NAME, Place.Field.LAT_LNG)
            // Only NAME and LAT_LNG are requested, and these are the only place fields read in
            // onActivityResult.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // On cancel or error no result is set, so the caller receives RESULT_CANCELED with no
            // data.
            if (resultCode == RESULT_OK && data != null) {
                val resultData = Autocomplete.getPlaceFromIntent(data)
                val returnIntent = Intent()
                returnIntent.putExtra("PLACE", resultData.name)
                // When latLng is null the safe call yields a null Double, and toString turns it
                // into the literal text "null" for both coordinates.
                returnIntent.putExtra("LATITUDE", resultData.latLng?.latitude.toString())
                returnIntent.putExtra("LONGITUDE", resultData.latLng?.longitude.toString())
                setResult(RESULT_OK, returnIntent)
            }
            finish()
        }
    }
}
