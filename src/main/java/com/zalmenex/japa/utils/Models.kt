/*
 * Declares the data classes that JSON bodies are mapped to, nested inside the Models object so
 * callers name them as Models.Name. Most response types put a SuccessFlag, ServerCurrentTime,
 * Timezone and Tz around a DetailsModel read from the Details key. A few take their payload from a
 * key named response, and some, like the send models, are flat. @SerializedName binds a property
 * to its JSON key, and unannotated properties are matched by their own names under Gson's default
 * naming. Whether a model has a no-argument constructor decides whether Gson keeps its Kotlin
 * defaults for keys the JSON omits.
 */
package com.zalmenex.japa.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Models holds no state and no functions, only nested data classes, so it serves purely as a
 * namespace. The many classes that share a simple name, such as DetailsModel and ItemModel, stay
 * apart by the type that encloses them.
 */
object Models {
    /**
     * No parameter has a default, so Kotlin generates no no-argument constructor and Gson creates
     * the object without running one. Any of these keys missing from the JSON therefore leaves the
     * property null at runtime, despite its non-null String type.
     */
    data class ApiDraftSessionResponse(
        @SerializedName("SuccessFlag") val successFlag : String,
        @SerializedName("Details") val details : DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime : String,
        @SerializedName("Timezone") val timezone : String,
        @SerializedName("Tz") val tz : String
    ) {
        /**
         * Holds only the inner SuccessFlag. details.successFlag is read from the nested object and
         * is a separate value from the wrapper's own successFlag.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag : String
        )
    }

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson starts
     * from these defaults. A reply with no Details key therefore yields an empty DetailsModel
     * rather than null. A key present with an explicit JSON null still overwrites the default with
     * null.
     */
    data class AwardListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * items is a MutableList so entries can be added or removed after parsing. Gson fills a
         * List-typed field with an ArrayList, and the default arrayListOf() is mutable too, so
         * both the parsed and the defaulted list accept changes.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: MutableList<ItemModel> = arrayListOf(),
            @SerializedName("UnlockText") val unlockText: String = "",
            @SerializedName("UnlockDescription") val unlockDescription: String = "",
            @SerializedName("HelpLink") val helpLink: String = ""
        ) {
            /**
             * One award entry. CountTimesTxt is kept as a String, so no numeric conversion of the
             * count happens in this model.
             */
            data class ItemModel(
                @SerializedName("Id") val id: String = "",
                @SerializedName("AwardName") val awardName: String = "",
                @SerializedName("CountTimesTxt") val countTimesTxt: String = "",
                @SerializedName("Image") val image: String = ""
            )
        }
    }

    /**
     * Same wrapper shape as AwardListModel but with its own DetailsModel. The two ItemModel
     * classes are distinct types even though both carry Id, AwardName and Image, so one cannot be
     * passed where the other is expected.
     */
    data class AwarddetailsModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                                 @SerializedName("Details") val details: DetailsModel = DetailsModel(),
                                 @SerializedName("ServerCurrentTime") val serverCurrentTime:String = "",
                                 @SerializedName("Timezone") val timezone:String = "",
                                 @SerializedName("Tz") val tz:String = "") {
        /**
         * items is a read-only List whose default listOf() is an empty immutable list. Code that
         * wants to add entries has to build a new list, unlike the MutableList items of
         * AwardListModel.
         */
        data class DetailsModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                                @SerializedName("Items") val items: List<ItemModel> = listOf()) {
            /**
             * HighlightText parses into a list of strings and becomes an empty list when the key
             * is absent. UnlockedFlag and UnlockDateTime stay raw strings, with no boolean or date
             * parsing done here.
             */
            data class ItemModel(@SerializedName("Id") val id: String = "",
                                 @SerializedName("AwardName") val awardName: String = "",
                                 @SerializedName("UnlockedFlag") val unlockedFlag: String = "",
                                 @SerializedName("Description") val description: String = "",
                                 @SerializedName("UnlockDateTime") val unlockDateTime: String = "",
                                 @SerializedName("UnlockText") val unlockText: String = "",
                                 @SerializedName("Image") val image: String = "",
                                 @SerializedName("HighlightText") val highlightText: List<String> = listOf(),
                                 @SerializedName("ShareSubject") val shareSubject:String = "",
                                 @SerializedName("ShareText") val shareText: String = "")
        }
    }

    /**
     * Unlike most wrappers in this file it declares no ServerCurrentTime, Timezone or Tz. Gson
     * skips JSON keys that have no matching property, so those values are dropped if the reply
     * contains them.
     */
    data class CacheModel(
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("SuccessFlag") val successFlag: String = ""
    ) {
        /**
         * Every version and reload value is a String. Comparing versions as text gives wrong
         * orderings, for example "10" sorts before "9", so a numeric comparison needs an explicit
         * conversion first.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("DashboardCacheVersion") val dashboardCacheVersion: String = "",
            @SerializedName("MantraCacheVersion") val mantraCacheVersion: String = "",
            @SerializedName("DashboardCacheReload") val dashboardCacheReload: String = "",
            @SerializedName("ListMantraVersion") val listMantraVersion: String = "",
            @SerializedName("ListMantraReload") val listMantraReload: String = "",
            @SerializedName("MantraReload") val mantraReload: String = "",
            @SerializedName("AwardCacheVersion") val awardCacheVersion: String = "",
            @SerializedName("AwardReload") val awardReload: String = "",
        )
    }

    /**
     * All five parameters lack defaults, so Gson instantiates this class without a constructor.
     * Missing keys come through as null even though their declared types are non-null.
     */
    data class ChallengeDetailModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    )
    {
        /**
         * Only feed has a default, but Kotlin creates a no-argument constructor only when every
         * parameter has one, so Gson still bypasses the constructor. A reply lacking Feed
         * therefore leaves feed null, not the empty listOf(). Counts and durations here are all
         * strings.
         */
        data class DetailsModel(
            @SerializedName("AverageJapa") val averageJapa: String,
            @SerializedName("AverageSessionJapa") val averageSessionJapa: String,
            @SerializedName("AverageDayToGo") val averageDayToGo: String,
            @SerializedName("ProfileImage") val profileImage: String,
            @SerializedName("ShareText") val shareText: String,
            @SerializedName("ChallengeId") val challengeId: String,
            @SerializedName("ChallengeName") val challengeName: String,
            @SerializedName("ChallengeColor") val challengeColor: String,
            @SerializedName("ChallengeImage") val challengeImage: String,
            @SerializedName("CompletedDays") val completedDays: String,
            @SerializedName("CompletedDuration") val completedDuration: String,
            @SerializedName("CompletedJapa") val completedJapa: String,
            @SerializedName("DayCount") val dayCount: String,
            @SerializedName("JapaCount") val japaCount: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraImage") val mantraImage: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraDescription") val mantraDescription: String,
            @SerializedName("RemainingDays") val remainingDays: String,
            @SerializedName("RemainingJapa") val remainingJapa: String,
            @SerializedName("HighestJapa") val highestJapa: String,
            @SerializedName("SuccessFlag") val successFlag: String,
            @SerializedName("Feed") val feed: List<FeedModel> = listOf()
        ) {
            // One entry of a challenge's feed. Every property is required with no default, so a
            // missing key such as HighlightText leaves null in a List-typed property.
            data class FeedModel(
                @SerializedName("DateCreated") val dateCreated: String,
                @SerializedName("Duration") val duration: String,
                @SerializedName("HighlightText") val highlightText: List<String>,
                @SerializedName("JapaCount") val japaCount: String,
                @SerializedName("MantraId") val mantraId: String,
                @SerializedName("Mantra") val mantra: String,
                @SerializedName("MantraImage") val mantraImage: String,
                @SerializedName("MantraName") val mantraName: String,
                @SerializedName("Text") val text: String
            )
        }
    }

    /**
     * Defaults exist on every level down to ItemsModel. A reply missing Details or Items therefore
     * parses to default objects rather than null.
     */
    data class CommentResponseModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Items here is a single ItemsModel object, not a list. Gson expects a JSON object under
         * that key, and a JSON array there makes the parse fail. CommentsCount is a String.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: ItemsModel = ItemsModel(),
            @SerializedName("CommentsCount") val commentsCount: String = "",
            @SerializedName("Message") val message: String = ""

        ) {
            /**
             * A single comment record with seven string fields. DateCreated and the rest are kept
             * as raw strings, with no date or number parsing.
             */
            data class ItemsModel(
                @SerializedName("Id") val id: String = "",
                @SerializedName("FeedType") val feedType: String = "",
                @SerializedName("Token") val token: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("Comments") val comments: String = "",
                @SerializedName("DateCreated") val dateCreated: String = "",
                @SerializedName("ProfileImage") val profileImage: String = ""
            )
        }
    }

    /**
     * Wrapper whose DetailsModel combines the comment entries under Items with FeedDetails entries
     * under a separate key. Defaults on every level mean an empty JSON object still yields a
     * usable tree.
     */
    data class CommentsListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") var items: MutableList<Item> = mutableListOf(),
            @SerializedName("FeedDetails") val feedDetails: List<FeedDetail> = emptyList(),
            var count:String = "0",
            val start:String = "",
            val end:String = "",
            @SerializedName("Message") val message: String = ""
        )
        {
            @Keep
            data class FeedDetail(
                @SerializedName("Name") val name: String = "",
                @SerializedName("DateCreated") val dateCreated: String = "",
                @SerializedName("FeedType") val feedType: String = "",
                @SerializedName("Duration") val duration: String = "",
                @SerializedName("FeedUserToken") val feedUserToken: String = "",
                @SerializedName("FeedId") val feedId: String = "",
                @SerializedName("LikeFlag") var likeFlag: String = "",
                @SerializedName("LikeCount") var likeCount: String = "",
                @SerializedName("CommentsCount") val commentsCount: String = "",
                @SerializedName("Text") val text: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("Details") val details: List<Detail> = emptyList(),
                @SerializedName("FeedImage") val feedImage: String = "",
                @SerializedName("BadgeName") val badgeName: String = "",
                @SerializedName("HighlightText") val highlightText: List<String> = emptyList()
            ) {
                /**
                 * Detail entry attached to a feed post, read from the post's Details array. The
                 * trailing comma after mantraFeedType is legal Kotlin and has no effect on
                 * parsing.
                 */
                @Keep
                data class Detail(
                    @SerializedName("Id") val id: String = "",
                    @SerializedName("Title") val title: String = "",
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("SubTitle") val subTitle: String = "",
                    @SerializedName("MantraFeedType") val mantraFeedType: String = "",
                    )
            }

            /**
             * Every property is var with a default, so an entry can be built empty and filled
             * field by field. Since these are data-class constructor properties, editing one
             * changes the result of equals and hashCode, which matters if the entry sits in a
             * hashed collection.
             */
            @Keep
            data class Item(
                @SerializedName("Id") var id: String = "",
                @SerializedName("Token") var token: String = "",
                @SerializedName("Name") var name: String = "",
                @SerializedName("Comments") var comments: String = "",
                @SerializedName("DateCreated") var dateCreated: String = "",
                @SerializedName("ProfileImage") var profileImage: String = ""

                )
        }
    }

    /**
     * Reply after creating a challenge. No defaults exist on either level, so absent keys become
     * null despite the non-null types.
     */
    data class CreateChallengeModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    )
    {
        /**
         * Returns the ChallengeId and ChallengeName together with an inner SuccessFlag. All three
         * are required, so there is no no-argument constructor.
         */
        data class DetailsModel(
            @SerializedName("ChallengeId") val challengeId: String,
            @SerializedName("ChallengeName") val challengeName: String,
            @SerializedName("SuccessFlag") val successFlag: String
        )
    }

    /**
     * Every level has defaults, so even an empty JSON object {} parses into a complete tree of
     * default values rather than nulls.
     */
    data class DailystatsModel(

        @SerializedName("SuccessFlag") val successFlag: String = "",

        @SerializedName("Details") val details: DetailsModel = DetailsModel(),

        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",

        @SerializedName("Timezone") val timezone: String = "",

        @SerializedName("Tz") val tz: String = ""
    )
    {
        /**
         * timeline is a MutableList so its entries can be edited or reordered after parsing, while
         * statsDetails is a read-only List. StatsDetails must be a JSON array; a single object
         * under that key makes the parse fail.
         */
        data class DetailsModel(

            @SerializedName("SuccessFlag") val successFlag: String = "",

            @SerializedName("Timeline") val timeline: MutableList<TimelineModel> = mutableListOf(),

            @SerializedName("StatsDetails") val statsDetails: List<StatsDetailsModel> = emptyList()
        )
        {
            /**
             * Daily summary figures kept as strings, with TopDays parsed into a list of
             * TopDaysModel that is empty when the key is absent. The empty class body adds
             * nothing.
             */
            data class StatsDetailsModel(

                @SerializedName("BestDaySoFar") val bestDaySoFar: String = "",

                @SerializedName("BestDayCount") val bestDayCount: String = "",

                @SerializedName("AvgDay") val avgDay: String = "",

                @SerializedName("LongestSession") val longestSession: String = "",

                @SerializedName("TopDays") val topDays: List<TopDaysModel> = emptyList()
            )
            {
            }

            /**
             * One timeline entry. Count arrives as a String and IntCount as an Int, so
             * {"Count":"12","IntCount":12} fills both, while a reply without IntCount leaves 0.
             * barXNames, weekStartName and weekEndName are var, so their labels can be rewritten
             * on the parsed entry.
             */
            data class TimelineModel(

                @SerializedName("StartDate") val startDate: String = "",

                @SerializedName("Count") val count: String = "",

                @SerializedName("BarXNames") var barXNames: String = "",

                @SerializedName("WeekStartName") var weekStartName: String = "",

                @SerializedName("WeekEndName") var weekEndName: String = "",

                @SerializedName("IntCount") val intCount: Int = 0
            )
            {
            }

            /**
             * One top-day entry. Date and TotalCount stay raw strings, with no date or number
             * conversion.
             */
            data class TopDaysModel(

                @SerializedName("Date") val date: String = "",

                @SerializedName("TotalCount") val totalCount: String = ""
            )
            {
            }
        }
    }

    /**
     * Dashboard wrapper with defaults on every level. A missing Details or Items never yields null
     * unless the JSON sends an explicit null for that key.
     */
    data class DashboardModel(

        @SerializedName("SuccessFlag") val successFlag: String = "",

        @SerializedName("Details") val details: DetailsModel = DetailsModel(),

        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",

        @SerializedName("Timezone") val timezone: String = "",

        @SerializedName("Tz") val tz: String = ""
    )
    {
        /**
         * Items is a single object here, not a list. NotificationCount is a String, so showing it
         * as a number or comparing it with zero needs a conversion by the reader.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: ItemsModel = ItemsModel(),
            @SerializedName("UserEmail") val userEmail: String = "",
            @SerializedName("NotificationCount") val notificationCount: String = "",
            @SerializedName("Greetings") val greetings: String = "",
            @SerializedName("UserName") val userName: String = "",
            @SerializedName("Message") val message: String = ""
            ) {
            data class ItemsModel(
                @SerializedName("HeadingTxt") val headingTxt: String = "",
                @SerializedName("DateTxt") val dateTxt: String = "",
                @SerializedName("CaptionHeading") val captionHeading: String = "",
                @SerializedName("ApiKey") val apiKey: String = "",
                @SerializedName("RecommendationTitle") val recommendationTitle: String = "",
                @SerializedName("Recommendation") val recommendation: ArrayList<RecommendationModel> = ArrayList(),
                @SerializedName("ManualSession") val manualSession: ManualSessionModel = ManualSessionModel(),
                @SerializedName("Language") val language: String = "",
                @SerializedName("Title") val title: String = "",
                @SerializedName("Report") val report: ReportModelHome = ReportModelHome(),
                @SerializedName("DraftTrigger") val draftTrigger: DraftTriggerDashBoardModel = DraftTriggerDashBoardModel(),
                @SerializedName("DraftItems") val draftItems: List<DraftItemsModel> = listOf(),
                @SerializedName("Mantra") val mantra: String = "",
                @SerializedName("PremiumFlag") val premiumFlag: String = "N",
                @SerializedName("SubTitle") val subTitle: String = "",
                @SerializedName("MantraCount") val mantraCount: String = "",
                @SerializedName("MantraId") val mantraId: String = "",
                @SerializedName("MantraImage") val mantraImage: String = "",
                @SerializedName("Description") val description: String = "",
                @SerializedName("JapaCount") val japaCount: String = "",
                @SerializedName("CurrentStreak") val currentStreak: String = "",
                @SerializedName("JapaMins") val japaMins: String = "",
                @SerializedName("JapaAwards") val japaAwards: String = "",
                @SerializedName("IntervalCount") val intervalCount: String = "",
                @SerializedName("Awards") val awards: String = "",
                @SerializedName("SuggestTitle") val suggestTitle: String = "",
                @SerializedName("Updates") val updates: List<UpdatesModel> = listOf(),
                @SerializedName("TodaySuggest") val todaySuggest: List<ItemModel> = listOf(),
                val OBVI: List<OBVIModel> = listOf(),
                @SerializedName("MantrasSection") val mantrasSection: List<MantrasSectionModel> = listOf(),
                @SerializedName("Routines") val routines: List<RoutinesModel> = listOf(),
                @SerializedName("Challenges") val challenges: List<ChallengeListModel> = listOf(),
                @SerializedName("InsightsTigger") val insightsTigger: InsightsTiggerModel = InsightsTiggerModel(),
                @SerializedName("RoutineTigger") val routineTigger: RoutineTiggerModel = RoutineTiggerModel(),
                @SerializedName("ShortcutTigger") val shortcutTigger: ShortcutTiggerModel = ShortcutTiggerModel(),
                @SerializedName("RitualTigger") val ritualTigger: RitualTiggerModel = RitualTiggerModel()
            )
            {
                /**
                 * Every field has a default, HighestJapa included, so a no-argument constructor
                 * exists. Counts and durations are strings; only ProgressPercentage is numeric,
                 * defaulting to 0.
                 */
                data class ChallengeListModel(
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("ChallengeId") val challengeId: String = "",
                    @SerializedName("ChallengeName") val challengeName: String = "",
                    @SerializedName("ChallengeColor") val challengeColor: String = "",
                    @SerializedName("DayCount") val dayCount: String = "",
                    @SerializedName("JapaCount") val japaCount: String = "",
                    @SerializedName("MantraId") val mantraId: String = "",
                    @SerializedName("MantraName") val mantraName: String = "",
                    @SerializedName("ChallengeDescription") val challengeDescription: String = "",
                    @SerializedName("MantraImage") val mantraImage: String = "",
                    @SerializedName("CompletedDays") val completedDays: String = "",
                    @SerializedName("CompletedJapa") val completedJapa: String = "",
                    @SerializedName("CompletedDuration") val completedDuration: String = "",
                    @SerializedName("RemainingJapa") val remainingJapa: String = "",
                    @SerializedName("RemainingDays") val remainingDays: String = "",
                    @SerializedName("AverageJapa") val averageJapa: String = "",
                    @SerializedName("ProgressColor") val progressColor: String = "",
                    @SerializedName("ProgressPercentage") val progressPercentage: Int = 0,
                    @SerializedName("HighestJapa") val highestJapa: String = ""
                )

                // Draft session entry. Unlike its neighbours it has no defaults, so it has no
                // no-argument constructor and Gson leaves absent keys null. TotalJapaCount and
                // BellInterval are declared String?, so only those two are typed to admit null.
                data class DraftItemsModel(
                    @SerializedName("Id") val id: String,
                    @SerializedName("Duration") val duration: String,
                    @SerializedName("JapaCount") val japaCount: String,
                    @SerializedName("DraftTime") val draftTime: String,
                    @SerializedName("Image") val image: String,
                    @SerializedName("MantraId") val mantraId: String,
                    @SerializedName("TotalJapaCount") val totalJapaCount: String?,
                    @SerializedName("BellInterval") val bellInterval: String?,
                    @SerializedName("MantraName") val mantraName: String,
                    @SerializedName("Mantra") val mantra: String

                )

                // One-field wrapper around a Text key, used for the DescriptionHighlight list of
                // ReportModelHome. The trailing comma is legal and changes nothing.
                data class DescriptionHighlight(
                    @SerializedName("Text") val text: String,
                )

                // TodaySuggest entry. ProgressPercentage is an Int: {"ProgressPercentage":40}
                // gives 40, a quoted "40" is also accepted by Gson, an absent key leaves 0, and a
                // non-numeric string makes the parse fail.
                data class ItemModel(
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("MantraId") val mantraId: String = "", @SerializedName("ListsId") val listsId: String = "", @SerializedName("ListType") val listType: String = "",
                    @SerializedName("ListName") val listName: String = "", @SerializedName("BirthData") val birthData: String = "", @SerializedName("MantraName") val mantraName: String = "",
                    @SerializedName("Description") val description: String = "", @SerializedName("FreeRitual") val freeRitual: String = "",
                    @SerializedName("ProgressText") val progressText: String = "", @SerializedName("ListColor") val listColor: String = "",
                    @SerializedName("ProgressPercentage") val progressPercentage: Int = 0
                )

                // title, description, buttonText and image are var and highlightText is a
                // MutableList, so the prompt's text and highlights can be changed on the parsed
                // object.
                data class InsightsTiggerModel(
                    @SerializedName("Title") var title: String = "", @SerializedName("Description") var description: String = "",
                    @SerializedName("ButtonText") var buttonText: String = "", @SerializedName("HighlightText") val highlightText: MutableList<HighlightTextModel> = mutableListOf(),
                    @SerializedName("Image") var image: String = ""
                )

                // Draft trigger carried in the dashboard payload. Its three values are val with
                // defaults, and it is a separate type from DraftListResponse's DraftTriggerModel,
                // although both read ButtonText, Description and Image.
                data class DraftTriggerDashBoardModel(
                    @SerializedName("ButtonText") val buttonText: String = "", @SerializedName("Description") val description: String = "", @SerializedName("Image") val image: String = ""
                )

                // items holds the ItemModel declared inside this class, not the TodaySuggest
                // ItemModel beside it, because the nested name is the closer scope. The list is
                // mutable and starts empty.
                data class MantrasSectionModel(
                    @SerializedName("Title") val title: String = "",
                    @SerializedName("Type") val type: String = "",
                    @SerializedName("Items") val items: MutableList<ItemModel> = mutableListOf()
                ) {
                    // Section entry with all var properties. MantraCount defaults to "0" rather
                    // than empty, so a missing count reads as the text 0.
                    data class ItemModel(
                        @SerializedName("MantraId") var mantraId: String = "",
                        @SerializedName("MantraName") var mantraName: String = "",
                        @SerializedName("Mantra") var mantra: String = "",
                        @SerializedName("AudioUrl") var audioUrl: String = "",
                        @SerializedName("Image") var image: String = "",
                        @SerializedName("DetailImage") var detailImage: String = "",
                        @SerializedName("MantraCount") var mantraCount: String = "0"
                    )
                }

                // Manual-session prompt whose title, description and image are var and can be
                // replaced after parsing.
                data class ManualSessionModel(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("Description") var description: String = "",
                    @SerializedName("Image") var image: String = ""
                )

                /**
                 * Every property has a default, so a no-argument constructor exists and omitted
                 * values fall back to empty values.
                 */
                data class OBVIModel(
                    @SerializedName("BackgroungImage") val backgroungImage: String="",
                    @SerializedName("Title") val title : String="",
                    @SerializedName("HighlightedTitle") val highlightedTitle : List<String> = emptyList(),
                    @SerializedName("HighlightColor") val highlightColor : String="",
                    @SerializedName("JapaCount") val japaCount : String="",
                    @SerializedName("SubTitle") val subTitle : String ="",
                    @SerializedName("Description") val description : String ="",
                    @SerializedName("MantraId") val mantraId : String ="",
                    @SerializedName("MantraName") val mantraName : String="",
                    @SerializedName("MantraDescription") val mantraDescription : String="",
                    @SerializedName("Mantra") val mantra : String="",
                    @SerializedName("AudioUrl") val audioUrl : String="",
                    @SerializedName("MantraImage") val mantraImage : String="",
                    @SerializedName("MantraButtonTxt") val mantraButtonTxt : String="",
                    @SerializedName("ProgressLink") val progressLink : String="",
                    @SerializedName("ProgessButtonTxt") val progessButtonTxt : String="",
                    @SerializedName("CollabrationTxt") val collabrationTxt : String="",
                    @SerializedName("LogoImage") val logoImage : String=""
                )

                // Recommendation card with every field var and defaulted. descriptionHighlight
                // holds the top-level HighlightModel, a different type from the
                // DescriptionHighlight used by ReportModelHome, though both read a single Text
                // key. java.util.ArrayList is the same class that Kotlin's ArrayList refers to on
                // the JVM.
                data class RecommendationModel(
                    @SerializedName("MantraId") var mantraId: String = "",
                    @SerializedName("FreeFlag") var freeFlag: String = "",
                    @SerializedName("Type") var type: String = "",
                    @SerializedName("PersonalizedPage") var personalizedPage: String = "",
                    @SerializedName("SubscriptionRequired") var subscriptionRequired: String = "",
                    @SerializedName("CategoryType") var categoryType: String = "",
                    @SerializedName("BorderColor") var borderColor: String = "",
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("CategoryTitle") var categoryTitle: String = "",
                    @SerializedName("ButtonText") var buttonText: String = "",
                    @SerializedName("MantraName") var mantraName: String = "",
                    @SerializedName("Description") var description: String = "",
                    @SerializedName("DescriptionHighlight") var descriptionHighlight: java.util.ArrayList<HighlightModel> = java.util.ArrayList(),
                    @SerializedName("SubTitle") var subTitle: String = "",
                    @SerializedName("MantraCount") var mantraCount: String = "",
                    @SerializedName("Mantra") var mantra: String = "",
                    @SerializedName("Image") var image: String = "",
                    @SerializedName("CategoryImage") var categoryImage: String = ""
                )

                // Ritual prompt. Compared with the routine and shortcut prompts it adds LinkType
                // and Link, and its highlightText is a read-only List.
                data class RitualTiggerModel(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("Description") var description: String = "",
                    @SerializedName("ButtonText") var buttonText: String = "",
                    @SerializedName("LinkType") var linkType: String = "",
                    @SerializedName("Link") var link: String = "",
                    @SerializedName("HighlightText") val highlightText: List<HighlightTextModel> = listOf(),
                    @SerializedName("Image") var image: String = ""
                )

                // Routine prompt with the same keys as ShortcutTiggerModel, but a separate type,
                // so the two are not interchangeable.
                data class RoutineTiggerModel(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("Description") var description: String = "",
                    @SerializedName("ButtonText") var buttonText: String = "",
                    @SerializedName("HighlightText") val highlightText: List<HighlightTextModel> = listOf(),
                    @SerializedName("Image") var image: String = ""
                )

                // Report card in which only descriptionHighlight is var. The list reference can be
                // replaced after parsing, while the other properties stay fixed.
                data class ReportModelHome(
                    @SerializedName("Type") val type: String = "",
                    @SerializedName("FreeFlag") val freeFlag: String = "",
                    @SerializedName("MantraId") val mantraId: String = "",
                    @SerializedName("ButtonText") val buttonText: String = "",
                    @SerializedName("Description") val description: String = "",
                    @SerializedName("CategoryType") val categoryType: String = "",
                    @SerializedName("CategoryTitle") val categoryTitle: String = "",
                    @SerializedName("CategoryImage") val categoryImage: String = "",
                    @SerializedName("DescriptionHighlight") var descriptionHighlight: ArrayList<DescriptionHighlight> = arrayListOf(),
                    @SerializedName("MantraCount") val mantraCount: String = "",
                    @SerializedName("MantraName") val mantraName: String = "",
                    @SerializedName("Mantra") val mantra: String = "",
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("PersonalizedPage") val personalizedPage: String = ""
                )

                // items holds the ItemModel nested inside RoutinesModel and defaults to an empty
                // ArrayList, so a missing Items key gives an empty list that can still be added
                // to.
                data class RoutinesModel(@SerializedName("Title") val title: String = "", @SerializedName("Type") val type: String = "",  @SerializedName("Items") val items: MutableList<ItemModel> = ArrayList()){
                    // Routine entry with all var properties. MantraCount defaults to "0", like the
                    // mantra-section entries.
                    data class ItemModel(@SerializedName("RoutineId") var routineId: String = "", @SerializedName("RoutineName") var routineName: String = "",  @SerializedName("Mantra") var mantra: String = "", @SerializedName("Image") var image: String = "", @SerializedName("MantraCount") var mantraCount: String = "0")
                }

                // Shortcut prompt with the same keys as RoutineTiggerModel. highlightText is
                // read-only and defaults to emptyList().
                data class ShortcutTiggerModel(@SerializedName("Title") var title: String = "", @SerializedName("Description") var description: String = "",  @SerializedName("ButtonText") var buttonText: String = "",
                                               @SerializedName("HighlightText") val highlightText: List<HighlightTextModel> = emptyList(),  @SerializedName("Image") var image: String = "")

                // Update entry holding Title, SubTitle, SubType and Url as var strings, defaulting
                // to empty when absent.
                data class UpdatesModel(@SerializedName("Title") var title: String = "", @SerializedName("SubTitle") var subTitle: String = "",  @SerializedName("SubType") var subType: String = "",  @SerializedName("Url") var url: String = "")
            }
        }
    }

    /**
     * No parameter has a default at any level here, so absent keys stay null at runtime rather
     * than taking empty values.
     */
    data class DefaultLikithaModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * The item array sits directly under Items inside Details, next to the header texts.
         * JournalListModel, by contrast, nests its array under a second Details key.
         */
        data class DetailsModel(
            @SerializedName("Items") val items: List<Item>,
            @SerializedName("SuccessFlag") val successFlag: String,
            @SerializedName("HeaderTitle") val headerTitle: String,
            @SerializedName("HeaderDesc") val headerDesc: String
        ) {
            /**
             * Entry with fifteen required string properties. IsJoinFlag and Type stay raw strings,
             * and the trailing comma after type is legal Kotlin.
             */
            data class Item(
                @SerializedName("DayCount") val dayCount: String,
                @SerializedName("Description") val description: String,
                @SerializedName("IsJoinFlag") val isJoinFlag: String,
                @SerializedName("JapaCount") val japaCount: String,
                @SerializedName("JournalColor") val journalColor: String,
                @SerializedName("JournalId") val journalId: String,
                @SerializedName("JournalImage") val journalImage: String,
                @SerializedName("JournalName") val journalName: String,
                @SerializedName("Mantra") val mantra: String,
                @SerializedName("MantraDescription") val mantraDescription: String,
                @SerializedName("MantraId") val mantraId: String,
                @SerializedName("MantraImage") val mantraImage: String,
                @SerializedName("MantraName") val mantraName: String,
                @SerializedName("SuccessFlag") val successFlag: String,
                @SerializedName("Type") val type: String,
            )
        }
    }

    /**
     * Reply to a delete-challenge call. No defaults exist, so missing keys become null.
     */
    data class DeleteChallengeModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * Carries a Message and an inner SuccessFlag. Both are required, so Gson leaves either
         * null when its key is missing.
         */
        data class DetailsModel(
            @SerializedName("Message") val message: String,
            @SerializedName("SuccessFlag") val successFlag: String
        )
    }

    /**
     * Flat reply without a Details object. Count is an Int, so {"Count":3} gives 3 and a missing
     * Count leaves the default 0.
     */
    data class DeleteCommentModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Count") val count: Int = 0,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    )

    /**
     * Draft list wrapper with no defaults. Each nested level can be null when its key is missing.
     */
    data class DraftListResponse(
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * Holds the Items array and the DraftTrigger object. The trailing comma and blank line
         * before the closing parenthesis are legal Kotlin.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String,
            @SerializedName("Items") val items: List<Item>,
            @SerializedName("DraftTrigger") val draftTrigger: DraftTriggerModel,

            ) {
            /**
             * Draft trigger for the draft list. It reads the same three keys as
             * DraftTriggerDashBoardModel, but here they are required and it is a separate type.
             */
            data class DraftTriggerModel(
                @SerializedName("ButtonText") val buttonText: String,
                @SerializedName("Description") val description: String,
                @SerializedName("Image") val image: String

            )

            /**
             * id and mantraId are var, so they can be reassigned on a parsed draft. Only
             * totalJapaCount is nullable here, whereas DraftItemsModel also types BellInterval as
             * String?.
             */
            data class Item(
                @SerializedName("Id") var id: String,
                @SerializedName("Duration") val duration: String,
                @SerializedName("JapaCount") val japaCount: String,
                @SerializedName("DraftTime") val draftTime: String,
                @SerializedName("Image") val image: String,
                @SerializedName("MantraId") var mantraId: String,
                @SerializedName("TotalJapaCount") val totalJapaCount: String?,
                @SerializedName("MantraName") val mantraName: String,
                @SerializedName("Mantra") val mantra: String,
                @SerializedName("BellInterval") val bellInterval: String
            )
        }
    }

    /**
     * End-of-session wrapper with defaults on every level, so a reply without Details still gives
     * an empty DetailsModel.
     */
    data class EndJapaModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    )
    {
        /**
         * Details of the ended japa session, its awards and supplementary content.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") var successFlag: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("Duration") var duration: String = "",                 // Duration of the japa session.
            @SerializedName("Date") var date: String = "",
            @SerializedName("Time") var time: String = "",
            @SerializedName("ShareSubject") val shareSubject: String = "",             // Subject for sharing this session.
            @SerializedName("ShareText") val shareText: String = "",                // Text for sharing this session.
            @SerializedName("Awards") val awards: List<AwardModel> = listOf(),
            @SerializedName("AwardsHeading") val awardsHeading: String = "",            // Heading for the awards section.
            @SerializedName("TitleText") var titleText: String = "",
            @SerializedName("BackgroundImageUrl") var backgroundImageUrl: String = "",
            @SerializedName("SubTitleText") var subTitleText: String = "",
            @SerializedName("PrivacyFlag") var privacyFlag: String = "",
            @SerializedName("DidYouKnow") val didYouKnow: List<DidYouKnowModel> = listOf(),
            @SerializedName("RitualDetails") val ritualDetails: List<RitualModel> = listOf()
        ) {
            /**
             * Model for each individual award.
             */
            data class AwardModel(
                @SerializedName("AwardName") val awardName: String = "",
                @SerializedName("Description") val description: String = "",
                @SerializedName("Image") val image: String = "",                         // URL of the image for the award.
                @SerializedName("ShareSubject") val shareSubject: String = "",                  // Subject for sharing this award.
                @SerializedName("ShareText") val shareText: String = ""                      // Text for sharing this award.
            )

            /**
             * Model for each "Did You Know" item.
             */
            data class DidYouKnowModel(
                @SerializedName("Text") val text: String = "",
                @SerializedName("Type") val type: String = "",
                @SerializedName("SessionType") val sessionType: String = "",
                @SerializedName("HighlightText") val highlightText: List<String> = listOf()      // Parts of 'Text' to highlight.
            )

            /**
             * Ritual entry. ListColor falls back to the fixed string #01354E instead of empty when
             * the key is absent, and ProgressPercentage is an Int that defaults to 0.
             */
            data class RitualModel(
                @SerializedName("Image") val image: String = "",
                @SerializedName("MantraId") val mantraId: String = "",
                @SerializedName("ListsId") val listsId: String = "",
                @SerializedName("ListColor") val listColor: String = "#01354E",
                @SerializedName("ListType") val listType: String = "",
                @SerializedName("ListName") val listName:String = "",
                @SerializedName("MantraName") val mantraName:String = "",
                @SerializedName("Description") val description:String = "",
                @SerializedName("FreeRitual") val freeRitual:String = "",
                @SerializedName("ProgressPercentage") val progressPercentage:Int = 0,
                @SerializedName("ProgressText") val progressText:String = ""

            )
        }
    }

    /**
     * Sign-in reply wrapper. Every field has a default, so a missing Details parses to an empty
     * DetailsModel.
     */
    data class FbSignInModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * NewUserFlag, Email, FirstName and UserToken arrive as plain strings. Nothing in this
         * class stores or checks them.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("NewUserFlag") val newUserFlag: String = "",
            @SerializedName("Email") val email: String = "",
            @SerializedName("FirstName") val firstName: String = "",
            @SerializedName("UserToken") val userToken: String = ""
        )
    }

    /**
     * Feed listing wrapper with defaults on every level.
     */
    data class FeedListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * count, start and end are unannotated, so Gson reads them from the keys count, start and
         * end. Here count is val and defaults to empty, unlike CommentsListModel, where it is var
         * and defaults to "0".
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: MutableList<ItemModel> = mutableListOf(),
            val count: String = "",
            val start: String = "",
            val end: String = ""
        )
        {
            @Keep
            data class ItemModel(
                @SerializedName("Name") val name: String = "",
                @SerializedName("DateCreated") val dateCreated: String = "",
                @SerializedName("FeedType") var feedType: String = "",
                @SerializedName("Duration") val duration: String = "",
                @SerializedName("FeedUserToken") val feedUserToken: String = "",
                @SerializedName("FeedId") var feedId: String = "",
                @SerializedName("LikeFlag") var likeFlag: String = "",
                @SerializedName("LikeCount") var likeCount: String = "",
                @SerializedName("CommentsCount") var commentsCount: String = "",
                @SerializedName("Text") val text: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("Details") val details: List<DetailModel> = emptyList(),
                @SerializedName("FeedImage") val feedImage: String = "",
                @SerializedName("Link") val link: String = "",
                @SerializedName("BadgeName") val badgeName: String = "",
                @SerializedName("HighlightText") val highlightText: List<String> = emptyList(),
                @SerializedName("FreeRitual") val freeRitual: String = "",
                @SerializedName("ListId") val listId: String = "",
                @SerializedName("Header") var header: String = "",
                @SerializedName("Counter") var counter: String = "",
                @SerializedName("DateString") var dateString: String = ""
            ) {
                // Detail entry of a feed item. ListColor defaults to #01354E when absent, and
                // compared with CommentsListModel's Detail it also carries ListColor and ListName.
                @Keep
                data class DetailModel(
                    @SerializedName("Id") val id: String = "",
                    @SerializedName("Title") val title: String = "",
                    @SerializedName("ListColor") val listColor: String = "#01354E",
                    @SerializedName("ListName") val listName: String = "",
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("SubTitle") val subTitle: String = "",
                    @SerializedName("MantraFeedType") val mantraFeedType: String = ""
                )
            }
        }
    }

    /**
     * User details wrapper with defaults on every level.
     */
    data class FeedUserDetailsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Latitude and Longitude are strings, so a coordinate such as 12.97 arrives as text and
         * must be converted before any arithmetic.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("JapaCount") val japaCount: String = "",
            @SerializedName("MinsofJapa") val minsofJapa: String = "",
            @SerializedName("DateOfBirth") val dateOfBirth: String = "",
            @SerializedName("Place") val place: String = "",
            @SerializedName("Latitude") val latitude: String = "",
            @SerializedName("Longitude") val longitude: String = "",
            @SerializedName("LastSessionDate") val lastSessionDate: String = "",
            @SerializedName("Name") val name: String = "",
            @SerializedName("ProfileImage") val profileImage: String = "",
            @SerializedName("FriendRequestFlag") val friendRequestFlag: String = "",
            @SerializedName("FriendsFlag") val friendsFlag: String = ""

        )
    }

    /**
     * Forgot-password reply wrapper with defaults on every level.
     */
    data class ForgotPwdResponse(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Title, Desc, ButtonText and Message default to empty when the reply omits them.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Title") val title: String = "",
            @SerializedName("Desc") val desc: String = "",
            @SerializedName("ButtonText") val buttonText: String = "",
            @SerializedName("Message") val message: String = ""

        )
    }

    /**
     * Challenge detail wrapper with no defaults, so absent keys stay null.
     */
    data class FriendChallengeDetailModel
    /**
     * The explicit constructor keyword carries no modifiers or annotations, so it means the same
     * as leaving it out.
     */
    constructor(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
            // Its explicit constructor keyword is likewise a no-op. The key
            // ShowPrevoiusSessionButton is matched character for character, so changing its
            // spelling would stop the value being read.
            data class DetailsModel constructor(
                @SerializedName("ChallengeId") val challengeId: String,
                @SerializedName("ChallengeName") val challengeName: String,
                @SerializedName("ChallengeDescription") val challengeDescription: String,
                @SerializedName("ShowPrevoiusSessionButton") val showPrevoiusSessionButton: String,
                @SerializedName("ChallengeDetailImage") val challengeDetailImage: String,
                @SerializedName("DayCount") val dayCount: String,
                @SerializedName("JapaCount") val japaCount: String,
                @SerializedName("Mantra") val mantra: String,
                @SerializedName("MantraDescription") val mantraDescription: String,
                @SerializedName("MantraId") val mantraId: String,
                @SerializedName("MantraName") val mantraName: String,
                @SerializedName("MantraImage") val mantraImage: String,
                @SerializedName("IsJoinFlag") val isJoinFlag: String,
                @SerializedName("SuccessFlag") val successFlag: String
            )
    }

    data class GoogleSignInModel(
        var meta: String = "",
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") var details: DetailsModel = DetailsModel(),
        var server_current_time: String = "",
        @SerializedName("Timezone") var timezone: String = "",
        @SerializedName("Tz") var tz: String = ""
    ){
        /**
         * Sign-in details with every value held as a defaulted string. SattvaConnectedFlag and
         * Privacy stay raw text.
         */
        data class DetailsModel(
            @SerializedName("NewUserFlag") val newUserFlag: String = "",
            @SerializedName("UserToken") val userToken: String = "",
            @SerializedName("FirstName") val firstName: String = "",
            @SerializedName("ImageUrl") val imageUrl: String = "",
            @SerializedName("SattvaConnectedFlag") val sattvaConnectedFlag: String = "",
            @SerializedName("Privacy") val privacy: String = "",
            @SerializedName("LastName") val lastName: String = ""
        )
    }

    /**
     * Single var Text holder. RecommendationModel's descriptionHighlight list is built from it.
     */
    data class HighlightModel(@SerializedName("Text") var text: String = "")

    /**
     * Reads the same Text key as HighlightModel but is val and a separate type. The trigger
     * models' highlightText lists use this one.
     */
    data class HighlightTextModel(
        @SerializedName("Text") val text: String = ""
    )

    /**
     * Reply after joining a journal. No defaults exist on either level.
     */
    data class JournalAcceptedModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ){
        /**
         * Returns JournalId and JournalName with an inner SuccessFlag, all three required.
         */
        data class DetailsModel(
            @SerializedName("JournalId") val journalId: String,
            @SerializedName("JournalName") val journalName: String,
            @SerializedName("SuccessFlag") val successFlag: String
        )
    }

    /**
     * Journal detail wrapper with no defaults, so missing keys are null at runtime.
     */
    data class JournalDetailModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * Counts such as CompletedDays, CompletedJapa and DayCount are strings, so any arithmetic
         * on them needs conversion first.
         */
        data class DetailsModel(
            @SerializedName("CompletedDays") val completedDays: String,
            @SerializedName("CompletedJapa") val completedJapa: String,
            @SerializedName("DayCount") val dayCount: String,
            @SerializedName("Description") val description: String,
            @SerializedName("JapaCount") val japaCount: String,
            @SerializedName("JournalColor") val journalColor: String,
            @SerializedName("JournalId") val journalId: String,
            @SerializedName("JournalImage") val journalImage: String,
            @SerializedName("JournalName") val journalName: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraDescription") val mantraDescription: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraImage") val mantraImage: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("ProfileImage") val profileImage: String,
            @SerializedName("SuccessFlag") val successFlag: String
        )
    }

    /**
     * The Details key holds a single DetailModel object. That object in turn has its own Details
     * key, holding a list.
     */
    data class JournalFeedDetailModel(
        @SerializedName("Details") val details: DetailModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * Details appears at two levels: the wrapper's Details object is this class, and its own
         * Details array becomes List<Detail>. Reading a time entry therefore goes
         * details.details[i].
         */
        data class DetailModel(
            @SerializedName("AverageDaySession") val averageDaySession: String,
            @SerializedName("CompletedDuration") val completedDuration: String,
            @SerializedName("CompletedJapa") val completedJapa: String,
            @SerializedName("DayCount") val dayCount: String,
            @SerializedName("Details") val details: List<Detail>,
            @SerializedName("Duration") val duration: String,
            @SerializedName("JapaCount") val japaCount: String,
            @SerializedName("JournalId") val journalId: String,
            @SerializedName("JournalName") val journalName: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraImage") val mantraImage: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("RemainingDays") val remainingDays: String,
            @SerializedName("RemainingJapa") val remainingJapa: String,
            @SerializedName("SuccessFlag") val successFlag: String
        ) {
            /**
             * Time entry whose StartTime and EndTime are raw strings with no time parsing. All
             * five properties are required.
             */
            data class Detail(
                @SerializedName("EndTime") val endTime: String,
                @SerializedName("Nakshatra") val nakshatra: String,
                @SerializedName("Panchapakshi") val panchapakshi: String,
                @SerializedName("RaguKal") val raguKal: String,
                @SerializedName("StartTime") val startTime: String
            )
        }
    }

/**
 * Journal list wrapper with no defaults. Its declaration sits inside Models like the rest, so it
 * is referred to as Models.JournalListModel.
 */
data class JournalListModel(
    @SerializedName("Details") val details: DetailsModel,
    @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
    @SerializedName("SuccessFlag") val successFlag: String,
    @SerializedName("Timezone") val timezone: String,
    @SerializedName("Tz") val tz: String
) {
    /**
     * The array lives at Details.Details in the JSON: the outer Details object is this class and
     * its inner Details key is the list.
     */
    data class DetailsModel(
        @SerializedName("Details") val details: List<Detail>,
        @SerializedName("SuccessFlag") val successFlag: String
    ) {
        /**
         * Journal entry with the same keys as JournalDetailModel.DetailsModel, but a separate type
         * that cannot be used in its place.
         */
        data class Detail(
            @SerializedName("CompletedDays") val completedDays: String,
            @SerializedName("CompletedJapa") val completedJapa: String,
            @SerializedName("DayCount") val dayCount: String,
            @SerializedName("Description") val description: String,
            @SerializedName("JapaCount") val japaCount: String,
            @SerializedName("JournalColor") val journalColor: String,
            @SerializedName("JournalId") val journalId: String,
            @SerializedName("JournalImage") val journalImage: String,
            @SerializedName("JournalName") val journalName: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraDescription") val mantraDescription: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraImage") val mantraImage: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("ProfileImage") val profileImage: String,
            @SerializedName("SuccessFlag") val successFlag: String
        )
    }
}

    /*journal types apimodal*/
    data class JournalTimeListModel(
        @SerializedName("Details") val details: Models.JournalTimeListModel.DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * The wrapper names this class through the fully qualified
         * Models.JournalTimeListModel.DetailsModel, which resolves to this same nested class. Feed
         * is a JSON array.
         */
        data class DetailsModel(
            @SerializedName("Feed") val feed: List<Feed>,
            @SerializedName("SuccessFlag") val successFlag: String
        )

        /**
         * Feed is a sibling of DetailsModel inside JournalTimeListModel rather than nested in it,
         * so it is named JournalTimeListModel.Feed.
         */
        data class Feed(
            @SerializedName("CompletedCount") val completedCount: String,
            @SerializedName("DayCount") val dayCount: String,
            @SerializedName("EndTime") val endTime: String,
            @SerializedName("JapaCount") val japaCount: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraImage") val mantraImage: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("Nakshatra") val nakshatra: String,
            @SerializedName("Panchapakshi") val panchapakshi: String,
            @SerializedName("RaguKal") val raguKal: String,
            @SerializedName("StartTime") val startTime: String
        )
    }

    /**
     * Leaderboard wrapper with defaults on every level.
     */
    data class LeaderBoardModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * items is a read-only List, empty when the Items key is absent.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: List<ItemModel> = listOf()
        ) {
            /**
             * counter is the one var property, so it can be reassigned on a parsed entry. The
             * trailing comma after totalJapaCount is legal.
             */
            data class ItemModel(
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("Counter") var counter: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("TotalJapaCount") val totalJapaCount: String = "",
            )
        }
    }

    /**
     * Like-action reply wrapper. The blank line before the closing parenthesis has no effect.
     */
    data class LikeModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""

    ) {
        /**
         * LikeCount is returned as a String, with Message alongside.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("LikeCount") val likeCount: String = "",
            @SerializedName("Message") val message: String = "",
        )
    }

    /**
     * Flat model of five var strings with no defaults, so every argument has to be supplied when
     * it is constructed in code. Gson writes or reads them under the keys shown.
     */
    data class LikithaDraftModel(
        @SerializedName("Description") var description: String,
        @SerializedName("MantraName") var mantraName: String,
        @SerializedName("SessionId") var sessionId: String,
        @SerializedName("JapaCount") var japaCount: String,
        @SerializedName("TotalJapaCount") var totalJapaCount: String
    )

    /**
     * Details is a JSON array read straight into List<DetailModel>, not wrapped in a DetailsModel
     * object as in most wrappers. No defaults exist.
     */
    data class LikithaSavedDraftModel(
        @SerializedName("Details") val details:List<DetailModel>,
        @SerializedName("ServerCurrentTime") val serverCurrentTime:String,
        @SerializedName("SuccessFlag") val successFlag:String,
        @SerializedName("Timezone") val timezone:String,
        @SerializedName("Tz") val tz:String
    ){
        /**
         * DraftCount and TotalCount are strings, and MusicDetails is a required nested object.
         */
        data class DetailModel(
            @SerializedName("DraftCount") val draftCount: String,
            @SerializedName("MusicDetails") val musicDetails: MusicDetails,
            @SerializedName("SessionId") val sessionId: String,
            @SerializedName("TotalCount") val totalCount: String
        )

        /**
         * Thirteen required properties, including a ChantedCount list and counts kept as strings.
         */
        data class MusicDetails(
            @SerializedName("AudioUrl") val audioUrl: String,
            @SerializedName("ChantedCount") val chantedCount: List<ChantedCount>,
            @SerializedName("Description") val description: String,
            @SerializedName("Image") val image: String,
            @SerializedName("Mantra") val mantra: String,
            @SerializedName("MantraCount") val mantraCount: String,
            @SerializedName("MantraFavouriteFlag") val mantraFavouriteFlag: String,
            @SerializedName("MantraId") val mantraId: String,
            @SerializedName("MantraName") val mantraName: String,
            @SerializedName("MantraYourCount") val mantraYourCount: String,
            @SerializedName("ShareSubject") val shareSubject: String,
            @SerializedName("ShareText") val shareText: String,
            @SerializedName("TotalMantraCount") val totalMantraCount: String
        )

        /**
         * One user's usage entry, with UsageCount as a String.
         */
        data class ChantedCount(
            @SerializedName("Name") val name: String,
            @SerializedName("ProfileImage") val profileImage: String,
            @SerializedName("UsageCount") val usageCount: String,
            @SerializedName("UserToken") val userToken: String
        )
    }

    /**
     * Login reply wrapper with defaults on every level.
     */
    data class LoginModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Code, SubscriptionFlag and SubscriptionStatus stay raw strings. The trailing comma after
         * lastName is legal.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("Code") val code: String = "",
            @SerializedName("UserToken") val userToken: String = "",
            @SerializedName("SubscriptionFlag") val subscriptionFlag: String = "",
            @SerializedName("SubscriptionStatus") val subscriptionStatus: String = "",
            @SerializedName("FirstName") val firstName: String = "",
            @SerializedName("ImageUrl") val imageUrl: String = "",
            @SerializedName("Privacy") val privacy: String = "",
            @SerializedName("LastName") val lastName: String = "",
        )
    }

    /**
     * Mantra detail wrapper with defaults on every level.
     */
    data class MantraDetailModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Items is a single ItemsModel object. listDetails uses the RitualModel nested in this
         * DetailsModel, not the one inside EndJapaModel, because the nested name is the closer
         * scope.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("Items") val items: ItemsModel = ItemsModel(),
            @SerializedName("IntervalCount") val intervalCount: String = "",
            @SerializedName("AdditionalDetails") val additionalDetails: List<AdditionalDetail> = emptyList(),
            @SerializedName("ListDetails") val listDetails: List<RitualModel> = emptyList()
        )
        {
            /**
             * Mantra item whose counts are strings. chantedCount is an empty list when
             * ChantedCount is absent.
             */
            data class ItemsModel(
                @SerializedName("MantraId") val mantraId : String = "",
                @SerializedName("MantraName") val mantraName : String = "",
                @SerializedName("Image") val image: String = "",
                @SerializedName("Description") val description : String = "",
                @SerializedName("MantraCount") val mantraCount : String = "",
                @SerializedName("Mantra") val mantra : String = "",
                @SerializedName("TotalMantraCount") val totalMantraCount : String = "",
                @SerializedName("MantraYourCount") val mantraYourCount : String = "",
                @SerializedName("MantraFavouriteFlag") val mantraFavouriteFlag: String = "",
                @SerializedName("ChantedCount") val chantedCount: List<ChantedCountModel> = emptyList(),
                @SerializedName("AudioUrl") val audioUrl : String = "",
                @SerializedName("ShareSubject") val shareSubject: String = "",
                @SerializedName("ShareText") val shareText: String = ""
            ) {
                /**
                 * color is a var Int that defaults to 0, so it can be assigned on the parsed
                 * entry. A Color value sent in the JSON must be numeric for the parse to succeed.
                 */
                data class ChantedCountModel(
                    @SerializedName("UserToken") val userToken: String = "",
                    @SerializedName("Name") val name : String = "",
                    @SerializedName("ProfileImage") val profileImage: String = "",
                    @SerializedName("UsageCount") val usageCount : String = "",
                    @SerializedName("Color") var color : Int = 0
                )
            }

            /**
             * Extra detail row with a HighlightText string list. color is a var Int defaulting to
             * 0, like in ChantedCountModel.
             */
            data class AdditionalDetail(
                @SerializedName("Title") val title : String = "",
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("Name") val name:String = "",
                @SerializedName("HighlightText") val highlightText: List<String> = emptyList(),
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("Type") val type:String = "",
                @SerializedName("Color") var color: Int = 0
            )

       /**
        * This RitualModel has no ProgressPercentage, unlike EndJapaModel's. ListColor again falls
        * back to #01354E.
        */
       data class RitualModel (
                @SerializedName("Image") val image: String = "",
                @SerializedName("MantraId") val mantraId: String = "",
                @SerializedName("ListsId") val listsId: String = "",
                @SerializedName("ListColor") val listColor: String  =  "#01354E",
                @SerializedName("ListType") val listType: String = "",
                @SerializedName("ListName") val listName: String = "",
                @SerializedName("MantraName") val mantraName: String = "",
                @SerializedName("Description") val description: String = "",
                @SerializedName("FreeRitual") val freeRitual: String = "",
                @SerializedName("ProgressText") val progressText: String = ""
            )
        }
    }

    /**
     * Mantra list wrapper with defaults on every level.
     */
    data class MantraListModel(
        @SerializedName("SuccessFlag") val successFlag: String="",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String="",
        @SerializedName("Timezone") val timezone: String="",
        @SerializedName("Tz") val tz: String=""
    ) {
        /**
         * count, start and end are unannotated, so Gson reads the keys count, start and end, with
         * count defaulting to "0". items is mutable, so entries can be appended, for example when
         * more pages arrive.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: MutableList<ItemModel> = mutableListOf(),
            @SerializedName("Message") val message: String="",
            val count: String="0",
            val start: String="",
            val end: String="",
            @SerializedName("Title") val title: String="",
            @SerializedName("Description") val description: String="",
            @SerializedName("Image") val image: String="",
            @SerializedName("FreeUserTitle") val freeUserTitle: String="",
            @SerializedName("FreeUserDescription") val freeUserDescription: String="",
            @SerializedName("CollectionFlag") val collectionFlag: String="",
            @SerializedName("FreeUserButtonTxt") val freeUserButtonTxt: String="",
            @SerializedName("ColorCode") val colorCode: String="",
            @SerializedName("BirthDataAvailable") val birthDataAvailable: String="",
            @SerializedName("MantraTextColor") val mantraTextColor: String=""
        )
        {
            data class ItemModel(
                @SerializedName("MantraId") var mantraId: String = "",
                @SerializedName("RitualId") var ritualId: String = "",
                @SerializedName("MantraName") var mantraName: String = "",
                @SerializedName("Mantra") var mantra: String = "",
                @SerializedName("LockFlag") var lockFlag: String = "",
                @SerializedName("MantraDescription") var mantraDescription: String = "",
                @SerializedName("Description") var description: String = "",
                @SerializedName("Type") var type: String = "",
                @SerializedName("MantraCount") var mantraCount: String = "",
                @SerializedName("Image") var image: String = "",
                var innerItem: List<DetailsModel.ItemModel.InnerItemModel> = ArrayList(),
                @SerializedName("WhyShouldContent") var whyShouldContent: DetailsModel.ItemModel.WhyShouldContentModel = DetailsModel.ItemModel.WhyShouldContentModel(),
            ) {
                /**
                 * Inner entry of three var strings, read from the innerItem array. The trailing
                 * comma is legal.
                 */
                data class InnerItemModel(
                    @SerializedName("MantraName") var mantraName: String = "",
                    @SerializedName("Mantra") var mantra: String = "",
                    @SerializedName("MantraId") var mantraId: String = "",
                )

                /**
                 * Title and Description for the WhyShouldContent object, both var.
                 */
                data class WhyShouldContentModel(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("Description") var description: String = "",
                )
            }
        }
    }

    /**
     * Group listing wrapper. The trailing comma after tz is legal Kotlin.
     */
    data class MantraUpdatedGroupsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = "",
    )
    {
        /**
         * Items is a list of groups, with an optional Message.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: List<ItemModel> = emptyList(),
            @SerializedName("Message") val message: String = ""
        )  {
            /**
             * A group whose own Items key holds the ItemModel nested inside it, not this enclosing
             * type, because the nested name is the closer scope. The same key therefore appears
             * one level down.
             */
            data class ItemModel(
                @SerializedName("Title") val title: String = "",
                @SerializedName("ListType") val listType: String = "",
                @SerializedName("Items") val items: List<ItemModel> = emptyList(),
            ) {
                /**
                 * Group entry that merges ritual, mantra and challenge keys into one flat type
                 * with defaults. Keys absent for a given kind of entry keep their empty defaults.
                 */
                data class ItemModel(
                    @SerializedName("Title") val title: String = "",
                    @SerializedName("SubTitle") val subTitle: String = "",
                    @SerializedName("Description") val description: String = "",
                    @SerializedName("ListId") val listId: String = "",
                    @SerializedName("JoinFlag") val joinFlag: String = "",
                    @SerializedName("FreeRitual") val freeRitual: String = "",
                    @SerializedName("CollectionFlag") val collectionFlag: String = "",
                    @SerializedName("CategoryType") val categoryType: String = "",
                    @SerializedName("MantraId") val mantraId: String = "",
                    @SerializedName("MantraName") val mantraName: String = "",
                    @SerializedName("TagId") val tagId: String = "",
                    @SerializedName("Image") val image: String = "",
                    @SerializedName("SuccessFlag") val successFlag: String = "",
                    @SerializedName("ChallengeId") val challengeId: String = "",
                    @SerializedName("ChallengeName") val challengeName: String = "",
                    @SerializedName("ChallengeColor") val challengeColor: String = "",
                    @SerializedName("ChallengeImage") val challengeImage: String = "",
                    @SerializedName("DayCount") val dayCount: String = "",
                    @SerializedName("JapaCount") val japaCount: String = "",
                    @SerializedName("Mantra") val mantra: String = "",
                    @SerializedName("MantraImage") val mantraImage: String = "",
                    @SerializedName("MantraDescription") val mantraDescription: String = "",
                    @SerializedName("IsJoinFlag") val isJoinFlag: String = ""
                )
            }
        }
    }

    // ------------------------------------------------------------------
    // Monthly Stats
    // ------------------------------------------------------------------
    data class MonthlyStatsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    )
    {
        /**
         * mantraList uses the MantraListModel nested in this DetailsModel, not
         * Models.MantraListModel, because the nested name is the closer scope. timeline is
         * mutable.
         */
        data class DetailsModel(
                @SerializedName("SuccessFlag") val successFlag: String = "",
                @SerializedName("Timeline") val timeline: MutableList<TimelineModel> = ArrayList(),
                @SerializedName("StatsDetails") val statsDetails: List<StatsDetailsModel> = emptyList(),
                @SerializedName("MantraList") val mantraList: List<MantraListModel> = emptyList()

        ) {
            /**
             * Monthly timeline entry. monthName and yearName are var, and IntCount is an Int that
             * gives 0 when absent.
             */
            data class TimelineModel(@SerializedName("StartDate") val startDate: String = "", @SerializedName("Count") val count: String = "", @SerializedName("MonthName") var monthName: String = "",@SerializedName("YearName") var yearName: String ="", @SerializedName("IntCount") val intCount: Int = 0)

            /**
             * Monthly summary with counts as strings and a Mantras list that is empty when absent.
             */
            data class StatsDetailsModel(@SerializedName("TotalJapaCount") val totalJapaCount: String = "",
                                         @SerializedName("CurrentStreak") val currentStreak: String = "",
                                         @SerializedName("HighestStreak") val highestStreak: String = "",
                                         @SerializedName("TotalMinutes") val totalMinutes: String = "",
                                         @SerializedName("Mantras") val mantras: List<MantrasModel> = emptyList())

            /**
             * Per-mantra monthly figures, including an Image key that the nested MantraListModel
             * lacks.
             */
            data class MantrasModel(@SerializedName("MantraName") val mantraName: String = "",
                                    @SerializedName("MantraId") val mantraId: String = "",
                                    @SerializedName("Image") val image: String = "",
                                    @SerializedName("MantraMins") val mantraMins: String = "",
                                    @SerializedName("MantraCount") val mantraCount: String = "")

            /**
             * Per-mantra entry without Image. It shares MantraName, MantraId, MantraMins and
             * MantraCount with MantrasModel but is a separate type.
             */
            data class MantraListModel(@SerializedName("MantraName") val mantraName: String = "",
                                       @SerializedName("MantraId") val mantraId: String = "",
                                       @SerializedName("MantraMins") val mantraMins: String = "",
                                       @SerializedName("MantraCount") val mantraCount: String = "")
        }
    }

    /**
     * Like GoogleSignInModel, meta and server_current_time are matched by their own names rather
     * than by ServerCurrentTime. details is var and can be replaced.
     */
    data class NotificationModel(
        var meta: String = "",
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") var details: DetailsModel = DetailsModel(),
        var server_current_time: String = "",
        @SerializedName("Timezone") var timezone: String = "",
        @SerializedName("Tz") var tz: String = ""
    )
    {
        /**
         * count, start and end are read from lowercase keys. requestedFriends and items are
         * ArrayList-typed, so Gson builds ArrayLists and they can be modified after parsing.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",

            val count: String = "",
            val start: String = "",
            @SerializedName("ImageUrl") val imageUrl: String = "",

            val end: String = "",
            @SerializedName("RequestedFriends") val requestedFriends: ArrayList<RequestedFriendsModel> = ArrayList(),

            @SerializedName("TotalRequestedFriends") val totalRequestedFriends: String = "",

            @SerializedName("Items") val items: ArrayList<ItemsModel> = ArrayList(),
        ) {
            /**
             * Notification entry. HighlightText and FeedDetails parse into ArrayLists and are
             * empty when absent.
             */
            data class ItemsModel(
                @SerializedName("Id") val id: String = "",
                @SerializedName("Message") val message: String = "",
                @SerializedName("DateCreated") val dateCreated: String = "",
                @SerializedName("Type") val type: String = "",
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("RefValue") val refValue: String = "",
                @SerializedName("HighlightText") val highlightText: ArrayList<String> = ArrayList(),

                @SerializedName("FeedImage") val feedImage: String = "",
                @SerializedName("FeedName") val feedName: String = "",
                @SerializedName("FeedDetails") val feedDetails: ArrayList<FeedDetailsModel> = ArrayList(),
            ) {
                /**
                 * Feed detail of a notification, made of four defaulted strings.
                 */
                data class FeedDetailsModel(

                    @SerializedName("MantraId") val mantraId: String = "",
                    @SerializedName("Title") val title: String = "",
                    @SerializedName("Mantra") val mantra: String = "",
                    @SerializedName("Image") val image: String = "",
                )
            }

            /**
             * Pending friend request entry. RequestId and JapaCount are strings, and the trailing
             * comma is legal.
             */
            data class RequestedFriendsModel(
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("RequestId") val requestId: String = "",
                @SerializedName("JapaCount") val japaCount: String = "",
                @SerializedName("DateCreated") val dateCreated: String = "",

                )
        }
    }

    /**
     * Defaults are evaluated each time the constructor runs without that argument. userToken reads
     * prefs.userToken and throws NullPointerException through !! if that value is null.
     * deviceOffset names the package-level value explicitly so it does not resolve to the
     * parameter of the same name, then converts it with toString().
     */
    data class OfflineJapaModel(
        @SerializedName("UserToken") val userToken: String = prefs.userToken!!,
        @SerializedName("DeviceOffset") val deviceOffset: String = com.zalmenex.japa.utils.deviceOffset.toString(),
        @SerializedName("Platform") val platform: String = "Android",
        @SerializedName("JsonInput") var jsonInput: MutableList<OfflineJapaModel.ItemModel> = mutableListOf()
    ) {
        /**
         * Offline session entry in which every value, including coordinates and the count, is a
         * var string that defaults to empty.
         */
        data class ItemModel(
            @SerializedName("StartTime") var startTime: String = "",
            @SerializedName("EndTime") var endTime: String = "",
            @SerializedName("JapaCount") var japaCount: String = "",
            @SerializedName("Latitude") var latitude: String = "",
            @SerializedName("Longitude") var longitude: String = "",
            @SerializedName("City") var city: String = "",
            @SerializedName("State") var state: String = "",
            @SerializedName("Country") var country: String = "",
            @SerializedName("MantraId") var mantraId: String = "",
            @SerializedName("ForceQuitFlag") var forceQuitFlag: String = ""
        )
    }

    /**
     * Personalized rituals wrapper with no defaults, so absent keys are null at runtime.
     */
    data class PersonalizedRitualsModel(
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * The ritual array is at Details.Details, next to BirthFlag and PremiumFlag.
         */
        data class DetailsModel(
            @SerializedName("BirthFlag") val birthFlag: String,
            @SerializedName("Details") val details: List<DetailModel>,
            @SerializedName("PremiumFlag") val premiumFlag: String,
            @SerializedName("SuccessFlag") val successFlag: String
        ) {
            /**
             * Ritual entry whose values, including CompletedFlag and DetailsFlag, are required
             * strings.
             */
            data class DetailModel(
                @SerializedName("ColorCode") val colorCode: String,
                @SerializedName("CompletedFlag") val completedFlag: String,
                @SerializedName("DetailsFlag") val detailsFlag: String,
                @SerializedName("Id") val id: String,
                @SerializedName("Image") val image: String,
                @SerializedName("MantraUrl") val mantraUrl: String,
                @SerializedName("Text") val text: String
            )
        }
    }

    /**
     * Profile wrapper with defaults on every level.
     */
    data class ProfileDetails(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Shares its keys with FeedUserDetailsModel.DetailsModel apart from birth and location
         * data, but is a separate type.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("JapaCount") val japaCount: String = "",
            @SerializedName("MinsofJapa") val minsofJapa: String = "",
            @SerializedName("LastSessionDate") val lastSessionDate: String = "",
            @SerializedName("Name") val name: String = "",
            @SerializedName("ProfileImage") val profileImage: String = "",
            @SerializedName("FriendRequestFlag") val friendRequestFlag: String = "",
            @SerializedName("FriendsFlag") val friendsFlag: String = ""
        )
    }

    /**
     * Remove-draft reply with no defaults on either level.
     */
    data class RemoveDraftResponseModel(
        @SerializedName("SuccessFlag") val successFlag: String,
        @SerializedName("Details") val details: DetailsModel,
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
        @SerializedName("Timezone") val timezone: String,
        @SerializedName("Tz") val tz: String
    ) {
        /**
         * Message and an inner SuccessFlag, both required.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String,
            @SerializedName("Message") val message: String
        )
    }

    /**
     * General reply with just a flag and a message. Inside RoutineCoverModel the name Response
     * means that model's own nested class instead, so this type must be written Models.Response
     * there.
     */
    data class Response(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Message and SuccessFlag with defaults.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = ""
        )
    }

    /**
     * Ritual list wrapper with defaults on every level.
     */
    data class RitualsListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * ListDet holds the list header object and TodaySuggest the suggestions, while Items is
         * mutable. count, start and end come from lowercase keys.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = "",

            @SerializedName("ListDet") val listDet: ListDetailsModel = ListDetailsModel(),
            @SerializedName("TodaySuggest") val todaySuggest: List<TodaySuggestModel> = listOf(),
            @SerializedName("Items") val items: MutableList<ItemModel> = mutableListOf(),
            val count: String = "",
            val start: String = "",
            val end: String = ""
        )
        {
            /**
             * Ritual day entry. CompletedFlag and DayNumber stay strings.
             */
            data class ItemModel(
                @SerializedName("MantraId") val mantraId: String = "",
                @SerializedName("MantraName") val mantraName: String = "",
                @SerializedName("CompletedFlag") val completedFlag: String = "",
                @SerializedName("Description") val description: String = "",
                @SerializedName("DayNumber") val dayNumber: String = "",
                @SerializedName("Image") val image: String = ""
            )

            /**
             * ProgressPercentage is a String defaulting to "0" here, while the other
             * ProgressPercentage properties in this file are Int. Gson still reads a JSON number
             * like 40 into the String "40". listColor is var and defaults to #01354E.
             */
            data class ListDetailsModel(
                @SerializedName("ListId") val listId: String = "",
                @SerializedName("BirthInfoFlag") val birthInfoFlag: String = "",
                @SerializedName("BirthInfoTitle") val birthInfoTitle: String = "",
                @SerializedName("BirthInfoDesc") val birthInfoDesc: String = "",
                @SerializedName("ListName") val listName: String = "",
                @SerializedName("ProgressText") val progressText: String = "",
                @SerializedName("ProgressPercentage") val progressPercentage: String = "0",
                @SerializedName("Description") val description: String = "",
                @SerializedName("JoinFlag") val joinFlag: String = "",
                @SerializedName("FreeRitual") val freeRitual: String = "",
                @SerializedName("Image") val image: String = "",
                @SerializedName("BadgeImage") val badgeImage: String = "",
                @SerializedName("ListColor") var listColor: String = "#01354E",
                @SerializedName("ShareSubject") val shareSubject: String = "",
                @SerializedName("ShareText") val shareText: String = ""
            )

            /**
             * Suggestion entry with the same keys as ItemModel plus Title.
             */
            data class TodaySuggestModel(
                @SerializedName("Title") val title: String = "",
                @SerializedName("MantraId") val mantraId: String = "",
                @SerializedName("MantraName") val mantraName: String = "",
                @SerializedName("CompletedFlag") val completedFlag: String = "",
                @SerializedName("Description") val description: String = "",
                @SerializedName("DayNumber") val dayNumber: String = "",
                @SerializedName("Image") val image: String = ""
            )
        }
    }

    /**
     * No parameter has a default. meta and response are unannotated, so they come from the keys
     * meta and response. The nested Response class hides Models.Response inside this model.
     */
    data class RoutineCoverModel(@SerializedName("ServerCurrentTime") val serverCurrentTime:String,@SerializedName("SuccessFlag") val successFlag:String,@SerializedName("Timezone") val timezone:String,@SerializedName("Tz") val tz:String,val meta:String,val response: Response){
        /**
         * Items is a required list, together with an inner SuccessFlag.
         */
        data class Response(@SerializedName("Items") val items:List<ItemModel>,@SerializedName("SuccessFlag") val successFlag: String){
            data class ItemModel(@SerializedName("ImagePath") val imagePath:String,val index:String)
        }
    }

    /**
     * The payload is read from the key response, not Details, and defaults to an empty
     * ResponseModel.
     */
    data class RoutineDetailModel(
        val response: ResponseModel = ResponseModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ){
        /**
         * Routines is a list that is empty when absent.
         */
        data class ResponseModel(
            @SerializedName("SuccessFlag") val successFlag: String="",
            @SerializedName("Routines") val routines: List<RoutineModel> = emptyList()
        ){
            /**
             * MantraCount and Order default to a single space, not an empty string. isEmpty() is
             * false for that default while isBlank() is true, so checks on these values need to
             * allow for it.
             */
            data class RoutineModel(
                @SerializedName("RoutineId") var routineId: String="",
                @SerializedName("RoutineName") var routineName: String="",
                @SerializedName("Image") var image: String="",
                @SerializedName("DetailImage") var detailImage: String="",
                @SerializedName("RoutineCount") var routineCount: String="",
                @SerializedName("MantraCount") var mantraCount :String=" ",
                @SerializedName("Order") var order : String=" "
            )
        }
    }

    // Request item for routine/addroutine and routine/editroutine (JsonData); one per mantra of the routine.
    data class RoutineMantraSendModel(
        @SerializedName("MantraId") var mantraId: String = "",
        @SerializedName("Count") var count: String = "",
        @SerializedName("Order") var order: String = ""
    )

    // Response of routine/addroutine: the new routine's id comes in response.RoutineId.
    data class RoutineModelResponse(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        val response: DetailsModel = DetailsModel()
    ) {
        /**
         * Holds only the RoutineId of the created routine.
         */
        data class DetailsModel(@SerializedName("RoutineId") val routineId: String = "")
    }

    // Request item for the routine reorder (routine/routinelist JsonData), in the new order.
    data class RoutineOrderSendModel(@SerializedName("RoutineId") var routineId: String = "")

    /**
     * The payload comes from the key response, while ServerCurrentTime, Timezone and Tz are read
     * at the top level as usual.
     */
    data class RoutineShortcutListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        val response: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Routine header values together with an ArrayList of its mantra items, empty when absent.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("RoutineId") val routineId: String = "",
            @SerializedName("RoutineName") val routineName: String = "",
            @SerializedName("RoutineImage") val routineImage: String = "",
            @SerializedName("Items") val items: java.util.ArrayList<ItemsModel> = java.util.ArrayList()
        ) {
            /**
             * Shortcut item with var strings. MantraCount defaults to "0".
             */
            data class ItemsModel(
                @SerializedName("MantraId") var mantraId: String = "",
                @SerializedName("MantraName") var mantraName: String = "",
                @SerializedName("Mantra") var mantra: String = "",
                @SerializedName("Image") var image: String = "",
                @SerializedName("MantraCount") var mantraCount: String = "0"
            )
        }
    }

    /**
     * Settings wrapper with defaults on every level.
     */
    data class SettingsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Two StepModel objects read from Step1 and Step2, each an empty StepModel when missing.
         */
        data class DeleteAccountSetModel(
            @SerializedName("Step1") val step1: StepModel = StepModel(),
            @SerializedName("Step2") val step2: StepModel = StepModel()
        )

        /**
         * ItemsModel and DeleteAccountSetModel are siblings declared directly inside
         * SettingsModel, not nested in this class, so they are written SettingsModel.ItemsModel
         * and SettingsModel.DeleteAccountSetModel.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: ItemsModel = ItemsModel(),
            @SerializedName("DeleteAccountSet") val deleteAccountSet: DeleteAccountSetModel = DeleteAccountSetModel()
        )

        /**
         * Settings values, every one a string except Languages, which is a list empty when absent.
         */
        data class ItemsModel(
            @SerializedName("FacebookConnectFlag") val facebookConnectFlag: String = "",
            @SerializedName("FacebookLoginName") val facebookLoginName: String = "",
            @SerializedName("SattvaLoginName") val sattvaLoginName: String = "",
            @SerializedName("Email") val email: String = "",
            @SerializedName("HelpLink") val helpLink: String = "",
            @SerializedName("Description") val description: String = "",
            @SerializedName("Friends") val friends: String = "",
            @SerializedName("Awards") val awards: String = "",
            @SerializedName("FirstName") val firstName: String = "",
            @SerializedName("ShowLanguage") val showLanguage: String = "",
            @SerializedName("Languages") val languages: List<LanguagesModel> = emptyList(),
            @SerializedName("SubscriptionFlag") val subscriptionFlag: String = "",
            @SerializedName("SubscriptionStatus") val subscriptionStatus: String = "",
            @SerializedName("Privacy") val privacy: String = "",
            @SerializedName("PushNotificationsFlag") val pushNotificationsFlag: String = "",
            @SerializedName("ProfileImage") val profileImage: String = "",
            @SerializedName("SattvaConnectFlag") val sattvaConnectFlag: String = ""
        )

        /**
         * Language option holding a Title and a Key.
         */
        data class LanguagesModel(
            @SerializedName("Title") val title: String = "",
            @SerializedName("Key") val key: String = ""
        )

        /**
         * Step text, including MatchingText and MismatchText, all defaulted.
         */
        data class StepModel(
            @SerializedName("Title") val title: String = "",
            @SerializedName("Description") val description: String = "",
            @SerializedName("ButtonText") val buttonText: String = "",
            @SerializedName("MatchingText") val matchingText: String = "",
            @SerializedName("MismatchText") val mismatchText: String = ""
        )
    }

    /**
     * Shortcut detail wrapper with defaults on every level.
     */
    data class ShortcutDetailModel(
        @SerializedName("Details") val details:DetailsModel = DetailsModel(), @SerializedName("ServerCurrentTime") val serverCurrentTime:String = "",
        @SerializedName("SuccessFlag") val successFlag:String = "",@SerializedName("Timezone") val timezone:String = "",
        @SerializedName("Tz") val tz:String = ""
    ){
        /**
         * Mantras is a list that is empty when absent.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag:String = "", @SerializedName("Mantras") val mantras: List<MantrasModel> = emptyList()
        ){
            /**
             * Image and DetailImage default to a single space rather than empty, so isEmpty() is
             * false for those defaults.
             */
            data class MantrasModel(@SerializedName("MantraId") var mantraId:String = "", @SerializedName("MantraName") var mantraName:String = "",
                @SerializedName("MantraCount") var mantraCount:String = "", @SerializedName("AudioUrl") var audioUrl:String = "",@SerializedName("Mantra") var mantra:String = "",
                @SerializedName("Image") var image: String = " ",@SerializedName("DetailImage") var detailImage:String = " "
            )
        }
    }

    /**
     * Request item holding only MantraId. A list of these is sent in the chosen order, mirroring
     * RoutineOrderSendModel.
     */
    data class ShortcutOrderSendModel(@SerializedName("MantraId") var mantraId:String = "")

    /**
     * The payload is read from the key response, and every level has defaults.
     */
    data class ShortcutSaveModel(
        @SerializedName("SuccessFlag") val successFlag:String = "",val response:DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime:String = "", @SerializedName("Timezone") val timezone:String = "",
        @SerializedName("Tz") val tz:String = ""){
        /**
         * Message and RoutineId returned after saving, with an inner SuccessFlag.
         */
        data class DetailsModel(@SerializedName("SuccessFlag") val successFlag:String = "",@SerializedName("Message") val message:String = "",@SerializedName("RoutineId") val routineId:String = "")
    }

    /**
     * Sign-up reply wrapper with defaults on every level.
     */
    data class SignUpModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                           @SerializedName("Details") val details: DetailsModel = DetailsModel(),
                           @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
                           @SerializedName("Timezone") val timezone: String = "",
                            @SerializedName("Tz") val tz: String = "" ) {
        /**
         * Email, UserToken and Name are returned as plain strings.
         */
        data class DetailsModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                                @SerializedName("Message") val message: String = "",
                                @SerializedName("Email") val email: String = "",
                                @SerializedName("UserToken") val userToken: String = "",
                                @SerializedName("Name") val name: String = ""
        )
    }

    /**
     * Session-start reply wrapper with defaults on every level.
     */
    data class StartJapaModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                              @SerializedName("Details") val details: DetailsModel = DetailsModel(),
                              @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
                              @SerializedName("Timezone") val timezone: String = "",
                              @SerializedName("Tz") val tz: String = "" ) {
        /**
         * SessionId and RoutineSessionId are returned as strings, with empty defaults when
         * missing.
         */
        data class DetailsModel(@SerializedName("SuccessFlag") val successFlag: String = "",
                                @SerializedName("SessionId") val sessionId: String = "",
                                @SerializedName("RoutineSessionId") val routineSessionId: String = "",
                                @SerializedName("Message") val message: String = ""
        )
    }

    /**
     * Store purchase reply wrapper with defaults on every level.
     */
    data class StorePurchaseModel(
        @SerializedName("SuccessFlag") val successFlag: String="",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    )
    {
        /**
         * The key SubscriptionStaus is matched exactly as written. ExpiredDateTime stays a raw
         * string with no date parsing.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String="",
            @SerializedName("SubscriptionFlag") val subscriptionFlag: String="",
            @SerializedName("SubscriptionStaus") val subscriptionStaus: String="",
            @SerializedName("SubscriptionUserToken") val subscriptionUserToken: String="",
            @SerializedName("ProductExistFlag") val productExistFlag: String="",
            @SerializedName("PurchaseId") val purchaseId: String="",
            @SerializedName("ExpiredDateTime") val expiredDateTime: String=""
        )
    }

    /**
     * Unlock status wrapper with defaults on every level.
     */
    data class UnlockedPackagesModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val  tz: String = ""
    ) {
        /**
         * Each ISxxx key maps to a property starting with iS. Every value is a flag string, and
         * any flag missing from the reply keeps its empty default.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("SubscriptionStatus") val subscriptionStatus: String = "",
            @SerializedName("SixMonthFlag") val sixMonthFlag: String = "",
            @SerializedName("HideAskQuestionLandingPage") val hideAskQuestionLandingPage: String = "",
            @SerializedName("PremiumFlag") val premiumFlag: String = "",
            @SerializedName("SubscriptionFlag") val subscriptionFlag: String = "",
            @SerializedName("SubscriptionEndDate") val subscriptionEndDate: String = "",
            @SerializedName("ISAddManualSessionPaid") val iSAddManualSessionPaid: String = "",
            @SerializedName("ISRoutinePaid") val iSRoutinePaid: String = "",
            @SerializedName("ISOfflinePaid") val iSOfflinePaid: String = "",
            @SerializedName("ISCollectionPaid") val iSCollectionPaid: String = "",
            @SerializedName("ISRitualSuggestPaid") val iSRitualSuggestPaid: String = "",
            @SerializedName("ISChallengesPaid") val iSChallengesPaid: String = "",
            @SerializedName("ISRitualPaid") val iSRitualPaid: String = "",
            @SerializedName("ISAudioPaid") val iSAudioPaid: String = "",
            @SerializedName("ISDailyMantraPaid") val iSDailyMantraPaid: String = "",
            @SerializedName("ISBirthChartMantraPaid") val iSBirthChartMantraPaid: String = "",
            @SerializedName("ISAddMantraPaid") val iSAddMantraPaid: String = ""

        )
    }

    /**
     * User list wrapper with defaults on every level.
     */
    data class UserListModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * items is a MutableList defaulting to an empty ArrayList.
         */
        data class DetailsModel(

            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: MutableList<ItemsModel> = ArrayList()
        ) {
            /**
             * friendsFlag, counter and friendRequestFlag are var, so they can be changed on a
             * parsed entry.
             */
            data class ItemsModel(
                @SerializedName("Name") val name: String = "",
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("JapaCount") val japaCount: String = "",
                @SerializedName("FriendsFlag") var friendsFlag: String = "",
                @SerializedName("Counter") var counter: String = "",
                @SerializedName("FriendRequestFlag") var friendRequestFlag: String = ""
            )
        }
    }

    // ---------- Weekly Stats ----------
    data class WeeklystatsModel(
        @SerializedName("SuccessFlag") val successFlag: String = "",
        @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "",
        @SerializedName("Timezone") val timezone: String = "",
        @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * timeline is mutable, while statsDetails is a read-only list.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Timeline") val timeline: MutableList<TimelineModel> = ArrayList(),
            @SerializedName("StatsDetails") val statsDetails: List<StatsDetailsModel> = emptyList()
        ) {
            /**
             * Weekly bar entry. barXNames and the month names are var, and IntCount is an Int that
             * gives 0 when absent.
             */
            data class TimelineModel(
                @SerializedName("StartDate") val startDate: String = "",
                @SerializedName("EndDate") val endDate: String = "",
                @SerializedName("Count") val count: String = "",
                @SerializedName("BarXNames") var barXNames: String = "",
                @SerializedName("StartMonthName") var startMonthName: String = "",
                @SerializedName("EndMonthName") var endMonthName: String = "",
                @SerializedName("IntCount") val intCount: Int = 0
            )

            /**
             * Weekly summary with dates and averages as strings and a TopWeeks list.
             */
            data class StatsDetailsModel(
                @SerializedName("BestWeekStartDate") val bestWeekStartDate: String = "",
                @SerializedName("BestWeekEndDate") val bestWeekEndDate: String = "",
                @SerializedName("BestWeekTotalCount") val bestWeekTotalCount: String = "",
                @SerializedName("AvgCountWeek") val avgCountWeek: String = "",
                @SerializedName("AvgDurationWeek") val avgDurationWeek: String = "",
                @SerializedName("TopWeeks") val topWeeks: List<TopWeeksModel> = emptyList()
            )

            /**
             * Top-week entry carrying both a Count string and an IntCount integer, the latter 0
             * when missing.
             */
            data class TopWeeksModel(
                @SerializedName("StartDate") val startDate: String = "",
                @SerializedName("EndDate") val endDate: String = "",
                @SerializedName("Count") val count: String = "",
                @SerializedName("IntCount") val intCount: Int = 0
            )
        }
    }

    /**
     * Login reply wrapper with defaults on every level.
     */
    data class sattvauserLoginModel(
        @SerializedName("SuccessFlag") val successFlag: String = "", @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "", @SerializedName("Timezone") val timezone: String = "", @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * Items is a single ItemsModel object, next to Reason and Message.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Reason") val reason: String = "",
            @SerializedName("Message") val message: String = "",
            @SerializedName("Items") val items: ItemsModel = ItemsModel()
        )

        /**
         * ItemsModel is a sibling of DetailsModel inside this model, not nested in it. The
         * trailing comma is legal.
         */
        data class ItemsModel(
            @SerializedName("Token") val token: String = "",
        )
    }

    /**
     * Friend request list wrapper with defaults on every level.
     */
    data class requestedFriendssModel(
        @SerializedName("SuccessFlag") val successFlag: String = "", @SerializedName("Details") val details: DetailsModel = DetailsModel(),
        @SerializedName("ServerCurrentTime") val serverCurrentTime: String = "", @SerializedName("Timezone") val timezone: String = "", @SerializedName("Tz") val tz: String = ""
    ) {
        /**
         * items is a read-only list, empty when absent.
         */
        data class DetailsModel(
            @SerializedName("SuccessFlag") val successFlag: String = "",
            @SerializedName("Items") val items: List<ItemsModel> = emptyList()
        ) {
            /**
             * counter is var, while RequestId and the others are fixed after parsing.
             */
            data class ItemsModel(
                @SerializedName("UserToken") val userToken: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("ProfileImage") val profileImage: String = "",
                @SerializedName("Counter") var counter: String = "",
                @SerializedName("RequestId") val requestId: String = ""
            )
        }
    }

    // The models below are referenced nowhere in this app; they are kept as they came, but for
    // GuruAshramModel's Maharaj and Ashram, renamed like the rest as they clashed with their nested classes.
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
            /**
             * Every property is required, so a missing key leaves null. The trailing comma after
             * ImageUrl is legal.
             */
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

    /**
     * The capitalised property names act as the JSON keys. No defaults exist, so absent keys
     * become null.
     */
    @Keep
    data class FestivalDateModel(
        val SuccessFlag : String,
        val Festivals :List<FestivalModel>,
        val Special: List<SpecialModel>
    ){
        /**
         * Festival entry with Date kept as a raw string.
         */
        @Keep
        data class FestivalModel(
            val FestivalName : String,
            val Mask : String,
            val Date : String,
            val Website :String
        )

        /**
         * Special entry whose Enabled and Order values are strings.
         */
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

    /**
     * The property SpecialModel is read from the key SpecialModel and holds Banner entries.
     */
    @Keep
    data class AllSpecialModel(
        val SuccessFlag : String,
        val SpecialModel: List<Banner>
    ){
        /**
         * Banner entry with the same keys as SpecialModel plus SpecialType.
         */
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

    /**
     * Badges list with a Counter string. No defaults exist.
     */
    @Keep
    data class BadgeModel(
        val SuccessFlag: String,
        val Badges: List<BadgeDetail>,
        val Counter: String
    ) {
        /**
         * A mix of nullable and non-null strings. Only Hour, Text and DisplayText2 are declared
         * non-null.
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

    /**
     * Progress toward a badge: PercentCompleted and Remaining are strings and Items is a list.
     */
    @Keep
    data class NearestBadgeModel(
        val SuccessFlag: String,
        val Items: List<ItemsModel>,
        val PercentCompleted: String,
        val Remaining: String,
        val BadgeName: String,
        val Status: String
    ) {
        /**
         * Per-day progress entry whose hour counts are strings.
         */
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

    /**
     * Holds a flag and a list of ItemsModel.
     */
    @Keep
    data class LightCandleModel(
        val SuccessFlag: String,
        val Items: List<ItemsModel>
    ) {
        /**
         * Only BackgroundImage is nullable.
         */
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

    /**
     * Suggestions is a required list of strings.
     */
    @Keep
    data class SearchSuggestionModel(
        val Suggestions: List<String>
    )

    /**
     * Media post with a nested UserModel. Counts and flags are strings.
     */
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
        /**
         * Media item holding Url, Name and Id.
         */
        @Keep
        data class MediaModel(
            val Url: String,
            val Name: String,
            val Id: String
        )

        /**
         * MehendraActiveMembership is a String here, while the Blog model below types the same key
         * as Boolean.
         */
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
     * Items is filled from either the key Items or the key Data. If both appear, the one Gson
     * reads last wins, and writing the object back out uses Items.
     */
    @Keep
    data class CommentsModel(
        val SuccessFlag: String,
        @SerializedName(value = "Items", alternate = ["Data"])  // Support both names
        val Items: List<ItemsModel>,
        val TotalCount: String
    ) {
        /**
         * Comment entry with five required strings.
         */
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
     * Four required strings, with no defaults.
     */
    @Keep
    data class AccessTokenModel(
        val SuccessFlag: String,
        val Status: String,
        val DeviceToken: String,
        val AccessToken: String
    )

     /**
      * Holds a single required ApiDomain string.
      */
     @Keep
    data class ApiListModel(val ApiDomain:String)

    /**
     * Items holds DurationNotes entries.
     */
    @Keep
    data class AllDurationNotes(val SuccessFlag: String,val Items : List<DurationNotes>){
        /**
         * Minutes is a String, so numeric use needs conversion.
         */
        @Keep
        data class DurationNotes(val Minutes:String,val Notes:String)
    }

    /**
     * Mantras holds PunyaLaabMantra entries.
     */
    @Keep
    data class PunyaLaabModel(
        val SuccessFlag: String,
        val Mantras : List<PunyaLaabMantra>
    ){
        /**
         * Four required strings per mantra.
         */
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
        @SerializedName("Maharaj") val maharaj : List<Maharaj>
    ){
        /**
         * The String property Maharaj shares the class's name, which is legal Kotlin. ashram reads
         * the key Ashram.
         */
        @Keep
        data class Maharaj(
            val Maharaj: String,
            val MaharajImage: String,
            @SerializedName("Ashram") val ashram: List<Ashram>
        ){
           @Keep
            data class Ashram(
                val AshramId: String,
                val AshramName: String,
                val AshramImage: String,
                val Blogs : List<Blog>

            ){
                /**
                 * MehendraActiveMembership is a Boolean here, so the JSON must send true or false
                 * for that key. A missing key leaves false, since Gson bypasses the constructor.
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

    /**
     * Flag and message, both required.
     */
    @Keep
    data class EnergyMessage(
        val SuccessFlag: String,
        val Message: String
    )

    /**
     * Items holds NewBanner entries.
     */
    @Keep
    data class FeaturedContent(
        val SuccessFlag: String,
        val Items : List<NewBanner>
    ){
        /**
         * Banner entry whose Ids are strings. All eight values are required.
         */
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

    /**
     * Garland header values plus an Items list.
     */
    @Keep
    data class Garland(
        val GarlandName: String,
        val GarlandImage: String,
        val Message :String,
        val SuccessFlag: String,
        val Items: List<GarlandItem>
    ){
        /**
         * Mantra entry of a garland, made of three required strings.
         */
        @Keep
        data class  GarlandItem(
            val MantraName: String,
            val MantraImage: String,
            val MantraId : String
        )
    }

    /**
     * Items holds MusicItem entries.
     */
    @Keep
    data class MusicLink(
        val SuccessFlag: String,
        val Items: List<MusicItem>
    ){
        /**
         * Link and VideoImageLink are plain strings with no URL parsing.
         */
        @Keep
        data class MusicItem(
            val Title : String,
            val Description: String,
            val Link : String,
            val VideoImageLink: String
        )
    }

}
