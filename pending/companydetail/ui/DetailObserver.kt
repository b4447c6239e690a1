package companydetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.toolbar.setShimmerVisible
import app.toolbar.setVisible
import app.capture.setting.MultiActionClickListener
import app.callbacks2.SnapPositionListener
import app.company.state.ScreenState
import app.persondetail.databinding.PersonDetailBindingBase
import app.persondetail.ui.LoadingIndicatorModel
import app.binding.CompanyDetailItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.feature.companydetail.list.CompanyDetailListItemModel
import com.welrerio.legacy.presentation.persondetail.CareerEpoxyController
import ui.recycler.observeSnapPosition

/**
 * Type 0 takes ScreenState values with a CompanyDetailListItemModel target and a
 * CompanyDetailItemBinding. Any other type takes List values with a LoadingIndicatorModel target and a
 * PersonDetailBindingBase.
 */
class DetailObserver(
    private val target: DataBindingEpoxyModel,
    private val binding: ViewDataBinding,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(state: Any) {
        when (type) {
            0 -> {
                // Values of any other type are ignored.
                if (state is ScreenState) {
                    (binding as CompanyDetailItemBinding).run {
                        with(state.status) {
                            news.root.setVisible(isContentVisible)
                            headerBlock.root.setVisible(isHeaderVisible)
                            footer.root.setVisible(isNetworkErrorVisible)
                            shimmerBlock.root.setShimmerVisible(isLoadingVisible)
                        }

                        // The more button is wired only once the news has loaded.
                        if (state is ScreenState.Loaded) {
                            news.setNewsItem(state.viewProperty)
                            news.moreText.setOnClickListener(
                                MultiActionClickListener(
                                    target as CompanyDetailListItemModel,
                                    1,
                                    state
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                if (state is List<*>) {
                    with(target as LoadingIndicatorModel) presenter@{
                        // A new controller is built on every list emission.
                        val controller =
                            CareerEpoxyController(viewModel)
                        // An empty list leaves the recycler and its adapter untouched.
                        if (state.isNotEmpty()) {
                            controller.setData(state)

                            with(binding as PersonDetailBindingBase) {
                                itemsList.setAdapter(controller.getAdapter())
                                itemsList.observeSnapPosition(
                                    SnapPositionListener(
                                        3,
                                        this@presenter
                                    )
                                )

                                val iconView = imageView

                                viewModel.portraitLoader.run {
                                    // The face icon is loaded for the current account's user id.
                                    val id = viewModel.meRepository.getMeNonNull().user.id
                                    load(iconView, id, null)
                                }
                                // New data resets the career position to the first entry.
                                viewModel.setCareerPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }
}
