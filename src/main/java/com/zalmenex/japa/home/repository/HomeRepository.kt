/*
 * Fetches dashboard data by passing the caller's map through CoroutineApi.defaultParams and
 * calling getDashboardData with the fixed value "public"; the Retrofit Response is returned as is.
 */
package com.zalmenex.japa.home.repository

import com.zalmenex.japa.home.model.DashboardModel
import com.zalmenex.japa.retrofit.CoroutineApi
import retrofit2.Response

class HomeRepository {

    suspend fun getDashboardData(map: HashMap<String, String>):
            Response<DashboardModel> {
        val mBodyParams = HashMap<String, String>()
        return CoroutineApi().getDashboardData(
            "public",
            CoroutineApi.defaultParams(map)
        )
    }

}
