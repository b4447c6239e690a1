package app.handlers

import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.model.company.ContactUseCase
import com.welrerio.domain.entity.ContactMemoTemplate
import com.welrerio.feature.contactdetail.ContactMemoEditActivity

class ContactMemoPresenter(
    val activity: ContactMemoEditActivity,
    val contactId: String,
    val contactUseCase: ContactUseCase,
    val memoUseCase: ApiErrorMessageHandler,
    val templateUseCase: ForceLogoutHandler
) {
    /**
     * Reading templates before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var templates: List<ContactMemoTemplate>
    /**
     * Created together with the presenter and held for its whole lifetime.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
}
