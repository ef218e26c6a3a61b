/*
 * Forwards each report request to the client from CoroutineApi.invoke, passing the caller's map
 * through CoroutineApi.defaultParams first. All four methods suspend, so they must be called from
 * a coroutine, and the class holds no state of its own.
 */
package com.zalmenex.japa.report.repository

import com.zalmenex.japa.retrofit.CoroutineApi
import javax.inject.Inject

class ReportsRepository @Inject constructor(){

    suspend fun getReports(param: HashMap<String, String?>) =
        CoroutineApi.invoke().getReports(CoroutineApi.defaultParams(param))

    suspend fun getProfileList(param: HashMap<String, String?>) =
        CoroutineApi.invoke().getProfileList(CoroutineApi.defaultParams(param))

    suspend fun getProductDetails(param: HashMap<String, String?>) =
        CoroutineApi.invoke().getProductDetails(CoroutineApi.defaultParams(param))

    suspend fun reportSelectedProfile(param: HashMap<String, String?>) =
        CoroutineApi.invoke().reportSelectedProfile(CoroutineApi.defaultParams(param))

}
