package com.zalmenex.japa.utils

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming these classes and their members, so the
 * capitalized property names stay as written for anything that reads them by name or reflection.
 */
@Keep
class Models {
    @Keep
    class CommentsListModel(
        val Details: DetailsModel
    ) {
        /**
         * Declares no properties of its own; it only groups the nested types.
         */
        @Keep
        class DetailsModel(
        ) {
            /**
             * LikeFlag and LikeCount are var so they can be updated in place; counts are held as
             * strings.
             */
            @Keep
            data class FeedDetail(
                val Name: String = "",
                val DateCreated: String = "",
                val FeedType: String = "",
                val Duration: String = "",
                val FeedUserToken: String = "",
                val FeedId: String = "",
                var LikeFlag: String = "",
                var LikeCount: String = "",
                val CommentsCount: String = "",
                val Text: String = "",
                val ProfileImage: String = "",
                val Details: List<Detail> = emptyList(),
                val FeedImage: String = "",
                val BadgeName: String = "",
                val HighlightText: List<String> = emptyList()
            ) {

                @Keep
                data class Detail(
                    val Id: String = "",
                    val Title: String = "",
                    val Image: String = "",
                    val SubTitle: String = "",
                    val MantraFeedType: String = "",
                    )
            }

            @Keep
            data class Item(
                var Id: String = "",
                var Token: String = "",
                var Name: String = "",
                var Comments: String = "",
                var DateCreated: String = "",
                var ProfileImage: String = ""

                )
        }
    }
}
