package app.department.follow

/**
 * A searchable list's load state, together with the condition it was loaded for: loading, loaded
 * with its result, or failed (no network, or any other failure).
 */
sealed class ListState(private val condition: Condition) {

    fun condition(): Condition = condition

    class Loading(condition: Condition) : ListState(condition)

    class Loaded(condition: Condition, val result: Result) : ListState(condition)

    sealed class Failed(condition: Condition) : ListState(condition) {
        class Unknown(condition: Condition) : Failed(condition)
        class Network(condition: Condition) : Failed(condition)
    }

    /** What the list is narrowed by: a keyword; a blank one means the whole list. */
    class Condition(val keyword: String) {
        fun isSpecified(): Boolean = keyword.isNotBlank()
    }

    /** The items a load found. */
    class Result(val items: List<Any>)
}
