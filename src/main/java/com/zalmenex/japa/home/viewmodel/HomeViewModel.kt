/*
 * Loads dashboard data through HomeRepository and exposes it as read-only LiveData, reporting
 * progress and errors through an optional DashboardListener that the caller assigns. A call checks
 * connectivity and then launches in viewModelScope. Inside, onStarted fires first, then exactly
 * one of onShowToast, onSuccess or onFailure.
 */
package com.zalmenex.japa.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmenex.japa.App
import com.zalmenex.japa.discover.listener.DashboardListener
import com.zalmenex.japa.home.model.DashboardModel
import com.zalmenex.japa.home.repository.HomeRepository
import com.zalmenex.japa.utils.isNetworkAvailable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

class HomeViewModel @Inject constructor() :
    ViewModel() {

    private var repository: HomeRepository = HomeRepository()
    /**
     * While null, every callback is skipped silently, but the LiveData is still updated.
     */
    var listener: DashboardListener? = null


    private val dashboardModel = MutableLiveData<DashboardModel>()
    val dashboardModellLiveData: LiveData<DashboardModel>
        get() = dashboardModel


    fun getDashboardData(map: HashMap<String, String>) {
        // Requires App.appContext to be set before the call; a null value throws
        // NullPointerException here.
        if (isNetworkAvailable(App.appContext!!)) {
            viewModelScope.launch {
                listener?.onStarted()
                val response: Response<DashboardModel>
                // Only IOException is caught; any other exception from the request escapes the
                // coroutine.
                try {
                    response = repository.getDashboardData(map)
                } catch (e: IOException) {
                    listener?.onShowToast(e.message ?: "")
                    return@launch
                }
                // An unsuccessful response reaches onFailure and leaves the LiveData as it was.
                if (response.isSuccessful) {
                    listener?.onSuccess()
                    dashboardModel.postValue(response.body())

                } else {
                    listener?.onFailure(response.message())
                }
            }
        } else {
            // Offline, only onShowToast fires, with an empty message, and onStarted is never
            // called.
            listener?.onShowToast("")
        }
    }
}
