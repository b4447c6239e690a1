/*
 * A property delegate that builds one store per delegate instance on first read and caches it. On
 * the first read it takes the application context, runs the migrations producer, and passes a file
 * producer (DataStoreLambda kind 0), init tasks, a fallback handler and the scope into the store.
 */
package app.datastore

import android.content.Context
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val serializer: z5.b_2<b6.e_2>?,
    private val migrationsProducer: (Context) -> List<y5.c_2<b6.e_2>>,
    private val scope: yf0.f0_2
) {
    @Volatile
    private var cachedStore: b6.c_2? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): b6.c_2 {
        // The cached value is read without the lock on the fast path, then checked again inside
        // the lock, so first reads that race build only one store.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = migrationsProducer(applicationContext)
                val produceFile = DataStoreLambda(applicationContext, 0, this)
                val fileProducer = b6.d_2(produceFile)
                val corruptionHandler: y5.a_2<b6.e_2> = serializer ?: z5.a_2()
                val initTasks = ce.d_2.r(y5.d_2(migrations, null))
                cachedStore = b6.c_2(y5.n_2(fileProducer, initTasks, corruptionHandler, scope))
            }
            cachedStore!!
        }
    }
}
