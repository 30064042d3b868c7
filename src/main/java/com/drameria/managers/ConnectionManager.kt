package com.drameria.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells whether the device is online. One instance for the app (Koin single).
 */
class ConnectionManager(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Holds the current state from creation on, so a value read at once is never null.
    private val isConnectedLiveData = MutableLiveData<Boolean>(isActiveNetworkConnected())

    init {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isConnectedLiveData.postValue(true)
            }

            // Another network may still be up, so the state is read again.
            override fun onLost(network: Network) {
                isConnectedLiveData.postValue(isActiveNetworkConnected())
            }
        })
    }

    fun isConnected(): LiveData<Boolean> = isConnectedLiveData

    @Suppress("DEPRECATION")
    private fun isActiveNetworkConnected() = connectivityManager.activeNetworkInfo?.isConnected == true
}
