/*
 * Declares one void inject overload per target class, and inherits whatever the data binding
 * library's DataBindingComponent declares. The methods return nothing, so a caller passes an
 * instance it already holds and keeps using that same instance after the call. Java picks the
 * overload from the argument's compile-time type, so which method runs is fixed where the call is
 * written, not by the object's runtime class. Two targets share a simple name with an imported
 * class, so they are spelled with their full package name. Three more are written that way without
 * any import. The interface keeps no state of its own.
 */
package it.melvaro.moonshotdev.di;

import androidx.databinding.DataBindingComponent;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity;
import it.melvaro.moonshotdev.document.detail.DocumentPresenterImpl;
import it.melvaro.moonshotdev.archivio.presenter.TuttiIDocumentiFragment;
import it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterImpl;
import it.melvaro.moonshotdev.avvisi.presenter.AvvisiPresenterImpl;
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardFragment;
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardPresenter;
import it.melvaro.moonshotdev.flow.adherent.AdherentPresenterImpl;
import it.melvaro.moonshotdev.flow.base.FlowPresenter;
import it.melvaro.moonshotdev.flow.type.ServiceFlowPresenter;
import it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel;
import it.melvaro.moonshotdev.n.c.c.contract.PrestazioneViewModelImpl;
import it.melvaro.moonshotdev.booking.location.HomeLocationPresenter;
import it.melvaro.moonshotdev.booking.location.HomePrenotazioneLocalitaFragment;
import it.melvaro.moonshotdev.n.c.c.contract.PrestazioneFragment;
import it.melvaro.moonshotdev.home.prenotazione.ricerca.prestazione.HomePrenotazionePrestazionePresenterImpl;
import it.melvaro.moonshotdev.home.prenotazione.risultati.HomePrenotazioneRisultatiFragment;
import it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterImpl;
import it.melvaro.moonshotdev.home.prenotazione.ricerca.struttura.HomePrenotazioneStrutturaFragment;
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchViewModelImpl;
import it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaFragment;
import it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaVm;
import it.melvaro.moonshotdev.flow.adherent.HomePrenotazioneTipoRicercaFragment;
import it.melvaro.moonshotdev.home.prenotazione.ricerca.tiporicerca.TipoRicercaPresenterImpl;
import it.melvaro.moonshotdev.flow.type.HomePrenotazioneTipoServizioFragment;
import it.melvaro.moonshotdev.ui.home.prenotazione.landing.HomePrenotazioneLandingFragment;
import it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenter;
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragment;
import it.melvaro.moonshotdev.search.contract.StrutturaSearchByNomeFragment;
import it.melvaro.moonshotdev.search.contract.StructureSearchPresenter;
import it.melvaro.moonshotdev.facilitysearch.presenter.FacilitySearchPresenterImpl;
import it.melvaro.moonshotdev.facilitysearch.presenter.RicercaPerPrestazioneFragment;
import it.melvaro.moonshotdev.service.AllegaDocumentazioneService;
import it.melvaro.moonshotdev.service.DownloadDocumentoService;
import it.melvaro.moonshotdev.service.NotificationFirebaseMessagingService;
import it.melvaro.moonshotdev.service.PostLoginInitializationService;
import it.melvaro.moonshotdev.service.SendPrenotazioneService;
import it.melvaro.moonshotdev.service.UpdateAvvisoService;
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModelImpl;
import it.melvaro.moonshotdev.ui.drawer.DrawerPresenterImpl;
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuPresenter;
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity;
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErrorePresenterImpl;
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DeactivationViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderenteViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteFormViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ContactEditViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaPresenterImpl;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BankPaymentMethodsFragment;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CreditCardViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.PhoneEditPresenterImpl;
import it.melvaro.moonshotdev.ui.impostazioni.modifica.email.EmailPresenterImpl;
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFragment;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity;
import it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoViewModel;
import it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoActivity;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginIspPresenter;
import it.melvaro.moonshotdev.ui.login.logout.LogoutPresenter;
import it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel;
import it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;
import it.melvaro.moonshotdev.settings.SettingsPresenter;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiPresenterImpl;
import it.melvaro.moonshotdev.ui.parlaconnoi.ManualViewModel;
import it.melvaro.moonshotdev.document.detail.DocumentDetailFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoPresenterImpl;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailPresenterImpl;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoVm;
import it.melvaro.moonshotdev.ui.prenotazione.BookingStepPresenter;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModel;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.EventsDialogFragment;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaFasceOrarieFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoPresenter;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspViewModel;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspFragment;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniFragment;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.RiepilogoPrestazioniViewModel;
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioFragment;
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.RecipientSelectionViewModel;
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity;
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelImpl;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.BookingDetailViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniFragment;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.EsitoViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.EsitoModificaDisponibilitaViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.DisponibilitaViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoPresenterImpl;
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel;
import it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione.ConfigurazioneViewModel;
import it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoViewModel;
import it.melvaro.moonshotdev.ui.registrazione.titolare.OwnerRegistrationViewModel;
import it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.PrivacyInformativaFragment;
import it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.RegistrazioneViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel;
import it.melvaro.moonshotdev.ui.splash.SplashPresenterImpl;
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoPresenterImpl;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailPresenter2;
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment;
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureFragment;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SearchResultsPresenter;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.dialogfragment.SearchStrutturaOrdinamentoRisultatiDialogFragment;

/**
 * As a DataBindingComponent, an instance of this type can be passed wherever the data binding
 * library accepts one. Examples are DataBindingUtil.setDefaultComponent and the DataBindingUtil
 * inflate and bind variants that take a component. The same instance also serves the inject calls
 * declared here.
 */
public interface AppComponent extends DataBindingComponent {

    /**
     * Overloads are chosen at compile time. An expression typed OwnerRegistrationViewModel reaches
     * this method, and so does a subclass of it that has no closer overload. A bare null literal
     * as the argument does not compile anywhere in this interface, because it fits every overload
     * and none is most specific. A null held in a typed variable does compile, and it picks that
     * variable's overload.
     */
    void inject(OwnerRegistrationViewModel ownerRegistrationViewModel);

    void inject(DettaglioPrenotazioniCancellazioneViewModel dettaglioPrenotazioniCancellazioneViewModel);

    void inject(PaymentMethodsViewModel paymentMethodsViewModel);

    void inject(PostLoginInitializationService postLoginInitializationService);

    void inject(TakePictureActivity takePictureActivity);

    void inject(StrutturaSearchFragment strutturaSearchFragment);

    void inject(MenuRapidoPresenterImpl menuRapidoPresenter);

    void inject(ThankYouViewModelImpl thankYouViewModel);

    void inject(SplashPresenterImpl splashPresenter);

    void inject(ParlaConNoiPresenterImpl parlaConNoiPresenter);

    void inject(ServiceFlowPresenter serviceFlowPresenter);

    void inject(SearchResultsPresenter searchResultsPresenter);

    void inject(PrivacyInformativaFragment privacyInformativaFragment);

    void inject(LoginViewModel loginViewModel);

    void inject(SettingsPresenter settingsPresenter);

    void inject(ImpostazioniPrivacyInformativaActivity impostazioniPrivacyInformativaActivity);

    void inject(PagamentoNonIspViewModel pagamentoNonIspViewModel);

    void inject(DocumentPresenterImpl documentPresenter);

    void inject(DocumentDetailFragment documentDetailFragment);

    void inject(ManualViewModel manualViewModel);

    /**
     * Static typing decides which overload runs. Code inside BaseActivity that calls inject(this)
     * always reaches this method, because this is typed BaseActivity there. That holds even if the
     * running object belongs to a subclass with its own overload in this interface. To reach such
     * a subclass overload, the call must come from code that holds the subclass type.
     */
    void inject(BaseActivity baseActivity);

    void inject(ForgotPasswordViewModel forgotPasswordViewModel);

    void inject(PacchettiFragment pacchettiFragment);

    void inject(LoginActivity loginActivity);

    void inject(StrutturaSearchByNomeFragment strutturaSearchByNomeFragment);

    /**
     * Suppose a class were a subtype of two parameter types here and neither type extended the
     * other. A call passing it would then be rejected as ambiguous until the argument is cast to
     * one of the two.
     */
    void inject(StrutturaSearchViewModelImpl homePrenotazioneStrutturaPresenter);

    void inject(PrenotazionePagamentoNonIspFragment prenotazionePagamentoNonIspFragment);

    void inject(SottoscrizioneRiepilogoViewModel sottoscrizioneRiepilogoViewModel);

    void inject(AdherentPresenterImpl adherentPresenter);

    void inject(ConfigurazioneViewModel configurazioneViewModel);

    void inject(RicercaPerPrestazioneFragment ricercaPerPrestazioneFragment);

    void inject(PrenotazioneEsitoViewModel prenotazioneEsitoViewModel);

    void inject(BookingExpiredPresenter bookingExpiredPresenter);

    /**
     * This overload takes the BookingCalendarViewModel imported from booking.calendar.viewmodel.
     * The class with the same simple name in the archiviate package has its own overload further
     * down. That class reaches this method only if it is a subtype of this one.
     */
    void inject(BookingCalendarViewModel bookingCalendarViewModel);

    void inject(ImpostazioniPrivacyFiniCommercialiActivity impostazioniPrivacyFiniCommercialiActivity);

    void inject(PrenotazionePagamentoFragment prenotazionePagamentoFragment);

    void inject(TicketListPresenter ticketListPresenter);

    void inject(CercaMedicoPresenterImpl cercaMedicoPresenter);

    void inject(LogoutPresenter logoutPresenter);

    void inject(AderentiFormViewModel aderentiFormViewModel);

    void inject(BancaPresenterImpl bancaPresenter);

    void inject(CreditCardViewModel creditCardViewModel);

    void inject(PhonePrefixViewModel phonePrefixViewModel);

    void inject(NumeroVerdeViewModel numeroVerdeViewModel);

    void inject(NetworkRequestExecutor networkRequestExecutor);

    void inject(EsitoViewModel esitoViewModel);

    void inject(ChangePasswordViewModel changePasswordViewModel);

    void inject(PacchettiViewModel pacchettiViewModel);

    void inject(HomePrenotazioneLocalitaFragment homePrenotazioneLocalitaFragment);

    void inject(RiepilogoViewModel riepilogoViewModel);

    void inject(PhoneEditPresenterImpl phoneEditPresenter);

    void inject(TipoRicercaPresenterImpl tipoRicercaPresenter);

    void inject(SearchStrutturaOrdinamentoRisultatiDialogFragment sortOrderDialogFragment);

    void inject(ImpostazioniPrivacyTerminiCondizioniActivity impostazioniPrivacyTerminiCondizioniActivity);

    void inject(BookingStepPresenter bookingStepPresenter);

    void inject(PrenotazionePagamentoPresenter prenotazionePagamentoPresenter);

    void inject(NotificationFirebaseMessagingService notificationFirebaseMessagingService);

    void inject(HomePrenotazioneTipoDiagnosticaVm tipoDiagnosticaViewModel);

    void inject(DrawerMenuPresenter drawerMenuPresenter);

    void inject(LoginIspPresenter loginIspPresenter);

    void inject(BookingDetailViewModel bookingDetailViewModel);

    void inject(HomePrenotazioneTipoRicercaFragment homePrenotazioneTipoRicercaFragment);

    void inject(RiepilogoPrestazioniViewModel riepilogoPrestazioniViewModel);

    void inject(DeactivationViewModel deactivationViewModel);

    void inject(HomePrenotazioneStrutturaFragment homePrenotazioneStrutturaFragment);

    void inject(HomePrenotazionePrestazionePresenterImpl homePrenotazionePrestazionePresenter);

    void inject(RecipientSelectionViewModel recipientSelectionViewModel);

    void inject(StrutturaDetailPresenter2 strutturaDetailPresenter);

    void inject(AttachPicturesActivity attachPicturesActivity);

    void inject(AvvisiPresenterImpl avvisiPresenter);

    /**
     * This parameter is named in full because the simple name CreditCardViewModel is already
     * imported from the nonbanca.aderente package for an earlier overload. The two classes are
     * distinct parameter types, so both overloads coexist. The caller's static type picks between
     * them.
     */
    void inject(it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel sottoscrizionePagamentoViewModel);

    /**
     * The same rule applies as for BaseActivity above. An inject(this) call written inside
     * BaseFragment resolves here for every subclass instance. It resolves here even when that
     * subclass has an overload of its own.
     */
    void inject(BaseFragment baseFragment);

    void inject(DocumentiPresenterImpl documentiPresenter);

    void inject(DownloadDocumentoService downloadDocumentoService);

    void inject(PrivacyFragment privacyFragment);

    void inject(StatoInsolutoActivity statoInsolutoActivity);

    void inject(PrenotazioneDisponibilitaFragment prenotazioneDisponibilitaFragment);

    void inject(AllegaDocumentazioneService allegaDocumentazioneService);

    void inject(HomeDashboardPresenter homeDashboardPresenter);

    void inject(HomeDashboardFragment homeDashboardFragment);

    void inject(DettaglioAvvisoViewModelImpl dettaglioAvvisoViewModel);

    void inject(HomePrenotazioneLandingFragment bookingExpiredFragment);

    void inject(AderenteViewModel aderenteViewModel);

    void inject(HomePrenotazioneTipoServizioFragment homePrenotazioneTipoServizioFragment);

    void inject(AderenteFormViewModel aderenteFormViewModel);

    void inject(TicketNuovoVm ticketNuovoViewModel);

    void inject(RegistrazioneViewModel registrazioneViewModel);

    void inject(StoricoPresenterImpl storicoPresenter);

    void inject(DisplayStruttureFragment displayStruttureFragment);

    void inject(EsitoModificaDisponibilitaViewModel esitoModificaDisponibilitaViewModel);

    void inject(DettaglioPrenotazioniFragment dettaglioPrenotazioniFragment);

    void inject(ParlaConNoiFragment parlaConNoiFragment);

    void inject(PersonalizzazioneViewModel personalizzazioneViewModel);

    void inject(RegistrazioneAderenteViewModel registrazioneAderenteViewModel);

    void inject(SottoscrizionePagamentoFragment sottoscrizionePagamentoFragment);

    void inject(UpdateAvvisoService updateAvvisoService);

    void inject(PersonalInfoViewModel personalInfoViewModel);

    void inject(SottoscrizioneActivity sottoscrizioneActivity);

    void inject(RegistrazioneAderenteRiepilogoViewModel registrazioneAderenteRiepilogoViewModel);

    void inject(PrenotazioneRiepilogoPrestazioniFragment prenotazioneRiepilogoPrestazioniFragment);

    void inject(StructureSearchPresenter strutturaSearchByNomePresenter);

    void inject(ContactEditViewModel contactEditViewModel);

    void inject(HomeLocationPresenter homeLocationPresenter);

    void inject(BankPaymentMethodsFragment bankPaymentMethodsFragment);

    void inject(AvailabilityViewModel availabilityViewModel);

    void inject(SendPrenotazioneService sendPrenotazioneService);

    /**
     * This parameter is fully qualified because the import of BookingCalendarViewModel already
     * binds that simple name to the booking.calendar.viewmodel class. Without the qualifier, this
     * overload would take that other class instead.
     */
    void inject(it.melvaro.moonshotdev.archiviate.BookingCalendarViewModel archiviateViewModel);

    void inject(CookiesSettingsViewModel cookiesSettingsViewModel);

    void inject(NumeroVerdeFragment numeroVerdeFragment);

    void inject(AderentiViewModel aderentiViewModel);

    void inject(EmailPresenterImpl emailPresenter);

    void inject(StrutturaDetailActivity strutturaDetailActivity);

    void inject(FacilitySearchPresenterImpl facilitySearchPresenter);

    void inject(TuttiIDocumentiFragment documentiFragment);

    void inject(EventsDialogFragment eventsDialogFragment);

    void inject(AppApplication appApplication);

    void inject(EsitoErroreActivity esitoErroreActivity);

    void inject(ResetPasswordRitornoViewModel resetPasswordRitornoViewModel);

    void inject(DisponibilitaViewModel disponibilitaViewModel);

    void inject(PrenotazioneThankYouActivity prenotazioneThankYouActivity);

    void inject(DrawerPresenterImpl drawerPresenter);

    void inject(EsitoErrorePresenterImpl esitoErrorePresenter);

    void inject(PrestazioneViewModelImpl prestazioneViewModel);

    void inject(CambiaPasswordViewModel cambiaPasswordViewModel);

    void inject(PrenotazioneSceltaDestinatarioFragment prenotazioneSceltaDestinatarioFragment);

    void inject(HolderDataViewModel holderDataViewModel);

    void inject(ImpostazioniNotificaViewModel impostazioniNotificaViewModel);

    void inject(TicketDetailPresenterImpl ticketDetailPresenter);

    void inject(HomePrenotazioneTipoDiagnosticaFragment homePrenotazioneTipoDiagnosticaFragment);

    void inject(FlowPresenter flowPresenter);

    void inject(SottoscrizioneRiepilogoFragment sottoscrizioneRiepilogoFragment);

    void inject(PrivacyViewModel privacyViewModel);

    void inject(PrenotazioneDisponibilitaFasceOrarieFragment prenotazioneDisponibilitaFasceOrarieFragment);

    void inject(ResultsPresenterImpl resultsPresenter);

    void inject(HomePrenotazioneRisultatiFragment homePrenotazioneRisultatiFragment);

    void inject(PrestazioneFragment homePrenotazionePrestazioneFragment);

    /**
     * This type and the two after it are referenced by full name with no import. Importing one of
     * them would only be possible if no other import already claims the same simple name.
     */
    void inject(it.melvaro.moonshotdev.viewmodel.AvailabilityFragment availabilityFragment);
    void inject(it.melvaro.moonshotdev.booking.expired.view.BookingExpiredViewImpl bookingExpiredView);
    /**
     * A class that is not a subtype of any parameter type here cannot be passed to inject at all,
     * so a new target needs its own method. A subtype of a listed type does compile. Without its
     * own overload, however, it is handled by its supertype's method.
     */
    void inject(it.melvaro.moonshotdev.booking.BookingViewModel bookingViewModel);
}
