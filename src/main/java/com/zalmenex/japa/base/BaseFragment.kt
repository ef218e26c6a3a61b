package com.zalmenex.japa.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private var mActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cleared first so a reattach never keeps an earlier activity.
        mActivity = null
        if (context is Activity) {
            mActivity = context
        } else {
            mActivity = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Falls back to requireActivity, which throws when the fragment is not attached.
     */
    fun getmActivity(): Activity {
        return if (mActivity != null) {
            mActivity as Activity
        } else requireActivity()
    }
}
