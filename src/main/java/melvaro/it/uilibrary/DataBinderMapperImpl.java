/*
 * Returns the binding for a view of the counter or password layout, chosen by layout id and
 * confirmed by the root's tag; any other layout id gives null, and the reverse lookups give null,
 * 0 or an empty list.
 */
package melvaro.it.uilibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import it.melvaro.moonshotprod.R;
import melvaro.it.uilibrary.databinding.ComponentCounterBinding;
import melvaro.it.uilibrary.databinding.ComponentPasswordBinding;

/**
 * Maps the ui library's two bound layouts to their bindings; a view is accepted only when its
 * root carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * an unknown layout.
     */
    private static final int LAYOUT_COMPONENTCOUNTER = 1;

    private static final int LAYOUT_COMPONENTPASSWORD = 2;

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.component_counter, LAYOUT_COMPONENTCOUNTER);
        layoutIds.put(R.layout.component_password, LAYOUT_COMPONENTPASSWORD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: R.layout.component_password maps to 2 and goes on, while any unlisted layout id
        // reads 0 and falls through to the null return.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The bindings clear this tag in their constructors, so passing a root that is already
            // bound throws here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A root tag that names another layout throws IllegalArgumentException, quoting the
            // tag received.
            switch (localizedLayoutId) {
                case LAYOUT_COMPONENTCOUNTER:
                    if ("layout/component_counter_0".equals(tag)) {
                        return new ComponentCounterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_counter is invalid. Received: " + tag);
                case LAYOUT_COMPONENTPASSWORD:
                    if ("layout/component_password_0".equals(tag)) {
                        return new ComponentPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_password is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mapper is listed, so only these two layouts are resolved here.
        return Collections.emptyList();
    }
}
