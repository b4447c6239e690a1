/*
 * Gets one location fix from the fused location provider, turns it into a short address string
 * with a geocoder, and reports the outcome to the host through Listener. requestLocationUpdates
 * sets resolving and registers locationCallback on the main looper. The first result that carries
 * a location clears resolving and stops updates. It then geocodes on the IO dispatcher, picks and
 * trims an address line, and posts onAddressFound or onAddressNotFound on the main thread.
 * geocoderHelper is created in onActivityCreated and localeSetting has to be assigned, both before
 * a result arrives.
 */
package com.welrerio.feature.advancedsearch

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.Looper
import android.os.WorkSource
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.GeocoderHelper
import app.location.LocaleSetting
import java.util.Locale

class AdvancedSearchSettings : BaseFragment() {

    /**
     * Callbacks for the host. The address callbacks arrive on the main thread, and
     * onLocationUnavailable comes from a failed update request.
     */
    interface Listener {

        fun onPermissionDenied()

        fun onSettingsRequired()

        fun onLocationUnavailable()

        fun onAddressNotFound()

        fun onAddressFound(address: String)
    }

    lateinit var geocoderHelper: GeocoderHelper

    /**
     * The location callback reads this, so it has to be assigned before the first location result
     * arrives or the read throws.
     */
    lateinit var localeSetting: LocaleSetting

    /**
     * Makes sure only one location per request is geocoded. requestLocationUpdates sets it to true
     * and the first usable result sets it back to false.
     */
    var resolving = false

    var listener: Listener? = null

    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            // Takes the last location in the batch, which is the most recent one.
            val l = locationResult.locations.lastOrNull()
            // An empty batch, or a result that arrives after one was already taken, is ignored.
            if (l != null && resolving) {
                resolving = false
                lifecycleScope.launch(Dispatchers.IO) {
                    removeLocationUpdates()
                    // Asks for at most one address. A null or empty list leaves address null,
                    // which leads to onAddressNotFound.
                    val address = geocoderHelper.getFromLocation(l.latitude, l.longitude, 1)
                        ?.firstOrNull()
                        ?.let {
                            val isJapan = localeSetting.isJapan()
                            var text: String? = null
                            var i = 1.coerceAtMost(it.maxAddressLineIndex)
                            while (i >= 0) {
                                text = it.getAddressLine(i)
                                // When no line is found, the result is an empty string rather than
                                // null, so the host still gets onAddressFound.
                                if (text.isNullOrEmpty().not()) {
                                    break
                                }
                                i--
                            }
                            // Drop the postal mark prefix and trailing numbers from the address line
                            if (text.isNullOrEmpty()) {
                                ""
                            } else if (isJapan) {
                                // For example, "〒100-0001 東京都千代田区１−２" becomes "東京都千代田区" after both
                                // replacements and the trim.
                                text.replaceFirst("^〒[-0-9]+".toRegex(), "")
                                    .replaceFirst("[−０-９]+$".toRegex(), "").trim()
                            } else {
                                // Only trailing ASCII digits and hyphens are removed, so "Main St
                                // 12-3" becomes "Main St".
                                text.replaceFirst("[-0-9]+$".toRegex(), "").trim()
                            }
                        }
                    withContext(Dispatchers.Main) {
                        if (address != null) {
                            listener?.onAddressFound(address)
                        } else {
                            listener?.onAddressNotFound()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        geocoderHelper = GeocoderHelper(Geocoder(requireContext(), Locale.getDefault()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Listener, listener stays null and every result is
        // silently dropped.
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment, and with it the callback and the resolving flag, across
        // configuration changes.
        retainInstance = true
    }

    override fun onDetach() {
        // Cleared before super so that a late geocoding result cannot reach a detached host.
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        // Stops updates while paused. resolving is left unchanged.
        removeLocationUpdates()
        super.onPause()
    }

    /**
     * No permission check happens here, so the caller must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Set before registering so that the first result delivered is accepted.
        resolving = true
        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        client.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
            .addOnFailureListener {
                listener?.onLocationUnavailable()
                removeLocationUpdates()
            }
    }

    fun removeLocationUpdates() {
        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        client.removeLocationUpdates(locationCallback)
            .addOnFailureListener { }
    }

    companion object {

        const val NO_FLAGS = 0

        @SuppressLint("VisibleForTests")
        fun createLocationRequest() = LocationRequest.Builder(102, 100L)
            .setMinUpdateIntervalMillis(Math.min(10L, 100L))
            .setMaxUpdateDelayMillis(Math.max(0L, 100L))
            .build()
    }
}
