/*
 * Abstract data binding base for a layout with five ImageView arguments; its constructor hands the
 * binding component, root view and local field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class ImagesBinding extends androidx.databinding.ViewDataBinding {
    protected ImagesBinding(Object bindingComponent, View root, int localFieldCount,
                            android.widget.ImageView imageItem1, android.widget.ImageView imageItem2, android.widget.ImageView imageItem3, android.widget.ImageView imageItem4, android.widget.ImageView imageItem5) {
        super(bindingComponent, root, localFieldCount);
    }

}
