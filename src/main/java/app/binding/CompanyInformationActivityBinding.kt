/*
 * Binds the company information screen. It finds each row view by id once, holds one view model,
 * and on each binding pass copies the model's texts into the rows. Setting the model or calling
 * invalidateAll marks the binding dirty and requests a rebind; executeBindings clears the flag
 * and, when a model is present, fills every row. No observables are registered, so a change inside
 * the model shows only after another setViewModel or invalidateAll.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welrerio.R
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView
import viewmodel.CompanyInformationViewModel

/**
 * Data binding of layout/company_detail_activity_company_information: the company information
 * screen's toolbar, its row container and the titled rows, each showing one text of the view model.
 */
class CompanyInformationActivityBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The views are looked up once, at construction, so the root passed in must already contain
     * every one of these ids.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val itemContainer: LinearLayout = root.findViewById(R.id.itemContainer)
    val addressView: TextWithTitleItemView = root.findViewById(R.id.addressView)
    val phoneView: TextWithTitleItemView = root.findViewById(R.id.phoneView)
    val emailView: TextWithTitleItemView = root.findViewById(R.id.emailView)
    val webSiteView: TextWithTitleItemView = root.findViewById(R.id.webSiteView)
    val industryView: TextWithTitleItemView = root.findViewById(R.id.industryView)
    val profileView: TextWithTitleItemView = root.findViewById(R.id.profileView)
    val irView: TextWithTitleItemView = root.findViewById(R.id.irView)
    val localSystemCategoryView: TextWithTitleItemView = root.findViewById(R.id.localSystemCategoryView)
    val categoryView: TextWithTitleItemView = root.findViewById(R.id.categoryView)
    val welrerioUrlView: TextWithTitleItemView = root.findViewById(R.id.welrerioUrlView)
    val hrNabiUrlView: TextWithTitleItemView = root.findViewById(R.id.hrNabiUrlView)
    val hrNabiRecruitmentsUrlView: TextWithTitleItemView = root.findViewById(R.id.hrNabiRecruitmentsUrlView)
    val transitionView: TextWithTitleItemView = root.findViewById(R.id.transitionView)
    val competitionView: TextWithTitleItemView = root.findViewById(R.id.competitionView)
    val competitiveAdvantageView: TextWithTitleItemView = root.findViewById(R.id.competitiveAdvantageView)
    val fateView: TextWithTitleItemView = root.findViewById(R.id.fateView)
    val problemView: TextWithTitleItemView = root.findViewById(R.id.problemView)

    /**
     * Changed only through setViewModel, which the generic setVariable also uses.
     */
    var viewModel: CompanyInformationViewModel? = null
        private set

    /** Set while a view model waits to be shown; the binding pass runs only while it is set. */
    private var dirty = true

    fun setViewModel(viewModel: CompanyInformationViewModel?) {
        this.viewModel = viewModel
        // Several sets before the next pass lead to one pass, which reads the latest model.
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        // Cleared before the null check, so a null model still ends the pending state. The rows
        // then keep whatever they last showed.
        dirty = false
        val viewModel = viewModel ?: return
        // A row with no value is shown disabled, as the category rows are.
        fun TextWithTitleItemView.show(text: CompanyInformationViewModel.Text) {
            // For example, a Text whose isEmpty is true still shows its str, but the row is
            // disabled.
            content = text.str
            isEnabled = !text.isEmpty
        }
        addressView.show(viewModel.address)
        phoneView.show(viewModel.contactPhone)
        emailView.show(viewModel.contactEmail)
        webSiteView.show(viewModel.contactWebSite)
        // Main and sub industry on one row; the screen sets whether the row is enabled.
        industryView.content = "${viewModel.industryMain.str} / ${viewModel.industrySub.str}"
        profileView.show(viewModel.matterProfile)
        irView.show(viewModel.matterIr)
        localSystemCategoryView.show(viewModel.localSystemCategory)
        categoryView.show(viewModel.category)
        welrerioUrlView.show(viewModel.welrerioUrl)
        hrNabiUrlView.show(viewModel.hrNabiUrl)
        hrNabiRecruitmentsUrlView.show(viewModel.hrNabiRecruitmentsUrl)
        transitionView.show(viewModel.matterTransition)
        competitionView.show(viewModel.matterCompetition)
        competitiveAdvantageView.show(viewModel.matterCompetitiveAdvantage)
        fateView.show(viewModel.matterFate)
        problemView.show(viewModel.matterProblem)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /**
     * Only this binding's own flag counts; there are no child bindings.
     */
    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Null also passes this check, so setVariable with null clears the model and returns true.
        // The variableId is not checked: any id carrying a view model is accepted.
        if (variable !is CompanyInformationViewModel?) return false
        setViewModel(variable)
        return true
    }

    /**
     * Nothing is observed, so no field change is ever handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
