/*
 * Ties the company detail header to the AppBarLayout's scroll position. As the remaining scroll
 * range shrinks, the header container gains top padding and four header views fade out; both are
 * restored once enough range remains.
 */
package app.companydetail4;

import com.google.android.material.appbar.AppBarLayout;
import com.welrerio.feature.companydetail.CompanyDetailActivity;

public final class HeaderFadeListener implements AppBarLayout.f_2 {
    public final int $fadeThreshold;
    public final int $toolbarHeight;
    public final CompanyDetailActivity this$0;

    public HeaderFadeListener(int toolbarHeight, CompanyDetailActivity companyDetailActivity, int fadeThreshold) {
        this.$toolbarHeight = toolbarHeight;
        this.this$0 = companyDetailActivity;
        this.$fadeThreshold = fadeThreshold;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        int topInset = CompanyDetailActivity.topInset;
        // The remaining range is the total range plus the offset: a range of 200 and an offset of
        // -180 leave 20.
        int totalScrollRange = appBarLayout.getTotalScrollRange() + verticalOffset;
        // At or below the toolbar height, the gap becomes top padding: 56 with 20 remaining gives
        // 36, and with nothing left it equals the toolbar height.
        if (((float) this.$toolbarHeight) >= ((float) totalScrollRange)) {
            this.this$0.getBinding().headerContainer.setPadding(0, (int) (((float) this.$toolbarHeight) - ((float) totalScrollRange)), 0, 0);
        } else {
            this.this$0.getBinding().headerContainer.setPadding(0, 0, 0, 0);
        }
        if (((float) this.$fadeThreshold) >= ((float) totalScrollRange)) {
            // Alpha scales linearly. A threshold of 100 with 20 remaining gives 1 - 80/100 = 0.2;
            // it is 1 at the threshold and 0 at zero.
            float f = 1.0f - ((((float) this.$fadeThreshold) - ((float) totalScrollRange)) / ((float) this.$fadeThreshold));
            this.this$0.getBinding().headerTitle.setAlpha(f);
            this.this$0.getBinding().headerSubtitle.setAlpha(f);
            this.this$0.getBinding().headerLogo.setAlpha(f);
            this.this$0.getBinding().headerLabel.setAlpha(f);
            return;
        }
        this.this$0.getBinding().headerTitle.setAlpha(1.0f);
        this.this$0.getBinding().headerSubtitle.setAlpha(1.0f);
        this.this$0.getBinding().headerLogo.setAlpha(1.0f);
        this.this$0.getBinding().headerLabel.setAlpha(1.0f);
    }
}
