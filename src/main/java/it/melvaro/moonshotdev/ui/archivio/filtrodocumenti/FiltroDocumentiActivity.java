/*
 * Screen that hosts FiltroDocumentiFragment in main_container and seeds it with an optional date
 * range passed as epoch-millisecond extras. Companion.createIntent writes the extras, and onCreate
 * reads them back into Date objects before creating the fragment. The toolbar and menu contract
 * methods forward to NavigationToolbarHelper and MenuDelegateHelper, and isSecurityCheckRequired
 * defers to the hosted fragment.
 */
package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.NavigationToolbarContract.NavigationToolbarHelper;
import it.melvaro.databinding.ToolbarBinding;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher.MenuDelegate;
import it.melvaro.moonshotprod.R;

import java.util.Date;

public final class FiltroDocumentiActivity extends BaseActivity implements NavigationToolbarContract, MenuDelegate {
    /**
     * Set through setNavigationToolbarBinding and read back through getNavigationToolbarBinding;
     * this class assigns it nowhere else.
     */
    public ToolbarBinding navigationToolbarBinding;
    /**
     * Single instance through which callers build the launching Intent; the private constructor
     * makes this field the only one.
     */
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment with its state, which a replace here would discard.
        if(savedInstanceState == null) {
            Intent intent = this.getIntent();
            Bundle intentExtras = intent.getExtras();
            Date startDate = null;
            Date endDate = null;
            if(intentExtras != null) {
                Bundle extras = intentExtras;
                // The key check matters because getLong returns 0 for a missing key, which would
                // give Date(0) instead of null.
                if(extras.containsKey("EXTRA_START_DATE")) {
                    startDate = new Date(extras.getLong("EXTRA_START_DATE"));
                } else {
                    startDate = null;
                }

                if(extras.containsKey("EXTRA_END_DATE")) {
                    endDate = new Date(extras.getLong("EXTRA_END_DATE"));
                } else {
                    endDate = null;
                }
            }

            // Either date may be null; for example, with no extras both are null and the fragment
            // gets no range.
            Fragment filtroFragment = FiltroDocumentiFragment.Companion.newInstance(startDate, endDate);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, filtroFragment);
            transaction.commit();
        }

    }

    /**
     * Empty and never calls super, so the system back key neither pops nor finishes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setToolbarBackgroundColor(Integer colorId) {
        NavigationToolbarHelper.inflateToolbar(this, colorId);
    }

    @Override
    public void setToolbarTitle(String text) {
        NavigationToolbarHelper.setTitleText(this, text);
    }

    @Override
    public void setBackButtonText(String text) {
        NavigationToolbarHelper.setBackText(this, text);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        NavigationToolbarHelper.setBackVisible(this, visible);
    }

    @Override
    public void setBackClickListener(Function0<Unit> clickListener) {
        NavigationToolbarHelper.bindBackClick(this, clickListener);
    }

    @Override
    public void setDoneVisible(boolean visible) {
        NavigationToolbarHelper.setDoneVisibility(this, visible);
    }

    @Override
    public void setDoneClickListener(Function0<Unit> clickListener) {
        NavigationToolbarHelper.bindDoneClick(this, clickListener);
    }

    @Override
    public ToolbarBinding getNavigationToolbarBinding() {
        return this.navigationToolbarBinding;
    }

    @Override
    public void setNavigationToolbarBinding(ToolbarBinding binding) {
        this.navigationToolbarBinding = binding;
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Asks the fragment in main_container: an Enableable fragment decides through isEnabled,
        // while a missing or non-Enableable fragment means the check is required.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
        boolean result;
        if(fragment != null && fragment instanceof Enableable) {
            result = ((Enableable)fragment).isEnabled();
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onMenuRequested() {
        MenuDelegate.MenuDelegateHelper.startRapidMenu(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, Date startDate, Date endDate) {
            Intent intent = new Intent(context, FiltroDocumentiActivity.class);
            // Extras are written only when both dates are present, so a half-specified range, such
            // as a start with a null end, launches with no range at all.
            if(startDate != null && endDate != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("EXTRA_START_DATE", startDate.getTime());
                bundle.putLong("EXTRA_END_DATE", endDate.getTime());
                intent.putExtras(bundle);
            }

            return intent;
        }
    }
}
