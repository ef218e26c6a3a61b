/*
 * Drives a home-screen widget that shows a japa count, current streak and japa minutes fetched
 * from a network call. Both the system update callback and two custom broadcasts, refresh and tab,
 * end in updateAppWidget. That method builds a new RemoteViews, shows a spinner, and then either
 * enqueues the stats request, shows the offline state or shows a sign-in message. It also wires
 * click PendingIntents that broadcast back to this same provider. The two fields are reassigned on
 * every update and read again by the asynchronous response callback.
 */
package com.zalmenex.japa.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.SplashActivity
import com.zalmenex.japa.activities.StaticsActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the standard widget broadcasts plus its own refresh and tab actions, so each click
 * round-trips through onReceive.
 */
class StatsWidget : AppWidgetProvider() {

    /**
     * Set in onReceive before refreshing; onUpdate and updateAppWidget use the passed manager
     * instead.
     */
    var appWidgetManager: AppWidgetManager? = null
    /**
     * Replaced with a fresh layout on each updateAppWidget call, so nothing from an earlier render
     * carries over except through the callback that still points at this field.
     */
    var remoteViews: RemoteViews? = null

    companion object {
        /**
         * Custom intent actions, matched case-insensitively in onReceive. The two PendingIntents
         * share request code 0 and differ only by these actions, which is what keeps them
         * distinct.
         */
        private const val REFRESH_CLICKED = "RefreshClick"
        private const val TABCLICKED = "TabClick"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass dispatches system widget actions (an update broadcast reaches onUpdate),
        // so only the custom actions need checking below.
        super.onReceive(context, intent)
        /**call function when user clicked on the refresh click*/
        if (intent.action.equals(REFRESH_CLICKED, ignoreCase = true)) {

            appWidgetManager = AppWidgetManager.getInstance(context)
            val thisAppWidget = ComponentName(context, StatsWidget::class.java)
            // Returns every placed instance of this widget, so one refresh click reloads all of
            // them, not just the one tapped.
            val appWidgetIds = appWidgetManager!!.getAppWidgetIds(thisAppWidget)
            for (widgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, widgetId)
            }
        }

        /**call function when user clicked on the tab click; opens the stats screen if logged in, else the splash screen*/
        if (intent.action.equals(TABCLICKED, ignoreCase = true)) {
            appWidgetManager = AppWidgetManager.getInstance(context)
            val thisAppWidget = ComponentName(context, StatsWidget::class.java)
            val appWidgetIds = appWidgetManager!!.getAppWidgetIds(thisAppWidget)
            for (widgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, widgetId)
            }

            // A non-null token is required; an empty token counts as signed out and routes to the
            // splash screen instead.
            if (prefs.userToken!!.isNotEmpty()) {
                val intent = Intent(context, StaticsActivity::class.java)
                // Starting an activity from a receiver's non-activity context needs a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("IsFromWidget", "Y")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // instantiate widget on home screen
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Renders one widget instance: it pushes a loading state first, then fills the stats
     * asynchronously when signed in and online.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int
    ) {
        val intent = Intent(context, StatsWidget::class.java)

        // RemoteViews Instance
        remoteViews = RemoteViews(context.packageName, R.layout.item_widget_stats)
        val rightNow = Calendar.getInstance()

        // Loading state: the refresh icon is swapped for the progress bar until a result, failure
        // or offline check restores it.
        remoteViews!!.setViewVisibility(R.id.img_refresh, View.GONE)
        remoteViews!!.setViewVisibility(R.id.pb_widget, View.VISIBLE)

        if (prefs.userToken!!.isNotEmpty()) {

            if (context.isNetworkAvailable()) {

                val apiService = GetRetrofit.api()
                // enqueue returns at once, so the callback runs later, after the click handlers
                // below have been attached to the same views.
                apiService?.statWidgetData()?.enqueue(object : Callback<Models.DashboardModel> {
                    override fun onResponse(
                        call: Call<Models.DashboardModel>,
                        response: Response<Models.DashboardModel>
                    ) {


                        // The spinner is hidden whatever the outcome, so an HTTP error or empty
                        // body still leaves the refresh button usable.
                        remoteViews!!.setViewVisibility(R.id.img_refresh, View.VISIBLE)
                        remoteViews!!.setViewVisibility(R.id.pb_widget, View.GONE)

                        if (response.isSuccessful) {
                            val mDashboardData = response.body()
                            mDashboardData?.let {
                                // Only a "Y" flag shows the stats; any other value hides them and
                                // shows the error text.
                                if (it.details.successFlag.equals("Y")) {
                                    remoteViews!!.setViewVisibility(R.id.layout_stats, View.VISIBLE)
                                    remoteViews!!.setViewVisibility(R.id.txt_error, View.GONE)
                                    // The response is cached in preferences, and the displayed
                                    // values are read back from that cache.
                                    prefs.dashboardModel = it
                                    val model: Models.DashboardModel.DetailsModel.ItemsModel =
                                        prefs.dashboardModel!!.details.items

                                    remoteViews!!.setTextViewText(R.id.tvJapaCount, model.japaCount)
                                    remoteViews!!.setTextViewText(R.id.tvCurrentStreak, model.currentStreak)
                                    remoteViews!!.setTextViewText(R.id.tvJapaMins, model.japaMins)

                                    appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
                                } else {
                                    remoteViews!!.setViewVisibility(R.id.layout_stats, View.GONE)
                                    remoteViews!!.setViewVisibility(R.id.txt_error, View.VISIBLE)
                                    appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
                                }
                            }
                        }
                        // Also covers unsuccessful responses and null bodies, which skip the
                        // branches above but must still push the spinner-off state.
                        appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
                    }

                    // On network or parse failure, only the buttons are restored; the stats views
                    // keep the layout's defaults.
                    override fun onFailure(call: Call<Models.DashboardModel>, t: Throwable) {
                        remoteViews!!.setViewVisibility(R.id.img_refresh, View.VISIBLE)
                        remoteViews!!.setViewVisibility(R.id.pb_widget, View.GONE)
                        appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
                    }
                })

            } else {
                // Offline: no request is made, and the refresh button is shown so the user can
                // retry.
                remoteViews!!.setViewVisibility(R.id.img_refresh, View.VISIBLE)
                remoteViews!!.setViewVisibility(R.id.pb_widget, View.GONE)
                appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)

            }

            // Online, pushes the loading state (spinner shown, refresh hidden) right away while
            // the request is still in flight.
            appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
        } else {
            // Signed out: the stats are hidden and the sign-in prompt goes into the error text.
            remoteViews!!.setViewVisibility(R.id.img_refresh, View.VISIBLE)
            remoteViews!!.setViewVisibility(R.id.pb_widget, View.GONE)

            remoteViews!!.setViewVisibility(R.id.layout_stats, View.GONE)
            remoteViews!!.setTextViewText(
                R.id.txt_error,
                context.resources.getString(R.string.str_widget_tab_signin)
            )
            remoteViews!!.setViewVisibility(R.id.txt_error, View.VISIBLE)
            appWidgetManager!!.updateAppWidget(appWidgetId, remoteViews)
        }


        /**Listener for refresh button*/
        val ref2 = Intent(context, StatsWidget::class.java)
        // Refresh clicks broadcast to this provider and are handled in onReceive.
        ref2.action = REFRESH_CLICKED
        val pendingIntent: PendingIntent
        // From Android 12 (S) a PendingIntent must declare mutability, otherwise creation throws;
        // older versions do not accept that flag requirement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                ref2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        else {
            pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                ref2,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Tapping the refresh area triggers a full re-fetch for all instances.
        remoteViews!!.setOnClickPendingIntent(R.id.lay_refresh, pendingIntent)


        /**Listener for tab click*/
        val tab = Intent(context, StatsWidget::class.java)
        tab.action = TABCLICKED
        val pendingIntentTab: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntentTab = PendingIntent.getBroadcast(
                context,
                0,
                tab,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        else {
            pendingIntentTab = PendingIntent.getBroadcast(
                context,
                0,
                tab,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The whole widget area opens the stats or splash screen. The final update pushes the
        // click handlers; the earlier !! calls have smart-cast the nullable parameter, so no null
        // check is needed there.
        remoteViews!!.setOnClickPendingIntent(R.id.lay_widget, pendingIntentTab)
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

    }

}
