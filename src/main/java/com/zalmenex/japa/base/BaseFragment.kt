/*
 * Caches the Activity this fragment is attached to, taken from the attach context or else the host
 * activity, and clears it on detach; mActivity returns the cache or falls back to requireActivity,
 * which throws when the fragment is not attached.
 */
package com.zalmenex.japa.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private var attachedActivity: Activity? = null
    protected val mActivity: Activity get() = getmActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = null
        if (context is Activity) {
            attachedActivity = context
        } else {
            attachedActivity = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedActivity = null
    }

    fun getmActivity(): Activity {
        return if (attachedActivity != null) {
            attachedActivity as Activity
        } else requireActivity()
    }
}
