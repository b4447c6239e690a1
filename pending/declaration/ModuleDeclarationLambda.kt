package declaration

import org.koin.core.module.Module
import t20.AppConfig

/**
 * Declares definitions into a Koin module, by [kind]: 3 declares the app's configuration
 * ([target], an [AppConfig]) as a singleton.
 */
class ModuleDeclarationLambda(
    val kind: Int,
    val target: Any,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            3 -> {
                val config = target as AppConfig
                module.single<AppConfig> { config }
            }
            else -> throw IllegalArgumentException("Unknown declaration kind: $kind")
        }
    }
}
