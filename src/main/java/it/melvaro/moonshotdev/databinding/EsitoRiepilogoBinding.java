/*
 * Binds a RelativeLayout screen for ImpostazioniEsitoFragmentBinding and shows the title of an
 * ImpostazioniEsitoFragment.TitleProvider in one text view. The views are resolved into an
 * eight-slot array: slots 2 to 7 by id, and slot 1, the detail text, through its binding tag.
 * setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both under the
 * lock and, when either was set, writes item.getTitle() to the detail text, or null when no item
 * is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment;

public class EsitoRiepilogoBinding extends ImpostazioniEsitoFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids fill slots 2 to 7; slot 1 is absent, so the detail text view is found by its binding
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llButtonBottom, 2);
    sViewsWithIds.put(R.id.impostazioni_esito_riepilogo_btn, 3);
    sViewsWithIds.put(R.id.impostazioni_esito_icn_heart, 4);
    sViewsWithIds.put(R.id.impostazioni_esito_title2_tv, 5);
    sViewsWithIds.put(R.id.impostazioni_esito_dis_servizio_tv, 6);
    sViewsWithIds.put(R.id.impostazioni_esito_dis_data_tv, 7);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public EsitoRiepilogoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EsitoRiepilogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in the parent's parameter order rather than slot order: 7, 6, 4, 3, 5,
    // 1, 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.Button) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.widget.LinearLayout) bindings[2]);
    // Clears the binding tag on the detail text view, which is the only child that executeBindings
    // writes.
    this.detailTv.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Value 2 sets the invalidate-all bit alone and discards the initial -1.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(ImpostazioniEsitoFragment.TitleProvider Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Stays null when the item is null, so the text view is cleared rather than keeping an old
    // title.
    java.lang.String javaLangStringItemTitle = null;
    ImpostazioniEsitoFragment.TitleProvider item = this.mItem;

    // 0x3 covers both bits; for example, flags of 1 after setItem give 1 & 3 = 1, so the title is
    // read.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    javaLangStringItemTitle = item.getTitle();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailTv, javaLangStringItemTitle);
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
