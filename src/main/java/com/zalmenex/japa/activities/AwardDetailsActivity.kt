/*
 * Shows one award's image, name, description and unlock state, fetched from the backend by an id
 * taken from the launching intent. onCreate reads the id either from a VIEW link's query parameter
 * or from an extra, then calls getData only when the network is available; otherwise it shows a
 * failure toast and sends no request. getData enqueues an asynchronous Retrofit call and fills the
 * views from the first returned item inside the callback. The isOpenedFromPush flag set in
 * onCreate is read later by onBackPressed to decide whether back also calls gotoAwardActivity.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityBadgeDetailsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoAwardActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.share
import com.zalmenex.japa.utils.shareAndroid13
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AwardDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityBadgeDetailsBinding
    /**
     * Stays empty when neither the link nor the extras supply an id, and getData still sends the
     * request with that empty id.
     */
    var awardId: String = ""
    /**
     * Set only on the link path in onCreate; onBackPressed reads it.
     */
    private var isOpenedFromPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBadgeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("AwardDetails", true)
        val intent = intent
        // A VIEW intent with data means the screen was opened from a link, otherwise the id comes as an extra
        awardId = if (intent != null && intent.data != null && intent.action != null && intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
            isOpenedFromPush = true
            // A link without an AwardId query parameter yields an empty id here.
            intent.data?.getQueryParameter("AwardId") ?: ""
        } else {
            // When the extra is absent this branch yields null, which the trailing elvis turns
            // into an empty string.
            if (intent.hasExtra("AwardId"))
                intent.extras?.get("AwardId") as String?
            else null
        } ?: ""
        binding.tvClose.setOnClickListener {
            onBackPressed()
        }
        if (isNetworkAvailable()) getData()
        else
            this@AwardDetailsActivity.toastFailed("Please connect internet and Try again!")
    }

    private fun getData() {
        // Both callbacks hide the HUD as their first step, so a response or a failure each
        // dismisses it.
        ProgressHUD.show(this)
        val retrofit = GetRetrofit.api()
        val call = retrofit?.awarddetails(
            awardId
        )
        // Retrofit runs the request in the background and on Android delivers the callbacks on the
        // main thread, so the views can be updated directly inside them.
        call?.enqueue(
            object : Callback<Models.AwarddetailsModel> {
                override fun onResponse(
                    call: Call<Models.AwarddetailsModel>,
                    response: Response<Models.AwarddetailsModel>
                ) {
                    ProgressHUD.hide()
                    // A non-2xx status, a null body, a successFlag other than "Y" and an empty
                    // items list all end in the same toast; only items[0] is ever displayed.
                    if (response.isSuccessful) {
                        response.body()?.let { rep ->
                            if (rep.details.successFlag == "Y") {
                                if (rep.details.items.isNotEmpty()) {
                                    binding.imageSplash.loadCircleNoCache(
                                        rep.details.items[0].image
                                    )
                                    binding.tvAwardName.text = rep.details.items[0].awardName
                                    binding.tvDescription.text = rep.details.items[0].description
                                    // Only the exact value "N" counts as locked: share is hidden
                                    // and a fixed dimmed message replaces the date. Any other
                                    // value shows the share button and the server's unlockText.
                                    if (rep.details.items[0].unlockedFlag == "N") {
                                        binding.layShare.gone()
                                        binding.tvUnlockDate.text =
                                            getString(R.string.you_haven_t_unlocked_this_award_yet)
                                        binding.tvUnlockDate.setTextColor(resources.getColor(R.color.colorWhite80))
                                    }
                                    else {
                                        binding.layShare.visible()
                                        binding.tvUnlockDate.text = rep.details.items[0].unlockText
                                        // The listener captures rep, so sharing always uses the
                                        // subject and text from this response.
                                        binding.layShare.setOnClickListener {
                                            // On API 33 and above shareAndroid13 receives
                                            // shareText converted with toString(); older versions
                                            // pass shareText unchanged to share. Both receive
                                            // binding.layMain.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                                this@AwardDetailsActivity.shareAndroid13(
                                                    binding.layMain,
                                                    rep.details.items[0].shareSubject,
                                                    rep.details.items[0].shareText.toString()
                                                )
                                            else
                                                this@AwardDetailsActivity.share(
                                                    binding.layMain,
                                                    rep.details.items[0].shareSubject,
                                                    rep.details.items[0].shareText
                                                )
                                        }
                                    }
                                } else this@AwardDetailsActivity.toastFailed(
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            } else this@AwardDetailsActivity.toastFailed(
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        } ?: this@AwardDetailsActivity.toastFailed(
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else this@AwardDetailsActivity.toastFailed(
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                // Covers requests that produced no usable response, such as network errors; the
                // throwable is printed before the toast.
                override fun onFailure(call: Call<Models.AwarddetailsModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    this@AwardDetailsActivity.toastFailed(
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

            }
        )
    }

    /**
     * After the default back handling, only a link launch also calls gotoAwardActivity; launches
     * with an extra run the default handling alone.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOpenedFromPush) gotoAwardActivity()
    }
}
