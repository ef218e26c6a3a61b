/*
 * Loads the draft session list on the IO dispatcher and returns it wrapped in a Result. Exceptions
 * from the call become failures instead of being thrown.
 */
package com.zalmenex.japa.activities.draft.repo

import com.zalmenex.japa.activities.draft.ui.vm.Result
import com.zalmenex.japa.retrofit.API
import com.zalmenex.japa.utils.Models
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftListRepo(private val apiService: API) {
    suspend fun getDraftSessionsList(): Result<Models.DraftListResponse> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getDraftSessionsList()
            // Any flag other than exactly "Y" is a failure, including "y" or null, with the flag
            // placed in the message.
            if (response.successFlag == "Y") {
                println("Response from API: $response")
                Result.success(response)
            } else {
                Result.failure(Exception("Error: ${response.successFlag}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
