/*
 * Hosts the package search screen: a toolbar with an up button and a fixed title, above a
 * container that holds one PacchettiFragment. Callers start it through Launcher.createIntent, and
 * finish reads back its from_home flag to choose the direction of the exit slide. The data binding
 * lives in a public field that must be assigned through setBinding before getBinding is called, or
 * getBinding throws.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.FrameContainerBinding3;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotprod.R;

public final class PacchettiActivity extends BaseActivity implements BindingHost<FrameContainerBinding3>, ToolbarHost {
    @Override
    public FrameContainerBinding3 getBinding () {
        FrameContainerBinding3 frameContainerBinding3;
        frameContainerBinding3 = this.binding;
        // Reading before setBinding has run throws UninitializedPropertyAccessException naming
        // "binding"; it does not return null.
        if (frameContainerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return frameContainerBinding3;
    }

    @Override
    public FrameContainerBinding3 createBinding (LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflation is left to the interface's default implementation. This override only adds the
        // non-null checks on its arguments.
        return BindingHost.DefaultImpls.createBinding(this, inflater, container);
    }

    @Override
    public void setBinding (FrameContainerBinding3 frameContainerBinding3) {
        Intrinsics.checkNotNullParameter(frameContainerBinding3, "<set-?>");
        this.binding = frameContainerBinding3;
    }

    public FrameContainerBinding3 binding;
    /**
     * Static entry point for building launch intents, reachable as PacchettiActivity.Companion.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context, boolean fromHome) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PacchettiActivity.class);
            // This extra is the only way finish learns where the screen was opened from. An intent
            // without it counts as not coming from home.
            intent.putExtra("from_home", fromHome);
            return intent;
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition has to be overridden right after finish for it to apply to this exit.
        // When opened from home the screen slides out to the left; otherwise it slides to the
        // right.
        if (getIntent().getBooleanExtra("from_home", false)) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeActionContentDescription(getString(R.string.indietro));
        }
        resetToolbar();
        String string = getString(R.string.search_struttura_cerca_pacchetti);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.searc…truttura_cerca_pacchetti)");
        setToolbarTitle(string, false, false);
        // This runs only on first creation. After a recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, PacchettiFragment.FACTORY.newInstance());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow closes the screen through finish, so the directional exit animation applies
        // here too. The item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pacchetti_activity;
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }

    @Override
    public boolean isSecurityCheckRequired() {
        return false;
    }
}
