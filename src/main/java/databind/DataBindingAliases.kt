package databind

// The data-binding base classes, under the names the generated camera and card-select bindings import.
typealias BindingComponent = androidx.databinding.DataBindingComponent
