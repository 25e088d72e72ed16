/*
 * Base binding for a layout made of a TabLayout and a ViewPager, each exposed under two field
 * names that always refer to the same view instance, since the constructor assigns the same
 * arguments to both.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final ViewPager pager;

  /** The views tabs and pager under the names their screen reads. */
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.pager = pager;
    this.tabLayout = tabs;
    this.viewPager = pager;
  }
}
