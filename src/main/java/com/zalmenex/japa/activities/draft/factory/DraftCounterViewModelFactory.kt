package com.zalmenex.japa.activities.draft.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.activities.draft.repo.SessionRepository
import com.zalmenex.japa.activities.draft.ui.vm.DraftCounterViewModel

/**
 * Builds DraftCounterViewModel with the repository it needs.
 */
class DraftCounterViewModelFactory(private val repository: SessionRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DraftCounterViewModel(repository) as T
}
