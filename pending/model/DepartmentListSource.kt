package model

/** Which screen a department list is loaded for. */
enum class DepartmentListSource {
    /** The department colleague search screen's list of departments. */
    ColleagueSearch,
}
