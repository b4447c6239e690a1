/*
 * Provides the Epoxy model for a promotion row over ComposePromotionModel. Its main logic turns
 * visibility-state changes into promotion tracking events. The rest is Epoxy model plumbing. addTo
 * records the model with the controller. equals and hashCode define when the list treats two
 * models as the same. The pre- and post-bind hooks check that the model's state has not changed
 * since it was added. Listeners and the tracker count toward equality only by whether they are
 * set, so new listener instances alone do not cause a rebind.
 */
package app.home.feed

import app.analytics.event.PromotionEvent
import app.analytics.event.PromotionInfo
import app.promotion2.PromotionViewProperty
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.welrerio.R
import com.airbnb.epoxy.VisibilityState

class PromotionEpoxyModel_ : ComposePromotionModel(), GeneratedModel<DataBindingHolder> {

    /**
     * The event type depends on the property subtype. An in-app promotion reports its id, A/B
     * bucket and algorithm. A ZenroZaCandidate reports its count as the sequence. An empty
     * property reports nothing.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: DataBindingHolder) {
        when (promotionViewProperty) {
            is PromotionViewProperty.InAppPromotionViewProperty -> {
                    // Only VisibilityState.FULL_IMPRESSION_VISIBLE sends an event, and every other state is ignored.
                    // The impression is therefore logged when the item reaches that state, not on
                    // every visibility change.
                    if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
                        // The branch check does not smart-cast the property, so it is cast again.
                        // Inside with(), promotionId, abtestId and algorithm resolve against that
                        // property.
                        with(promotionViewProperty as PromotionViewProperty.InAppPromotionViewProperty) {
                        tracker?.track(
                            PromotionEvent(
                                PromotionInfo.AlgorithmPromotion(
                                        promotionId = promotionId,
                                        bucket = abtestId,
                                        algorithm = algorithm
                                    )
                            )
                        )
                    }
                }
            }
            is PromotionViewProperty.ZenroZaCandidateViewProperty -> {
                    // As in the branch above, only FULL_IMPRESSION_VISIBLE leads to a track call;
                    // with no tracker, nothing is sent.
                    if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
                        tracker?.track(
                                PromotionEvent(
                                        PromotionInfo.MailSignaturePromotion(
                                                sequence = (promotionViewProperty as PromotionViewProperty.ZenroZaCandidateViewProperty).count
                                        )
                                )
                        )
                    }
            }
            PromotionViewProperty.EmptyViewProperty -> {
                // 何もしない
            }
        }
    }

    /**
     * The layout used when no other layout is set on the model.
     */
    override fun getDefaultLayout(): Int = R.layout.main_home_promotion_item

    /**
     * super.addTo runs first, and then the model is added with debug validation, which records its
     * state for the checks in handlePreBind and handlePostBind.
     */
    override fun addTo(modelList: EpoxyController) {
        super.addTo(modelList)
        addWithDebugValidation(modelList)
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is PromotionEpoxyModel_) {
            if (super.equals(other)) {
                // Listeners and tracker are compared only by being null or not, consistent with
                // hashCode below.
                return promotionViewProperty == other.promotionViewProperty && (promotionListener == null) == (other.promotionListener == null) && (eventListener == null) == (other.eventListener == null) && (tracker == null) == (other.tracker == null)
            }
            return false
        }
        return false
    }

    public override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the same fields as equals, so equal models always hash equally; changing any of
        // these after addTo trips the bind checks.
        result = 28629151 * result + promotionViewProperty.hashCode()
        result = 31 * result + if (promotionListener != null) 1 else 0
        result = 31 * result + if (eventListener != null) 1 else 0
        result = 31 * result + if (tracker != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PromotionEpoxyModel_{" +
                "promotionViewProperty=" + promotionViewProperty +
                ", inAppPromotionOnClickListener=" + promotionListener +
                ", zenroZaCandidateOnClickListener=" + eventListener +
                ", tracker=" + tracker +
                "}" +
                super.toString()
    }

    /**
     * Left empty: only the discrete state changes in onVisibilityStateChanged are used for
     * tracking.
     */
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: DataBindingHolder
    ) {
    }

    override fun unbind(holder: DataBindingHolder) {
        super.unbind(holder)
    }

    /**
     * Both id overloads return this class's type, so calls can be chained in the builder.
     */
    public override fun id(id: Long): PromotionEpoxyModel_ {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence?): PromotionEpoxyModel_ {
        super.id(id)
        return this
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: DataBindingHolder,
        position: Int
    ) {
        // Fails with this message if the model's state changed between addTo and bind.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Same check after binding, catching changes made during the bind call itself.
     */
    override fun handlePostBind(objectToBind: DataBindingHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }
}
