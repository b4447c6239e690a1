package app.navigation2

import java.util.Date

/**
 * date may be null. telvaViaId goes to TelvaViaEntry and is not a property here.
 */
class TelvaViaPersonInfo(
  telvaViaId: String,
  val personName: String,
  val date: Date?,
) : TelvaViaEntry(telvaViaId)
