/*
 * Loads the draft session list from DraftListRepo and gives it to the UI through read-only
 * LiveData views of private mutable holders. fetchDraftSessionsList is the only writer: it posts
 * Loading, then on success posts the items, the draft trigger and a Success state, and on failure
 * posts a message to error and a Failure state.
 */
package com.zalmenex.japa.activities.draft.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmenex.japa.activities.draft.repo.DraftListRepo
import com.zalmenex.japa.utils.Models
import kotlinx.coroutines.launch

class DraftListViewModel(private val mantraRepository: DraftListRepo) : ViewModel() {
    private val _draftItems = MutableLiveData<List<Models.DraftListResponse.DetailsModel.Item>>(emptyList())
    private val _resultState =
        MutableLiveData<com.zalmenex.japa.activities.draft.ui.vm.Result<List<Models.DraftListResponse.DetailsModel.Item>>>()
    private val _error = MutableLiveData("")
    private val _emptyDraftItems=
        MutableLiveData<Models.DraftListResponse.DetailsModel.DraftTriggerModel>()

    val draftItems: LiveData<List<Models.DraftListResponse.DetailsModel.Item>> get() = _draftItems
    val resultState: LiveData<com.zalmenex.japa.activities.draft.ui.vm.Result<List<Models.DraftListResponse.DetailsModel.Item>>> get() = _resultState
    val error: LiveData<String> get() = _error
    val emptyDraftItems: LiveData<Models.DraftListResponse.DetailsModel.DraftTriggerModel> get() = _emptyDraftItems

    fun fetchDraftSessionsList() {
        viewModelScope.launch {
            _resultState.postValue(Result.loading())
            try {
                val result = mantraRepository.getDraftSessionsList()
                println("viewModelItemResuilt = " + result)
                // A Loading result matches neither branch, so resultState keeps the Loading posted
                // above.
                if (result is Result.Success) {
                    println("viewModelItemResuilt2 = " + result)
                    // Missing details or items become an empty list, so draftItems is not set to
                    // null here.
                    val items = result.data.details?.items ?: emptyList()
                    _draftItems.postValue(items)
                    _emptyDraftItems.postValue(result.data.details.draftTrigger)
                    _resultState.postValue(com.zalmenex.japa.activities.draft.ui.vm.Result.Success(result.data.details?.items ?: emptyList()))
                } else if (result is Result.Failure) {
                    // Rethrowing sends repository failures through the same catch as thrown
                    // exceptions, so both update error and resultState the same way.
                    throw result.exception
                }
            } catch (e: Exception) {
                _error.postValue(e.localizedMessage ?: "An unknown error occurred.")
                _resultState.postValue(com.zalmenex.japa.activities.draft.ui.vm.Result.Failure(e))
            }
        }
    }
}
