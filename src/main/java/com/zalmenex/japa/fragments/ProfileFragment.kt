/*
 * Runs the profile tab. It loads the user's settings from the server to fill in the name, email,
 * description, subscription, friend and award counts and avatar. It also wires each row to another
 * screen, an external link, a share or email chooser, or logout. The alarm row reads its state
 * from shared prefs on every resume. Switching it on goes through an exact-alarm permission check,
 * which may show a custom dialog and then open the system settings screen through an
 * activity-result launcher. The server load runs once in onViewCreated, and again on resume only
 * while the companion's isRefresh is true.
 */
package com.zalmenex.japa.fragments

import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AwardsActivity
import com.zalmenex.japa.activities.ConnectedAccountsActivity
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.FriendsList
import com.zalmenex.japa.activities.ManageAccountsActivity
import com.zalmenex.japa.activities.NotificationList
import com.zalmenex.japa.activities.SettingActivity
import com.zalmenex.japa.alarm.CreateAlarm
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentprofileBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.cancelAlarm
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.logout
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every later method, including the network callback, reaches the
     * views through it, so none may run before the view is inflated.
     */
    lateinit var profileFragmentBinding: FragmentprofileBinding

    companion object {
        /**
         * Shared by every instance because it lives in the companion. A successful load clears it,
         * and onResume fetches again only while it is true, so whoever sets it decides when the
         * profile is reloaded.
         */
        var isRefresh = false

        fun newInstance(): ProfileFragment {
            return ProfileFragment()

        }
    }

    /**
     * Privacy and helpLink are overwritten with the values from the last successful settings
     * response; until then they hold empty strings.
     */
    private var Privacy = ""
    private var PushNotificationsFlag = ""
    private var helpLink = ""

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. CreateAlarm opens only when exact alarms can be scheduled on
     * return; otherwise the user stays on this screen.
     */
    private val alarmPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The result code is not consulted; the permission is checked again directly. Below API 31
        // there is no exact-alarm permission, so the first condition alone lets the alarm screen
        // open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()){
            // The flag is set before CreateAlarm opens, so viewBinding on the next resume shows
            // the toggle as on.
            getPrefs().alarmFlag = true
            this.startActivity(Intent(requireContext(), CreateAlarm::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        profileFragmentBinding = FragmentprofileBinding.inflate(
            requireActivity().layoutInflater,
            container,
            false
        )


        // Each row below only starts a screen; none passes extras, so the target screens load
        // their own data.
        profileFragmentBinding.layAppSettings.setOnClickListener {
            getmActivity().gotoActivity(SettingActivity::class)
        }
        profileFragmentBinding.layNotification.setOnClickListener {
            getmActivity().gotoActivity(NotificationList::class)
        }
        profileFragmentBinding.layProfileData.setOnClickListener {
            startActivity(Intent(requireContext(), EditProfile::class.java))
        }
        profileFragmentBinding.layFriends.setOnClickListener {
            requireActivity().startActivity(Intent(requireContext(), FriendsList::class.java))
        }
        profileFragmentBinding.laySubscription.setOnClickListener {
            // The check compares the displayed text, not server data. That text is either the
            // server's subscription status or R.string.str_free, so the subscription screen opens
            // only when the label reads Free in any case.
            if (profileFragmentBinding.tvSubsValue.text.toString()
                    .equals("Free", ignoreCase = true)
            )
                requireActivity().startActivity(
                    Intent(
                        requireContext(),
                        SubscriptionActivity::class.java
                    )
                )
        }
        profileFragmentBinding.layConnectedAccounts.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    ConnectedAccountsActivity::class.java
                )
            )
        }

        // Built from a string resource plus a fixed version label; the email comes from prefs, not
        // from the server response.
        profileFragmentBinding.version.text =
            getString(R.string.version) + " 2.0.1.4"
        profileFragmentBinding.loggedInAs.text =
            getString(R.string.LoggedInAs) + " " + getPrefs().emailId
        profileFragmentBinding.priPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy")))
        }
        profileFragmentBinding.terms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/terms")))
        }
        //click open facebook link
        profileFragmentBinding.facebook.setOnClickListener {
            // startActivity throws when no installed app handles a VIEW intent for the URL; the
            // exception is only printed, so the tap does nothing visible.
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"))
                startActivity(i)
            } catch (e: Exception) {
                e.print()
            }
        }
        //click open websites
        profileFragmentBinding.web.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/"))
                startActivity(i)
            } catch (e: Exception) {
                e.print()
            }
        }
        //click open intsa account
        profileFragmentBinding.intsa.setOnClickListener {
            try {
                val uri = Uri.parse("https://www.instagram.com/exampleapp/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                startActivity(likeIng)
            } catch (e: Exception) {
                e.print()
            }
        }
        profileFragmentBinding.layManageAccount.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    ManageAccountsActivity::class.java
                )
            )
        }
        profileFragmentBinding.layAwards.setOnClickListener {
            println("Awards clicked")
            requireActivity().startActivity(Intent(requireContext(), AwardsActivity::class.java))
        }


        // Logout is delegated to the activity extension, which handles clearing the session and
        // navigation.
        profileFragmentBinding.laylogout.setOnClickListener {
            val activity = requireActivity()
            activity.logout()
        }




        profileFragmentBinding.laySendFeedback.setOnClickListener {
            // The chooser offers apps that accept the message/rfc822 type, with the recipient and
            // subject prefilled.
            val i = Intent(Intent.ACTION_SEND)
            i.data = Uri.parse("mailto:")
            i.type = "message/rfc822"
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app-site.example"))
            i.putExtra(
                Intent.EXTRA_SUBJECT,
                "Japa108 - Android - V2.0.1.4 Report a problem"
            )

            try {
                startActivity(Intent.createChooser(i, "Send mail..."))
            } catch (ex: Exception) {
                ex.print()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.there_is_no_email_client_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        profileFragmentBinding.layWriteReview.setOnClickListener {
            // The market scheme opens the store app directly. If no app handles it,
            // ActivityNotFoundException switches to the web page for the same package name.
            try {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireActivity().packageName)
                )
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    )
                )
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }
        }
        profileFragmentBinding.layInviteFriend.setOnClickListener {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            // The recipient list is empty, so the share target picks who receives the invite.
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
            i.putExtra(Intent.EXTRA_SUBJECT, "Check out Japa108 App!")
            i.putExtra(
                Intent.EXTRA_TEXT,
                "Check out the Japa108 app and experience the powerful effect of repetitive mantras.Download Japa108 - www.app-site.example"
            )
            try {
                startActivity(Intent.createChooser(i, "Send ..."))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.there_is_no_email_client_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return profileFragmentBinding.root

    }

    fun viewBinding() {
        // Restores the toggle and the time label from prefs on every resume, so changes made in
        // CreateAlarm show up after returning. With the flag off, the time is hidden.
        if (getPrefs().alarmFlag) {
            with(profileFragmentBinding) {
                alarmToggle.isChecked = true
                alarmTime.text = getPrefs().alarmTimeIn12Ft
                alarmTime.visible()
            }
        } else {
            with(profileFragmentBinding) {
                alarmToggle.isChecked = false
                alarmTime.gone()
            }

        }

        with(profileFragmentBinding) {
            alarmTime.setOnClickListener {
                alarmPermission()
            }
            // Turning the toggle off clears the flag and cancels the scheduled alarm. Turning it
            // on only asks for permission; the flag becomes true only once the alarm screen is
            // actually opened.
            alarmToggle.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    alarmTime.gone()
                    getPrefs().alarmFlag = false
                    alarmToggle.isChecked = false
                    cancelAlarm(requireContext())
                } else {
                    alarmPermission()
                }
            }

        }
    }

    /**
     * The first profile load happens here; later loads depend on isRefresh in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileDataFromServer()
    }

    /**
     * Decides whether the alarm screen can open. On API 31 and above it needs
     * canScheduleExactAlarms, otherwise it shows the explanation dialog; below 31 it opens
     * directly. Any exception is printed and the screen is left as it is.
     */
    private fun alarmPermission() {
        try {
            val alarmManager =
                requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // If SDK_INT is less than 31 then no need to ask permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Check whether you have the permission or you don't need to request the permission
                if (alarmManager.canScheduleExactAlarms()) {
                    getPrefs().alarmFlag = true
                    startActivity(
                        Intent(
                            requireContext(),
                            CreateAlarm::class.java
                        )
                    )
                } else {
                    permissionAert()
                }
            } else {
                getPrefs().alarmFlag = true
                startActivity(
                    Intent(
                        requireContext(),
                        CreateAlarm::class.java
                    )
                )

            }

        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Shows a custom dialog that cannot be dismissed by back or by an outside touch, so Continue
     * is the only way out. Continue sends the user to the system exact-alarm settings for this
     * package.
     */
    private fun permissionAert() {
        try {
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.layout_custom_common_alert, null)
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            dialogLayout.findViewById<TextView>(R.id.txtDes).text =
                getString(R.string.str_schedule_alarm)
            val txtContinue = dialogLayout.findViewById<TextView>(R.id.txtContinue)
            txtContinue.text = getString(R.string.str_continue)

            builder.setView(dialogLayout)
            builder.setCancelable(false)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            // The listener is attached after show(); the dialog is already on screen, but clicks
            // are only delivered afterward, so the order does not matter.
            txtContinue.setOnClickListener {

                try {
                    alertDialog.dismiss()
                    val alarmManager =
                        requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Checked again because the permission could have been granted while the
                        // dialog was open. If it is already granted, the dialog simply closes
                        // without opening the alarm screen.
                        if (!alarmManager.canScheduleExactAlarms()) {
                            // ask for permission
                            val intent: Intent =
                                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).setData(
                                    Uri.fromParts(
                                        "package",
                                        requireActivity().packageName, null
                                    )
                                )
                            // The return from settings is handled by alarmPermissionLauncher,
                            // which re-checks and opens CreateAlarm.
                            alarmPermissionLauncher.launch(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.print()
                }

            }

            val window: Window? = alertDialog.window
            // Transparent so only the custom layout's own background is drawn.
            window?.setBackgroundDrawableResource(android.R.color.transparent)

        } catch (e: JSONException) {
            e.print()
        }
    }

    /**
     * Shows the progress overlay and fetches settings asynchronously; both callbacks hide the
     * overlay. Views are updated only when the body exists, the outer successFlag is Y in any case
     * and the inner details flag is exactly Y. Otherwise the screen keeps its old values with no
     * message, and isRefresh stays as it was.
     */
    private fun profileDataFromServer() {
        ProgressHUD.show(requireActivity())
        val api = GetRetrofit.api()!!
        api.getSettings().enqueue(object : Callback<Models.SettingsModel> {
            override fun onResponse(
                call: Call<Models.SettingsModel>,
                response: Response<Models.SettingsModel>
            ) {
                ProgressHUD.hide()
                val abc = response.body()
                if (abc != null && abc.successFlag.equals("Y", true) && abc.details
                        .successFlag == "Y"
                ) {
                    isRefresh = false
                    profileFragmentBinding.tvProfileName.text =
                        abc.details.items.firstName
                    profileFragmentBinding.tvProfileMail.text =
                        abc.details.items.email
                    // The description row takes space only when there is text. For example, an
                    // empty description hides it, yet its text is still set to that empty value.
                    if (abc.details.items.description.isNotEmpty()) {
                        profileFragmentBinding.tvProfileDesc.visible()

                    } else {
                        profileFragmentBinding.tvProfileDesc.gone()
                    }
                    profileFragmentBinding.tvProfileDesc.text =
                        abc.details.items.description
                    val subscriptionStatus = abc.details.items.subscriptionStatus
                    // A non-empty status is shown as is and the arrow is hidden; a null or empty
                    // status shows the free label and the arrow, which matches the click check on
                    // laySubscription.
                    if (!subscriptionStatus.isNullOrEmpty()) {
                        profileFragmentBinding.tvSubsValue.text =
                            abc.details.items.subscriptionStatus
                        profileFragmentBinding.viewArrow.visibility = View.GONE
                    } else {

                        try {
                            if (requireActivity() != null) {
                                profileFragmentBinding.tvSubsValue.text = requireContext().getString(R.string.str_free)
                            }
                            profileFragmentBinding.viewArrow.visibility = View.VISIBLE
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    profileFragmentBinding.tvFriendsCount.text =
                        abc.details.items.friends
                    profileFragmentBinding.tvAwardsCount.text =
                        abc.details.items.awards
                    // Name and image are saved to prefs first, and the image check then reads the
                    // stored value back. For example, an image of "" hides the avatar and shows
                    // the first name in the initial view instead.
                    getPrefs().userFirstName = abc.details.items.firstName
                    getPrefs().userProfileImage = abc.details.items.profileImage
                    if (getPrefs().userProfileImage!!.isNotEmpty()) {
                        profileFragmentBinding.tvProfileInitial.gone()
                        profileFragmentBinding.imgProfile.loadCircleCache(getPrefs().userProfileImage!!)
                    } else {
                        profileFragmentBinding.tvProfileInitial.visible()
                        profileFragmentBinding.tvProfileInitial.text =
                            abc.details.items.firstName
                    }
                    profileFragmentBinding.imgProfile
                    helpLink = abc.details.items.helpLink
                    Privacy = abc.details.items.privacy
                }
            }

            override fun onFailure(call: Call<Models.SettingsModel>, t: Throwable) {
                ProgressHUD.hide()
                // A detached fragment has no context, so the failure toast is skipped rather than
                // thrown.
                val ctx = context ?: return
                Toast.makeText(
                    ctx,
                    "We're experiencing connectivity issues. Please try after some time.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * viewBinding runs before the optional reload, so the alarm state is correct even when no
     * request is made.
     */
    override fun onResume() {
        super.onResume()
        viewBinding()
        if (isRefresh) {
            profileDataFromServer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
