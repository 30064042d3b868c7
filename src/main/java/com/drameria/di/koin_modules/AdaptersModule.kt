/*
 * Registers the recycler adapters with Koin so that every injection gets a new instance, because a
 * factory definition does not cache what it builds. Adapters whose constructors take arguments
 * resolve them through get(), which looks up a definition by the parameter's type. A definition
 * for each such type must therefore be declared in a loaded module, or resolution fails at runtime
 * when the adapter is requested.
 */
package com.drameria.di.koin_modules

import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.adapters.recycler.ActorsAdapter
import com.drameria.view.adapters.recycler.BannerSliderAdapter
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.view.adapters.recycler.ContinueWatchingAdapter
import com.drameria.view.adapters.recycler.ExploreItemsAdapter
import com.drameria.view.adapters.recycler.GenresAdapter
import com.drameria.view.adapters.recycler.GenresBlockAdapter
import com.drameria.view.adapters.recycler.HorizontalChannelsAdapter
import com.drameria.view.adapters.recycler.HorizontalProgramsAdapter
import com.drameria.view.adapters.recycler.LatestEpisodesAdapter
import com.drameria.view.adapters.recycler.PlayerQualitiesAdapter
import com.drameria.view.adapters.recycler.PopupChannelsAdapter
import com.drameria.view.adapters.recycler.ProfilesAdapter
import com.drameria.view.adapters.recycler.ProjectFinalEpisodesAdapter
import com.drameria.view.adapters.recycler.SeasonsAdapter
import com.drameria.view.adapters.recycler.VerticalProgramsAdapter
import com.drameria.view.adapters.recycler.VerticalProgramsAdapter34
import org.koin.dsl.module

/**
 * Koin module providing all RecyclerView adapters as factories.
 * Adapters that need a Context get it from Koin.
 */
val adaptersModule = module {
    // Adapters built with no arguments depend on no other definitions.
    factory { PlayerQualitiesAdapter() }
    factory { HorizontalChannelsAdapter() }
    // Each bare get() takes its type from the constructor parameter and is resolved only when this
    // adapter is requested, not when the module loads.
    factory { LatestEpisodesAdapter(get()) }
    factory { ContinueWatchingAdapter(get()) }
    factory { HorizontalProgramsAdapter(get()) }
    factory { VerticalProgramsAdapter(get()) }
    factory { VerticalProgramsAdapter34(get()) }
    factory { BlocksAdapter(get()) }
    // The second argument names SharedPreferencesManager explicitly, while the first is inferred
    // from the constructor.
    factory { ProjectFinalEpisodesAdapter(get(), get<SharedPreferencesManager>()) }
    factory { ActorsAdapter(get()) }
    factory { ProfilesAdapter(get()) }
    factory { GenresBlockAdapter(get()) }
    factory { BannerSliderAdapter(get()) }
    factory { PopupChannelsAdapter(get()) }
    factory { GenresAdapter() }
    factory { SeasonsAdapter() }
    factory { ExploreItemsAdapter() }
}
