package com.lorvono.a2101.callback

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Calls [callback] with ConnectivityManager.TYPE_WIFI once each time a Wi-Fi network becomes
 * available.
 */
class MyNetworkCallback(private val callback: (Int) -> Unit) : ConnectivityManager.NetworkCallback() {

    /** Wi-Fi networks already reported and not lost since. */
    private val wifiNetworks = mutableSetOf<Network>()

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            @Suppress("DEPRECATION")
            if (wifiNetworks.add(network)) callback(ConnectivityManager.TYPE_WIFI)
        } else {
            wifiNetworks.remove(network)
        }
    }

    override fun onLost(network: Network) {
        wifiNetworks.remove(network)
    }
}
