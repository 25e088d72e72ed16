/*
 * Concrete binding for the drawer layout. The public constructor asks the library's mapBindings to
 * walk the inflated tree into a 27-slot array, using sViewsWithIds to choose each id's slot; the
 * private constructor then casts the slots and hands them to DrawerBinding. The layout has no
 * variables or observable fields, so the dirty-flag methods only record whether a rebind was
 * requested. executeBindings clears that flag and writes nothing to the views.
 */
package it.melvaro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.R;

/**
 * Each number in the map is the array slot mapBindings fills for that id, the slot the constructor
 * casts for the field of that name; slot 0 is the root drawer layout. Slots 5, 6 and 8 stay empty,
 * slots 23 to 26 hold views that no field keeps.
 */
public class DrawerBindingImpl extends DrawerBinding  {
  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Written only in this static block and then shared by every instance.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyText, 14);
    sViewsWithIds.put(R.id.rightAction, 11);
    sViewsWithIds.put(R.id.rightText, 23);
    sViewsWithIds.put(R.id.headerLayout, 20);
    sViewsWithIds.put(R.id.logoImage, 21);
    sViewsWithIds.put(R.id.infoSite, 1);
    sViewsWithIds.put(R.id.main_container, 7);
    sViewsWithIds.put(R.id.bottomBar, 10);
    sViewsWithIds.put(R.id.fab, 9);
    sViewsWithIds.put(R.id.progressText, 24);
    sViewsWithIds.put(R.id.progressBar, 25);
    sViewsWithIds.put(R.id.stubContainer, 2);
    sViewsWithIds.put(R.id.progressContainer, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.titleText, 17);
    sViewsWithIds.put(R.id.subtitleText, 19);
    sViewsWithIds.put(R.id.leftAction, 15);
    sViewsWithIds.put(R.id.leftText, 26);
    sViewsWithIds.put(R.id.footerLayout, 16);
    sViewsWithIds.put(R.id.contentContainer, 4);
    sViewsWithIds.put(R.id.errorText, 18);
    sViewsWithIds.put(R.id.passwordExpireOverlay, 3);
    sViewsWithIds.put(R.id.appBar, 22);
  }

  public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 27 is the array length, one past the highest slot (26) used in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot meant for the matching constructor parameter, so a view of another
    // type under that id throws ClassCastException here. Slot 2 (stubContainer) fills the
    // coordinatorLayout parameter, and so both coordinatorLayout and snackbarCoordinator. Slot 11
    // (rightAction) becomes stubChange, and slot 22 (appBar) becomes appBar through the
    // mainActivityDropdownLayout parameter.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
        , (android.widget.FrameLayout) bindings[22]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.RelativeLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    // Resets the tag the inflated root carries before setRootTag attaches this binding to the root
    // view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first rebind is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a rebind instead of running executeBindings now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks the same monitor as the writers, so a read on another thread sees the latest flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no expression is bound, so no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
