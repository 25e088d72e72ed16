/*
 * Binds a structure's details into a search layout. The constructor maps seven slots, gives slots
 * 2 to 6 to the parent and keeps the root LinearLayout and an ImageView here. setViewModel, or
 * setVariable with id 5, stores a CercaMedicoView.StrutturaInfo, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes getNomeStruttura into titleView and passes the getAddress
 * value to ViewBindings.bindImageValue for the image.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class DoctorSearchBinding extends CercaMedicoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cerca_medico_et_search, 3);
        sViewsWithIds.put(R.id.cerca_medico_iv_search, 4);
        sViewsWithIds.put(R.id.cerca_medico_tv_risultati, 5);
        sViewsWithIds.put(R.id.cerca_medico_rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView searchIconImageView;

    public DoctorSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6; slots 3 to 6 are filled from the ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DoctorSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, a TextView, is passed after slot 6, the RecyclerView, to match the parent
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIconImageView = (android.widget.ImageView) bindings[1];
        this.searchIconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and replaces any pending 0x1; either bit makes executeBindings
                // write both views.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoView.StrutturaInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR id of the bound variable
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
        java.lang.String viewModelNomeGet = null;
        it.melvaro.moonshotdev.navigation.ValueHolder viewModelNome = null;
        it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoView.StrutturaInfo viewModel = mViewModel;

        // With a null view model both values stay null and are still written, so titleView gets
        // null text and bindImageValue receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelNome = viewModel.getAddress();
                    viewModelNomeGet = viewModel.getNomeStruttura();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNomeGet);
            it.melvaro.moonshotdev.navigation.ViewBindings.bindImageValue(this.searchIconImageView, viewModelNome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the one setViewModel reports. A value of another type makes the cast throw
        // ClassCastException, and any other id is declined with false.
        if (5 == variableId) {
            setViewModel((it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoView.StrutturaInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
