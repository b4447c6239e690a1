/*
 * Tracks which subjects are loading. loadSubjects adds one subject to the Loading set.
 * removeSubject drops one and collapses the state to SubjectsEmpty once no subjects remain.
 */
package app.virtualcard.sharing

/**
 * Removing A from {A, B} gives Loading({B}); removing B next yields SubjectsEmpty. Any input that
 * is not Loading also returns SubjectsEmpty.
 */
fun removeSubject(state: SubjectsState, subject: SubjectKind): SubjectsState {
    return if (state is SubjectsState.Loading) {
        val dataSubjects = state.subjects.minus(subject)
        val newState = SubjectsState.Loading(dataSubjects)
        if (dataSubjects.isEmpty()) {
            SubjectsState.SubjectsEmpty
        } else {
            newState
        }
    } else {
        SubjectsState.SubjectsEmpty
    }
}

/**
 * Any state that is not Loading starts a fresh one-element set. Adding a subject that is already
 * present leaves the set unchanged.
 */
fun loadSubjects(state: SubjectsState, subject: SubjectKind): SubjectsState.Loading {
    return if (state is SubjectsState.Loading) {
        SubjectsState.Loading(state.subjects.plus(subject))
    } else {
        SubjectsState.Loading(setOf(subject))
    }
}
