/*
 * Loads settings through API.getSettingsForDeleteAccount and exposes either the body or an error
 * message as LiveData. fetchSettings suspends and writes with setValue, so it must be called from
 * a coroutine on the main thread.
 */
package com.zalmenex.japa.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmenex.japa.retrofit.API
import com.zalmenex.japa.utils.Models

class SettingViewModel : ViewModel() {

    private val _settings = MutableLiveData<Models.SettingsModel>()
    private val _error = MutableLiveData<String>()

    val settings: LiveData<Models.SettingsModel> get() = _settings
    val error: LiveData<String> get() = _error

    suspend fun fetchSettings(apiService: API) {
        try {
            val response = apiService.getSettingsForDeleteAccount()
            if (response.isSuccessful && response.body() != null) {
                // The body is published before its flags are checked, so observers see it even
                // when successFlag is not Y.
                _settings.value = response.body()
                val successFlag = response.body()!!.successFlag
                // The outer flag is compared ignoring case and the details flag exactly;
                // handleSettings runs only when both equal Y.
                if (successFlag.equals("Y", ignoreCase = true)) {
                    if (response.body()!!.details.successFlag == "Y") {
                        handleSettings(response.body()!!)
                    }
                }
            } else {
                _error.value = "Failed to load settings: ${response.message()}"
            }
        } catch (e: Exception) {
            // Any thrown exception, network IOExceptions included, becomes an error message
            // instead of propagating.
            _error.value = "Error: ${e.message}"
        }
    }

    private fun handleSettings(settings: Models.SettingsModel) {
        // Handle your settings logic here
    }
}
