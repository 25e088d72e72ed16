/*
 * Shows the summary of an adherent enrollment from a RiepilogoData item. setItem stores the item
 * and sets dirty bit 1. executeBindings copies and clears the flags under the lock and, when the
 * bit was set and an item is present, writes eleven text values into dataViews and three consent
 * flags into the check boxes. The constructor casts twenty tagged views: the root, eight views
 * passed to RegistrazioneAderenteRiepilogoBinding, and eleven views kept in dataViews.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Concrete binding of the adherent enrollment summary; its views are found by their binding tags. The
 * member's data go into the text views (binding_9 to binding_19), the consents into the check boxes.
 */
public class EnrollmentSummaryBindingImpl extends RegistrazioneAderenteRiepilogoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  /**
   * Holds binding entries 9 to 19 in order. Its length must match the values array in
   * executeBindings, because that loop indexes both arrays with the same index.
   */
  private final TextView[] dataViews = new TextView[11];

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public EnrollmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twenty entries: 0 is the root, 1 to 8 are the base class's views and 9 to 19 are the data
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(RegistrazioneAderenteRiepilogoFragment.RiepilogoData item) {
    // mItem is declared in the base class; it is stored before the bit is set, so the scheduled
    // pass reads it.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegistrazioneAderenteRiepilogoFragment.RiepilogoData item = this.mItem;
    // A null item writes nothing, so the views keep the last summary shown.
    if ((dirtyFlags & 0x1L) != 0 && item != null) {
      // Order matters: values[i] goes to dataViews[i], so nome lands in entry 9 and cap in entry
      // 19. The birth date is formatted as a two-digit day, a two-digit month and a four-digit
      // year, separated by dots, and a missing date leaves its view empty.
      String[] values = {item.getNome(), item.getCognome(), item.getEmail(), item.getCodiceFiscale(),
          item.getCellulare(),
          item.getDataNascita() != null ? new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.getDataNascita()) : null,
          item.getVia(), item.getCivico(), item.getComune(), item.getProvincia(), item.getCap()};
      // setText compares against the current text, so unchanged values do not reset their views.
      for (int i = 0; i < values.length; i++) {
        TextViewBindingAdapter.setText(dataViews[i], values[i]);
      }
      // each consent's box stands beside its text: the privacy notice's, the commercial purposes'
      CompoundButtonBindingAdapter.setChecked(this.checkBox1, item.getNewsletterAccepted());
      // checkBox1 takes the newsletter flag, checkBox2 the informativa flag and checkBox3 the
      // commerciali flag; setChecked touches a box only when its state differs.
      CompoundButtonBindingAdapter.setChecked(this.checkBox2, item.getInformativaAccepted());
      CompoundButtonBindingAdapter.setChecked(this.checkBox3, item.getCommercialiAccepted());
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

  private EnrollmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (CheckBox) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (CheckBox) bindings[5],
        (TextView) bindings[6],
        (CheckBox) bindings[7],
        (TextView) bindings[8]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    for (int i = 0; i < dataViews.length; i++) {
      // Entry 9 + i becomes dataViews[i], and its tag is cleared once the view has been found.
      dataViews[i] = (TextView) bindings[9 + i];
      dataViews[i].setTag(null);
    }
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
