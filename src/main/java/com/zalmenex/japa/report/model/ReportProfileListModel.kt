package com.zalmenex.japa.report.model

import com.google.gson.annotations.SerializedName

/**
 * Response of reports/getreportprofilelist. The screens read nothing of it beyond the HTTP status,
 * so it holds only the usual envelope.
 */
data class ReportProfileListModel(
    @SerializedName("SuccessFlag") val successFlag: String = "",
    @SerializedName("Details") val details: DetailsModel = DetailsModel()
) {
    data class DetailsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Message") val message: String = ""
    )
}
