/*
 * Keeps a HelpApi and a LocaleSetting together in one object.
 */
package app.help

import api.HelpApi
import settings.LocaleSetting

class HelpHolder(
  val helpApi: HelpApi,
  val config: LocaleSetting,
)
