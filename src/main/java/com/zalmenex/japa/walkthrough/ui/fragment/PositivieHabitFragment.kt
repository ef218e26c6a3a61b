/*
 * Walkthrough page that logs its event and inflates its layout. The arrow moves to the
 * repetitive-mantras page through the navigation graph, and skip leaves for WalkActivity. The
 * pages chain as positive habit, repetitive mantras, track your progress, then personalized
 * mantras.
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

class PositivieHabitFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("WalkthroughPosiviveHabit", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_positivie_habit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // popUpTo on the target itself, inclusive, removes an existing copy of that page from the
        // back stack before it is pushed again, so returning to it does not pile up duplicates.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.powerOfRepetitiveMantrasFragment, true).build()

        view.findViewById<AppCompatImageView?>(R.id.imgArrow)?.setOnClickListener {
            view.findNavController().navigate(
                R.id.powerOfRepetitiveMantrasFragment, null, navOptions
            )
        }

        // Skip bypasses the remaining pages with the same gotoActivity call the last page uses.
        view.findViewById<TextView?>(R.id.txtskipNow)?.setOnClickListener {
            requireActivity()?.let { it1 -> gotoActivity(it1, WalkActivity::class, null, true) }
        }
    }
}
