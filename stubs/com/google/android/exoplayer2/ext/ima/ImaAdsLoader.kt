// Stand-in for ExoPlayer's IMA extension loader (com.google.android.exoplayer2.ext.ima.ImaAdsLoader),
// which no registry serves; the ads SDK and its ad server are not rebuilt. It implements ExoPlayer
// 2.14.2's AdsLoader and loads no ads: each AdsMediaSource it serves is told there are no ad groups,
// so the content itself plays.
package com.google.android.exoplayer2.ext.ima

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class ImaAdsLoader private constructor(private val adTagUri: Uri) : AdsLoader {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun buildForAdTag(adTagUri: Uri) = ImaAdsLoader(adTagUri)
    }

    // With no ads there is nothing to schedule against the player's position.
    override fun setPlayer(player: Player?) {}

    // No ad is loaded or held, so there is nothing to release, stop or play.
    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        Log.i("ImaAdsLoader", "no ads loaded for $adTagUri; the content plays")
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    // Never called: there are no ad groups to prepare.
    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException,
    ) {}
}
