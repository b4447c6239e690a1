/*
 * Maps invitation errors for use as an Rx error handler. HTTP 403 and 400 become an
 * InvitationFailedException with a localized message, and the 400 message names the invited
 * address. Any other error, including non-HTTP ones, is re-emitted unchanged.
 */
package invitation

import com.welrerio.R
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import com.welrerio.feature.invitation.common.InvitationFailedException
import java.net.HttpURLConnection
import io.reactivex.Observable
import retrofit2.HttpException

/**
 * エラーを [InvitationFailedException] にマッピングする。
 */
class InvitationErrorMapper(
    val inputMode: InvitationInputMode,
    val address: String,
    val sender: InvitationSender
) : (Throwable) -> Observable<Any> {
    override fun invoke(error: Throwable): Observable<Any> {
        with(sender) {
            // Computed before the error is checked, so LOCAL_PART mode reads the current user for
            // every error. The target is the local part joined with the company domain by "@".
            val target = when (inputMode) {
                is LOCAL_PART -> "$address@${meLocalDataSource.getMeNonNull().user.companyDomainName}"
                is EMAIL -> address
            }
            // A non-HttpException casts to null, falls to else, and keeps the original error.
            val message = when ((error as? HttpException)?.code()) {
                HttpURLConnection.HTTP_FORBIDDEN -> context.getString(R.string.invitation_permission_error_text)
                HttpURLConnection.HTTP_BAD_REQUEST -> context.getString(R.string.invitation_exist_error_text, target)
                else -> null
            }
            return Observable.error(message?.let(::InvitationFailedException) ?: error)
        }
    }
}
