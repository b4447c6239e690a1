/*
 * Gives scopes built on NewsSections fixed empty answers: no superclass scope and no recorded
 * functions, while override resolution wraps the given return type, type parameters and parameters
 * in a NoneSection with no-op telemetry.
 */
package app.scope

import javamodel.MethodModel
import com.welrerio.domain.entity.Name
import resolution.ResolutionContext
import symbols.OwnerSymbol
import types.TypeInfo
import util.NoOpTelemetry
import java.util.ArrayList

internal abstract class EmptyScope(
    containingDeclaration: ResolutionContext,
    outer: NewsSections,
) : NewsSections(containingDeclaration, outer) {
    final override fun getSuperclassScope(): OwnerSymbol? = null

    /**
     * Left open, so subclasses may still record functions.
     */
    override fun recordFunctions(functions: ArrayList<*>, name: Name) = Unit

    final override fun resolveOverrides(
        method: MethodModel,
        parameters: ArrayList<*>,
        returnType: TypeInfo,
        typeParameters: List<TypeInfo>,
    ): NewsSections.NoneSection =
        NewsSections.NoneSection(returnType, typeParameters, parameters, NoOpTelemetry)
}
