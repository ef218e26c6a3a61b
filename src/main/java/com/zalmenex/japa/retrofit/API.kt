/*
 * Declares the Retrofit service contract for the app's server endpoints: accounts, settings,
 * mantras, journals, shortcuts and routines, challenges, japa sessions, stats, awards, friends and
 * the feed. Retrofit generates the implementation at runtime. Each method maps its arguments onto
 * a relative path, a query string, form fields, headers or multipart parts, and decodes the reply,
 * mostly into a type from Models. Methods returning Call send nothing until the caller runs
 * execute or enqueue; the suspend methods send the request when awaited inside a coroutine.
 * Several paths appear more than once with different parameter sets or reply types, so callers
 * pick the overload whose shape they need.
 */
package com.zalmenex.japa.retrofit

import com.zalmenex.japa.mantras.model.RecommendationMantrasDetailModel
import com.zalmenex.japa.utils.Models
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths here have no leading slash, so Retrofit resolves them against the path of the base URL,
 * which must end with a slash.
 */
interface API {

    /* user routes */

    @FormUrlEncoded
    @POST("user/userregister")
    fun signUp(
        @Field("Email") email: String,
        @Field("Password") password: String,
        @Field("FirstName") fName: String,
        @Field("LastName") lName: String
    ): Call<Models.SignUpModel>

    /**
     * Both values go in the URL query string of a GET, so Retrofit URL-encodes the email instead
     * of placing it in a body.
     */
    @GET("user/forgotpassword")
    fun forgotPassword(@Query("Email") email: String,@Query("UpdatedVersionFlag") updatedVersionFlag:String): Call<Models.ForgotPwdResponse>

    /**
     * The credentials are posted as the form fields Email and Password in an
     * application/x-www-form-urlencoded body, and the reply decodes into LoginModel.
     */
    @FormUrlEncoded
    @POST("user/userlogin")
    fun login(
        @Field("Email") email: String,
        @Field("Password") password: String
    ): Call<Models.LoginModel>

    /**
     * Sends the same form-encoded credential pair as login, but to the sattva route and into its
     * own model type.
     */
    @FormUrlEncoded
    @POST("sattva/sattvauserlogin")
    fun sattvauserLogin(
        @Field("Email") email: String,
        @Field("Password") password: String
    ): Call<Models.sattvauserLoginModel>

    @FormUrlEncoded
    @POST("user/changepassword")
    fun changePassword(
        @Field("OldPassword") oldPassword: String,
        @Field("NewPassword") newPassword: String
    ): Call<Models.Response>

    @GET("user/fbsignin")
    fun fbSignin(
        @Query("SNId") snId: String,
        @Query("Email") email: String,
        @Query("SNAccessToken") snAccessToken: String
    ): Call<Models.FbSignInModel>

    /**
     * snId is nullable; when it is null Retrofit leaves SNId out of the query entirely rather than
     * sending an empty value.
     */
    @GET("user/connectfb")
    fun linkfb(
        @Query("SNId") snId: String?,
        @Query("SNAccessToken") snAccessToken: String
    ): Call<Models.Response>

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("user/unlinksattva")
    fun unLinkSattvaApi(): Call<Models.Response>

    /**
     * profileDetails and feedUserProfileDetail call the same getprofiledetails path but decode the
     * reply into different models; a null FeedUserToken is dropped from the query.
     */
    @GET("user/getprofiledetails")
    fun profileDetails(
        @Query("FeedUserToken") feedUserToken: String?
    ): Call<Models.ProfileDetails>

    @GET("user/getprofiledetails")
    fun feedUserProfileDetail(
        @Query("FeedUserToken") feedUserToken: String?
    ): Call<Models.FeedUserDetailsModel>

    /**
     * The default argument means that calling without an id still sends MantraId, as an empty
     * value, because Retrofit drops only null query values. The reply decodes as a
     * MantraListModel.
     */
    @GET("mantra/deletepersonalmantra")
    fun mantraDeletePersonalMantra(
        @Query("MantraId") mantraId: String= ""
    ):Call<Models.MantraListModel>

    @GET("challenge/deletechallenge")
    fun deleteChallenge(
        @Query("ChallengeId") challengeId: String
    ):Call<Models.DeleteChallengeModel>

    /**
     * All five birth fields are nullable, and any that are null are left out of the query, so only
     * the non-null ones reach the server.
     */
    @GET("user/birthdata")
    fun updateBirthForm(
        @Query("BirthLatitude") lat: String?,
        @Query("BirthLongitude") long: String?,
        @Query("DateOfBirth") dateOfBirth: String?,
        @Query("Place") place: String?,
        @Query("LocationOffset") locationOffset: String?
    ): Call<Models.Response>

    @GET("user/updateprivacysettings")
    fun updatePrivacySettings(
        @Query("Privacy") privacy:String
    ):Call<Models.Response>

    /**
     * Although this is a POST, the map's entries go into the URL as query parameters through
     * QueryMap, and Retrofit URL-encodes both keys and values.
     */
    @POST("user/editprofile")
    fun singupConfirmation(
        @QueryMap map:java.util.HashMap<String,String>
    ):Call<Models.Response>

    /**
     * Multipart registration: each PartMap entry becomes a part named by its key, with the content
     * type taken from its RequestBody. imageFile has no name in its annotation, so it must be a
     * MultipartBody.Part that already carries its own name and filename.
     */
    @Multipart
    @POST("user/userregister")
    fun uploadFileWithDeatils(
        @PartMap map: java.util.HashMap<String, RequestBody>,
        @Part imageFile: MultipartBody.Part
    ): Call<Models.SignUpModel>

    /**
     * This overload shares a name with the one above but targets editprofile with fixed named
     * parts. It returns the raw ResponseBody, which the caller must read and close.
     */
    @Multipart
    @POST("user/editprofile")
    fun uploadFileWithDeatils(
        @Part("FirstName") fName: RequestBody,
        @Part("LastName") lName: RequestBody,
        @Part("Place") place: RequestBody,
        @Part("Latitude") latitude: RequestBody,
        @Part("Longitude") longitude: RequestBody,
        @Part("DateOfBirth") dtOfBirth: RequestBody,
        @Part imageFile: MultipartBody.Part) : Call<ResponseBody>

    /**
     * Mixes a QueryMap with a multipart body: the text fields travel in the URL and only the image
     * is sent as a body part.
     */
    @Multipart
    @POST("user/editprofile")
    fun uploadEditProfile(
        @QueryMap map: java.util.HashMap<String, String>,
        @Part imageFile: MultipartBody.Part
    ): Call<Models.Response>

    /**
     * The Google sign-in values go in the URL query rather than in a body.
     */
    @POST("user/googlesignin")
    fun ChkGoogleSignIn(
        @QueryMap map:Map<String,String>
    ):Call<Models.GoogleSignInModel>


    /**
     * Form-encoded delete request in which every map entry becomes one form field; the caller
     * chooses which keys to send.
     */
    @POST("user/deleteaccount")
    @FormUrlEncoded
    fun callDeleteAccount(
        @FieldMap deleteAccountValue : Map<String,String>
    ):Call<com.zalmenex.japa.utils.Models.Response>


    /**
     * Uses the same path as storePurchaseDetails but as a GET with three fixed query parameters
     * and a plain Response reply.
     */
    @GET("user/purchasedata")
    fun addPurchase(
        @Query("PurchaseId") purchaseId: String,
        @Query("PurchaseToken") purchaseToken: String,
        @Query("OrderId") orderId: String
    ): Call<Models.Response>

    /**
     * POST variant of purchasedata: every value comes from the map as a query parameter, and the
     * reply decodes into StorePurchaseModel.
     */
    @POST("user/purchasedata")
    fun storePurchaseDetails(
        @QueryMap map:java.util.HashMap<String,String>
    ):Call<Models.StorePurchaseModel>

    /**
     * The key is spelled UpdateVersionFlag here but UpdatedVersionFlag in forgotPassword; Retrofit
     * sends each exactly as written.
     */
    @GET("dashboard/getunlockedpackages")
    fun getUnlockedPackages(
        @Query("UpdateVersionFlag") updateVersionFlag:String,
    ):Call<Models.UnlockedPackagesModel>

    /*settings*/
    @GET("settings/getsettings")
    fun getSettings():Call<Models.SettingsModel>

    /**
     * Calls the same endpoint as getSettings, but as a suspend call that returns a Response. A
     * non-2xx status is read from the wrapper instead of raising HttpException, and the body may
     * then be null.
     */
    @GET("settings/getsettings")
    suspend fun getSettingsForDeleteAccount(
        ):Response<Models.SettingsModel>

    /**
     * Sets the language through a GET query; a null languageId drops the parameter, and the reply
     * decodes as the full SettingsModel.
     */
    @GET("settings/setsettings")
    fun setUserLangAPI(
        @Query("UserLanguage") languageId: String?
    ): Call<Models.SettingsModel>

    /**
     * Uses the same setsettings path as setUserLangAPI, but sends only PushNotificationsFlag and
     * reads a plain Response.
     */
    @GET("settings/setsettings")
    fun setNotificationFlagAPI(
        @Query("PushNotificationsFlag") value:String
    ):Call<Models.Response>

    /*notification*/
    @POST("notifications/getnotifications")
    fun getNotification(
        @QueryMap map:Map<String,String>
    ):Call<Models.NotificationModel>



    /* mantra route*/

    @GET("mantra/listmantra")
    fun mantraList(
        @Header("Cache-Control") personalMantra:String?,
        @Query("Keyword") keyword: String,
        @Query("Page") page: String,
        @Query("Limit") limit: String,
        @Query("ListType") listType: String,
        @Query("TagId") tagId:String=""
    ): Call<Models.MantraListModel>

    /**
     * noCache becomes the Cache-Control request header, so the caller decides whether the OkHttp
     * cache may answer; mantraList passes its nullable first argument through the same header.
     */
    @GET("mantra/listmantraupdatedgroups")
    fun mantraListUpdatedGroup(
        @Header("Cache-Control") noCache:String,
        @Query("PersonalMantra") personalMantra: String
    ): Call<Models.MantraUpdatedGroupsModel>

    @GET("mantra/mantradetails")
    fun mantraDetail(
        @Query("MantraId") mantraId: String
    ): Call<Models.MantraDetailModel>

    /**
     * Decodes into a model from the mantras package rather than Models; the ritual id and the
     * mantra id are both required.
     */
    @GET("mantra/ritualdetails")
    fun getMantraDetails(
        @Query("RitualId") ritualId: String,
        @Query("MantraId") mantraId: String
    ): Call<RecommendationMantrasDetailModel>

    /**
     * Page and Limit are strings, so the caller formats the numbers before passing them, for
     * example "1" and "20".
     */
    @GET("mantra/ritualmantralist")
    fun ritualList(
        @Query("Page") page: String,
        @Query("Limit") limit: String,
        @Query("ListId") listId: String,
        @Query("ListType") listType: String
    ): Call<Models.RitualsListModel>

    @GET("mantra/joinrituallist")
    fun joinRitual(
        @Query("ListId") listId: String
    ): Call<Models.Response>

    /**
     * Joining and leaving a ritual use different paths but the same ListId parameter.
     */
    @GET("mantra/updaterituallist")
    fun leaveFromRitual(
        @Query("ListId") listId: String
    ): Call<Models.Response>


    @GET("mantra/personalizedmantra")
    fun getPersonalizedRituals(
        @Query("DeviceOffset") offset: String,
        @Query("Date") date: String
    ): Call<Models.PersonalizedRitualsModel>


    /* journal api route*/

    @GET("likitha/getjournallist")
    fun getJournalList(
    ): Call<Models.JournalListModel>

    /**
     * The mixed-case path segment JournalFeed is sent exactly as written; a null JournalId is
     * omitted.
     */
    @GET("likitha/JournalFeed")
    fun getJournalTimeList(
        @Query("JournalId") journalId: String?
    ): Call<Models.JournalTimeListModel>

    @GET("likitha/journalfeeddetails")
    fun getJournalFeedDetails(
        @Query("JournalId") journalId: String?,
        @Query("Date") date:String?
    ): Call<Models.JournalFeedDetailModel>

    @GET("likitha/getjournaldetails")
    fun getJournalDetails(
        @Query("JournalId") journalId: String?,
    ): Call<Models.JournalDetailModel>

    /**
     * Despite its name, this calls addjournal. Every field is nullable, and null ones are left out
     * of the query.
     */
    @GET("likitha/addjournal")
    fun getacceptJournal(
        @Query("JournalName") name: String?,
        @Query("MantraId") mantraId: String?,
        @Query("DayCount") dayCount: String?,
        @Query("JapaCount") japaCount: String?,
        @Query("JournalId") journalId: String?

    ): Call<Models.JournalAcceptedModel>

    @GET("likitha/getdefaultlikitha")
    fun getDefaultLikitha(
    ): Call<Models.DefaultLikithaModel>

    /* shortcut api route*/

    @GET("mantra/favouritemantra")
    fun addToShortcut(
        @Query("MantraId") mantraId: String,
        @Query("FavouriteFlag") favFlag: String,
        @Query("MantraCount") mantraCount: String
    ): Call<Models.Response>

    /**
     * tagId defaults to an empty string but is nullable, so passing null drops TagId from the
     * query entirely.
     */
    @GET("routine/getmyshortcuts")
    fun getShortCutList(
        @Query("Keyword") keyword: String,
        @Query("Page") page: String,
        @Query("Limit") limit: String,
        @Query("ListType") listType: String?,
        @Query("TagId") tagId:String? = ""
    ): Call<Models.MantraListModel>

    /**
     * The shortcuts to remove arrive as a single JSON string in the JsonData form field, which the
     * caller must serialise beforehand.
     */
    @FormUrlEncoded
    @POST("dashboard/removeshortcut")
    fun deleteShortcut(
        @Field("JsonData") shortcutJson: String
    ): Call<Models.ShortcutSaveModel>

    /**
     * Has no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST("dashboard/shortcutlist")
    fun getShortcutList(

    ): Call<Models.ShortcutDetailModel>

    @POST("routine/routinelist")
    fun getRoutineList(
    ): Call<Models.RoutineDetailModel>

    /**
     * Shares the routinelist path with getRoutineList: the form-encoded variant sends the
     * reordered routines as JSON in JsonData, and both decode into RoutineDetailModel.
     */
    @FormUrlEncoded
    @POST("routine/routinelist")
    fun sendReorderRoutineList(
        @Field("JsonData") routineJson: String?
    ): Call<Models.RoutineDetailModel>

    /**
     * Deleting a routine replies with a RoutineShortcutListModel, the same type that
     * getRoutineDetails returns.
     */
    @GET("routine/deleteroutine")
    fun deleteRoutine(
        @Query("RoutineId") routineId: String?
    ): Call<Models.RoutineShortcutListModel>

    /**
     * Retrofit omits any null field from the form body, so a null JsonData or ImageId is simply
     * absent rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("routine/addroutine")
    fun addRoutine(
        @Field("DeviceOffset") deviceOffset: String?,
        @Field("Platform") platform: String?,
        @Field("Name") name: String?,
        @Field("ImageId") imageId: String?,
        @Field("JsonData") jsonData: String?
    ): Call<Models.RoutineModelResponse>

    /**
     * Takes the same fields as addRoutine plus RoutineId, which identifies the routine to change.
     */
    @FormUrlEncoded
    @POST("routine/editroutine")
    fun editRoutine(
        @Field("DeviceOffset") deviceOffset: String?,
        @Field("Platform") platform: String?,
        @Field("RoutineId") routineId: String?,
        @Field("Name") name: String?,
        @Field("ImageId") imageId: String?,
        @Field("JsonData") jsonData: String?
    ): Call<Models.Response>

    /**
     * Follows the same convention as deleteShortcut, with the drafts to remove serialised as JSON
     * in JsonData.
     */
    @FormUrlEncoded
    @POST("session/removedraft")
    fun deleteDraft(
        @Field("JsonData") shortcutJson: String
    ): Call<Models.RemoveDraftResponseModel>

    /* challenge */

    @GET("challenge/addchallenge")
    fun createChallenge(
        @Query("ChallengeName") challengeName: String,
        @Query("MantraId") mantraId: String,
        @Query("DayCount") dayCount: String,
        @Query("JapaCount") japaCount: String,
        @Query("ChallengeId") challengeId: String,
        @Query("PreviousSession") shouldContinue: String
    ): Call<Models.CreateChallengeModel>

    @GET("challenge/getchallengedetails")
    fun getChallengeDetails(
        @Query("ChallengeId") challengeId: String?
    ): Call<Models.ChallengeDetailModel>

    @GET("challenge/getfriendchallengedetails")
    fun getFriendChallengeDetails(
        @Query("ChallengeId") challengeId: String?
    ): Call<Models.FriendChallengeDetailModel>

    /* session start End*/

    @GET("session/startsession")
    fun startJapa(
        @Query("StartTime") startTime: String?,
        @Query("MantraId") mantraId: String?,
        @Query("City") city: String?,
        @Query("State") state: String?,
        @Query("Country") country: String?,
        @Query("Latitude") latitude: String?,
        @Query("Longitude") longitude: String?,
        @Query("ChallengeId") challengeId: String?,
        @Query("Type") Type: String?,
        @Query("JournalId") jornalId: String?,
        @Query("RoutineId") routineId: String?,
        @Query("RoutineSessionId") routineSessionId: String?,
        @Query("OVBI") ovbiFlag: String?
    ): Call<Models.StartJapaModel>


    /**
     * This second startsession overload replaces the challenge, journal, routine and OVBI
     * parameters with a RefId and RefValue pair. Both are non-null, so they are always sent; in
     * the first overload, null arguments are left out.
     */
    @GET("session/startsession")
    fun startJapa(
        @Query("StartTime") startTime: String?,
        @Query("MantraId") mantraId: String?,
        @Query("City") city: String?,
        @Query("State") state: String?,
        @Query("Country") country: String?,
        @Query("Latitude") latitude: String?,
        @Query("Longitude") longitude: String?,
        @Query("RefId") refId: String,
        @Query("RefValue") refValue: String
    ): Call<Models.StartJapaModel>

    /**
     * The startTime argument is sent under the key DraftStartTime, and any null value, such as the
     * routine ids, is dropped from the query.
     */
    @GET("session/endsession")
    fun endJapa(
        @Query("EndTime") endTime: String?,
        @Query("DraftStartTime") startTime: String?,
        @Query("JapaCount") japaCount: String?,
        @Query("ForceQuitFlag") quitFlag: String?,
        @Query("SessionId") sessionId: String?,
        @Query("RoutineId") routineId: String?,
        @Query("RoutineSessionId") routineSessionId: String?
    ): Call<Models.EndJapaModel>

    @GET("session/recordmanualsession")
    fun addManualSession(
        @Query("MantraId") mantraId: String?,
        @Query("JapaCount") japaCount: String?,
        @Query("StartTime") startTime: String?,
        @Query("Duration") duration: String?
    ): Call<Models.Response>

    /************** Offline japa  *****************/
    @FormUrlEncoded
    @POST("session/recordofflinesession")
    fun syncOfflineJapa(
        @Field("DeviceOffset") deviceOffset: String,
        @Field("Platform") platform: String,
        @Field("JsonInput") jsonInput: String
    ): Call<Models.Response>


    /* Add personal mantra */

    @GET("mantra/addpersonalmantra")
    fun addMantra(
        @Query("MantraName") mantraName: String,
        @Query("Mantra") mantra: String,
        @Query("Description") description: String,
        @Query("Privacy") privacy: String
    ): Call<Models.Response>

    /**
     * The argument order differs from addMantra: the id comes first and Mantra precedes
     * MantraName, so positional calls must follow this order.
     */
    @GET("mantra/editpersonalmantra")
    fun editMantra(
        @Query("MantraId") mantraId: String,
        @Query("Mantra") mantra: String,
        @Query("MantraName") mantraName: String,
        @Query("Description") description: String
    ): Call<Models.Response>

    /* dashboard */

    @GET("dashboard/getdashboard")
    fun dashboard(
        @Query("ReportFlag") isReport:String
    ): Call<Models.DashboardModel>


    /**
     * Widget data decodes into the same DashboardModel that the dashboard calls use.
     */
    @GET("dashboard/getwidgetdata")
    fun statWidgetData(
    ): Call<Models.DashboardModel>

    /**
     * Uses the same getdashboard path as dashboard but sends no ReportFlag, so the query string is
     * empty.
     */
    @GET("dashboard/getdashboard")
    fun dashboardLangSync(
    ): Call<Models.DashboardModel>

    /**
     * In all three stats calls, the arguments named isReport and isLimit are sent as the query
     * keys Page and Limit.
     */
    @GET("stats/getdailystats")
    fun dailystats(
        @Query("Page") isReport: String,
        @Query("Limit") isLimit: String
    ): Call<Models.DailystatsModel>

    @GET("stats/getweeklystats")
    fun weeklystats(
        @Query("Page") isReport: String,
        @Query("Limit") isLimit: String
    ): Call<Models.WeeklystatsModel>

    @GET("stats/getmonthlystats")
    fun monthlyStats(
        @Query("Page") isReport: String,
        @Query("Limit") isLimit: String
    ): Call<Models.MonthlyStatsModel>

    /**
     * The argument named isReport is sent as the Cache-Control header, not as a query parameter.
     */
    @GET("award/listawards")
    fun awardList(
        @Header("Cache-Control") isReport: String
    ): Call<Models.AwardListModel>

    @GET("award/awarddetails")
    fun awarddetails(
        @Query("AwardId") awardid:String
    ): Call<Models.AwarddetailsModel>

    /**
     * pMantraId is sent under ListMantraVersion. Only UserId is required; the version values are
     * dropped when null.
     */
    @GET("dashboard/getcachedata")
    fun getDashboardCacheVersion(
        @Query("UserId") userId: String,
        @Query("DashboardCacheVersion") dashboardCacheVersion: String?,
        @Query("MantraCacheVersion") mantraVersion: String?,
        @Query("ListMantraVersion") pMantraId: String?,
        @Query("AwardCacheVersion") awardCacheVersion: String?
    ): Call<Models.CacheModel>

    @GET("user/addpushtoken")
    fun addPushToken(
        @Query("PushToken") token: String?,
        @Query("ChannelId") channelId: String?
    ): Call<Models.Response>

    /**
     * Hits the same addpushtoken path as addPushToken but never sends ChannelId.
     */
    @GET("user/addpushtoken")
    fun addPushTokenNew(
        @Query("PushToken") token: String?
    ): Call<Models.Response>


    /**
     * The annotation has no path, so fileUrl supplies the whole URL, either absolute or relative
     * to the base URL. Without Streaming, Retrofit reads the entire file into memory before the
     * body is returned.
     */
    @GET
    fun downloadMp3(@Url fileUrl: String?): Call<ResponseBody>

    /**
     * getDraftList and saveDraftSession both decode into LikithaSavedDraftModel.
     */
    @GET("session/getdraftsessionlist")
    fun getDraftList(): Call<Models.LikithaSavedDraftModel>


    @GET("session/draftsession")
    fun saveDraftSession(
        @Query("SessionId") sessionId: String?,
        @Query("JapaCount") japaCount: String?,
        @Query("StartTime") startTime: String?,
        @Query("EndTime") endTime: String?
    ): Call<Models.LikithaSavedDraftModel>

    /**
     * This suspend form returns the model directly, so an error status surfaces as an
     * HttpException thrown from the call. japaCount is an Int that Retrofit converts to text, so
     * 108 is sent as JapaCount=108.
     */
    @GET("session/draftsession")
    suspend fun sendSessionData(
        @Query("SessionId") SessionId: String?,
        @Query("JapaCount") japaCount: Int,
        @Query("EndTime") endTime: String?,
        @Query("MantraId") mantraId: String?,
        @Query("DraftJapaCount") draftJapaCount: String?,
        @Query("MantraName") title: String?,
        @Query("Duration") duration: String?,
        @Query("BellInterval") interval: String?
    ): Models.ApiDraftSessionResponse


    /**
     * The same listdraftsession path is reached by POST here and by GET in the suspend variant
     * below; both decode into DraftListResponse.
     */
    @POST("session/listdraftsession")
    fun getDraftListSession(): Call<Models.DraftListResponse>

    @GET("session/listdraftsession")
    suspend fun getDraftSessionsList(): Models.DraftListResponse

    @GET("routine/getroutinedetails")
    fun getRoutineDetails(@Query("RoutineId") routineId: String?): Call<Models.RoutineShortcutListModel>

    /**
     * Only fetches the list of routine cover images with a GET; it adds nothing.
     */
    @GET("routine/routineimages")
    fun addRoutineCover(): Call<Models.RoutineCoverModel>

    /**
     * The friend request, accept or deny, and unfriend calls are all GETs with user tokens in the
     * query, and any null token is omitted.
     */
    @GET("friends/friendrequest")
    fun makeFriendRequest(
        @Query("FromUserToken") fromUserToken: String?,
        @Query("ToUserToken") toUserToken: String?
    ): Call<Models.Response>

    @GET("friends/acceptdenyfriendsrequest")
    fun handleFriendRequest(
        @Query("AcceptFlag") acceptFlag: String?,
        @Query("ToUserToken") toUserToken: String?
    ): Call<Models.Response>

    @GET("friends/unfriend")
    fun unFriend(
        @Query("FromUserToken") fromUserToken: String?,
        @Query("ToUserToken") toUserToken: String?
    ): Call<Models.Response>

    /***************** Leader Board ****************/
    @GET("feed/leaderboard")
    fun leaderboard(): Call<Models.LeaderBoardModel>

    /***************** Feed ****************/
    @GET("feed/feedlist")
    fun everyOneFeed(
        @Query("Page") intPage: String?,
        @Query("Limit") limit: String?,
        @Query("ListType") listType: String?,
        @Query("LinkFlag") linkFlag: String?="Y"
    ): Call<Models.FeedListModel>


    /***************** Like add url ****************/
    @GET("feed/likeunlikefeed")
    fun likeFeed(
        @Query("FeedId") feedId: String?,
        @Query("FeedType") feedType: String?
    ): Call<Models.LikeModel>


    /***************** Comments ****************/
    @GET("feed/listfeedcomments")
    fun feedComments(
        @Query("FeedId") feedId: String?,
        @Query("FeedType") feedType: String?,
        @Query("Limit") strLimit: String?,
        @Query("Page") strPage: String?
    ): Call<Models.CommentsListModel>

    /***************** Add feed Comments ****************/
    @GET("feed/addfeedcomments")
    fun addFeedComment(
        @Query("FeedId") feedId: String?,
        @Query("FeedType") feedType: String?,
        @Query("Comments") comments: String?
    ): Call<Models.CommentResponseModel>

    /***************** Delete feed Comments if your feed ****************/
    @GET("feed/removefeedcomment")
    fun deleteFeedComment(
        @Query("FeedId") feedId: String?,
        @Query("CommentId") commentId: String?
    ): Call<Models.DeleteCommentModel>

    @GET("feed/removefeed")
    fun deleteFeed(
        @Query("FeedId") feedId: String?,
        @Query("FeedType") feedType: String?
    ): Call<Models.Response>

    @GET("friends/requestedfriends")
    fun requestedfriendsApi(): Call<Models.requestedFriendssModel>

    /**
     * Paged user search; a null Keyword is left out of the query.
     */
    @GET("friends/searchuser")
    fun userListAPI(
        @Query("Page") page: String?,
        @Query("Limit") limit: String?,
        @Query("Keyword") keyword: String?
    ): Call<Models.UserListModel>

}
