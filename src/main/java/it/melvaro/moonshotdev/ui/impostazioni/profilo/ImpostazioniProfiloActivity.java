/*
 * Profile settings screen: it shows a vertical list with one row per profile menu item and opens
 * the personal-data or change-password screen when a row is tapped. initLayout obtains the PROFILO
 * view model and registers this activity as its navigator. onCreate then sets up the action bar
 * and toolbar title and wires the RecyclerView adapter. The adapter sends clicks to the view
 * model, which calls back openPersonalData or openChangePassword. Back and the up button both
 * close the screen through finish, which applies the slide-right exit animation.
 */
package it.melvaro.moonshotdev.ui.impostazioni.profilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.adapter.TitleIconAdapter;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelKtKt;
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelRequest;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.databinding.RecyclerListBinding2;
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.ImpostazioniCambiaPasswordActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity;
import it.melvaro.moonshotprod.R;

public final class ImpostazioniProfiloActivity extends BaseActivity implements BindingHost<RecyclerListBinding2>, StateRestorable, ImpostazioniProfiloNavigator, ToolbarHost {
    public RecyclerListBinding2 binding;
    public ImpostazioniProfiloViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.impostazioni_profilo_fragment;
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        ViewModelFactory factory = new ViewModelFactory(getViewModelProvider());
        // The factory result is cast to ImpostazioniProfiloViewModel, so the PROFILO request must
        // yield that type; registering the navigator right after lets row clicks reach this
        // activity.
        setViewModel((ImpostazioniProfiloViewModel) ImpostazioniViewModelKtKt.getImpostazioniViewModel(factory, this, savedInstanceState, ImpostazioniViewModelRequest.PROFILO));
        getViewModel().setNavigator(this);
    }

    @Override
    public boolean isSecurityCheckRequired() {
        return true;
    }

    /**
     * Rejects null arguments, then delegates to the BindingHost default implementation.
     */
    @Override
    public RecyclerListBinding2 inflateBinding(LayoutInflater inflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.impostazioni_profilo_fragment;
    }

    /**
     * Throws UninitializedPropertyAccessException until setBinding has run; onCreate reads the
     * binding after super.onCreate, so it must be assigned by then. The throw null is never
     * reached.
     */
    @Override
    public RecyclerListBinding2 getBinding() {
        RecyclerListBinding2 recyclerListBinding = this.binding;
        if (recyclerListBinding != null) {
            return recyclerListBinding;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final ToolbarHost getToolbarHost() {
        return this;
    }

    /**
     * Same contract as getBinding: throws until setViewModel has been called, which initLayout
     * does.
     */
    public ImpostazioniProfiloViewModel getViewModel() {
        ImpostazioniProfiloViewModel impostazioniProfiloViewModel = this.viewModel;
        if (impostazioniProfiloViewModel != null) {
            return impostazioniProfiloViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar may be absent, in which case the up-button setup is skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.indietro);
        }
        getToolbarHost();
        setSwipeEnabled(true);
        showErrorResource(R.color.appbar_default_green);
        String string = getString(R.string.impostazioni_profilo_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.impostazioni_profilo_title)");
        setToolbarTitle(string, false, false);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The adapter gets a mutable copy of the view model's items, whose order matches the
        // positions the view model decodes: tapping row 1 calls onItemClicked(1), which opens
        // change password.
        recyclerView.setAdapter(new TitleIconAdapter(kotlin.collections.CollectionsKt.toMutableList(getViewModel().getMenuItems()), new Function1<Integer, Unit>() {
            public final void invoke(int position) {
                ImpostazioniProfiloActivity.this.getViewModel().onItemClicked(position);
            }

            // Generic Function1 entry point: unboxes the Integer, forwards to the int overload and
            // returns Unit.
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Calls finish explicitly so the overridden finish below applies the slide-right exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void openPersonalData() {
        startActivity(ImpostazioniInformazioniPersonaliActivity.Companion.createIntent(this));
        // Forward navigation slides in from the left; the reverse slide is played in finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The up button closes the screen; the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openChangePassword() {
        startActivity(ImpostazioniCambiaPasswordActivity.Companion.createIntent(this));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setBinding(RecyclerListBinding2 binding) {
        // Rejects null, so the binding can be replaced but not cleared.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public void setViewModel(ImpostazioniProfiloViewModel impostazioniProfiloViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impostazioniProfiloViewModel, "<set-?>");
        this.viewModel = impostazioniProfiloViewModel;
    }
}
