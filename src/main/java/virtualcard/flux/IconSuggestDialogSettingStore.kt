package virtualcard.flux

// The icon-suggest dialog's store under the name the screens and their injectors use.
typealias IconSuggestDialogSettingStore = IconSuggestDialogSettingFetchStore
