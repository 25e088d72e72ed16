/*
 * Drives an email-edit screen from the address passed at construction, checking text against a
 * case-insensitive pattern and pushing results to an optional EmailView. A SettingsRepository must
 * be placed in impostazioniModel, through EmailPresenterInjector, before saveEmail reaches its
 * update step. The update callback's thread is not known, so its view calls are posted to the main
 * thread. There the loading state is cleared, and the view either closes or shows a generic error
 * popup.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.email;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmailPresenterImpl implements EmailPresenter {

    // flag 2 = Pattern.CASE_INSENSITIVE
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", 2);

    /**
     * This address is shown on load and compared on save; a null value counts as invalid.
     */
    @Nullable
    private final String originalEmail;

    @NotNull
    public transient SettingsRepository impostazioniModel;

    /**
     * Every call on the view is null-checked, so the presenter keeps working while no view is
     * attached.
     */
    @Nullable
    private transient EmailView view;

    public EmailPresenterImpl(@Nullable String originalEmail) {
        this.originalEmail = originalEmail;
    }

    @Override
    public void attachView(@Nullable EmailView view) {
        this.view = view;
    }

    @Nullable
    public EmailView getView() {
        return this.view;
    }

    @Override
    public void loadEmail() {
        EmailView view = this.getView();
        if (view != null) {
            view.showEmail(this.originalEmail);
        }

        view = this.getView();
        if (view != null) {
            view.setEmailValid(isValidEmail(this.originalEmail));
        }

    }

    private boolean isValidEmail(@Nullable String email) {
        // A null address short-circuits to false before the pattern runs.
        return email != null && EMAIL_PATTERN.matcher(email).find();
    }

    @Override
    public void onEmailChanged(@NotNull String email) {
        EmailView view = this.getView();
        if (view != null) {
            view.setEmailValid(isValidEmail(email));
        }
    }

    @Override
    public void onCancel() {
        EmailView view = this.getView();
        if (view != null) {
            view.close();
        }

    }

    @Override
    public void saveEmail(@NotNull String nuovaEmail) {
        // The checks run in order. Invalid text shows the inline error and stops. Text equal to
        // the original closes the view with no repository call. Only a valid, changed address sets
        // loading and calls the repository.
        if (!isValidEmail(nuovaEmail)) {
            EmailView view = this.getView();
            if (view != null) {
                view.showInvalidEmail();
            }
        } else if (Intrinsics.areEqual(nuovaEmail, originalEmail)) {
            EmailView view = this.getView();
            if (view != null) {
                view.close();
            }
        } else {
            EmailView view = this.getView();
            if (view != null) {
                view.setLoading(true);
            }

            // The repository must already be injected; if this field is null, the call below
            // throws NullPointerException.
            SettingsRepository impostazioniModel = this.impostazioniModel;

            impostazioniModel.updateEmail(nuovaEmail, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(@Nullable final Throwable error) {
                    // The callback's thread is not known here, so view updates are posted to the
                    // main thread with no delay.
                    BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            EmailView view = EmailPresenterImpl.this.getView();
                            if (view != null) {
                                view.setLoading(false);
                            }

                            // A null error means the update succeeded.
                            if (error == null) {
                                view = EmailPresenterImpl.this.getView();
                                if (view != null) {
                                    view.close();
                                }
                            } else {
                                view = EmailPresenterImpl.this.getView();
                                if (view != null) {
                                    view.showError(PopupConfig.Companion.genericDescriptionPopup(), "");
                                }
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public boolean isSaveEnabled() {
        return EmailPresenter.DefaultImpls.isSaveEnabled(this);
    }

    @Override
    public void onCleared() {
        EmailPresenter.DefaultImpls.onCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }
}
