package injection

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The core Koin module every app module includes first. The app's definitions live in the modules
 * that include it, so it declares none of its own.
 */
val coreModule: Module = module { }
