/*
 * Third walkthrough page. It logs its event and inflates its layout, and the arrow navigates to
 * the personalized-mantras page, the one that leaves the walkthrough. Skip goes straight to
 * WalkActivity, so both paths end at WalkActivity. Each page's arrow uses the same navigation
 * pattern.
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

class TrackYourProgressFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("WalkthroughTrackYourProgress", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_track_your_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The popUpTo target equals the destination and is inclusive, so an existing
        // personalized-mantras entry is cleared from the back stack before the new one is added.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.personalizedMantrasFragment, true).build()

        // Navigation goes through the controller found from this view, so the fragment must sit
        // inside a NavHost or findNavController throws.
        view.findViewById<AppCompatImageView?>(R.id.imgArrow)?.setOnClickListener {
            view.findNavController().navigate(
                R.id.personalizedMantrasFragment, null, navOptions
            )
        }

        // Skip skips only one remaining page here, using the same gotoActivity arguments as that
        // page.
        view.findViewById<TextView?>(R.id.txtskipNow)?.setOnClickListener {
            requireActivity()?.let { it1 -> gotoActivity(it1, WalkActivity::class, null, true) }
        }
    }
}
