/*
 * Holds one channel as Gson parses it from JSON, with nested logo, cover, streams and grid, and
 * pulls a typed ad object out of an untyped field.
 */
package com.drameria.model.entites

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChannelEntity(
    var id             :String?          =null,
    var title          :String?          =null,
    var description    :String?          =null,
    var logo           :LogoEntity?      =null,
    var cover          :Cover?             =null,
    var image          :String?          =null,
    var type           :String?          =null,
    var streams        :StreamEntity?       =null,
    var grid           :List<GridEntity>?      = null,
    @SerializedName("has_vod")
    var hasVod          :Boolean?=null,
    var advertising     :Any?=null,
    // Worked out from advertising after parsing; Uri is not Serializable, so it is left out.
    @Transient var adUri :Uri?=null,
    var url            :String?          =null,
) : Serializable {
    /**
     * Returns the ad object only when advertising was filled as an AdsEntity; null, a Boolean or
     * any other type gives null.
     */
    fun getAds():AdsEntity? {
      if (advertising ==null|| advertising is Boolean)
          return null
        else if(advertising is AdsEntity)
            return advertising as AdsEntity

        return null

    }

    /**
     * The adUri property already makes a JVM getter named getAdUri, so this function needs another
     * JVM name to avoid a signature clash.
     */
    @JvmName("adUriOf")
    fun getAdUri() = adUri
}
