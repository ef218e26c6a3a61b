/*
 * Holds fixed user-facing English texts: validation prompts, error and connectivity notices,
 * shortcut labels, reminder and friend-request messages, and offline-sync results. Each is a
 * compile-time constant, so it is inlined at every use site. Editing a constant therefore requires
 * recompiling the code that uses it. Two of the texts carry HTML markup and are meant to be joined
 * around other text.
 */
package com.zalmenex.japa.utils

interface AppText {
    companion object {

        const val COMMON_ERROR = "We're experiencing connectivity issues. Please try after some time."
        const val APP_NAME = "Japa108"
        const val MANTRA_REQUIRED = "Please select a mantra"
        const val DATE_REQUIRED = "Please select a date"
        const val DAYSREQUIRED = "Please enter a days"
        const val TEXT_NOT_MATCHED = "Enter text not matched"
        const val JOURNALREQUIRED = "Please enter a journal name"

        const val SELECT_JAPA_COUNT = "Select how many Japa counts you want to chant"
        const val COUNT_REQUIRED = "Please enter a count"

        const val DURATION_REQUIRED = "Please enter duration in mins"
        const val SELECT_JAPA_END_ALERT = "How would you like us to prompt you've reached your end count?"
        /**
         * The backslash escapes put literal double quotes around Do Not Disturb in the shown text.
         */
        const val DO_NOT_DISTURB = "Please Turn off \"Do Not Disturb\" to play confirmation alert music"
        const val CREATE_SHORTCUT = "Create Shortcut"
        const val ADD_SHORTCUT = "Add Shortcut"
        const val REMOVE_SHORTCUT = "Remove Shortcut"
        /**
         * Opens a bold tag after a line break. The search term goes between this and the second
         * part, and the joined result must be rendered as HTML for the tags to work.
         */
        const val MANTRA_STRING_NOT_FOUND_1 = "Sorry<br>we couldn't find: <b>"
        /**
         * Closes the bold tag opened by the first part, so the two parts must always be used as a
         * pair.
         */
        const val MANTRA_STRING_NOT_FOUND_2 = ".</b> Please try again."
        const val ADD_MANTRA_REQUIRED = "Please make sure you have completed both the Mantra name and Mantra description fields."
        const val REMINDER = "Set a reminder for yourself so you can keep on track of your Japa108 practice."
        const val NO_INTERNET = "Please connect internet and Try again!"
        const val REQUEST_FRIENDS_SENT = "Friend Request sent"

        const val SYNC_FAILED = "Oops, Your offline session could not sync with server. But No worries, Next Home page refresh will try to send your offline data to server again. If you're received this message second time please contact support team."
        const val SYNCED_INTO_SERVER = "Success, Your offline session synced with server."
        const val Location_Failed ="Could not save location,Try again"
    }
}
