package subscriber

import com.welrerio.errorhandling.rx.ForcedSignOutRequiredException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import session.ForceLogoutHandler

/**
 * Follows an API stream whose items arrive one by one (such as invitations sent to several
 * addresses): each item received is reported to [progressListener], and a failure that requires
 * signing out ends the session through [forceLogoutHandler]. A subclass says what completion and
 * its other errors do, calling super.onError for the shared handling.
 */
abstract class ApiSubscriber<T : Any>(
    private val progressListener: ProgressListener,
    private val forceLogoutHandler: ForceLogoutHandler,
) : Observer<T> {

    private var received = 0

    /** The subscription, so that the holder can dispose of it. */
    var disposable: Disposable? = null
        private set

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        progressListener.onProgress(received++, ProgressListener.Length(1))
    }

    override fun onComplete() {
    }

    override fun onError(error: Throwable) {
        if (error is ForcedSignOutRequiredException) {
            forceLogoutHandler.forceSignOut()
        }
    }
}
