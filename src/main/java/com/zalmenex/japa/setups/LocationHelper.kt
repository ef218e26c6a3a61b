/*
 * Shows a location prompt and passes its two button taps to the hosting activity, which must
 * implement LocationInterface. onAttach casts the activity before onCreateView wires the clicks,
 * so a host without the interface fails with a ClassCastException when the fragment attaches, and
 * onCreate logs an event each time the fragment is created.
 */
package com.zalmenex.japa.setups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmenex.japa.databinding.LocationHelperBinding
import com.zalmenex.japa.utils.event

class LocationHelper : Fragment() {
    private var v: View? = null
    private lateinit var locationHelperBinding: LocationHelperBinding

    private lateinit var locationInterface: LocationInterface

    /**
     * The host decides what to do: locBt calls turnLocation and skipLoc calls skipLocation, and
     * the fragment takes no further action of its own.
     */
    interface LocationInterface {
        fun turnLocation()
        fun skipLocation()
    }

    companion object {
        fun newInstance(): LocationHelper {
            return LocationHelper()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("LocationPermission", true)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        locationInterface = activity as LocationInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater and no parent container instead of the inflater
        // and container passed in.
        locationHelperBinding = LocationHelperBinding.inflate(requireActivity().layoutInflater)
        return locationHelperBinding.root.apply {
            locationHelperBinding.skipLoc.setOnClickListener {
                locationInterface.skipLocation()
            }
            locationHelperBinding.locBt.setOnClickListener {
                locationInterface.turnLocation()
            }
        }
    }
}
