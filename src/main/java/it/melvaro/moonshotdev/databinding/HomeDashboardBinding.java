/*
 * Binds a FrameLayout-rooted dashboard layout with eleven id'd views and no bound variables. The
 * views are a header TextView, a button, a hint TextView, a ViewPager with a CirclePageIndicator
 * inside a frame, a container holding a separator and a RecyclerView, and a loading container with
 * an image. mapBindings fills a twelve-slot array with the root at slot 0. The private constructor
 * hands slots 1 to 11 to CarouselBinding, which holds them. invalidateAll and executeBindings only
 * set and clear a single dirty bit, so a binding pass never changes any view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import it.melvaro.moonshotprod.R;

public class HomeDashboardBinding extends CarouselBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 are taken by these ids and slot 0 by the root, which is why mapBindings is
    // asked for 12 entries.
    sViewsWithIds.put(R.id.home_dashboard_header, 1);
    sViewsWithIds.put(R.id.news_container_fl, 2);
    sViewsWithIds.put(R.id.news_vp, 3);
    sViewsWithIds.put(R.id.news_cpi, 4);
    sViewsWithIds.put(R.id.home_dashboard_btn, 5);
    sViewsWithIds.put(R.id.home_dashboard_hint, 6);
    sViewsWithIds.put(R.id.home_dashboard_prenotazioni_container, 7);
    sViewsWithIds.put(R.id.home_dashboard_prenotazioni_separator, 8);
    sViewsWithIds.put(R.id.home_dashboard_prenotazioni_rv, 9);
    sViewsWithIds.put(R.id.home_dashboard_loading_container, 10);
    sViewsWithIds.put(R.id.home_dashboard_loading_spinner, 11);
  }

  // views
  private final FrameLayout rootLayout;

  /**
   * Starting at -1 makes hasPendingBindings true even before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public HomeDashboardBinding(DataBindingComponent _bindingComponent,
      View _root) {
    // 12 = the root + the eleven ids above. A larger id value would need a larger count, or
    // mapBindings would have no slot for it.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
  }
  private HomeDashboardBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The casts are listed in CarouselBinding's parameter order, for example slot 5 (the button)
    // first and slot 3 (the pager) last. Each cast must match the view type in the layout, or
    // construction throws ClassCastException.
    super(_bindingComponent, _root, 0
        , (Button) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[9]
        , (View) bindings[8]
        , (FrameLayout) bindings[2]
        , (CirclePageIndicator) bindings[4]
        , (ViewPager) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root view is captured in rootLayout, and its tag is cleared once mapBindings has read
    // it.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // This replaces the all-ones start value with 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending. With only 0x1 ever set, this is true from
        // invalidateAll until the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset, because this layout has nothing to write into its views.
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
