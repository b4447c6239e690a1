package databind

// The data-binding base classes, under the names the generated camera and card-select bindings import.
typealias BaseBinding = androidx.databinding.ViewDataBinding
typealias BindingComponent = androidx.databinding.DataBindingComponent
