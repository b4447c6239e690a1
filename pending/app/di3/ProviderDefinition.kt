package app.di3

import actions.SecondaryActionFunction
import app.callbacks.IntPriorityQueue
import app.preferences.Preferences
import ed0.p_2

class ProviderDefinition(val provider: IntPriorityQueue) : p_2<fi0.a_2, ci0.a_2, Any?> {
    override fun y(scope2: fi0.a_2, extras: ci0.a_2): Any? {
        // Requires provider.data to be a SecondaryActionFunction returning Preferences.
        return (provider.data as SecondaryActionFunction).invoke() as Preferences
    }
}
