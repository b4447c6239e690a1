package app.virtualcard.urlsharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apierror.ErrorAction
import app.virtualcard.sharing.NotificationState
import app.virtualcard.sharing.ShareResult
import app.virtualcard.sharing.ShareResultState
import app.virtualcard.sharing.SubjectKind
import app.virtualcard.sharing.SubjectsReducer
import app.virtualcard.sharing.SubjectsState
import event.Action
import screeninstance.ActivityScope
import screeninstance.Dispatcher
import screeninstance.FluxStore

/**
 * Tracks subject progress through SubjectsReducer. Empty or none states call loadSubjects for
 * their kind. Results and errors call addSubject.
 */
class ShareConfirmViewModel(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    private val subjectsReducer: SubjectsReducer
) : FluxStore<SubjectsState>(dispatcher, activityScope) {
    override fun handleAction(action: Action) {
        when (action) {
            is ChangeStateAction -> {
                when (action.payload) {
                    // Before any value has been set, the reducer starts from SubjectsEmpty.
                    ShareResult.EmptyResult -> subjectsReducer.loadSubjects(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.INITIALIZE_URL_SHARE_CONFIRM
                    )
                    is ShareResult.Success -> subjectsReducer.addSubject(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.INITIALIZE_URL_SHARE_CONFIRM
                    )
                }.run { setValue(this) }
            }
            is ShareTargetAction -> {
                // The target and source actions both count toward INITIALIZE_URL_SHARE_CONFIRM.
                subjectsReducer.addSubject(
                    liveData.value ?: SubjectsState.SubjectsEmpty,
                    SubjectKind.INITIALIZE_URL_SHARE_CONFIRM
                ).run { setValue(this) }
            }
            is ShareSourceAction -> {
                subjectsReducer.addSubject(
                    liveData.value ?: SubjectsState.SubjectsEmpty,
                    SubjectKind.INITIALIZE_URL_SHARE_CONFIRM
                ).run { setValue(this)}
            }
            is SettingLoadedAction -> {
                (if (action.state.equals(NotificationState.NotificationNone)) subjectsReducer.loadSubjects(
                    liveData.value ?: SubjectsState.SubjectsEmpty,
                    SubjectKind.NOTIFICATION_SETTING
                )
                else subjectsReducer.addSubject(
                    liveData.value ?: SubjectsState.SubjectsEmpty,
                    SubjectKind.NOTIFICATION_SETTING
                )).run { setValue(this) }
            }
            is StateChangeAction -> {
                // NotificationNone loads the NOTIFICATION_SETTING subject. A changed setting adds
                // it.
                when (action.state) {
                    NotificationState.NotificationNone -> subjectsReducer.loadSubjects(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.NOTIFICATION_SETTING
                    )
                    is NotificationState.NotificationChanged -> subjectsReducer.addSubject(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.NOTIFICATION_SETTING
                    )
                }.run { setValue(this) }
            }
            is UrlActionWrapper -> {
                // ShareResultEmpty is dispatched at the start of every toggle request, so it loads
                // the subject. The detail that follows adds it.
                when (action.payload) {
                    ShareResultState.ShareResultEmpty -> subjectsReducer.loadSubjects(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.TOGGLE_URL_AVAILABILITY
                    )
                    is ShareResultState.ShareResultDetail -> subjectsReducer.addSubject(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.TOGGLE_URL_AVAILABILITY
                    )
                }.run { setValue(this) }
            }
            is ErrorAction -> {
                // An error adds the subject for its kind just as a result would. Errors from other
                // creators give null and change nothing.
                when (action.error.from) {
                    is InitializeUrlShareConfirmActionCreator -> subjectsReducer.addSubject(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.INITIALIZE_URL_SHARE_CONFIRM
                    )
                    is ReceivedOwnNotificationActionCreator,
                    is RepliedNotificationActionCreator,
                    is SecurityNotificationActionCreator -> {
                        subjectsReducer.addSubject(
                            liveData.value ?: SubjectsState.SubjectsEmpty,
                            SubjectKind.NOTIFICATION_SETTING
                        )

                    }
                    is ToggleUrlAvailabilityActionCreator -> subjectsReducer.addSubject(
                        liveData.value ?: SubjectsState.SubjectsEmpty,
                        SubjectKind.TOGGLE_URL_AVAILABILITY
                    )
                    else -> null
                }?.run { setValue(this) }
            }
        }
    }

    /**
     * Builds only ShareConfirmViewModel and passes the given ActivityScope through as its scope.
     */
    class ShareConfirmViewModelFactory(
        private val dispatcher: Dispatcher,
        private val screenInstanceId: ActivityScope,
        private val subjectsReducer: SubjectsReducer
    ) : ViewModelProvider.Factory {

        /**
         * The unchecked cast is reached only after modelClass has matched ShareConfirmViewModel
         * exactly.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // A subclass or any other class does not match and throws
                // IllegalArgumentException.
                modelClass == ShareConfirmViewModel::class.java -> ShareConfirmViewModel(dispatcher, screenInstanceId, subjectsReducer)
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            } as T
        }
    }
}
