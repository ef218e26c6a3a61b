package com.zalmenex.japa.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmenex.japa.report.model.ReportsModel

/**
 * Each LiveData starts with no value, so observers are not called until the first set.
 */
class ReportsTabPositionSharedViewModel : ViewModel() {
    private val _tabPosition = MutableLiveData<Int>()


    // Expose the LiveData so it can be observed
    val tabPosition: LiveData<Int> get() = _tabPosition

    // Function to set the tab position
    fun setTabPosition(position: Int) {
        // setValue must run on the main thread, and observers see only the latest position.
        _tabPosition.value = position
    }

    private val _items = MutableLiveData<ReportsModel>()
    private val items: LiveData<ReportsModel> = _items

    fun getItems(): LiveData<ReportsModel> {
        return items
    }

    fun updateItems(newItems: ReportsModel) {
        _items.value = newItems
    }

    // MutableLiveData for signKey values
    val signKey = MutableLiveData<String>()


    // Function to update signKey when a new value is received
    fun setSignKey(key: String) {
        signKey.value = key
        System.out.println("ReportViewModel1 " + key)


    }

    // Expose signKey as read-only LiveData for observation
    val signKey_2: LiveData<String> get() = signKey
}
