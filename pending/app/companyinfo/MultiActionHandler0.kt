package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.UserDetailEvent
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * A person tap on the company information screen, chosen by [type]: type 0 is an executive's row,
 * which records the executive tap for [soc] and then hands the person's id to [action1].
 */
class MultiActionHandler0(
    private val action1: (String) -> Unit,
    private val dispatcher: ActionDispatcher,
    private val soc: WelrerioOrganizationCode,
    private val type: Int,
) : (String) -> Unit {
    override fun invoke(personId: String) {
        when (type) {
            0 -> {
                dispatcher.dispatch(UserDetailEvent(soc))
                action1(personId)
            }
            else -> throw IllegalArgumentException("Unknown type: $type")
        }
    }
}
