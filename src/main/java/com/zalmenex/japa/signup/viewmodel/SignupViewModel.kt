/*
 * Handles sign-up for the screen. signup checks connectivity, then calls SignUpRepository.signUp
 * inside viewModelScope, reports progress to the optional listener, and publishes a successful
 * response body on signupLiveData.
 */
package com.zalmenex.japa.signup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmenex.japa.App
import com.zalmenex.japa.sign.listener.SignUpListener
import com.zalmenex.japa.signup.model.SignUpModel
import com.zalmenex.japa.signup.repository.SignUpRepository
import com.zalmenex.japa.utils.isNetworkAvailable
import java.util.HashMap
import kotlinx.coroutines.launch

class SignupViewModel: ViewModel() {

    /**
     * The screen sets this before calling signup. Every callback uses a safe call, so a null
     * listener only silences the progress events.
     */
    var listener: SignUpListener? = null
    private var repository = SignUpRepository()

    private val signup = MutableLiveData<SignUpModel>()
    val signupLiveData: LiveData<SignUpModel>
        get() = signup

    fun signup(map: HashMap<String, String>,
                      cacheName:String, cacheControl:String) {

            val connected = App.appContext?.isNetworkAvailable()
            if(connected!!) {
            // viewModelScope cancels this request if the ViewModel is cleared before the request
            // finishes.
            viewModelScope.launch {

                listener?.onStarted()

                val signupResponse = repository.signUp(map, cacheName, cacheControl)

                // A null or unsuccessful response leaves the LiveData unchanged, and the listener
                // gets onFailure after onStarted.
                if(signupResponse != null){
                    if(signupResponse.isSuccessful){
                        // onSuccess runs before the body is posted. postValue delivers the value
                        // on the main thread later, so observers see it after onSuccess.
                        listener?.onSuccess()
                        signup.postValue(signupResponse.body())
                    } else {
                        listener?.onFailure()
                    }

                } else {
                    listener?.onFailure()
                }
            }
            } else {
                // When offline, no request is made and onStarted is never called.
                listener?.onShowToast("")
            }
    }
}
