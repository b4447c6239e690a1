/*
 * Wraps a single untyped source and offers several unrelated operations, each of which casts that
 * source to the type it needs. Building the intent needs a Context, logging needs a Provider of
 * TransportFactory, attaching a completer needs a CallbackAdapter and detection needs an Iterable
 * of Point. Only the operations whose cast matches the constructed source can run without a
 * ClassCastException.
 */
package app.camera

import app.career.CallbackAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.TransportFactory
import com.welrerio.domain.entity.AutoBothSidesBackDetector
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import geometry.PointMath
import javax.inject.Provider
import lambdas.SessionEventTransformer
import logging.ScheduleCallback
import image.PortraitLoader
import sessions.SessionEvent

class ZenroZaDelegate : AutoBothSidesBackDetector, CallbackToFutureAdapter.Resolver<Any?> {

    val source: Any

    constructor(source: Any) {
        this.source = source
    }

    constructor(imageLoader: PortraitLoader) {
        source = imageLoader
    }

    constructor(sharedPreferences: SharedPreferences) {
        source = sharedPreferences
    }

    fun createIntent(): Intent = Intent(
        source as Context,
        PrireTroActivity::class.java,
    )

    @Suppress("UNCHECKED_CAST")
    fun logEvent(event: SessionEvent) {
        (source as Provider<TransportFactory>).get()
            .getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent::class.java, Encoding.of("json"), SessionEventTransformer(this))
            .schedule(Event.ofData(event), ScheduleCallback())
    }

    override fun attachCompleter(attachment: CallbackToFutureAdapter.Completer<Any?>): Any {
        val adapter = source as CallbackAdapter
        // The completer is stored on the adapter so that the adapter can resolve the future. The
        // returned adapter serves as the resolver's debug tag.
        adapter.delegate = attachment
        return adapter
    }

    // Detected when any of the stored points lies within 100 of the center.
    @Suppress("UNCHECKED_CAST")
    override fun isDetected(center: Point): Boolean {
        val iterable = source as Iterable<Point>
        // The comparison is inclusive, so a distance of exactly 100.0 counts as detected. An empty
        // iterable always returns false.
        return iterable.any { PointMath.distance(center, it) <= 100.0 }
    }
}
