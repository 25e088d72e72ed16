/*
 * Holds references to a screen's views (a title, a text field with an icon, a RecyclerView and a
 * text view named emptyView) plus a @Bindable CercaMedicoView.StrutturaInfo model. A subclass
 * passes the views into the constructor and implements setViewModel. getViewModel just returns
 * mViewModel, which is null until something assigns it.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoView;

public abstract class CercaMedicoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RecyclerView resultsRecyclerView;
    @NonNull
    public final TextView emptyView;
    @Bindable
    protected CercaMedicoView.StrutturaInfo mViewModel;

    /** The view searchEditText under the name its screen reads. */
    @NonNull
    public final EditText cercaMedicoEtSearch;
    /** The view resultsRecyclerView under the name its screen reads. */
    @NonNull
    public final RecyclerView cercaMedicoRv;
    /** The view emptyView under the name its screen reads. */
    @NonNull
    public final TextView cercaMedicoTvRisultati;

    /**
     * Each view is stored under its plain name, and three of them are stored again under an alias.
     * The alias gets the same object, so cercaMedicoRv == resultsRecyclerView holds, and an
     * adapter set through either name lands on one list.
     */
    protected CercaMedicoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, EditText searchEditText, ImageView searchIcon, RecyclerView resultsRecyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.resultsRecyclerView = resultsRecyclerView;
        this.emptyView = emptyView;
        this.cercaMedicoEtSearch = searchEditText;
        this.cercaMedicoRv = resultsRecyclerView;
        this.cercaMedicoTvRisultati = emptyView;
    }

    /**
     * Abstract: the layout's subclass decides how the model reaches the views. The annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable CercaMedicoView.StrutturaInfo viewModel);

    @Nullable
    public CercaMedicoView.StrutturaInfo getViewModel() {
        return mViewModel;
    }
}
