/*
 * Pairs a nullable GaldaRiaItem with a loaded flag callers can change.
 */
package app.navigation2

import app.ui.callbacks2.GaldaRiaItem

class ValueHolder<T> (val source: GaldaRiaItem?, var loaded: Boolean)
