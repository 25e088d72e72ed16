/*
 * Fills the notice-detail screen from an AvvisoDetail presenter. setPresenter stores the presenter
 * and sets dirty bit 1. executeBindings copies and clears the flags under the lock and, if the bit
 * was set and a presenter is present, writes the full title, the priority image and a subtitle
 * made of the date and the description. The constructor takes nine tagged views, passes eight of
 * them to DettaglioAvvisoBinding, keeps the root and calls invalidateAll for the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetail;

/**
 * Concrete binding of the notice detail; its views are found by their binding tags. Binding writes the
 * notice's title, icon, date and description into the views.
 */
public class DettaglioAvvisoActivityBinding extends DettaglioAvvisoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DettaglioAvvisoActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Nine entries: index 0 is the root LinearLayout, and 1 to 8 are the views the base class
    // keeps, which the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPresenter(AvvisoDetail presenter) {
    // mPresenter is declared in the base class; it is stored before the bit is set, so the
    // scheduled pass sees the new presenter.
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no presenter the pass writes nothing, so the views keep what they showed before.
    AvvisoDetail avviso = this.mPresenter;
    if ((dirtyFlags & 0x1L) != 0 && avviso != null) {
      this.titleView.setText(avviso.getFullTitle());
      // The priority is passed as a drawable resource id; a value of 0 skips the call and leaves
      // the current image in place.
      if (avviso.getPriority() != 0) this.iconImage.setImageResource(avviso.getPriority());
      // Puts the date and the description on two lines: a date "D" and a description "X" give
      // "D\nX".
      this.subtitleView.setText(avviso.getFormattedDate() + "\n" + avviso.getDescription());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the variables are only set through their setters
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private DettaglioAvvisoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (NestedScrollView) bindings[4],
        (LinearLayout) bindings[5],
        (RecyclerView) bindings[6],
        (LinearLayout) bindings[7],
        (TextView) bindings[8]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
