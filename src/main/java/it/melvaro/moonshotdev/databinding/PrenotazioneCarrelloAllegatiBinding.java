/*
 * Concrete binding for a layout whose root is a LinearLayout. It finds a title TextView, an
 * empty-state TextView and a LinearLayout container by id and hands all three to TwoTextBinding.
 * The constructor maps the tree once, tags the root and requests a first rebind. The layout has no
 * variables, so each rebind only clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrenotazioneCarrelloAllegatiBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 1 to 3 of the bindings array; slot 0 is always the root.
        sViewsWithIds.put(R.id.prenotazione_carrello_allegati_row_title, 1);
        sViewsWithIds.put(R.id.prenotazione_carrello_allegati_empty_view, 2);
        sViewsWithIds.put(R.id.prenotazione_carrello_allegati_container, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public PrenotazioneCarrelloAllegatiBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 must exceed the largest slot index used, here 3; a smaller size would
        // leave the container out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrenotazioneCarrelloAllegatiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in reverse order: container from 3, empty view from 2,
        // title from 1. This order must match TwoTextBinding's constructor, or the casts fail or
        // swap views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, so the tag is not treated as a
        // binding tag again.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at the start, but invalidateAll at the end of the constructor replaces the
     * value with 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, and
        // hasPendingBindings then turns false.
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
        // The flag is written under the lock before the rebind is requested, so the scheduled
        // executeBindings finds it.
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
