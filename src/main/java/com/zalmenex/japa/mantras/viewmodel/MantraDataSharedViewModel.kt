/*
 * Holds one MantrasModel in LiveData so that screens sharing this ViewModel can observe the latest
 * value; setData replaces it.
 */
package com.zalmenex.japa.mantras.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmenex.japa.mantras.model.MantrasModel

class MantraDataSharedViewModel : ViewModel() {

    private val _data = MutableLiveData<MantrasModel>()
    val data: LiveData<MantrasModel> = _data

    fun setData(newData: MantrasModel) {
        // Assigning value requires the main thread and notifies active observers at once.
        _data.value = newData
    }
}
