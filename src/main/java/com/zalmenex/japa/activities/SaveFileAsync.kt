/*
 * Writes a downloaded response body to disk in AsyncTask's background thread and passes the
 * resulting file to the activity's audioPlayer at the current speed.
 */
package com.zalmenex.japa.activities

import android.os.AsyncTask
import com.zalmenex.japa.utils.print
import okhttp3.ResponseBody

class SaveFileAsync(private val activity: StartJapaActivity, private val url: String, private val responseBody: ResponseBody?):AsyncTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void?): Void? {
        try{
            // A null responseBody throws here and lands in the catch below, so nothing is written
            // or played.
            var file = activity.writeResponseBodyToDisk(url, responseBody!!);
            file?.let {
                activity.audioPlayer(it,activity.currentSpeed)
            }
        }
        catch (ex:Exception){
            print(ex);
        }
        // The task has no result for the UI thread, so it always returns null.
        return null;
    }
}
