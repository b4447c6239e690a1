package app.handlers

import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.model.company.ContactUseCase
import com.welrerio.domain.entity.ContactMemoTemplate
import com.welrerio.feature.contactdetail.ContactMemoEditActivity

class ContactMemoPresenter(
    val activity: ContactMemoEditActivity,
    val memo: String?,
    val contactUseCase: ContactUseCase,
    val apiErrorMessageHandler: ApiErrorMessageHandler,
    val forceLogoutHandler: ForceLogoutHandler
) {
    /**
     * The templates last loaded; null until the first load, which is how the screen tells it must
     * still fetch them.
     */
    var templates: List<ContactMemoTemplate>? = null
    /**
     * Created together with the presenter and held for its whole lifetime.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /** The screen the templates are shown on. */
    val view: ContactMemoEditActivity get() = activity

    /** Where the memo templates are loaded from. */
    val templateRepository: ContactUseCase get() = contactUseCase

    /** The template loads' API error handlers, under the names the loads read them. */
    val subscribeScheduler: ApiErrorMessageHandler get() = apiErrorMessageHandler
    val observeScheduler: ForceLogoutHandler get() = forceLogoutHandler
}
