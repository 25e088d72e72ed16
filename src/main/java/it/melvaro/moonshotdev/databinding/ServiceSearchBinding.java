/*
 * Binds a LinearLayout holding an included layout and a RecyclerView, and passes the included
 * layout's PrestazioniStrutturaSearchBinding on in each rebind step. sIncludes tells mapBindings
 * to put that child binding in slot 1, and the id table puts the RecyclerView in slot 2.
 * executeBindings, hasPendingBindings and invalidateAll each act on this object's mDirtyFlags and
 * then on servicesList. As a result, the child rebinds, reports and invalidates together with this
 * binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class ServiceSearchBinding extends ServicesSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root, 1 the included binding, 2 the list. setIncludes(0, ...)
        // declares that the root in slot 0 contains the include, whose binding goes to slot 1 and
        // is built from R.layout.prenotazione_riepilogo_ricerca_prestazione.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"prenotazione_riepilogo_ricerca_prestazione"}, new int[] {1}, new int[] {R.layout.prenotazione_riepilogo_ricerca_prestazione});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazione_prestazioni_list, 2);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    public ServiceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServiceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, and hands the child binding from slot 1 and the
        // RecyclerView from slot 2 to the superclass.
        super(bindingComponent, root, 1, ((RecyclerView) bindings[2]), ((PrestazioniStrutturaSearchBinding) bindings[1]));
        // initialize view
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // Registers the included binding as contained by this one. It uses servicesList, which the
        // superclass constructor has just stored.
        setContainedBinding(servicesList);
        // set root
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's own pending bindings in this same pass, so the included layout is
        // refreshed whenever this binding is.
        ViewDataBinding.executeBindingsOn(this.servicesList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too, even when this
        // object's flags are 0.
        if (servicesList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds it even if its own flags were
        // clear.
        servicesList.invalidateAll();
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
