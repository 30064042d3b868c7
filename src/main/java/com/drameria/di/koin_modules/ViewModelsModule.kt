/*
 * Registers each screen's ViewModel with Koin's viewModel DSL, so an Activity or Fragment asking
 * for one gets an instance kept across configuration changes, with its constructor arguments
 * resolved from the definitions of the other modules.
 */
package com.drameria.di.koin_modules

import com.drameria.viewmodel.ExploreViewModel
import com.drameria.viewmodel.FavouritesViewModel
import com.drameria.viewmodel.HomeViewModel
import com.drameria.viewmodel.LiveChannelsViewModel
import com.drameria.viewmodel.LocalizationViewModel
import com.drameria.viewmodel.PrivacyPolicyViewModel
import com.drameria.viewmodel.ProfilesViewModel
import com.drameria.viewmodel.ProgramsViewModel
import com.drameria.viewmodel.ProjectFinalViewModel
import com.drameria.viewmodel.SearchViewModel
import com.drameria.viewmodel.SeriesViewModel
import com.drameria.viewmodel.SignInViewModel
import com.drameria.viewmodel.SplashViewModel
import com.drameria.viewmodel.VideoPlayerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing the ViewModels; each get() is resolved from the constructor's parameter
 * type, so the argument order does not matter.
 */
val viewModelsModule = module {
    // SplashViewModel is the only one here that also takes the application context, read through
    // androidContext rather than get().
    viewModel { SplashViewModel(get(), get(), get(), androidContext()) }
    viewModel { LocalizationViewModel(get(), get()) }
    viewModel { SignInViewModel(get(), get(), get()) }
    viewModel { PrivacyPolicyViewModel(get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    viewModel { ProjectFinalViewModel(get(), get()) }
    viewModel { FavouritesViewModel(get(), get(), get()) }
    viewModel { VideoPlayerViewModel(get(), get()) }
    viewModel { HomeViewModel(get(), get(), get()) }
    viewModel { ExploreViewModel(get(), get()) }
    viewModel { ProgramsViewModel(get(), get()) }
    viewModel { SeriesViewModel(get(), get()) }
    // A get() whose type has no registered definition makes Koin throw when this ViewModel is
    // first requested, not when the module loads.
    viewModel { ProfilesViewModel(get(), get(), get()) }
    viewModel { LiveChannelsViewModel(get(), get()) }
}
