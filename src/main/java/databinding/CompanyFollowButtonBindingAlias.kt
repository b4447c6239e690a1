package databinding

// The follow button's icon-and-text binding under the name these callers import.
typealias CompanyFollowButtonBinding = ui.binding.IconTextBinding
