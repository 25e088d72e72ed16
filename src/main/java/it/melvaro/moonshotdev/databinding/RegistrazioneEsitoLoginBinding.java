/*
 * Concrete binding for a layout with a RelativeLayout root. It finds a bottom LinearLayout, a
 * Button, a title AppCompatTextView and a subtitle TextView by id and passes them to
 * RegistrazioneAderenteEsitoBinding. The constructor maps the tree once, tags the root and
 * requests a first rebind. The layout declares no variables, so a rebind only clears the dirty
 * flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class RegistrazioneEsitoLoginBinding extends RegistrazioneAderenteEsitoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 follow the order of these ids; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.llButtonBottom, 1);
        sViewsWithIds.put(R.id.registrazione_esito_login_btn, 2);
        sViewsWithIds.put(R.id.registrazione_esito_title_tv, 3);
        sViewsWithIds.put(R.id.registrazione_esito_subtitle_tv, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public RegistrazioneEsitoLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, 0 for the root and 1 to 4 from sViewsWithIds, by walking the
        // tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrazioneEsitoLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle from slot 4 is passed before the title from slot 3, to match the superclass
        // parameter order. Swapping them would fail the cast, because the title must be an
        // AppCompatTextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root so that it is not taken as a binding
        // tag later.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Begins with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // No expressions are bound, so this only resets the flags, and hasPendingBindings then
        // returns false.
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
        // Requested after the flag is set under the lock, so the scheduled pass sees pending work.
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
