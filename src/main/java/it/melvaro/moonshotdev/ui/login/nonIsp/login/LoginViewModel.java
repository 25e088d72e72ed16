/*
 * Drives the login screen and reports every outcome through resultState as Loading, then either a
 * Success holding a NavigationTarget (sometimes with the member) or an Error. login registers this
 * object with the security manager and starts a credential login. onLoginResult then chains
 * repository callbacks, and the member's consent flags choose the branch: password change,
 * adherent lookup, access check, or a settings fetch that compares patient ids. handleError turns
 * every failure into an Error state, logs out on most of them and counts GE002 failures against
 * the configured retry limit. checkProvincesAndNavigate is a separate path that makes sure
 * provinceModel has data before sending the user to registration.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.errors.entity.EntityException;
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureB;
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureC;
import it.melvaro.moonshotdev.errors.naming.SubTypeNameException;
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

import java.util.List;

public final class LoginViewModel extends ViewModel implements SecurityManager.LoginCallback {
    /**
     * These six fields are assigned from outside through LoginViewModelInjector. Each method here
     * reads the ones it needs without a null check, so they must all be set before login,
     * checkProvincesAndNavigate or hasRetriesLeft runs.
     */
    public transient SecurityManager securityManager;
    public transient PrestazioneRepository2 provinceModel;
    public transient SettingsRepository impostazioniModel;
    public transient AdherentRepository extraCaptiveModel;
    public transient MemberRepository aderenteModel;
    public transient AppConfiguration configuration;

    public final SettingsRepository getImpostazioniModel() {
        return impostazioniModel;
    }

    public final MemberRepository getAderenteModel() {
        return aderenteModel;
    }

    public final AdherentRepository getExtraCaptiveModel() {
        return extraCaptiveModel;
    }

    /**
     * This fixed address is exposed to the UI only through getHelpUrl, and nothing in this class
     * reads it.
     */
    private final String helpUrl = "https://bit.ly/2IbxHOI";

    public final String getHelpUrl() {
        return helpUrl;
    }

    /**
     * This is the only place outcomes are written. postValue is used because it may be called from
     * any thread, and the callbacks here come from repositories. If several values are posted
     * before the main thread runs, only the last one is delivered.
     */
    private final MutableLiveData<Resource<Pair<NavigationTarget, Aderente>>> resultState = new MutableLiveData();
    /**
     * This is the read-only view of resultState, assigned in the constructor.
     */
    private final LiveData<Resource<Pair<NavigationTarget, Aderente>>> result;

    /**
     * Counts GE002 failures since the last reset. handleError raises it and sets it back to zero
     * when no retries are left.
     */
    private int loginAttempts;

    /**
     * Overwrites the counter directly, and hasRetriesLeft compares against whatever value is set
     * here.
     */
    public final void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    /**
     * Retries remain while the count is strictly below the limit. The GE002 that brings the count
     * to the maximum leaves no retries.
     */
    public final boolean hasRetriesLeft() {
        // With a maximum of 3, counts 0, 1 and 2 return true. The third GE002 raises the count to
        // 3, so this returns false.
        return loginAttempts < configuration.getMaxRetries();
    }

    public final LiveData<Resource<Pair<NavigationTarget, Aderente>>> getResult() {
        return result;
    }

    public final SecurityManager getSecurityManager() {
        return securityManager;
    }

    /**
     * Calls back with true at once when provinceModel already has entries. Otherwise it refreshes
     * the list and passes true only when the refresh reports no error, whatever list comes back.
     */
    private final void ensureProvincesLoaded(final Function1 callback) {
        if (this.provinceModel.getAllPrestazioni().isEmpty()) {
            this.provinceModel.refreshPrestazioni(new Function2() {
                @Override
                public Object invoke(Object provinces, Object error) {
                    this.onProvincesLoaded((List)provinces, (Throwable)error);
                    return Unit.INSTANCE;
                }

                public final void onProvincesLoaded(List provinces, Throwable error) {
                    callback.invoke(error == null);
                }
            });
        } else {
            callback.invoke(true);
        }

    }

    /**
     * On success it posts GO_TO_REGISTRATION with no member. On failure it passes a plain
     * Throwable, which reaches the last branch of handleError and so logs out before posting the
     * Error.
     */
    public final void checkProvincesAndNavigate() {
        this.ensureProvincesLoaded(new Function1() {
            @Override
            public Object invoke(Object value) {
                this.onProvincesChecked(((Boolean)value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void onProvincesChecked(boolean result) {
                if (result) {
                    resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_REGISTRATION, null)));
                } else {
                    handleError(new Throwable());
                }

            }
        });
    }

    /**
     * Loading is posted first so the screen can show progress. Registering this object before
     * starting the login lets onLoginResult receive the outcome.
     */
    public final void login(String username, String password) {
        this.resultState.postValue(Resource.Loading.INSTANCE);
        this.securityManager.addListener(this);
        this.securityManager.loginWithCredentials(username, password);
    }

    @Override
    public void onLoginResult(Throwable error) {
        // A failed credential login goes straight to handleError, and no member is fetched.
        if (error != null) {
            this.handleError(error);
        } else {
            this.aderenteModel.setBusy(false);
            // Once logged in, the current member is fetched. A null member with no error falls
            // through to the final else branch, where a plain Throwable logs the user out.
            this.aderenteModel.fetchCurrent(new Function2() {
                @Override
                public Object invoke(Object member, Object fetchError) {
                    this.onLoginResult((Aderente)member, (Throwable)fetchError);
                    return Unit.INSTANCE;
                }

                public final void onLoginResult(final Aderente aderente, Throwable error) {
                    if (error != null) {
                        handleError(error);
                    } else if (aderente != null) {
                        // Boolean.TRUE.equals treats a null consent flag the same as false, so
                        // only an explicit true takes this branch.
                        if (Boolean.TRUE.equals(aderente.getContactConsent())) {
                            // Stores the backend id, then passes the member itself along with
                            // GO_TO_CHANGE_PASSWORD.
                            getAderenteModel().setMemberId(aderente.getIdBackend());
                            resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_CHANGE_PASSWORD, aderente)));
                        } else if (Boolean.TRUE.equals(aderente.getSecondaryConsent())) {
                            // With secondary consent, the device must not yet hold a patient id.
                            // If one is stored, the user is logged out and shown the
                            // different-user error.
                            final Long patientId = getImpostazioniModel().loadSettings().getPatientId();
                            if (patientId == null) {
                                // A TITOLARE member has its adherents fetched. Any other role goes
                                // through checkUserAccess and may end in activation.
                                if (aderente.getTipo() == Aderente.Role.TITOLARE) {
                                    getExtraCaptiveModel().fetchAderenti(new Function2() {
                                        @Override
                                        public Object invoke(Object member, Object loadError) {
                                            this.onAdherentLoaded((Aderente)member, (Throwable)loadError);
                                            return Unit.INSTANCE;
                                        }

                                        public final void onAdherentLoaded(Aderente aderente, Throwable error) {
                                            if (error == null) {
                                                // The current contract is cleared before the fetched
                                                // adherent is saved. If the fetch returned no member
                                                // and no error, the member id becomes null and
                                                // saveMember receives null.
                                                getExtraCaptiveModel().setCurrentContract((ExtraCaptiveContract)null);
                                                getAderenteModel().setMemberId(aderente != null ? aderente.getIdBackend() : null);
                                                getAderenteModel().saveMember(aderente, new Function2() {
                                                    @Override
                                                    public Object invoke(Object member, Object saveError) {
                                                        this.onActivationComplete((Aderente)member, (Throwable)saveError);
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void onActivationComplete(Aderente aderente, Throwable error) {
                                                        if (error == null) {
                                                            resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_HOME_REGISTERED_USERS, null)));
                                                        } else {
                                                            handleError(error);
                                                        }

                                                    }
                                                });
                                            } else {
                                                handleError(error);
                                            }

                                        }
                                    });
                                } else {
                                    checkUserAccess(aderente, new Function2() {
                                        @Override
                                        public Object invoke(Object member, Object checkError) {
                                            this.onActivationRequired((Aderente)member, (Throwable)checkError);
                                            return Unit.INSTANCE;
                                        }

                                        // Only an EntityException leads to activation, and its
                                        // entity becomes the member. Any other error goes to
                                        // handleError, and success goes to home-registered.
                                        public final void onActivationRequired(final Aderente contractOwner, Throwable error) {
                                            if (error != null && error instanceof EntityException) {
                                                EntityException entityException = (EntityException)error;
                                                getAderenteModel().setMemberId(entityException.getEntity().getIdBackend());
                                                resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_ADHERENT_ACTIVATION, entityException.getEntity())));
                                            } else if (error != null) {
                                                handleError(error);
                                            } else {
                                                resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_HOME_REGISTERED_USERS, null)));
                                            }

                                        }
                                    });
                                }
                            } else {
                                // handleError takes a plain Throwable to its last branch, so
                                // logout runs once here and once more there.
                                getSecurityManager().logout();
                                handleError(new Throwable("DIFFERENT_USER_ERROR_POPUP_ERROR"));
                            }
                        } else {
                            // The stored id is read before fetchSettings, so it can be compared
                            // with the id the fetched settings report.
                            final Long patientIdToUseForAuth = getImpostazioniModel().loadSettings().getPatientId();
                            getImpostazioniModel().fetchSettings(new Function2() {
                                @Override
                                public Object invoke(Object settings, Object settingsError) {
                                    this.onPhoneChecked((NotificationSettings)settings, (Throwable)settingsError);
                                    return Unit.INSTANCE;
                                }

                                public final void onPhoneChecked(NotificationSettings notificationSettings, Throwable error) {
                                    if (error != null) {
                                        handleError(error);
                                    } else {
                                        String patientIdStr;
                                        Long settingsPatientId;
                                        if (patientIdToUseForAuth != null) {
                                            // the patient id stored on the device must belong to the account that logged in
                                            long id = (long)patientIdToUseForAuth;
                                            settingsPatientId = null;
                                            if (notificationSettings != null) {
                                                settingsPatientId = notificationSettings.getPatientId();
                                            }

                                            // The Long is unboxed to long, so values are compared,
                                            // not references. For example, stored 42 with settings
                                            // 42 continues, but settings 7 or null logs out with
                                            // the different-user error.
                                            if (settingsPatientId == null || id != settingsPatientId) {
                                                getSecurityManager().logout();
                                                handleError(new Throwable("DIFFERENT_USER_ERROR_POPUP_ERROR"));
                                                return;
                                            }

                                            // The same string becomes the member id and the
                                            // aderente's backend id before the access check, which
                                            // then saves the member.
                                            patientIdStr = String.valueOf(id);
                                            getAderenteModel().setMemberId(patientIdStr);
                                            getAderenteModel().setBackendId(aderente, patientIdStr);
                                            checkUserAccess(aderente, new Function2() {
                                                @Override
                                                public Object invoke(Object member, Object checkError) {
                                                    this.onHomeLoaded((Aderente)member, (Throwable)checkError);
                                                    return Unit.INSTANCE;
                                                }

                                                public final void onHomeLoaded(Aderente aderente, Throwable error) {
                                                    if (error == null) {
                                                        resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_HOME, null)));
                                                    } else {
                                                        handleError(error);
                                                    }

                                                }
                                            });
                                        } else {
                                            // With no stored id, the id from the fetched settings
                                            // is adopted instead.
                                            if (notificationSettings != null) {
                                                settingsPatientId = notificationSettings.getPatientId();
                                            } else {
                                                settingsPatientId = null;
                                            }

                                            patientIdStr = settingsPatientId != null ? String.valueOf((long)settingsPatientId) : null;
                                            // String.valueOf of a long always yields digits, so in
                                            // practice only a null settings id reaches the else
                                            // branch.
                                            if (patientIdStr != null && !StringsKt.isBlank(patientIdStr)) {
                                                getAderenteModel().setMemberId(patientIdStr);
                                                getAderenteModel().setBackendId(aderente, patientIdStr);
                                                checkUserAccess(aderente, new Function2() {
                                                    @Override
                                                    public Object invoke(Object member, Object checkError) {
                                                        this.onHomeFallbackLoaded((Aderente)member, (Throwable)checkError);
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void onHomeFallbackLoaded(Aderente aderente, Throwable error) {
                                                        if (error == null) {
                                                            resultState.postValue(new Resource.Success(new Pair(NavigationTarget.GO_TO_HOME, null)));
                                                        } else {
                                                            handleError(error);
                                                        }

                                                    }
                                                });
                                            } else {
                                                // There is no patient id either on the device or in
                                                // the settings. The user is logged out here, and
                                                // handleError logs out again for the plain
                                                // Throwable.
                                                getSecurityManager().logout();
                                                handleError(new Throwable());
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    } else {
                        handleError(new Throwable());
                    }

                }
            });
        }

    }

    /**
     * Saves the member together with the stored contract, then saves the returned aderente
     * locally. The callback gets either (saved member, null) or (null, error), and the first
     * failure stops the chain.
     */
    private final void checkUserAccess(final Aderente activeMember, final Function2 callback) {
        final ExtraCaptiveContract currentContract = this.extraCaptiveModel.loadContract();
        AdherentRepository.saveAdherentWithContract$default(this.extraCaptiveModel, activeMember, currentContract, null, new Function2() {
            @Override
            public Object invoke(Object response, Object updateError) {
                this.onCaptiveChecked((AderenteResponse)response, (Throwable)updateError);
                return Unit.INSTANCE;
            }

            public final void onCaptiveChecked(final AderenteResponse responseData, Throwable error) {
                if (error == null) {
                    // A null response passes a null member to saveMember. A successful save then
                    // forwards that null as the member, with no error.
                    getAderenteModel().saveMember(responseData != null ? responseData.getAderente() : null, new Function2() {
                        @Override
                        public Object invoke(Object member, Object saveError) {
                            this.forwardResult((Aderente)member, (Throwable)saveError);
                            return Unit.INSTANCE;
                        }

                        public final void forwardResult(Aderente savedAderente, Throwable saveError) {
                            if (saveError == null) {
                                callback.invoke(savedAderente, null);
                            } else {
                                callback.invoke(null, saveError);
                            }

                        }
                    });
                } else {
                    callback.invoke(null, error);
                }

            }
        }, 4, null);
    }

    private final void handleError(Throwable error) {
        // These five error types are posted as they are, with no logout and without touching the
        // retry count.
        if (error instanceof OpaqueFailureB || error instanceof SubTypeNameException || error instanceof OpaqueFailureC || error instanceof EntityException || error instanceof DescriptionFailure) {
            resultState.postValue(new Resource.Error(error));
        } else if (error instanceof ErrorCodeException) {
            // GE001 and GE002 are handled below. Any other code clears the session and is
            // reported.
            switch (((ErrorCodeException)error).getCode()) {
                // GE001 is posted without a logout and is not counted as a failed attempt.
                case "GE001":
                    resultState.postValue(new Resource.Error(error));
                    break;
                case "GE002":
                    // failed attempt: once no retries are left the session is cleared and the counter reset
                    ++this.loginAttempts;
                    // The Error is posted before any logout, so the screen still receives the
                    // final failure.
                    resultState.postValue(new Resource.Error(error));
                    // With a maximum of 3: the first two GE002 failures only post an Error and
                    // leave the count at 1 and then 2. The third raises it to 3, logs out, cancels
                    // the login and resets the count to 0, so the next attempt starts fresh.
                    if (!hasRetriesLeft()) {
                        this.securityManager.logout();
                        this.securityManager.cancelLogin();
                        this.loginAttempts = 0;
                    }
                    break;
                default:
                    this.securityManager.logout();
                    resultState.postValue(new Resource.Error(error));
            }
        } else {
            // Any unrecognised error ends the session. A null error is replaced by an empty
            // Throwable so the Error state always carries a value.
            this.securityManager.logout();
            this.resultState.postValue(new Resource.Error(error != null ? error : new Throwable()));
        }

    }

    public LoginViewModel() {
        // Field initializers run before the constructor body, so resultState is already created
        // when it is exposed here.
        this.result = (LiveData)this.resultState;
    }

    /**
     * These are the destinations carried in Success pairs. Only GO_TO_CHANGE_PASSWORD and
     * GO_TO_ADHERENT_ACTIVATION carry a member; the others pair with null.
     */
    public static enum NavigationTarget {
        GO_TO_CHANGE_PASSWORD,
        GO_TO_REGISTRATION,
        GO_TO_ADHERENT_ACTIVATION,
        GO_TO_HOME_REGISTERED_USERS,
        GO_TO_HOME;
    }
}
