package com.zalmenex.japa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * One location fix from GPS or the network, whichever answers first. If neither answers within 20
 * seconds, the newer of their last known fixes is handed on instead, or null when there is none.
 */
class MyLocation {
    private val handler = Handler(Looper.getMainLooper())
    private var manager: LocationManager? = null
    private var locationResult: LocationResult? = null

    // The provider callbacks are written out: they have no default body before API 30.
    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            cancelTimer()
            locationResult?.gotLocation(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    private val lastKnown = Runnable {
        cancelTimer()
        locationResult?.gotLocation(lastKnownLocation())
    }

    /**
     * Returns false, and asks for nothing, when no location provider is enabled or permission is
     * missing.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, result: LocationResult): Boolean {
        locationResult = result
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager = lm
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { lm.isProviderEnabled(it) }.getOrDefault(false) }
        if (providers.isEmpty()) return false
        try {
            providers.forEach { lm.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            cancelTimer()
            return false
        }
        handler.postDelayed(lastKnown, 20000)
        return true
    }

    fun cancelTimer() {
        handler.removeCallbacks(lastKnown)
        manager?.removeUpdates(listener)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .mapNotNull { runCatching { manager?.getLastKnownLocation(it) }.getOrNull() }
        .maxByOrNull { it.time }

    abstract class LocationResult {
        abstract fun gotLocation(location: Location?)
    }
}
