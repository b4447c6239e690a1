/*
 * Holds one Moshi that is built on the first call to moshi() and returned unchanged on every later
 * call. For each type it reads or writes, Moshi asks the registered adapters in the order they
 * were added, before its own built-in adapters. So the app's value adapters are tried first, then
 * the body adapter factories, and KotlinJsonAdapterFactory last. That last factory only handles
 * Kotlin classes that no earlier adapter claimed.
 */
package util

import api.BitmapAdapterFactory
import api.FeedBodyAdapterFactory
import api.MessageBodyAdapterFactory
import api.NotificationBodyAdapterFactory
import api.QuataVanZalmeBexAdapterFactory
import api.ZalmeBexAdapterFactory2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welrerio.data.network.ApiDateAdapter
import com.welrerio.data.network.Base64ImageAdapter
import com.welrerio.data.network.BigDecimalAdapter
import com.welrerio.data.network.CompanyIdAdapter
import com.welrerio.data.network.ContactIdAdapter
import com.welrerio.data.network.ContactTypeAdapter
import com.welrerio.data.network.DateAdapter
import com.welrerio.data.network.NullToEmptyStringAdapter
import com.welrerio.data.network.NullToFalseAdapter
import com.welrerio.data.network.PersonnelChangeSourceTypeAdapter
import com.welrerio.data.network.TdbMoneyAmountAdapter
import com.welrerio.data.network.TelvaViaCountryCodeSpecifiedAdapter
import com.welrerio.data.network.TranscriptionSuggestedTelvaViaIdAdapter
import com.welrerio.data.network.WelrerioOrganizationCodeAdapter

/**
 * The one Moshi instance for API bodies: the app's value adapters first, Kotlin reflection last.
 */
object JsonFactory {
    /**
     * The default lazy mode is synchronized, so two threads that ask at the same time still build
     * only one instance.
     */
    private val moshi: Moshi by lazy {
        // Order matters: when two adapters can handle the same type, the one added earlier wins. A
        // new adapter placed after KotlinJsonAdapterFactory would never be reached for Kotlin
        // classes that the factory accepts.
        Moshi.Builder()
            .add(ApiDateAdapter())
            .add(Base64ImageAdapter())
            .add(BigDecimalAdapter())
            .add(CompanyIdAdapter())
            .add(ContactIdAdapter())
            .add(ContactTypeAdapter())
            .add(DateAdapter())
            .add(NullToEmptyStringAdapter())
            .add(NullToFalseAdapter())
            .add(PersonnelChangeSourceTypeAdapter())
            .add(TdbMoneyAmountAdapter())
            .add(TelvaViaCountryCodeSpecifiedAdapter())
            .add(TranscriptionSuggestedTelvaViaIdAdapter())
            .add(WelrerioOrganizationCodeAdapter())
            .add(BitmapAdapterFactory())
            .add(ZalmeBexAdapterFactory2())
            .add(QuataVanZalmeBexAdapterFactory())
            .add(FeedBodyAdapterFactory())
            .add(MessageBodyAdapterFactory())
            .add(NotificationBodyAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * The first call runs the builder above; each later call returns that same Moshi.
     */
    fun moshi(): Moshi = moshi
}
