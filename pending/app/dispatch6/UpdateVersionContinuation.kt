/*
 * Brings stored data up to the installed version at start-up. It reads the installed versionCode
 * and the last booted one, runs migrate from the last version, sets the update flag, and may run
 * the import notifier on Dispatchers.IO. Finally it saves the installed version as the last booted
 * one. installedVersion and lastVersion keep the two numbers across suspensions. Labels 1 and 2
 * are the resumes after migrate and after the import.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import kotlin.Function2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.PreferenceUtils

// Coroutine body of DispatchPresenter.updateVersion: migrates from the last booted version and stores the installed one.
class UpdateVersionContinuation(private val owner: DispatchPresenter,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    private var installedVersion = 0
    private var lastVersion = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        UpdateVersionContinuation(owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as UpdateVersionContinuation).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var lab = label
        val presenter = owner
        val sp = presenter.preferences
        val installed: Int
        val last: Int
        when(lab) {
            0 -> {
                installed = presenter.activity.packageManager
                    .getPackageInfo(presenter.activity.packageName, 0).versionCode
                // Gives 0 when nothing has been stored yet, which satisfies both version
                // comparisons below.
                last = sp.getInt("key.last.boot.version.code", 0)

                installedVersion = installed
                lastVersion = last
                label = 1
                if(presenter.migrate(last, this) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                if (result is kotlin.Result.Failure) throw result.exception
                // Resumed after migrate: restore the numbers saved before suspending.
                last = lastVersion
                installed = installedVersion
            }
            2 -> {
                if (result is kotlin.Result.Failure) throw result.exception
                // Resumed after the import, so the saved installed version is stored here instead
                // of at the end of the method.
                PreferenceUtils.putInt(sp, "key.last.boot.version.code", installedVersion)
                return sp
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // True only when the last booted version is below 706000; for example, a stored last of 0
        // gives true.
        presenter.updateFlag.flag.set(last < 706000)
        // The import runs only when the last version is below 800000 and the source reports itself
        // enabled. Otherwise the method goes straight to storing the installed version.
        if(last < 800000 && presenter.meMigration.jaldeRioSource.isEnabled()) {
            // The installed version is saved again before suspending, because step 2 reads it from
            // the field.
            installedVersion = installed
            label = 2
            val kSource = presenter.importNotifier
            val importCall: suspend () -> Any? = {
                withContext(Dispatchers.IO) {
                    kSource.run(this)
                }
            }
            if(importCall.startCoroutineUninterceptedOrReturn(this) == coroutine_suspended) {
                return coroutine_suspended
            }
        }
        PreferenceUtils.putInt(sp, "key.last.boot.version.code", installed)
        return sp
    }
}
