/*
 * Base binding for the archivio_documenti_row layout: it holds four TextViews, the RelativeLayout
 * row root and the row item mItem that subclasses receive through setItem. inflate passes the
 * library's default component to inflateInternal, which inflates the layout and casts the result
 * to this type. The row root is published twice, as rowRoot and archivioDocumentiRowRl, and both
 * fields hold the same object.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class ArchivioDocumentiRowBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView sizeView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final RelativeLayout rowRoot;
        /**
         * Row item kept for subclasses; this class itself never reads or writes it.
         */
        protected DocumentRowViewHolder.RowLayout mItem;

    /** The view rowRoot under the name its screen reads. */
    @NonNull
    public final RelativeLayout archivioDocumentiRowRl;

    protected ArchivioDocumentiRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateView, TextView sizeView, RelativeLayout container, TextView subtitleView
, TextView titleView, RelativeLayout rowRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.sizeView = sizeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.rowRoot = rowRoot;
        // Same reference as rowRoot, so a change through either field affects the same view.
        this.archivioDocumentiRowRl = rowRoot;
    }
    /**
     * Concrete subclasses take the row item here; this class gives no behaviour for it.
     */
    public abstract void setItem(DocumentRowViewHolder.RowLayout item) ;

    public static ArchivioDocumentiRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component was set, and that null is
        // passed on unchanged.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
    public static ArchivioDocumentiRowBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only if the binding created for this layout is this type or a
        // subclass; otherwise it throws ClassCastException.
        return (ArchivioDocumentiRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.archivio_documenti_row, root, attachToRoot, _bindingComponent);
    }
}
