/*
 * Runs off the main thread to write a downloaded response body to disk through the activity, then
 * plays the written file at the activity's current speed.
 */
package com.zalmenex.japa.activities

import android.os.AsyncTask
import com.zalmenex.japa.utils.print
import okhttp3.ResponseBody

class MantraDetailsSaveFileAsync(
    private val activity: MantraDetailsActivity,
    private val url: String,
    private val body: ResponseBody?
) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg voids: Void?): Void? {
        try {
            // A null body makes !! throw, and the catch below only prints it, so no file is
            // written and nothing plays.
            val file = activity.writeResponseBodyToDisk(url, body!!)
            file?.let { activity.audioPlayer(it, activity.currentSpeed) }
        } catch (e: Exception) {
            print(e)
        }
        return null
    }
}
