package signin.flux

import app.signin.SignInMessage
import event.PayloadAction

/** The reset request form's checks, dispatched by ResetPasswordActionCreator before it sends. */
sealed class ResetPasswordFormPayload {
    /** The address passed its checks (errors are cleared). */
    object CompletionPayload : ResetPasswordFormPayload()
    object EmptyEmail : ResetPasswordFormPayload()
    object InvalidEmail : ResetPasswordFormPayload()
}

data class ResetPasswordFormAction(override val payload: ResetPasswordFormPayload) : PayloadAction<ResetPasswordFormPayload>

/** The reset request's progress: StepA when it is sent, StepB when the server has taken it. */
data class ResetPasswordAction(override val payload: LoginStep) : PayloadAction<LoginStep>

/** The reset request's outcome: the mail with the link is on its way. */
sealed class ResetPasswordResult {
    object Success : ResetPasswordResult()
}

data class ResetPasswordResultAction(override val payload: ResetPasswordResult) : PayloadAction<ResetPasswordResult>

/** The new password's steps, dispatched by PasswordResetErrorStore. */
data class SetPasswordAction(override val payload: SignInMessage) : PayloadAction<SignInMessage>
