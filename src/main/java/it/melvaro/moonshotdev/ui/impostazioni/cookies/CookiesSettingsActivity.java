/*
 * Activity for a settings screen that gets its view model in initLayout, binds it to itself and
 * has the app component inject it. onCreate then sets up the action bar and toolbar and hides one
 * of two rows depending on whether the current member is an ISP account holder. Each visible row
 * opens the privacy information screen with a different type. Each resume registers the activity
 * as an action listener and reloads the settings, and each pause unregisters it. Back and home
 * both go through viewModel.onExit, which saves changed settings or closes the screen. Save-error
 * popup buttons come back through onAction to retry or close.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cookies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher.MenuDelegate;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.databinding.SummaryBinding;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity;
import it.melvaro.moonshotprod.R;

@SuppressWarnings("unused")
public final class CookiesSettingsActivity extends BaseActivity
        implements BindingHost<SummaryBinding>, StateRestorable,
        MenuDelegate, LoadingHost, BaseActivity.ActionListener {
    /**
     * Holds createIntent, which is static, so callers build the launch intent without an activity
     * instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This one string is the key for addListener and removeListener and also the caller tag for
     * popups, so popup results reach this activity's onAction.
     */
    private final String CALLER_TAG = CookiesSettingsActivity.class.getSimpleName();
    /**
     * Null until initLayout runs, and every other method dereferences it without checking, so it
     * must be set before onCreate's own code and any lifecycle callback reads it.
     */
    public CookiesSettingsViewModel viewModel;
    public SummaryBinding binding;

    @Override
    @SuppressWarnings("NullableProblems")
    public void setBinding(final SummaryBinding binding) {
        this.binding = binding;
    }

    @Override
    public SummaryBinding getBinding() {
        return binding;
    }

    @Override
    public SummaryBinding inflateBinding(final LayoutInflater inflater,
                                        final ViewGroup container) {
        // Uses the shared BindingHost inflation; the cast narrows its generic result to this
        // screen's binding type.
        return (SummaryBinding) BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cookies_settings;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen never finishes directly here; onExit either saves
        // changed settings first or calls close().
        viewModel.onExit();
    }

    @Override
    public void initLayout(final Bundle savedInstanceState) {
        // The view model is scoped to this activity, so one instance can outlive a recreated
        // activity; the activity reference is re-set here because onDestroy clears it.
        viewModel = ViewModelProviders.of(this).get(CookiesSettingsViewModel.class);

        viewModel.setActivity(this);
        // Fills the repository fields that loadSettings, isAdherent and saving dereference.
        getAppComponent().inject(viewModel);
    }

    @Override
    public void setLoadingEnabledWithAnimation(final boolean isLoading,
                                               final Function0<Unit> callback) {
        LoadingHost.LoadingHostHelper.animateLoading(this, isLoading, callback);
    }

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public void onMenuRequested() {
        MenuDelegate.MenuDelegateHelper.startRapidMenu(this);
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Always true, because isEnabled returns a constant.
        return viewModel.isEnabled();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.indietro);
        }

        setSwipeEnabled(true);
        showErrorResource(R.color.appbar_default_green);
        final String title = getString(R.string.cookies_settings_title);
        setToolbarTitle(title, true, true);

        // Hides one of the two rows: account holders keep only the header row, and everyone else
        // keeps only the content row.
        if (viewModel.isAdherent()) {
            LinearLayout layout = getBinding().contentLayout;
            layout.setVisibility(View.GONE);
        } else if (!viewModel.isAdherent()) {
            LinearLayout layout = getBinding().headerLayout;
            layout.setVisibility(View.GONE);
        }

        LinearLayout layout = getBinding().headerLayout;
        // Opens the privacy information screen with type IniziativeCommerciali and slides it in
        // from the left.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = CookiesSettingsActivity.this;
                activity.startActivity(
                        ImpostazioniPrivacyInformativaActivity.Companion.createIntent(
                                activity, ImpostazioniPrivacyInformativaActivity.Type.IniziativeCommerciali
                        )
                );
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        LinearLayout layhout1 = getBinding().contentLayout;
        // Opens the same information screen with type Informativa, using the same left-slide
        // transition.
        layhout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = CookiesSettingsActivity.this;
                activity.startActivity(
                        ImpostazioniPrivacyInformativaActivity.Companion.createIntent(
                                activity, ImpostazioniPrivacyInformativaActivity.Type.Informativa
                        )
                );
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        TextView textView = getBinding().titleText;
        // Makes links in the title text respond to taps, and colours them blue.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().titleText.setLinkTextColor(Color.BLUE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // While paused, popup actions with this tag are no longer delivered to onAction.
        removeListener(CALLER_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();

        addListener(CALLER_TAG, this);

        // Reloading on every resume keeps the snapshot current, because onExit compares it with
        // what the repository holds.
        viewModel.loadSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the activity reference so the retained view model does not point at a destroyed
        // activity; its callbacks check for null before using it.
        viewModel.setActivity(null);
    }

    @Override
    @SuppressWarnings("all")
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through the same save-or-close path as back.
            viewModel.onExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAction(BaseActivity.ActionType type, String identifier, Bundle extras) {
        // Only the save-error popup is handled: its primary button retries the save and its
        // secondary button closes without saving.
        if (Intrinsics.areEqual(identifier, viewModel.getPopupIdentifier())) {
            switch (type) {
                case PRIMARY_ACTION:
                    viewModel.save();
                    break;
                case SECONDARY_ACTION:
                    viewModel.closeScreen();
                    break;
                default:
                    break;
            }

        }
    }

    public final void showPopup(PopupConfig popup,
                                String identifier) {
        // Passing CALLER_TAG routes the chosen button back through the listener registered in
        // onResume.
        showPopUpMessageDialog(popup, CALLER_TAG, identifier, null, false);
    }

    @Override
    public void setContentEnabled(final boolean enabled) {
        // The view model passes true when a save starts and false when it ends, so this flag
        // drives the loading state.
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    public final void close() {
        finish();
        // Slides out to the right, the reverse of the left slide used when the information screen
        // opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @SuppressWarnings("UndeclaredTypeUsed")
    public static final class Companion {
        private Companion() {
        }

        public static Intent createIntent(final Context context) {
            return new Intent(context, CookiesSettingsActivity.class);
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
