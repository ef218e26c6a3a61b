/*
 * Holds two LiveData streams for the draft screen: a draft list filled with one fixed entry when
 * the model is created, and a mantra detail rebuilt from shared preferences on request.
 * loadMantraDetails reads each saved key with a default, packs the values into one MantraDetail
 * and publishes it with setValue. It must therefore run on the main thread, and active observers
 * receive the new value at once.
 */
package com.zalmenex.japa.activities.draft

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DraftViewModel(private val prefsDetails: SharedPreferences) : ViewModel() {

    private val _draftList = MutableLiveData<List<MantraDraftList>>()
    val draftList: LiveData<List<MantraDraftList>> get() = _draftList

    /**
     * Initialisers run in declaration order, so _draftList must stay above this block; moving it
     * below would leave it null when loadDrafts assigns to it.
     */
    init {
        loadDrafts()
    }

    private val _mantraDetail = MutableLiveData<MantraDetail>()
    val mantraDetail: LiveData<MantraDetail> get() = _mantraDetail

    private fun loadDrafts() {
        _draftList.value = listOf(MantraDraftList("Mantra 1", "07:00 AM", "2024-12-03"))
    }

    fun loadMantraDetails() {
        // The elvis fallback turns a null from the platform-typed getString into the same empty
        // default.
        val mantraId = prefsDetails.getString("mantraId", "") ?: ""
        val routineId = prefsDetails.getString("routineId", "") ?: ""
        val routineMantraPos = prefsDetails.getInt("routineMantraPos", 0)
        val routineSessionId = prefsDetails.getString("routineSessionId", "") ?: ""
        val mantraImage = prefsDetails.getString("mantraImage", "") ?: ""
        val alertType = prefsDetails.getString("alertType", "") ?: ""
        val SessionId = prefsDetails.getString("SessionId", "") ?: ""
        val challengeId = prefsDetails.getString("challengeId", "") ?: ""
        val ovbi = prefsDetails.getString("ovbi", "N") ?: "N"
        // The keys cross over: "count" fills clickCountUpdate while "clickCount" fills
        // countUpdate.
        val clickCountUpdate = prefsDetails.getInt("count", 0)
        val startTime = prefsDetails.getString("startTime", "") ?: ""
        val hoursUpdate = prefsDetails.getInt("hours", 0)
        val minutesUpdate = prefsDetails.getInt("minutes", 0)
        val secondsUpdate = prefsDetails.getInt("seconds", 0)
        val mantraName = prefsDetails.getString("mantraName", "") ?: ""
        val mantraDescription = prefsDetails.getString("mantraDescription", "") ?: ""
        // This count is stored as an Int and turned into text, e.g. 108 becomes "108", whereas
        // mantraIntervalCount is stored as a string already.
        val selectedCountUpdate = prefsDetails.getInt("selectedCount", 0).toString()
        val mantraIntervalCount = prefsDetails.getString("mantraIntervalCount", "0") ?: "0"
        val timeStampUpdate = prefsDetails.getString("timeStamp", "") ?: ""
        val countUpdate = prefsDetails.getInt("clickCount", 0)

        // Arguments are positional, so their order must match the MantraDetail constructor's
        // parameter order.
        val mantraDetail = MantraDetail(
            mantraId, routineId, routineMantraPos, routineSessionId, mantraImage, alertType, SessionId, challengeId,
            ovbi, clickCountUpdate, startTime, hoursUpdate, minutesUpdate, secondsUpdate,
            mantraName, mantraDescription, selectedCountUpdate, mantraIntervalCount, timeStampUpdate, countUpdate

        )
        _mantraDetail.value = mantraDetail
    }
}
