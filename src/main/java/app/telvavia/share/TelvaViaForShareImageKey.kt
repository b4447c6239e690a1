package app.telvavia.share

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId
import java.io.Serializable

/**
 * Serializable; serializing fails at runtime unless PersonId and TelvaViaId are serializable too.
 */
data class TelvaViaForShareImageKey(
  val personId: PersonId,
  val telvaViaId: TelvaViaId
) : Serializable
