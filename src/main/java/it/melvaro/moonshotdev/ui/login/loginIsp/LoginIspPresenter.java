/*
 * Drives the ISP login screen. View events start a single sign-on login through SecurityManager,
 * and the outcome arrives in onLoginResult. A successful result reads the patient id stored in
 * settings, then fetches fresh settings with a SettingsLoadCallback. That callback starts a chain
 * that compares the ids, fetches and saves the member, and ends by showing the login form or an
 * error. Failures on the chain come back through forwardError or forwardDifferentUser. The view
 * may be absent, so UI calls check it for null, while the manager and repository fields must be
 * assigned before use.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.messages.MessagesException;
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureB;
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureC;
import it.melvaro.moonshotdev.errors.naming.SubTypeNameException;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;
import it.melvaro.moonshotdev.errors.network.NetworkErrorException;
import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

import java.util.Set;

public final class LoginIspPresenter implements IspLoginPresenter, SecurityManager.LoginCallback {
   /**
    * Fixed at construction and read only by onPause, which passes it to showMessage.
    */
   private final String helpVideoUrl;
   /**
    * Decides which loading flag onLoginClick passes to the view.
    */
   private boolean skipConfirm;
   /**
    * These lateinit-style fields are read behind throwUninitializedPropertyAccessException checks,
    * so each must be assigned before the first method that reads it.
    */
   public transient SecurityManager securityManager;
   public transient PermissionManager permissionManager;
   /**
    * Set only by attachView and may stay null, so every UI call guards against null.
    */
   private transient IspLoginView view;
   public transient MemberRepository aderenteModel;
   public transient SettingsRepository settingsRepository;

   public LoginIspPresenter(boolean skipConfirm) {
      super();
      this.skipConfirm = skipConfirm;
      this.helpVideoUrl = "https://www.youtube.com/watch?v=eLsVN9eDfZI";
   }

   // Default-argument constructor: bit 0 of mask selects the default for skipConfirm.
   public LoginIspPresenter(boolean skipConfirm, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : skipConfirm);
   }

   /**
    * Mask 1 sets bit 0, so skipConfirm falls back to false.
    */
   public LoginIspPresenter() {
      this(false, 1, null);
   }

   @Override
   public void onCleared() {
      IspLoginPresenter.IspLoginPresenterDefaults.onAttachDefault(this);
   }

   @Override
   public void onPrepare() {
      ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
   }

   /**
    * SettingsLoadCallback uses this to cancel the login. It throws instead of returning null when
    * the field was never set.
    */
   public final SecurityManager getSecurityManager() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      return securityManager;
   }

   public IspLoginView getView() {
      return this.view;
   }

   /**
    * The callback chain uses this to set the member id, fetch the member and save it.
    */
   public final MemberRepository getAderenteModel() {
      MemberRepository aderenteModel = this.aderenteModel;
      if (aderenteModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }

      return aderenteModel;
   }

   @Override
   public void attachView(IspLoginView view) {
      this.view = view;
   }

   @Override
   public void onDetach() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      // The hasListener check keeps repeated calls from adding this presenter to SecurityManager a
      // second time.
      if (!securityManager.hasListener(this)) {
         securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.addListener(this);
      }

   }

   @Override
   public boolean isLoading() {
      return IspLoginPresenter.IspLoginPresenterDefaults.isLoadingDefault(this);
   }

   private final void showUnauthorizedMessage() {
      IspLoginView view;
      if ((view = this.getView()) != null) {
         // Used by showDialog when no url arrives, after the login has been cancelled.
         view.showPopup(new PopupConfig((Integer)R.string.login_isp_unauthorized_message_title, (Integer)R.string.login_isp_unauthorized_message_description, null, R.string.login_isp_unauthorized_message_primary_action_label, null, false, null, null, null, null, null, null, null, 8180, null), IspLoginView.LoginErrorType.UNAUTHORIZED);
      }

   }

   /**
    * Maps an error to the UI by the first instanceof test it passes, so a type that matches more
    * than one check gets the earliest branch. Most branches also cancel the login in
    * SecurityManager. The OpaqueFailureB, SubTypeNameException and OpaqueFailureC branches leave
    * the login running and only show a popup.
    */
   private final void handleError(final Throwable error) {
      Set<String> keys;
      String message;
      IspLoginView view;
      if (error instanceof HttpStatusException) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         if ((view = this.getView()) != null) {
            view.showErrorPopup(PopupConfig.Companion.serverErrorPopup());
         }
      } else if (error instanceof NetworkErrorException) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         if ((view = this.getView()) != null) {
            view.showErrorPopup(PopupConfig.Companion.networkErrorPopup());
         }
      } else if (error instanceof WrappedException) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         if ((view = this.getView()) != null) {
            view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
         }
      } else if (error instanceof OpaqueFailureB) {
         // Unlike the other popups, this one sets a secondary action label as well as a primary
         // one.
         PopupConfig popup = new PopupConfig((Integer)R.string.everyday_installation_popup_title, (Integer)R.string.everyday_installation_popup_description, null, R.string.everyday_installation_popup_primary_action_label, (Integer)R.string.everyday_installation_popup_secondary_action_label, false, null, null, null, null, null, null, null, 8164, null);
         if ((view = this.getView()) != null) {
            view.showPopup(popup, IspLoginView.LoginErrorType.MISSING_BANK_LOGIN_APP);
         }
      } else if (error instanceof MessagesException) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         // Only the first key of the messages map is used. With an empty map, or a null value
         // under that key, nothing is shown, although the login has already been cancelled.
         keys = ((MessagesException)error).getMessages().keySet();
         Intrinsics.checkNotNullExpressionValue(keys, "error.messages.keys");
         if ((message = kotlin.collections.CollectionsKt.firstOrNull(keys)) != null) {
            if ((message = (String)((MessagesException)error).getMessages().get(message)) != null && (view = this.getView()) != null) {
               Intrinsics.checkNotNullExpressionValue(message, "message");
               // The value stored under the key is passed to showUrl, not the key itself.
               view.showUrl(message);
            }
         }
      } else if (error instanceof SubTypeNameException) {
         if ((view = this.getView()) != null) {
            view.showPopup(new PopupConfig((Integer)R.string.login_isp_unauthorized_message_title, (Integer)R.string.login_isp_unauthorized_message_description, null, R.string.login_isp_unauthorized_message_primary_action_label, null, false, null, null, null, null, null, null, null, 8180, null), IspLoginView.LoginErrorType.UNAUTHORIZED);
         }
      } else if (error instanceof OpaqueFailureC) {
         PopupConfig popup = new PopupConfig((Integer)R.string.login_web_unavailable_popup_error_title, (Integer)R.string.login_web_unavailable_popup_error_description, (Integer)R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null);
         if ((view = this.getView()) != null) {
            view.showErrorPopup(popup);
         }
      } else {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         if ((view = this.getView()) != null) {
            view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
         }
      }

   }

   private final void showDifferentUserError() {
      IspLoginView view;
      if ((view = this.getView()) != null) {
         view.showErrorPopup(new PopupConfig((Integer)R.string.login_different_user_title, (Integer)R.string.login_different_user_error, (Integer)R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null));
      }

   }

   /**
    * These static bridges let the callback classes in this package reach the private error
    * handlers.
    */
   public static final void forwardError(LoginIspPresenter presenter, Throwable error) {
      presenter.handleError(error);
   }

   public static final void forwardDifferentUser(LoginIspPresenter presenter) {
      presenter.showDifferentUserError();
   }

   /**
    * An existing login goes straight to the login form. Otherwise onLoginStarted sets the busy
    * flag before startSsoLogin, so the flag is already set when any result arrives to clear it.
    */
   private final void openOrAuthorize() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      if (securityManager.isLoggedIn()) {
         IspLoginView view;
         if ((view = this.getView()) != null) {
            view.showLoginForm();
         }
      } else {
         securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         this.onLoginStarted();
         securityManager.startSsoLogin();
      }

   }

   @Override
   public void onStop() {
      IspLoginView view;
      if ((view = this.getView()) != null) {
         view.showErrorPopup(new PopupConfig((Integer)R.string.login_error, (Integer)R.string.login_error_activity_not_found, (Integer)R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null));
      }

   }

   @Override
   public void onStart() {
      IspLoginView view;
      if ((view = this.getView()) != null) {
         view.showErrorCode(R.string.everyday_internet_banking);
      }

   }

   @Override
   public void onViewReady() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      // Reverses the listener registration made by onDetach and onErrorDismissed.
      securityManager.removeListener(this);
   }

   @Override
   public void onBackRequested() {
      // Both sides are fixed strings, so whether logout runs here is settled when the code is
      // built, not at runtime.
      if (Intrinsics.areEqual("moonshotprod", "moonshottest")) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.logout();
      }

   }

   @Override
   public void onPause() {
      IspLoginView view;
      if ((view = this.getView()) != null) {
         view.showMessage(this.helpVideoUrl);
      }

   }

   @Override
   public void onErrorDismissed() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      // Re-registers this presenter after an error popup is dismissed, using the same hasListener
      // guard as onDetach.
      if (!securityManager.hasListener(this)) {
         securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.addListener(this);
      }

   }

   @Override
   public void onLoginClick() {
      // A true skipConfirm turns loading off and a false one turns it on; the click does nothing
      // else here.
      if (this.skipConfirm) {
         IspLoginView view;
         if ((view = this.getView()) != null) {
            view.setLoading(false);
         }
      } else {
         IspLoginView view;
         if ((view = this.getView()) != null) {
            view.setLoading(true);
         }
      }

   }

   @Override
   public void onRetryClick() {
   }

   /**
    * Entering as a guest drops any login in progress, so the guest carries no token.
    */
   @Override
   public void reload() {
      SecurityManager securityManager = this.securityManager;
      if (securityManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("securityManager");
      }

      // Only the SecurityManager login is cancelled; the busy flag and the view are left
      // unchanged.
      securityManager.cancelLogin();
   }

   @Override
   public void onCloseClick() {
      PermissionManager permissionManager = this.permissionManager;
      if (permissionManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
      }

      // Both calendar permissions are checked together in one hasPermissions call.
      PermissionType[] permissions = new PermissionType[2];
      permissions[0] = PermissionType.READ_CALENDAR;
      permissions[1] = PermissionType.WRITE_CALENDAR;
      boolean granted = permissionManager.hasPermissions(permissions);
      IspLoginView view = this.getView();
      // With no view, loginAllowed defaults to false while hasSession defaults to true, so the
      // success branch below cannot be taken.
      boolean loginAllowed;
      if (view != null) {
         loginAllowed = view.isLoginAllowed();
      } else {
         loginAllowed = false;
      }

      view = this.getView();
      boolean hasSession;
      if (view != null) {
         hasSession = view.hasSession();
      } else {
         hasSession = true;
      }

      // Success needs the permissions missing, a session and login allowed. For example,
      // granted=false, hasSession=true and loginAllowed=true call onLoginSuccess, while
      // granted=true with the same view values falls through to openOrAuthorize.
      if (!granted && hasSession && loginAllowed) {
         view = this.getView();
         if (view != null) {
            view.onLoginSuccess();
         }
      } else {
         this.openOrAuthorize();
      }

   }

   @Override
   public void onResume() {
      PermissionManager permissionManager = this.permissionManager;
      if (permissionManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
      }

      PermissionType[] permissions = new PermissionType[2];
      permissions[0] = PermissionType.READ_CALENDAR;
      permissions[1] = PermissionType.WRITE_CALENDAR;
      boolean granted = permissionManager.hasPermissions(permissions);
      IspLoginView view = this.getView();
      boolean loginAllowed;
      if (view != null) {
         loginAllowed = view.isLoginAllowed();
      } else {
         loginAllowed = false;
      }

      view = this.getView();
      boolean hasSession;
      if (view != null) {
         hasSession = view.hasSession();
      } else {
         hasSession = true;
      }

      // Same test as onCloseClick, but the fallback only hides progress and starts no login.
      if (!granted && hasSession && loginAllowed) {
         view = this.getView();
         if (view != null) {
            view.onLoginSuccess();
         }
      } else {
         view = this.getView();
         if (view != null) {
            view.hideProgress();
         }
      }

   }

   @Override
   public boolean isReady() {
      SettingsRepository impostazioniModel = this.settingsRepository;
      if (impostazioniModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
      }

      // True only when the stored settings hold no patient id; onLoginResult later passes that
      // same stored value on for comparison.
      return impostazioniModel.loadSettings().getPatientId() == null;
   }

   public void onLoginStarted() {
      MemberRepository aderenteModel = this.aderenteModel;
      if (aderenteModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }

      // Marks the repository busy. onLoginResult clears the flag again, on success and on error.
      aderenteModel.setBusy(true);
   }

   @Override
   public void onLoginResult(final Throwable error) {
      if (error == null) {
         MemberRepository aderenteModel = this.aderenteModel;
         if (aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
         }

         aderenteModel.setBusy(false);
         SettingsRepository impostazioniModel = this.settingsRepository;
         if (impostazioniModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
         }

         // The id stored before this login is read before fetchSettings, so SettingsLoadCallback
         // can compare it with the freshly fetched one.
         Long patientId = impostazioniModel.loadSettings().getPatientId();
         impostazioniModel = this.settingsRepository;
         if (impostazioniModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impostazioniModel");
         }

         // The error is null on this branch, so the callback starts out carrying no error.
         impostazioniModel.fetchSettings(new SettingsLoadCallback(this, patientId, error));
      } else {
         // Captures the effectively final error parameter, so the forward can run later through
         // runOnMainThread.
         final class ErrorForwardTask extends Lambda<Unit> implements Function0<Unit> {
            ErrorForwardTask() {
               super(0);
            }

            @Override
            public Unit invoke() {
               this.runForwardError();
               return Unit.INSTANCE;
            }

            public final void runForwardError() {
               IspLoginView view;
               if ((view = LoginIspPresenter.this.getView()) != null) {
                  view.setButtonEnabled(false);
               }

               LoginIspPresenter.forwardError(LoginIspPresenter.this, error);
            }
         }
         // The busy flag is cleared at once, before the view work is queued.
         this.getAderenteModel().setBusy(false);
         BackgroundExecutor.Companion.runOnMainThread(0L, new ErrorForwardTask());
      }

   }

   @Override
   public void showDialog(final String url) {
      IspLoginView view;
      // A non-null url re-enables the button and is passed to loginWithCode. A null url cancels
      // the login and shows the unauthorized popup.
      if (url != null) {
         if ((view = this.getView()) != null) {
            view.setButtonEnabled(true);
         }

         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.loginWithCode(url);
      } else {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         securityManager.cancelLogin();
         this.showUnauthorizedMessage();
      }

   }

   @Override
   public void openUri(Uri uri) {
      IspLoginView view;
      if (uri != null) {
         SecurityManager securityManager = this.securityManager;
         if (securityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityManager");
         }

         // A URI that is not an SSO redirect is ignored, and no popup is shown.
         if (securityManager.isSsoRedirect(uri)) {
            String code;
            String state;
            try {
               code = uri.getQueryParameter("code");
               state = uri.getQueryParameter("state");
               // Both code and state are required. Missing either one shows the generic popup, and
               // handleAuthCode is not called with partial data.
               if (state != null && code != null) {
                  if ((view = this.getView()) != null) {
                     view.setButtonEnabled(true);
                  }

                  securityManager = this.securityManager;
                  if (securityManager == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("securityManager");
                  }

                  securityManager.handleAuthCode(code, state);
                  return;
               }

               if ((view = this.getView()) != null) {
                  view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
               }

               return;
            } catch (UnsupportedOperationException e) {
               // getQueryParameter throws for non-hierarchical URIs
               view = this.getView();
               if (view != null) {
                  view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
               }

               return;
            } catch (NullPointerException e) {
               // A NullPointerException raised while reading the parameters also ends in the
               // generic popup.
               view = this.getView();
               if (view != null) {
                  view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
               }

               return;
            }
         }
      } else if ((view = this.getView()) != null) {
         // A null uri shows the generic popup.
         view.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
      }

   }
}
