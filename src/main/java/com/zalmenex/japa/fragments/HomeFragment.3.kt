package com.zalmenex.japa.fragments

import android.widget.Toast
import com.zalmenex.japa.App
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.dialogs.AppAlert
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home screen. checkFromCache compares the server's cache versions with the stored ones and calls
 * getData to refetch the dashboard when needed. isTaskRunning1 tracks dashboard requests and
 * isTaskRunning2 tracks the offline japa sync.
 */
class HomeFragment : BaseFragment() {
    var isTaskRunning1 = false
    var isTaskRunning2 = false
    private lateinit var homeFragmentBinding: FragmentHomeNewBinding

    companion object {
        fun newInstance() = HomeFragment().apply { }
    }

    private fun getData() {
        if (getmActivity().isNetworkAvailable()) {
            isTaskRunning1 = true
            ProgressHUD.show(getmActivity())

            GetRetrofit.api("dashboard")?.dashboard("Y")?.enqueue(object :
                Callback<Models.DashboardModel> {
                override fun onResponse(
                    call: Call<Models.DashboardModel>,
                    response: Response<Models.DashboardModel>
                ) {
                    // Cleared on every response, before the language check. It goes back to "Y"
                    // only when the server language changes to "en" or "hi", so the relaunched
                    // screen refetches.
                    prefs.dashboarForceRefreshFlag="N"
                    isTaskRunning1 = false
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        response.body()?.let { dashboardModel ->
                            if (dashboardModel.details.successFlag == "Y") {
                                // Emptied on each successful fetch. checkFromCache binds from
                                // cache up front only while this value is non-empty.
                                prefs.dashboardCacheVersionName = ""
                                prefs.dashboardModel = dashboardModel
                                prefs.plaSecKey = dashboardModel.details.items.apiKey
                                prefs.dashboardIntervalCountList = dashboardModel.details.items.intervalCount
                                println("Slected Language Code ==> ${prefs.selectlanguagecode}")
                                println("dashboard model Language Code ==> ${dashboardModel.details.items.language}")

                                // The server's language wins. On a mismatch the activity is
                                // relaunched with a cleared stack instead of binding. Codes other
                                // than "en" or "hi" update only selectlanguagecode and leave the
                                // force flag as "N".
                                if (prefs.selectlanguagecode!=dashboardModel.details.items.language){
                                    prefs.selectlanguagecode=dashboardModel.details.items.language
                                    if (dashboardModel.details.items.language=="en"){
                                        prefs.dashboarForceRefreshFlag="Y"
                                        prefs.selectlanguage="English"
                                        prefs.selectlanguagecode="en"
                                        }
                                    else if (dashboardModel.details.items.language=="hi"){
                                        prefs.dashboarForceRefreshFlag="Y"
                                        prefs.selectlanguage="हिंदी"
                                        prefs.selectlanguagecode="hi"

                                    }
                                    // The locale is applied before DashboardActivity is
                                    // relaunched, so the new screen starts in the stored language.
                                    LangUtils.languageSet(requireActivity())
                                    requireActivity().gotoActivityClearAll(DashboardActivity::class)
                                    activity?.recreate()
                                }
                                else
                                {
                                    bind(false)
                                }
                            } else {
                                toastFailed(message = dashboardModel.details.message)
                            }
                        } ?: toastFailed(
                            message = "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else {
                        toastFailed(
                            message = "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }

                override fun onFailure(call: Call<Models.DashboardModel>, t: Throwable) {
                    isTaskRunning1 = false
                    ProgressHUD.hide()
                    t.print()
                    toastFailed(
                        message = "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            // No network means no request, so isTaskRunning1 is left unchanged.
            bind(true)
        }
    }

    private fun checkFromCache() {
        val dashboardModel = prefs.dashboardModel
        // Both a stored model and a non-empty version name are needed to show cached data at once.
        // When online, the version check below still runs afterwards.
        if (dashboardModel != null && prefs.dashboardCacheVersionName.isNotEmpty()) {
            homeFragmentBinding.swipeRefresh.isRefreshing = false
            bind(false)
        }
        if (requireActivity().isNetworkAvailable()) {
            // Cleared only in the matching-version branch or by getData's callbacks. A failed or
            // unsuccessful version check leaves it true.
            isTaskRunning1 = true

            // prefs.userToken must be set. The !! throws here, synchronously, before any request
            // is enqueued.
            GetRetrofit.api()?.let { it ->
                it.getDashboardCacheVersion(
                    prefs.userToken!!,
                    prefs.dashboardCacheVersionName,
                    prefs.mantraCacheVersion,
                    prefs.listMantraVersion,
                    prefs.awardCacheVersion
                )
                    ?.enqueue(object : Callback<Models.CacheModel> {
                        override fun onResponse(
                            call: Call<Models.CacheModel>,
                            response: Response<Models.CacheModel>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    // Hides any HUD left by an earlier getData. This method never
                                    // shows one itself.
                                    ProgressHUD.hide()
                                    if (response.isSuccessful) {
                                        homeFragmentBinding.swipeRefresh.isRefreshing = false
                                        // A null body throws here, and the outer catch absorbs it,
                                        // so neither reload branch runs.
                                        response.body()!!.let { cacheModel ->
                                            if (cacheModel.details.successFlag == "Y") {
                                                var hasForceFlag =false
                                                try{
                                                    println("NoFlag")
                                                    hasForceFlag=prefs.dashboarForceRefreshFlag=="Y"
                                                }catch (e:Exception){
                                                    e.printStackTrace()
                                                    // A failure reading the flag skips every branch
                                                    // below, including the reload.
                                                    return
                                                }
                                                // Reload the dashboard when forced, or when the cached version or app version is stale
                                                try {
                                                    if (hasForceFlag) {
                                                        println("YFlag")
                                                        deleteFileCache(
                                                            App.APP_CONTEXT.cacheDir,
                                                            "dashboard"
                                                        )
                                                        prefs.dashboardCacheVersionName =
                                                            cacheModel.details.dashboardCacheVersion
                                                        // getData only enqueues a request, so writing
                                                        // appVersion on the next line still happens before
                                                        // its response arrives.
                                                        getData()
                                                        // Any non-empty value is enough for the up-to-date
                                                        // check in the next branch.
                                                        prefs.appVersion = "2.0.1.4"
                                                    } else if (prefs.dashboardCacheVersionName == cacheModel.details.dashboardCacheVersion && !(prefs.appVersion.isNullOrEmpty())) {
                                                        isTaskRunning1 = false
                                                    } else {
                                                        println("NFlag")
                                                        deleteFileCache(
                                                            App.APP_CONTEXT.cacheDir,
                                                            "dashboard"
                                                        )
                                                        prefs.dashboardCacheVersionName =
                                                            cacheModel.details.dashboardCacheVersion
                                                        getData()
                                                        prefs.appVersion = "2.0.1.4"
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }

                        }

                        override fun onFailure(call: Call<Models.CacheModel>, t: Throwable) {
                            println(":// onfailure " + t.message)

                        }
                    })

            }

        } else {
            homeFragmentBinding.swipeRefresh.isRefreshing = false
            Toast.makeText(
                requireContext(),
                "Please connect internet and Try again!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }



    private fun syncOfflineJapas() {
        try {
            // Syncs only when ISOfflinePaid is "N" (case-insensitive) or a subscription is active,
            // and only while online.
            if ((prefs.ISOfflinePaid
                    .equals("N", ignoreCase = true) || Pricing.hasSubscription())
                && getmActivity().isNetworkAvailable()
            ) {
                val jsonInput = prefs.offlineJapaModels
                // A null or empty list sends nothing, and isTaskRunning2 stays false.
                if (jsonInput != null && jsonInput.jsonInput.size > 0) {
                    isTaskRunning2 = true
                    // The whole list goes to the server as a single JSON string parameter.
                    val jsonString = Gson().toJson(jsonInput.jsonInput)
                    val rtCall = GetRetrofit.api()
                    rtCall?.syncOfflineJapa(
                        jsonInput.deviceOffset,
                        jsonInput.platform,
                        jsonString
                    )?.enqueue(object : Callback<Models.Response> {
                        override fun onResponse(
                            call: Call<Models.Response>,
                            response: Response<Models.Response>
                        ) {
                            isTaskRunning2 = false
                            if (response.isSuccessful) {
                                response.body()?.let { model ->
                                    if (model.details.successFlag == "Y") {
                                        // Local offline records are cleared only after the server
                                        // reports successFlag "Y". Every other outcome keeps them,
                                        // so a later refresh resends them.
                                        prefs.clearAllOfflineJapaModels()
                                        AppAlert.display(
                                            getmActivity(),
                                            true,
                                            "Japa108",
                                            "Success, Your offline session synced with server.",
                                            object : AppAlert.Companion.AppAlertClickEvent {
                                                override fun onOkClicked() {
                                                }
                                            }
                                        )
                                    } else {
                                        syncErrorAlert()
                                    }
                                } ?: syncErrorAlert()
                            } else {
                                syncErrorAlert()
                            }
                        }

                        override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                            isTaskRunning2 = false
                            t.print()
                            syncErrorAlert()
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueueing the call reach this catch.
            // Errors inside the callbacks are not covered.
            e.print()
        }
    }

    private fun syncErrorAlert() {
        AppAlert.display(
            getmActivity(),
            true,
            "Japa108",
            "Oops, Your offline session could not sync with server. But No worries, Next Home page refresh will try to send your offline data to server again. If you're received this message second time please contact support team.",
            object : AppAlert.Companion.AppAlertClickEvent {
                override fun onOkClicked() {
                }
            }
        )
    }
}
