/*
 * Lets the user pick a reason for deactivating and submits it through DeactivationViewModel, then
 * reacts to the view model's message, error and loading LiveData. Checking a radio option stores
 * its text and tag as the reason and code, and the send button passes that pair to deactivate. A
 * success message moves the ConsentStepNavigator host to the next step. Errors become popups shown
 * by BaseActivity, and their button presses come back through onAction, keyed by the popup
 * identifier. initData uses the view model that initLayout creates and injects, and it needs the
 * binding that exists between onCreateView and onDestroyView.
 */
package it.melvaro.moonshotdev.ui.impostazioni.disattivazione;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.databinding.ImpostazioniDisattivazioneFormBinding;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;
import it.melvaro.moonshotdev.errors.network.NetworkErrorException;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.settings.ConsentStepNavigator;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView.DrawerMenuItem;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

/**
 * Hosts are reached only through instanceof checks, so a missing LoadingHost, ConsentStepNavigator
 * or BaseActivity silently disables that feature, except in the radio listener.
 */
public final class DeactivationFragment extends BaseFragment implements BaseActivity.ActionListener {
    private DeactivationViewModel viewModel;
    private ImpostazioniDisattivazioneFormBinding binding;
    /**
     * Holds the checked button's visible text, and selectedCode holds its tag; both stay null
     * until an option is checked and are kept for a retry from the pending popup.
     */
    private String selectedReason;
    private String selectedCode;
    private HashMap viewCache;
    /**
     * Only the exact message "DISATTIVAZIONE_CON_SUCCESSO" triggers navigation; null or any other
     * message is ignored.
     */
    private final Observer<String> deactivationSuccessObserver = new Observer<String>() {
        @Override
        public final void onChanged(String message) {
            if (message != null && message.equals("DISATTIVAZIONE_CON_SUCCESSO")) {
                showDeactivationSuccess();
            }
        }
    };
    /**
     * Null values are skipped, so resetting the error LiveData to null opens no dialog.
     */
    private final Observer<Throwable> errorObserver = new Observer<Throwable>() {
        @Override
        public final void onChanged(Throwable error) {
            if (error != null) {
                showError(error);
            }
        }
    };
    private final Observer<Boolean> loadingObserver = new Observer<Boolean>() {
        @Override
        public final void onChanged(Boolean loading) {
            if (loading != null) {
                // Unboxing happens only after the null check, so a null Boolean cannot throw here.
                boolean visible = loading;
                showLoading(visible);
            }
        }
    };

    /**
     * Returns null when the fragment is detached or hosted by another activity type, which is why
     * callers check before use.
     */
    private BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    private ImpostazioniDisattivazioneFormBinding getBinding() {
        return binding;
    }

    private String getScreenName() {
        return DeactivationFragment.class.getSimpleName();
    }

    private ConsentStepNavigator getDetailHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof ConsentStepNavigator ? (ConsentStepNavigator) activity : null;
    }

    private LoadingHost getProgressHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof LoadingHost ? (LoadingHost) activity : null;
    }

    /**
     * Type checks run first, and only an error matching none of them reaches the message test.
     * String.valueOf turns a null message into "null", so the "Bad Request" comparison never
     * throws and that case maps to the already-deactivated text through the -1 code.
     */
    private void showError(Throwable error) {
        if (error instanceof HttpStatusException) {
            showErrorPopup(R.string.error_server_error_description);
        } else if (error instanceof NetworkErrorException) {
            showErrorPopup(R.string.error_no_internet_description);
        } else if (error instanceof WrappedException) {
            showErrorPopup(R.string.error_generic_description);
        } else if (error instanceof ErrorCodeException) {
            ErrorCodeException codeError = (ErrorCodeException) error;
            switch (codeError.getCode()) {
                // Shows the server's description with one close button; its identifier makes
                // onAction open privacy settings when it is pressed.
                case "GE001":
                    showPopup(new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null,
                            false, null, codeError.getDescription(), null, null, null, null, null, 8051, null),
                            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER");
                    break;
                case "GE002":
                    // When the view model allows a retry, the popup offers retry as primary and
                    // close as secondary; otherwise it falls through to a close-only popup whose
                    // identifier onAction treats like GE001.
                    if (viewModel.isRetryAvailable()) {
                        showPopup(new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.riprovaBtn,
                                R.string.close, false, null, codeError.getDescription(), null, null, null, null,
                                null, 8035, null), "CONTRACT_PENDING_IDENTIFIER");
                        break;
                    }
                    showPopup(new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null,
                            false, null, codeError.getDescription(), null, null, null, null, null, 8051, null),
                            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER");
                    break;
                // Error codes other than GE001 and GE002 show the generic error popup.
                default:
                    showErrorPopup(R.string.error_generic_description);
                    break;
            }
        } else if (String.valueOf(error.getMessage()).equals("Bad Request")) {
            showErrorPopup(-1);
        } else {
            showErrorPopup(R.string.error_generic_description);
        }
    }

    private void bindViewModel() {
        // The layout binds to an info provider built by the view model, not to the view model
        // itself.
        getBinding().setViewModel(viewModel.createInfoProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ImpostazioniDisattivazioneFormBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onAction(BaseActivity.ActionType actionType, String whichDialog, Bundle data) {
        if (whichDialog != null) {
            switch (whichDialog) {
                case "CONTRACT_PENDING_IDENTIFIER":
                    if (actionType == BaseActivity.ActionType.PRIMARY_ACTION) {
                        // Retry resends the last stored code and reason; if either is null, the
                        // popup for "no reason selected" appears through code 0.
                        if (this.selectedCode != null && this.selectedReason != null) {
                            viewModel.deactivate(this.selectedCode, this.selectedReason);
                        } else {
                            showErrorPopup(0);
                        }
                    } else if (actionType == BaseActivity.ActionType.SECONDARY_ACTION) {
                        // Pressing close on the retry popup also leaves for privacy settings.
                        openPrivacySettings();
                    }
                    break;
                case "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER":
                case "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER":
                    // Both close-only popups navigate away only on the primary button, which is
                    // their single button.
                    if (actionType == BaseActivity.ActionType.PRIMARY_ACTION) {
                        openPrivacySettings();
                    }
                    break;
                // SERVER_ERROR_POPUP_IDENTIFIER from showErrorPopup lands here, so closing that
                // popup keeps the user on this screen.
                default:
                    break;
            }
        }
    }

    // Opens the privacy settings section of the drawer and closes the current activity.
    private void openPrivacySettings() {
        Activity activity = getActivity();
        if (activity != null) {
            startActivity(DrawerActivity.Companion.createIntent(activity,
                    DrawerMenuItem.IMPOSTAZIONIEPRIVACY, null, null));
            // Finishing after starting the drawer keeps this screen out of the back stack.
            activity.finish();
        }
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes; the app component injects its dependencies before initData uses
        // it.
        this.viewModel = ViewModelProviders.of(this).get(DeactivationViewModel.class);
        getAppComponent().inject(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding() returns null, so any binding access must stay within the view's
        // lifetime.
        this.binding = null;
        clearViewCache();
    }

    // Popup actions reach this fragment only while it is resumed, under its screen name.
    @Override
    public void onResume() {
        super.onResume();
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.addListener(getScreenName(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // Removing by the same screen name used in onResume stops popup actions from reaching
            // a paused fragment.
            baseActivity.removeListener(getScreenName());
        }
    }

    public final void showLoading(boolean visible) {
        LoadingHost progressHost = getProgressHost();
        if (progressHost != null) {
            progressHost.setContentEnabled(visible);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adherents see the reason label and title, and are sent straight to the next step when
        // the view model reports them inactive.
        if (viewModel.getAdherentRole().equals(Aderente.Role.ADERENTE)) {
            TextView labelAderente = getBinding().impostazioniDisattivazioneMotivoTv;
            labelAderente.setVisibility(View.VISIBLE);
            TextView nameAderente = getBinding().impostazioniDisattivazioneTitoloTv;
            nameAderente.setVisibility(View.VISIBLE);
            if (!viewModel.isActive()) {
                ConsentStepNavigator detailHost = getDetailHost();
                if (detailHost != null) {
                    // Goes through the interface's defaults helper, while the captive branch calls
                    // goToNextStep directly.
                    ConsentStepNavigator.ConsentStepNavigatorDefaults.goToNextStepDefaults(detailHost,
                            viewModel.createInfoProvider().getStep(), false, 2, null);
                }
            }
        } else {
            ExtraCaptiveContract.ContractStatus status = viewModel.getCaptiveStatus();
            // For non-adherents, a contract status label equal to "deactivated", ignoring case,
            // skips ahead; both views are hidden in any case.
            if (status.getLabel().equalsIgnoreCase("deactivated")) {
                ConsentStepNavigator detailHost = getDetailHost();
                if (detailHost != null) {
                    detailHost.goToNextStep(viewModel.createInfoProvider().getStep(), false);
                }
            }
            TextView labelAderente = getBinding().impostazioniDisattivazioneMotivoTv;
            labelAderente.setVisibility(View.GONE);
            TextView nameAderente = getBinding().impostazioniDisattivazioneTitoloTv;
            nameAderente.setVisibility(View.GONE);
        }

        // Storing text and tag together keeps the send button and the retry path using a matching
        // pair.
        getBinding().opzioni.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                BaseActivity baseActivity = getBaseActivity();
                // The view is looked up on the activity, not on the radio group. This cast assumes
                // the activity is a BaseActivity and that every checked id belongs to a
                // RadioButton with a non-null tag.
                View view = baseActivity.findViewById(checkedId);
                RadioButton button = (RadioButton) view;
                setSelectedReason(button.getText().toString());
                setSelectedCode(button.getTag().toString());
            }
        });
        getBinding().sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no option checked, the fallback code and reason from string resources are
                // sent instead, so the send button always calls deactivate.
                if (getSelectedCode() != null && getSelectedReason() != null) {
                    viewModel.deactivate(getSelectedCode(), getSelectedReason());
                } else {
                    String code = getString(R.string.impostazioni_disattivazione_non_rispondo_code);
                    String reason = getString(R.string.impostazioni_disattivazione_non_rispondo);
                    viewModel.deactivate(code, reason);
                }
            }
        });
        bindViewModel();
        // The fragment is the lifecycle owner, so these observers stop receiving updates once it
        // is destroyed.
        viewModel.getMessage().observe(this, deactivationSuccessObserver);
        viewModel.getError().observe(this, errorObserver);
        viewModel.getLoading().observe(this, loadingObserver);
    }

    /**
     * The identifier comes back as whichDialog in onAction, routed by the screen name registered
     * in onResume.
     */
    public final void showPopup(PopupConfig layout, String identifier) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showPopUpMessageDialog(layout, getScreenName(), identifier, null, false);
        }
    }

    public final String getSelectedCode() {
        return selectedCode;
    }

    public final String getSelectedReason() {
        return selectedReason;
    }

    public final void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public final void setSelectedReason(String selectedReason) {
        this.selectedReason = selectedReason;
    }

    // -1 means the deactivation already happened, 0 means no reason was selected.
    public final void showErrorPopup(Integer message) {
        // Null maps to the server error text; any other value is used as a string resource id
        // unchanged, for example R.string.error_generic_description passes straight through to
        // getString.
        int text = message == null ? R.string.error_server_error_description
                : message == -1
                ? R.string.impostazioni_disattivazione_gia_avvenuta
                : message == 0
                ? R.string.impostazioni_disattivazione_nessuna_motivazione
                : message;
        // Builds the error popup from the caution title and the resolved text.
        PopupConfig popup = PopupConfig.Companion.errorPopup$default(PopupConfig.Companion,
                R.string.all_caution, null, getString(text), 0, null, 26, null);
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showPopUpMessageDialog(popup, getScreenName(),
                    "SERVER_ERROR_POPUP_IDENTIFIER", null, false);
        }
    }

    public final void showDeactivationSuccess() {
        // Advances with the same call as the inactive-adherent path in initData; nothing happens
        // if the host is not a ConsentStepNavigator.
        ConsentStepNavigator detailHost = getDetailHost();
        if (detailHost != null) {
            ConsentStepNavigator.ConsentStepNavigatorDefaults.goToNextStepDefaults(detailHost,
                    viewModel.createInfoProvider().getStep(), false, 2, null);
        }
    }

    @Override
    public void clearViewCache() {
        // Does nothing when no cache map exists.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
