package app.virtualcard.sharing

/**
 * Tracks which requests are running: loadSubjects adds a kind to the running set when its request
 * starts, addSubject takes it out when a result or an error for it arrives. With none left the
 * state is SubjectsEmpty.
 */
class SubjectsReducer {

    fun loadSubjects(state: SubjectsState, kind: SubjectKind): SubjectsState =
        SubjectsState.Loading(running(state) + kind)

    fun addSubject(state: SubjectsState, kind: SubjectKind): SubjectsState {
        val rest = running(state) - kind
        return if (rest.isEmpty()) SubjectsState.SubjectsEmpty else SubjectsState.Loading(rest)
    }

    private fun running(state: SubjectsState): Set<SubjectKind> = when (state) {
        is SubjectsState.Loading -> state.subjects
        SubjectsState.SubjectsEmpty -> emptySet()
    }
}
