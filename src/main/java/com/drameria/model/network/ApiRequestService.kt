/*
 * Declares the Retrofit HTTP API the app calls: catalogue blocks, search, projects, account and
 * profiles, favourites, playback info, channels, explore pages, episodes, settings, translations,
 * the programme grid, watch progress and gallery upload. Each path is a NetworkUrls constant
 * resolved against the Retrofit base URL, and placeholders are filled from @Path arguments. Every
 * method returns an RxJava Single, except getVideoInfo, which returns an Observable. Each result
 * is wrapped in retrofit2.Response, so an HTTP error status arrives as a value that callers must
 * check, while a network failure still arrives as an RxJava error.
 */
package com.drameria.model.network

import com.drameria.model.entites.AccountDataEntity
import com.drameria.model.entites.AccountEntity
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.EpgEntity
import com.drameria.model.entites.GenreEntity
import com.drameria.model.entites.MpaaEntity
import com.drameria.model.entites.NextEpisodeInfoEntity
import com.drameria.model.entites.PhotoEntity
import com.drameria.model.entites.PrivacyPolicyEntity
import com.drameria.model.entites.ProfileEntity
import com.drameria.model.entites.SettingsEntity
import com.drameria.model.entites.VideoStreamEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.block.BlockListEntity
import com.drameria.model.entites.request.BlockResponseEntity
import com.drameria.model.entites.request.SetEntity
import com.drameria.model.entites.translations.TranslationResponseEntity

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiRequestService {

    @GET(NetworkUrls.HOME)
    fun getHome(): Single<Response<BlockResponseEntity>>

    //Programs
    @GET(NetworkUrls.PROGRAMS)
    fun getPrograms(@QueryMap options: Map<String, String>): Single<Response<BlockResponseEntity>>

    /**
     * PROGRAMS already carries content_type=program, so this overload sends only that filter,
     * while the QueryMap overload adds its entries after it with '&'.
     */
    @GET(NetworkUrls.PROGRAMS)
    fun getPrograms(): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.SEARCH_BLOCKS)
    fun search(
        @Query("like") search: String,
        @Query("page") page: Int,
        @Query("episodes") episodes: Int?,
        @Query("projects") projects: Int?,
        @Query("relatedprojects") relatedProject: Int?
    ): Single<Response<java.util.ArrayList<BlockEntity>>>

    /**
     * Retrofit repeats the key for each list element, so actors [3, 7] gives actors=3&actors=7,
     * and a null list sends no actors parameter.
     */
    @GET(NetworkUrls.PROJECT)
    fun searchOld(
        @Query("like") search: String,
        @Query("actors") actors: List<Int>? = null
    ) : Single<Response<BlockResponseEntity>>

    //Series
    @GET(NetworkUrls.SERIES)
    fun getSeries(@QueryMap options: Map<String, String>): Single<Response<BlockResponseEntity>>

    /**
     * The series counterpart of getPrograms(): only the content_type=series built into SERIES is
     * sent.
     */
    @GET(NetworkUrls.SERIES)
    fun getSeries(): Single<Response<BlockResponseEntity>>

    //Project
    @GET(NetworkUrls.PROJECT_ITEM)
    fun getProjectItem(@Path("id") id: String?): Single<Response<BlockListEntity>>

    /**
     * The defaults ask for titles, images, position and places (the per-language position the
     * labels binder reads) of the project's labels; the body comes back unparsed, so the caller
     * decodes it.
     */
    @GET(NetworkUrls.LABELS)
    fun getLabels(
        @Query("id") id: String,
        @Query("fields[labels]") fields: String = "titles,images,position,places",
        @Query("relations") relations: String = "labels"
    ): Single<Response<ResponseBody>>

    //Series and Programs by Genre
    @GET(NetworkUrls.SERIES_BY_GENRE)
    fun getSeriesByGenre(@QueryMap options: Map<String, String>): Single<Response<BlockResponseEntity>>

    /**
     * Uses the project path rather than home, so genre filtering comes from the options map on top
     * of content_type=program.
     */
    @GET(NetworkUrls.PROGRAMS_BY_GENRE)
    fun getProgramsByGenre(@QueryMap options: Map<String, String>): Single<Response<BlockResponseEntity>>

    //Genres
    @GET(NetworkUrls.GENRES)
    fun getGenres(@Query("content_type") contentType: String): Single<Response<java.util.ArrayList<GenreEntity>>>

    //Project Seasons
    @GET(NetworkUrls.GET_PROJECT_SEASONS)
    fun getProjectSeasons(@Path("project_id") projectId: String?): Single<Response<BlockResponseEntity>>

    //Account
    @GET(NetworkUrls.GET_ACCOUNT)
    fun getAccount(): Single<Response<AccountDataEntity>>

    /**
     * The credentials and device fields go in a form-encoded body; a null fcmToken is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST(NetworkUrls.SIGN_IN)
    fun signIn(
        @Field("email") email: String,
        @Field("password") pass: String,
        @Field("fcm_token") fcmToken: String?,
        @Field("uniq_device_id") deviceId: String,
        @Field("device_type") deviceType: String,
        @Field("device_os") deviceOs: String,
    ): Single<Response<AccountEntity>>

    /**
     * Takes no parameters, and the reply comes back as an unparsed ResponseBody, which the caller
     * reads and closes.
     */
    @POST(NetworkUrls.LOGOUT)
    fun logout(): Single<Response<ResponseBody>>

    /**
     * Unlike changePass on the same endpoint, these values travel in the query string, and all
     * three are sent on every call.
     */
    @POST(NetworkUrls.UPDATE_ACCOUNT)
    fun updateAccount(
        @Query("email") email: String,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
    ): Single<Response<ResponseBody>>

    /**
     * POSTs to the same path that getProfiles reads with GET, so only the HTTP method separates
     * creating from listing.
     */
    @POST(NetworkUrls.MEMBER_PROFILES)
    fun createProfile(
        @Query("title") title: String,
        @Query("logo") logo: String,
        @Query("age_rating") ageRating: Int,
    ): Single<Response<ResponseBody>>

    /**
     * The id fills {id} in the path, and Retrofit URL-encodes it; title, logo and age_rating are
     * always sent together.
     */
    @POST(NetworkUrls.MEMBER_PROFILE_UPDATE)
    fun updateProfile(
        @Path("id") id: String,
        @Query("title") title: String,
        @Query("logo") logo: String,
        @Query("age_rating") ageRating: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Deletion is a POST to a per-profile path and needs no other parameters.
     */
    @POST(NetworkUrls.MEMBER_PROFILE_DELETE)
    fun deleteProfile(@Path("id") id: String): Single<Response<ResponseBody>>

    /**
     * Returns the profile list as a plain List, not wrapped in a block entity.
     */
    @GET(NetworkUrls.MEMBER_PROFILES)
    fun getProfiles(): Single<Response<List<ProfileEntity>>>

    //Favorite
    @GET(NetworkUrls.FAVORITES)
    fun loadFavorites(): Single<Response<BlockListEntity>>

    /**
     * Adding is done with a GET that carries the program id as the "program" query parameter.
     */
    @GET(NetworkUrls.FAVORITE_ADD)
    fun addToFavorite(@Query("program") id: String): Single<Response<ResponseBody>>

    /**
     * Mirrors addToFavorite on the remove path, with the same "program" parameter.
     */
    @GET(NetworkUrls.FAVORITE_REMOVE)
    fun removeFromFavorite(@Query("program") id: String): Single<Response<ResponseBody>>

    //Media
    @GET(NetworkUrls.PLAYER_STREAM_INFO)
    fun getVideoStreamInfo(@Path("id") id: String?): Single<Response<VideoStreamEntity>>

    @GET(NetworkUrls.PLAYER_STREAM_INFO)
    fun getVideoInfo(@Path("id") id: String?): Observable<Response<VideoStreamEntity>>

//Channel

    @GET(NetworkUrls.LIVE_CHANNELS)
    fun getLiveChannels(): Single<Response<java.util.ArrayList<ChannelEntity>>>

    /**
     * Returns one ChannelEntity for the id, whereas getLiveChannels returns the whole list.
     */
    @GET(NetworkUrls.CHANNEL)
    fun getPlayerChannelById(@Path("id") channelId: String?): Single<Response<ChannelEntity>>

    /**
     * The webview=0 flag is fixed in the path constant, so this call takes no arguments.
     */
    @GET(NetworkUrls.PRIVACY_POLICY)
    fun getPrivacyPolicy(): Single<Response<PrivacyPolicyEntity>>

    //Explore
    @GET(NetworkUrls.EXPLORE_VOD_SECTION)
    fun getExploreVodSection(@Path("id") id: String): Single<Response<BlockResponseEntity>>

    /**
     * Like getExploreVodSection and getExploreChannels, this fills {id} under page/ and parses a
     * BlockResponseEntity.
     */
    @GET(NetworkUrls.EXPLORE_VOD_GENRE)
    fun getExploreVodGenre(@Path("id") id: String): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.EXPLORE_CHANNELS)
    fun getExploreChannels(@Path("id") id: String): Single<Response<BlockResponseEntity>>

    //NextEpisode
    @GET(NetworkUrls.NEXT_EPISODE_INFO)
    fun getNextEpisodeInfo(
        @Path("id") id: String?,
        @Query("prevnext") prevNext: Int = 1,
        @Query("ipp") ipp: Int = 10,
        @Query("page") page: Int = 100
    ): Single<Response<NextEpisodeInfoEntity>>

    //Episodes
    @GET
    fun getEpisodesBySeason(@Url url: String): Single<Response<BlockResponseEntity>>

    /**
     * Retrofit adds ipp to whatever query the given URL already has, so "video?season=5" with 450
     * becomes video?season=5&ipp=450.
     */
    @GET
    fun getEpisodesBySeason(@Url url: String, @Query("ipp") ipp: Int = 450): Single<Response<BlockResponseEntity>>

    @GET
    fun getBlocksByUrl(@Url url: String): Single<Response<BlockResponseEntity>>

    //Episodes
    @GET(NetworkUrls.VIDEO)
    fun getSeasonVideos(
        @Query("season") seasonId: String?,
        @Query("type") type: String?
    ): Single<Response<BlockResponseEntity>>

    //Promos and Traliers
    @GET(NetworkUrls.VIDEO)
    fun getPromosOrTrailers(
        @Query("program") programId: String?,
        @Query("type") type: String
    ): Single<Response<BlockResponseEntity>>

    /**
     * Takes no parameters and parses the reply as a single SettingsEntity.
     */
    @GET(NetworkUrls.SETTINGS)
    fun getSettings(): Single<Response<SettingsEntity>>

    /**
     * Sent as a POST with the keys in the query string rather than a body; the reply is a list of
     * translation entries.
     */
    @POST(NetworkUrls.TRANSLATIONS)
    fun getTranslations(@Query("keys") keys: String): Single<Response<List<TranslationResponseEntity>>>

    @GET(NetworkUrls.MPAA)
    fun getMpaa(): Single<Response<List<MpaaEntity>>>

    /**
     * The ts value is sent unchanged as ts_start.
     */
    @GET(NetworkUrls.GRID)
    fun getEpg(@Query("ts_start") ts: Long): Single<Response<EpgEntity>>

    /**
     * Both the video id and the seconds value go in the query string of a POST.
     */
    @POST(NetworkUrls.VIDEO_WATCH)
    fun saveVideoProgress(
        @Query("video_id") id: String,
        @Query("seconds") timeProgress: Int
    ): Single<Response<ResponseBody>>

    /**
     * Shares the UPDATE_ACCOUNT endpoint with updateAccount; only the parameter set differs, and
     * the reply is parsed as SetEntity. The passwords go in a form body, not the query string.
     */
    @FormUrlEncoded
    @POST(NetworkUrls.UPDATE_ACCOUNT)
    fun changePass(
        @Field("pass_old") old: String,
        @Field("pass_new") new: String,
        @Field("pass_confirm") confirm: String
    ): Single<Response<SetEntity>>

    @POST(NetworkUrls.GALLERY_UPLOAD)
    fun uploadFile(@Body body: RequestBody): Single<Response<List<PhotoEntity>>>
}
