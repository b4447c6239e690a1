/*
 * Shows a three-step breadcrumb from its own layout and marks the current step by enabling only
 * that step's view.
 */
package com.welrerio.scan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.welrerio.scan.R

class BreadcrumbView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    enum class Step(@IdRes val resId: Int) {
        ONE(R.id.breadcrumb_step1),
        TWO(R.id.breadcrumb_step2),
        THREE(R.id.breadcrumb_step3)
    }

    /**
     * The initializer writes the field without running the setter. The views therefore keep the
     * layout's enabled states until currentStep is first assigned.
     */
    var currentStep: Step = Step.ONE
        set(value) {
            field = value

            for (step in Step.entries) {
                findViewById<View>(step.resId).isEnabled = step == value
            }
        }

    init {
        inflate(context, R.layout.breadcrumb, this)
    }
}
