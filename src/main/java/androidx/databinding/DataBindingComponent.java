package androidx.databinding;

/**
 * The component the generated bindings hand to their adapters. The app declares no binding
 * adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
