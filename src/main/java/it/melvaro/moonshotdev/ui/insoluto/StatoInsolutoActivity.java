/*
 * Shows a warning screen whose layout is picked by a serialized WarningLayout and a message taken
 * from the launching Intent, along with two tappable phone numbers that start a call flow. The
 * activity is the view half of a view-model pair. Taps go to StatoInsolutoViewModel, which calls
 * back through StatoInsolutoView to show popups, check the CALL_PHONE permission or place the
 * call. Popup button presses come back through onAction and are matched by the tag string given
 * when the popup was shown, so the tags in showCallPopup, showPermissionPopup and onAction must
 * stay in sync. The listener is registered in onResume and removed in onPause, and the view model
 * is detached in onDestroy.
 */
package it.melvaro.moonshotdev.ui.insoluto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.SettingsNavigator;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.databinding.ContentBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelKt;
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class StatoInsolutoActivity extends BaseActivity implements BindingHost<ContentBinding>,
        StateRestorable, StatoInsolutoView, BaseActivity.ActionListener {
    public StatoInsolutoViewModel viewModel;
    public ContentBinding binding;
    public PermissionManager permissionManager;
    /**
     * Used both as the popup caller tag and as the key for addListener and removeListener, so the
     * same value must be used in all of these places.
     */
    private final String callerTag = StatoInsolutoActivity.class.getName();

    /**
     * Layout for CC_INCAPIENTE: shows both action containers, the divider, the title (primary
     * text) and the subtitle (price text), and hides primaryButton.
     */
    private final void showCcIncapienteWarning(String message) {
        TextView textView = getBinding().label1;
        textView.setText(message);
        LinearLayout actionLayout = getBinding().firstContainer;
        actionLayout.setVisibility(View.VISIBLE);
        LinearLayout callBranchLayout = getBinding().secondContainer;
        callBranchLayout.setVisibility(View.VISIBLE);
        View divider = getBinding().divider;
        divider.setVisibility(View.VISIBLE);
        TextView primaryDescription = getBinding().titleText;
        primaryDescription.setVisibility(View.VISIBLE);
        primaryDescription.setText(getString(getViewModel().getPrimaryTextRes()));
        TextView secondaryDescription = getBinding().subtitleText;
        secondaryDescription.setVisibility(View.VISIBLE);
        secondaryDescription.setText(getString(getViewModel().getPriceTextRes()));
        Button accessButton = getBinding().primaryButton;
        accessButton.setVisibility(View.GONE);
    }

    /**
     * Layout for CONTATTA_FILIALE: same as CC_INCAPIENTE except that the title uses the
     * contact-branch text and the subtitle is hidden.
     */
    private final void showContactBranchWarning(String message) {
        TextView textView = getBinding().label1;
        textView.setText(message);
        LinearLayout actionLayout = getBinding().firstContainer;
        actionLayout.setVisibility(View.VISIBLE);
        LinearLayout callBranchLayout = getBinding().secondContainer;
        callBranchLayout.setVisibility(View.VISIBLE);
        View divider = getBinding().divider;
        divider.setVisibility(View.VISIBLE);
        TextView primaryDescription = getBinding().titleText;
        primaryDescription.setVisibility(View.VISIBLE);
        primaryDescription.setText(getString(getViewModel().getContactBranchTextRes()));
        TextView secondaryDescription = getBinding().subtitleText;
        secondaryDescription.setVisibility(View.GONE);
        Button accessButton = getBinding().primaryButton;
        accessButton.setVisibility(View.GONE);
    }

    /**
     * Layout for CONTATTA_TITOLARE: keeps only the message and hides the containers and the
     * divider. It does not touch titleText, subtitleText or primaryButton, so they keep whatever
     * state the inflated layout gives them.
     */
    private final void showPlainWarning(String message) {
        TextView textView = getBinding().label1;
        textView.setText(message);
        LinearLayout actionLayout = getBinding().firstContainer;
        actionLayout.setVisibility(View.GONE);
        LinearLayout callBranchLayout = getBinding().secondContainer;
        callBranchLayout.setVisibility(View.GONE);
        View divider = getBinding().divider;
        divider.setVisibility(View.GONE);
    }

    /**
     * Each of the four WarningLayout constants has its own case, so the default branch is reached
     * only by a constant added without one, and it leaves the screen unchanged.
     */
    private final void showWarning(StatoInsolutoViewModel.WarningLayout layout, String message) {
        switch (layout) {
            case CONTATTA_FILIALE:
                showContactBranchWarning(message);
                break;
            case SOTTOSCRIVI:
                showSubscribeWarning(message);
                break;
            case CONTATTA_TITOLARE:
                showPlainWarning(message);
                break;
            case CC_INCAPIENTE:
                showCcIncapienteWarning(message);
                break;
            default:
                break;
        }
    }

    /**
     * Layout for SOTTOSCRIVI. It is the only method here that makes primaryButton visible and
     * gives it a click listener, which forwards to onAccessClicked on the view model.
     */
    private final void showSubscribeWarning(String message) {
        TextView textView = getBinding().label1;
        textView.setText(message);
        LinearLayout actionLayout = getBinding().firstContainer;
        actionLayout.setVisibility(View.VISIBLE);
        LinearLayout callBranchLayout = getBinding().secondContainer;
        callBranchLayout.setVisibility(View.VISIBLE);
        View divider = getBinding().divider;
        divider.setVisibility(View.VISIBLE);
        TextView primaryDescription = getBinding().titleText;
        primaryDescription.setVisibility(View.VISIBLE);
        primaryDescription.setText(getString(getViewModel().getSubscribeAgainTextRes()));
        TextView secondaryDescription = getBinding().subtitleText;
        secondaryDescription.setVisibility(View.VISIBLE);
        secondaryDescription.setText(getString(getViewModel().getSecondaryTextRes()));
        Button accessButton = getBinding().primaryButton;
        accessButton.setVisibility(View.VISIBLE);
        getBinding().primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onAccessClicked();
            }
        });
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // The view model has to be assigned first, because getViewModel throws until this
        // assignment and attachView below depends on it.
        setViewModel((StatoInsolutoViewModel) GenericViewModelKt.getGenericViewModel(new ViewModelFactory(getViewModelProvider()), this, null,
                GenericViewModelDescriptor.STATO_INSOLUTO));
        // permissionManager is read only in checkCallPermission, which throws while the field is
        // null; PermissionManagerInjector is the shown code that assigns it.
        getAppComponent().inject(this);
        // Attaching lets the view model's callbacks reach this activity; they do nothing while no
        // view is attached.
        getViewModel().attachView(this);
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Delegates to the view model; StatoInsolutoViewModelImpl answers true through its
        // defaults' isEnabled.
        return getViewModel().isVisible();
    }

    @Override // it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoView
    public void close() {
        finish();
    }

    @Override // it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoView
    public void callNumber(String numero) {
        String phoneNumber = numero;
        Intrinsics.checkNotNullParameter(phoneNumber, "numero");
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission, which is why
        // the confirmation popup and the permission check come first. For example, the number
        // 800.000.000 becomes the URI tel:800.000.000.
        Intent callIntent = new Intent("android.intent.action.CALL");
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }

    @Override // it.melvaro.moonshotdev.utils.BindingHost
    public ContentBinding getBinding() {
        // Works like a lateinit guard: reading before setBinding throws instead of returning null.
        ContentBinding contentBinding = this.binding;
        if (contentBinding != null) {
            return contentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.warnings_rivolgiti_alla_filiale_layout;
    }


    @Override // it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoView
    public void showPermissionPopup(PopupConfig popupMessageLayoutData) {
        PopupConfig layoutData = popupMessageLayoutData;
        Intrinsics.checkNotNullParameter(layoutData, "popupMessageLayoutData");
        // onAction matches this tag and opens the settings intent on SECONDARY_ACTION; every other
        // button on this popup is ignored.
        showPopUpMessageDialog(layoutData, this.callerTag, "POPUP_MESSAGE_CALL_PERMISSION_ID", null, false);
    }

    public StatoInsolutoViewModel getViewModel() {
        // Throws if read before setViewModel has run in initLayout.
        StatoInsolutoViewModel statoInsolutoViewModel = this.viewModel;
        if (statoInsolutoViewModel != null) {
            return statoInsolutoViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override // it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoView
    public void showCallPopup(PopupConfig layoutData) {
        PopupConfig popupConfig = layoutData;
        Intrinsics.checkNotNullParameter(popupConfig, "layoutData");
        // onAction matches this tag and starts the permission check on PRIMARY_ACTION.
        showPopUpMessageDialog(popupConfig, this.callerTag, "POPUP_MESSAGE_CALL_ID", null, false);
    }

    @Override // it.melvaro.moonshotdev.binding.BindingHost
    public ContentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override // it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoView
    public void checkCallPermission() {
        PermissionManager permissionManager2 = this.permissionManager;
        if (permissionManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        } else if (permissionManager2.shouldShowRationale(this, PermissionType.CALL_PHONE)) {
            getViewModel().showPermissionDenied();
        } else {
            PermissionManager permissionManager3 = this.permissionManager;
            if (permissionManager3 != null) {
                permissionManager3.requestPermissionsFromActivity(this, 166, PermissionType.CALL_PHONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                throw null;
            }
        }
    }

    @Override // it.melvaro.moonshotdev.utils.BindingHost
    public void setBinding(ContentBinding contentBinding) {
        Intrinsics.checkNotNullParameter(contentBinding, "<set-?>");
        this.binding = contentBinding;
    }



    @Override
    public void onAction(BaseActivity.ActionType type, String tag, Bundle value) {
        BaseActivity.ActionType dClickedAction = type;
        String dTag = tag;
        Intrinsics.checkNotNullParameter(dClickedAction, "type");
        if (dTag == null) {
            return;
        }
        switch (dTag) {
            case "POPUP_MESSAGE_CALL_PERMISSION_ID":
                switch (dClickedAction) {
                    case SECONDARY_ACTION:
                        // The popup carrying this tag is the permission-denied one built in
                        // showPermissionDenied; its secondary button leads to the intent that
                        // SettingsNavigator builds.
                        startActivity(new SettingsNavigator().createIntent(this));
                        break;
                    default:
                        return;
                }
                break;
            case "POPUP_MESSAGE_CALL_ID":
                switch (dClickedAction) {
                    case PRIMARY_ACTION:
                        // The view model already stored the chosen number, so this only starts the
                        // permission check; the actual dialing happens after the grant.
                        getViewModel().requestCallPermission();
                        break;
                    default:
                        return;
                }
                break;
            default:
                return;
        }
    }

    public void setViewModel(StatoInsolutoViewModel statoInsolutoViewModel) {
        StatoInsolutoViewModel statoInsolutoViewModel2 = statoInsolutoViewModel;
        Intrinsics.checkNotNullParameter(statoInsolutoViewModel2, "<set-?>");
        this.viewModel = statoInsolutoViewModel2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are required. A missing or wrongly typed value stops the launch with a
        // RuntimeException instead of showing an empty screen.
        Serializable extra = getIntent().getSerializableExtra("KEY_LAYOUT");
        StatoInsolutoViewModel.WarningLayout layout = (StatoInsolutoViewModel.WarningLayout)(extra instanceof StatoInsolutoViewModel.WarningLayout ? extra : null);
        if (layout == null) {
            throw new RuntimeException("Missing Layout");
        } else {
            extra = getIntent().getSerializableExtra("KEY_MESSAGE");
            String message = (String)(extra instanceof String ? extra : null);
            if (message == null) {
                throw new RuntimeException("Missing Message");
            } else {
                setToolbarTitle(getString(R.string.warning_rivolgiti_filiale_title), false, false);
                hideKeyboard();
                // getBinding and getViewModel throw if unset, so this code depends on binding and
                // viewModel having been assigned during super.onCreate.
                showWarning(layout, message);
                // label2 shows the foreign number and label3 the Italian one. Tapping either one
                // stores that number in the view model and opens the call confirmation.
                TextView textView = getBinding().label2;
                textView.setText(getViewModel().getForeignNumber());
                textView = getBinding().label3;
                textView.setText(getViewModel().getItalianNumber());
                getBinding().label2.setOnClickListener(
                        (View.OnClickListener)(new View.OnClickListener() {
                            public final void onClick(View it) {
                                getViewModel().onForeignNumberClicked();
                            }
                        })
                );
                getBinding().label3.setOnClickListener(
                        (View.OnClickListener)(new View.OnClickListener() {
                            public final void onClick(View it) {
                                getViewModel().onItalianNumberClicked();
                            }
                        })
                );
                // secondaryButton closes the screen through onCloseClicked, which calls close()
                // back on the attached view.
                getBinding().secondaryButton.setOnClickListener(
                        (View.OnClickListener)(new View.OnClickListener() {
                            public final void onClick(View it) {
                                getViewModel().onCloseClicked();
                            }
                        })
                );
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view model's reference means its later callbacks find no view and do
        // nothing.
        getViewModel().attachView(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Context context = getContext();
        // The listener is removed only when getContext() is a BaseActivity, which matches the
        // condition used for adding it in onResume.
        BaseActivity baseActivity = (BaseActivity) (!(context instanceof BaseActivity) ? null : context);
        if (baseActivity != null) {
            baseActivity.removeListener(this.callerTag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the base handling, a result for code 166 whose first entry is granted dials the
        // number the view model stored. A denial, or an empty grantResults array such as one from
        // an interrupted request, leaves that number undialed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 166 is the request code used for the CALL_PHONE permission
        if (requestCode == 166 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getViewModel().callPendingNumber();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Context context = getContext();
        BaseActivity baseActivity = (BaseActivity) (!(context instanceof BaseActivity) ? null : context);
        if (baseActivity != null) {
            // Registering under callerTag lets popup button presses reach onAction while the
            // screen is in front.
            baseActivity.addListener(this.callerTag, this);
        }
    }
}
