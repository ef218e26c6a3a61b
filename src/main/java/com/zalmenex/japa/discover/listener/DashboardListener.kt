/*
 * Marks dashboard listeners and adds nothing to the progress callbacks it inherits.
 */
package com.zalmenex.japa.discover.listener

interface DashboardListener : ProgressListener {

}
