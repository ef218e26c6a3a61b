/*
 * Yields the default time zone's UTC offset right now, in seconds; +05:30 gives 19800.
 */
package com.zalmenex.japa.utils

import java.util.Date
import java.util.TimeZone

internal object DeviceOffsetFunction : () -> Int {
    override fun invoke(): Int {
        return TimeZone.getDefault().getOffset(Date().time) / 1000 // utc offset in secs
    }
}
