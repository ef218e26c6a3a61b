/*
 * Final walkthrough page. It logs its event when created, inflates its layout, and sends both the
 * arrow and the skip text out of the walkthrough to WalkActivity. Both taps call gotoActivity with
 * no extras and true, so finishing and skipping end in the same place.
 */
package com.zalmenex.japa.walkthrough.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.WalkActivity
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity

class PersonalizedMantrasFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("WalkthroughPersonalizedMantra", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_personalized_mantras, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up as nullable, so a layout without imgArrow or txtskipNow just gets no
        // listener.
        view.findViewById<AppCompatImageView?>(R.id.imgArrow)?.setOnClickListener {
            requireActivity()?.let { it1 -> gotoActivity(it1, WalkActivity::class, null, true) }
        }
        // Same target and arguments as the arrow, since this page has no next page to go to.
        view.findViewById<TextView?>(R.id.txtskipNow)?.setOnClickListener {
            requireActivity()?.let { it1 -> gotoActivity(it1, WalkActivity::class, null, true) }
        }
    }
}
