package app.companydetail

import android.view.View

/**
 * A company detail row that holds two views: the primary one shown by default and the secondary one
 * that takes its place. The row's lazy view lookups (`MultiActionInvoker` kind 14, `SwitchInvoker` kind 10) read
 * them from [binding].
 */
class CompanyDetailHolder(val binding: Binding) {

    class Binding(val primaryView: View, val secondaryView: View)
}
