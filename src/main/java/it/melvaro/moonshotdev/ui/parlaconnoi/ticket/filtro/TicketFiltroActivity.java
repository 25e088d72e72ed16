/*
 * Hosts the ticket date-filter screen. createIntent packs optional start and end dates as
 * epoch-millisecond extras, and onCreate hands those extras to a TicketFiltroFragment placed in
 * main_container. Every toolbar setter forwards to
 * NavigationToolbarContract.NavigationToolbarHelper with this activity.
 * getNavigationToolbarBinding throws until setNavigationToolbarBinding has stored a binding. The
 * security-check answer comes from the fragment in main_container when that fragment implements
 * Enableable.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.databinding.ToolbarBinding;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher;
import it.melvaro.moonshotprod.R;

import java.util.Date;

public final class TicketFiltroActivity extends BaseActivity implements NavigationToolbarContract, MenuLauncher.MenuDelegate {

    /**
     * Set through setNavigationToolbarBinding; reading it through the getter before then throws an
     * uninitialized-property exception.
     */
    public ToolbarBinding navigationToolbarBinding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null date is not left out: it is stored as a null extra under its key. A non-null date
         * is stored as its getTime() millisecond value, so a reader gets either a Long or null.
         */
        public final Intent createIntent(Context context, Date startDate, Date endDate) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TicketFiltroActivity.class);
            intent.putExtra("EXTRA_START_DATE", startDate != null ? Long.valueOf(startDate.getTime()) : null);
            intent.putExtra("EXTRA_END_DATE", endDate != null ? Long.valueOf(endDate.getTime()) : null);
            return intent;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * The single shared instance through which callers reach createIntent.
     */
    public static final Companion Companion = new Companion(null);

    @Override // NavigationToolbarContract
    public void setBackButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        NavigationToolbarContract.NavigationToolbarHelper.setBackText(this, text);
    }

    // The system back button is ignored on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onMenuRequested() {
        MenuLauncher.MenuDelegate.MenuDelegateHelper.startRapidMenu(this);
    }

    /**
     * Defers to the fragment in main_container. When that fragment implements Enableable, its
     * isEnabled result is returned; otherwise, including when no fragment is attached yet, the
     * answer is true.
     */
    @Override
    public boolean isSecurityCheckRequired() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The instanceof test makes this yield null instead of throwing a ClassCastException for
        // any other fragment type or for no fragment.
        Enableable enableable = (Enableable) (!(fragment instanceof Enableable) ? null : fragment);
        if (enableable != null) {
            return enableable.isEnabled();
        }
        return true;
    }

    @Override // NavigationToolbarContract
    public void setBackClickListener(Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        NavigationToolbarContract.NavigationToolbarHelper.bindBackClick(this, clickListener);
    }

    @Override
    public ToolbarBinding getNavigationToolbarBinding() {
        ToolbarBinding toolbarBinding = this.navigationToolbarBinding;
        if (toolbarBinding != null) {
            return toolbarBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationToolbarBinding");
        throw null;
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        NavigationToolbarContract.NavigationToolbarHelper.setBackVisible(this, visible);
    }

    @Override // NavigationToolbarContract
    public void setDoneVisible(boolean visible) {
        NavigationToolbarContract.NavigationToolbarHelper.setDoneVisibility(this, visible);
    }

    /**
     * A null color is passed straight through to the helper's inflateToolbar.
     */
    @Override // NavigationToolbarContract
    public void setToolbarBackgroundColor(Integer color) {
        NavigationToolbarContract.NavigationToolbarHelper.inflateToolbar(this, color);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs only on a first creation. After recreation the fragment manager restores the
        // earlier fragment, and replacing it again would rebuild it and lose its state.
        if (bundle == null) {
            TicketFiltroFragment.Companion companion = TicketFiltroFragment.Companion;
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // The whole extras bundle, including the date extras set by createIntent, becomes the
            // fragment's arguments.
            TicketFiltroFragment fragment = companion.newInstance(intent.getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, fragment);
            transaction.commit();
        }
    }

    @Override // NavigationToolbarContract
    public void setToolbarTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        NavigationToolbarContract.NavigationToolbarHelper.setTitleText(this, text);
    }

    @Override
    public void setDoneClickListener(Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        NavigationToolbarContract.NavigationToolbarHelper.bindDoneClick(this, clickListener);
    }

    @Override
    public void setNavigationToolbarBinding(ToolbarBinding toolbarBinding) {
        Intrinsics.checkNotNullParameter(toolbarBinding, "<set-?>");
        this.navigationToolbarBinding = toolbarBinding;
    }
}
