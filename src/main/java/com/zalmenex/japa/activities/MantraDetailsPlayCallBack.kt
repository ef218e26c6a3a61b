/*
 * Plays the mantra's audio at the activity's current speed when a file named after the audio URL
 * exists in the app's external files directory, and otherwise starts a download. Cancelling does
 * nothing.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.utils.Models
import java.io.File

class MantraDetailsPlayCallBack(
    private val activity: MantraDetailsActivity,
    private val mantraDetailModel: Models.MantraDetailModel
) : BaseActivity.CallBack {

    override fun onCancel() {}

    override fun onDone() {

        val directory = activity.getExternalFilesDir(null)
        val fileName = activity.getFileNameFromURL(mantraDetailModel.details.items.audioUrl)
        val audioFile = File(directory, fileName)

        if (audioFile.exists()) {
            activity.audioPlayer(audioFile, activity.currentSpeed)
        } else {
            activity.downloadMp3(mantraDetailModel.details.items.audioUrl)
        }
    }

}
