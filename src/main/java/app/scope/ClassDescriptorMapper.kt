package app.scope

import symbols.ClassSymbol
import types.TypeInfo

internal object ClassDescriptorMapper : (Any?) -> ClassSymbol? {
    override fun invoke(value: Any?): ClassSymbol? {
        // A non-TypeInfo input throws, and a head symbol that is not a ClassSymbol yields null.
        return (value as TypeInfo)
            .head()
            .symbol() as? ClassSymbol
    }
}
