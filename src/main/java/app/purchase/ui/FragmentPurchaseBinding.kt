/*
 * Takes the purchase screen's views as nullable constructor arguments and turns each into a
 * non-null public Java field. It also holds the PurchaseFragmentViewState that a subclass's
 * setViewState stores. The super constructor runs first with 0 observed fields, and then the
 * fields are assigned in declaration order, so a missing view fails as soon as its property is
 * reached. setVariable and onFieldChange both return false, which leaves setViewState as the only
 * way to bind data.
 */
package app.purchase.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Base of the purchase screen binding (layout fragment_purchase): its views and the view state.
 */
abstract class FragmentPurchaseBinding(
    component: DataBindingComponent?,
    root: View,
    btnGoPlayStore: AppCompatButton?,
    layoutContent: ConstraintLayout?,
    frgToolbar: FrameLayout?,
    groupBillingUnavailable: Group?,
    groupHidden: Group?,
    groupOfferInformation: Group?,
    imgClose: AppCompatImageView?,
    imgFirstStep: AppCompatImageView?,
    imgSecondStep: AppCompatImageView?,
    imgThirdStep: AppCompatImageView?,
    layoutLoading: FrameLayout?,
    layoutPurchaseLoading: FrameLayout?,
    layoutRoot: ConstraintLayout?,
    scrollView: ScrollView?,
    shimmerLayout: ShimmerFrameLayout?,
    viewShimmer: View?,
    spaceBottom: Space?,
    spaceTop: Space?,
    tvFirstStepSubtitle: AppCompatTextView?,
    tvFirstStepTitle: AppCompatTextView?,
    tvFreeTrialInfo: AppCompatTextView?,
    tvOfferInformation: AppCompatTextView?,
    tvPurchaseButton: AppCompatTextView?,
    tvSecondStepSubtitle: AppCompatTextView?,
    tvFreeTrialUIRestore: AppCompatTextView?,
    tvPrivacy: AppCompatTextView?,
    tvSecondStepTitle: AppCompatTextView?,
    tvThenYearlyPrice: AppCompatTextView?,
    tvThirdStepSubtitle: AppCompatTextView?,
    tvTerms: AppCompatTextView?,
    tvThirdStepTitle: AppCompatTextView?,
    tvTitle: AppCompatTextView?,
    tvYearlyPrice: AppCompatTextView?,
    viewFirstToSecond: View?,
    viewGradient: View?,
    viewPlayStoreCardBg: View?,
    viewScrollViewBottomShadow: View?,
    viewSecondToThird: View?,
    viewStatusBarBg: View?,
    viewThirdToBottom: View?
) : ViewDataBinding(component, root, 0) {

    // Each !! throws NullPointerException while the binding is built if the subclass passed no
    // view for it, so every view listed here must exist in the inflated layout. Many parameters
    // share a type, so a subclass that passes them in the wrong order still compiles and binds the
    // wrong views.
    @JvmField
    val btnGoPlayStore: AppCompatButton = btnGoPlayStore!!

    // @JvmField turns these into plain public fields, so Java callers read binding.imgClose
    // directly rather than through getters.
    @JvmField
    val layoutContent: ConstraintLayout = layoutContent!!

    @JvmField
    val frgToolbar: FrameLayout = frgToolbar!!

    @JvmField
    val groupBillingUnavailable: Group = groupBillingUnavailable!!

    @JvmField
    val groupHidden: Group = groupHidden!!

    @JvmField
    val groupOfferInformation: Group = groupOfferInformation!!

    @JvmField
    val imgClose: AppCompatImageView = imgClose!!

    @JvmField
    val imgFirstStep: AppCompatImageView = imgFirstStep!!

    @JvmField
    val imgSecondStep: AppCompatImageView = imgSecondStep!!

    @JvmField
    val imgThirdStep: AppCompatImageView = imgThirdStep!!

    @JvmField
    val layoutLoading: FrameLayout = layoutLoading!!

    @JvmField
    val layoutPurchaseLoading: FrameLayout = layoutPurchaseLoading!!

    @JvmField
    val layoutRoot: ConstraintLayout = layoutRoot!!

    @JvmField
    val scrollView: ScrollView = scrollView!!

    @JvmField
    val shimmerLayout: ShimmerFrameLayout = shimmerLayout!!

    @JvmField
    val viewShimmer: View = viewShimmer!!

    @JvmField
    val spaceBottom: Space = spaceBottom!!

    @JvmField
    val spaceTop: Space = spaceTop!!

    // The order rule matters most here: the step texts, prices and links are all
    // AppCompatTextView, so only the argument position tells them apart.
    @JvmField
    val tvFirstStepSubtitle: AppCompatTextView = tvFirstStepSubtitle!!

    @JvmField
    val tvFirstStepTitle: AppCompatTextView = tvFirstStepTitle!!

    @JvmField
    val tvFreeTrialInfo: AppCompatTextView = tvFreeTrialInfo!!

    @JvmField
    val tvOfferInformation: AppCompatTextView = tvOfferInformation!!

    @JvmField
    val tvPurchaseButton: AppCompatTextView = tvPurchaseButton!!

    @JvmField
    val tvSecondStepSubtitle: AppCompatTextView = tvSecondStepSubtitle!!

    @JvmField
    val tvFreeTrialUIRestore: AppCompatTextView = tvFreeTrialUIRestore!!

    @JvmField
    val tvPrivacy: AppCompatTextView = tvPrivacy!!

    @JvmField
    val tvSecondStepTitle: AppCompatTextView = tvSecondStepTitle!!

    @JvmField
    val tvThenYearlyPrice: AppCompatTextView = tvThenYearlyPrice!!

    @JvmField
    val tvThirdStepSubtitle: AppCompatTextView = tvThirdStepSubtitle!!

    @JvmField
    val tvTerms: AppCompatTextView = tvTerms!!

    @JvmField
    val tvThirdStepTitle: AppCompatTextView = tvThirdStepTitle!!

    @JvmField
    val tvTitle: AppCompatTextView = tvTitle!!

    @JvmField
    val tvYearlyPrice: AppCompatTextView = tvYearlyPrice!!

    @JvmField
    val viewFirstToSecond: View = viewFirstToSecond!!

    @JvmField
    val viewGradient: View = viewGradient!!

    @JvmField
    val viewPlayStoreCardBg: View = viewPlayStoreCardBg!!

    @JvmField
    val viewScrollViewBottomShadow: View = viewScrollViewBottomShadow!!

    @JvmField
    val viewSecondToThird: View = viewSecondToThird!!

    @JvmField
    val viewStatusBarBg: View = viewStatusBarBg!!

    @JvmField
    val viewThirdToBottom: View = viewThirdToBottom!!

    // Protected and a plain field, so subclasses write it directly in setViewState; it is null
    // until then.
    @JvmField
    protected var viewState: PurchaseFragmentViewState? = null

    // Implementations are the only writers of viewState, and the type allows a null argument.
    abstract fun setViewState(viewState: PurchaseFragmentViewState?)

    // Because viewState is a @JvmField, no getter is generated, so this function is the public way
    // to read it. It returns null before setViewState has run.
    fun getViewState(): PurchaseFragmentViewState? = viewState

    // No variable ids are handled, so generic setVariable calls return false and change nothing.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
