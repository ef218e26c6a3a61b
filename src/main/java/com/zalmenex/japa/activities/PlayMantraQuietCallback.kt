/*
 * Follows the same play-or-download path as PlayMantraCallback but prints no trace messages.
 * onDone plays the saved file for AudioUrl or downloads it. onCancel shows the permission-denied
 * toast.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.utils.toastFailed
import java.io.File

class PlayMantraQuietCallback(private val activity: StartJapaActivity) : BaseActivity.CallBack {
    override fun onDone() {
        val fileName = activity.getFileNameFromURL(activity.AudioUrl)
        val directory = activity.getExternalFilesDir(null)
        var file = File(directory, fileName)
        // Playback starts at activity.currentSpeed when the file exists; otherwise it is
        // downloaded.
        if (file.exists()) {
            activity.audioPlayer(file,activity.currentSpeed)
        } else {
            activity.downloadMp3(activity.AudioUrl)
        }
    }

    override fun onCancel() {
        toastFailed(activity,activity.getString(R.string.storage_permission_denied))
    }
}
