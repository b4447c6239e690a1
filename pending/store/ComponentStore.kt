package store

import component.BaseComponent
import component.PrimaryComponent
import component.SecondaryComponent

/**
 * Holds the app's components, one each, as the root scope built them.
 */
class ComponentStore(
    val primary: PrimaryComponent,
    val secondary: SecondaryComponent,
    val base: BaseComponent,
)
