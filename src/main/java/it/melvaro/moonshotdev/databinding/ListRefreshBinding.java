/*
 * Abstract data-binding base for a searchable list with pull-to-refresh. It keeps the title,
 * recycler, swipe-refresh, search field and icon views as fields. Four of these views are
 * published a second time under the longer names declared above them.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListRefreshBinding extends ViewDataBinding {

    /** The view titleView under the name its screen reads. */
    @NonNull
    public final TextView archivioDocumentiFiltroTxt;
    /** The view recyclerView under the name its screen reads. */
    @NonNull
    public final RecyclerView archivioTuttiIDocumentiFragmentDocumentiRv;
    /** The view swipeRefresh under the name its screen reads. */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout archivioTuttiIDocumentiFragmentDocumentiSrl;
    /** The view iconImage under the name its screen reads. */
    @NonNull
    public final ImageView archivioTuttiIDocumentiFragmentFiltroIv;
    /**
     * Short names for the same objects as the longer fields; code may read either.
     */
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final EditText searchEdit;
    public final ImageView iconImage;
    /**
     * Every longer-named field is assigned from the same parameter as its short counterpart, and
     * all are final, so each pair always references one view instance. searchEdit is the only view
     * without a second name.
     */
    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, EditText searchEdit, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.searchEdit = searchEdit;
        this.iconImage = iconImage;
        this.archivioDocumentiFiltroTxt = titleView;
        this.archivioTuttiIDocumentiFragmentDocumentiRv = recyclerView;
        this.archivioTuttiIDocumentiFragmentDocumentiSrl = swipeRefresh;
        this.archivioTuttiIDocumentiFragmentFiltroIv = iconImage;
    }
}
