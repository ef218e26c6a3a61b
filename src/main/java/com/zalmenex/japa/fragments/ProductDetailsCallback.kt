/*
 * Singleton callback for ReportProductDetailsModel values; invoking it does nothing with the
 * model.
 */
package com.zalmenex.japa.fragments

import com.zalmenex.japa.report.model.ReportProductDetailsModel

object ProductDetailsCallback : (ReportProductDetailsModel) -> Unit {
    override fun invoke(model: ReportProductDetailsModel) {
    }
}
