/*
 * Fetches a mantra list through MantrasRepository when a network is available and publishes it as
 * LiveData. Progress and outcome go to an optional listener, which must be set before the call.
 * The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.zalmenex.japa.mantras.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmenex.japa.App
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.mantras.repository.MantrasRepository
import com.zalmenex.japa.utils.isNetworkAvailable

import kotlinx.coroutines.launch

import retrofit2.Response

class MantrasViewModel : ViewModel() {
    var listener: MantrasListener? = null
    private var repository = MantrasRepository()

    private val mantrasList = MutableLiveData<MantrasModel?>()
    val mantrasListLiveData: LiveData<MantrasModel?>
        get() = mantrasList

    fun mantraListUpdatedGroup(map: HashMap<String, String>, cacheName: String, cacheControl: String) {

        val isNetwork = App.appContext?.let { isNetworkAvailable(it) }
        // The launch block is this if's whole body, and the else below belongs to it.
        if (isNetwork!!)
        viewModelScope.launch {
            listener?.onStarted()

            val mantraList: Response<MantrasModel>? =
                repository.mantraListUpdatedGroup(map, cacheName = cacheName, cacheControl = cacheControl)
            // A null response or a non-2xx status counts as failure, and nothing is posted.
            if(mantraList != null && mantraList.isSuccessful){
                // onSuccess fires before the body is posted, so observers may get the data after
                // the callback.
                listener?.onSuccess()
                mantrasList.postValue(mantraList.body())
            } else {
                listener?.onFailure()
            }
        } else{
            listener?.onShowToast("")
        }
    }
}
