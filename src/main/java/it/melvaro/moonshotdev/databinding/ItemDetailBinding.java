/*
 * Declares a binding type with title and value texts and a detail layout, plus three variables
 * (count, description and subtitle) that a subclass must accept through the abstract setters.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final LinearLayout detailLayout;
    /**
     * Protected storage that the implementing subclass reads and writes; count is a boxed Integer,
     * so null is a possible value.
     */
    protected Integer mCount;
    protected String mDescription;
    protected String mSubtitle;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    public abstract void setCount(Integer count);

    public abstract void setDescription(String description);

    public abstract void setSubtitle(String subtitle);

    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, LinearLayout detailLayout, AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.valueText = valueText;
    }
}
