/*
 * Wraps three unrelated jobs behind one (Any?) -> Any? function whose branch is fixed when the
 * object is built. Value 0 unwraps a UserId2, 1 fills a Koin Module with factory definitions, and
 * any other number sets up a TutorialSpec.Builder for the invitation tutorial. Nothing checks the
 * argument before the cast, so the caller must pass the type the chosen branch expects. Apart from
 * switchValue the object keeps no state, so repeated calls always take the same branch.
 */
package app.contacts

import app.auth.UserId2
import com.welrerio.R
import definitions.CacheDefinitionFactory
import app.di.factories.ClientFactoryDefinitions
import app.di.factories.ConfigDefinitionFactory
import app.di2.DataFactories
import definitions.DefinitionFactory
import definitions.DefinitionRegistry
import app.di.factories.DependencyFactoryDefinitions
import app.di.factories.DetailDefinitionFactory
import app.di.factories.FactoryGroupA
import app.di.factories.FactoryGroupB
import app.di.factories.FactoryGroupD
import app.di.factories.FactoryGroupE
import app.di.factories.FactoryGroupF
import app.di.factories.FactoryGroupG
import app.di.factories.HeaderFilterFactory
import app.di.factories.IntentFilterFactory
import definitions.InteractorFactories
import app.di.factories.InteractorFactoryDefinitions
import app.callbacks.KoinDefinitionFactory
import definitions.KoinDefinitionSet
import app.di.KoinDefinitions
import app.di.factories.ListItemDefinitionFactory
import definitions.LoggingDefinitionFactory
import definitions.MapperFactories
import app.di.factories.MapperFactoryDefinitions
import app.concurrency.MultiDefinitionFactory
import app.di.factories.ParamPairFactory
import app.di.factories.PresenterDefinitionFactory
import definitions.PresenterFactories
import definitions.ProxyFactory
import app.di.factories.RepositoryDefinitionFactory
import app.di.factories.RepositoryFactoryDefinitions
import app.di.factories.SelectionDefinitionFactory
import app.concurrency.ServiceDefinitionFactory
import app.di2.ServiceFactories
import definitions.ServiceFactory
import app.di.factories.ServiceFactoryDefinitions
import definitions.StateFactories
import app.di.factories.SummaryDefinitionFactory
import app.di.factories.UseCaseFactoryDefinitions
import app.di2.ViewModelFactories
import app.di.factories.ViewModelFactory
import app.di.factories.ViewModelFactoryDefinitions
import definitions.ViewModelFactorySet
import app.di.factories.PresenterFactoryDefinitions
import app.chat.history.SwitchMaps
import org.koin.core.module.Module
import app.chat.action.StateHolder
import app.chat.action.StatePair
import tutorial.PresenterImpl
import tutorial.TutorialSpec
import app.di.factories.ViewModelDefinitionFactory

// One of three lambda bodies, selected by switchValue.
class ModuleSwitchLambda(private val switchValue: Int) : (Any?) -> Any? {
    /**
     * The branch is picked again on each call. Only branch 0 returns something useful: the
     * unwrapped value. The other branches return Unit and act on arg in place.
     */
    override fun invoke(arg: Any?): Any? {
        return when (switchValue) {
            0 -> {
                // This cast throws if arg is null or some other type. For example, a Module passed
                // while switchValue is 0 fails here and returns nothing.
                val wrapper = arg as UserId2
                wrapper.value
            }
            1 -> {
                // Registers every definition of the module as a factory.
                val module = arg as Module
                // Each lambda ignores Koin's scope and parameters and calls a no-argument
                // constructor. Because these are factory definitions, Koin builds a new instance
                // on every resolution, and injections never share one.
                module.factory { StatePair() }
                module.factory { StateHolder() }
                module.factory { SwitchMaps() }
                module.factory { PresenterFactoryDefinitions() }
                module.factory { RepositoryDefinitionFactory() }
                module.factory { PresenterDefinitionFactory() }
                module.factory { SummaryDefinitionFactory() }
                module.factory { MultiDefinitionFactory() }
                module.factory { DefinitionFactory() }
                module.factory { ServiceDefinitionFactory() }
                module.factory { ViewModelFactoryDefinitions() }
                module.factory { DetailDefinitionFactory() }
                module.factory { CacheDefinitionFactory() }
                module.factory { LoggingDefinitionFactory() }
                module.factory { ParamPairFactory() }
                module.factory { IntentFilterFactory() }
                module.factory { ViewModelFactory() }
                module.factory { StateFactories() }
                module.factory { ViewModelFactories() }
                module.factory { InteractorFactories() }
                module.factory { MapperFactories() }
                module.factory { PresenterFactories() }
                module.factory { FactoryGroupA() }
                module.factory { ServiceFactories() }
                module.factory { DataFactories() }
                module.factory { ViewModelFactorySet() }
                module.factory { FactoryGroupE() }
                module.factory { ServiceFactory() }
                module.factory { HeaderFilterFactory() }
                module.factory { FactoryGroupB() }
                module.factory { FactoryGroupD() }
                module.factory { FactoryGroupF() }
                module.factory { FactoryGroupG() }
                module.factory { ServiceFactoryDefinitions() }
                module.factory { UseCaseFactoryDefinitions() }
                module.factory { KoinDefinitionFactory() }
                module.factory { DependencyFactoryDefinitions() }
                module.factory { RepositoryFactoryDefinitions() }
                module.factory { ProxyFactory() }
                module.factory { InteractorFactoryDefinitions() }
                module.factory { KoinDefinitions() }
                module.factory { ClientFactoryDefinitions() }
                module.factory { MapperFactoryDefinitions() }
                module.factory { SelectionDefinitionFactory() }
                module.factory { ListItemDefinitionFactory() }
                module.factory { ConfigDefinitionFactory() }
                module.factory { ViewModelDefinitionFactory() }
                module.factory { KoinDefinitionSet() }
                module.factory { DefinitionRegistry() }
                // Returned explicitly so the branch gives Unit instead of the value of the last
                // factory call.
                Unit
            }
            else -> {
                // Any switchValue other than 0 or 1 ends up here, negative ones included. For
                // example, 2 or -1 both reach this cast, which throws unless arg is a
                // TutorialSpec.Builder.
                val builder = arg as TutorialSpec.Builder
                // Marks the tutorial being built with PresenterImpl's INVITATION step. The builder
                // is changed in place, so the caller sees the setup through its own reference.
                builder.mode(PresenterImpl.Step.INVITATION)
                // Each step takes a title string resource, a plain numeric literal and a callback.
                // The callback calls the function it is given straight away, so moving on to the
                // next step does no other work.
                builder.step(
                    R.string.invitation_tutorial_first_title_text,
                    2131231446,
                    { nextStep -> nextStep() }
                )
                // Same pattern as the first step, with the second title resource and the next
                // numeric literal.
                builder.step(
                    R.string.invitation_tutorial_second_title_text,
                    2131231447,
                    { nextStep -> nextStep() }
                )
                // Adds the label for the invite button. The branch then returns Unit, so the
                // configured builder reaches the caller only through the object passed in as arg.
                builder.button(R.string.invitation_tutorial_invite_button_text)
                Unit
            }
        }
    }
}
