package com.drameria.di.koin_modules

import com.drameria.managers.ConnectionManager
import com.drameria.managers.LocalizationManager
import com.drameria.managers.SharedPreferencesManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module providing the managers as singles, so every screen shares their state (the
 * translation cache, the connection state).
 */
val managersModule = module {
    single { SharedPreferencesManager(androidContext()) }
    single { LocalizationManager(get()) }
    single { ConnectionManager(androidContext()) }
}
