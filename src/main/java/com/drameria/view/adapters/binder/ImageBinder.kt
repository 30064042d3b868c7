/*
 * Binds entity images into ImageViews through data-binding adapters. Each adapter picks a URL from
 * its entity and passes it, with a set of flags, to the shared setImage extension. setImage builds
 * one Glide request per call: it loads the URL with a fade-in animation, sets the placeholder and
 * error drawables, chooses a scale mode and loads into the view. Most adapters do nothing when
 * their entity is null, which leaves the view's previous image in place; the account adapter hides
 * the view instead. setLabelImage is a plain Glide load used by the label overlays.
 */
package com.drameria.view.adapters.binder

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.GenericTransitionOptions
import com.drameria.R
import com.drameria.model.entites.AccountDataEntity
import com.drameria.model.entites.ActorEntity
import com.drameria.model.entites.BannerEntity
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.ProfileEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.utils.glide.GlideApp

/**
 * The flags are nullable and are tested with == true, so null counts as false. Unless asked for,
 * the placeholder and the error drawable are the transparent color rather than the logo, so a
 * missing or failing image leaves the view empty.
 */
fun ImageView.setImage(imageUrl: String?, needCenterCrop: Boolean? = false, needCircleCrop: Boolean? = false, needPlaceHolder: Boolean? = false, needErrorImage: Boolean? = false, placeHolder: Int = R.drawable.logo, errorImage: Int = R.drawable.logo) {
    val glideBuilder = GlideApp
        .with(context)
        .load(imageUrl)
        .transition(GenericTransitionOptions.with(R.anim.animation_appear))
    if (needPlaceHolder == true) glideBuilder.placeholder(placeHolder) else glideBuilder.placeholder(R.color.transparent)
    if (needErrorImage == true) glideBuilder.error(errorImage) else glideBuilder.error(R.color.transparent)
    // Center crop wins when both crop flags are true: setImage(url, needCenterCrop = true,
    // needCircleCrop = true) gives a plain center crop. With neither flag set, the image is fit
    // inside the view.
    if (needCenterCrop == true) glideBuilder.centerCrop()
    else if (needCircleCrop == true) glideBuilder.circleCrop()
    else glideBuilder.fitCenter()
    glideBuilder
        .into(this)
}

@BindingAdapter("channel")
fun ImageView.setChannelBigImage(channel: ChannelEntity?) {
    // A channel without a logo still reaches Glide, with a null URL.
    channel?.let { setImage(channel.logo?.full, needCenterCrop = true) }
}

@BindingAdapter("channelSmallImage")
fun ImageView.setChannelSmallImage(channel: ChannelEntity?) {
    // This is the only channel adapter that shows the app logo while the image loads.
    channel?.let { setImage(channel.logo?.small, needPlaceHolder = true) }
}

@BindingAdapter("channelPopup")
fun ImageView.setChannelPopup(channel: ChannelEntity?) {
    channel?.let { setImage(channel.logo?.small, needPlaceHolder = false, needErrorImage = false) }
}

@BindingAdapter("projectHeader")
fun ImageView.setProjectFinalHeaderImage(project: ProjectEntity?) {
    project?.let { setImage(it.image, needCenterCrop = true) }
}

@BindingAdapter("projectLogo")
fun ImageView.setProjectLogo(project: ProjectEntity?) {
    project?.let {
        setImage(it.logo, needPlaceHolder = false, needErrorImage = true)
    }
}

@BindingAdapter("project")
fun ImageView.setProjectItemImage(project: ProjectEntity?) {
    project?.let {
        setImage(it.image, needCenterCrop = true, needPlaceHolder = false)
    }
}

@BindingAdapter("episode")
fun ImageView.setEpisodeItemImage(episode: ProjectEntity?) {
    episode?.let {
        setImage(it.image, needCenterCrop = true, needPlaceHolder = false)
    }
}

@BindingAdapter("genreImage")
fun ImageView.setGenreImage(genre: GenreBlockModel?) {
    genre?.let {
        it.cover?.small?.let { setImage(it, needCenterCrop = true, needPlaceHolder = false) }
    }
}

@BindingAdapter("actor")
fun ImageView.setActorItemImage(actor: ActorEntity?) {
    actor?.let {
        // The first non-null size is used, in the order fullhd, orig, single, small, tiny. Actors
        // are always circle-cropped.
        setImage(it.image.fullhd ?: it.image.orig ?: it.image.single ?: it.image.small
        ?: it.image.tiny, needCircleCrop = true, needPlaceHolder = false)
    }
}

@BindingAdapter("explore9x16")
fun ImageView.setExplore9x16Image(project: ProjectEntity?) {
    project?.let {
        // Nothing is loaded if the project has no item, image set or portrait entry. Within the
        // entry, orig is tried first.
        it.item?.allimages?.portrait?.let { portrait ->
            setImage(portrait.orig ?: portrait.fullhd
            ?: portrait.full ?: portrait.single, needCenterCrop = true, needPlaceHolder = false)
        }
    }
}

@BindingAdapter("explore16x9")
fun ImageView.setExplore16x9Image(project: ProjectEntity?) {
    project?.let {
        // Unlike the other explore ratios, landscape images are fit inside the view rather than
        // cropped.
        it.item?.allimages?.landscape?.let { landscape ->
            setImage(landscape.orig ?: landscape.fullhd
            ?: landscape.full ?: landscape.single, needCenterCrop = false, needPlaceHolder = false)
        }
    }
}

@BindingAdapter("explore3x4")
fun ImageView.setExplore3x4Image(project: ProjectEntity?) {
    project?.let {
        it.item?.allimages?.tvportrait?.let { tvportrait ->
            setImage(tvportrait.orig ?: tvportrait.fullhd
            ?: tvportrait.full ?: tvportrait.single, needCenterCrop = true, needPlaceHolder = false)
        }
    }
}

@BindingAdapter("explore1x1")
fun ImageView.setExplore1x1Image(project: ProjectEntity?) {
    project?.let {
        it.item?.allimages?.square?.let { square ->
            setImage(square.orig ?: square.fullhd
            ?: square.full ?: square.single, needCenterCrop = true, needPlaceHolder = false)
        }
    }
}

/**
 * Takes a non-null channel, and the full cover is preferred over the small one. When neither
 * exists, no image is loaded and the view is resized instead.
 */
@BindingAdapter("exploreChannelCover")
fun ImageView.setExploreChannelCoverImage(channel: ChannelEntity) {
    (channel.cover?.full ?: channel.cover?.small)?.let { setImage(it, needCenterCrop = false, needPlaceHolder = false) } ?: run {
        // Without a cover the view takes the full screen height
        val params = ConstraintLayout.LayoutParams(layoutParams)
        // Resources.getSystem() reports the whole display's height in pixels, not the app
        // window's.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        // Assigning layoutParams again is what makes the view pick up the new height.
        layoutParams = params
    }
}

@BindingAdapter("exploreLogo")
fun ImageView.setExploreChannelLogoImage(channel: ChannelEntity) {

    // The view is shown again on every bind, even when the channel has no logo, since a null URL
    // still goes to setImage.
    if (visibility == View.GONE) {
        visibility = View.VISIBLE
    }

    setImage(channel.logo?.full ?: channel.logo?.small, needCenterCrop = false, needPlaceHolder = false)
}

@BindingAdapter("exploreGenreCover")
fun ImageView.setExploreGenreCoverImage(genre: GenreBlockModel) {
    val genreCover = genre.cover
    // Cover sizes are tried starting with single, down to small. A null cover passes a null URL.
    setImage(genreCover?.single ?: genreCover?.orig ?: genreCover?.full ?: genreCover?.fullhd ?: genreCover?.big ?: genreCover?.small, needCenterCrop = false, needPlaceHolder = false)
}

@BindingAdapter("profile")
fun ImageView.setProfileItemImage(profileEntity: ProfileEntity?) {
    profileEntity?.let {
        // Profiles use the user icon as placeholder, while the error image stays transparent.
        setImage(it.logo, needCircleCrop = true, needPlaceHolder = true, placeHolder = R.drawable.user_icon_placeholder)
    }
}

@BindingAdapter("account")
fun ImageView.setCurrentAccountImage(accountDataEntity: AccountDataEntity?) {
    accountDataEntity?.let {
        // No URL is passed, so Glide shows the user icon given here as placeholder and error
        // drawable.
        setImage(null, needCircleCrop = true, needPlaceHolder = true, needErrorImage = true, placeHolder = R.drawable.user_icon_placeholder, errorImage = R.drawable.user_icon_placeholder)
        visibility = View.VISIBLE
    } ?: run {
        // A null account hides the view rather than leaving the old image visible.
        visibility = View.GONE
    }
}

@BindingAdapter("banner")
fun ImageView.setBannerItemImage(bannerEntity: BannerEntity?) {
    bannerEntity?.let {
        // An empty banner logo counts as missing and falls back to the program logo. If that is
        // null too, a fixed image path is appended to base_url after removing its API segment.
        setImage((if (it.logo.isNullOrEmpty()) it.program?.logo else it.logo)
                ?: "${context.getString(R.string.base_url).replace("api/v1/", "")}storage/mediagallery/2c/82/big_692ab004ee1ccee22944d02de2e97ebed428a92c.png", needCircleCrop = false, needPlaceHolder = false)
    }
}

@BindingAdapter("bannerFull")
fun ImageView.setBannerBackgroundImage(bannerEntity: BannerEntity?) {
    bannerEntity?.let {
        // The poster fills the view with center crop over a transparent placeholder.
        setImage(it.poster, needCenterCrop = true)
    }
}

@BindingAdapter("labelImage")
fun ImageView.setLabelImage(imageUrl: String?) {

    // No transition or scale mode is set here, and the app logo serves as placeholder.
    GlideApp
            .with(context)
            .load(imageUrl)
            .placeholder(R.drawable.logo)
            .into(this)
}
