/*
 * Sends one draft session's fields through the API and turns the reply into a success or failure
 * Result. Unlike DraftListRepo, it does not switch dispatcher and runs on the caller's coroutine
 * context.
 */
package com.zalmenex.japa.activities.draft.repo

import com.zalmenex.japa.retrofit.API
import com.zalmenex.japa.utils.Models

// For making network calls
class SessionRepository(private val apiService: API) {
    /**
     * Arguments are forwarded to apiService.sendSessionData in this same order, and nullable ones
     * are passed on unchanged.
     */
    suspend fun sendSessionData(
        sessionId: String?,
        duration: Int,
        endTime: String?,
        mantraId: String?,
        draftJapaCount: String?,
        mantraName: String?,
        startTime: String?,
        userId: String?
    ): Result<Models.ApiDraftSessionResponse> {
        // A thrown exception becomes a new Exception whose message adds its localizedMessage, with
        // the original kept as the cause.
        return try {
            val response = apiService.sendSessionData(
                sessionId, duration, endTime, mantraId, draftJapaCount, mantraName, startTime, userId
            )
            if (response.successFlag == "Y") {
                // Success, return the response
                Result.success(response)
            } else {
                // For example, a flag of "N" yields the message "API failed with SuccessFlag: N".
                Result.failure(Exception("API failed with SuccessFlag: ${response.successFlag}"))
            }
        } catch (e: Exception) {
            // Handle network or API errors
            Result.failure(Exception("Network or API call failed: ${e.localizedMessage}", e))
        }
    }
}
