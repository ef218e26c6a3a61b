/*
 * Runs when the activity's confirm flow finishes: it plays the mantra audio if a copy is already
 * stored locally, or starts a download otherwise. Cancelling does nothing.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.utils.Models
import java.io.File

class MantraDetailsIntentPlayCallBack(
    private val activity: MantraDetailsActivity,
    private val mantraDetailModel: Models.MantraDetailModel
) : BaseActivity.CallBack {

    override fun onCancel() {
    }

    override fun onDone() {

        val intent = Intent(Intent.ACTION_SEND)
        val directory = activity.getExternalFilesDir(null)  // Get application's directory
        // The stored file is looked up by the name derived from the audio URL, in the app's
        // external files directory.
        val fileName = activity.getFileNameFromURL(mantraDetailModel.details.items.audioUrl)
        val audioFile = File(directory, fileName)

        if (audioFile.exists()) {
            activity.audioPlayer(audioFile, activity.currentSpeed)
        } else {
            // The URL passed here is the same one used to build the local file name.
            activity.downloadMp3(mantraDetailModel.details.items.audioUrl)
        }
    }

}
