package com.drameria.di.koin_modules

import com.drameria.R
import com.drameria.model.network.ApiRequestService
import com.drameria.model.network.interceptors.ParamsInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin module providing the HTTP client and the server API, one instance each.
 */
val networkModule = module {
    single { Gson() }
    // Every request carries the headers ParamsInterceptor adds (token, profile, language).
    single { OkHttpClient.Builder().addInterceptor(ParamsInterceptor(androidContext(), get())).build() }
    // NetworkUrls paths are relative to the base URL of the config resource.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(ApiRequestService::class.java) }
}
