package com.zalmenex.japa.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson reads every model here by reflection, so each property name is its JSON key and must keep
 * its exact spelling and case. If a property is renamed, that field is silently left unset.
 */
object Models {
    @Keep
    data class FeedListModel(
        val SuccessFlag: String,
        val Details: DetailsModel
    ) {
        /**
         * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson calls.
         * Absent keys then keep these defaults instead of becoming null. Adding a parameter
         * without a default removes that constructor and loses every default here.
         */
        @Keep
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: List<ItemModel> = emptyList(),
            val count: String = "",
            val start: String = "",
            val end: String = ""
        ) {
            /**
             * Same rule as DetailsModel: keep a default on every parameter. The var properties can
             * be changed after parsing. They sit in the primary constructor, so changing one also
             * changes equals and hashCode; don't mutate an instance while it is held in a
             * hash-based set or used as a map key.
             */
            @Keep
            data class ItemModel(
                val Name: String = "",
                val DateCreated: String = "",
                var FeedType: String = "",
                val Duration: String = "",
                val FeedUserToken: String = "",
                var FeedId: String = "",
                var LikeFlag: String = "",
                var LikeCount: String = "",
                var CommentsCount: String = "",
                val Text: String = "",
                val ProfileImage: String = "",
                val Details: List<DetailModel> = emptyList(),
                val FeedImage: String = "",
                val Link: String = "",
                val BadgeName: String = "",
                val HighlightText: List<String> = emptyList(),
                val FreeRitual: String = "",
                val ListId: String = "",
                var Header: String = "",
                var Counter: String = "",
                var DateString: String = ""
            ) {
                /**
                 * ListColor falls back to "#01354E" only when the key is absent. An explicit JSON
                 * null replaces the default with null, and an empty string is kept as is.
                 */
                @Keep
                data class DetailModel(
                    val Id: String = "",
                    val Title: String = "",
                    val ListColor: String = "#01354E",
                    val ListName: String = "",
                    val Image: String = "",
                    val SubTitle: String = "",
                    val MantraFeedType: String = ""
                )
            }
        }
    }

    @Keep
    data class TempleAartiModel(
        val SuccessFlag: String,
        val Items: List<ItemModel>
    ) {
        @Keep
        data class ItemModel(
            val TempleName: String,
            val TempleLocation: String,
            val TempleImage: String,
            val Aarti: List<AartiModel>,
            val Darshan: List<AartiModel>
        ) {
            @Keep
            data class AartiModel(
                val Id: String,
                val Name: String,
                val ITunesUrl: String,
                val AndroidUrl: String,
                val Timings: String,
                val TimeIndex: String,
                val DivyathaId: String,
                val Type: String,
                val TempleName: String,
                val TempleLocation: String,
                val ImageUrl: String,
            )
        }
    }

    @Keep
    data class FestivalDateModel(
        val SuccessFlag : String,
        val Festivals :List<FestivalModel>,
        val Special: List<SpecialModel>
    ){
        @Keep
        data class FestivalModel(
            val FestivalName : String,
            val Mask : String,
            val Date : String,
            val Website :String
        )

        @Keep
        data class  SpecialModel(
            val Title: String,
            val Subtitle : String,
            val Image : String,
            val ButtonText: String,
            val Link : String,
            val Mask : String,
            val Enabled: String,
            val Order : String

        )
    }

    @Keep
    data class AllSpecialModel(
        val SuccessFlag : String,
        val SpecialModel: List<Banner>
    ){
        @Keep
        data class Banner(
            val Title : String,
            val Subtitle : String,
            val Image : String,
            val ButtonText : String,
            val Link : String,
            val Mask : String,
            val Enabled: String,
            val Order: String,
            val SpecialType: String
            )
    }

    @Keep
    data class BadgeModel(
        val SuccessFlag: String,
        val Badges: List<BadgeDetail>,
        val Counter: String
    ) {
        /**
         * Only the properties typed with ? are declared as possibly missing. Gson does not enforce
         * Kotlin nullability, so Hour, Text and DisplayText2 can still hold null if the server
         * omits them.
         */
        @Keep
        data class BadgeDetail(
            val Hour: String,
            val Name: String?,
            val Mantra: String?,
            val MantraName: String?,
            val Text: String,
            val DisplayText1: String?,
            val DisplayText2: String,
            val BadgeUrl: String?,
            val ImageUrl: String?,
            val Replica: String?
        )
    }

    @Keep
    data class NearestBadgeModel(
        val SuccessFlag: String,
        val Items: List<ItemsModel>,
        val PercentCompleted: String,
        val Remaining: String,
        val BadgeName: String,
        val Status: String
    ) {
        @Keep
        data class ItemsModel(
            val Week: String,
            val Day: String,
            val Date: String,
            val DateNew: String,
            val BadgeName: String,
            val Mantra: String,
            val MantraName: String,
            val CompletedHours: String,
            val TargetHours: String,
            val RemainingHours: String
        )
    }

    @Keep
    data class LightCandleModel(
        val SuccessFlag: String,
        val Items: List<ItemsModel>
    ) {
        @Keep
        data class ItemsModel(
            val TempleName: String,
            val TempleImage: String,
            val BackgroundImage: String?,
            val PoojaName: String,
            val PoojaDescription: String,
            val ProductProfileUrl: String,
            val TempleLocation: String,
            val PoojaId: String,
            val SreeRam: String
        )
    }

    @Keep
    data class SearchSuggestionModel(
        val Suggestions: List<String>
    )

    @Keep
    data class MediaViewModel(
        val FeedId: String,
        val Media: List<MediaModel>,
        val User: UserModel,
        val DateCreated: String,
        val Description: String,
        val LikeCount: String,
        val LikeFlag: String,
        val CommentsCount: String
    ) {
        @Keep
        data class MediaModel(
            val Url: String,
            val Name: String,
            val Id: String
        )

        @Keep
        data class UserModel(
            val ProfileUrl: String,
            val UserName: String,
            val DisplayUserName: String,
            val Following: String,
            val IsAFollower: String,
            val UserToken: String,
            val MehendraActiveMembership: String,
            val MehendarMemberName: String,
            val MehendarMemberSince: String,
            val SaveFlag : String
        )
    }

    /**
     * Gson fills Items from either "Items" or "Data". If a response carries both keys, the one
     * that appears last in the JSON wins. TotalCount has no alternate name and stays null when
     * absent.
     */
    @Keep
    data class CommentsModel(
        val SuccessFlag: String,
        @SerializedName(value = "Items", alternate = ["Data"])  // Support both names
        val Items: List<ItemsModel>,
        val TotalCount: String
    ) {
        @Keep
        data class ItemsModel(
            val CommentedOn: String,
            val CommentText: String,
            val CommentedBy: String,
            val ProfileUrl: String,
            val DisplayName: String
        )
    }

    /**
     * Status and the two tokens are plain strings with no defaults; each is null when its key is
     * missing from the response.
     */
    @Keep
    data class AccessTokenModel(
        val SuccessFlag: String,
        val Status: String,
        val DeviceToken: String,
        val AccessToken: String
    )
     @Keep
    data class ApiListModel(val ApiDomain:String)

    @Keep
    data class AllDurationNotes(val SuccessFlag: String,val Items : List<DurationNotes>){
        @Keep
        data class DurationNotes(val Minutes:String,val Notes:String)
    }

    @Keep
    data class PunyaLaabModel(
        val SuccessFlag: String,
        val Mantras : List<PunyaLaabMantra>
    ){
        @Keep
        data class PunyaLaabMantra(
            val MantraName: String,
            val MantraDescription : String,
            val MantraBeneficiary : String,
            val MantraImage :String
        )
    }

    @Keep
    data class GuruAshramModel(
        val SuccessFlag: String,
        val Maharaj : List<Maharaj>
    ){
        @Keep
        data class Maharaj(
            val Maharaj: String,
            val MaharajImage: String,
            val Ashram: List<Ashram>
        ){
           @Keep
            data class Ashram(
                val AshramId: String,
                val AshramName: String,
                val AshramImage: String,
                val Blogs : List<Blog>

            ){
                /**
                 * MehendraActiveMembership is a Boolean here but a String in
                 * MediaViewModel.UserModel, so code that reads both needs to handle each type
                 * separately.
                 */
                @Keep
                data class Blog(
                    val BlogId: String,
                    val BlogName: String,
                    val Blog: String,
                    val BlogImage :String,
                    val BlogDate: String,
                    val MehendraActiveMembership: Boolean,
                    val MehendraMemberName : String,
                    val MehendraMemberSince: String
                )
            }
        }
    }

    @Keep
    data class EnergyMessage(
        val SuccessFlag: String,
        val Message: String
    )

    @Keep
    data class FeaturedContent(
        val SuccessFlag: String,
        val Items : List<NewBanner>
    ){
        @Keep
        data class  NewBanner(
            val Id: String,
            val Title: String,
            val Image: String,
            val SubTitle : String,
            val MantraFeedType : String,
            val ListName : String,
            val MantraFeedId: String,
            val CategoryId : String

        )
    }

    @Keep
    data class Garland(
        val GarlandName: String,
        val GarlandImage: String,
        val Message :String,
        val SuccessFlag: String,
        val Items: List<GarlandItem>
    ){
        @Keep
        data class  GarlandItem(
            val MantraName: String,
            val MantraImage: String,
            val MantraId : String
        )
    }

    @Keep
    data class MusicLink(
        val SuccessFlag: String,
        val Items: List<MusicItem>
    ){

        @Keep
        data class MusicItem(
            val Title : String,
            val Description: String,
            val Link : String,
            val VideoImageLink: String
        )
    }
}
