/*
 * Asks the user for the POST_NOTIFICATIONS runtime permission and tells the host activity, through
 * NotificationInterface, when to move to the next page. A tap on locBt moves on at once if the
 * permission is already held; otherwise it launches the system permission request. A denial there
 * opens the app's system settings page, and the permission is checked again when that page
 * returns. The skip button moves on without asking. Both launchers are registered in property
 * initializers, during construction, which the Activity Result API requires to happen before the
 * fragment is started.
 */
package com.zalmenex.japa.setups

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmenex.japa.databinding.ActivityNotificationPermissionBinding
import com.zalmenex.japa.utils.event

class NotificationPermissionFragment : Fragment() {
    private lateinit var binding: ActivityNotificationPermissionBinding

    private lateinit var locationInterface: NotificationInterface

    interface NotificationInterface {
        fun notificationNextPage()
    }

    companion object {
        fun newInstance(): NotificationPermissionFragment {
            return NotificationPermissionFragment()
        }
    }

    /**
     * Marked for API 33, where POST_NOTIFICATIONS is a runtime permission; the callback gets true
     * on a grant and false on a denial, including when the system skips the dialog after repeated
     * denials.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        println(":// requestPermissionLauncher cant called ${isGranted}")
        // A grant logs the event and advances; a denial goes to the settings page, whose result is
        // handled by startForResult.
        if (isGranted) {
            event("allow_notification", false)
            locationInterface.notificationNextPage()
        } else {
            // Denied: send the user to the app's system settings page
            val intent = Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireActivity().packageName, null)
            )
            startForResult.launch(intent)
        }
    }
    /**
     * RESULT_OK or a notification grant made on the settings page advances; otherwise the user
     * stays on this page.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK || ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) {
            // There are no request codes
            println(":// startForResult called")
            // Logs the same allow_notification event as a direct grant before advancing.
            event("allow_notification", false)
            locationInterface.notificationNextPage()

        } else {
            println(":// startForResult called--1")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, so the event is also logged again after a recreation
        // such as a rotation.
        event("NotificationPermission", true)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement NotificationInterface, or this cast throws
        // ClassCastException at attach time.
        locationInterface = activity as NotificationInterface
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ActivityNotificationPermissionBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locBt.setOnClickListener {
            // The branches are tried in order: a permission that is already granted advances with
            // no prompt, while the rationale case and the first-ask case both launch the same
            // system request.
            when {
                ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    event("allow_notification", false)
                    locationInterface.notificationNextPage()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    println(":// showrationale permission ")
                    requestPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                    )

                    val intent = Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null)
                    )

                }
                else -> {
                    println(":// showrationale permission--1 ")
                    requestPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        }
        // Skip advances without requesting the permission or logging an event.
        binding.skipLoc.setOnClickListener {
            locationInterface.notificationNextPage()
        }
    }
}
