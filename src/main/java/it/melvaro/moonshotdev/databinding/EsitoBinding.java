/*
 * Binds a result screen with two text views and an image, and exposes three variables through
 * setVariable, with ids 2, 3 and 8. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies its property id and requests a rebind. executeBindings then takes and clears the bits
 * and refreshes only the views whose mask matches. invalidateAll sets bit 0x8, which is part of
 * every mask, so the constructor's call refreshes all three views on the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class EsitoBinding extends ItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final AppCompatImageView imageView;
    /**
     * Bit layout: 0x1 comes from setSubtitle, 0x2 from setDescription, 0x4 from setCount and 0x8
     * from invalidateAll. The initial -1 is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by id. Slots 1 to 3 are filled by mapBindings from the tags on the
        // bound views, and slot 0 is the root, which gives the size of 5 used below.
        sViewsWithIds.put(R.id.esito_home_button_ll, 4);
    }

    public EsitoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The value goes into mDescription, which executeBindings writes to titleText when bit 0x1
        // or 0x8 is set.
        this.mDescription = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // executeBindings passes this value, which may be null, to ViewBindings.bindImageResource
        // for imageView when bit 0x4 or 0x8 is set.
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void setDescription(@Nullable String Description) {
        // The value goes into mSubtitle, which executeBindings writes to valueText when bit 0x2 or
        // 0x8 is set.
        this.mSubtitle = Description;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes a snapshot of the flags and resets them atomically, so a setter running on another
        // thread either lands in this pass or leaves its bit set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String Subtitle = this.mDescription;
        String Description = this.mSubtitle;
        Integer Count = this.mCount;

        // Each mask pairs one setter bit with the invalidateAll bit 0x8. For example, with dirty
        // flags of 0x4 (only setCount called), 0x4 & 0x9 and 0x4 & 0xa are both 0 while 0x4 & 0xc
        // is 4, so only the image is refreshed. With 0x8, all three tests pass.
        long flag_subtitle = dirtyFlags & 0xaL;
        long flag_count = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, Subtitle);
        }
        if ((flag_subtitle) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, Description);
        }
        if (flag_count != 0L) {
            ViewBindings.bindImageResource(this.imageView, Count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    private EsitoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views and the image carry binding tags that mapBindings used to find them.
        // Those tags are cleared below so they do not remain on the views.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[2]);

        titleText.setTag(null);
        valueText.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three ids this layout declares; any other id is ignored and
        // returns false. A value of the wrong type fails with a ClassCastException at the cast.
        if (2 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (3 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        if (8 == variableId) {
            setDescription((String) variable);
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
