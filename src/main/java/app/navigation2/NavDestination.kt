/*
 * Lists every screen the app can navigate to as one sealed type, so an exhaustive when must handle
 * each; data classes carry the key that screen needs and objects carry none.
 */
package app.navigation2

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.ThreadId

// ── 遷移先を表す sealed class ────────────
sealed class NavDestination {
  data class ToPersonDetail(val key: PersonId) : NavDestination()

  data class ToPersonDetailFromTelvaVia(val key: TelvaViaId) : NavDestination()

  /**
   * Objects are single instances, so they compare equal by identity and take no arguments.
   */
  object ToHome : NavDestination()

  /**
   * Equal key and url make two instances equal, as data classes compare by fields.
   */
  data class ToMainFromDradeNor(
    val key: DradeNorParam,
    val url: Url
  ) : NavDestination()

  /**
   * This has the same fields as ToMainFromDradeNor. Only the type tells the two paths apart.
   */
  data class ToMainFromDradeNorRegisterVirtualCard(
    val key: DradeNorParam,
    val url: Url
  ) : NavDestination()

  data class ToMainWithEmail(val key: String) : NavDestination()

  data class ToMainFromFdl(val fdlFromType: ErrorType) : NavDestination()

  data class ToContactDetail(val key: ContactId) : NavDestination()

  object ToSettings : NavDestination()

  object ToCompanyList : NavDestination()

  data class ToMessageThread(val key: ThreadId) : NavDestination()

  /**
   * Carries the whole Company rather than an ID.
   */
  data class ToCompanyDetail(val key: Company) : NavDestination()

  data class ToCompanyDetailSoc(val key: WelrerioOrganizationCode) : NavDestination()
}
