/*
 * Wraps two network calls that run inside coroutines. Each one looks up an API instance by cache
 * name, passes the caller's map through CoroutineApi.defaultParams together with a cache-control
 * value, and returns the Retrofit Response. It returns null when no API instance comes back for
 * that cache name.
 */
package com.zalmenex.japa.signup.repository

import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.retrofit.CoroutineApi
import com.zalmenex.japa.signup.model.SignUpModel
import retrofit2.Response

class SignUpRepository {
    suspend fun signUp(map: HashMap<String, String>, cacheName:String,cacheControl: String): Response<SignUpModel>? {
        val params1 = hashMapOf<String, String>()

        return CoroutineApi.CoroutineCacheApi.api(cacheName)
            ?.signUp(CoroutineApi.defaultParams(map), cacheControl = cacheControl)
    }
    suspend fun mantraListUpdatedGroup(map: HashMap<String, String>, cacheName:String,cacheControl: String):
            Response<MantrasModel>? {
        val params1 = hashMapOf<String, String>()

        return CoroutineApi.CoroutineCacheApi.api(cacheName)
            ?.mantraListUpdatedGroup(CoroutineApi.defaultParams(map), cacheControl = cacheControl)
    }
}
