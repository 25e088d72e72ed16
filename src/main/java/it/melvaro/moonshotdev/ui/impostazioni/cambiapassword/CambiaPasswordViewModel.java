/*
 * Runs a two-step password change and reports progress through three LiveData streams.
 * changePassword sends the current member's tariff code and the old password to the repository.
 * Only a true result with no error continues to loginWithPassword, which verifies the new
 * password, turns loading on and off around that call, and posts the navigation key on success. An
 * exception coming back becomes SilentFailure, and a false first step without one becomes
 * BareFailure. The injected fields throw if they are used before injection.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cambiapassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.errors.serialization.BareFailure;
import it.melvaro.moonshotdev.errors.serialization.SilentFailure;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;

public final class CambiaPasswordViewModel extends ViewModel {
    public transient AppConfiguration configuration;
    public transient MemberRepository aderenteModel;
    /**
     * The mutable streams stay private; the fields below expose the same objects as read-only
     * LiveData, so observers cannot post.
     */
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private final MutableLiveData<String> navigationData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    private final LiveData<Boolean> loading = this.loadingData;
    private final LiveData<String> navigation = this.navigationData;
    private final LiveData<Throwable> error = this.errorData;

    private final void loginWithPassword(String nuovaPassword) {
        // postValue lets repository callbacks report from any thread; if several posts arrive
        // before the main thread runs, observers receive only the latest value.
        this.loadingData.postValue(true);
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel != null) {
            aderenteModel.verifyPassword(nuovaPassword, (Function2<? super Boolean, ? super Throwable, Unit>)(new Function2() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    this.handleResult(((Boolean)p1).booleanValue(), (Throwable)p2);
                    return Unit.INSTANCE;
                }

                public final void handleResult(boolean success, Throwable error) {
                    // Loading is switched off before either outcome is posted, so observers see it
                    // end on success and on failure.
                    CambiaPasswordViewModel.this.loadingData.postValue(false);
                    if (error == null && success) {
                        // Success requires both a missing error and a true success flag.
                        CambiaPasswordViewModel.this.navigationData.postValue("GO_TO_ESITO");
                    } else {
                        // An error and a false flag both end here, so both are reported as
                        // SilentFailure.
                        CambiaPasswordViewModel.this.errorData.postValue(new SilentFailure());
                    }

                }
            }));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
    }

    public final LiveData<String> getNavigation() {
        return this.navigation;
    }

    public final AppConfiguration getConfiguration() {
        AppConfiguration configuration = this.configuration;
        if (configuration != null) {
            return configuration;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
    }

    public final LiveData<Throwable> getError() {
        return this.error;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * No loading value is posted during this first step; loading turns on only when
     * loginWithPassword starts.
     */
    public final void changePassword(String vecchiaPassword, String nuovaPassword) {
        Intrinsics.checkNotNullParameter(vecchiaPassword, "vecchiaPassword");
        Intrinsics.checkNotNullParameter(nuovaPassword, "nuovaPassword");
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel != null) {
            if (aderenteModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                throw null;
            } else {
                Aderente member = aderenteModel.getCurrentMember();
                // A missing current member or tariff code throws NullPointerException immediately
                // and does not post an error.
                if (member != null) {
                    String pin = member.getTariffCode();
                    if (pin != null) {
                        aderenteModel.changePassword(pin, vecchiaPassword, (Function2<? super Boolean, ? super Throwable, Unit>)(new Function2() {
                            @Override
                            public Object invoke(Object p1, Object p2) {
                                this.handleResult(((Boolean)p1).booleanValue(), (Throwable)p2);
                                return Unit.INSTANCE;
                            }

                            public final void handleResult(boolean success, Throwable error) {
                                if (error == null) {
                                    if (success) {
                                        // For example, (true, null) starts the new-password
                                        // verification, (false, null) posts BareFailure, and any
                                        // non-null error posts SilentFailure whatever the flag
                                        // says.
                                        CambiaPasswordViewModel.this.loginWithPassword(nuovaPassword);
                                    } else {
                                        CambiaPasswordViewModel.this.errorData.postValue(new BareFailure());
                                    }
                                } else {
                                    CambiaPasswordViewModel.this.errorData.postValue(new SilentFailure());
                                }

                            }
                        }));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
    }


    /**
     * Runs the second step directly, without the old-password check in changePassword.
     */
    public static final void onOldPasswordVerified(CambiaPasswordViewModel viewModel, String newPassword) {
        viewModel.loginWithPassword(newPassword);
    }

    /**
     * Callback for delivering a new password as a string.
     */
    public interface PasswordChangeListener {
        void onNewPassword(String password);
    }
}
