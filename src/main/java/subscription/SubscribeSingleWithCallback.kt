package subscription

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * RxJava 3's form of `app.callbacks.subscribeSingleWithCallback`: errors are reported as search
 * field failures (wrapped in AnonymizedException); they reach no caller.
 */
fun <T : Any> Observable<T>.subscribeSingleWithCallback(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { error ->
        val anonymized: Throwable = AnonymizedException.create("RxSearchView Error", error)
        try {
            Firebase.crashlytics.recordException(anonymized)
        } catch (ignored: Throwable) {
        }
    })
