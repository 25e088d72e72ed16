/*
 * Concrete binding for a row whose root is a LinearLayout, holding a label TextView and a divider
 * View. It finds them by id and passes them to HeaderTextBinding. The constructor maps the tree
 * once, marks the root and requests a rebind. With no variables and no observable fields, each
 * rebind only clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrenotazioneSceltaDestinatarioRowBinding extends HeaderTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Label goes to slot 1 and divider to slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.prenotazione_scelta_destinatario_row_label, 1);
        sViewsWithIds.put(R.id.prenotazione_scelta_destinatario_row_divider, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public PrenotazioneSceltaDestinatarioRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots (0 to 2) by walking the view tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrenotazioneSceltaDestinatarioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider from slot 2 comes before the label from slot 1, which follows
        // HeaderTextBinding's parameter order, not slot order. The divider is cast only to View,
        // so any widget type fits there.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used on the root so it is not read as a binding tag
        // later.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Begins as all ones, then the constructor's invalidateAll sets it to 0x1, so a rebind is
     * pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Only clears the flag, since this layout binds no expressions.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the rebind it schedules sees work pending.
        requestRebind();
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
