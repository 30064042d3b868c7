/*
 * Holds the relative endpoint paths used in ApiRequestService annotations, which is why they are
 * const val. A segment in braces must match the name of a @Path parameter. Entries containing '?'
 * carry fixed query parameters, and Retrofit appends any others after them.
 */
package com.drameria.model.network

object NetworkUrls {

    const val HOME = "home"
    const val SERIES = "home?content_type=series"
    const val SERIES_BY_GENRE = "project?content_type=series"
    const val PROGRAMS = "home?content_type=program"
    const val PROGRAMS_BY_GENRE = "project?content_type=program"
    const val PROJECT = "project"
    const val PROJECT_ITEM = "project/{id}"
    const val GET_PROJECT_SEASONS = "project/{project_id}"
    const val SIGN_IN = "login/signin"
    const val GET_ACCOUNT = "member/info/get"
    const val LOGOUT = "logout"
    const val GENRES = "genre"
    const val UPDATE_ACCOUNT = "member/info/set"
    /**
     * Fixes both the content type and the orientation for the favourites list.
     */
    const val FAVORITES = "member/project?content_type=user_list&orientation=landscape"
    const val FAVORITE_ADD = "member/favorites/add"
    const val FAVORITE_REMOVE = "member/favorites/remove"
    const val SIGN_UP = "login/register"
    /**
     * Shares the video/{id} prefix with NEXT_EPISODE_INFO and adds the player segment.
     */
    const val PLAYER_STREAM_INFO = "video/{id}/player"
    const val NEXT_EPISODE_INFO = "video/{id}"
    const val LIVE_CHANNELS = "channels"
    const val CHANNEL = "channels/{id}"
    const val PRIVACY_POLICY = "privacy/project_privacy?webview=0"
    const val EXPLORE_VOD_SECTION = "page/vodsectionexplore/{id}"
    const val EXPLORE_VOD_GENRE = "page/vodgenreexplore/{id}"
    const val EXPLORE_CHANNELS = "page/channelsexplore/{id}"
    const val VIDEO = "video"
    const val SETTINGS = "vod/settings"
    const val TRANSLATIONS = "translations"
    const val GRID = "programgrid"
    const val MPAA = "member/mpaa"
    const val VIDEO_WATCH = "video/watch"
    const val MEMBER_PROFILES = "member/profiles"
    const val MEMBER_PROFILE_UPDATE = "member/profiles/{id}/update"
    const val MEMBER_PROFILE_DELETE = "member/profiles/{id}/delete"
    const val LABELS = "project/relations"
    const val SEARCH_BLOCKS = "searchblocks"
    const val GALLERY_UPLOAD = "gallery"
}
