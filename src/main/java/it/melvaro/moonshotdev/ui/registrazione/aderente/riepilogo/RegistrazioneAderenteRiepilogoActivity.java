/*
 * Hosts the summary step of adherent registration in a single-frame layout, with a toolbar up
 * arrow that closes the screen. The loading methods hand the activity to
 * LoadingHost.LoadingHostHelper. The binding methods either store the binding set on the activity
 * or build one through BindingHost.DefaultImpls. A fragment inside reaches the loading overlay and
 * the toolbar only through the LoadingHost and ToolbarHost interfaces this class implements.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.databinding.SingleFrameBinding;
import it.melvaro.moonshotprod.R;

public final class RegistrazioneAderenteRiepilogoActivity extends BaseActivity
        implements BindingHost<SingleFrameBinding>, ToolbarHost, LoadingHost {

    /**
     * Public and written only through setBinding; getBinding returns whatever was last stored, so
     * it is null until then.
     */
    public SingleFrameBinding binding;

    @Override
    public void setLoadingEnabledWithAnimation(boolean loading, Function0<Unit> onCompleted) {
        // Delegates to the shared helper so the overlay behaviour is kept in one place.
        LoadingHost.LoadingHostHelper.animateLoading(this, loading, onCompleted);
    }

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    @Override
    public SingleFrameBinding getBinding() {
        return binding;
    }

    @Override
    public SingleFrameBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.DefaultImpls.createBinding(this, inflater, container);
    }

    @Override
    public void setBinding(SingleFrameBinding binding) {
        this.binding = binding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Toolbar setup runs on every creation, since a recreated screen gets a new toolbar.
        getToolbarHost();
        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showErrorResource(R.color.appbar_default_green);
        setToolbarTitle(getString(R.string.registrazione_riepilogo_title), true, false);
    }

    private ToolbarHost getToolbarHost() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.registrazione_aderente_riepilogo_activity;
    }

    @Override
    public boolean isSecurityCheckRequired() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the activity, and the item still goes to super so the base class sees every
        // selection.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
