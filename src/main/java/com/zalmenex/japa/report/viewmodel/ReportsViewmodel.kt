/*
 * Fetches report data for the UI and publishes each result as LiveData. Each public fetch method
 * checks connectivity, then runs in viewModelScope: it calls the listener's onStarted, awaits a
 * suspending repository call, and on an HTTP success calls onSuccess before posting the body to
 * its own private MutableLiveData. Errors reach the listener as onFailure, and being offline
 * reaches it as onShowToast. The listener and the observers of the read-only LiveData getters are
 * separate channels, so a screen that needs both must set the listener and observe the LiveData
 * before calling a fetch.
 */
package com.zalmenex.japa.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmenex.japa.App
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.model.ReportProductDetailsModel
import com.zalmenex.japa.report.model.ReportProfileListModel
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.report.repository.ReportsRepository
import com.zalmenex.japa.utils.isNetworkAvailable

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

class ReportsViewmodel @Inject constructor() : ViewModel() {
    /**
     * The repository is created here rather than passed in, so each ViewModel instance holds its
     * own.
     */
    private var repository : ReportsRepository = ReportsRepository()
    /**
     * While this is null, every progress, success, failure and toast callback is silently skipped,
     * though LiveData updates still happen.
     */
    var listener: ICommonListener? = null

    private val reportsModel = MutableLiveData<ReportsModel>()
    val reportsModelLiveData: LiveData<ReportsModel>
        get() = reportsModel

    private val profileList = MutableLiveData<ReportProfileListModel>()
    val profileListLiveData: LiveData<ReportProfileListModel>
        get() = profileList

    private val productDetails = MutableLiveData<ReportProductDetailsModel>()
    val productDetailsLiveData: LiveData<ReportProductDetailsModel>
        get() = productDetails

    private val sendSignList = MutableLiveData<Models.Response>()
    val sendSignListLiveData: LiveData<Models.Response>
        get() = sendSignList

    /**
     * Unlike the other fetches, a null App.appContext is treated as offline here, and a 2xx
     * response is only posted when its report list has entries.
     */
    fun getReports(map: HashMap<String, String?>) {
        val appContext = App.appContext
        if (appContext != null && appContext.isNetworkAvailable()) {
            viewModelScope.launch {
                listener?.onStarted()

                val response = repository.getReports(map)

                if (response.isSuccessful) {
                    val model = response.body()
                    println("Raw response body: $model")

                    model?.let {
                        // The safe-call chain means a null details, a null items or an empty list
                        // all take this failure branch.
                        if (it.details?.items.isNullOrEmpty()) {
                            println("Error: Items list is empty or null.")

                            listener?.onFailure("No reports available. Please check the parameters or try again later.")
                        } else {
                            // Log all fetched reports
                            println("Fetched reports: ${it.details?.items}")

                            listener?.onSuccess()
                            // postValue hands the value to the main thread asynchronously, so
                            // observers see it after onSuccess has already run.
                            reportsModel.postValue(it)
                        }
                    } ?: run {
                        println("Error: model.body() is null")

                        listener?.onFailure("Failed to fetch reports. Please check the response.")
                    }
                } else {
                    println("Error: Network request failed with message: ${response.message()}")

                    // A non-2xx response never touches reportsModel, so observers keep the last
                    // successful value.
                    listener?.onFailure(response.message() ?: "Unknown error. Please check the network.")
                }
            }
        } else {
            listener?.onShowToast("No network available. Please check your internet connection.")
        }
    }


    fun getReportProfileList(map: HashMap<String, String?>) {
        if (App.appContext?.isNetworkAvailable()!!) {
            viewModelScope.launch {
                listener?.onStarted()

                val list = repository.getProfileList(map)
                // Only a 2xx response reaches the LiveData, and its body is posted even when null.
                if (list.isSuccessful) {
                    listener?.onSuccess()
                    profileList.postValue(list.body())
                } else {
                    listener?.onFailure(list.message())
                }
            }
        } else {
            listener?.onShowToast("")
        }
    }

    /**
     * Uses the same flow as getReportProfileList: a 2xx body is posted to productDetailsLiveData
     * even when it is null.
     */
    fun getProductDetails(map: HashMap<String, String?>) {
        if (App.appContext?.isNetworkAvailable()!!) {
            viewModelScope.launch {
                listener?.onStarted()

                val list = repository.getProductDetails(map)
                if (list.isSuccessful) {
                    listener?.onSuccess()
                    productDetails.postValue(list.body())
                } else {
                    listener?.onFailure(list.message())
                }
            }
        } else {
            listener?.onShowToast("")
        }
    }

    /**
     * Uses the same flow, but the 2xx body is posted as a Models.Response to sendSignListLiveData.
     */
    fun selectedProfile(map: HashMap<String, String?>) {
        if (App.appContext?.isNetworkAvailable()!!) {
            viewModelScope.launch {
                listener?.onStarted()

                val list = repository.reportSelectedProfile(map)
                if (list.isSuccessful) {
                    listener?.onSuccess()
                    sendSignList.postValue(list.body())
                } else {
                    listener?.onFailure(list.message())
                }
            }
        } else {
            listener?.onShowToast("")
        }
    }
}
