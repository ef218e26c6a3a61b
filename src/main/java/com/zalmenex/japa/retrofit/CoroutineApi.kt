/*
 * Declares a Retrofit service of form-encoded and multipart POST endpoints, and builds the OkHttp
 * clients that carry them. Both client paths, the companion's invoke and CoroutineCacheApi, add an
 * application interceptor. It appends device, token, version and language query parameters to each
 * request URL, logs the URL with UserToken and FCMToken removed, and passes the response through
 * GlobalResponseHandler.handle before Gson converts it. defaultParams builds form fields by
 * merging stored preferences into a caller's map. CoroutineCacheApi creates one service on first
 * use and reuses it, while invoke builds a new client and service on every call.
 */
package com.zalmenex.japa.retrofit

import android.os.Build
import android.util.Log
import com.zalmenex.japa.App
import com.zalmenex.japa.home.model.DashboardModel
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.report.model.ReportProductDetailsModel
import com.zalmenex.japa.report.model.ReportProfileListModel
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.signup.model.SignUpModel
import com.zalmenex.japa.utils.Constants
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.GetGAID
import com.zalmenex.japa.utils.deviceOffset
import com.zalmenex.japa.utils.getAndroidID
import com.zalmenex.japa.utils.prefs
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The endpoints return Response rather than the bare model, so a non-2xx status reaches the caller
 * as a value to inspect instead of being thrown by Retrofit.
 */
interface CoroutineApi {
    @Throws(UnsupportedEncodingException::class)
    fun appendQueryParams(params: HashMap<String, String>): String {
        val queryParams = StringBuilder()
        var first = true
        for ((key, value) in params) {
            // The flag puts '&' only between pairs, so the result has no leading or trailing
            // separator.
            if (first) {
                first = false
            } else {
                queryParams.append("&")
            }

            queryParams.append(URLEncoder.encode(key, "UTF-8"))
            queryParams.append("=")
            queryParams.append(URLEncoder.encode(value, "UTF-8"))
        }
        return queryParams.toString()
    }

    /**
     * The caller passes the Cache-Control value as a request header, and every FieldMap entry goes
     * into the form-encoded body.
     */
    @FormUrlEncoded
    @POST("dashboard/getdashboard")
    suspend fun getDashboardData(
        @Header("Cache-Control") cacheControl: String,
        @FieldMap params: Map<String, String>
    ): Response<DashboardModel>

    @FormUrlEncoded
    @POST("reports/getreportproductdetails")
    suspend fun getProductDetails(
        @FieldMap params: Map<String, String>
    ): Response<ReportProductDetailsModel>

    @FormUrlEncoded
    @POST("reports/getreportprofilelist")
    suspend fun getProfileList(
        @FieldMap params: Map<String, String>
    ): Response<ReportProfileListModel>

    @FormUrlEncoded
    @POST("reports/gethoroscopereportdetails")
    suspend fun getReports(
        @FieldMap params: Map<String, String>
    ): Response<ReportsModel>

    /**
     * This overload shares its path with the next one and also sends a Cache-Control header. Under
     * Kotlin overload resolution, a call that gives only params picks the next overload, which
     * sends no such header.
     */
    @FormUrlEncoded
    @POST("mantra/listmantraupdatedgroups")
    suspend fun mantraListUpdatedGroup(
        @FieldMap params: Map<String, String>,
        @Header("Cache-Control") cacheControl: String = "public"
    ): Response<MantrasModel>

    @FormUrlEncoded
    @POST("mantra/listmantraupdatedgroups")
    suspend fun mantraListUpdatedGroup(
        @FieldMap params: Map<String, String>
    ): Response<MantrasModel>

    @FormUrlEncoded
    @POST("reports/getprofileselected")
    suspend fun reportSelectedProfile(
        @FieldMap params: Map<String, String>
    ): Response<Models.Response>

    /**
     * Cache-Control is "public" unless the caller passes another value.
     */
    @FormUrlEncoded
    @POST("user/userregister")
    suspend fun signUp(
        @FieldMap params: Map<String, String>,
        @Header("Cache-Control") cacheControl: String = "public"
    ): Response<SignUpModel>

    @Multipart
    @POST("user/uploadimage")
    suspend fun uploadLogo(
        @Part("ProfileId") profileId: RequestBody,
        @Part imageFile: MultipartBody.Part
    ): Response<Models.Response>

    /**
     * Kotlin code can call CoroutineApi(...) directly because of the invoke operator below.
     */
    companion object {
        // With an interceptor given, it is added after the parameter-appending interceptor from
        // retrofitBuilder, so it sees the URL already extended. Without one, the base client is
        // used as is. Each call builds a fresh OkHttpClient and service.
        operator fun invoke(networkConnectionInterceptor: NetworkConnectionInterceptor? = null): CoroutineApi {
            val okHttpClient = if (!(networkConnectionInterceptor == null)) {
                val c12 = OkHttpClient.Builder().addInterceptor(networkConnectionInterceptor)
                println(":// networkConnectionInterceptor-0 " + c12.build())
                retrofitBuilder().addInterceptor(networkConnectionInterceptor).build()
            } else {
                println(":// networkConnectionInterceptor-1 ")
                retrofitBuilder().build()
            }
            // The base URL ends in '/', which Retrofit requires. Relative paths such as
            // "dashboard/getdashboard" resolve beneath v1/.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://backend.example/japa/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CoroutineApi::class.java)
        }

        // Does the same joining as the interface's default method but needs no service instance,
        // which lets defaultParams call it.
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParams(params: HashMap<String, String>): String {
            val queryParams = StringBuilder()
            var first = true
            for ((key, value) in params) {
                // Append the key-value pair to the query parameters
                if (first) {
                    first = false
                } else {
                    queryParams.append("&")
                }

                queryParams.append(URLEncoder.encode(key, "UTF-8"))
                queryParams.append("=")
                queryParams.append(URLEncoder.encode(value, "UTF-8"))
            }
            return queryParams.toString()
        }

        // Returns the builder rather than a built client, so invoke can still add interceptors
        // before build(). Connect, read and write timeouts are each 180 seconds.
        fun retrofitBuilder(): OkHttpClient.Builder {

            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(180, TimeUnit.SECONDS)
            httpClient.readTimeout(180, TimeUnit.SECONDS)
            httpClient.writeTimeout(180, TimeUnit.SECONDS)
            // This application interceptor runs once per call, above OkHttp's cache and network
            // layers, so its added parameters are part of the URL those layers see.
            httpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val originalRequest: Request = chain.request()
                    val url: HttpUrl = originalRequest.url


                    val rebuiltRequest: okhttp3.Request = originalRequest.newBuilder().url(url).build()
                    println(":// retrofitBuilder body as query ==1 ${rebuiltRequest.url}")

                    // addQueryParameter appends even when the name is already present, so a URL
                    // that already carried Language would end up with it twice. prefs.userToken
                    // can be null, as the !! in defaultParams shows, and a null value is written
                    // as the bare name with no '='.
                    val newUrl = url.newBuilder()
                        .addQueryParameter("UserToken", prefs.userToken)
                        .addQueryParameter("DeviceId", App.appContext?.let { getAndroidID(it) }.orEmpty())
                        .addQueryParameter("AdvertiserId", GetGAID.GOOGLE_ADID)
                        .addQueryParameter("FCMToken", prefs.fcmToken)
                        .addQueryParameter("DeviceOffset", deviceOffset.toString())
                        .addQueryParameter("AppVersion", "2.0.1.4")
                        .addQueryParameter("UpdatedVersionFlag", "Y")
                        .addQueryParameter("Platform", "Android")
                        .addQueryParameter("Language", prefs.selectlanguagecode)


                        .build()
                    val request: okhttp3.Request = originalRequest.newBuilder()
                        .url(newUrl)
                        .build()


                    // The logged copy drops only the two token parameters, so DeviceId and
                    // AdvertiserId still appear in the log.
                    println(":// retrofitBuilder body as query =0 ${withoutSecrets(request.url)}")

                    // proceed hands the rebuilt request to the rest of the chain and blocks until
                    // a response or an IOException comes back.
                    val response = chain.proceed(request)
                    println(":// retrofitBuilder body as query =1 ${withoutSecrets(response.request.url)}")
                    println(":// retrofitBuilder body as query =1 ${response.code}")
                    // The body check keeps getQueryString to bodies that look like JSON. A form
                    // body such as "a=1&b=2" has no braces and is only logged raw.
                    if (Constants.isDebugMode){
                        println("retrofitBuilder = %s" + response.request.url)
                        val bodyToString = bodyToString(response.request.body)
                        Log.d("retrofitBuilder body = %s", bodyToString)

                        if (bodyToString.contains("{") && bodyToString.contains("}")) {
                            println("retrofitBuilder body as query = " + getQueryString(bodyToString))
                            println(":// retrofitBuilder body as query = " + getQueryString(bodyToString))
                        }
                    }
                    // Success and failure are only logged. The response is returned either way, so
                    // non-2xx codes still reach the caller's Response.
                    if (response.isSuccessful) {
                        println("CoroutineApi Success..")
                    } else {
                        println(Exception("Oops! Something went wrong. Please try again later."))
                    }
                    println(":// enterprise response " + withoutSecrets(response.request.url))

                    // The handler reads the original body and returns a copy with a readable one.
                    // The original must not be returned after this, because its body is already
                    // consumed.
                    return GlobalResponseHandler.handle(response)
                }
            })
            // With App.appContext null the parent is null, and java.io.File then treats
            // "responses_2" as a relative path. The size is 50 × 1024 × 1024 = 52,428,800 bytes,
            // which fits in Int before the Long conversion.
            val cacheDirectory = File(App.appContext?.cacheDir, "responses_2")
            val cacheSize: Long = (50 * 1024 * 1024).toLong() // 50MB
            val cache = Cache(cacheDirectory, cacheSize)

            httpClient.cache(cache)

            return httpClient
        }

        // Copy of the url without the user and push tokens, for logging
        private fun withoutSecrets(url: HttpUrl): HttpUrl {
            // removeAllQueryParameters drops every occurrence of each name, so a token appended
            // twice is still hidden.
            return url.newBuilder()
                .removeAllQueryParameters("UserToken")
                .removeAllQueryParameters("FCMToken")
                .build()
        }

        // A null body and an IOException each return a fixed marker string instead of throwing.
        // readUtf8 decodes whatever bytes were written, so a multipart image body comes out as
        // unreadable text.
        private fun bodyToString(request: RequestBody?): String {
            return try {
                val buffer = Buffer()
                if (request != null) {
                    request.writeTo(buffer)
                } else {
                    return "SUCCESS :: NO_BODY ====>> MAYBE THIS IS >> GET << METHOD"
                }
                buffer.readUtf8()
            } catch (e: IOException) {
                "ERROR :: NO_BODY ====>> MAYBE THIS IS >> GET << METHOD"
            }
        }

        // Builds "?k=v&" for each top-level JSON key, with values neither encoded nor escaped and
        // a trailing '&'. For example {"a":1,"b":"x"} gives ?a=1&b=x&. Any parse failure returns
        // an error message instead of throwing.
        private fun getQueryString(str: String): String {
            return try {
                val stringBuilderQuery = StringBuilder()
                val jsonObject = JSONObject(str)
                val keys = jsonObject.keys()
                stringBuilderQuery.append("?")
                while (keys.hasNext()) {
                    val key = keys.next()
                    stringBuilderQuery.append(key)
                    stringBuilderQuery.append("=")
                    stringBuilderQuery.append(jsonObject[key])
                    stringBuilderQuery.append("&")
                }
                stringBuilderQuery.toString()
            } catch (e: Exception) {
                "ERROR :: CoroutineApi.kt >> getQueryString() >> " + e.message
            }
        }

        // Copies the non-null fields so the caller's map is not changed. The defaults are written
        // after the copy, so they overwrite caller keys with the same name. Throws
        // NullPointerException if userToken, latitude, longitude or city is null.
        fun defaultParams(fields: Map<String, String?>): Map<String, String> {
            val params = HashMap<String, String>()
            for ((key, value) in fields) {
                value?.let { params[key] = it }
            }
            // DeviceId becomes an empty string when the application context is not yet set.
            params["DeviceId"] = App.appContext?.let { getAndroidID(it) }.orEmpty()
            params["UserToken"] = prefs.userToken!!
            params["DeviceOffset"] = deviceOffset.toString()
            params["AppVersion"] = "2.0.1.4"
            params["Platform"] = "Android"
            params["FCMToken"] = prefs.fcmToken
            // OSVersion is the numeric API level, for example "33", not the release name.
            params["OSVersion"] = Build.VERSION.SDK_INT.toString()
            params["Latitude"] = prefs.latitude!!
            params["Longitude"] = prefs.longitude!!
            params["Place"] = prefs.city!!
            //if you want to see in query string
            try {
                val url =
                    "?" + com.zalmenex.japa.retrofit.CoroutineApi.Companion.appendQueryParams(
                        HashMap(params).apply {
                            remove("UserToken")
                            remove("FCMToken")
                        })
                Log.d("url query params", url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return params
        }
    }

    /**
     * Holds one service instance shared by all callers, created on the first api call.
     */
    object CoroutineCacheApi {
        private var api: com.zalmenex.japa.retrofit.CoroutineApi? = null
        private var isForceRefresh: Boolean = false
        private var cacheFileName = ""
        /**
         * This is registered as a network interceptor, so it runs only for responses fetched from
         * the network, not those served from the cache. It wraps the body in ProgressResponseBody
         * with a listener whose update ignores its arguments, and a null body stays null.
         */
        @JvmStatic
        private val networkInterceptor = Interceptor { chain ->
            val originalResponse: okhttp3.Response = chain.proceed(chain.request())
            originalResponse.newBuilder()
                    .body(originalResponse.body?.let {
                        com.zalmenex.japa.retrofit.GetRetrofit.ProgressResponseBody(it,
                            object : com.zalmenex.japa.retrofit.GetRetrofit.ProgressListener {
                                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {

                                }

                            })
                    })
                    .build()
        }


        @Synchronized
        fun api(cacheName: String): com.zalmenex.japa.retrofit.CoroutineApi {
            cacheFileName = cacheName;
            if (api == null) {
                api = getRetrofit().create(com.zalmenex.japa.retrofit.CoroutineApi::class.java)
            }
            return api!!
        }

        /**
         * Adds the same URL-extending interceptor as retrofitBuilder, followed by the network
         * interceptor. Unlike retrofitBuilder, App.appContext!! throws NullPointerException here
         * if the context is not yet set.
         */
        @JvmStatic
        private fun getRetrofit(): Retrofit {
            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(180, TimeUnit.SECONDS)
            httpClient.readTimeout(180, TimeUnit.SECONDS)
            httpClient.writeTimeout(180, TimeUnit.SECONDS)
            httpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val originalRequest: Request = chain.request()
                    val url: HttpUrl = originalRequest.url


                    val newUrl = url.newBuilder()
                        .addQueryParameter("UserToken", prefs.userToken)
                        .addQueryParameter("DeviceId", App.appContext?.let { getAndroidID(it) }.orEmpty())
                        .addQueryParameter("AdvertiserId", GetGAID.GOOGLE_ADID)
                        .addQueryParameter("FCMToken", prefs.fcmToken)
                        .addQueryParameter("DeviceOffset", deviceOffset.toString())
                        .addQueryParameter("AppVersion", "2.0.1.4")
                        .addQueryParameter("UpdatedVersionFlag", "Y")
                        .addQueryParameter("Platform", "Android")
                        .addQueryParameter("Language", prefs.selectlanguagecode)


                        .build()
                    val request: okhttp3.Request = originalRequest.newBuilder()
                        .url(newUrl)
                        .build()


                    println(":// retrofitBuilder body as query =0 ${withoutSecrets(request.url)}")

                    val response = chain.proceed(request)
                    println(":// retrofitBuilder body as query =1 ${withoutSecrets(response.request.url)}")
                    println(":// retrofitBuilder body as query =1 ${response.code}")
                    if (Constants.isDebugMode) {
                        println("retrofitBuilder = %s" + response.request.url)
                        val bodyToString = bodyToString(response.request.body)
                        Log.d("retrofitBuilder body = %s", bodyToString)

                        if (bodyToString.contains("{") && bodyToString.contains("}")) {
                            println("retrofitBuilder body as query = " + getQueryString(bodyToString))
                            println(":// retrofitBuilder body as query = " + getQueryString(bodyToString))
                        }
                    }
                    if (response.isSuccessful) {
                        println("CoroutineApi Success..")
                    } else {
                        println(Exception("Oops! Something went wrong. Please try again later."))
                    }
                    println(":// enterprise response " + withoutSecrets(response.request.url))

                    return GlobalResponseHandler.handle(response)
                }
            })
            // Network interceptors sit below OkHttp's cache, so this wrapping applies to what the
            // network returns before the cache sees it.
            httpClient.addNetworkInterceptor(networkInterceptor)
            val cacheDirectory = File(App.appContext!!.cacheDir, "responses")
            val cacheSize =
                    (50 * 1024 * 1024).toLong() // 50MB


            val cache = Cache(cacheDirectory, cacheSize)
            httpClient.cache(cache)
            return retrofit(httpClient);
        }

        /**
         * The client is built here from the builder, so the builder must be fully configured
         * before this call.
         */
        @JvmStatic
        private fun retrofit(httpClient: OkHttpClient.Builder): Retrofit {
            return Retrofit.Builder()
                    .baseUrl("https://backend.example/japa/v1/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build()) .build();
        }
    }

}
