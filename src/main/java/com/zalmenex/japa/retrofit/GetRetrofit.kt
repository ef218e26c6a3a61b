package com.zalmenex.japa.retrofit

import android.os.Handler
import android.os.Looper
import com.zalmenex.japa.App
import com.zalmenex.japa.BuildConfig
import java.io.File
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the client for API. It goes through CoroutineApi's builder, so every request carries the
 * shared query parameters and every response passes GlobalResponseHandler. api(name) keeps an
 * OkHttp cache in cacheDir/<name>, the directory that deleteFileCache(cacheDir, name) clears when
 * the server reports a new version; one client is kept per cache directory.
 */
object GetRetrofit {
    private val cachedApis = HashMap<String, API>()

    fun api(): API? = create(CoroutineApi.retrofitBuilder().cache(null))

    @Synchronized
    fun api(cacheFileName: String): API? {
        val cacheDir = File(App.appContext?.cacheDir, cacheFileName)
        return cachedApis.getOrPut(cacheDir.path) {
            create(CoroutineApi.retrofitBuilder().cache(Cache(cacheDir, 50L * 1024 * 1024)))
        }
    }

    // Callbacks run on the main thread, as Retrofit arranges itself where it recognises Android's VM.
    private fun create(client: OkHttpClient.Builder): API = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .client(client.build())
        .build()
        .create(API::class.java)

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }

    /**
     * Passes the body through unchanged and reports the bytes read so far to the listener.
     */
    class ProgressResponseBody(
        private val responseBody: ResponseBody,
        private val progressListener: ProgressListener
    ) : ResponseBody() {
        private val bufferedSource: BufferedSource by lazy { counting(responseBody.source()).buffer() }

        override fun contentType(): MediaType? = responseBody.contentType()

        override fun contentLength(): Long = responseBody.contentLength()

        override fun source(): BufferedSource = bufferedSource

        private fun counting(source: Source): Source = object : ForwardingSource(source) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) totalBytesRead += bytesRead
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
