/*
 * Handles the outcome of a BaseActivity.CallBack request for mantra playback. onDone plays the
 * mantra audio from the app's external files directory when it has already been saved there, and
 * otherwise starts downloading activity.AudioUrl. onCancel shows the storage-permission-denied
 * failure toast.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.utils.toastFailed
import java.io.File

class PlayMantraCallback(private val activity: StartJapaActivity) : BaseActivity.CallBack {
    override fun onDone() {
        val fileName = activity.getFileNameFromURL(activity.AudioUrl)
        val directory = activity.getExternalFilesDir(null)
        var file = File(directory, fileName)
        println("PlayMantra5")
        // The file name comes from the URL, so an earlier download saved under that name is reused
        // instead of being fetched again.
        if (file.exists()) {
            activity.audioPlayer(file,activity.currentSpeed)
            println("PlayMantra6")
        } else {
            activity.downloadMp3(activity.AudioUrl)
            println("PlayMantra7")
        }
    }

    override fun onCancel() {
        toastFailed(activity,activity.getString(R.string.storage_permission_denied))
    }
}
