/*
 * Second walkthrough page. It logs its event on creation and inflates its layout. The arrow
 * navigates to the track-your-progress page, and skip exits to WalkActivity. Navigation stays
 * inside the host's nav graph until the final exit, and the events are logged from onCreate.
 */
package com.zalmenex.japa.walkthrough.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.WalkActivity
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity

class PowerOfRepetitiveMantrasFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("WalkthroughPowerOfRepetative", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_power_of_repetitive_mantras, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inclusive popUpTo on the destination drops any prior instance of the progress page from
        // the back stack, so going forward repeatedly keeps a single copy.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.trackYourProgressFragment, true).build()

        // Missing views are tolerated through the nullable lookup; the listener is only set when
        // the view exists.
        view.findViewById<AppCompatImageView?>(R.id.imgArrow)?.setOnClickListener {
            view.findNavController().navigate(
                R.id.trackYourProgressFragment, null, navOptions
            )
        }

        // Same exit as the last page, so skipping from here drops the two pages that remain.
        view.findViewById<TextView?>(R.id.txtskipNow)?.setOnClickListener {
            requireActivity()?.let { it1 -> gotoActivity(it1, WalkActivity::class, null, true) }
        }
    }
}
