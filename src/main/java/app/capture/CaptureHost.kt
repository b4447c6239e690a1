package app.capture

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.telvavia.detect.DetectionSizeHolder
import app.telvavia.detect.TelvaViaDetector
import app.logging.Logger
import app.noai.capture.NoaiLoadLocal

/**
 * Holds either the lazily created image capture components for a [Context], or the views of a
 * screen made of a root layout, a button, two text views and a toolbar.
 */
class CaptureHost {
    val context:         Any
    val sizeValidator:        Any
    val ivResult:        Any
    val motionHandler:  Any
    val errorHandler:   Any

    /** The detection size holder, made on first use (the components' constructor only). */
    @Suppress("UNCHECKED_CAST")
    val sizeHolder: Lazy<DetectionSizeHolder> get() = ivResult as Lazy<DetectionSizeHolder>

    /**
     * The fields are typed Any, so the lazy factories below are cast back to their concrete Lazy
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context) {
        this.context = context
        // The native library is loaded before any capture component can be created.
        System.loadLibrary("smart-capture-lib")
        this.sizeValidator = Logger
        this.ivResult = lazy { DetectionSizeHolder() }
        this.motionHandler = lazy {
            NoaiLoadLocal(context, TelvaViaDetector(context, (ivResult as Lazy<DetectionSizeHolder>).value), Logger)
        }
        // The first access creates the shared NoaiLoadLocal and DetectionSizeHolder instances,
        // then reuses them from motionHandler and ivResult.
        this.errorHandler = lazy {
            ImageNoaiImpl(
                context,
                (motionHandler as Lazy<NoaiLoadLocal>).value,
                (ivResult as Lazy<DetectionSizeHolder>).value,
            )
        }
    }

    constructor(
        context: ConstraintLayout, sizeValidator: AppCompatButton,
        ivResult: TextView,
        motionHandler: TextView,
        errorHandler: Toolbar,
    ) {
        this.context= context
        this.sizeValidator= sizeValidator
        this.ivResult = ivResult
        this.motionHandler = motionHandler
        this.errorHandler = errorHandler
    }
}
