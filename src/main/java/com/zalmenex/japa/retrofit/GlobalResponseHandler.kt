package com.zalmenex.japa.retrofit

import com.zalmenex.japa.App
import com.zalmenex.japa.utils.centerToast
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Handles the response of every HTTP request made through the API clients.
 *
 * The body is read and wrapped again so it can still be consumed afterwards. When the JSON
 * body carries "LogOffFlag" set to "Y" together with a "Message", the message is shown as a toast.
 */
object GlobalResponseHandler {
    /**
     * Checks the response body and handles it accordingly.
     *
     * @param response The original response object.
     * @return The response with a re-readable body, or the original one if reading it failed.
     */
    fun handle(response: Response): Response {
        return try {
            val responseBody = response.body
            // A null body throws here, and the catch returns the original response.
            val contentType = responseBody!!.contentType()
            // bytes() reads the whole body and closes it, so only the wrapped copy can be read
            // after this. The bytes are wrapped as they came, so a binary body (audio) stays intact.
            val bytes = responseBody.bytes()
            val content = String(bytes)
            val wrapped  =ResponseBody.create(contentType, bytes)
            // A 500 response is passed on with its body intact, without the JSON check.
            if (response.code==500){
                return response.newBuilder().body(wrapped).build()
            }
            // A body that is not a JSON object (the mantra audio) is passed on re-readable as well.
            val json = runCatching { JSONObject(content) }.getOrNull() ?: return response.newBuilder().body(wrapped).build()

            // This only shows a toast. The response is still returned unchanged.
            if (json.has("LogOffFlag") && json.getString("LogOffFlag").equals("Y")) {
                if (json.has("Message")) {
                    // A toast failure is caught here so the response is still returned.
                    try {
                        centerToast(App.appContext,json.getString("Message"))
                    } catch (e: java.lang.Exception) {
                        println("NEED TO INVESTIGATE")
                    }
                }
            }
            return response.newBuilder().body(wrapped).build()
        } catch (e: Exception) {
            println("error $e")
            response
        }
    }

}
