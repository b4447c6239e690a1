package app.information.databinding

/** A service information row's views (databinding.ItemInformationBinding). */
typealias InformationItemBinding = databinding.ItemInformationBinding
