/*
 * Holds the three text views of a component_counter view, each found once by id when the binding
 * is made from an existing view or through inflate; there are no variables, so the bind-cycle
 * overrides do nothing.
 */
package melvaro.it.uilibrary.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Binding of the component_counter layout: decrease, value and increase. The layout has no
 * expressions, so there is nothing to bind.
 */
public class ComponentCounterBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.modifica_aderenti_counter_value_tv, 2);
        sViewsWithIds.put(R.id.second_text, 3);
    }

    public final TextView firstText;
    public final TextView modificaAderentiCounterValueTv;
    public final TextView secondText;

    public ComponentCounterBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: slots 1 to 3 hold the views, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ComponentCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        firstText = (TextView) bindings[1];
        modificaAderentiCounterValueTv = (TextView) bindings[2];
        secondText = (TextView) bindings[3];
        // The root tag is cleared after lookup, so a second DataBinderMapperImpl.getDataBinder on
        // this root throws for a missing tag; setRootTag then keeps this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    public static ComponentCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.component_counter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
