/*
 * Collects standalone helpers next to a Glide encoder that writes a ByteBuffer to a file. They
 * cover searching a sorted array, checking a permission together with its app op, comparing
 * nullable values, building a Typeface, checking inline class types in the Kotlin reflection
 * model, and turning bitmaps into rotated copies or raw ARGB bytes. The helpers share no state,
 * and each can be called on its own. The instance get picks its source from variant.
 */
package app.support

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import app.gestures.GestureBlock
import app.gestures.GestureState
import app.host.HostActivity
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import scan.detection.DetectionMode2
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.fc_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.y9_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import scan.detection.RawImage

open class ByteBufferFileEncoder(
  val variant: Int,
) : Encoder<Any>, DetectionMode2 {
  override fun encode(
    value: Any,
    file: File,
    options: Options,
  ): Boolean {
    // Any value that is not a ByteBuffer fails here with ClassCastException rather than returning
    // false.
    val buffer = value as ByteBuffer

    // Success means the whole buffer reached the file; an IOException becomes false, and other
    // exceptions propagate.
    return try {
      ByteBufferUtil.toFile(buffer, file)
      true
    } catch (
      e: IOException,
    ) {
      Log.isLoggable(
        "ByteBufferEncoder",
        Log.DEBUG,
      )
      false
    }
  }

  companion object {
    const val NONE = 0

    @JvmStatic
    fun binarySearch(
      array: IntArray,
      value: Int,
    ): Int {
      // The array must be sorted ascending; with duplicates, any one matching index may come back,
      // and an empty array returns -1.
      var high = array.size - 1
      var low = 0
      while (low <= high) {
        // ushr treats the sum as unsigned, so the midpoint stays correct even if low + high
        // overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (value > midValue) {
          low = mid + 1
          continue
        }
        if (value >= midValue) {
          return mid
        }
        high = mid - 1
      }
      // Not found: encode the insertion point as a negative number
      return -(low + 1)
    }

    @JvmStatic
    fun wrapState(source: StateFlow<*>): StateFlowWrapper<Any?> = StateFlowWrapper<Any?>(source)

    @JvmStatic
    fun checkPermissionOp(
      context: Context,
      opName: String,
    ): Int {
      val pid = Process.myPid()
      val uid = Process.myUid()
      var resolvedPackageName: String? = context.getPackageName()
      val permCheck = context.checkPermission(opName, pid, uid)
      // Returns PERMISSION_DENIED when the permission is denied or the uid has no packages, -2
      // when it is granted but its app op is not allowed, and 0 otherwise, including when the
      // permission has no app op.
      var result = PackageManager.PERMISSION_DENIED
      if (permCheck != PackageManager.PERMISSION_DENIED) {
        val op = AppOpsManagerCompat.permissionToOp(opName)
        if (op != null) {
          if (resolvedPackageName == null) {
            val packages: Array<out String?>? = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
              return result
            }
            resolvedPackageName = packages[0]
          }
          val callingUid = Process.myUid()
          val callingPkg: String? = context.getPackageName()
          // For this app's own package, the op must be allowed both for the Binder calling uid and
          // for this uid under opPackageName; for any other package name, a proxy op is noted
          // instead.
          val verifyMode =
            if (callingUid == uid && callingPkg == resolvedPackageName) {
              val monitor = context.getSystemService(AppOpsManager::class.java)
              val callingCallerId = Binder.getCallingUid()
              val mode = monitor.checkOpNoThrow(op, callingCallerId, resolvedPackageName)
              if (mode == AppOpsManager.MODE_ALLOWED) {
                monitor.checkOpNoThrow(op, uid, context.opPackageName)
              } else {
                mode
              }
            } else {
              ContextCompat.getSystemService(context, AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                op,
                resolvedPackageName,
              )
            }
          // -2: the permission is granted but its app op is not allowed
          if (verifyMode != AppOpsManager.MODE_ALLOWED) {
            return -2
          }
        }
        result = 0
      }
      return result
    }

    @JvmStatic
    fun compareNullable(
      first: Comparable<Any?>?,
      second: Comparable<Any?>?,
    ): Int {
      // Nulls sort before everything, and two nulls or the same reference compare equal without
      // calling compareTo.
      if (first === second) {
        return 0
      }
      if (first == null) {
        return -1
      }
      if (second == null) {
        return 1
      }
      return first.compareTo(second)
    }

    @JvmStatic
    fun createTypeface(
      familyName: String?,
      weight: FontWeight,
      style: Int,
    ): Typeface {
      // Only normal style, normal weight and no family name all together return the shared default
      // face.
      if (FontStyle(style) == FontStyle.Normal && weight == FontWeight.Normal &&
        (familyName == null || familyName.length == 0)
      ) {
        return Typeface.DEFAULT
      }
      // The family, or the default face when none is given, is re-weighted with the numeric weight
      // (Bold is 700), and italic is set only for FontStyle.Italic.
      return Typeface.create(
        if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
        weight.weight,
        FontStyle(style) == FontStyle.Italic,
      )
    }

    @JvmStatic
    suspend fun trackGesture(
      scope: PointerInputScope,
      state: GestureState,
    ) {
      // Suspends until GestureBlock and every coroutine it starts have finished; a failure in any
      // of them cancels the rest and is rethrown here.
      coroutineScope(GestureBlock(scope, state))
    }

    @JvmStatic
    fun asHostActivity(page: Fragment): HostActivity? {
      val activity = page.activity
      // Null when the fragment is detached or its activity is not a HostActivity.
      return if (activity is HostActivity) activity else null
    }

    @JvmStatic
    fun asDispatcher(
      source: Executor,
    ): CoroutineDispatcher {
      // An executor that wraps a dispatcher gives that dispatcher back; any other gets a new one
      return source.asCoroutineDispatcher()
    }

    // ':' is the character right after '9'
    @JvmStatic
    fun isAsciiDigit(
      ch: Char,
    ): Boolean = '0' <= ch && ch < ':'

    @JvmStatic
    fun isRestrictedType(type: KotlinType): Boolean {
      // Returns true for an inline class other than Result, or for a type parameter whose
      // representative upper bound is itself restricted. For example, T : SomeInlineClass is
      // restricted, while a plain class or Result is not.
      val declaration = type.constructor.declarationDescriptor

      if (declaration == null || !InlineClassesUtilsKt.isInlineClass(declaration) ||
        DescriptorUtilsKt.getFqNameSafe(declaration as ClassDescriptor) == StandardNames.RESULT_FQ_NAME
      ) {
        val declaration1 = type.constructor.declarationDescriptor
        val typeParameter = declaration1 as? TypeParameterDescriptor
        // The recursion stops at the first bound that is not a type parameter.
        if (typeParameter == null || !isRestrictedType(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
          return false
        }
      }
      return true
    }

    @JvmStatic
    fun rotate(
      bitmap: Bitmap,
      angle: Float,
    ): Bitmap {
      val bpm = Matrix()
      // Rotation is about the origin; createBitmap with this matrix sizes the output to the
      // rotated bounds, so 90 degrees turns 100x50 into 50x100.
      bpm.postRotate(angle)

      val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
      return Bitmap.createBitmap(
        scaledBitmap,
        0,
        0,
        scaledBitmap.width,
        scaledBitmap.height,
        bpm,
        true,
      )
    }

    @JvmStatic
    fun toPixelBuffer(bitmap: Bitmap): RawImage<Any> {
      if (bitmap.config != Bitmap.Config.ARGB_8888) {
        // Only four-byte ARGB_8888 pixels are accepted, and any other config throws.
        throw IllegalArgumentException("Bitmap type should be ARGM_BBBB")
      }
      // The buffer holds byteCount bytes, and bytes is its whole backing array; for example, 10x10
      // ARGB_8888 gives 400 bytes.
      val buffer = ByteBuffer.allocate(bitmap.byteCount)
      bitmap.copyPixelsToBuffer(buffer)
      val bytes = buffer.array()
      val width = bitmap.width
      val height = bitmap.height
      return RawImage(bytes, width, height)
    }
  }

  override fun get(): Any? =
    if (variant != 5) {
      (gc_2.b.get() as fc_2).d()
    } else {
      (y9_2.b.get() as ba_2).b()
    }
}
