package entrybinding

// The advanced search card row binding under the name its view holder imports.
typealias BizCardEntryItemBinding = databinding.ItemAdvancedSearchTelvaViaBinding
