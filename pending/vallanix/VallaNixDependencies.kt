/*
 * Groups the screen's dispatcher with a config value provider passed in at construction.
 */
package vallanix

import architecture.Dispatcher
import app.ui.callbacks2.ConfigValueProvider

class VallaNixDependencies(
  val dispatcher: Dispatcher,
  configValueProvider: ConfigValueProvider
)
