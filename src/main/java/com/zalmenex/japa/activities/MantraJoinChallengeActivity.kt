/*
 * Shows a friend's challenge and lets the user join it. onCreate takes the challenge id from a
 * deep link query parameter or an intent extra, and getAcceptChallengeDetails then loads the
 * details, fills the mantra and challenge fields and the header views, or jumps straight to
 * MantraChallengeDetailActivity when the user has already joined. The join button calls
 * createChallenge with those fields plus the previousBack flag from the session toggle. On success
 * that call opens the same detail screen with the server's challenge id and finishes. Both
 * requests show ProgressHUD until their callback runs and turn every failed check into a toast.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraJoinChallengeBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.MyLocation
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MantraJoinChallengeActivity : BaseActivity() {
    lateinit var binding: ActivityMantraJoinChallengeBinding

    /**
     * mantraCount and mantraDays stay 0 until the details response fills them, and they are sent
     * as strings to createChallenge.
     */
    var mantraCount: Long = 0
    var mantraDays: Int = 0

    private var myLocation: MyLocation? = null

    var mantraName: String = ""
    var mantraDescription: String = ""
    /**
     * Stays empty until the details load, which is what the join button checks before creating a
     * challenge.
     */
    var mantraId: String = ""

    /**
     * Starts as the id from the deep link or extra and is replaced by the server's id after both
     * the details and create responses.
     */
    var challengeId: String = ""
    var challengeName: String = ""

    var challengeContent: String = ""
    var profileImage: String = ""
    var mantraImage: String = ""
    /**
     * Sent as the last argument of createChallenge. The session toggle sets it to "Y" or "N", and
     * it is "N" if the toggle is never touched.
     */
    var previousBack: String = "N"
    /**
     * True only on the ACTION_VIEW deep link path, and forwarded to the detail screen as the
     * string "true" or "false".
     */
    private var isOpenedFromPush = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("JoinMantra", true)
        binding = ActivityMantraJoinChallengeBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        binding.imgClose.setOnClickListener { onBackPressed() }
        binding.tvJoinChallenge.setOnClickListener {
            if (mantraId.isEmpty()) {
                toastFailed(this, "Challenge details are not loaded yet. Please try again.")
                return@setOnClickListener
            }
            // The arguments come from fields filled by getAcceptChallengeDetails, so joining
            // before a successful details load is blocked by the check above.
            createChallenge(challengeName, mantraId, mantraDays, mantraCount)
        }
        binding.sessionToggle.setOnCheckedChangeListener { _, isChecked ->
            previousBack = if (isChecked) "Y" else "N"
        }

        // Deep link path: it needs both data and an action, and the action is compared with
        // ACTION_VIEW ignoring case. Any other action falls through to the extras path below.
        if (intent != null && intent.data != null && intent.action != null) {
            if (intent.action.equals(Intent.ACTION_VIEW, true)) {
                isOpenedFromPush = true
                challengeId = intent?.data?.getQueryParameter("ChallengeId") ?: ""
                // Any value of ISChallengesPaid other than "N" (in any case) means challenges are
                // paid. For example, "Y" with no subscription opens SubscriptionActivity with
                // fromPush "Y", and the details are not fetched here.
                if (!prefs.ISChallengesPaid.equals("N", true) && !Pricing.hasSubscription()) {
                    gotoActivity(SubscriptionActivity::class, mapOf("fromPush" to "Y"))
                } else {
                    getAcceptChallengeDetails()
                }
                // Returning keeps the extras path below from running a second details request.
                return
            }
        }
        try {
            if (intent != null) {
                // A missing extra leaves challengeId empty, and the request is still sent. Any
                // exception here is swallowed and leaves the screen unfilled.
                challengeId = intent.getStringExtra("challengeId") ?: ""
                getAcceptChallengeDetails()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Sends the title, mantra id, day count, japa count, current challengeId and previousBack, in
     * that order, with the numbers converted to strings.
     */
    private fun createChallenge(
        challengeTitle: String,
        mantraId: String,
        noOfDay: Int,
        japaCount: Long
    ) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)

            GetRetrofit.api()?.createChallenge(
                challengeTitle, mantraId, noOfDay.toString(),
                japaCount.toString(), challengeId, previousBack
            )
                ?.enqueue(object : Callback<Models.CreateChallengeModel> {
                    override fun onResponse(
                        call: Call<Models.CreateChallengeModel>,
                        response: Response<Models.CreateChallengeModel>
                    ) {
                        // The HUD is hidden first in both callbacks, so it closes whichever branch
                        // follows.
                        ProgressHUD.hide()
                        // Success needs four checks to pass: an HTTP success, a non-null body, a
                        // top-level successFlag of "Y", and a details successFlag of "Y". Each
                        // failure shows the same connectivity toast.
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                if (result.successFlag == "Y") {
                                    if (result.details.successFlag == "Y") {
                                        if (challengeName.isNotEmpty()) {
                                            // Builds the analytics event name by dropping
                                            // everything but letters, digits and spaces, turning
                                            // spaces into underscores and lowercasing. For
                                            // example, "Om Namah 108!" becomes "om_namah_108", so
                                            // the event is "challenge_accept_om_namah_108".
                                            challengeName.replace(Regex("[^a-zA-Z0-9 ]"), "")
                                                .replace(" ", "_").lowercase()
                                                .let { event("challenge_accept_$it", false) }
                                        }

                                        // The detail screen must receive the newly created
                                        // challenge's id, not the one this screen was opened with.
                                        challengeId = result.details.challengeId
                                        toastSuccess(
                                            this@MantraJoinChallengeActivity,
                                            "${result.details.challengeName} is Created "
                                        )

                                        this@MantraJoinChallengeActivity.gotoActivity(
                                            MantraChallengeDetailActivity::class,
                                            mapOf(
                                                "challengeId" to challengeId,
                                                "mantraId" to mantraId,
                                                "mantraImage" to mantraImage
                                            )
                                        )
                                        // Finishing removes this screen so that Back from the
                                        // detail screen does not return to the join form.
                                        finish()
                                    } else {
                                        toastFailed(
                                            this@MantraJoinChallengeActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@MantraJoinChallengeActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@MantraJoinChallengeActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@MantraJoinChallengeActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    override fun onFailure(
                        call: Call<Models.CreateChallengeModel>,
                        t: Throwable
                    ) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(
                            this@MantraJoinChallengeActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }

    }

    /**
     * Loads the challenge and fills the fields and views that the join button relies on. It also
     * redirects when the user has already joined.
     */
    private fun getAcceptChallengeDetails() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)

            GetRetrofit.api()?.getFriendChallengeDetails(challengeId)
                ?.enqueue(object : Callback<Models.FriendChallengeDetailModel> {
                    override fun onResponse(
                        call: Call<Models.FriendChallengeDetailModel>,
                        response: Response<Models.FriendChallengeDetailModel>
                    ) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                if (result.successFlag == "Y") {
                                    if (result.details.successFlag == "Y") {
                                        // The server's values overwrite the ids and names taken
                                        // from the intent, and later calls use them.
                                        challengeId = result.details.challengeId
                                        mantraId = result.details.mantraId
                                        mantraImage = result.details.mantraImage
                                        mantraName = result.details.mantraName
                                        challengeName = result.details.challengeName
                                        mantraCount = result.details.japaCount.toLong()
                                        mantraDays = result.details.dayCount.toInt()
                                        challengeName = result.details.challengeName
                                        // The session toggle's layout is shown only when the
                                        // server sends "Y" and is hidden for any other value.
                                        if (result.details.showPrevoiusSessionButton == "Y") {
                                            visible(binding.laySession)
                                        } else {
                                            gone(binding.laySession)
                                        }
                                        loadWithCache(
                                            binding.imgTopBg,
                                            result.details.challengeDetailImage
                                        )
                                        binding.tvChallengeName.text =
                                            result.details.challengeName
                                        binding.tvChallengeDesc.text =
                                            result.details.challengeDescription

                                        Log.v(" Join Flag", result.details.isJoinFlag)

                                        // An already joined challenge skips this screen and goes
                                        // to the detail screen, passing whether it was opened from
                                        // a link. Otherwise the user stays here to tap join.
                                        if (result.details.isJoinFlag == "Y") {
                                            event("AcceptChallenge", false)
                                            this@MantraJoinChallengeActivity.gotoActivity(
                                                MantraChallengeDetailActivity::class,
                                                mapOf("challengeId" to challengeId,
                                                    "mantraId" to mantraId,
                                                    "isFromPush" to isOpenedFromPush.toString(),
                                                    "mantraImage" to mantraImage)
                                            )
                                            finish()
                                        }
                                    } else {
                                        toastFailed(
                                            this@MantraJoinChallengeActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@MantraJoinChallengeActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@MantraJoinChallengeActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@MantraJoinChallengeActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }

                    }

                    // Like createChallenge, failures here show a toast, and the fields keep
                    // their defaults.
                    override fun onFailure(
                        call: Call<Models.FriendChallengeDetailModel>,
                        t: Throwable
                    ) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(
                            this@MantraJoinChallengeActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                })
        } else {
            // No request is made while offline, so the fields keep their defaults and the join
            // button stays blocked by its empty mantraId check.
            toastFailed(this, "Please connect internet and Try again!")
        }


    }
}
