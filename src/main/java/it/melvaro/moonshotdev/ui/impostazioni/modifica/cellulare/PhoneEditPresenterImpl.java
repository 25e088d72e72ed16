/*
 * Edits the mobile number. The presenter pushes the starting number into an attached view,
 * revalidates and reformats it on each edit, and on confirm shows an error, closes when the number
 * is unchanged, or saves it through the settings repository. The view is nullable, so each view
 * call is skipped when no view is attached. The save result comes back through a callback whose
 * view updates go through BackgroundExecutor.runOnMainThread. settingsModel must be injected
 * through PhoneEditPresenterBinder before a save.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.extensions.PhoneFormatter;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class PhoneEditPresenterImpl implements PhoneEditPresenter {

    /**
     * May be null. Every use reads it again through getView and skips the call when it is absent.
     */
    private transient PhoneEditView view;
    public transient SettingsRepository settingsModel;
    /**
     * The number the screen starts with. It is displayed, validated at load and compared against
     * on confirm to detect an unchanged number; it may be null.
     */
    private final String originalPhone;

    @Override
    public void attachView(PhoneEditView view) {
        this.view = view;
    }

    public PhoneEditView getView() {
        return this.view;
    }

    public PhoneEditPresenterImpl(String originalPhone) {
        this.originalPhone = originalPhone;
    }

    @Override
    public void loadPhone() {
        PhoneEditView currentView = this.getView();
        if (currentView != null) {
            currentView.setOriginalPhone(this.originalPhone);
        }

        currentView = this.getView();
        if (currentView != null) {
            String phone = this.originalPhone;
            String formatted;
            // A null original number, or a null result from the formatter, is shown as empty text.
            if (phone == null || (formatted = PhoneFormatter.format(phone, null, 1, null)) == null) {
                formatted = "";
            }
            currentView.setPhoneText(formatted);
        }

        currentView = this.getView();
        if (currentView != null) {
            // A null or invalid original number starts with saving disabled.
            currentView.setSaveEnabled(this.isValidPhone(this.originalPhone));
        }

    }

    @Override
    public boolean canSave() {
        // Always true, independent of isValidPhone; real validation happens in confirmPhone.
        return PhoneEditPresenter.PhoneEditPresenterDefaults.defaultCanSave(this);
    }

    @Override
    public void onPhoneChanged(String cellulare) {
        Intrinsics.checkNotNullParameter(cellulare, "cellulare");
        PhoneEditView currentView = this.getView();
        if (currentView != null) {
            // Validation runs on the raw input, while the view is given the formatted text.
            currentView.setSaveEnabled(this.isValidPhone(cellulare));
        }

        currentView = this.getView();
        if (currentView != null) {
            currentView.setPhoneText(PhoneFormatter.format(cellulare, null, 1, null));
        }
    }

    @Override
    public int maxPhoneLength() {
        // Matches the 10-character upper bound in isValidPhone.
        return 10;
    }

    @Override
    public void confirmPhone(String nuovoCellulare) {
        Intrinsics.checkNotNullParameter(nuovoCellulare, "nuovoCellulare");
        PhoneEditView currentView;
        // Validity is checked before the unchanged check, so an invalid original number confirmed
        // as-is still shows the error. For example, "12a" and "" fail, while "3331234567" passes.
        if (!this.isValidPhone(nuovoCellulare)) {
            currentView = this.getView();
            if (currentView != null) {
                currentView.showInvalidPhoneError();
            }

        } else if (Intrinsics.areEqual(nuovoCellulare, this.originalPhone)) {
            currentView = this.getView();
            if (currentView != null) {
                currentView.close();
            }

        } else {
            currentView = this.getView();
            if (currentView != null) {
                currentView.setLoading(true);
            }

            SettingsRepository settingsRepository = this.settingsModel;
            if (settingsRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
            }

            Function1<Throwable, Unit> callback = new PhoneUpdateCallback();
            // On completion the repository calls PhoneUpdateCallback, which receives null on
            // success.
            settingsRepository.updateMobileNumber(nuovoCellulare, callback);
        }
    }

    @Override
    public void onCancel() {
        PhoneEditView currentView = this.getView();
        if (currentView != null) {
            currentView.close();
        }

    }

    // Valid when it has only digits and 1 to 10 characters.
    private final boolean isValidPhone(String phone) {
        boolean valid = true;
        // Any non-digit makes the stripped text shorter. For example, "33 12" strips to "3312",
        // length 4 versus 5, so it is invalid. A null phone is also invalid.
        if (phone != null && this.stripNonDigits(phone).length() == phone.length()) {
            int length = phone.length();
            if (1 <= length) {
                if (10 >= length) {
                    return valid;
                }
            }
        }

        valid = false;
        return valid;
    }

    private final String stripNonDigits(String text) {
        // The pattern is compiled again on every call.
        Regex nonDigits = new Regex("[^0-9]+");
        String replacement = "";
        return nonDigits.replace(text, replacement);
    }

    @Override
    public void onCleared() {
        PhoneEditPresenter.PhoneEditPresenterDefaults.defaultOnCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    private final class PhoneUpdateCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final void handleUpdateResult(Throwable error) {

            final class PhoneUpdateDoneAction extends Lambda<Unit> implements Function0<Unit> {
                public final void runAfterUpdate() {
                    PhoneEditView currentView = PhoneEditPresenterImpl.this.getView();
                    if (currentView != null) {
                        currentView.setLoading(false);
                    }

                    // Loading is cleared first in both cases. Success closes the screen; failure
                    // shows the generic description popup with an empty message.
                    if (error == null) {
                        currentView = PhoneEditPresenterImpl.this.getView();
                        if (currentView != null) {
                            currentView.close();
                        }
                    } else {
                        currentView = PhoneEditPresenterImpl.this.getView();
                        if (currentView != null) {
                            currentView.showError(PopupConfig.Companion.genericDescriptionPopup(), "");
                        }
                    }

                }

                @Override
                public Unit invoke() {
                    runAfterUpdate();
                    return Unit.INSTANCE;
                }

                PhoneUpdateDoneAction() {
                    super(0);
                }
            }

            // View updates run through runOnMainThread instead of directly in the repository
            // callback.
            BackgroundExecutor.Companion.runOnMainThread(0L, new PhoneUpdateDoneAction());
        }

        @Override
        public Unit invoke(Throwable error) {
            handleUpdateResult(error);
            return Unit.INSTANCE;
        }

        PhoneUpdateCallback() {
            super(1);
        }

    }

}
