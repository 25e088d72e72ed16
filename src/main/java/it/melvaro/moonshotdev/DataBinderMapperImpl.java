/*
 * Maps each layout this module handles to the binding class built for it, so a caller holding a
 * layout id and an inflated root view can get a ViewDataBinding. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from 239 R.layout values to consecutive internal ids 1 to 239, and
 * after that the table is only read. getDataBinder looks a layout up in that table, requires the
 * root view to carry a tag, and divides the internal id into blocks of fifty to choose one of five
 * batch methods. Each case in a batch accepts only the exact tag string of its layout and then
 * builds the binding from the component and view, or else throws IllegalArgumentException.
 * getLayoutId goes the other way, from a tag string back to a layout id, and collectDependencies
 * returns three further mappers.
 */
package it.melvaro.moonshotdev;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import it.melvaro.moonshotdev.databinding.AdherentInfoBinding;
import it.melvaro.moonshotdev.databinding.AderenteDelegaBinding;
import it.melvaro.moonshotdev.databinding.AllegaFotoBinding;
import it.melvaro.moonshotdev.databinding.AppointmentDetailBinding;
import it.melvaro.moonshotdev.databinding.ActionDateItemBinding;
import it.melvaro.moonshotdev.databinding.AvailabilityDialogBinding;
import it.melvaro.moonshotdev.databinding.AvailabilityItemBindingImpl;
import it.melvaro.moonshotdev.databinding.AvailabilityResultBinding;
import it.melvaro.moonshotdev.databinding.AvailabilitySlotBinding;
import it.melvaro.moonshotdev.databinding.AvailabilitySlotsBinding;
import it.melvaro.moonshotdev.databinding.AvailabilitySlotsBinding2;
import it.melvaro.moonshotdev.databinding.ArchivioContrattiRowBinding;
import it.melvaro.moonshotdev.databinding.ArchivioDocumentiFragmentBinding;
import it.melvaro.moonshotdev.databinding.ArchivioDocumentiRowBinding2;
import it.melvaro.moonshotdev.databinding.ArchivioDocumentoRowBinding;
import it.melvaro.moonshotdev.databinding.ArchivioFiltroDocumentiFragmentBinding;
import it.melvaro.moonshotdev.databinding.ArchivioFragmentBinding;
import it.melvaro.moonshotdev.databinding.ArchivioTuttiIDocumentiFragmentBinding;
import it.melvaro.moonshotdev.databinding.AvvisiFragmentBindingImpl;
import it.melvaro.moonshotdev.databinding.AvvisoDettaglioBinding;
import it.melvaro.moonshotdev.databinding.AvvisoDettaglioBindingImpl;
import it.melvaro.moonshotdev.databinding.BookingPaymentBinding;
import it.melvaro.moonshotdev.databinding.BookingSummaryRowBinding;
import it.melvaro.moonshotdev.databinding.CalendarLegendBinding2;
import it.melvaro.moonshotdev.databinding.CambiaPasswordBinding;
import it.melvaro.moonshotdev.databinding.CameraBinding;
import it.melvaro.moonshotdev.databinding.CameraPreviewBinding;
import it.melvaro.moonshotdev.databinding.CancelBookingDialogBinding;
import it.melvaro.moonshotdev.databinding.CardEditResultBinding;
import it.melvaro.moonshotdev.databinding.CardTextBindingImpl;
import it.melvaro.moonshotdev.databinding.CartCenterRowBindingImpl;
import it.melvaro.moonshotdev.databinding.ChangePasswordCardBinding;
import it.melvaro.moonshotdev.databinding.ContactTicketBinding;
import it.melvaro.moonshotdev.databinding.ContractsArchiveBinding;
import it.melvaro.moonshotdev.databinding.ConversationsBinding;
import it.melvaro.moonshotdev.databinding.ConversazioneBinding;
import it.melvaro.moonshotdev.databinding.DeleteCardDialogBinding;
import it.melvaro.moonshotdev.databinding.DettaglioAvvisoActivityBinding;
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioneRowBinding;
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniAzioneNotificaFragBindingImpl;
import it.melvaro.moonshotdev.databinding.DettaglioPrestazioneItemBindingImpl;
import it.melvaro.moonshotdev.databinding.DiagnosticTypeHomeBinding;
import it.melvaro.moonshotdev.databinding.DisponibilitaBinding;
import it.melvaro.moonshotdev.databinding.DocumentSelectorBinding;
import it.melvaro.moonshotdev.databinding.DoctorChoiceSummaryBinding;
import it.melvaro.moonshotdev.databinding.DoctorSearchBinding;
import it.melvaro.moonshotdev.databinding.DoctorSearchItemBinding;
import it.melvaro.moonshotdev.databinding.DrawerActivityBinding;
import it.melvaro.moonshotdev.databinding.DrawerItemBinding;
import it.melvaro.moonshotdev.databinding.DrawerItemBindingImpl;
import it.melvaro.moonshotdev.databinding.DrawerMenuBinding;
import it.melvaro.moonshotdev.databinding.DrawerMenuMainItemBinding;
import it.melvaro.moonshotdev.databinding.EmailSettingsBindingImpl;
import it.melvaro.moonshotdev.databinding.EnrollmentSummaryBindingImpl;
import it.melvaro.moonshotdev.databinding.EsitoBinding;
import it.melvaro.moonshotdev.databinding.EsitoErroreBinding;
import it.melvaro.moonshotdev.databinding.EsitoNuovaDisponibilitaBindingImpl;
import it.melvaro.moonshotdev.databinding.EsitoRiepilogoBinding;
import it.melvaro.moonshotdev.databinding.EsitoRiepilogoBinding2;
import it.melvaro.moonshotdev.databinding.FacilityServicesBindingImpl;
import it.melvaro.moonshotdev.databinding.FiltroConversazioniBindingImpl;
import it.melvaro.moonshotdev.databinding.FormAderentiBinding;
import it.melvaro.moonshotdev.databinding.FormFieldsBinding;
import it.melvaro.moonshotdev.databinding.FrameContainerBinding2;
import it.melvaro.moonshotdev.databinding.FrameHolderBinding;
import it.melvaro.moonshotdev.databinding.FrameLayoutBindingImpl;
import it.melvaro.moonshotdev.databinding.FrameOnlyBinding;
import it.melvaro.moonshotdev.databinding.FrameOnlyBinding2;
import it.melvaro.moonshotdev.databinding.HolderDataEditBinding;
import it.melvaro.moonshotdev.databinding.HomeAvvisoBinding;
import it.melvaro.moonshotdev.databinding.HomeBookingResultsBinding;
import it.melvaro.moonshotdev.databinding.HomeDashboardBinding;
import it.melvaro.moonshotdev.databinding.HomeDashboardBindingImpl;
import it.melvaro.moonshotdev.databinding.HomeDashboardPrenotazioneItemBinding2;
import it.melvaro.moonshotdev.databinding.HomePrenotazionePrestazioneBinding;
import it.melvaro.moonshotdev.databinding.HomePrenotazioneTipoRicercaBindingImpl;
import it.melvaro.moonshotdev.databinding.HomePrenotazioneLandingBinding2;
import it.melvaro.moonshotdev.databinding.ImageCardBinding2;
import it.melvaro.moonshotdev.databinding.ImageLogoButtonBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiFormBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiListaFragmentBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniDatiAderenteBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniDatiAderenteBinding2;
import it.melvaro.moonshotdev.databinding.ImpostazioniDatiTitolareBinding2;
import it.melvaro.moonshotdev.databinding.ImpostazioniDisattivazioneBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniEsitoRiepilogoBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniHcAdvisorBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniInformazioniPersonaliAderenteActivityBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniMetodiPagamentoBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniModificaCellulareBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniModificaDatiTitolareBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniModificaDelegaBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniResetPasswordBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniRiepilogoBinding2;
import it.melvaro.moonshotdev.databinding.ImpostazioniSistemaBinding;
import it.melvaro.moonshotdev.databinding.ItemTitleIconBinding2;
import it.melvaro.moonshotdev.databinding.LocalitaBinding;
import it.melvaro.moonshotdev.databinding.LearnMoreCancelBinding;
import it.melvaro.moonshotdev.databinding.LinearTextBinding2;
import it.melvaro.moonshotdev.databinding.LoginBindingImpl;
import it.melvaro.moonshotdev.databinding.LoginErrorPopupBinding;
import it.melvaro.moonshotdev.databinding.LoginErrorPopupBinding2;
import it.melvaro.moonshotdev.databinding.LoginNonIspBinding;
import it.melvaro.moonshotdev.databinding.LoginNonIspBinding3;
import it.melvaro.moonshotdev.databinding.LoginWebActivityBinding;
import it.melvaro.moonshotdev.databinding.LogoLayoutBinding;
import it.melvaro.moonshotdev.databinding.MenuExternalActionBinding;
import it.melvaro.moonshotdev.databinding.MenuRapidoBindingImpl;
import it.melvaro.moonshotdev.databinding.MenuSinglelineWithIconAndArrowBinding;
import it.melvaro.moonshotdev.databinding.MetodiPagamentoBinding;
import it.melvaro.moonshotdev.databinding.MetodiPagamentoNonBancaBinding;
import it.melvaro.moonshotdev.databinding.MetodoPagamentoItemBinding;
import it.melvaro.moonshotdev.databinding.MinimalLinearBinding;
import it.melvaro.moonshotdev.databinding.MonthYearPickerBinding;
import it.melvaro.moonshotdev.databinding.MonthYearPickerBindingImpl;
import it.melvaro.moonshotdev.databinding.NotificationLayoutBinding;
import it.melvaro.moonshotdev.databinding.NotificationSettingsBinding;
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding;
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding2;
import it.melvaro.moonshotdev.databinding.PacchettiBinding;
import it.melvaro.moonshotdev.databinding.PackageItemBinding;
import it.melvaro.moonshotdev.databinding.PagamentoCartaCreditoBinding;
import it.melvaro.moonshotdev.databinding.PagamentiBinding;
import it.melvaro.moonshotdev.databinding.PagerTabsBinding;
import it.melvaro.moonshotdev.databinding.ParlaConNoiFragmentBinding;
import it.melvaro.moonshotdev.databinding.PasswordSettingsBindingImpl;
import it.melvaro.moonshotdev.databinding.PaymentCardAderenteBindingImpl;
import it.melvaro.moonshotdev.databinding.PaymentCardItemBinding;
import it.melvaro.moonshotdev.databinding.PaymentMethodsBinding;
import it.melvaro.moonshotdev.databinding.PaymentMethodsSettingsBinding;
import it.melvaro.moonshotdev.databinding.PaymentOptionsBindingImpl;
import it.melvaro.moonshotdev.databinding.PaymentSubscriptionBinding2;
import it.melvaro.moonshotdev.databinding.PdfViewBinding5;
import it.melvaro.moonshotdev.databinding.PersonalInfoSettingsBinding;
import it.melvaro.moonshotdev.databinding.PersonalInfoSettingsBinding2;
import it.melvaro.moonshotdev.databinding.PhonePrefixBinding;
import it.melvaro.moonshotdev.databinding.PopupMessageBinding;
import it.melvaro.moonshotdev.databinding.PrefissoTelefonicoDropdownItemBindingImpl;
import it.melvaro.moonshotdev.databinding.PrenotazioneActivityBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloAllegatiBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloBeneficiarioBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloBinding3;
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloBindingImpl;
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloRisparmioBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneDestinatarioBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaBinding2;
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaBindingImpl;
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaDialogListItemBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneItemBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoBinding2;
import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoPrestazioneSelezionataBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneSceltaDestinatarioBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneSceltaDestinatarioRowBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneSummaryBinding;
import it.melvaro.moonshotdev.databinding.CartRowBindingImpl;
import it.melvaro.moonshotdev.databinding.PrenotazioneTextBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneThankYouBinding;
import it.melvaro.moonshotdev.databinding.PrenotazionePagamentoBinding;
import it.melvaro.moonshotdev.databinding.PrenotazionePagamentoBinding2;
import it.melvaro.moonshotdev.databinding.PrenotazioniArchiviateBindingImpl;
import it.melvaro.moonshotdev.databinding.PrenotazioniCalendarioPrenotazioniFragmentBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioniCancellazioneBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioniDaConfermareBinding2;
import it.melvaro.moonshotdev.databinding.PrestazioneItemBinding;
import it.melvaro.moonshotdev.databinding.PrezziRiservatiBinding2;
import it.melvaro.moonshotdev.databinding.PrivacyBinding;
import it.melvaro.moonshotdev.databinding.PrivacyFiniCommercialiBinding;
import it.melvaro.moonshotdev.databinding.PrivacyInfoBinding;
import it.melvaro.moonshotdev.databinding.PrivacySettingsBinding;
import it.melvaro.moonshotdev.databinding.PrivacySettingsBinding2;
import it.melvaro.moonshotdev.databinding.PrivacyTerminiBinding;
import it.melvaro.moonshotdev.databinding.RecyclerBinding;
import it.melvaro.moonshotdev.databinding.RecyclerViewBinding2;
import it.melvaro.moonshotdev.databinding.RecyclerViewBinding4;
import it.melvaro.moonshotdev.databinding.RegistrationOutcomeBinding;
import it.melvaro.moonshotdev.databinding.RegistrationResultBinding2;
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteBinding;
import it.melvaro.moonshotdev.databinding.RegistrazioneBinding;
import it.melvaro.moonshotdev.databinding.RegistrazioneBinding2;
import it.melvaro.moonshotdev.databinding.RegistrazioneCartaBindingImpl;
import it.melvaro.moonshotdev.databinding.RegistrazioneCartaFallitaFragmentBinding;
import it.melvaro.moonshotdev.databinding.RegistrazioneEsitoLoginBinding;
import it.melvaro.moonshotdev.databinding.RelativeTextBinding;
import it.melvaro.moonshotdev.databinding.ResetPasswordBinding;
import it.melvaro.moonshotdev.databinding.RicercaRisultatiItemBindingImpl;
import it.melvaro.moonshotdev.databinding.RicercaStrutturaBinding;
import it.melvaro.moonshotdev.databinding.RiepilogoPrestazioniItemBindingImpl;
import it.melvaro.moonshotdev.databinding.ScrollContinueBinding;
import it.melvaro.moonshotdev.databinding.SearchStrutturaListItemBinding;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapDetailBinding;
import it.melvaro.moonshotdev.databinding.SearchStrutturaMapStruttureFragmentBinding;
import it.melvaro.moonshotdev.databinding.SecurityCodeBinding;
import it.melvaro.moonshotdev.databinding.ServiceChoiceBindingImpl;
import it.melvaro.moonshotdev.databinding.ServiceResultBinding;
import it.melvaro.moonshotdev.databinding.ServiceSearchBinding;
import it.melvaro.moonshotdev.databinding.SettingsDeactivationBinding;
import it.melvaro.moonshotdev.databinding.SimpleContainerBinding;
import it.melvaro.moonshotdev.databinding.SingleFrameBinding;
import it.melvaro.moonshotdev.databinding.SortResultsDialogBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneDatiAderenteBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneDatiAderenteBinding2;
import it.melvaro.moonshotdev.databinding.SottoscrizioneDatiTitolareBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneEsitoLoginBindingImpl;
import it.melvaro.moonshotdev.databinding.SottoscrizionePagamentoActivityBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneRiepilogoBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneRiepilogoBinding3;
import it.melvaro.moonshotdev.databinding.SottoscrizioneTitolareBinding;
import it.melvaro.moonshotdev.databinding.StarRatingBinding;
import it.melvaro.moonshotdev.databinding.StoricoNotificaItemBinding2;
import it.melvaro.moonshotdev.databinding.StoricoNotificheBinding;
import it.melvaro.moonshotdev.databinding.StrikethroughTextBinding;
import it.melvaro.moonshotdev.databinding.StrutturaDettaglioBinding;
import it.melvaro.moonshotdev.databinding.StrutturaDettaglioBinding2;
import it.melvaro.moonshotdev.databinding.StrutturaDetailBinding;
import it.melvaro.moonshotdev.databinding.StrutturaRicercaRisultatoRowBinding;
import it.melvaro.moonshotdev.databinding.StrutturaRisultatoBinding;
import it.melvaro.moonshotdev.databinding.StrutturaSearchByPrestazioneFragmentBinding;
import it.melvaro.moonshotdev.databinding.StrutturaSearchBindingImpl;
import it.melvaro.moonshotdev.databinding.SubscriptionBinding;
import it.melvaro.moonshotdev.databinding.SubscriptionFormBinding;
import it.melvaro.moonshotdev.databinding.SubscriptionResultBindingImpl;
import it.melvaro.moonshotdev.databinding.SwitchRowBinding2;
import it.melvaro.moonshotdev.databinding.TagItemBinding;
import it.melvaro.moonshotdev.databinding.TextOnlyBinding;
import it.melvaro.moonshotdev.databinding.TextOnlyBinding2;
import it.melvaro.moonshotdev.databinding.TextViewBinding;
import it.melvaro.moonshotdev.databinding.ThankYouBinding;
import it.melvaro.moonshotdev.databinding.ThankYouRatingBindingImpl;
import it.melvaro.moonshotdev.databinding.TicketDettaglioBinding;
import it.melvaro.moonshotdev.databinding.TicketDetailBinding;
import it.melvaro.moonshotdev.databinding.TipoServizioBinding;
import it.melvaro.moonshotdev.databinding.UpcomingBookingsBinding;
import it.melvaro.moonshotdev.databinding.VisitaFragmentBinding;
import it.melvaro.moonshotdev.databinding.WarningsBinding;
import it.melvaro.moonshotdev.databinding.WebViewBinding2;
import it.melvaro.moonshotdev.databinding.WidgetPrenotazioneCarrelloDisponibilitaListItemBinding;
import it.melvaro.moonshotdev.databinding.YearPickerBinding;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends androidx.databinding.DataBinderMapper; the overrides below answer binding, layout-id and
 * dependency queries, and only layouts present in INTERNAL_LAYOUT_ID_LOOKUP ever get a binding
 * from this class.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a missing key;
   * getDataBinder and getLayoutId read 0 as "not handled here", so a layout given id 0 could never
   * be reached.
   */
  private static final int LAYOUT_ACTIVITYCOOKIESSETTINGS = 1;

  /**
   * Each constant is one more than the one before it, and its value alone decides which batch
   * method must hold its case, through (id - 1) / 50 in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTWRAPPER = 2;

  private static final int LAYOUT_ARCHIVIOCONTRATTIFRAGMENT = 3;

  private static final int LAYOUT_ARCHIVIOCONTRATTIROW = 4;

  private static final int LAYOUT_ARCHIVIODETTAGLIODOCUMENTOFRAGMENT = 5;

  private static final int LAYOUT_ARCHIVIODOCUMENTIFRAGMENT = 6;

  private static final int LAYOUT_ARCHIVIODOCUMENTIROW = 7;

  private static final int LAYOUT_ARCHIVIOFILTRODOCUMENTIFRAGMENT = 8;

  private static final int LAYOUT_ARCHIVIOFRAGMENT = 9;

  private static final int LAYOUT_ARCHIVIOTUTTIIDOCUMENTIFRAGMENT = 10;

  private static final int LAYOUT_ATTACHPICTURESACTIVITY = 11;

  private static final int LAYOUT_ATTACHPICTURESADDLISTITEM = 12;

  private static final int LAYOUT_ATTACHPICTURESTHUMBNAILLISTITEM = 13;

  private static final int LAYOUT_AVVISIFRAGMENT = 14;

  private static final int LAYOUT_AVVISIROW = 15;

  private static final int LAYOUT_CERCAMEDICOACTIVITY = 16;

  private static final int LAYOUT_CERCAMEDICOITEM = 17;

  private static final int LAYOUT_COMPONENTSUIMONTHYEARPICKER = 18;

  private static final int LAYOUT_COMPONENTSUIMONTHYEARPICKERMONTHITEM = 19;

  private static final int LAYOUT_COMPONENTSUIYEARPICKER = 20;

  private static final int LAYOUT_COMPONENTSUIYEARPICKERITEM = 21;

  private static final int LAYOUT_CONVERSAZIONILISTITEM = 22;

  private static final int LAYOUT_DETTAGLIOAVVISOACTIVITY = 23;

  private static final int LAYOUT_DETTAGLIOAVVISOITEMHEADERPRESTAZIONI = 24;

  private static final int LAYOUT_DETTAGLIOAVVISOITEMPRESTAZIONE = 25;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONIALLEGARICETTAITEM = 26;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONIAZIONENOTIFICAFRAG = 27;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONICANCELLAZIONEFRAG = 28;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONIFRAGMENT = 29;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONINOTIFICACENTROITEM = 30;

  private static final int LAYOUT_DETTAGLIOPRENOTAZIONIPRESTAZIONEITEM = 31;

  private static final int LAYOUT_DOCUMENTSELECTORACTIVITY = 32;

  private static final int LAYOUT_DRAWERACTIVITY = 33;

  private static final int LAYOUT_DRAWERMENUDIVIDER = 34;

  private static final int LAYOUT_DRAWERMENUFRAGMENT = 35;

  private static final int LAYOUT_DRAWERMENUMAINITEM = 36;

  private static final int LAYOUT_DRAWERMENUMAINITEMDISABLED = 37;

  private static final int LAYOUT_DRAWERMENUMAINSUBITEM = 38;

  private static final int LAYOUT_ELIMINACARTADIALOGFRAGMENT = 39;

  private static final int LAYOUT_ESITOACTIVITY = 40;

  private static final int LAYOUT_ESITOERROREACTIVITY = 41;

  private static final int LAYOUT_ESITOMODIFICACARTAACTIVITY = 42;

  private static final int LAYOUT_ESITOMODIFICADISPONIBILITAFRAGMENT = 43;

  private static final int LAYOUT_ESITONUOVADISPONIBILITAFRAGMENT = 44;

  private static final int LAYOUT_FORMADERENTIFRAGMENT = 45;

  private static final int LAYOUT_FORMADERENTILISTITEM = 46;

  private static final int LAYOUT_HOMEDASHBOARDFRAGMENT = 47;

  private static final int LAYOUT_HOMEDASHBOARDNEWSITEM = 48;

  private static final int LAYOUT_HOMEDASHBOARDPRENOTAZIONEITEM = 49;

  /**
   * Id 50 is the last one routed to the first batch, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_HOMEFLUSSOPRENOTAZIONEFRAGMENT = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case has to sit in
   * createBindingsSecondBatch and would never be reached from the first.
   */
  private static final int LAYOUT_HOMEGUESTFRAGMENT = 51;

  private static final int LAYOUT_HOMEPRENOTAZIONELANDINGFRAGMENT = 52;

  private static final int LAYOUT_HOMEPRENOTAZIONELOCALITAFRAGMENT = 53;

  private static final int LAYOUT_HOMEPRENOTAZIONEPRESTAZIONEFRAGMENT = 54;

  private static final int LAYOUT_HOMEPRENOTAZIONERISULTATIFRAGMENT = 55;

  private static final int LAYOUT_HOMEPRENOTAZIONETIPODIAGNOSTICAFRAGMENT = 56;

  private static final int LAYOUT_HOMEPRENOTAZIONETIPORICERCAFRAGMENT = 57;

  private static final int LAYOUT_HOMEPRENOTAZIONETIPOSERVIZIOFRAGMENT = 58;

  private static final int LAYOUT_IMPOSTAZIONIADERENTIFORMACTIVITY = 59;

  private static final int LAYOUT_IMPOSTAZIONIADERENTIFORMFRAGMENT = 60;

  private static final int LAYOUT_IMPOSTAZIONIADERENTILISTALISTAADERENTELISTITEM = 61;

  private static final int LAYOUT_IMPOSTAZIONIADERENTILISTAFRAGMENT = 62;

  private static final int LAYOUT_IMPOSTAZIONIAGGIUNTAADERENTIESITOACTIVITY = 63;

  private static final int LAYOUT_IMPOSTAZIONICAMBIAPASSWORDACTIVITY = 64;

  private static final int LAYOUT_IMPOSTAZIONICAMBIAPASSWORDCARDFRAGMENT = 65;

  private static final int LAYOUT_IMPOSTAZIONICAMBIAPASSWORDFORMFRAGMENT = 66;

  private static final int LAYOUT_IMPOSTAZIONIDATIADERENTEFRAGMENT = 67;

  private static final int LAYOUT_IMPOSTAZIONIDATITITOLAREFRAGMENT = 68;

  private static final int LAYOUT_IMPOSTAZIONIDISATTIVAZIONEACTIVITY = 69;

  private static final int LAYOUT_IMPOSTAZIONIDISATTIVAZIONEFORMFRAGMENT = 70;

  private static final int LAYOUT_IMPOSTAZIONIESITOFRAGMENT = 71;

  private static final int LAYOUT_IMPOSTAZIONIFRAGMENT = 72;

  private static final int LAYOUT_IMPOSTAZIONIHCADVISORACTIVITY = 73;

  private static final int LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIACTIVITY = 74;

  private static final int LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIADERENTEACTIVITY = 75;

  private static final int LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIESITOACTIVITY = 76;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTA = 77;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTAADERENTE = 78;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAACTIVITY = 79;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEACTIVITY = 80;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEFRAGMENT = 81;

  private static final int LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAFRAGMENT = 82;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAACTIVITY = 83;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAFRAGMENT = 84;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICACELLULAREACTIVITY = 85;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREACTIVITY = 86;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREFRAGMENT = 87;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICODROPDOWNITEM = 88;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICOITEM = 89;

  private static final int LAYOUT_IMPOSTAZIONIMODIFICAEMAILACTIVITY = 90;

  private static final int LAYOUT_IMPOSTAZIONINOTIFICAACTIVITY = 91;

  private static final int LAYOUT_IMPOSTAZIONIPRIVACYACTIVITY = 92;

  private static final int LAYOUT_IMPOSTAZIONIPRIVACYFINICOMMERCIALIACTIVITY = 93;

  private static final int LAYOUT_IMPOSTAZIONIPRIVACYFRAGMENT = 94;

  private static final int LAYOUT_IMPOSTAZIONIPRIVACYINFORMATIVAACTIVITY = 95;

  private static final int LAYOUT_IMPOSTAZIONIPRIVACYTERMINICONDIZIONIACTIVITY = 96;

  private static final int LAYOUT_IMPOSTAZIONIPROFILOFRAGMENT = 97;

  private static final int LAYOUT_IMPOSTAZIONIRESETPASSWORDRITORNOACTIVITY = 98;

  private static final int LAYOUT_IMPOSTAZIONIRIEPILOGOACTIVITY = 99;

  /**
   * Id 100 is the last of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ISPLOGINERRORPOPUPFRAGMENT = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2, so its case belongs in
   * createBindingsThirdBatch.
   */
  private static final int LAYOUT_ITEMTITLEICON = 101;

  private static final int LAYOUT_ITEMTITLESWITCH = 102;

  private static final int LAYOUT_LOGINACTIVITY = 103;

  private static final int LAYOUT_LOGINNONISPACTIVITY = 104;

  private static final int LAYOUT_LOGINNONISPADERENTECHANGEPASSWORDACTIVITY = 105;

  private static final int LAYOUT_LOGINNONISPESITOFORGOTPASSWORDACTIVITY = 106;

  private static final int LAYOUT_LOGINNONISPFORGOTPASSWORDFRAGMENT = 107;

  private static final int LAYOUT_LOGINNONISPFRAGMENT = 108;

  private static final int LAYOUT_LOGINNONISPINFORMATIVAAGGIUNTIVAACTIVITY = 109;

  private static final int LAYOUT_LOGINNONISPSECURITYCODEFRAGMENT = 110;

  private static final int LAYOUT_LOGINWEBACTIVITY = 111;

  private static final int LAYOUT_LOGOUTACTIVITY = 112;

  private static final int LAYOUT_MANUALACTIVITY = 113;

  private static final int LAYOUT_MENUEXTERNALACTION = 114;

  private static final int LAYOUT_MENURAPIDOFRAGMENT = 115;

  private static final int LAYOUT_MENUSINGLELINEWITHICONANDARROW = 116;

  private static final int LAYOUT_METODIDIPAGAMENTOCARTACREDITOITEM = 117;

  private static final int LAYOUT_METODIDIPAGAMENTOFRAGMENT = 118;

  private static final int LAYOUT_MODIFICAADERENTIFRAGMENT = 119;

  private static final int LAYOUT_NONISPLOGINERRORPOPUPFRAGMENT = 120;

  private static final int LAYOUT_NOTIFICALAYOUT = 121;

  private static final int LAYOUT_NUMEROVERDEFRAGMENT = 122;

  private static final int LAYOUT_NUMEROVERDENONISPFRAGMENT = 123;

  private static final int LAYOUT_PACCHETTIACTIVITY = 124;

  private static final int LAYOUT_PACCHETTIFRAGMENT = 125;

  private static final int LAYOUT_PACCHETTOITEM = 126;

  private static final int LAYOUT_PAGAMENTONONISPFRAGMENT = 127;

  private static final int LAYOUT_PARLACONNOIFILTROCONVERSAZIONIFRAGMENT = 128;

  private static final int LAYOUT_PARLACONNOIFRAGMENT = 129;

  private static final int LAYOUT_PARLACONNOITICKETDETTAGLIOACTIVITY = 130;

  private static final int LAYOUT_PARLACONNOITICKETDETTAGLIOMESSAGGIOITEM = 131;

  private static final int LAYOUT_PARLACONNOITICKETLISTACTIVITY = 132;

  private static final int LAYOUT_PARLACONNOITICKETNUOVOACTIVITY = 133;

  private static final int LAYOUT_POPUPMESSAGEFRAGMENT = 134;

  private static final int LAYOUT_PRENOTAZIONEACTIVITY = 135;

  private static final int LAYOUT_PRENOTAZIONECARDLISTITEM = 136;

  private static final int LAYOUT_PRENOTAZIONECARRELLODISPONIBILITATITLE = 137;

  private static final int LAYOUT_PRENOTAZIONEDACONFERMARELISTITEM = 138;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIFRAGMENT = 139;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIITEM = 140;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGFASCEORARIEFRAGMENT = 141;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGLISTITEM = 142;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGORARIOPERSONALIZZATOFRAGMENT = 143;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITAFRAGMENT = 144;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITAGIORNILIBERIITEM = 145;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITAORARIOITEM = 146;

  private static final int LAYOUT_PRENOTAZIONEDISPONIBILITASEEALLACTIVITY = 147;

  private static final int LAYOUT_PRENOTAZIONEPAGAMENTOCARTADICREDITOSPINNERITEM = 148;

  private static final int LAYOUT_PRENOTAZIONEPAGAMENTOFRAGMENT = 149;

  /**
   * Id 150 is the last of the third block, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_PRENOTAZIONEPAGAMENTONONISPFRAGMENT = 150;

  /**
   * Id 151 opens the fourth block: (151 - 1) / 50 = 3, so its case belongs in
   * createBindingsFourthBatch.
   */
  private static final int LAYOUT_PRENOTAZIONERIEPILOGOELIMINA = 151;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOELIMINADIALOG = 152;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOELIMINAPRESTAZIONEROW = 153;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOINTESTAZIONE = 154;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONESELEZIONATA = 155;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONIFRAGMENT = 156;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGORICERCAPRESTAZIONE = 157;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICO = 158;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICOROW = 159;

  private static final int LAYOUT_PRENOTAZIONERIEPILOGOSCELTAPRESTAZIONEROW = 160;

  private static final int LAYOUT_PRENOTAZIONESCELTADESTINATARIOALLEGATI = 161;

  private static final int LAYOUT_PRENOTAZIONESCELTADESTINATARIOFRAGMENT = 162;

  private static final int LAYOUT_PRENOTAZIONESCELTADESTINATARIOROW = 163;

  private static final int LAYOUT_PRENOTAZIONETHANKYOUACTIVITY = 164;

  private static final int LAYOUT_PRENOTAZIONETHANKYOULAYOUTCOLLAPSED = 165;

  private static final int LAYOUT_PRENOTAZIONETHANKYOULAYOUTEXPANDED = 166;

  private static final int LAYOUT_PRENOTAZIONIARCHIVIATEFRAGMENT = 167;

  private static final int LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONIFRAGMENT = 168;

  private static final int LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONILEGENDITEM = 169;

  private static final int LAYOUT_PRENOTAZIONIDACONFERMAREFRAGMENT = 170;

  private static final int LAYOUT_PRENOTAZIONIINPROGRAMMAFRAGMENT = 171;

  private static final int LAYOUT_PRENOTAZIONILISTFRAGMENT = 172;

  private static final int LAYOUT_PRENOTAZIONIMODIFICADISPONIBILITAACTIVITY = 173;

  private static final int LAYOUT_PREZZIRISERVATILAYOUT = 174;

  private static final int LAYOUT_REGISTRAZIONEACTIVITY = 175;

  private static final int LAYOUT_REGISTRAZIONEADERENTEESITOACTIVITY = 176;

  private static final int LAYOUT_REGISTRAZIONEADERENTEFRAGMENT = 177;

  private static final int LAYOUT_REGISTRAZIONEADERENTERIEPILOGOACTIVITY = 178;

  private static final int LAYOUT_REGISTRAZIONEADERENTERIEPILOGOFRAGMENT = 179;

  private static final int LAYOUT_REGISTRAZIONECARTAACTIVITY = 180;

  private static final int LAYOUT_REGISTRAZIONECARTAFALLITAFRAGMENT = 181;

  private static final int LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICODROPDOWNITEM = 182;

  private static final int LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICOITEM = 183;

  private static final int LAYOUT_REGISTRAZIONEPRIVACYFRAGMENT = 184;

  private static final int LAYOUT_REGISTRAZIONETITOLAREESITOACTIVITY = 185;

  private static final int LAYOUT_REGISTRAZIONETITOLAREFRAGMENT = 186;

  private static final int LAYOUT_SEARCHSTRUTTURADISPLAYSTRUTTUREFRAGMENT = 187;

  private static final int LAYOUT_SEARCHSTRUTTURALISTRESULTSITEM = 188;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONE = 189;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONEHEADER = 190;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPDETAILSTRUTTURA = 191;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPITEM = 192;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPRESULTSHEADER = 193;

  private static final int LAYOUT_SEARCHSTRUTTURAMAPSTRUTTUREFRAGMENT = 194;

  private static final int LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIDIALOG = 195;

  private static final int LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIROW = 196;

  private static final int LAYOUT_SOTTOSCRIZIONEACTIVITY = 197;

  private static final int LAYOUT_SOTTOSCRIZIONEADERENTIFORMACTIVITY = 198;

  private static final int LAYOUT_SOTTOSCRIZIONEADERENTIFORMFRAGMENT = 199;

  /**
   * Id 200 is the last of the fourth block, since (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_SOTTOSCRIZIONEADERENTILISTALISTAADERENTELISTITEM = 200;

  /**
   * Id 201 opens the fifth block: (201 - 1) / 50 = 4, so its case belongs in
   * createBindingsFifthBatch.
   */
  private static final int LAYOUT_SOTTOSCRIZIONEADERENTILISTAFRAGMENT = 201;

  private static final int LAYOUT_SOTTOSCRIZIONEAGGIUNTAADERENTIESITOACTIVITY = 202;

  private static final int LAYOUT_SOTTOSCRIZIONEDATITITOLAREACTIVITY = 203;

  private static final int LAYOUT_SOTTOSCRIZIONEDATITITOLAREFRAGMENT = 204;

  private static final int LAYOUT_SOTTOSCRIZIONEESITOFRAGMENT = 205;

  private static final int LAYOUT_SOTTOSCRIZIONEESITOTITOLAREFRAGMENT = 206;

  private static final int LAYOUT_SOTTOSCRIZIONEPAGAMENTOACTIVITY = 207;

  private static final int LAYOUT_SOTTOSCRIZIONEPAGAMENTOFRAGMENT = 208;

  private static final int LAYOUT_SOTTOSCRIZIONEPERSONALIZZAZIONEFRAGMENT = 209;

  private static final int LAYOUT_SOTTOSCRIZIONERIEPILOGOFRAGMENT = 210;

  private static final int LAYOUT_SPLASHACTIVITY = 211;

  private static final int LAYOUT_STARRANKINGVIEWLAYOUT = 212;

  private static final int LAYOUT_STORICONOTIFICAITEM = 213;

  private static final int LAYOUT_STORICONOTIFICHEACTIVITY = 214;

  private static final int LAYOUT_STRUTTURADETAILACTIVITY = 215;

  private static final int LAYOUT_STRUTTURADETAILAPPBAR = 216;

  private static final int LAYOUT_STRUTTURADETAILCOLLAPSIBLEAPPBAR = 217;

  private static final int LAYOUT_STRUTTURADETAILITEMPRESTAZIONE = 218;

  private static final int LAYOUT_STRUTTURASEARCHBYNOMEFRAGMENT = 219;

  private static final int LAYOUT_STRUTTURASEARCHBYPRESTAZIONEFRAGMENT = 220;

  private static final int LAYOUT_STRUTTURASEARCHFRAGMENT = 221;

  private static final int LAYOUT_TAKEPICTUREACTIVITY = 222;

  private static final int LAYOUT_TAKEPICTUREFRAGMENT = 223;

  private static final int LAYOUT_VISITAFRAGMENT = 224;

  private static final int LAYOUT_WARNINGSRIVOLGITIALLAFILIALELAYOUT = 225;

  private static final int LAYOUT_WEBVIEWFULLSCREENACTIVITY = 226;

  private static final int LAYOUT_WIDGETCARRELLODISPONIBILITASEEALL = 227;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLO = 228;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLOALLEGATIROW = 229;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLOBENEFICIARIOROW = 230;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLOCENTROROW = 231;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLOCONTENT = 232;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLODISPONIBILITALISTITEM = 233;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLOPRESTAZIONEROW = 234;

  private static final int LAYOUT_WIDGETPRENOTAZIONECARRELLORISPARMIOROW = 235;

  private static final int LAYOUT_WIDGETPRENOTAZIONESUMMARY = 236;

  private static final int LAYOUT_WIDGETPRICEBUTTON = 237;

  private static final int LAYOUT_WIDGETTAGLABEL = 238;

  /**
   * Id 239 is the highest and gives (239 - 1) / 50 = 4; ids up to 250 still fall in the fifth
   * block, while 251 or more would give offset 5, for which getDataBinder has no case and returns
   * null.
   */
  private static final int LAYOUT_XMEPROTECTIONACTIVITY = 239;

  /**
   * The initial capacity of 239 matches the number of puts in the static block, so filling the
   * table never has to grow its arrays; keys are R.layout values and values are the internal ids
   * above.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(239);

  static {
    // Filled once when the class is loaded; SparseIntArray keeps its keys sorted and searches
    // them, so the order of these puts does not affect lookups, and adding a layout means a new
    // constant, a put here and a case in the batch its id selects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cookies_settings, LAYOUT_ACTIVITYCOOKIESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_wrapper, LAYOUT_ACTIVITYFRAGMENTWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_contratti_fragment, LAYOUT_ARCHIVIOCONTRATTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_contratti_row, LAYOUT_ARCHIVIOCONTRATTIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_dettaglio_documento_fragment, LAYOUT_ARCHIVIODETTAGLIODOCUMENTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_documenti_fragment, LAYOUT_ARCHIVIODOCUMENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_documenti_row, LAYOUT_ARCHIVIODOCUMENTIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_filtro_documenti_fragment, LAYOUT_ARCHIVIOFILTRODOCUMENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_fragment, LAYOUT_ARCHIVIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archivio_tutti_i_documenti_fragment, LAYOUT_ARCHIVIOTUTTIIDOCUMENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attach_pictures_activity, LAYOUT_ATTACHPICTURESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attach_pictures_add_list_item, LAYOUT_ATTACHPICTURESADDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attach_pictures_thumbnail_list_item, LAYOUT_ATTACHPICTURESTHUMBNAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avvisi_fragment, LAYOUT_AVVISIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avvisi_row, LAYOUT_AVVISIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cerca_medico_activity, LAYOUT_CERCAMEDICOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cerca_medico_item, LAYOUT_CERCAMEDICOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_ui_month_year_picker, LAYOUT_COMPONENTSUIMONTHYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_ui_month_year_picker_month_item, LAYOUT_COMPONENTSUIMONTHYEARPICKERMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_ui_year_picker, LAYOUT_COMPONENTSUIYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_ui_year_picker_item, LAYOUT_COMPONENTSUIYEARPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversazioni_list_item, LAYOUT_CONVERSAZIONILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_avviso_activity, LAYOUT_DETTAGLIOAVVISOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_avviso_item_header_prestazioni, LAYOUT_DETTAGLIOAVVISOITEMHEADERPRESTAZIONI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_avviso_item_prestazione, LAYOUT_DETTAGLIOAVVISOITEMPRESTAZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_allega_ricetta_item, LAYOUT_DETTAGLIOPRENOTAZIONIALLEGARICETTAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_azione_notifica_frag, LAYOUT_DETTAGLIOPRENOTAZIONIAZIONENOTIFICAFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_cancellazione_frag, LAYOUT_DETTAGLIOPRENOTAZIONICANCELLAZIONEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_fragment, LAYOUT_DETTAGLIOPRENOTAZIONIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_notifica_centro_item, LAYOUT_DETTAGLIOPRENOTAZIONINOTIFICACENTROITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dettaglio_prenotazioni_prestazione_item, LAYOUT_DETTAGLIOPRENOTAZIONIPRESTAZIONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_selector_activity, LAYOUT_DOCUMENTSELECTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_activity, LAYOUT_DRAWERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_divider, LAYOUT_DRAWERMENUDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_fragment, LAYOUT_DRAWERMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_main_item, LAYOUT_DRAWERMENUMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_main_item_disabled, LAYOUT_DRAWERMENUMAINITEMDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_main_sub_item, LAYOUT_DRAWERMENUMAINSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elimina_carta_dialog_fragment, LAYOUT_ELIMINACARTADIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esito_activity, LAYOUT_ESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esito_errore_activity, LAYOUT_ESITOERROREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esito_modifica_carta_activity, LAYOUT_ESITOMODIFICACARTAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esito_modifica_disponibilita_fragment, LAYOUT_ESITOMODIFICADISPONIBILITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esito_nuova_disponibilita_fragment, LAYOUT_ESITONUOVADISPONIBILITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_aderenti_fragment, LAYOUT_FORMADERENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_aderenti_list_item, LAYOUT_FORMADERENTILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dashboard_fragment, LAYOUT_HOMEDASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dashboard_news_item, LAYOUT_HOMEDASHBOARDNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dashboard_prenotazione_item, LAYOUT_HOMEDASHBOARDPRENOTAZIONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_flusso_prenotazione_fragment, LAYOUT_HOMEFLUSSOPRENOTAZIONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_guest_fragment, LAYOUT_HOMEGUESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_landing_fragment, LAYOUT_HOMEPRENOTAZIONELANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_localita_fragment, LAYOUT_HOMEPRENOTAZIONELOCALITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_prestazione_fragment, LAYOUT_HOMEPRENOTAZIONEPRESTAZIONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_risultati_fragment, LAYOUT_HOMEPRENOTAZIONERISULTATIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_tipo_diagnostica_fragment, LAYOUT_HOMEPRENOTAZIONETIPODIAGNOSTICAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_tipo_ricerca_fragment, LAYOUT_HOMEPRENOTAZIONETIPORICERCAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_prenotazione_tipo_servizio_fragment, LAYOUT_HOMEPRENOTAZIONETIPOSERVIZIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_aderenti_form_activity, LAYOUT_IMPOSTAZIONIADERENTIFORMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_aderenti_form_fragment, LAYOUT_IMPOSTAZIONIADERENTIFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_aderenti_lista_aderente_list_item, LAYOUT_IMPOSTAZIONIADERENTILISTALISTAADERENTELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_aderenti_lista_fragment, LAYOUT_IMPOSTAZIONIADERENTILISTAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_aggiunta_aderenti_esito_activity, LAYOUT_IMPOSTAZIONIAGGIUNTAADERENTIESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_cambia_password_activity, LAYOUT_IMPOSTAZIONICAMBIAPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_cambia_password_card_fragment, LAYOUT_IMPOSTAZIONICAMBIAPASSWORDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_cambia_password_form_fragment, LAYOUT_IMPOSTAZIONICAMBIAPASSWORDFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_dati_aderente_fragment, LAYOUT_IMPOSTAZIONIDATIADERENTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_dati_titolare_fragment, LAYOUT_IMPOSTAZIONIDATITITOLAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_disattivazione_activity, LAYOUT_IMPOSTAZIONIDISATTIVAZIONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_disattivazione_form_fragment, LAYOUT_IMPOSTAZIONIDISATTIVAZIONEFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_esito_fragment, LAYOUT_IMPOSTAZIONIESITOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_fragment, LAYOUT_IMPOSTAZIONIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_hc_advisor_activity, LAYOUT_IMPOSTAZIONIHCADVISORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_informazioni_personali_activity, LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_informazioni_personali_aderente_activity, LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIADERENTEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_informazioni_personali_esito_activity, LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_carta, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_carta_aderente, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTAADERENTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_non_banca_activity, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_non_banca_aderente_activity, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_non_banca_aderente_fragment, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_metodi_di_pagamento_non_banca_fragment, LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_aderente_delega_activity, LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_aderente_delega_fragment, LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_cellulare_activity, LAYOUT_IMPOSTAZIONIMODIFICACELLULAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_dati_titolare_activity, LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_dati_titolare_fragment, LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_item, LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICODROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_dati_titolare_prefisso_telefonico_item, LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_modifica_email_activity, LAYOUT_IMPOSTAZIONIMODIFICAEMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_notifica_activity, LAYOUT_IMPOSTAZIONINOTIFICAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_privacy_activity, LAYOUT_IMPOSTAZIONIPRIVACYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_privacy_fini_commerciali_activity, LAYOUT_IMPOSTAZIONIPRIVACYFINICOMMERCIALIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_privacy_fragment, LAYOUT_IMPOSTAZIONIPRIVACYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_privacy_informativa_activity, LAYOUT_IMPOSTAZIONIPRIVACYINFORMATIVAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_privacy_termini_condizioni_activity, LAYOUT_IMPOSTAZIONIPRIVACYTERMINICONDIZIONIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_profilo_fragment, LAYOUT_IMPOSTAZIONIPROFILOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_reset_password_ritorno_activity, LAYOUT_IMPOSTAZIONIRESETPASSWORDRITORNOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impostazioni_riepilogo_activity, LAYOUT_IMPOSTAZIONIRIEPILOGOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.isp_login_error_popup_fragment, LAYOUT_ISPLOGINERRORPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_icon, LAYOUT_ITEMTITLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_switch, LAYOUT_ITEMTITLESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_activity, LAYOUT_LOGINNONISPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_aderente_change_password_activity, LAYOUT_LOGINNONISPADERENTECHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_esito_forgot_password_activity, LAYOUT_LOGINNONISPESITOFORGOTPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_forgot_password_fragment, LAYOUT_LOGINNONISPFORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_fragment, LAYOUT_LOGINNONISPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_informativa_aggiuntiva_activity, LAYOUT_LOGINNONISPINFORMATIVAAGGIUNTIVAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_non_isp_security_code_fragment, LAYOUT_LOGINNONISPSECURITYCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_web_activity, LAYOUT_LOGINWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_activity, LAYOUT_LOGOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_activity, LAYOUT_MANUALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_external_action, LAYOUT_MENUEXTERNALACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_rapido_fragment, LAYOUT_MENURAPIDOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_singleline_with_icon_and_arrow, LAYOUT_MENUSINGLELINEWITHICONANDARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metodi_di_pagamento_carta_credito_item, LAYOUT_METODIDIPAGAMENTOCARTACREDITOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metodi_di_pagamento_fragment, LAYOUT_METODIDIPAGAMENTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modifica_aderenti_fragment, LAYOUT_MODIFICAADERENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_isp_login_error_pop_up_fragment, LAYOUT_NONISPLOGINERRORPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifica_layout, LAYOUT_NOTIFICALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.numero_verde_fragment, LAYOUT_NUMEROVERDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.numero_verde_non_isp_fragment, LAYOUT_NUMEROVERDENONISPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pacchetti_activity, LAYOUT_PACCHETTIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pacchetti_fragment, LAYOUT_PACCHETTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pacchetto_item, LAYOUT_PACCHETTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pagamento_non_isp_fragment, LAYOUT_PAGAMENTONONISPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_filtro_conversazioni_fragment, LAYOUT_PARLACONNOIFILTROCONVERSAZIONIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_fragment, LAYOUT_PARLACONNOIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_ticket_dettaglio_activity, LAYOUT_PARLACONNOITICKETDETTAGLIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_ticket_dettaglio_messaggio_item, LAYOUT_PARLACONNOITICKETDETTAGLIOMESSAGGIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_ticket_list_activity, LAYOUT_PARLACONNOITICKETLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parla_con_noi_ticket_nuovo_activity, LAYOUT_PARLACONNOITICKETNUOVOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_message_fragment, LAYOUT_POPUPMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_activity, LAYOUT_PRENOTAZIONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_card_list_item, LAYOUT_PRENOTAZIONECARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_carrello_disponibilita_title, LAYOUT_PRENOTAZIONECARRELLODISPONIBILITATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_da_confermare_list_item, LAYOUT_PRENOTAZIONEDACONFERMARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_dialog_eventi_fragment, LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_dialog_eventi_item, LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_dialog_fasce_orarie_fragment, LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGFASCEORARIEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_dialog_list_item, LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_dialog_orario_personalizzato_fragment, LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGORARIOPERSONALIZZATOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_fragment, LAYOUT_PRENOTAZIONEDISPONIBILITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_giorni_liberi_item, LAYOUT_PRENOTAZIONEDISPONIBILITAGIORNILIBERIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_orario_item, LAYOUT_PRENOTAZIONEDISPONIBILITAORARIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_disponibilita_see_all_activity, LAYOUT_PRENOTAZIONEDISPONIBILITASEEALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_pagamento_carta_di_credito_spinner_item, LAYOUT_PRENOTAZIONEPAGAMENTOCARTADICREDITOSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_pagamento_fragment, LAYOUT_PRENOTAZIONEPAGAMENTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_pagamento_non_isp_fragment, LAYOUT_PRENOTAZIONEPAGAMENTONONISPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_elimina, LAYOUT_PRENOTAZIONERIEPILOGOELIMINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_elimina_dialog, LAYOUT_PRENOTAZIONERIEPILOGOELIMINADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_elimina_prestazione_row, LAYOUT_PRENOTAZIONERIEPILOGOELIMINAPRESTAZIONEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_intestazione, LAYOUT_PRENOTAZIONERIEPILOGOINTESTAZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_prestazione_selezionata, LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONESELEZIONATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_prestazioni_fragment, LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_ricerca_prestazione, LAYOUT_PRENOTAZIONERIEPILOGORICERCAPRESTAZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_scelta_medico, LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_scelta_medico_row, LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_riepilogo_scelta_prestazione_row, LAYOUT_PRENOTAZIONERIEPILOGOSCELTAPRESTAZIONEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_scelta_destinatario_allegati, LAYOUT_PRENOTAZIONESCELTADESTINATARIOALLEGATI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_scelta_destinatario_fragment, LAYOUT_PRENOTAZIONESCELTADESTINATARIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_scelta_destinatario_row, LAYOUT_PRENOTAZIONESCELTADESTINATARIOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_thank_you_activity, LAYOUT_PRENOTAZIONETHANKYOUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_thank_you_layout_collapsed, LAYOUT_PRENOTAZIONETHANKYOULAYOUTCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazione_thank_you_layout_expanded, LAYOUT_PRENOTAZIONETHANKYOULAYOUTEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_archiviate_fragment, LAYOUT_PRENOTAZIONIARCHIVIATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_calendario_prenotazioni_fragment, LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_calendario_prenotazioni_legend_item, LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONILEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_da_confermare_fragment, LAYOUT_PRENOTAZIONIDACONFERMAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_in_programma_fragment, LAYOUT_PRENOTAZIONIINPROGRAMMAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_list_fragment, LAYOUT_PRENOTAZIONILISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenotazioni_modifica_disponibilita_activity, LAYOUT_PRENOTAZIONIMODIFICADISPONIBILITAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prezzi_riservati_layout, LAYOUT_PREZZIRISERVATILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_activity, LAYOUT_REGISTRAZIONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_aderente_esito_activity, LAYOUT_REGISTRAZIONEADERENTEESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_aderente_fragment, LAYOUT_REGISTRAZIONEADERENTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_aderente_riepilogo_activity, LAYOUT_REGISTRAZIONEADERENTERIEPILOGOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_aderente_riepilogo_fragment, LAYOUT_REGISTRAZIONEADERENTERIEPILOGOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_carta_activity, LAYOUT_REGISTRAZIONECARTAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_carta_fallita_fragment, LAYOUT_REGISTRAZIONECARTAFALLITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_modifica_dati_aderente_prefisso_telefonico_dropdown_item, LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICODROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_modifica_dati_aderente_prefisso_telefonico_item, LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_privacy_fragment, LAYOUT_REGISTRAZIONEPRIVACYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_titolare_esito_activity, LAYOUT_REGISTRAZIONETITOLAREESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registrazione_titolare_fragment, LAYOUT_REGISTRAZIONETITOLAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_display_strutture_fragment, LAYOUT_SEARCHSTRUTTURADISPLAYSTRUTTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_list_results_item, LAYOUT_SEARCHSTRUTTURALISTRESULTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_detail_prestazione, LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_detail_prestazione_header, LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_detail_struttura, LAYOUT_SEARCHSTRUTTURAMAPDETAILSTRUTTURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_item, LAYOUT_SEARCHSTRUTTURAMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_results_header, LAYOUT_SEARCHSTRUTTURAMAPRESULTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_map_strutture_fragment, LAYOUT_SEARCHSTRUTTURAMAPSTRUTTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_ordinamento_risultati_dialog, LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_struttura_ordinamento_risultati_row, LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_activity, LAYOUT_SOTTOSCRIZIONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_aderenti_form_activity, LAYOUT_SOTTOSCRIZIONEADERENTIFORMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_aderenti_form_fragment, LAYOUT_SOTTOSCRIZIONEADERENTIFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_aderenti_lista_aderente_list_item, LAYOUT_SOTTOSCRIZIONEADERENTILISTALISTAADERENTELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_aderenti_lista_fragment, LAYOUT_SOTTOSCRIZIONEADERENTILISTAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_aggiunta_aderenti_esito_activity, LAYOUT_SOTTOSCRIZIONEAGGIUNTAADERENTIESITOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_dati_titolare_activity, LAYOUT_SOTTOSCRIZIONEDATITITOLAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_dati_titolare_fragment, LAYOUT_SOTTOSCRIZIONEDATITITOLAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_esito_fragment, LAYOUT_SOTTOSCRIZIONEESITOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_esito_titolare_fragment, LAYOUT_SOTTOSCRIZIONEESITOTITOLAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_pagamento_activity, LAYOUT_SOTTOSCRIZIONEPAGAMENTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_pagamento_fragment, LAYOUT_SOTTOSCRIZIONEPAGAMENTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_personalizzazione_fragment, LAYOUT_SOTTOSCRIZIONEPERSONALIZZAZIONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sottoscrizione_riepilogo_fragment, LAYOUT_SOTTOSCRIZIONERIEPILOGOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.star_ranking_view_layout, LAYOUT_STARRANKINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storico_notifica_item, LAYOUT_STORICONOTIFICAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storico_notifiche_activity, LAYOUT_STORICONOTIFICHEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_detail_activity, LAYOUT_STRUTTURADETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_detail_app_bar, LAYOUT_STRUTTURADETAILAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_detail_collapsible_app_bar, LAYOUT_STRUTTURADETAILCOLLAPSIBLEAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_detail_item_prestazione, LAYOUT_STRUTTURADETAILITEMPRESTAZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_search_by_nome_fragment, LAYOUT_STRUTTURASEARCHBYNOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_search_by_prestazione_fragment, LAYOUT_STRUTTURASEARCHBYPRESTAZIONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.struttura_search_fragment, LAYOUT_STRUTTURASEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_picture_activity, LAYOUT_TAKEPICTUREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_picture_fragment, LAYOUT_TAKEPICTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visita_fragment, LAYOUT_VISITAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warnings_rivolgiti_alla_filiale_layout, LAYOUT_WARNINGSRIVOLGITIALLAFILIALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_full_screen_activity, LAYOUT_WEBVIEWFULLSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_carrello_disponibilita_see_all, LAYOUT_WIDGETCARRELLODISPONIBILITASEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello, LAYOUT_WIDGETPRENOTAZIONECARRELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_allegati_row, LAYOUT_WIDGETPRENOTAZIONECARRELLOALLEGATIROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_beneficiario_row, LAYOUT_WIDGETPRENOTAZIONECARRELLOBENEFICIARIOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_centro_row, LAYOUT_WIDGETPRENOTAZIONECARRELLOCENTROROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_content, LAYOUT_WIDGETPRENOTAZIONECARRELLOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_disponibilita_list_item, LAYOUT_WIDGETPRENOTAZIONECARRELLODISPONIBILITALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_prestazione_row, LAYOUT_WIDGETPRENOTAZIONECARRELLOPRESTAZIONEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_carrello_risparmio_row, LAYOUT_WIDGETPRENOTAZIONECARRELLORISPARMIOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_prenotazione_summary, LAYOUT_WIDGETPRENOTAZIONESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_price_button, LAYOUT_WIDGETPRICEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_tag_label, LAYOUT_WIDGETTAGLABEL);
    // A second put with an already present layout key would replace the earlier internal id rather
    // than add an entry, so every layout key here must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xme_protection_activity, LAYOUT_XMEPROTECTIONACTIVITY);
  }

  /**
   * Builds bindings for internal ids 1 to 50; getDataBinder calls it only after checking that the
   * tag is non-null, and returns whatever it returns.
   */
  private ViewDataBinding createBindingsFirstBatch(androidx.databinding.DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the R.layout value, so the cases stay stable whatever
    // numbers R.layout holds.
    switch(internalId) {
      // Id 1 gives (1 - 1) / 50 = 0, so this first batch serves it; only the exact "_0" root tag
      // of this layout yields a binding, any other tag throws.
      case  LAYOUT_ACTIVITYCOOKIESSETTINGS: {
        if ("layout/activity_cookies_settings_0".equals(tag)) {
          return new PagamentiBinding(component, view);
        }
        // The tag is compared with a String literal through equals, so a tag of another type or
        // with another suffix lands here, and the message shows the tag received.
        throw new IllegalArgumentException("The tag for activity_cookies_settings is invalid. Received: " + tag);
      }
      // Id 2, offset 0; a matching tag yields a new FrameHolderBinding wrapping the same component
      // and view passed to getDataBinder.
      case  LAYOUT_ACTIVITYFRAGMENTWRAPPER: {
        if ("layout/activity_fragment_wrapper_0".equals(tag)) {
          return new FrameHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_wrapper is invalid. Received: " + tag);
      }
      // Id 3, offset 0; the class built, ContractsArchiveBinding, does not share its layout's
      // name, so find the pairing in this case rather than by name.
      case  LAYOUT_ARCHIVIOCONTRATTIFRAGMENT: {
        if ("layout/archivio_contratti_fragment_0".equals(tag)) {
          return new ContractsArchiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_contratti_fragment is invalid. Received: " + tag);
      }
      // Id 4, offset 0; a root tag other than this layout's "_0" form throws
      // IllegalArgumentException and no binding is created.
      case  LAYOUT_ARCHIVIOCONTRATTIROW: {
        if ("layout/archivio_contratti_row_0".equals(tag)) {
          return new ArchivioContrattiRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_contratti_row is invalid. Received: " + tag);
      }
      // Id 5, offset 0; builds ArchivioDocumentoRowBinding, which is a different class from
      // ArchivioDocumentiRowBinding2 used for id 7.
      case  LAYOUT_ARCHIVIODETTAGLIODOCUMENTOFRAGMENT: {
        if ("layout/archivio_dettaglio_documento_fragment_0".equals(tag)) {
          return new ArchivioDocumentoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_dettaglio_documento_fragment is invalid. Received: " + tag);
      }
      // Id 6, offset 0; the tag must be exactly this layout's "_0" string, otherwise the case
      // throws.
      case  LAYOUT_ARCHIVIODOCUMENTIFRAGMENT: {
        if ("layout/archivio_documenti_fragment_0".equals(tag)) {
          return new ArchivioDocumentiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_documenti_fragment is invalid. Received: " + tag);
      }
      // Id 7, offset 0; builds ArchivioDocumentiRowBinding2, kept apart from the class built for
      // id 5.
      case  LAYOUT_ARCHIVIODOCUMENTIROW: {
        if ("layout/archivio_documenti_row_0".equals(tag)) {
          return new ArchivioDocumentiRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_documenti_row is invalid. Received: " + tag);
      }
      // Id 8, offset 0; a tag mismatch throws rather than falling through to the null return at
      // the end of the method.
      case  LAYOUT_ARCHIVIOFILTRODOCUMENTIFRAGMENT: {
        if ("layout/archivio_filtro_documenti_fragment_0".equals(tag)) {
          return new ArchivioFiltroDocumentiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_filtro_documenti_fragment is invalid. Received: " + tag);
      }
      // Id 9, offset 0; the binding is constructed directly from the component and view, with no
      // caching between calls.
      case  LAYOUT_ARCHIVIOFRAGMENT: {
        if ("layout/archivio_fragment_0".equals(tag)) {
          return new ArchivioFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_fragment is invalid. Received: " + tag);
      }
      // Id 10, offset 0; any tag but this layout's "_0" string throws IllegalArgumentException.
      case  LAYOUT_ARCHIVIOTUTTIIDOCUMENTIFRAGMENT: {
        if ("layout/archivio_tutti_i_documenti_fragment_0".equals(tag)) {
          return new ArchivioTuttiIDocumentiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for archivio_tutti_i_documenti_fragment is invalid. Received: " + tag);
      }
      // Id 11, offset 0; builds AllegaFotoBinding for this layout when its root tag matches.
      case  LAYOUT_ATTACHPICTURESACTIVITY: {
        if ("layout/attach_pictures_activity_0".equals(tag)) {
          return new AllegaFotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attach_pictures_activity is invalid. Received: " + tag);
      }
      // Id 12, offset 0; builds FrameLayoutBindingImpl, whose name does not follow the layout it
      // serves.
      case  LAYOUT_ATTACHPICTURESADDLISTITEM: {
        if ("layout/attach_pictures_add_list_item_0".equals(tag)) {
          return new FrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attach_pictures_add_list_item is invalid. Received: " + tag);
      }
      // Id 13, offset 0; builds ImageCardBinding2 when the thumbnail item's root carries its "_0"
      // tag.
      case  LAYOUT_ATTACHPICTURESTHUMBNAILLISTITEM: {
        if ("layout/attach_pictures_thumbnail_list_item_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for attach_pictures_thumbnail_list_item is invalid. Received: " + tag);
      }
      // Id 14, offset 0; a tag mismatch throws, which keeps a view inflated from another layout
      // out of this binding.
      case  LAYOUT_AVVISIFRAGMENT: {
        if ("layout/avvisi_fragment_0".equals(tag)) {
          return new AvvisiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avvisi_fragment is invalid. Received: " + tag);
      }
      // Id 15, offset 0; builds ActionDateItemBinding, so find this pairing here rather than by
      // class name.
      case  LAYOUT_AVVISIROW: {
        if ("layout/avvisi_row_0".equals(tag)) {
          return new ActionDateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avvisi_row is invalid. Received: " + tag);
      }
      // Id 16, offset 0; builds DoctorSearchBinding, which is distinct from
      // DoctorSearchItemBinding built for id 17.
      case  LAYOUT_CERCAMEDICOACTIVITY: {
        if ("layout/cerca_medico_activity_0".equals(tag)) {
          return new DoctorSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cerca_medico_activity is invalid. Received: " + tag);
      }
      // Id 17, offset 0; the list item layout gets DoctorSearchItemBinding when its tag matches.
      case  LAYOUT_CERCAMEDICOITEM: {
        if ("layout/cerca_medico_item_0".equals(tag)) {
          return new DoctorSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cerca_medico_item is invalid. Received: " + tag);
      }
      // Id 18, offset 0; builds MonthYearPickerBindingImpl, while the similarly named
      // MonthYearPickerBinding serves id 19.
      case  LAYOUT_COMPONENTSUIMONTHYEARPICKER: {
        if ("layout/components_ui_month_year_picker_0".equals(tag)) {
          return new MonthYearPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for components_ui_month_year_picker is invalid. Received: " + tag);
      }
      // Id 19, offset 0; builds MonthYearPickerBinding for the month item, not for the picker of
      // id 18.
      case  LAYOUT_COMPONENTSUIMONTHYEARPICKERMONTHITEM: {
        if ("layout/components_ui_month_year_picker_month_item_0".equals(tag)) {
          return new MonthYearPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for components_ui_month_year_picker_month_item is invalid. Received: " + tag);
      }
      // Id 20, offset 0; builds YearPickerBinding only when the root tag matches this layout's
      // "_0" form.
      case  LAYOUT_COMPONENTSUIYEARPICKER: {
        if ("layout/components_ui_year_picker_0".equals(tag)) {
          return new YearPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for components_ui_year_picker is invalid. Received: " + tag);
      }
      // Id 21, offset 0; builds RelativeTextBinding for the year item layout.
      case  LAYOUT_COMPONENTSUIYEARPICKERITEM: {
        if ("layout/components_ui_year_picker_item_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for components_ui_year_picker_item is invalid. Received: " + tag);
      }
      // Id 22, offset 0; a tag mismatch throws with the received tag in the message.
      case  LAYOUT_CONVERSAZIONILISTITEM: {
        if ("layout/conversazioni_list_item_0".equals(tag)) {
          return new ConversazioneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for conversazioni_list_item is invalid. Received: " + tag);
      }
      // Id 23, offset 0; builds DettaglioAvvisoActivityBinding when the tag matches.
      case  LAYOUT_DETTAGLIOAVVISOACTIVITY: {
        if ("layout/dettaglio_avviso_activity_0".equals(tag)) {
          return new DettaglioAvvisoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_avviso_activity is invalid. Received: " + tag);
      }
      // Id 24, offset 0; builds AvvisoDettaglioBinding, while AvvisoDettaglioBindingImpl serves id
      // 25, so the two classes are not interchangeable.
      case  LAYOUT_DETTAGLIOAVVISOITEMHEADERPRESTAZIONI: {
        if ("layout/dettaglio_avviso_item_header_prestazioni_0".equals(tag)) {
          return new AvvisoDettaglioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_avviso_item_header_prestazioni is invalid. Received: " + tag);
      }
      // Id 25, offset 0; builds AvvisoDettaglioBindingImpl for the single-item layout.
      case  LAYOUT_DETTAGLIOAVVISOITEMPRESTAZIONE: {
        if ("layout/dettaglio_avviso_item_prestazione_0".equals(tag)) {
          return new AvvisoDettaglioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_avviso_item_prestazione is invalid. Received: " + tag);
      }
      // Id 26, offset 0; builds DettaglioPrenotazioneRowBinding, whose name does not follow this
      // layout.
      case  LAYOUT_DETTAGLIOPRENOTAZIONIALLEGARICETTAITEM: {
        if ("layout/dettaglio_prenotazioni_allega_ricetta_item_0".equals(tag)) {
          return new DettaglioPrenotazioneRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_allega_ricetta_item is invalid. Received: " + tag);
      }
      // Id 27, offset 0; any tag but this layout's "_0" string throws.
      case  LAYOUT_DETTAGLIOPRENOTAZIONIAZIONENOTIFICAFRAG: {
        if ("layout/dettaglio_prenotazioni_azione_notifica_frag_0".equals(tag)) {
          return new DettaglioPrenotazioniAzioneNotificaFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_azione_notifica_frag is invalid. Received: " + tag);
      }
      // Id 28, offset 0; builds PrenotazioniCancellazioneBinding when the root tag matches.
      case  LAYOUT_DETTAGLIOPRENOTAZIONICANCELLAZIONEFRAG: {
        if ("layout/dettaglio_prenotazioni_cancellazione_frag_0".equals(tag)) {
          return new PrenotazioniCancellazioneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_cancellazione_frag is invalid. Received: " + tag);
      }
      // Id 29, offset 0; builds AppointmentDetailBinding, so search by this case rather than by
      // layout name.
      case  LAYOUT_DETTAGLIOPRENOTAZIONIFRAGMENT: {
        if ("layout/dettaglio_prenotazioni_fragment_0".equals(tag)) {
          return new AppointmentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_fragment is invalid. Received: " + tag);
      }
      // Id 30, offset 0; builds BookingPaymentBinding for this notification item layout.
      case  LAYOUT_DETTAGLIOPRENOTAZIONINOTIFICACENTROITEM: {
        if ("layout/dettaglio_prenotazioni_notifica_centro_item_0".equals(tag)) {
          return new BookingPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_notifica_centro_item is invalid. Received: " + tag);
      }
      // Id 31, offset 0; a tag mismatch throws and no binding is constructed.
      case  LAYOUT_DETTAGLIOPRENOTAZIONIPRESTAZIONEITEM: {
        if ("layout/dettaglio_prenotazioni_prestazione_item_0".equals(tag)) {
          return new DettaglioPrestazioneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dettaglio_prenotazioni_prestazione_item is invalid. Received: " + tag);
      }
      // Id 32, offset 0; builds DocumentSelectorBinding when the tag matches.
      case  LAYOUT_DOCUMENTSELECTORACTIVITY: {
        if ("layout/document_selector_activity_0".equals(tag)) {
          return new DocumentSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for document_selector_activity is invalid. Received: " + tag);
      }
      // Id 33, offset 0; builds DrawerActivityBinding for the drawer's activity layout.
      case  LAYOUT_DRAWERACTIVITY: {
        if ("layout/drawer_activity_0".equals(tag)) {
          return new DrawerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_activity is invalid. Received: " + tag);
      }
      // Id 34, offset 0; builds LinearTextBinding2 for the divider layout.
      case  LAYOUT_DRAWERMENUDIVIDER: {
        if ("layout/drawer_menu_divider_0".equals(tag)) {
          return new LinearTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_divider is invalid. Received: " + tag);
      }
      // Id 35, offset 0; builds DrawerMenuBinding when the root tag matches.
      case  LAYOUT_DRAWERMENUFRAGMENT: {
        if ("layout/drawer_menu_fragment_0".equals(tag)) {
          return new DrawerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_fragment is invalid. Received: " + tag);
      }
      // Id 36, offset 0; builds DrawerMenuMainItemBinding, distinct from the classes of ids 37 and
      // 38.
      case  LAYOUT_DRAWERMENUMAINITEM: {
        if ("layout/drawer_menu_main_item_0".equals(tag)) {
          return new DrawerMenuMainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_main_item is invalid. Received: " + tag);
      }
      // Id 37, offset 0; the disabled item gets DrawerItemBinding, while the sub item of id 38
      // gets DrawerItemBindingImpl.
      case  LAYOUT_DRAWERMENUMAINITEMDISABLED: {
        if ("layout/drawer_menu_main_item_disabled_0".equals(tag)) {
          return new DrawerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_main_item_disabled is invalid. Received: " + tag);
      }
      // Id 38, offset 0; builds DrawerItemBindingImpl for the sub item layout.
      case  LAYOUT_DRAWERMENUMAINSUBITEM: {
        if ("layout/drawer_menu_main_sub_item_0".equals(tag)) {
          return new DrawerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_main_sub_item is invalid. Received: " + tag);
      }
      // Id 39, offset 0; builds DeleteCardDialogBinding when the tag matches.
      case  LAYOUT_ELIMINACARTADIALOGFRAGMENT: {
        if ("layout/elimina_carta_dialog_fragment_0".equals(tag)) {
          return new DeleteCardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for elimina_carta_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 40, offset 0; builds EsitoBinding, distinct from EsitoErroreBinding of id 41.
      case  LAYOUT_ESITOACTIVITY: {
        if ("layout/esito_activity_0".equals(tag)) {
          return new EsitoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esito_activity is invalid. Received: " + tag);
      }
      // Id 41, offset 0; any tag but this layout's "_0" string throws.
      case  LAYOUT_ESITOERROREACTIVITY: {
        if ("layout/esito_errore_activity_0".equals(tag)) {
          return new EsitoErroreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esito_errore_activity is invalid. Received: " + tag);
      }
      // Id 42, offset 0; builds CardEditResultBinding for this result layout.
      case  LAYOUT_ESITOMODIFICACARTAACTIVITY: {
        if ("layout/esito_modifica_carta_activity_0".equals(tag)) {
          return new CardEditResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esito_modifica_carta_activity is invalid. Received: " + tag);
      }
      // Id 43, offset 0; builds AvailabilityResultBinding when the tag matches.
      case  LAYOUT_ESITOMODIFICADISPONIBILITAFRAGMENT: {
        if ("layout/esito_modifica_disponibilita_fragment_0".equals(tag)) {
          return new AvailabilityResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esito_modifica_disponibilita_fragment is invalid. Received: " + tag);
      }
      // Id 44, offset 0; builds EsitoNuovaDisponibilitaBindingImpl for this fragment layout.
      case  LAYOUT_ESITONUOVADISPONIBILITAFRAGMENT: {
        if ("layout/esito_nuova_disponibilita_fragment_0".equals(tag)) {
          return new EsitoNuovaDisponibilitaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esito_nuova_disponibilita_fragment is invalid. Received: " + tag);
      }
      // Id 45, offset 0; builds FormAderentiBinding, while the list item of id 46 gets
      // FormFieldsBinding.
      case  LAYOUT_FORMADERENTIFRAGMENT: {
        if ("layout/form_aderenti_fragment_0".equals(tag)) {
          return new FormAderentiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_aderenti_fragment is invalid. Received: " + tag);
      }
      // Id 46, offset 0; builds FormFieldsBinding when the item's root tag matches.
      case  LAYOUT_FORMADERENTILISTITEM: {
        if ("layout/form_aderenti_list_item_0".equals(tag)) {
          return new FormFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_aderenti_list_item is invalid. Received: " + tag);
      }
      // Id 47, offset 0; builds HomeDashboardBinding, while HomeDashboardBindingImpl belongs to id
      // 51 in the next batch.
      case  LAYOUT_HOMEDASHBOARDFRAGMENT: {
        if ("layout/home_dashboard_fragment_0".equals(tag)) {
          return new HomeDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_dashboard_fragment is invalid. Received: " + tag);
      }
      // Id 48, offset 0; builds HomeAvvisoBinding for the news item layout.
      case  LAYOUT_HOMEDASHBOARDNEWSITEM: {
        if ("layout/home_dashboard_news_item_0".equals(tag)) {
          return new HomeAvvisoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_dashboard_news_item is invalid. Received: " + tag);
      }
      // Id 49, offset 0; builds HomeDashboardPrenotazioneItemBinding2 when the tag matches.
      case  LAYOUT_HOMEDASHBOARDPRENOTAZIONEITEM: {
        if ("layout/home_dashboard_prenotazione_item_0".equals(tag)) {
          return new HomeDashboardPrenotazioneItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_dashboard_prenotazione_item is invalid. Received: " + tag);
      }
      // Id 50, the last of offset 0; builds FrameOnlyBinding2, distinct from FrameOnlyBinding of
      // id 124.
      case  LAYOUT_HOMEFLUSSOPRENOTAZIONEFRAGMENT: {
        if ("layout/home_flusso_prenotazione_fragment_0".equals(tag)) {
          return new FrameOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_flusso_prenotazione_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method; since getDataBinder sends only ids 1 to
    // 50 here and each has a case, a listed layout never returns null from this point.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, chosen in getDataBinder when (id - 1) / 50 is 1.
   */
  private ViewDataBinding createBindingsSecondBatch(androidx.databinding.DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 gives (51 - 1) / 50 = 1; builds HomeDashboardBindingImpl, not the
      // HomeDashboardBinding of id 47.
      case  LAYOUT_HOMEGUESTFRAGMENT: {
        if ("layout/home_guest_fragment_0".equals(tag)) {
          return new HomeDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_guest_fragment is invalid. Received: " + tag);
      }
      // Id 52, offset 1; any tag but this layout's "_0" string throws IllegalArgumentException.
      case  LAYOUT_HOMEPRENOTAZIONELANDINGFRAGMENT: {
        if ("layout/home_prenotazione_landing_fragment_0".equals(tag)) {
          return new HomePrenotazioneLandingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_landing_fragment is invalid. Received: " + tag);
      }
      // Id 53, offset 1; builds LocalitaBinding when the root tag matches.
      case  LAYOUT_HOMEPRENOTAZIONELOCALITAFRAGMENT: {
        if ("layout/home_prenotazione_localita_fragment_0".equals(tag)) {
          return new LocalitaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_localita_fragment is invalid. Received: " + tag);
      }
      // Id 54, offset 1; builds HomePrenotazionePrestazioneBinding for this fragment.
      case  LAYOUT_HOMEPRENOTAZIONEPRESTAZIONEFRAGMENT: {
        if ("layout/home_prenotazione_prestazione_fragment_0".equals(tag)) {
          return new HomePrenotazionePrestazioneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_prestazione_fragment is invalid. Received: " + tag);
      }
      // Id 55, offset 1; builds HomeBookingResultsBinding, so find the pairing here rather than by
      // name.
      case  LAYOUT_HOMEPRENOTAZIONERISULTATIFRAGMENT: {
        if ("layout/home_prenotazione_risultati_fragment_0".equals(tag)) {
          return new HomeBookingResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_risultati_fragment is invalid. Received: " + tag);
      }
      // Id 56, offset 1; builds DiagnosticTypeHomeBinding when the tag matches.
      case  LAYOUT_HOMEPRENOTAZIONETIPODIAGNOSTICAFRAGMENT: {
        if ("layout/home_prenotazione_tipo_diagnostica_fragment_0".equals(tag)) {
          return new DiagnosticTypeHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_tipo_diagnostica_fragment is invalid. Received: " + tag);
      }
      // Id 57, offset 1; a tag mismatch throws with the received tag in the message.
      case  LAYOUT_HOMEPRENOTAZIONETIPORICERCAFRAGMENT: {
        if ("layout/home_prenotazione_tipo_ricerca_fragment_0".equals(tag)) {
          return new HomePrenotazioneTipoRicercaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_tipo_ricerca_fragment is invalid. Received: " + tag);
      }
      // Id 58, offset 1; builds TipoServizioBinding for the service type fragment.
      case  LAYOUT_HOMEPRENOTAZIONETIPOSERVIZIOFRAGMENT: {
        if ("layout/home_prenotazione_tipo_servizio_fragment_0".equals(tag)) {
          return new TipoServizioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_prenotazione_tipo_servizio_fragment is invalid. Received: " + tag);
      }
      // Id 59, offset 1; builds ImpostazioniAderentiFormBinding for the form activity, while the
      // form fragment of id 60 gets another class.
      case  LAYOUT_IMPOSTAZIONIADERENTIFORMACTIVITY: {
        if ("layout/impostazioni_aderenti_form_activity_0".equals(tag)) {
          return new ImpostazioniAderentiFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_aderenti_form_activity is invalid. Received: " + tag);
      }
      // Id 60, offset 1; builds ImpostazioniDatiAderenteBinding2, distinct from
      // ImpostazioniDatiAderenteBinding of id 67.
      case  LAYOUT_IMPOSTAZIONIADERENTIFORMFRAGMENT: {
        if ("layout/impostazioni_aderenti_form_fragment_0".equals(tag)) {
          return new ImpostazioniDatiAderenteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_aderenti_form_fragment is invalid. Received: " + tag);
      }
      // Id 61, offset 1; builds AdherentInfoBinding for the list item layout.
      case  LAYOUT_IMPOSTAZIONIADERENTILISTALISTAADERENTELISTITEM: {
        if ("layout/impostazioni_aderenti_lista_aderente_list_item_0".equals(tag)) {
          return new AdherentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_aderenti_lista_aderente_list_item is invalid. Received: " + tag);
      }
      // Id 62, offset 1; any tag but this layout's "_0" string throws.
      case  LAYOUT_IMPOSTAZIONIADERENTILISTAFRAGMENT: {
        if ("layout/impostazioni_aderenti_lista_fragment_0".equals(tag)) {
          return new ImpostazioniAderentiListaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_aderenti_lista_fragment is invalid. Received: " + tag);
      }
      // Id 63, offset 1; builds EsitoRiepilogoBinding2, distinct from EsitoRiepilogoBinding of id
      // 71.
      case  LAYOUT_IMPOSTAZIONIAGGIUNTAADERENTIESITOACTIVITY: {
        if ("layout/impostazioni_aggiunta_aderenti_esito_activity_0".equals(tag)) {
          return new EsitoRiepilogoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_aggiunta_aderenti_esito_activity is invalid. Received: " + tag);
      }
      // Id 64, offset 1; builds PasswordSettingsBindingImpl when the tag matches.
      case  LAYOUT_IMPOSTAZIONICAMBIAPASSWORDACTIVITY: {
        if ("layout/impostazioni_cambia_password_activity_0".equals(tag)) {
          return new PasswordSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_cambia_password_activity is invalid. Received: " + tag);
      }
      // Id 65, offset 1; builds ChangePasswordCardBinding for the card fragment.
      case  LAYOUT_IMPOSTAZIONICAMBIAPASSWORDCARDFRAGMENT: {
        if ("layout/impostazioni_cambia_password_card_fragment_0".equals(tag)) {
          return new ChangePasswordCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_cambia_password_card_fragment is invalid. Received: " + tag);
      }
      // Id 66, offset 1; builds CambiaPasswordBinding for the form fragment.
      case  LAYOUT_IMPOSTAZIONICAMBIAPASSWORDFORMFRAGMENT: {
        if ("layout/impostazioni_cambia_password_form_fragment_0".equals(tag)) {
          return new CambiaPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_cambia_password_form_fragment is invalid. Received: " + tag);
      }
      // Id 67, offset 1; builds ImpostazioniDatiAderenteBinding, not the ...Binding2 of id 60.
      case  LAYOUT_IMPOSTAZIONIDATIADERENTEFRAGMENT: {
        if ("layout/impostazioni_dati_aderente_fragment_0".equals(tag)) {
          return new ImpostazioniDatiAderenteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_dati_aderente_fragment is invalid. Received: " + tag);
      }
      // Id 68, offset 1; builds PersonalInfoSettingsBinding, while PersonalInfoSettingsBinding2
      // serves id 74.
      case  LAYOUT_IMPOSTAZIONIDATITITOLAREFRAGMENT: {
        if ("layout/impostazioni_dati_titolare_fragment_0".equals(tag)) {
          return new PersonalInfoSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_dati_titolare_fragment is invalid. Received: " + tag);
      }
      // Id 69, offset 1; builds SettingsDeactivationBinding for the activity, while the form
      // fragment of id 70 gets another class.
      case  LAYOUT_IMPOSTAZIONIDISATTIVAZIONEACTIVITY: {
        if ("layout/impostazioni_disattivazione_activity_0".equals(tag)) {
          return new SettingsDeactivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_disattivazione_activity is invalid. Received: " + tag);
      }
      // Id 70, offset 1; builds ImpostazioniDisattivazioneBinding when the tag matches.
      case  LAYOUT_IMPOSTAZIONIDISATTIVAZIONEFORMFRAGMENT: {
        if ("layout/impostazioni_disattivazione_form_fragment_0".equals(tag)) {
          return new ImpostazioniDisattivazioneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_disattivazione_form_fragment is invalid. Received: " + tag);
      }
      // Id 71, offset 1; builds EsitoRiepilogoBinding for this fragment.
      case  LAYOUT_IMPOSTAZIONIESITOFRAGMENT: {
        if ("layout/impostazioni_esito_fragment_0".equals(tag)) {
          return new EsitoRiepilogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_esito_fragment is invalid. Received: " + tag);
      }
      // Id 72, offset 1; builds ImpostazioniSistemaBinding, whose name does not follow this
      // layout.
      case  LAYOUT_IMPOSTAZIONIFRAGMENT: {
        if ("layout/impostazioni_fragment_0".equals(tag)) {
          return new ImpostazioniSistemaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_fragment is invalid. Received: " + tag);
      }
      // Id 73, offset 1; any tag but this layout's "_0" string throws.
      case  LAYOUT_IMPOSTAZIONIHCADVISORACTIVITY: {
        if ("layout/impostazioni_hc_advisor_activity_0".equals(tag)) {
          return new ImpostazioniHcAdvisorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_hc_advisor_activity is invalid. Received: " + tag);
      }
      // Id 74, offset 1; builds PersonalInfoSettingsBinding2, not the class of id 68.
      case  LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIACTIVITY: {
        if ("layout/impostazioni_informazioni_personali_activity_0".equals(tag)) {
          return new PersonalInfoSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_informazioni_personali_activity is invalid. Received: " + tag);
      }
      // Id 75, offset 1; builds ImpostazioniInformazioniPersonaliAderenteActivityBinding when the
      // tag matches.
      case  LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIADERENTEACTIVITY: {
        if ("layout/impostazioni_informazioni_personali_aderente_activity_0".equals(tag)) {
          return new ImpostazioniInformazioniPersonaliAderenteActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_informazioni_personali_aderente_activity is invalid. Received: " + tag);
      }
      // Id 76, offset 1; builds ImpostazioniDatiTitolareBinding2 for this result activity.
      case  LAYOUT_IMPOSTAZIONIINFORMAZIONIPERSONALIESITOACTIVITY: {
        if ("layout/impostazioni_informazioni_personali_esito_activity_0".equals(tag)) {
          return new ImpostazioniDatiTitolareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_informazioni_personali_esito_activity is invalid. Received: " + tag);
      }
      // Id 77, offset 1; builds MetodoPagamentoItemBinding for this card layout.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTA: {
        if ("layout/impostazioni_metodi_di_pagamento_carta_0".equals(tag)) {
          return new MetodoPagamentoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_carta is invalid. Received: " + tag);
      }
      // Id 78, offset 1; builds PaymentCardAderenteBindingImpl when the tag matches.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTOCARTAADERENTE: {
        if ("layout/impostazioni_metodi_di_pagamento_carta_aderente_0".equals(tag)) {
          return new PaymentCardAderenteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_carta_aderente is invalid. Received: " + tag);
      }
      // Id 79, offset 1; builds MetodiPagamentoNonBancaBinding for this activity.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAACTIVITY: {
        if ("layout/impostazioni_metodi_di_pagamento_non_banca_activity_0".equals(tag)) {
          return new MetodiPagamentoNonBancaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_non_banca_activity is invalid. Received: " + tag);
      }
      // Id 80, offset 1; builds ImpostazioniMetodiPagamentoBinding, so find the pairing here
      // rather than by name.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEACTIVITY: {
        if ("layout/impostazioni_metodi_di_pagamento_non_banca_aderente_activity_0".equals(tag)) {
          return new ImpostazioniMetodiPagamentoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_non_banca_aderente_activity is invalid. Received: " + tag);
      }
      // Id 81, offset 1; builds PaymentMethodsBinding, distinct from PaymentMethodsSettingsBinding
      // of id 82.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAADERENTEFRAGMENT: {
        if ("layout/impostazioni_metodi_di_pagamento_non_banca_aderente_fragment_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_non_banca_aderente_fragment is invalid. Received: " + tag);
      }
      // Id 82, offset 1; builds PaymentMethodsSettingsBinding when the tag matches.
      case  LAYOUT_IMPOSTAZIONIMETODIDIPAGAMENTONONBANCAFRAGMENT: {
        if ("layout/impostazioni_metodi_di_pagamento_non_banca_fragment_0".equals(tag)) {
          return new PaymentMethodsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_metodi_di_pagamento_non_banca_fragment is invalid. Received: " + tag);
      }
      // Id 83, offset 1; builds ImpostazioniModificaDelegaBinding for the activity, while its
      // fragment (id 84) gets AderenteDelegaBinding.
      case  LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAACTIVITY: {
        if ("layout/impostazioni_modifica_aderente_delega_activity_0".equals(tag)) {
          return new ImpostazioniModificaDelegaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_aderente_delega_activity is invalid. Received: " + tag);
      }
      // Id 84, offset 1; builds AderenteDelegaBinding when the root tag matches.
      case  LAYOUT_IMPOSTAZIONIMODIFICAADERENTEDELEGAFRAGMENT: {
        if ("layout/impostazioni_modifica_aderente_delega_fragment_0".equals(tag)) {
          return new AderenteDelegaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_aderente_delega_fragment is invalid. Received: " + tag);
      }
      // Id 85, offset 1; any tag but this layout's "_0" string throws.
      case  LAYOUT_IMPOSTAZIONIMODIFICACELLULAREACTIVITY: {
        if ("layout/impostazioni_modifica_cellulare_activity_0".equals(tag)) {
          return new ImpostazioniModificaCellulareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_cellulare_activity is invalid. Received: " + tag);
      }
      // Id 86, offset 1; builds ImpostazioniModificaDatiTitolareBinding for the activity.
      case  LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREACTIVITY: {
        if ("layout/impostazioni_modifica_dati_titolare_activity_0".equals(tag)) {
          return new ImpostazioniModificaDatiTitolareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_dati_titolare_activity is invalid. Received: " + tag);
      }
      // Id 87, offset 1; builds HolderDataEditBinding for the matching fragment.
      case  LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREFRAGMENT: {
        if ("layout/impostazioni_modifica_dati_titolare_fragment_0".equals(tag)) {
          return new HolderDataEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_dati_titolare_fragment is invalid. Received: " + tag);
      }
      // Id 88, offset 1; builds PrefissoTelefonicoDropdownItemBindingImpl for the dropdown item,
      // while the plain item of id 89 gets TextOnlyBinding2.
      case  LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICODROPDOWNITEM: {
        if ("layout/impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_item_0".equals(tag)) {
          return new PrefissoTelefonicoDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_item is invalid. Received: " + tag);
      }
      // Id 89, offset 1; builds TextOnlyBinding2, distinct from TextOnlyBinding of id 137.
      case  LAYOUT_IMPOSTAZIONIMODIFICADATITITOLAREPREFISSOTELEFONICOITEM: {
        if ("layout/impostazioni_modifica_dati_titolare_prefisso_telefonico_item_0".equals(tag)) {
          return new TextOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_dati_titolare_prefisso_telefonico_item is invalid. Received: " + tag);
      }
      // Id 90, offset 1; builds EmailSettingsBindingImpl when the tag matches.
      case  LAYOUT_IMPOSTAZIONIMODIFICAEMAILACTIVITY: {
        if ("layout/impostazioni_modifica_email_activity_0".equals(tag)) {
          return new EmailSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_modifica_email_activity is invalid. Received: " + tag);
      }
      // Id 91, offset 1; builds NotificationSettingsBinding for this activity.
      case  LAYOUT_IMPOSTAZIONINOTIFICAACTIVITY: {
        if ("layout/impostazioni_notifica_activity_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_notifica_activity is invalid. Received: " + tag);
      }
      // Id 92, offset 1; builds PrivacyBinding, one of several privacy classes that are not
      // interchangeable.
      case  LAYOUT_IMPOSTAZIONIPRIVACYACTIVITY: {
        if ("layout/impostazioni_privacy_activity_0".equals(tag)) {
          return new PrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_privacy_activity is invalid. Received: " + tag);
      }
      // Id 93, offset 1; builds PrivacyFiniCommercialiBinding when the tag matches.
      case  LAYOUT_IMPOSTAZIONIPRIVACYFINICOMMERCIALIACTIVITY: {
        if ("layout/impostazioni_privacy_fini_commerciali_activity_0".equals(tag)) {
          return new PrivacyFiniCommercialiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_privacy_fini_commerciali_activity is invalid. Received: " + tag);
      }
      // Id 94, offset 1; builds PrivacySettingsBinding2, while PrivacySettingsBinding serves id
      // 184.
      case  LAYOUT_IMPOSTAZIONIPRIVACYFRAGMENT: {
        if ("layout/impostazioni_privacy_fragment_0".equals(tag)) {
          return new PrivacySettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_privacy_fragment is invalid. Received: " + tag);
      }
      // Id 95, offset 1; builds PrivacyInfoBinding for this activity.
      case  LAYOUT_IMPOSTAZIONIPRIVACYINFORMATIVAACTIVITY: {
        if ("layout/impostazioni_privacy_informativa_activity_0".equals(tag)) {
          return new PrivacyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_privacy_informativa_activity is invalid. Received: " + tag);
      }
      // Id 96, offset 1; builds PrivacyTerminiBinding when the tag matches.
      case  LAYOUT_IMPOSTAZIONIPRIVACYTERMINICONDIZIONIACTIVITY: {
        if ("layout/impostazioni_privacy_termini_condizioni_activity_0".equals(tag)) {
          return new PrivacyTerminiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_privacy_termini_condizioni_activity is invalid. Received: " + tag);
      }
      // Id 97, offset 1; builds RecyclerViewBinding4, distinct from RecyclerViewBinding2 of id
      // 172.
      case  LAYOUT_IMPOSTAZIONIPROFILOFRAGMENT: {
        if ("layout/impostazioni_profilo_fragment_0".equals(tag)) {
          return new RecyclerViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_profilo_fragment is invalid. Received: " + tag);
      }
      // Id 98, offset 1; builds ImpostazioniResetPasswordBinding for this activity.
      case  LAYOUT_IMPOSTAZIONIRESETPASSWORDRITORNOACTIVITY: {
        if ("layout/impostazioni_reset_password_ritorno_activity_0".equals(tag)) {
          return new ImpostazioniResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_reset_password_ritorno_activity is invalid. Received: " + tag);
      }
      // Id 99, offset 1; builds ImpostazioniRiepilogoBinding2 when the tag matches.
      case  LAYOUT_IMPOSTAZIONIRIEPILOGOACTIVITY: {
        if ("layout/impostazioni_riepilogo_activity_0".equals(tag)) {
          return new ImpostazioniRiepilogoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impostazioni_riepilogo_activity is invalid. Received: " + tag);
      }
      // Id 100, the last of offset 1; builds LoginErrorPopupBinding2, while LoginErrorPopupBinding
      // serves id 120.
      case  LAYOUT_ISPLOGINERRORPOPUPFRAGMENT: {
        if ("layout/isp_login_error_popup_fragment_0".equals(tag)) {
          return new LoginErrorPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for isp_login_error_popup_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 51 to 100, since each has a case above; null here would only follow from
    // a routing change in getDataBinder.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, chosen in getDataBinder when (id - 1) / 50 is 2.
   */
  private ViewDataBinding createBindingsThirdBatch(androidx.databinding.DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101 gives (101 - 1) / 50 = 2; builds ItemTitleIconBinding2 when the tag matches.
      case  LAYOUT_ITEMTITLEICON: {
        if ("layout/item_title_icon_0".equals(tag)) {
          return new ItemTitleIconBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_icon is invalid. Received: " + tag);
      }
      // Id 102, offset 2; builds SwitchRowBinding2 for the title-and-switch item.
      case  LAYOUT_ITEMTITLESWITCH: {
        if ("layout/item_title_switch_0".equals(tag)) {
          return new SwitchRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_switch is invalid. Received: " + tag);
      }
      // Id 103, offset 2; builds LoginBindingImpl, one of several login classes that are not
      // interchangeable.
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      // Id 104, offset 2; builds MinimalLinearBinding, whose name does not follow this layout.
      case  LAYOUT_LOGINNONISPACTIVITY: {
        if ("layout/login_non_isp_activity_0".equals(tag)) {
          return new MinimalLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_activity is invalid. Received: " + tag);
      }
      // Id 105, offset 2; builds LoginNonIspBinding, distinct from LoginNonIspBinding3 of id 108.
      case  LAYOUT_LOGINNONISPADERENTECHANGEPASSWORDACTIVITY: {
        if ("layout/login_non_isp_aderente_change_password_activity_0".equals(tag)) {
          return new LoginNonIspBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_aderente_change_password_activity is invalid. Received: " + tag);
      }
      // Id 106, offset 2; builds RegistrationOutcomeBinding when the tag matches.
      case  LAYOUT_LOGINNONISPESITOFORGOTPASSWORDACTIVITY: {
        if ("layout/login_non_isp_esito_forgot_password_activity_0".equals(tag)) {
          return new RegistrationOutcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_esito_forgot_password_activity is invalid. Received: " + tag);
      }
      // Id 107, offset 2; builds ResetPasswordBinding, distinct from
      // ImpostazioniResetPasswordBinding of id 98.
      case  LAYOUT_LOGINNONISPFORGOTPASSWORDFRAGMENT: {
        if ("layout/login_non_isp_forgot_password_fragment_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_forgot_password_fragment is invalid. Received: " + tag);
      }
      // Id 108, offset 2; builds LoginNonIspBinding3 for this fragment.
      case  LAYOUT_LOGINNONISPFRAGMENT: {
        if ("layout/login_non_isp_fragment_0".equals(tag)) {
          return new LoginNonIspBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_fragment is invalid. Received: " + tag);
      }
      // Id 109, offset 2; builds ScrollContinueBinding when the tag matches.
      case  LAYOUT_LOGINNONISPINFORMATIVAAGGIUNTIVAACTIVITY: {
        if ("layout/login_non_isp_informativa_aggiuntiva_activity_0".equals(tag)) {
          return new ScrollContinueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_informativa_aggiuntiva_activity is invalid. Received: " + tag);
      }
      // Id 110, offset 2; builds SecurityCodeBinding for this fragment.
      case  LAYOUT_LOGINNONISPSECURITYCODEFRAGMENT: {
        if ("layout/login_non_isp_security_code_fragment_0".equals(tag)) {
          return new SecurityCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_non_isp_security_code_fragment is invalid. Received: " + tag);
      }
      // Id 111, offset 2; any tag but this layout's "_0" string throws.
      case  LAYOUT_LOGINWEBACTIVITY: {
        if ("layout/login_web_activity_0".equals(tag)) {
          return new LoginWebActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_web_activity is invalid. Received: " + tag);
      }
      // Id 112, offset 2; builds ImageLogoButtonBinding, so find this pairing here rather than by
      // name.
      case  LAYOUT_LOGOUTACTIVITY: {
        if ("layout/logout_activity_0".equals(tag)) {
          return new ImageLogoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_activity is invalid. Received: " + tag);
      }
      // Id 113, offset 2; builds PdfViewBinding5 when the tag matches.
      case  LAYOUT_MANUALACTIVITY: {
        if ("layout/manual_activity_0".equals(tag)) {
          return new PdfViewBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_activity is invalid. Received: " + tag);
      }
      // Id 114, offset 2; builds MenuExternalActionBinding for this menu layout.
      case  LAYOUT_MENUEXTERNALACTION: {
        if ("layout/menu_external_action_0".equals(tag)) {
          return new MenuExternalActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_external_action is invalid. Received: " + tag);
      }
      // Id 115, offset 2; builds MenuRapidoBindingImpl when the tag matches.
      case  LAYOUT_MENURAPIDOFRAGMENT: {
        if ("layout/menu_rapido_fragment_0".equals(tag)) {
          return new MenuRapidoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_rapido_fragment is invalid. Received: " + tag);
      }
      // Id 116, offset 2; builds MenuSinglelineWithIconAndArrowBinding for this row layout.
      case  LAYOUT_MENUSINGLELINEWITHICONANDARROW: {
        if ("layout/menu_singleline_with_icon_and_arrow_0".equals(tag)) {
          return new MenuSinglelineWithIconAndArrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_singleline_with_icon_and_arrow is invalid. Received: " + tag);
      }
      // Id 117, offset 2; builds PaymentCardItemBinding for the credit card item.
      case  LAYOUT_METODIDIPAGAMENTOCARTACREDITOITEM: {
        if ("layout/metodi_di_pagamento_carta_credito_item_0".equals(tag)) {
          return new PaymentCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for metodi_di_pagamento_carta_credito_item is invalid. Received: " + tag);
      }
      // Id 118, offset 2; builds MetodiPagamentoBinding, distinct from
      // MetodiPagamentoNonBancaBinding of id 79.
      case  LAYOUT_METODIDIPAGAMENTOFRAGMENT: {
        if ("layout/metodi_di_pagamento_fragment_0".equals(tag)) {
          return new MetodiPagamentoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for metodi_di_pagamento_fragment is invalid. Received: " + tag);
      }
      // Id 119, offset 2; builds FrameContainerBinding2 when the tag matches.
      case  LAYOUT_MODIFICAADERENTIFRAGMENT: {
        if ("layout/modifica_aderenti_fragment_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for modifica_aderenti_fragment is invalid. Received: " + tag);
      }
      // Id 120, offset 2; builds LoginErrorPopupBinding, not the ...Binding2 of id 100.
      case  LAYOUT_NONISPLOGINERRORPOPUPFRAGMENT: {
        if ("layout/non_isp_login_error_pop_up_fragment_0".equals(tag)) {
          return new LoginErrorPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_isp_login_error_pop_up_fragment is invalid. Received: " + tag);
      }
      // Id 121, offset 2; builds NotificationLayoutBinding for this layout.
      case  LAYOUT_NOTIFICALAYOUT: {
        if ("layout/notifica_layout_0".equals(tag)) {
          return new NotificationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifica_layout is invalid. Received: " + tag);
      }
      // Id 122, offset 2; builds NumeroVerdeBinding, while NumeroVerdeBinding2 serves id 123.
      case  LAYOUT_NUMEROVERDEFRAGMENT: {
        if ("layout/numero_verde_fragment_0".equals(tag)) {
          return new NumeroVerdeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for numero_verde_fragment is invalid. Received: " + tag);
      }
      // Id 123, offset 2; builds NumeroVerdeBinding2 when the tag matches.
      case  LAYOUT_NUMEROVERDENONISPFRAGMENT: {
        if ("layout/numero_verde_non_isp_fragment_0".equals(tag)) {
          return new NumeroVerdeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for numero_verde_non_isp_fragment is invalid. Received: " + tag);
      }
      // Id 124, offset 2; builds FrameOnlyBinding, not the FrameOnlyBinding2 of id 50.
      case  LAYOUT_PACCHETTIACTIVITY: {
        if ("layout/pacchetti_activity_0".equals(tag)) {
          return new FrameOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pacchetti_activity is invalid. Received: " + tag);
      }
      // Id 125, offset 2; builds PacchettiBinding for the fragment, while the activity of id 124
      // gets FrameOnlyBinding.
      case  LAYOUT_PACCHETTIFRAGMENT: {
        if ("layout/pacchetti_fragment_0".equals(tag)) {
          return new PacchettiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pacchetti_fragment is invalid. Received: " + tag);
      }
      // Id 126, offset 2; builds PackageItemBinding for the item layout.
      case  LAYOUT_PACCHETTOITEM: {
        if ("layout/pacchetto_item_0".equals(tag)) {
          return new PackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pacchetto_item is invalid. Received: " + tag);
      }
      // Id 127, offset 2; builds PaymentOptionsBindingImpl when the tag matches.
      case  LAYOUT_PAGAMENTONONISPFRAGMENT: {
        if ("layout/pagamento_non_isp_fragment_0".equals(tag)) {
          return new PaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pagamento_non_isp_fragment is invalid. Received: " + tag);
      }
      // Id 128, offset 2; builds FiltroConversazioniBindingImpl for the filter fragment.
      case  LAYOUT_PARLACONNOIFILTROCONVERSAZIONIFRAGMENT: {
        if ("layout/parla_con_noi_filtro_conversazioni_fragment_0".equals(tag)) {
          return new FiltroConversazioniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_filtro_conversazioni_fragment is invalid. Received: " + tag);
      }
      // Id 129, offset 2; any tag but this layout's "_0" string throws.
      case  LAYOUT_PARLACONNOIFRAGMENT: {
        if ("layout/parla_con_noi_fragment_0".equals(tag)) {
          return new ParlaConNoiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_fragment is invalid. Received: " + tag);
      }
      // Id 130, offset 2; builds TicketDetailBinding for the activity, while the message item of
      // id 131 gets TicketDettaglioBinding.
      case  LAYOUT_PARLACONNOITICKETDETTAGLIOACTIVITY: {
        if ("layout/parla_con_noi_ticket_dettaglio_activity_0".equals(tag)) {
          return new TicketDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_ticket_dettaglio_activity is invalid. Received: " + tag);
      }
      // Id 131, offset 2; builds TicketDettaglioBinding when the item's tag matches.
      case  LAYOUT_PARLACONNOITICKETDETTAGLIOMESSAGGIOITEM: {
        if ("layout/parla_con_noi_ticket_dettaglio_messaggio_item_0".equals(tag)) {
          return new TicketDettaglioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_ticket_dettaglio_messaggio_item is invalid. Received: " + tag);
      }
      // Id 132, offset 2; builds ConversationsBinding for the ticket list activity.
      case  LAYOUT_PARLACONNOITICKETLISTACTIVITY: {
        if ("layout/parla_con_noi_ticket_list_activity_0".equals(tag)) {
          return new ConversationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_ticket_list_activity is invalid. Received: " + tag);
      }
      // Id 133, offset 2; builds ContactTicketBinding for the new ticket activity.
      case  LAYOUT_PARLACONNOITICKETNUOVOACTIVITY: {
        if ("layout/parla_con_noi_ticket_nuovo_activity_0".equals(tag)) {
          return new ContactTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parla_con_noi_ticket_nuovo_activity is invalid. Received: " + tag);
      }
      // Id 134, offset 2; builds PopupMessageBinding when the tag matches.
      case  LAYOUT_POPUPMESSAGEFRAGMENT: {
        if ("layout/popup_message_fragment_0".equals(tag)) {
          return new PopupMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_message_fragment is invalid. Received: " + tag);
      }
      // Id 135, offset 2; builds PrenotazioneActivityBinding for this activity.
      case  LAYOUT_PRENOTAZIONEACTIVITY: {
        if ("layout/prenotazione_activity_0".equals(tag)) {
          return new PrenotazioneActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_activity is invalid. Received: " + tag);
      }
      // Id 136, offset 2; builds PrenotazioneItemBinding for the card list item.
      case  LAYOUT_PRENOTAZIONECARDLISTITEM: {
        if ("layout/prenotazione_card_list_item_0".equals(tag)) {
          return new PrenotazioneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_card_list_item is invalid. Received: " + tag);
      }
      // Id 137, offset 2; builds TextOnlyBinding for this title layout.
      case  LAYOUT_PRENOTAZIONECARRELLODISPONIBILITATITLE: {
        if ("layout/prenotazione_carrello_disponibilita_title_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_carrello_disponibilita_title is invalid. Received: " + tag);
      }
      // Id 138, offset 2; builds SimpleContainerBinding, so find this pairing here rather than by
      // name.
      case  LAYOUT_PRENOTAZIONEDACONFERMARELISTITEM: {
        if ("layout/prenotazione_da_confermare_list_item_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_da_confermare_list_item is invalid. Received: " + tag);
      }
      // Id 139, offset 2; builds AvailabilitySlotsBinding2, distinct from AvailabilitySlotsBinding
      // of id 145.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIFRAGMENT: {
        if ("layout/prenotazione_disponibilita_dialog_eventi_fragment_0".equals(tag)) {
          return new AvailabilitySlotsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_dialog_eventi_fragment is invalid. Received: " + tag);
      }
      // Id 140, offset 2; builds AvailabilityItemBindingImpl when the tag matches.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGEVENTIITEM: {
        if ("layout/prenotazione_disponibilita_dialog_eventi_item_0".equals(tag)) {
          return new AvailabilityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_dialog_eventi_item is invalid. Received: " + tag);
      }
      // Id 141, offset 2; builds PrenotazioneDisponibilitaBindingImpl, while
      // PrenotazioneDisponibilitaBinding2 serves id 144.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGFASCEORARIEFRAGMENT: {
        if ("layout/prenotazione_disponibilita_dialog_fasce_orarie_fragment_0".equals(tag)) {
          return new PrenotazioneDisponibilitaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_dialog_fasce_orarie_fragment is invalid. Received: " + tag);
      }
      // Id 142, offset 2; builds PrenotazioneDisponibilitaDialogListItemBinding for the dialog
      // list item.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGLISTITEM: {
        if ("layout/prenotazione_disponibilita_dialog_list_item_0".equals(tag)) {
          return new PrenotazioneDisponibilitaDialogListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_dialog_list_item is invalid. Received: " + tag);
      }
      // Id 143, offset 2; builds AvailabilityDialogBinding when the tag matches.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITADIALOGORARIOPERSONALIZZATOFRAGMENT: {
        if ("layout/prenotazione_disponibilita_dialog_orario_personalizzato_fragment_0".equals(tag)) {
          return new AvailabilityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_dialog_orario_personalizzato_fragment is invalid. Received: " + tag);
      }
      // Id 144, offset 2; builds PrenotazioneDisponibilitaBinding2 for this fragment.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITAFRAGMENT: {
        if ("layout/prenotazione_disponibilita_fragment_0".equals(tag)) {
          return new PrenotazioneDisponibilitaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_fragment is invalid. Received: " + tag);
      }
      // Id 145, offset 2; builds AvailabilitySlotsBinding for the free-days item.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITAGIORNILIBERIITEM: {
        if ("layout/prenotazione_disponibilita_giorni_liberi_item_0".equals(tag)) {
          return new AvailabilitySlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_giorni_liberi_item is invalid. Received: " + tag);
      }
      // Id 146, offset 2; builds AvailabilitySlotBinding, singular, not the ...SlotsBinding of id
      // 145.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITAORARIOITEM: {
        if ("layout/prenotazione_disponibilita_orario_item_0".equals(tag)) {
          return new AvailabilitySlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_orario_item is invalid. Received: " + tag);
      }
      // Id 147, offset 2; builds RecyclerBinding when the tag matches.
      case  LAYOUT_PRENOTAZIONEDISPONIBILITASEEALLACTIVITY: {
        if ("layout/prenotazione_disponibilita_see_all_activity_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_disponibilita_see_all_activity is invalid. Received: " + tag);
      }
      // Id 148, offset 2; builds PagamentoCartaCreditoBinding for the spinner item.
      case  LAYOUT_PRENOTAZIONEPAGAMENTOCARTADICREDITOSPINNERITEM: {
        if ("layout/prenotazione_pagamento_carta_di_credito_spinner_item_0".equals(tag)) {
          return new PagamentoCartaCreditoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_pagamento_carta_di_credito_spinner_item is invalid. Received: " + tag);
      }
      // Id 149, offset 2; builds PrenotazionePagamentoBinding, while PrenotazionePagamentoBinding2
      // serves id 150.
      case  LAYOUT_PRENOTAZIONEPAGAMENTOFRAGMENT: {
        if ("layout/prenotazione_pagamento_fragment_0".equals(tag)) {
          return new PrenotazionePagamentoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_pagamento_fragment is invalid. Received: " + tag);
      }
      // Id 150, the last of offset 2; any tag but this layout's "_0" string throws.
      case  LAYOUT_PRENOTAZIONEPAGAMENTONONISPFRAGMENT: {
        if ("layout/prenotazione_pagamento_non_isp_fragment_0".equals(tag)) {
          return new PrenotazionePagamentoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_pagamento_non_isp_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 101 to 150, since each has a case above.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200, chosen in getDataBinder when (id - 1) / 50 is 3.
   */
  private ViewDataBinding createBindingsFourthBatch(androidx.databinding.DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151 gives (151 - 1) / 50 = 3; builds PrenotazioneRiepilogoBinding2, distinct from
      // PrenotazioneRiepilogoBinding of id 157.
      case  LAYOUT_PRENOTAZIONERIEPILOGOELIMINA: {
        if ("layout/prenotazione_riepilogo_elimina_0".equals(tag)) {
          return new PrenotazioneRiepilogoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_elimina is invalid. Received: " + tag);
      }
      // Id 152, offset 3; builds CancelBookingDialogBinding when the tag matches.
      case  LAYOUT_PRENOTAZIONERIEPILOGOELIMINADIALOG: {
        if ("layout/prenotazione_riepilogo_elimina_dialog_0".equals(tag)) {
          return new CancelBookingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_elimina_dialog is invalid. Received: " + tag);
      }
      // Id 153, offset 3; builds ServiceChoiceBindingImpl for this row layout.
      case  LAYOUT_PRENOTAZIONERIEPILOGOELIMINAPRESTAZIONEROW: {
        if ("layout/prenotazione_riepilogo_elimina_prestazione_row_0".equals(tag)) {
          return new ServiceChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_elimina_prestazione_row is invalid. Received: " + tag);
      }
      // Id 154, offset 3; builds RiepilogoPrestazioniItemBindingImpl, whose name does not follow
      // this layout.
      case  LAYOUT_PRENOTAZIONERIEPILOGOINTESTAZIONE: {
        if ("layout/prenotazione_riepilogo_intestazione_0".equals(tag)) {
          return new RiepilogoPrestazioniItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_intestazione is invalid. Received: " + tag);
      }
      // Id 155, offset 3; builds PrenotazioneRiepilogoPrestazioneSelezionataBinding when the tag
      // matches.
      case  LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONESELEZIONATA: {
        if ("layout/prenotazione_riepilogo_prestazione_selezionata_0".equals(tag)) {
          return new PrenotazioneRiepilogoPrestazioneSelezionataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_prestazione_selezionata is invalid. Received: " + tag);
      }
      // Id 156, offset 3; builds ServiceSearchBinding for this fragment.
      case  LAYOUT_PRENOTAZIONERIEPILOGOPRESTAZIONIFRAGMENT: {
        if ("layout/prenotazione_riepilogo_prestazioni_fragment_0".equals(tag)) {
          return new ServiceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_prestazioni_fragment is invalid. Received: " + tag);
      }
      // Id 157, offset 3; builds PrenotazioneRiepilogoBinding, not the ...Binding2 of id 151.
      case  LAYOUT_PRENOTAZIONERIEPILOGORICERCAPRESTAZIONE: {
        if ("layout/prenotazione_riepilogo_ricerca_prestazione_0".equals(tag)) {
          return new PrenotazioneRiepilogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_ricerca_prestazione is invalid. Received: " + tag);
      }
      // Id 158, offset 3; builds DoctorChoiceSummaryBinding, while the row layout of id 159 gets
      // BookingSummaryRowBinding.
      case  LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICO: {
        if ("layout/prenotazione_riepilogo_scelta_medico_0".equals(tag)) {
          return new DoctorChoiceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_scelta_medico is invalid. Received: " + tag);
      }
      // Id 159, offset 3; builds BookingSummaryRowBinding when the tag matches.
      case  LAYOUT_PRENOTAZIONERIEPILOGOSCELTAMEDICOROW: {
        if ("layout/prenotazione_riepilogo_scelta_medico_row_0".equals(tag)) {
          return new BookingSummaryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_scelta_medico_row is invalid. Received: " + tag);
      }
      // Id 160, offset 3; builds PrestazioneItemBinding for this row layout.
      case  LAYOUT_PRENOTAZIONERIEPILOGOSCELTAPRESTAZIONEROW: {
        if ("layout/prenotazione_riepilogo_scelta_prestazione_row_0".equals(tag)) {
          return new PrestazioneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_riepilogo_scelta_prestazione_row is invalid. Received: " + tag);
      }
      // Id 161, offset 3; builds PrenotazioneDestinatarioBinding for the attachments layout.
      case  LAYOUT_PRENOTAZIONESCELTADESTINATARIOALLEGATI: {
        if ("layout/prenotazione_scelta_destinatario_allegati_0".equals(tag)) {
          return new PrenotazioneDestinatarioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_scelta_destinatario_allegati is invalid. Received: " + tag);
      }
      // Id 162, offset 3; builds PrenotazioneSceltaDestinatarioBinding, while its row (id 163)
      // gets ...RowBinding.
      case  LAYOUT_PRENOTAZIONESCELTADESTINATARIOFRAGMENT: {
        if ("layout/prenotazione_scelta_destinatario_fragment_0".equals(tag)) {
          return new PrenotazioneSceltaDestinatarioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_scelta_destinatario_fragment is invalid. Received: " + tag);
      }
      // Id 163, offset 3; any tag but this layout's "_0" string throws.
      case  LAYOUT_PRENOTAZIONESCELTADESTINATARIOROW: {
        if ("layout/prenotazione_scelta_destinatario_row_0".equals(tag)) {
          return new PrenotazioneSceltaDestinatarioRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_scelta_destinatario_row is invalid. Received: " + tag);
      }
      // Id 164, offset 3; builds PrenotazioneThankYouBinding for the activity.
      case  LAYOUT_PRENOTAZIONETHANKYOUACTIVITY: {
        if ("layout/prenotazione_thank_you_activity_0".equals(tag)) {
          return new PrenotazioneThankYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_thank_you_activity is invalid. Received: " + tag);
      }
      // Id 165, offset 3; builds ThankYouBinding for the collapsed layout, while the expanded one
      // of id 166 gets ThankYouRatingBindingImpl.
      case  LAYOUT_PRENOTAZIONETHANKYOULAYOUTCOLLAPSED: {
        if ("layout/prenotazione_thank_you_layout_collapsed_0".equals(tag)) {
          return new ThankYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_thank_you_layout_collapsed is invalid. Received: " + tag);
      }
      // Id 166, offset 3; builds ThankYouRatingBindingImpl when the tag matches.
      case  LAYOUT_PRENOTAZIONETHANKYOULAYOUTEXPANDED: {
        if ("layout/prenotazione_thank_you_layout_expanded_0".equals(tag)) {
          return new ThankYouRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazione_thank_you_layout_expanded is invalid. Received: " + tag);
      }
      // Id 167, offset 3; builds PrenotazioniArchiviateBindingImpl for this fragment.
      case  LAYOUT_PRENOTAZIONIARCHIVIATEFRAGMENT: {
        if ("layout/prenotazioni_archiviate_fragment_0".equals(tag)) {
          return new PrenotazioniArchiviateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_archiviate_fragment is invalid. Received: " + tag);
      }
      // Id 168, offset 3; builds PrenotazioniCalendarioPrenotazioniFragmentBinding when the tag
      // matches.
      case  LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONIFRAGMENT: {
        if ("layout/prenotazioni_calendario_prenotazioni_fragment_0".equals(tag)) {
          return new PrenotazioniCalendarioPrenotazioniFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_calendario_prenotazioni_fragment is invalid. Received: " + tag);
      }
      // Id 169, offset 3; builds CalendarLegendBinding2 for the legend item.
      case  LAYOUT_PRENOTAZIONICALENDARIOPRENOTAZIONILEGENDITEM: {
        if ("layout/prenotazioni_calendario_prenotazioni_legend_item_0".equals(tag)) {
          return new CalendarLegendBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_calendario_prenotazioni_legend_item is invalid. Received: " + tag);
      }
      // Id 170, offset 3; builds PrenotazioniDaConfermareBinding2 for this fragment.
      case  LAYOUT_PRENOTAZIONIDACONFERMAREFRAGMENT: {
        if ("layout/prenotazioni_da_confermare_fragment_0".equals(tag)) {
          return new PrenotazioniDaConfermareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_da_confermare_fragment is invalid. Received: " + tag);
      }
      // Id 171, offset 3; builds UpcomingBookingsBinding, so find the pairing here rather than by
      // name.
      case  LAYOUT_PRENOTAZIONIINPROGRAMMAFRAGMENT: {
        if ("layout/prenotazioni_in_programma_fragment_0".equals(tag)) {
          return new UpcomingBookingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_in_programma_fragment is invalid. Received: " + tag);
      }
      // Id 172, offset 3; builds RecyclerViewBinding2, not the RecyclerViewBinding4 of id 97.
      case  LAYOUT_PRENOTAZIONILISTFRAGMENT: {
        if ("layout/prenotazioni_list_fragment_0".equals(tag)) {
          return new RecyclerViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_list_fragment is invalid. Received: " + tag);
      }
      // Id 173, offset 3; builds DisponibilitaBinding when the tag matches.
      case  LAYOUT_PRENOTAZIONIMODIFICADISPONIBILITAACTIVITY: {
        if ("layout/prenotazioni_modifica_disponibilita_activity_0".equals(tag)) {
          return new DisponibilitaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenotazioni_modifica_disponibilita_activity is invalid. Received: " + tag);
      }
      // Id 174, offset 3; builds PrezziRiservatiBinding2 for this layout.
      case  LAYOUT_PREZZIRISERVATILAYOUT: {
        if ("layout/prezzi_riservati_layout_0".equals(tag)) {
          return new PrezziRiservatiBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prezzi_riservati_layout is invalid. Received: " + tag);
      }
      // Id 175, offset 3; builds RegistrazioneAderenteBinding for the registration activity.
      case  LAYOUT_REGISTRAZIONEACTIVITY: {
        if ("layout/registrazione_activity_0".equals(tag)) {
          return new RegistrazioneAderenteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_activity is invalid. Received: " + tag);
      }
      // Id 176, offset 3; builds RegistrazioneEsitoLoginBinding when the tag matches.
      case  LAYOUT_REGISTRAZIONEADERENTEESITOACTIVITY: {
        if ("layout/registrazione_aderente_esito_activity_0".equals(tag)) {
          return new RegistrazioneEsitoLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_aderente_esito_activity is invalid. Received: " + tag);
      }
      // Id 177, offset 3; builds RegistrazioneBinding2, while RegistrazioneBinding serves id 186.
      case  LAYOUT_REGISTRAZIONEADERENTEFRAGMENT: {
        if ("layout/registrazione_aderente_fragment_0".equals(tag)) {
          return new RegistrazioneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_aderente_fragment is invalid. Received: " + tag);
      }
      // Id 178, offset 3; builds SingleFrameBinding for this activity.
      case  LAYOUT_REGISTRAZIONEADERENTERIEPILOGOACTIVITY: {
        if ("layout/registrazione_aderente_riepilogo_activity_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_aderente_riepilogo_activity is invalid. Received: " + tag);
      }
      // Id 179, offset 3; builds EnrollmentSummaryBindingImpl for the summary fragment.
      case  LAYOUT_REGISTRAZIONEADERENTERIEPILOGOFRAGMENT: {
        if ("layout/registrazione_aderente_riepilogo_fragment_0".equals(tag)) {
          return new EnrollmentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_aderente_riepilogo_fragment is invalid. Received: " + tag);
      }
      // Id 180, offset 3; builds RegistrazioneCartaBindingImpl when the tag matches.
      case  LAYOUT_REGISTRAZIONECARTAACTIVITY: {
        if ("layout/registrazione_carta_activity_0".equals(tag)) {
          return new RegistrazioneCartaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_carta_activity is invalid. Received: " + tag);
      }
      // Id 181, offset 3; any tag but this layout's "_0" string throws.
      case  LAYOUT_REGISTRAZIONECARTAFALLITAFRAGMENT: {
        if ("layout/registrazione_carta_fallita_fragment_0".equals(tag)) {
          return new RegistrazioneCartaFallitaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_carta_fallita_fragment is invalid. Received: " + tag);
      }
      // Id 182, offset 3; builds PhonePrefixBinding for the dropdown item, while the plain item of
      // id 183 gets PrenotazioneTextBinding.
      case  LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICODROPDOWNITEM: {
        if ("layout/registrazione_modifica_dati_aderente_prefisso_telefonico_dropdown_item_0".equals(tag)) {
          return new PhonePrefixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_modifica_dati_aderente_prefisso_telefonico_dropdown_item is invalid. Received: " + tag);
      }
      // Id 183, offset 3; builds PrenotazioneTextBinding when the tag matches.
      case  LAYOUT_REGISTRAZIONEMODIFICADATIADERENTEPREFISSOTELEFONICOITEM: {
        if ("layout/registrazione_modifica_dati_aderente_prefisso_telefonico_item_0".equals(tag)) {
          return new PrenotazioneTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_modifica_dati_aderente_prefisso_telefonico_item is invalid. Received: " + tag);
      }
      // Id 184, offset 3; builds PrivacySettingsBinding, not the ...Binding2 of id 94.
      case  LAYOUT_REGISTRAZIONEPRIVACYFRAGMENT: {
        if ("layout/registrazione_privacy_fragment_0".equals(tag)) {
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_privacy_fragment is invalid. Received: " + tag);
      }
      // Id 185, offset 3; builds RegistrationResultBinding2 for this result activity.
      case  LAYOUT_REGISTRAZIONETITOLAREESITOACTIVITY: {
        if ("layout/registrazione_titolare_esito_activity_0".equals(tag)) {
          return new RegistrationResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_titolare_esito_activity is invalid. Received: " + tag);
      }
      // Id 186, offset 3; builds RegistrazioneBinding for this fragment.
      case  LAYOUT_REGISTRAZIONETITOLAREFRAGMENT: {
        if ("layout/registrazione_titolare_fragment_0".equals(tag)) {
          return new RegistrazioneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registrazione_titolare_fragment is invalid. Received: " + tag);
      }
      // Id 187, offset 3; builds RicercaStrutturaBinding when the tag matches.
      case  LAYOUT_SEARCHSTRUTTURADISPLAYSTRUTTUREFRAGMENT: {
        if ("layout/search_struttura_display_strutture_fragment_0".equals(tag)) {
          return new RicercaStrutturaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_display_strutture_fragment is invalid. Received: " + tag);
      }
      // Id 188, offset 3; builds SearchStrutturaListItemBinding for the results item.
      case  LAYOUT_SEARCHSTRUTTURALISTRESULTSITEM: {
        if ("layout/search_struttura_list_results_item_0".equals(tag)) {
          return new SearchStrutturaListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_list_results_item is invalid. Received: " + tag);
      }
      // Id 189, offset 3; builds SearchStrutturaMapDetailBinding for this detail layout.
      case  LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONE: {
        if ("layout/search_struttura_map_detail_prestazione_0".equals(tag)) {
          return new SearchStrutturaMapDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_detail_prestazione is invalid. Received: " + tag);
      }
      // Id 190, offset 3; builds StrutturaRisultatoBinding, whose name does not follow this header
      // layout.
      case  LAYOUT_SEARCHSTRUTTURAMAPDETAILPRESTAZIONEHEADER: {
        if ("layout/search_struttura_map_detail_prestazione_header_0".equals(tag)) {
          return new StrutturaRisultatoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_detail_prestazione_header is invalid. Received: " + tag);
      }
      // Id 191, offset 3; builds ServiceResultBinding when the tag matches.
      case  LAYOUT_SEARCHSTRUTTURAMAPDETAILSTRUTTURA: {
        if ("layout/search_struttura_map_detail_struttura_0".equals(tag)) {
          return new ServiceResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_detail_struttura is invalid. Received: " + tag);
      }
      // Id 192, offset 3; builds FacilityServicesBindingImpl for the map item.
      case  LAYOUT_SEARCHSTRUTTURAMAPITEM: {
        if ("layout/search_struttura_map_item_0".equals(tag)) {
          return new FacilityServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_item is invalid. Received: " + tag);
      }
      // Id 193, offset 3; builds RicercaRisultatiItemBindingImpl for the results header.
      case  LAYOUT_SEARCHSTRUTTURAMAPRESULTSHEADER: {
        if ("layout/search_struttura_map_results_header_0".equals(tag)) {
          return new RicercaRisultatiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_results_header is invalid. Received: " + tag);
      }
      // Id 194, offset 3; any tag but this layout's "_0" string throws.
      case  LAYOUT_SEARCHSTRUTTURAMAPSTRUTTUREFRAGMENT: {
        if ("layout/search_struttura_map_strutture_fragment_0".equals(tag)) {
          return new SearchStrutturaMapStruttureFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_map_strutture_fragment is invalid. Received: " + tag);
      }
      // Id 195, offset 3; builds SortResultsDialogBinding, while the row of id 196 gets
      // StrutturaRicercaRisultatoRowBinding.
      case  LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIDIALOG: {
        if ("layout/search_struttura_ordinamento_risultati_dialog_0".equals(tag)) {
          return new SortResultsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_ordinamento_risultati_dialog is invalid. Received: " + tag);
      }
      // Id 196, offset 3; builds StrutturaRicercaRisultatoRowBinding when the tag matches.
      case  LAYOUT_SEARCHSTRUTTURAORDINAMENTORISULTATIROW: {
        if ("layout/search_struttura_ordinamento_risultati_row_0".equals(tag)) {
          return new StrutturaRicercaRisultatoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_struttura_ordinamento_risultati_row is invalid. Received: " + tag);
      }
      // Id 197, offset 3; builds SubscriptionBinding for this activity.
      case  LAYOUT_SOTTOSCRIZIONEACTIVITY: {
        if ("layout/sottoscrizione_activity_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_activity is invalid. Received: " + tag);
      }
      // Id 198, offset 3; builds SubscriptionFormBinding for the form activity.
      case  LAYOUT_SOTTOSCRIZIONEADERENTIFORMACTIVITY: {
        if ("layout/sottoscrizione_aderenti_form_activity_0".equals(tag)) {
          return new SubscriptionFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_aderenti_form_activity is invalid. Received: " + tag);
      }
      // Id 199, offset 3; builds SottoscrizioneDatiAderenteBinding, while the list item of id 200
      // gets ...Binding2.
      case  LAYOUT_SOTTOSCRIZIONEADERENTIFORMFRAGMENT: {
        if ("layout/sottoscrizione_aderenti_form_fragment_0".equals(tag)) {
          return new SottoscrizioneDatiAderenteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_aderenti_form_fragment is invalid. Received: " + tag);
      }
      // Id 200, the last of offset 3; builds SottoscrizioneDatiAderenteBinding2 when the tag
      // matches.
      case  LAYOUT_SOTTOSCRIZIONEADERENTILISTALISTAADERENTELISTITEM: {
        if ("layout/sottoscrizione_aderenti_lista_aderente_list_item_0".equals(tag)) {
          return new SottoscrizioneDatiAderenteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_aderenti_lista_aderente_list_item is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 151 to 200, since each has a case above.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 239, chosen in getDataBinder when (id - 1) / 50 is 4;
   * this block is not full, so ids up to 250 could still be added here.
   */
  private ViewDataBinding createBindingsFifthBatch(androidx.databinding.DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201 gives (201 - 1) / 50 = 4; builds ImpostazioniAderentiBinding, whose name does not
      // follow this layout.
      case  LAYOUT_SOTTOSCRIZIONEADERENTILISTAFRAGMENT: {
        if ("layout/sottoscrizione_aderenti_lista_fragment_0".equals(tag)) {
          return new ImpostazioniAderentiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_aderenti_lista_fragment is invalid. Received: " + tag);
      }
      // Id 202, offset 4; builds ImpostazioniEsitoRiepilogoBinding when the tag matches.
      case  LAYOUT_SOTTOSCRIZIONEAGGIUNTAADERENTIESITOACTIVITY: {
        if ("layout/sottoscrizione_aggiunta_aderenti_esito_activity_0".equals(tag)) {
          return new ImpostazioniEsitoRiepilogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_aggiunta_aderenti_esito_activity is invalid. Received: " + tag);
      }
      // Id 203, offset 4; builds SottoscrizioneDatiTitolareBinding for the activity, while its
      // fragment (id 204) gets SottoscrizioneTitolareBinding.
      case  LAYOUT_SOTTOSCRIZIONEDATITITOLAREACTIVITY: {
        if ("layout/sottoscrizione_dati_titolare_activity_0".equals(tag)) {
          return new SottoscrizioneDatiTitolareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_dati_titolare_activity is invalid. Received: " + tag);
      }
      // Id 204, offset 4; builds SottoscrizioneTitolareBinding when the tag matches.
      case  LAYOUT_SOTTOSCRIZIONEDATITITOLAREFRAGMENT: {
        if ("layout/sottoscrizione_dati_titolare_fragment_0".equals(tag)) {
          return new SottoscrizioneTitolareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_dati_titolare_fragment is invalid. Received: " + tag);
      }
      // Id 205, offset 4; builds SubscriptionResultBindingImpl for this result fragment.
      case  LAYOUT_SOTTOSCRIZIONEESITOFRAGMENT: {
        if ("layout/sottoscrizione_esito_fragment_0".equals(tag)) {
          return new SubscriptionResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_esito_fragment is invalid. Received: " + tag);
      }
      // Id 206, offset 4; builds SottoscrizioneEsitoLoginBindingImpl for this fragment.
      case  LAYOUT_SOTTOSCRIZIONEESITOTITOLAREFRAGMENT: {
        if ("layout/sottoscrizione_esito_titolare_fragment_0".equals(tag)) {
          return new SottoscrizioneEsitoLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_esito_titolare_fragment is invalid. Received: " + tag);
      }
      // Id 207, offset 4; builds SottoscrizionePagamentoActivityBinding, while the fragment of id
      // 208 gets PaymentSubscriptionBinding2.
      case  LAYOUT_SOTTOSCRIZIONEPAGAMENTOACTIVITY: {
        if ("layout/sottoscrizione_pagamento_activity_0".equals(tag)) {
          return new SottoscrizionePagamentoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_pagamento_activity is invalid. Received: " + tag);
      }
      // Id 208, offset 4; builds PaymentSubscriptionBinding2 when the tag matches.
      case  LAYOUT_SOTTOSCRIZIONEPAGAMENTOFRAGMENT: {
        if ("layout/sottoscrizione_pagamento_fragment_0".equals(tag)) {
          return new PaymentSubscriptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_pagamento_fragment is invalid. Received: " + tag);
      }
      // Id 209, offset 4; builds SottoscrizioneRiepilogoBinding, while
      // SottoscrizioneRiepilogoBinding3 serves id 210.
      case  LAYOUT_SOTTOSCRIZIONEPERSONALIZZAZIONEFRAGMENT: {
        if ("layout/sottoscrizione_personalizzazione_fragment_0".equals(tag)) {
          return new SottoscrizioneRiepilogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_personalizzazione_fragment is invalid. Received: " + tag);
      }
      // Id 210, offset 4; builds SottoscrizioneRiepilogoBinding3 for the summary fragment.
      case  LAYOUT_SOTTOSCRIZIONERIEPILOGOFRAGMENT: {
        if ("layout/sottoscrizione_riepilogo_fragment_0".equals(tag)) {
          return new SottoscrizioneRiepilogoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for sottoscrizione_riepilogo_fragment is invalid. Received: " + tag);
      }
      // Id 211, offset 4; builds LogoLayoutBinding when the splash root's tag matches.
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new LogoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      // Id 212, offset 4; builds StarRatingBinding for this view layout.
      case  LAYOUT_STARRANKINGVIEWLAYOUT: {
        if ("layout/star_ranking_view_layout_0".equals(tag)) {
          return new StarRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for star_ranking_view_layout is invalid. Received: " + tag);
      }
      // Id 213, offset 4; builds StoricoNotificaItemBinding2, while the list activity of id 214
      // gets StoricoNotificheBinding.
      case  LAYOUT_STORICONOTIFICAITEM: {
        if ("layout/storico_notifica_item_0".equals(tag)) {
          return new StoricoNotificaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for storico_notifica_item is invalid. Received: " + tag);
      }
      // Id 214, offset 4; any tag but this layout's "_0" string throws.
      case  LAYOUT_STORICONOTIFICHEACTIVITY: {
        if ("layout/storico_notifiche_activity_0".equals(tag)) {
          return new StoricoNotificheBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storico_notifiche_activity is invalid. Received: " + tag);
      }
      // Id 215, offset 4; builds StrutturaDetailBinding, distinct from the two StrutturaDettaglio
      // classes of ids 216 and 217.
      case  LAYOUT_STRUTTURADETAILACTIVITY: {
        if ("layout/struttura_detail_activity_0".equals(tag)) {
          return new StrutturaDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_detail_activity is invalid. Received: " + tag);
      }
      // Id 216, offset 4; builds StrutturaDettaglioBinding for the app bar.
      case  LAYOUT_STRUTTURADETAILAPPBAR: {
        if ("layout/struttura_detail_app_bar_0".equals(tag)) {
          return new StrutturaDettaglioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_detail_app_bar is invalid. Received: " + tag);
      }
      // Id 217, offset 4; builds StrutturaDettaglioBinding2 for the collapsible app bar.
      case  LAYOUT_STRUTTURADETAILCOLLAPSIBLEAPPBAR: {
        if ("layout/struttura_detail_collapsible_app_bar_0".equals(tag)) {
          return new StrutturaDettaglioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_detail_collapsible_app_bar is invalid. Received: " + tag);
      }
      // Id 218, offset 4; builds CardTextBindingImpl when the tag matches.
      case  LAYOUT_STRUTTURADETAILITEMPRESTAZIONE: {
        if ("layout/struttura_detail_item_prestazione_0".equals(tag)) {
          return new CardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_detail_item_prestazione is invalid. Received: " + tag);
      }
      // Id 219, offset 4; builds StrutturaSearchBindingImpl for the search-by-name fragment.
      case  LAYOUT_STRUTTURASEARCHBYNOMEFRAGMENT: {
        if ("layout/struttura_search_by_nome_fragment_0".equals(tag)) {
          return new StrutturaSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_search_by_nome_fragment is invalid. Received: " + tag);
      }
      // Id 220, offset 4; builds StrutturaSearchByPrestazioneFragmentBinding when the tag matches.
      case  LAYOUT_STRUTTURASEARCHBYPRESTAZIONEFRAGMENT: {
        if ("layout/struttura_search_by_prestazione_fragment_0".equals(tag)) {
          return new StrutturaSearchByPrestazioneFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_search_by_prestazione_fragment is invalid. Received: " + tag);
      }
      // Id 221, offset 4; builds PagerTabsBinding, so find this pairing here rather than by name.
      case  LAYOUT_STRUTTURASEARCHFRAGMENT: {
        if ("layout/struttura_search_fragment_0".equals(tag)) {
          return new PagerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for struttura_search_fragment is invalid. Received: " + tag);
      }
      // Id 222, offset 4; builds CameraBinding for the activity, while the fragment of id 223 gets
      // CameraPreviewBinding.
      case  LAYOUT_TAKEPICTUREACTIVITY: {
        if ("layout/take_picture_activity_0".equals(tag)) {
          return new CameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for take_picture_activity is invalid. Received: " + tag);
      }
      // Id 223, offset 4; builds CameraPreviewBinding when the tag matches.
      case  LAYOUT_TAKEPICTUREFRAGMENT: {
        if ("layout/take_picture_fragment_0".equals(tag)) {
          return new CameraPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for take_picture_fragment is invalid. Received: " + tag);
      }
      // Id 224, offset 4; builds VisitaFragmentBinding for this fragment.
      case  LAYOUT_VISITAFRAGMENT: {
        if ("layout/visita_fragment_0".equals(tag)) {
          return new VisitaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visita_fragment is invalid. Received: " + tag);
      }
      // Id 225, offset 4; builds WarningsBinding when the tag matches.
      case  LAYOUT_WARNINGSRIVOLGITIALLAFILIALELAYOUT: {
        if ("layout/warnings_rivolgiti_alla_filiale_layout_0".equals(tag)) {
          return new WarningsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for warnings_rivolgiti_alla_filiale_layout is invalid. Received: " + tag);
      }
      // Id 226, offset 4; builds WebViewBinding2 for the full-screen activity.
      case  LAYOUT_WEBVIEWFULLSCREENACTIVITY: {
        if ("layout/webview_full_screen_activity_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_full_screen_activity is invalid. Received: " + tag);
      }
      // Id 227, offset 4; builds TextViewBinding for this widget layout.
      case  LAYOUT_WIDGETCARRELLODISPONIBILITASEEALL: {
        if ("layout/widget_carrello_disponibilita_see_all_0".equals(tag)) {
          return new TextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_carrello_disponibilita_see_all is invalid. Received: " + tag);
      }
      // Id 228, offset 4; builds PrenotazioneCarrelloBinding3, while its content layout (id 232)
      // gets PrenotazioneCarrelloBindingImpl.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLO: {
        if ("layout/widget_prenotazione_carrello_0".equals(tag)) {
          return new PrenotazioneCarrelloBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello is invalid. Received: " + tag);
      }
      // Id 229, offset 4; builds PrenotazioneCarrelloAllegatiBinding when the tag matches.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLOALLEGATIROW: {
        if ("layout/widget_prenotazione_carrello_allegati_row_0".equals(tag)) {
          return new PrenotazioneCarrelloAllegatiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_allegati_row is invalid. Received: " + tag);
      }
      // Id 230, offset 4; builds PrenotazioneCarrelloBeneficiarioBinding for this row.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLOBENEFICIARIOROW: {
        if ("layout/widget_prenotazione_carrello_beneficiario_row_0".equals(tag)) {
          return new PrenotazioneCarrelloBeneficiarioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_beneficiario_row is invalid. Received: " + tag);
      }
      // Id 231, offset 4; builds CartCenterRowBindingImpl for this row.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLOCENTROROW: {
        if ("layout/widget_prenotazione_carrello_centro_row_0".equals(tag)) {
          return new CartCenterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_centro_row is invalid. Received: " + tag);
      }
      // Id 232, offset 4; any tag but this layout's "_0" string throws.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLOCONTENT: {
        if ("layout/widget_prenotazione_carrello_content_0".equals(tag)) {
          return new PrenotazioneCarrelloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_content is invalid. Received: " + tag);
      }
      // Id 233, offset 4; builds WidgetPrenotazioneCarrelloDisponibilitaListItemBinding when the
      // tag matches.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLODISPONIBILITALISTITEM: {
        if ("layout/widget_prenotazione_carrello_disponibilita_list_item_0".equals(tag)) {
          return new WidgetPrenotazioneCarrelloDisponibilitaListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_disponibilita_list_item is invalid. Received: " + tag);
      }
      // Id 234, offset 4; builds CartRowBindingImpl, distinct from CartCenterRowBindingImpl of id
      // 231.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLOPRESTAZIONEROW: {
        if ("layout/widget_prenotazione_carrello_prestazione_row_0".equals(tag)) {
          return new CartRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_prestazione_row is invalid. Received: " + tag);
      }
      // Id 235, offset 4; builds PrenotazioneCarrelloRisparmioBinding for this row.
      case  LAYOUT_WIDGETPRENOTAZIONECARRELLORISPARMIOROW: {
        if ("layout/widget_prenotazione_carrello_risparmio_row_0".equals(tag)) {
          return new PrenotazioneCarrelloRisparmioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_carrello_risparmio_row is invalid. Received: " + tag);
      }
      // Id 236, offset 4; builds PrenotazioneSummaryBinding when the tag matches.
      case  LAYOUT_WIDGETPRENOTAZIONESUMMARY: {
        if ("layout/widget_prenotazione_summary_0".equals(tag)) {
          return new PrenotazioneSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_prenotazione_summary is invalid. Received: " + tag);
      }
      // Id 237, offset 4; builds StrikethroughTextBinding for the price button widget.
      case  LAYOUT_WIDGETPRICEBUTTON: {
        if ("layout/widget_price_button_0".equals(tag)) {
          return new StrikethroughTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_price_button is invalid. Received: " + tag);
      }
      // Id 238, offset 4; builds TagItemBinding for the tag label widget.
      case  LAYOUT_WIDGETTAGLABEL: {
        if ("layout/widget_tag_label_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_tag_label is invalid. Received: " + tag);
      }
      // Id 239, the highest id, gives (239 - 1) / 50 = 4; builds LearnMoreCancelBinding when the
      // tag matches.
      case  LAYOUT_XMEPROTECTIONACTIVITY: {
        if ("layout/xme_protection_activity_0".equals(tag)) {
          return new LearnMoreCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for xme_protection_activity is invalid. Received: " + tag);
      }
    }
    // Reached for ids 201 to 239 only if a case were missing; ids 240 to 250 would also route here
    // and, having no case, would return null.
    return null;
  }

  /**
   * Returns the mappers this one relies on, so layouts that belong to those modules can be bound
   * by them rather than here.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Sized for the three entries added below; a new list with new mapper instances is built on
    // every call.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another package of this program; its layouts are not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    result.add(new it.melvaro.DataBinderMapperImpl());
    // A mapper from a user interface library package; the three entries keep this order.
    result.add(new melvaro.it.uilibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for one inflated root view, or null when layoutId is not in the lookup
   * table, so a caller can try other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a key it does not hold, so any layout this class does not
    // list gives 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so 0 means the layout is not handled and the method falls through
    // to the final null.
    if (internalId > 0) {
      // The root view's tag names the layout and its "_0" form; the batch methods compare it with
      // the exact string of the chosen layout.
      Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched, so this throws instead of
      // returning null and letting another mapper try.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // each batch method handles a block of 50 internal ids
        int offset = (internalId - 1) / 50;
        // Ids 1 to 239 give offsets 0 to 4; for example id 50 gives 49 / 50 = 0 and id 51 gives 50
        // / 50 = 1, so each id reaches the batch that holds its case.
        switch(offset) {
          case  0: {
            return createBindingsFirstBatch(component, view, internalId, tag);
          }
          case  1: {
            return createBindingsSecondBatch(component, view, internalId, tag);
          }
          case  2: {
            return createBindingsThirdBatch(component, view, internalId, tag);
          }
          case  3: {
            return createBindingsFourthBatch(component, view, internalId, tag);
          }
          case  4: {
            return createBindingsFifthBatch(component, view, internalId, tag);
          }
        }
      }
    }
    // Reached for layouts missing from the table, and also for any offset above 4, which no
    // current id produces.
    return null;
  }

  /**
   * Answers the layout id for a root tag "layout/<file name>_0" of a layout this mapper handles, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag must look like "layout/<name>_0"; null or any other form answers 0 without
    // reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Reflection can fail on a name with no matching field, which the catch below turns into 0.
    try {
      // Skips the seven characters of "layout/" and drops the trailing "_0"; for
      // "layout/splash_activity_0" the field read is splash_activity, and the shortest accepted
      // tag, "layout/_0", still gives a valid substring.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but is missing from the lookup table answers 0, so only layouts this
      // mapper builds bindings for return their id; splash_activity maps to 211 and returns its
      // layout id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A NoSuchFieldException or IllegalAccessException from the lookup answers 0, as for an
      // unknown tag.
      return 0;
    }
  }

  /**
   * No binding here names its variables through BR, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Multi-view form of getDataBinder, for a layout whose root is given as an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can come from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not listed here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
