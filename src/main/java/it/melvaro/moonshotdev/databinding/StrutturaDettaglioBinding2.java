/*
 * Concrete data binding for the structure detail app bar. It maps eight view slots and passes six
 * views to the StrutturaDetailAppBarBinding2 base. It binds an ImageTitle model to a title, an
 * image and two views whose visibility depends on whether the model has an image. setModel marks
 * bit 0x1 and schedules a pass, while invalidateAll marks 0x2. When either bit is set,
 * executeBindings clears the flags, reads the model once and writes the visibility, image and
 * title together.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class StrutturaDettaglioBinding2 extends StrutturaDetailAppBarBinding2	 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 5 to 7. Slots 0 to 4 are the tagged root, the two image views, the extra
        // view and the title text bound below.
        sViewsWithIds.put(R.id.struttura_detail_appbar_toolbar, 5);
        sViewsWithIds.put(R.id.struttura_detail_appbar_main, 6);
        sViewsWithIds.put(R.id.struttura_detail_appbar_image_container, 7);
    }
    private final CollapsingToolbarLayout mboundView0;
    private final View mboundView2;

    public StrutturaDettaglioBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StrutturaDettaglioBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (CollapsingToolbarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and the model bit 0x1 is separate, so
                // after setModel on a fresh binding the flags are 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable accepts for this model.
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
        // These defaults stand only when neither bit is set, and in that case the writes below are
        // skipped as well.
        java.lang.String modelTitle = null;
        int modelImageVisibility = 0;
        int modelImageGoneModelImageVisibility1 = 0;
        it.melvaro.moonshotdev.navigation.ValueHolder modelImage = null;
        it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle model = this.mModel;
        boolean modelImageGoneModelImage = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both image and title null, so it renders like a model
                // without an image and with an empty title.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read model.image ? View.GONE : View.VISIBLE
                modelImageGoneModelImageVisibility1 = ((modelImage) != (null)) ? (View.GONE) : (View.VISIBLE);
                // read model.image ? View.VISIBLE : View.GONE
                modelImageVisibility = ((modelImage) != (null)) ? (View.VISIBLE) : (View.GONE);
                // read model.image == null
                modelImageGoneModelImage = ((modelImage) == (null));
            // The bits 0x4/0x10 or 0x8/0x20 only record, in the local copy, which branch was
            // taken. The writes below depend on the 0x3 test alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelImageGoneModelImage) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two visibilities are always opposite. A null image gives firstImage VISIBLE and
            // mboundView2 GONE, and any non-null image gives the reverse. secondImage receives the
            // image value as is, null included.
            this.mboundView2.setVisibility(modelImageVisibility);
            this.firstImage.setVisibility(modelImageGoneModelImageVisibility1);
            ViewBindings.bindImageValue(this.secondImage, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted; a non-null value of another type under that id fails at the cast.
        if (5 == variableId) {
            setModel((it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle) variable);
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
