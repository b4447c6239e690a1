package app.telvavia.functions

import app.country.SelectableCountryItem
import app.infra.di.BackupServiceDefinitions
import app.infra.di.DeviceServiceDefinitions
import app.infra.di.HistoryServiceDefinitions
import app.infra.di.JobServiceDefinitions
import app.infra.di.NetworkClientDefinitions
import app.infra.di.shared.EntryServiceDefinitions
import app.infra.di.shared.TokenGatewayDefinitions
import app.infra.di.shared.UserGatewayDefinitions
import app.infra.network.NetworkClient
import app.infra.service.BackupService
import app.infra.service.DeviceService
import app.infra.service.EntryService
import app.infra.service.HistoryService
import app.infra.service.JobService
import app.infra.token.TokenGateway
import app.infra.user.UserGateway
import app.settings.SettingToggle
import app.compose3.ConfigLambda
import app.onboarding.TutorialDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.SyncResponseBody
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * Chooses its behaviour by kind and casts the argument to the type that branch expects, so a wrong
 * argument type throws ClassCastException.
 */
@OptIn(KoinInternalApi::class)
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kind 0 returns the argument unchanged, only typed as the country picker's row item.
            0 -> return p as SelectableCountryItem
            1 -> {
                // Factory definitions registered on the Koin module
                val module = p as Module
                // Kind 1 registers eight definitions in the root scope. Kind.Factory means each
                // lookup builds a new instance instead of sharing one.
                val rootScope = StringQualifier("_root_")
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, NetworkClient::class, definition = NetworkClientDefinitions(3), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, UserGateway::class, definition = UserGatewayDefinitions(3), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, TokenGateway::class, definition = TokenGatewayDefinitions(4), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, EntryService::class, definition = EntryServiceDefinitions(4), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, JobService::class, definition = JobServiceDefinitions(3), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, DeviceService::class, definition = DeviceServiceDefinitions(2), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, BackupService::class, definition = BackupServiceDefinitions(3), kind = Kind.Factory)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, HistoryService::class, definition = HistoryServiceDefinitions(3), kind = Kind.Factory)
                    )
                )
            }
            // Kind 2 reads the toggle's current checked state.
            2 -> return (p as SettingToggle).checked.value as Boolean
            3 -> {
                val r = p as SyncResponseBody
                // Kind 3 splits a sync response into the synced cards and the deleted ids, in that
                // order.
                return Pair(r.syncedBizCards, r.deletedTelvaViaIds)
            }
            else -> (p as TutorialDialogFragment.TutorialBuilder).addPage(
                R.string.welcome_tutorial_first_title_lean_free_text,
                2131231455,
            ) { page -> ConfigLambda(3)(page) }
        }
        // Kind 1 and every kind outside 0 to 3, including the tutorial page content, reach this
        // line and yield Unit.
        return Unit
    }
}
