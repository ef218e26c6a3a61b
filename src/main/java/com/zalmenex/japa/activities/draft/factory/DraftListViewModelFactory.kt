package com.zalmenex.japa.activities.draft.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.activities.draft.repo.DraftListRepo
import com.zalmenex.japa.activities.draft.ui.vm.DraftListViewModel

/**
 * Builds DraftListViewModel with the repository it needs.
 */
class DraftListViewModelFactory(private val repository: DraftListRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DraftListViewModel(repository) as T
}
