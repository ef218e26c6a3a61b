/*
 * Fetches the grouped mantra list through a coroutine API client picked by cache name, sending the
 * caller's parameters and a cache-control value.
 */
package com.zalmenex.japa.mantras.repository

import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.retrofit.CoroutineApi
import retrofit2.Response
import java.util.HashMap

class MantrasRepository  {
    suspend fun mantraListUpdatedGroup(map: HashMap<String, String>, cacheName: String, cacheControl: String) : Response<MantrasModel>? {
        val head: HashMap<String, String> = HashMap()
        // The safe call yields null instead of a response when no client comes back for cacheName.
        return CoroutineApi.CoroutineCacheApi.api(cacheName = cacheName)?.mantraListUpdatedGroup(CoroutineApi.defaultParams(map), cacheControl = cacheControl)
    }
}
