package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.EnterEmailDialog
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed

internal class EmailEnteredHandler(private val activity: Activity_SignUp) : EnterEmailDialog.EmailEntered {
    /**
     * The email is set on the activity and saved to prefs before the registration task starts.
     */
    override fun onSubmit(emailId: String) {
        activity.email = emailId
        prefs.emailId = activity.email
        activity.FbUserRegisterationTask().execute()
    }

    /**
     * On cancel the registration task never runs.
     */
    override fun onCancel() {
        toastFailed(activity, "Process cancelled. Email must.")
    }
}
