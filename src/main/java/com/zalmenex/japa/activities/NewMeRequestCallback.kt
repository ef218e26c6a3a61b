package com.zalmenex.japa.activities

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import org.json.JSONObject

/**
 * Links the Facebook account once the Graph request finishes; the user id and token come from
 * loginResult, not from the Graph response.
 */
class NewMeRequestCallback(private val activity: SettingActivity, private val loginResult: LoginResult) :
    GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        try {
            activity.snId = loginResult.accessToken.userId
            activity.token = loginResult.accessToken.getToken()
            // The token is saved to prefs before LinkFb runs; an exception is printed and not
            // rethrown.
            prefs.fbAcessToken = activity.token
            activity.LinkFb()
        } catch (ex: Exception) {
            print(ex)
        }
    }
}
