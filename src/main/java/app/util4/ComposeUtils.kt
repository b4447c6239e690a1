/*
 * Groups static helpers: a reflective lookup of a kotlinx.serialization serializer for a KClass,
 * coroutine await and join helpers, a drawable loader, a Compose dialog that shows a data source's
 * name and update date, event observation, and class loading that yields null when a class is
 * absent. serializerOrNull tries its sources in a fixed order and stops at the first non-null
 * serializer, using serializerFromCompanion for the companion steps. Instances implement
 * FlagSupplier and FlagSupplierHooks, with kind choosing which supplier a() reads.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import app.companydetail2.DataSourceInfo
import app.observer.ContextObserver
import app.ui.dialog.showSingleButtonDialog as MessageDialog
import app.view.tree.ListContent
import app.viewmodel.EventViewModel
import app.viewmodel.events
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.ha_2
import com.google.android.gms.internal.measurement.mb_2
import com.google.android.gms.internal.measurement.nb_2
import com.google.android.gms.internal.measurement.y9_2
import com.welrerio.R
import com.welrerio.domain.constant.DateType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import app.support2.FlagSupplier
import kotlin.reflect.KClass
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.NamedCompanion
import app.view.tree.FlagSupplierHooks

class ComposeUtils(@JvmField val kind: Int) : FlagSupplier, FlagSupplierHooks {

    companion object {

        // Looks up a serializer for the class: enum, companion, object, named companion,
        // generated $serializer, and finally the polymorphic fallback.
        @JvmStatic
        fun KClass<*>.serializerOrNull(vararg args: KSerializer<*>): KSerializer<*>? {
            val jClass = this.java
            // A plain enum with neither annotation gets an EnumSerializer named by its canonical
            // name and covering every constant.
            if (jClass.isEnum &&
                jClass.getAnnotation(Serializable::class.java) == null &&
                jClass.getAnnotation(Polymorphic::class.java) == null
            ) {
                val enumConstants = jClass.enumConstants
                val canonicalName = jClass.canonicalName
                return EnumSerializer(canonicalName, enumConstants as Array<out Enum<*>>)
            }

            // Any failure to read the static Companion field, such as a missing field, becomes
            // null instead of propagating.
            val companion = try {
                val field = jClass.getDeclaredField("Companion")
                field.isAccessible = true
                field.get(null)
            } catch (e: Throwable) {
                null
            }
            // The args are forwarded so that a generic class's serializer overload taking one
            // KSerializer per type argument can be matched.
            var serializer: KSerializer<*>? = if (companion == null) null else serializerFromCompanion(companion, *args)

            if (serializer == null) {
                // Kotlin objects expose a static INSTANCE and a no-arg serializer()
                val canonicalName = jClass.canonicalName
                // Skips classes with no canonical name, such as anonymous or local classes, and
                // classes in the java. and kotlin. packages.
                if (canonicalName != null &&
                    !canonicalName.startsWith("java.") &&
                    !canonicalName.startsWith("kotlin.")
                ) {
                    // singleOrNull returns null for zero or for several matches, so an ambiguous
                    // INSTANCE field also skips this step.
                    val instanceField = jClass.declaredFields.singleOrNull {
                        it.name == "INSTANCE" && it.type == jClass && Modifier.isStatic(it.modifiers)
                    }
                    if (instanceField != null) {
                        val instance = instanceField.get(null)
                        // Searches public methods, including inherited ones, and needs the
                        // declared return type to be exactly KSerializer.
                        val method = jClass.methods.singleOrNull {
                            it.name == "serializer" &&
                                it.parameterTypes.isEmpty() &&
                                it.returnType == KSerializer::class.java
                        }
                        if (method != null) {
                            // The as? cast turns a result that is not a serializer into null, so
                            // the lookup goes on.
                            serializer = method.invoke(instance) as? KSerializer<*>
                        }
                    }
                }

                if (serializer == null) {
                    // A companion with a custom name is marked with NamedCompanion, and its static
                    // field carries the nested class's simple name.
                    val namedCompanionClass = jClass.declaredClasses.firstOrNull {
                        it.getAnnotation(NamedCompanion::class.java) != null
                    }
                    val namedCompanion = if (namedCompanionClass != null) {
                        try {
                            val field = jClass.getDeclaredField(namedCompanionClass.simpleName)
                            field.isAccessible = true
                            field.get(null)
                        } catch (e: Throwable) {
                            null
                        }
                    } else {
                        null
                    }
                    if (namedCompanion != null) {
                        serializer = serializerFromCompanion(namedCompanion, *args)
                    }
                    if (serializer == null) {
                        serializer = try {
                            // Reads the INSTANCE of a generated nested class named $serializer;
                            // only NoSuchFieldException is caught, so other reflection errors
                            // propagate.
                            val serializerClass = jClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                            serializerClass?.getField("INSTANCE")?.get(null) as? KSerializer<*>
                        } catch (e: NoSuchFieldException) {
                            null
                        }
                    }
                    // Returns here, so the polymorphic fallback is used only when every earlier
                    // source gave null.
                    if (serializer != null) {
                        return serializer
                    }
                    // Falls back to PolymorphicSerializer only for @Polymorphic classes or for
                    // @Serializable(with = PolymorphicSerializer::class); any other class gets
                    // null.
                    if (jClass.getAnnotation(Polymorphic::class.java) == null) {
                        val annotation = jClass.getAnnotation(Serializable::class.java) ?: return null
                        if (annotation.with != PolymorphicSerializer::class) {
                            return null
                        }
                    }
                    return PolymorphicSerializer(jClass.kotlin)
                }
            }
            // Reached when the companion or the object INSTANCE step produced a result.
            return serializer
        }

        @JvmStatic
        fun serializerFromCompanion(companion: Any, vararg entries: KSerializer<*>): KSerializer<*>? {
            try {
                // One KSerializer parameter type per entry; for example, two entries look up
                // serializer(KSerializer, KSerializer), and none looks up serializer().
                val parameterTypes = if (entries.isEmpty()) {
                    emptyArray<Class<*>>()
                } else {
                    Array<Class<*>>(entries.size) { KSerializer::class.java }
                }
                // getDeclaredMethod sees only methods declared on the companion's own class, not
                // inherited ones.
                val m = companion.javaClass.getDeclaredMethod("serializer", *parameterTypes)
                val result = m.invoke(companion, *entries)
                return result as? KSerializer<*>
            } catch (e: NoSuchMethodException) {
                return null
            } catch (e: InvocationTargetException) {
                // Rethrows with the underlying cause, taking the cause's message or else the
                // original exception's message.
                val cause = e.cause
                if (cause != null) {
                    val ite = InvocationTargetException(cause, cause.message ?: e.message)
                    throw ite
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        suspend fun <T> awaitAll(deferreds: Collection<Deferred<T>>): List<T> {
            // An empty collection returns at once without building an array; otherwise results
            // come back in input order, and a failed deferred fails the whole call.
            if (deferreds.isEmpty()) return emptyList()
            return kotlinx.coroutines.awaitAll(*deferreds.toTypedArray())
        }

        @JvmStatic
        suspend fun joinEach(jobs: Collection<Job>) {
            // Joins one job at a time in iteration order and returns only after every job has
            // finished.
            for (job in jobs) job.join()
        }

        @JvmStatic
        suspend fun joinEachOf(vararg jobs: Job) {
            // The same sequential join for a vararg list; with no jobs it returns immediately.
            for (job in jobs) job.join()
        }

        @JvmStatic
        fun getDrawable(context: Context, drawableId: Int): Drawable? {
            // AppCompatResources also inflates vector drawables on older API levels.
            return AppCompatResources.getDrawable(context, drawableId)
        }

        @JvmStatic
        fun createOwner(kind: Int): ListContent {
            return ListContent(kind)
        }

        @Composable
        @JvmStatic
        fun SourceInfoDialog(properties: DataSourceInfo, dismiss: () -> Unit) {
            // dismiss is passed in both callback positions, and the message fills the
            // information-source string with the source's resolved name and updatedAt formatted by
            // DateType.DateJp.
            MessageDialog(
                dismiss,
                stringResource(
                    R.string.company_detail_information_source_text,
                    stringResource(properties.informationDataSource.nameRes),
                    DateType.DateJp.format(properties.updatedAt)
                ),
                stringResource(R.string.common_ok_text),
                dismiss
            )
        }

        @JvmStatic
        fun observeWithContext(viewModel: EventViewModel, owner: LifecycleOwner, context: Context) {
            // Observes the view model's events for the given owner through a ContextObserver bound
            // to the context.
            viewModel.events.observe(owner, ContextObserver(3, context))
        }

        @JvmStatic
        fun KClass<*>.isInterfaceClass(): Boolean {
            return this.java.isInterface
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
            return try {
                // initialize = false loads the class without running its static initializers; only
                // ClassNotFoundException is mapped to null.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    /**
     * kind 1 and kind 2 each have their own branch; every other value, including 0 and negative
     * numbers, takes the else branch.
     */
    override fun a(): Any? {
        return when (kind) {
            1 -> (nb_2.b.get() as mb_2).b()
            2 -> (ea_2.b.get() as ha_2).e()
            else -> (y9_2.b.get() as ba_2).K()
        }
    }

    /**
     * b and c have empty bodies, so calls to these hooks have no effect here.
     */
    override fun b() {
    }

    override fun c() {
    }
}
