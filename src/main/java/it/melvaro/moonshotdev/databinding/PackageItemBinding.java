/*
 * Binds a package list item layout that has no data variables. The constructor maps eight views
 * from the root, passes seven of them, among them two WebViews and a ToggleButton, to
 * PacchettoItemBinding, keeps the root LinearLayout, and requests a first rebind. executeBindings
 * only resets the dirty flags, so the title, WebView content, toggle state and button action are
 * all set elsewhere.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import it.melvaro.moonshotprod.R;

public class PackageItemBinding extends PacchettoItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 7 to the header, title, toggle, info container, the two WebViews and the
     * select button; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_content_rl, 1);
        sViewsWithIds.put(R.id.titolo_pacchetto, 2);
        sViewsWithIds.put(R.id.hide_content_toggle, 3);
        sViewsWithIds.put(R.id.info_pacchetto_ll, 4);
        sViewsWithIds.put(R.id.descrizione_pacchetto, 5);
        sViewsWithIds.put(R.id.esami_pacchetto, 6);
        sViewsWithIds.put(R.id.seleziona_pacchetto_button, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PackageItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PackageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: slots 5 and 6 first, then 1, 3, 4, 7
        // and 2.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only makes hasPendingBindings return true until the next pass clears
                // it.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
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
