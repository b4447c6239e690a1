/*
 * Gives RxJava 3 streams RxAndroid's main-thread scheduler through one shared object.
 */
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object MainSchedulers {
    /** RxAndroid's main-thread scheduler. */
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
