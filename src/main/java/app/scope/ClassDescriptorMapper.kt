package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ClassDescriptorMapper : (Any?) -> ClassDescriptor? {
    override fun invoke(value: Any?): ClassDescriptor? {
        // A non-KotlinType input throws, and a classifier that is not a ClassDescriptor yields null.
        return (value as KotlinType)
            .constructor
            .declarationDescriptor as? ClassDescriptor
    }
}
