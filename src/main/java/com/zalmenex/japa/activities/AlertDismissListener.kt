/*
 * Handles both alert buttons the same way: submit or cancel simply dismisses the shared AppAlert.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.AppAlert

internal class AlertDismissListener : AppAlert.Companion.AppAlertClickEvent {
    override fun onSubmit() {
        AppAlert.dismiss()
    }

    override fun onCancel() {
        AppAlert.dismiss()
    }

}
