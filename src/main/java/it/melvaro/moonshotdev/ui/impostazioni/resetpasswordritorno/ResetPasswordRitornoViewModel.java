/*
 * View model for the screen reached on return from a password reset: it validates the token
 * received at construction, then checks and submits a new password. submitToken and resetPassword
 * call the repository held in model, which must be injected first, and report results back through
 * the attached activity on the main thread. The activity is attached with setActivity, and every
 * UI call is skipped while none is attached.
 */
package it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class ResetPasswordRitornoViewModel extends ViewModel {
    /**
     * May be null; submitToken then shows the invalid-link outcome instead of calling the
     * repository.
     */
    private final String token;
    private transient ImpostazioniResetPasswordRitornoActivity activity;

    /**
     * Injected from outside; resetPassword and submitToken throw
     * UninitializedPropertyAccessException if it is still null when they need it.
     */
    public transient SettingsRepository model;

    public ResetPasswordRitornoViewModel(String token) {
        this.token = token;
    }

    public final ImpostazioniResetPasswordRitornoActivity getActivity() {
        return this.activity;
    }

    public final void resetPassword(String nuovaPassword, String confermaPassword) {
        Intrinsics.checkNotNullParameter(nuovaPassword, "nuovaPassword");
        Intrinsics.checkNotNullParameter(confermaPassword, "confermaPassword");
        // Checks run in order and stop at the first failure: blank new password, blank
        // confirmation, then mismatch. isBlank treats whitespace-only input as blank, so ("abc", "
        // ") shows the empty-confirmation popup, while ("abc", "abd") reaches the mismatch popup.
        if (StringsKt.isBlank(nuovaPassword)) {
            ImpostazioniResetPasswordRitornoActivity activity = this.activity;
            if (activity != null) {
                activity.showNewPasswordEmptyPopup();
                return;
            }
            return;
        }
        if (StringsKt.isBlank(confermaPassword)) {
            ImpostazioniResetPasswordRitornoActivity activity = this.activity;
            if (activity != null) {
                activity.showEmptyConfirmPopup();
                return;
            }
            return;
        }
        if (!Intrinsics.areEqual(nuovaPassword, confermaPassword)) {
            ImpostazioniResetPasswordRitornoActivity activity = this.activity;
            if (activity != null) {
                activity.showPasswordMismatchPopup();
                return;
            }
            return;
        }
        ImpostazioniResetPasswordRitornoActivity activity = this.activity;
        if (activity != null) {
            activity.showLoading(true);
        }
        SettingsRepository model = this.model;
        if (model != null) {
            // Only the new password is sent; a null throwable in the callback means success.
            model.changePassword(nuovaPassword, throwable -> {
                // UI work is posted with no delay through runOnMainThread, so it runs on the main
                // thread whichever thread delivers the callback; the activity is read again each
                // time in case it was detached in the meantime.
                BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                    ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity = getActivity();
                    if (impostazioniResetPasswordRitornoActivity != null) {
                        impostazioniResetPasswordRitornoActivity.showLoading(false);
                    }

                    // On success the screen is closed before the success outcome is shown.
                    if (throwable == null) {
                        ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity2 = getActivity();
                        if (impostazioniResetPasswordRitornoActivity2 != null) {
                            impostazioniResetPasswordRitornoActivity2.close();
                        }
                        ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity3 = getActivity();
                        if (impostazioniResetPasswordRitornoActivity3 != null) {
                            impostazioniResetPasswordRitornoActivity3.showSuccessEsito();
                        }
                    } else {
                        ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity4 = getActivity();
                        if (impostazioniResetPasswordRitornoActivity4 != null) {
                            impostazioniResetPasswordRitornoActivity4.showResetErrorPopup();
                        }
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
        throw null;
    }

    /**
     * Passing null detaches the screen, and later callbacks then update nothing.
     */
    public final void setActivity(ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity) {
        this.activity = impostazioniResetPasswordRitornoActivity;
    }

    /**
     * Without a token it never reaches the repository, so model may be unset in that case.
     */
    public final void submitToken() {
        String token = this.token;
        if (token != null) {
            ImpostazioniResetPasswordRitornoActivity activity = this.activity;
            if (activity != null) {
                activity.showLoading(true);
            }
            SettingsRepository model = this.model;
            if (model != null) {
                // The loading indicator stays visible until the validation callback hides it.
                model.validateToken(token, throwable -> {
                    BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                        ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity = getActivity();
                        if (impostazioniResetPasswordRitornoActivity != null) {
                            impostazioniResetPasswordRitornoActivity.showLoading(false);
                        }
                        // Only a BaseNetworkException triggers the token error popup; any other
                        // throwable, or success, just hides the loading indicator.
                        if (throwable instanceof BaseNetworkException) {
                            ImpostazioniResetPasswordRitornoActivity impostazioniResetPasswordRitornoActivity2 = getActivity();
                            if (impostazioniResetPasswordRitornoActivity2 != null) {
                                impostazioniResetPasswordRitornoActivity2.showCheckTokenErrorPopup();
                            }
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
                throw null;
            }
        }

        ImpostazioniResetPasswordRitornoActivity activity2 = this.activity;
        if (activity2 != null) {
            activity2.showInvalidLinkEsito();
        }
    }

    /**
     * Closes the attached activity, if any.
     */
    public final void dismissActivity() {
        ImpostazioniResetPasswordRitornoActivity activity = this.activity;
        if (activity != null) {
            activity.close();
        }
    }
}
