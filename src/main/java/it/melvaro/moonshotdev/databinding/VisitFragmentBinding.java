/*
 * Base binding for R.layout.visita_fragment that exposes seven of the layout's views as public
 * non-null fields. These are a LinearLayout root, two ViewPagers with a CirclePageIndicator, a
 * SlidingUpPanelLayout, a SwipableLinearLayout and a TabLayout. The static inflate methods build
 * it through inflateInternal, using DataBindingUtil's default component unless one is given.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.CirclePageIndicator;

import it.melvaro.moonshotdev.ui.widgets.SwipableLinearLayout;
import it.melvaro.moonshotprod.R;

public abstract class VisitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final SwipableLinearLayout swipableLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager secondViewPager;

  /**
   * Each public field is assigned exactly once here, after the ViewDataBinding constructor
   * returns, and cannot change afterwards.
   */
  protected VisitFragmentBinding(Object _this, View _root, int _localFieldCount,
      FrameLayout main, LinearLayout rootLayout, FrameLayout secondFrame,
      CirclePageIndicator pageIndicator, ViewPager viewPager, SlidingUpPanelLayout slidingPanel,
      SwipableLinearLayout swipableLayout, TabLayout tabLayout, ViewPager secondViewPager) {
    super(_this, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.slidingPanel = slidingPanel;
    this.swipableLayout = swipableLayout;
    this.tabLayout = tabLayout;
    this.secondViewPager = secondViewPager;
  }

  @NonNull
  public static VisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false uses
    // root only for layout parameters.
    return inflateInternal(inflater, R.layout.visita_fragment, root, attachToRoot, component);
  }
}
