package com.zalmenex.japa.activities

import android.widget.Toast
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.prefs
import retrofit2.Call
import retrofit2.Callback

class SetUserLangCallback(
    private val langModel: Models.SettingsModel.LanguagesModel,
    private val activity: SettingActivity
) : Callback<Models.SettingsModel> {
    /**
     * On success, switches the app language and rebuilds the screen; a null body or a non-"Y" flag
     * changes nothing and shows no message.
     */
    override fun onResponse(
        call: Call<Models.SettingsModel>,
        response: retrofit2.Response<Models.SettingsModel>
    ) {
        ProgressHUD.hide()
        val body = response.body()
        body?.let {
            if (body.successFlag.equals("Y", ignoreCase = true)
                && body.details.successFlag == "Y"
            ) {
                // Clearing the cache version and forcing a refresh makes the dashboard reload
                // instead of showing cached content in the old language.
                prefs.dashboardCacheVersionName = ""
                prefs.dashboarForceRefreshFlag = "Y"
                // The new code is stored before languageSet and the settings fetch run.
                prefs.selectlanguagecode = langModel.key
                LangUtils.languageSet(activity)
                activity.getSettingsFromServer()
                activity.updateSelectedLanguage(langModel)
                activity.changeLangTxtView.text = prefs.selectlanguage
                activity.refreshAllActivities()
                // Recreate comes last, after prefs and views are updated.
                activity.recreate()
            }
        }
    }

    override fun onFailure(call: Call<Models.SettingsModel>, t: Throwable) {
        ProgressHUD.hide()
        Toast.makeText(
            activity.applicationContext,
            "We're experiencing connectivity issues. Please try after some time.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
