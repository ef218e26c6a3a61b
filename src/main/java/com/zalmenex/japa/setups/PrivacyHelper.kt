/*
 * Lets the user pick one of three visibility levels during setup and saves the choice on the
 * server. Each of the three option views shows its check image and passes a fixed level string to
 * getData. When a network is present, getData shows a progress dialog and enqueues a Retrofit
 * call. On a successful reply it recolors the options so that only the chosen one carries the
 * accent color and active icon, records that the first-time screen is done, and starts the
 * dashboard and then the subscription screen. The host activity must implement PrivacyInterface,
 * because onAttach casts to it.
 */
package com.zalmenex.japa.setups

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.databinding.PrivacyHelperBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyHelper : Fragment() {

    companion object {
        /**
         * Builds the fragment with no arguments bundle, so nothing has to be restored from
         * arguments.
         */
        fun newInstance(): PrivacyHelper {
            return PrivacyHelper()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws an UninitializedPropertyAccessException.
     */
    lateinit var prvacyHelperBinding: PrivacyHelperBinding
    private var prvacyInterface: PrivacyInterface? = null
    private var v: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A hard cast: attaching to an activity that does not implement PrivacyInterface throws
        // ClassCastException here.
        prvacyInterface = activity as PrivacyInterface
    }

    interface PrivacyInterface {
        fun nextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the activity's inflater rather than the passed one, and the view is not
        // attached to container; the fragment framework adds the returned root itself.
        prvacyHelperBinding = PrivacyHelperBinding.inflate(requireActivity().layoutInflater)

        // The check image is shown at once, before the server answers, while the color and icon
        // change waits for success in getData.
        prvacyHelperBinding.japaC.setOnClickListener {
            visible(prvacyHelperBinding.imgCommunity)
            getData("EVERYONE")
        }

        // Each option sends its own level string; getData treats FRIENDS as the fallback case, so
        // these exact strings decide which branch highlights.
        prvacyHelperBinding.friends.setOnClickListener {
            visible(prvacyHelperBinding.imgFriends)
            getData("FRIENDS")
        }
        prvacyHelperBinding.me.setOnClickListener {
            visible(prvacyHelperBinding.imgMe)
            getData("ME")
        }
        return prvacyHelperBinding.root
    }

    // Sends the chosen privacy level and highlights the selected option once the server accepts it.
    fun getData(setPri: String) {
        // Without a connection no request is made and only a toast is shown, so the progress
        // dialog is never opened.
        if (requireContext().isNetworkAvailable()) {
            ProgressHUD.show(activity)
            val api = GetRetrofit.api()
            // If api() returns null, call is null and the safe call below skips enqueue, leaving
            // the progress dialog on screen.
            val call = api?.updatePrivacySettings(setPri)

            // Retrofit delivers these callbacks on the main thread on Android, so the binding
            // views can be changed directly.
            call?.enqueue(object : Callback<Models.Response> {
                override fun onResponse(
                    call: Call<Models.Response>,
                    response: Response<Models.Response>?
                ) {
                    ProgressHUD.hide()
                    // A non-2xx reply still arrives here, with a null body, and takes no visible
                    // action beyond hiding the progress dialog.
                    if (response != null) {
                        val responseData = response.body()
                        // Only a successFlag of exactly "Y" counts as accepted; any other value is
                        // silently ignored.
                        if (responseData != null && responseData.details.successFlag == "Y") {
                            // Each branch sets all three options so the previous highlight is
                            // cleared: the chosen one gets the accent color and its active icon,
                            // the other two get the grey color and default icons.
                            if (setPri == "EVERYONE") {
                                prvacyHelperBinding.japaC.setTextColor(Color.parseColor("#bc7922"));
                                // The four arguments are the left, top, right and bottom
                                // drawables; 0 means no drawable, so each icon sits only at the
                                // start of the text.
                                prvacyHelperBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_japa_act,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.friends.setTextColor(
                                    Color.parseColor(
                                        "#818486"
                                    )
                                );
                                prvacyHelperBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_japa_peo,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.me.setTextColor(Color.parseColor("#818486"));
                                prvacyHelperBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_me_def,
                                    0,
                                    0,
                                    0
                                )
                            } else if (setPri == "ME") {
                                // Reached for ME: the EVERYONE and FRIENDS options are reset and
                                // only ME is highlighted.
                                prvacyHelperBinding.japaC.setTextColor(
                                    Color.parseColor(
                                        "#818486"
                                    )
                                );
                                prvacyHelperBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_japa_def,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.friends.setTextColor(
                                    Color.parseColor(
                                        "#818486"
                                    )
                                );
                                prvacyHelperBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_japa_peo,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.me.setTextColor(Color.parseColor("#bc7922"));
                                prvacyHelperBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_me_act,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                // Reached for FRIENDS, and for any other string, since no further
                                // check is made.
                                prvacyHelperBinding.japaC.setTextColor(
                                    Color.parseColor(
                                        "#818486"
                                    )
                                );
                                prvacyHelperBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_japa_def,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.friends.setTextColor(Color.parseColor("#bc7922"));
                                prvacyHelperBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_peo_act,
                                    0,
                                    0,
                                    0
                                );
                                prvacyHelperBinding.me.setTextColor(Color.parseColor("#818486"));
                                prvacyHelperBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.priv_me_def,
                                    0,
                                    0,
                                    0
                                )
                            }
                            // Marks the first-time screen as passed, so stored preferences now
                            // record that setup has gone past this step.
                            getPrefs().firstTimeScreen = "Y"
                            // The extra arguments to gotoActivity are passed as null and true.
                            activity?.gotoActivity(
                                DashboardActivity::class,
                                null,
                                true
                            )
                            // Started right after the dashboard, so the subscription screen is
                            // launched second.
                            requireActivity().gotoActivity(
                                SubscriptionActivity::class
                            )
                        }
                    }
                }

                // A failed request hides the progress dialog and shows a message; the highlight
                // stays as it was.
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    // The highlight and the stored first-time flag stay unchanged, so the user can
                    // tap an option again to retry.
                    toastFailed("Could not update privacy settings. Please try again!")
                }
            })
        } else {
            // The same toast helper reports both the offline case and a failed request, with
            // different texts.
            toastFailed("Please connect internet and Try again!")
        }
    }
}
