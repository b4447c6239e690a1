package app.di.factories

import org.koin.core.module.Module
import remote.ContactRepository
import screendata.ScreenRepository

/**
 * Singles keep one instance per container, shared by every dependent.
 */
internal fun Module.dataSources() {

    //--- data sources ---//

    /**
     * Provide the [ContactRepository].
     */
    single {
        ContactRepository(get())
    }

    /**
     * Provide the [ScreenRepository].
     */
    single {
        ScreenRepository(get())
    }

}
