package com.drameria.application

import android.app.Application
import com.drameria.di.koin_modules.adaptersModule
import com.drameria.di.koin_modules.managersModule
import com.drameria.di.koin_modules.networkModule
import com.drameria.di.koin_modules.viewModelsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.matomo.sdk.Tracker

class ShashatApplication : Application() {

    /**
     * Analytics tracker of the player screens.
     */
    val tracker = Tracker()

    override fun onCreate() {
        super.onCreate()
        // One Koin per process; an Application created again in the same process (as tests do)
        // replaces the previous one.
        stopKoin()
        startKoin {
            androidContext(this@ShashatApplication)
            modules(listOf(networkModule, managersModule, viewModelsModule, adaptersModule))
        }
    }
}
