package databinding

// The department colleague search screen's binding (department list, colleague search results,
// their messages, search view and toolbar) under the name the screen imports.
typealias DalviVelActivityDepartmentColleagueSearchBinding = app.ui.binding.SearchBinding
