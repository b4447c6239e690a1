package app.virtualcard.sharing

sealed interface SubjectsState {

    /**
     * A set, so adding the same subject twice keeps one entry.
     */
    data class Loading(
        val subjects: Set<AccountSettingSubcomponent>
    ) : SubjectsState

    object SubjectsEmpty : SubjectsState
}
