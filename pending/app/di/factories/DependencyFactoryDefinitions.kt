/*
 * Registers four repositories as Koin singletons: the first request builds each one, and later
 * requests in the same container reuse it. Constructor arguments are resolved by type through
 * get().
 */
package app.di.factories

import app.account.AccountRepository
import cache.ContactCacheRepository
import memo.MemoRepository
import message.MessageRepository
import org.koin.core.module.Module

internal fun Module.repositories() {

    //--- repository's ---//

    /**
     * Supply the [ContactCacheRepository].
     */
    single {
        ContactCacheRepository(get())
    }

    /**
     * Supply the [AccountRepository].
     */
    single {
        AccountRepository(
            get(),
            get()
        )
    }

    /**
     * Supply the [MessageRepository].
     */
    single {
        MessageRepository(get())
    }

    /**
     * Supply the [MemoRepository].
     */
    single {
        MemoRepository(get())
    }

}
