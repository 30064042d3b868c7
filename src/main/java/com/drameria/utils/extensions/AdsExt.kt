/*
 * Two Rx operators post-process an API response. On success, each reads the body's ad schedule,
 * converts it to a Uri and stores that Uri back on the same body. The same Response is then
 * emitted again. The video-stream variant reads the schedule and writes the Uri under settings,
 * and the channel variant uses getAds() and the body's own adUri. Failed responses, and bodies
 * with no schedule, pass through unchanged.
 */
package com.drameria.utils.extensions

import android.net.Uri
import com.google.gson.internal.LinkedTreeMap
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.VideoStreamEntity
import io.reactivex.Single
import retrofit2.Response

// The ad schedule is either a plain tag URL or a map whose "adBreak1" entry holds the tag URL.
fun Single<Response<VideoStreamEntity>>.parseAds(): Single<Response<VideoStreamEntity>> {
    // Single.just re-emits the same Response object, so downstream subscribers see the body this
    // step has mutated.
    return this.flatMap { adsResponse ->
        if (adsResponse.isSuccessful) {
            val schedule = adsResponse.body()?.settings?.ads?.schedule
            if (schedule != null) {
                // Any schedule that is neither a String nor a usable map writes null here,
                // replacing any earlier adUri value.
                adsResponse.body()?.settings?.adUri = when (schedule) {
                    is String -> {
                        Uri.parse(schedule)
                    }

                    is LinkedTreeMap<*, *> -> {
                        if (schedule.containsKey("adBreak1")) {
                            val adBreak = schedule["adBreak1"]
                            if (adBreak is LinkedTreeMap<*, *>) {
                                if (adBreak.containsKey("tag") && adBreak["tag"] is String) {
                                    Uri.parse(adBreak["tag"] as String)
                                } else null
                            } else null
                        } else null
                    }

                    else -> null
                }
            }

            Single.just(adsResponse)
        } else {
            // Unsuccessful responses are emitted as they are, and adUri is never touched.
            Single.just(adsResponse)
        }
    }
}

fun Single<Response<ChannelEntity>>.parseAdsChannelEntity(): Single<Response<ChannelEntity>> {
    return this.flatMap { adsResponse ->
        if (adsResponse.isSuccessful) {
            val schedule = adsResponse.body()?.getAds()?.schedule
            if (schedule != null) {
                // The same schedule rules apply as in parseAds, but the result goes to the channel
                // body itself.
                adsResponse.body()?.adUri = when (schedule) {
                    is String -> {
                        Uri.parse(schedule)
                    }

                    is LinkedTreeMap<*, *> -> {
                        if (schedule.containsKey("adBreak1")) {
                            val adBreak = schedule["adBreak1"]
                            if (adBreak is LinkedTreeMap<*, *>) {
                                if (adBreak.containsKey("tag") && adBreak["tag"] is String) {
                                    Uri.parse(adBreak["tag"] as String)
                                } else null
                            } else null
                        } else null
                    }

                    else -> null
                }
            }

            Single.just(adsResponse)
        } else {
            Single.just(adsResponse)
        }
    }
}
