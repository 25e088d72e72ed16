/*
 * Holds the drawer screen's views as final public fields that a generated subclass looks up and
 * passes in once through the constructor, so each field names the same view for the binding's
 * whole life. Callers reach views through these fields instead of searching the tree. The
 * constructor takes twenty-three views, and twenty fields are filled from them. The fabLayout,
 * homeBottomNavigation, fab, drawerTabLayout and mainActivityContentMainContent parameters are
 * read by no field.
 */
package it.melvaro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the drawer layout; exposes a subset of the views the constructor receives, some under two names.
 */
public abstract class DrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final AppCompatImageView logoImage;
  @NonNull
  public final FrameLayout fragmentContainer;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView leftAction;
  @NonNull
  public final RelativeLayout footerLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final Button stubChange;

  /**
   * Parameter names do not always match the field they fill: mainActivityFloatingButton becomes
   * stubChange, mainActivitySite becomes headerLayout, mainActivityDropdownLayout becomes appBar,
   * and passwordExpireOverlay becomes overlayContainer. A subclass must pass views in this exact
   * positional order, because several neighbours share a type and a swap would still compile.
   */
  protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer, RelativeLayout fabLayout,
        BottomNavigationView homeBottomNavigation, FrameLayout mainActivityDropdownLayout,
        DrawerLayout drawerLayout, FloatingActionButton fab, LinearLayout bottomBar,
        Button mainActivityFloatingButton, RelativeLayout mainActivitySite,
        AppCompatImageView logoImage, FrameLayout fragmentContainer, TabLayout drawerTabLayout,
        Toolbar toolbar, TextView titleText, TextView subtitleText, ImageView leftAction,
        RelativeLayout footerLayout, TextView emptyText, TextView errorText,
        FrameLayout progressContainer, FrameLayout passwordExpireOverlay,
        CoordinatorLayout coordinatorLayout, ViewPager mainActivityContentMainContent) {
    // _localFieldCount tells the base class how many observable fields to track; the generated
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.bottomBar = bottomBar;
    this.stubChange = mainActivityFloatingButton;
    this.headerLayout = mainActivitySite;
    this.logoImage = logoImage;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftAction = leftAction;
    this.footerLayout = footerLayout;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.progressContainer = progressContainer;
    this.overlayContainer = passwordExpireOverlay;
    this.coordinatorLayout = coordinatorLayout;
    // mainContainer receives the same FrameLayout as fragmentContainer, so both names reach one
    // view.
    this.mainContainer = fragmentContainer;
    this.appBar = mainActivityDropdownLayout;
    // snackbarCoordinator receives the same CoordinatorLayout as coordinatorLayout.
    this.snackbarCoordinator = coordinatorLayout;
  }
  /**
   * Declared after the constructor but still final, so Java requires it, like every field here, to
   * be assigned exactly once in the constructor.
   */
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final FrameLayout overlayContainer;
  /** The frame that holds each screen's own layout (the same view as fragmentContainer). */
  @NonNull
  public final FrameLayout mainContainer;
  /** The frame that holds the toolbar. */
  @NonNull
  public final FrameLayout appBar;
  @NonNull
  public final CoordinatorLayout snackbarCoordinator;
}
