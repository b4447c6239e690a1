package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoader;
import app.news.mapping.CompanyNewsItem;
import app.news.mapping.InternalNewsItem;
import app.news.mapping.NewsClickHandler;
import app.news.mapping.NewsListItem;
import app.news.mapping.ZalmeBexItem;
import app.toolbar.ViewExtensions;
import com.welrerio.R;

/**
 * Shows four kinds of news card plus an empty state. Dirty bits: 1 image loader, 2 news item, 4
 * click handler, 8 full refresh.
 */
public final class CompanyNewsBinding extends CompanyNewsBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CompanyNewsItemBinding telvaViaRenewalItem;
    public final CompanyFeedItemBinding colleagueUpdatesItem;
    public final CompanyArticleItemBinding companyNewsItem;
    public final LinearLayout emptyContainer;
    public long mDirtyFlags = -1;
    public final CompanyNewsCardBaseBinding personnelChangeItem;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Names, include slots 3-6 and layouts line up by position. The constructor casts
        // bindings[3..6] in the same order, so reorder all three together.
        String[] strArr = {"company_detail_item_company_news_personnel_change", "company_detail_item_company_news_biz_card_renewal", "company_detail_item_company_news_colleague_updates", "company_detail_item_company_news_company_news"};
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, strArr, new int[]{3, 4, 5, 6}, new int[]{R.layout.company_detail_item_company_news_personnel_change, R.layout.company_detail_item_company_news_biz_card_renewal, R.layout.company_detail_item_company_news_colleague_updates, R.layout.company_detail_item_company_news_company_news});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.relatedNewsLabel, 7);
        sparseIntArray.put(R.id.relatedNewsContents, 8);
        sparseIntArray.put(R.id.more, 9);
        sparseIntArray.put(R.id.emptyText, 10);
    }

    public CompanyNewsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The 11 slots cover indices 0-10: root, container, empty container, the four includes and
        // the four id-mapped views.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once from the layout so the super call can use them.
    private CompanyNewsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[9], (LinearLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.personnelChangeItem = (CompanyNewsCardBaseBinding) bindings[3];
        setContainedBinding(this.personnelChangeItem);
        this.telvaViaRenewalItem = (CompanyNewsItemBinding) bindings[4];
        setContainedBinding(this.telvaViaRenewalItem);
        this.colleagueUpdatesItem = (CompanyFeedItemBinding) bindings[5];
        setContainedBinding(this.colleagueUpdatesItem);
        this.companyNewsItem = (CompanyArticleItemBinding) bindings[6];
        setContainedBinding(this.companyNewsItem);
        this.emptyContainer = (LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock. The included bindings are checked afterwards, and the
        // first pending one ends the check.
        if (this.personnelChangeItem.hasPendingBindings()) {
            return true;
        }
        if (this.telvaViaRenewalItem.hasPendingBindings()) {
            return true;
        }
        if (this.colleagueUpdatesItem.hasPendingBindings()) {
            return true;
        }
        return this.companyNewsItem.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared together, so a setter that runs during this pass marks
            // the next pass rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageLoader imageLoader = this.personnel;
        NewsListItem newsListItem = this.biz;
        NewsClickHandler newsClickHandler = this.news;
        // Every mask includes bit 8, so a full refresh pushes everything. Example: after only
        // setNewsItem the flags are 2, so j & 10 is 2 and j & 9 is 0, and the loaders are not
        // pushed again.
        long j2 = j & 9;
        long j3 = j & 10;
        InternalNewsItem internalNewsItem;
        CompanyNewsItem companyNews;
        ZalmeBexItem.OuterSourceItem outerSourceItem;
        ZalmeBexItem.TelvaViaNewsItem telvaViaNewsItem;
        boolean isEmpty;
        boolean isNotEmpty;
        boolean hasInternalNews;
        boolean hasCompanyNews;
        boolean hasTelvaViaNews;
        boolean hasOuterSource;
        if (j3 != 0) {
            ZalmeBexItem zalmeBexItem;
            if (newsListItem != null) {
                internalNewsItem = newsListItem.getPersonnelNews();
                isEmpty = newsListItem.isEmpty();
                companyNews = newsListItem.getCompanyNews();
                zalmeBexItem = newsListItem.getInternalNews();
            } else {
                zalmeBexItem = null;
                internalNewsItem = null;
                // A null item counts as non-empty: the container is shown with all four cards
                // hidden.
                isEmpty = false;
                companyNews = null;
            }
            hasInternalNews = internalNewsItem != null;
            isNotEmpty = !isEmpty;
            hasCompanyNews = companyNews != null;
            // Only an OuterSourceItem reaches the personnel change card, and only a
            // TelvaViaNewsItem reaches the renewal card. Any other subtype hides both cards.
            if (zalmeBexItem != null) {
                if (zalmeBexItem instanceof ZalmeBexItem.OuterSourceItem) {
                    outerSourceItem = (ZalmeBexItem.OuterSourceItem) zalmeBexItem;
                } else {
                    outerSourceItem = null;
                }
                if (zalmeBexItem instanceof ZalmeBexItem.TelvaViaNewsItem) {
                    telvaViaNewsItem = (ZalmeBexItem.TelvaViaNewsItem) zalmeBexItem;
                } else {
                    telvaViaNewsItem = null;
                }
            } else {
                outerSourceItem = null;
                telvaViaNewsItem = null;
            }
            hasTelvaViaNews = telvaViaNewsItem != null;
            hasOuterSource = outerSourceItem != null;
        } else {
            // These values are never read, because every use below is guarded by the same mask.
            telvaViaNewsItem = null;
            outerSourceItem = null;
            hasOuterSource = false;
            internalNewsItem = null;
            hasTelvaViaNews = false;
            companyNews = null;
            hasInternalNews = false;
            hasCompanyNews = false;
            isEmpty = false;
            isNotEmpty = false;
        }
        if (j3 != 0) {
            // Each card is visible exactly when its item is non-null. Exactly one of the empty
            // container and the content container is visible.
            ViewExtensions.setVisible(this.personnelChangeItem.getRoot(), hasOuterSource);
            this.personnelChangeItem.setNewsDetail(outerSourceItem);
            ViewExtensions.setVisible(this.telvaViaRenewalItem.getRoot(), hasTelvaViaNews);
            this.telvaViaRenewalItem.setNewsItem(telvaViaNewsItem);
            ViewExtensions.setVisible(this.colleagueUpdatesItem.getRoot(), hasInternalNews);
            this.colleagueUpdatesItem.setNewsItem(internalNewsItem);
            ViewExtensions.setVisible(this.companyNewsItem.getRoot(), hasCompanyNews);
            this.companyNewsItem.setNewsItem(companyNews);
            ViewExtensions.setVisible(this.emptyContainer, isEmpty);
            ViewExtensions.setVisible(this.container, isNotEmpty);
        }
        if ((j & 12) != 0) {
            this.personnelChangeItem.setTelvaVia(newsClickHandler);
            this.telvaViaRenewalItem.setNews(newsClickHandler);
            this.colleagueUpdatesItem.setNews(newsClickHandler);
            this.companyNewsItem.setNews(newsClickHandler);
        }
        if (j2 != 0) {
            this.telvaViaRenewalItem.setCompany(imageLoader);
            this.colleagueUpdatesItem.setCompany(imageLoader);
            this.companyNewsItem.setCompany(imageLoader);
        }
        // Included bindings are handed control on every pass, even when no mask matched.
        executeBindingsOn(this.personnelChangeItem);
        executeBindingsOn(this.telvaViaRenewalItem);
        executeBindingsOn(this.colleagueUpdatesItem);
        executeBindingsOn(this.companyNewsItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them, then pushes the same reset into
            // each included binding.
            this.mDirtyFlags = 8;
        }
        this.personnelChangeItem.invalidateAll();
        this.telvaViaRenewalItem.invalidateAll();
        this.colleagueUpdatesItem.invalidateAll();
        this.companyNewsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each id must equal the one its setter reports. An unknown id returns false.
        if (49 == i) {
            setPersonnel((ImageLoader) obj);
            return true;
        } else if (123 == i) {
            setNewsItem((NewsListItem) obj);
            return true;
        } else if (77 != i) {
            return false;
        } else {
            setTelvaViaNews((NewsClickHandler) obj);
            return true;
        }
    }

    @Override
    public void setPersonnel(ImageLoader imageLoader) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also reads the new loader.
        this.personnel = imageLoader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public void setNewsItem(NewsListItem newsListItem) {
        this.biz = newsListItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void setTelvaViaNews(NewsClickHandler newsClickHandler) {
        this.news = newsClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }
}
