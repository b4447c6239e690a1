package app.persondetail.databinding

// The card search row binding under the name its view holder imports.
typealias CompanyNewsPersonnelChangeItemBinding = com.welrerio.databinding.ItemSolbeRexBinding
