/*
 * Geocodes an address and opens it in a map app through a geo URI. A progress dialog is shown
 * while geocoding runs under the helper's timeout. The URI then carries coordinates if a result
 * came back, or only the encoded address otherwise, and the intent is passed to onIntent. A
 * timeout shows an error toast and stops, and a missing map app shows a different toast.
 */
package app.toolbar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.location.AddressGeocoder
import app.location.GeocoderHelper as GeocoderAdapter
import app.ui.common.ProgressDialogController
import com.welrerio.R
import java.net.URLEncoder
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class NavigateToMapAction(
    private val helper: NavigateToMapHelper,
    private val lifecycleOwner: LifecycleOwner,
    private val address: String,
    private val onIntent: (Intent) -> Unit,
) {

    suspend operator fun invoke() {
        val progressDialogController = ProgressDialogController(helper.context, lifecycleOwner)
        progressDialogController.showIfStarted()
        val result = try {
            // withTimeout cancels geocoding after the limit by throwing
            // TimeoutCancellationException, which is caught below. Other exceptions reach the
            // caller.
            withTimeout(NavigateToMapHelper.timeoutMillis) {
                val geocoderAdapter = GeocoderAdapter(Geocoder(helper.context))
                AddressGeocoder.geocode(geocoderAdapter, address)
            }
        } catch (e: TimeoutCancellationException) {
            Toast.makeText(helper.context, R.string.common_error_unknown, Toast.LENGTH_LONG).show()
            return
        } finally {
            // Runs on success, on timeout and on any other exception, so the dialog is dismissed
            // in every case.
            progressDialogController.dismissIfStarted()
        }

        // URLEncoder uses form encoding, so "1 Main St" becomes "1+Main+St".
        val encodedAddress = URLEncoder.encode(address, "UTF-8")
        // The suffix is appended to whichever branch is chosen, giving for example
        // geo:0,0?q=35.1,139.2(1+Main+St)&from=exampleapp.
        val urlString = if (result != null) {
            // Include latitude and longitude
            "geo:0,0?q=${result.lat},${result.lng}($encodedAddress)"
        } else {
            // Only include address as query
            "geo:0,0?q=$encodedAddress"
        } + "&from=exampleapp"

        val uri = Uri.parse(urlString)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            // Only ActivityNotFoundException is caught here. Anything else thrown by onIntent
            // propagates.
            onIntent(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(helper.context, R.string.telvavia_info_map_app_not_found_error_text, Toast.LENGTH_LONG).show()
        }
    }
}
