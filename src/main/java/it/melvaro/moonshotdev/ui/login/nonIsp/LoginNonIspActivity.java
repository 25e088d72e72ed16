/*
 * Hosts the non-ISP login flow in a navigation host fragment and acts as toolbar, loading and
 * navigation host for the fragments inside it. Fragments call navigateTo to move between
 * destinations with slide animations. Back presses pop the navigation back stack before the
 * activity closes. When the from-subscription extra is true, onCreate installs the navigation
 * graph with the intent extras as start arguments. finishWithResult reports RESULT_OK to the
 * caller before closing.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.LoadingHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.PlainBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.navigation.Navigator2;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotprod.R;

public final class LoginNonIspActivity extends BaseActivity implements ToolbarHost, LoadingHost, Navigator2, BindingHost<PlainBinding>, StateRestorable {

    /**
     * Intent extra key read in onCreate; a missing extra counts as false.
     */
    private static final String FROM_SUBSCRIPTION = "from_subscription";

    public static final Companion Companion = new Companion(null);

    public PlainBinding binding;

    /**
     * Returns null when the container holds no fragment or one that is not a NavHostFragment, so
     * every caller must null-check.
     */
    private final NavController getNavController() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        NavHostFragment navHostFragment = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
        return navHostFragment != null ? navHostFragment.getNavController() : null;
    }

    @Override
    public void setLoadingEnabledWithAnimation(boolean show, Function0<Unit> onCancel) {
        LoadingHost.LoadingHostHelper.animateLoading(this, show, onCancel);
    }

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public void navigateTo(int resId, Bundle args, Boolean launchSingleTop) {
        // Forward moves slide from the left; pop moves use the same right-slide pair that finish
        // applies when the activity closes.
        NavOptions navOptions = NavOptionsBuilderKt.navOptions(builder -> {
            builder.anim(animations -> {
                animations.setEnter(R.anim.slide_in_left);
                animations.setExit(R.anim.slide_out_left);
                animations.setPopEnter(R.anim.slide_in_right);
                animations.setPopExit(R.anim.slide_out_right);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        NavController controller = getNavController();
        // With no navigation host, the request is dropped silently.
        if (controller != null) {
            controller.navigate(resId, args, navOptions);
        }
    }

    @Override
    public void setContentEnabled(boolean visible) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, visible);
    }

    @Override
    public PlainBinding getBinding() {
        return binding;
    }

    @Override
    public PlainBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.super.inflateBinding(inflater, container);
    }

    public final void finishWithResult() {
        // RESULT_OK must be set before finish so the caller receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setBinding(PlainBinding binding) {
        this.binding = binding;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition uses the right-slide animations
        // instead of the default ones.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // controllo che provengo da una subscription
        if (getIntent().getBooleanExtra(FROM_SUBSCRIPTION, false)) {
            NavController controller = getNavController();
            if (controller != null) {
                // Only the subscription path sets the graph here, passing every intent extra, the
                // flag included, as start arguments; otherwise the graph is left unchanged.
                controller.setGraph(R.navigation.login_non_isp_navigation, getIntent().getExtras());
            }
        }
    }

    @Override
    public void onBackRequested() {
        NavController controller = getNavController();
        // Closes the activity only when the controller exists and popBackStack() returns false. If there is
        // no controller, back does nothing.
        if (controller != null && !controller.popBackStack()) {
            finish();
        }
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Returning false opts this screen out of the base activity's security check.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_non_isp_activity;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Default-argument bridge: when mask has the 2 bit set, fromSubscription becomes false, so
         * mask 2 with true still yields newIntent(context, false); marker is ignored.
         */
        public static Intent newIntent$default(Companion companion, Context context, boolean fromSubscription, int mask, Object marker) {
            return companion.newIntent(context, (mask & 2) != 0 ? false : fromSubscription);
        }

        public static final Intent newIntent(Context context, boolean fromSubscription) {
            Intent intent = new Intent(context, LoginNonIspActivity.class);
            // Written even when false, so the extra is always present.
            intent.putExtra(FROM_SUBSCRIPTION, fromSubscription);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
