/*
 * Carries the member and fetch error from AderenteCreateCallback into the step given to
 * runOnMainThread. With no error, it saves the member through the presenter's MemberRepository and
 * passes the outcome to AderenteCreateResultCallback. With an error, it disables the login button
 * and forwards the error to the presenter.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Aderente;

final class AderenteCreateRetry extends Lambda<Unit> implements Function0<Unit> {
   final Throwable error;
   final Aderente aderente;
   final AderenteCreateCallback aderenteCallback;

   @Override
   public Unit invoke() {
      this.runAderenteCreate();
      return Unit.INSTANCE;
   }

   public final void runAderenteCreate() {
      // A fetch error skips saveMember entirely, so a failed fetch never writes the member.
      if (this.error == null) {
         this.aderenteCallback.settingsCallback.presenter.getAderenteModel().saveMember(this.aderente, new AderenteCreateResultCallback(this));
      } else {
         IspLoginView view;
         if ((view = this.aderenteCallback.settingsCallback.presenter.getView()) != null) {
            view.setButtonEnabled(false);
         }

         LoginIspPresenter.forwardError(this.aderenteCallback.settingsCallback.presenter, this.error);
      }
   }

   AderenteCreateRetry(AderenteCreateCallback aderenteCallback, Throwable error, Aderente aderente) {
      super(0);
      this.aderenteCallback = aderenteCallback;
      this.error = error;
      this.aderente = aderente;
   }
}
