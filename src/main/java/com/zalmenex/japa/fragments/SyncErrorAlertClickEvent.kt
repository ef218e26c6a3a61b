/*
 * Alert click handler: submitting dismisses the shared AppAlert, and cancelling does nothing.
 */
package com.zalmenex.japa.fragments

import com.zalmenex.japa.dialogs.AppAlert

class SyncErrorAlertClickEvent: AppAlert.Companion.AppAlertClickEvent {
    override fun onSubmit() {
        AppAlert.dismiss()
    }

    override fun onCancel() {
    }
}
