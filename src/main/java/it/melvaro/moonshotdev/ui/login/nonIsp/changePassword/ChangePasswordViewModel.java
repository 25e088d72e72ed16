/*
 * Checks a new password and its confirmation, then asks the member repository to store it,
 * publishing every outcome through one LiveData of Resource. Checking stops at the first failure,
 * which is posted as an Error whose Throwable message is one of the popup identifier constants.
 * Only after every check passes does it post Loading, then Success or a generic Error from the
 * repository callback.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.changePassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.utils.validation.PasswordValidator;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class ChangePasswordViewModel extends ViewModel {

    public static final String NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER = "NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER";
    public static final String CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER = "CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER";
    public static final String NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER = "NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER";
    public static final String PASSWORD_NOT_VALID_ERROR_POPUP_IDENTIFIER = "PASSWORD_NOT_VALID_ERROR_POPUP_IDENTIFIER";

    /**
     * Injected through ChangePasswordSetters; configuration is read only after the blank and
     * equality checks pass, aderenteModel only after the pattern check passes.
     */
    public transient MemberRepository aderenteModel;
    public transient AppConfiguration configuration;

    private final MutableLiveData<Resource<Boolean>> mutableResult = new MutableLiveData<>();
    /**
     * Read-only view of mutableResult, so only this class can post values.
     */
    private final LiveData<Resource<Boolean>> result = mutableResult;

    public final LiveData<Resource<Boolean>> getResult() {
        return result;
    }

    /**
     * For example, "abc" and "abd" fail the equality check and post the not-same error without the
     * pattern being consulted; a blank new password is reported before a blank confirmation.
     */
    public final void changePassword(String nuovaPassword, String confermaPassword) {
        // controllo dei campi
        if (StringsKt.isBlank(nuovaPassword)) {
            // errore nuova password
            setFailure(new Throwable(NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER));
        } else if (StringsKt.isBlank(confermaPassword)) {
            // errore conferma password
            setFailure(new Throwable(CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER));
        } else if (!nuovaPassword.equals(confermaPassword)) {
            // errore nuova e conferma non uguali
            setFailure(new Throwable(NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER));
        // controllo password
        } else if (!PasswordValidator.Companion.isValid(nuovaPassword, configuration.getSessionStore().getPasswordPattern())) {
            // errore in base ai parametri non corretti
            setFailure(new Throwable(PASSWORD_NOT_VALID_ERROR_POPUP_IDENTIFIER));
        // esecuzione cambio password
        } else {
            // loading dalla view fino al successo
            mutableResult.postValue(Resource.Loading.INSTANCE);

            // postValue works from any thread; saved is ignored, and any non-null ex becomes the
            // fixed ERRORE_MEMORIZZAZIONE_PASSWORD message.
            aderenteModel.verifyPassword(nuovaPassword, (saved, ex) -> {
                if (ex == null) {
                    // ottenimento del successo
                    mutableResult.postValue(new Resource.Success<>(Boolean.TRUE));
                } else {
                    // errore generico
                    setFailure(new Throwable("ERRORE_MEMORIZZAZIONE_PASSWORD"));
                }
                return Unit.INSTANCE;
            });
        }
    }

    private final void setFailure(Throwable error) {
        // A null error still yields an Error with an empty Throwable, so observers always get a
        // non-null cause.
        mutableResult.postValue(new Resource.Error(error == null ? new Throwable() : error));
    }
}
