/*
 * Hands out Endpoint objects, one per backend route, through a single shared factory instance.
 * Each method builds a fresh object on every call and returns it typed only as Endpoint, so
 * callers see nothing but getUrl. Routes that need an identifier take it as a String argument, and
 * the endpoint class fixes it into its path at construction. The other routes return fixed paths,
 * some of which still hold brace placeholders. No state is shared between calls and no call order
 * is needed.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

// Factory for the backend API endpoint paths
public final class ApiEndpoints {
  /**
   * This is the only EndpointFactory that can exist, since its constructor is private. Being
   * static and final, it is created when ApiEndpoints is initialized and is never replaced.
   */
  public static final EndpointFactory factory = new EndpointFactory();

  /**
   * Holds no fields, so each method's result depends only on its arguments and never on earlier
   * calls.
   */
  public static final class EndpointFactory {
    /**
     * Private so that code outside ApiEndpoints must go through the static factory field; the
     * enclosing class can still call it.
     */
    private EndpointFactory() {
    }

    /**
     * Every no-argument method here follows this pattern: a new endpoint object per call, whose
     * getUrl returns the same fixed path each time.
     */
    public final Endpoint provinceSearch() {
      Endpoint endpoint = new ProvinceSearchEndpoint();
      return endpoint;
    }

    public final Endpoint contractSummaryPdf() {
      Endpoint endpoint = new ContractSummaryPdfEndpoint();
      return endpoint;
    }

    public final Endpoint users() {
      Endpoint endpoint = new UsersEndpoint();
      return endpoint;
    }

    public final Endpoint notificationEnablement() {
      Endpoint endpoint = new NotificationEnablementEndpoint();
      return endpoint;
    }

    public final Endpoint suggestAddress() {
      Endpoint endpoint = new SuggestAddressEndpoint();
      return endpoint;
    }

    public final Endpoint loginApp() {
      Endpoint endpoint = new LoginAppEndpoint();
      return endpoint;
    }

    public final Endpoint loginAuth0App() {
      Endpoint endpoint = new LoginAuth0AppEndpoint();
      return endpoint;
    }

    public final Endpoint loginCheckAuth0App() {
      Endpoint endpoint = new LoginCheckAuth0AppEndpoint();
      return endpoint;
    }

    public final Endpoint iframe() {
      Endpoint endpoint = new IframeEndpoint();
      return endpoint;
    }

    public final Endpoint mercuryDelete() {
      Endpoint endpoint = new MercuryDeleteEndpoint();
      return endpoint;
    }

    public final Endpoint mercuryInitialize() {
      Endpoint endpoint = new MercuryInitializeEndpoint();
      return endpoint;
    }

    public final Endpoint ticketingDetail() {
      Endpoint endpoint = new TicketingDetailEndpoint();
      return endpoint;
    }

    public final Endpoint contractAdherents() {
      Endpoint endpoint = new ContractAdherentsEndpoint();
      return endpoint;
    }

    public final Endpoint contract() {
      Endpoint endpoint = new ContractEndpoint();
      return endpoint;
    }

    /**
     * The id goes to the end of the path as given, with no encoding or null check;
     * bookingAvailability("15") yields api/v2/prenotazione/APP/modifica/disponibilita/15.
     */
    public final Endpoint bookingAvailability(String idPrenotazione) {
      Endpoint endpoint = new BookingAvailabilityEndpoint(idPrenotazione);
      return endpoint;
    }

    public final Endpoint bookingDetailV2() {
      Endpoint endpoint = new BookingDetailV2Endpoint();
      return endpoint;
    }

    public final Endpoint bookingArchivedV2() {
      Endpoint endpoint = new BookingArchivedV2Endpoint();
      return endpoint;
    }

    public final Endpoint bookingToConfirmV2() {
      Endpoint endpoint = new BookingToConfirmV2Endpoint();
      return endpoint;
    }

    public final Endpoint bookingScheduledV2() {
      Endpoint endpoint = new BookingScheduledV2Endpoint();
      return endpoint;
    }

    public final Endpoint suggestService() {
      Endpoint endpoint = new SuggestServiceEndpoint();
      return endpoint;
    }

    /**
     * idStruttura comes first, then idSede, joined by a slash, so suggestServiceAt("3", "8") gives
     * api/suggest/prestazione/3/8. Swapping the arguments silently produces a different path.
     */
    public final Endpoint suggestServiceAt(String idStruttura, String idSede) {
      Endpoint endpoint = new SuggestServiceAtEndpoint(idStruttura, idSede);
      return endpoint;
    }

    public final Endpoint subscriptionsCurrent() {
      Endpoint endpoint = new SubscriptionsCurrentEndpoint();
      return endpoint;
    }

    public final Endpoint pushDevice() {
      Endpoint endpoint = new PushDeviceEndpoint();
      return endpoint;
    }

    public final Endpoint userSignup() {
      Endpoint endpoint = new UserSignupEndpoint();
      return endpoint;
    }

    public final Endpoint passwordReset() {
      Endpoint endpoint = new PasswordResetEndpoint();
      return endpoint;
    }

    public final Endpoint notificationInfoV2() {
      Endpoint endpoint = new NotificationInfoV2Endpoint();
      return endpoint;
    }

    public final Endpoint bookingCheck() {
      Endpoint endpoint = new BookingCheckEndpoint();
      return endpoint;
    }

    /**
     * The id sits in the middle of the path, before the final segment: bookingRebook("42") gives
     * api/prenotazione/42/riprenota.
     */
    public final Endpoint bookingRebook(String prenotazioneId) {
      Endpoint endpoint = new BookingRebookEndpoint(prenotazioneId);
      return endpoint;
    }

    public final Endpoint patientBookings() {
      Endpoint endpoint = new PatientBookingsEndpoint();
      return endpoint;
    }

    public final Endpoint bookings() {
      Endpoint endpoint = new BookingsEndpoint();
      return endpoint;
    }

    /**
     * bookingApp("42") gives api/prenotazione/42/APP. A null id would put the text null in its
     * place, because Java string concatenation turns null into that word.
     */
    public final Endpoint bookingApp(String prenotazioneId) {
      Endpoint endpoint = new BookingAppEndpoint(prenotazioneId);
      return endpoint;
    }

    public final Endpoint contracts() {
      Endpoint endpoint = new ContractsEndpoint();
      return endpoint;
    }

    /**
     * Returns the path with {contractId} and {userId} still in braces; nothing in this factory
     * substitutes them.
     */
    public final Endpoint adherentActivate() {
      Endpoint endpoint = new AdherentActivateEndpoint();
      return endpoint;
    }

    /**
     * Same argument order as suggestServiceAt: structureDetails("3", "8") yields
     * api/struttura/details/3/8.
     */
    public final Endpoint structureDetails(String idStruttura, String idSede) {
      Endpoint endpoint = new StructureDetailsEndpoint(idStruttura, idSede);
      return endpoint;
    }

    public final Endpoint notificationPatientV2() {
      Endpoint endpoint = new NotificationPatientEndpoint();
      return endpoint;
    }

    public final Endpoint structureSearchV2() {
      Endpoint endpoint = new StructureSearchEndpoint();
      return endpoint;
    }

    /**
     * walletId is appended after the last slash: creditCardById("9") gives
     * api/pagamenti/cartacreditobyid/9.
     */
    public final Endpoint creditCardById(String walletId) {
      Endpoint endpoint = new CreditCardByIdEndpoint(walletId);
      return endpoint;
    }

    public final Endpoint ticketingList() {
      Endpoint endpoint = new TicketingListEndpoint();
      return endpoint;
    }

    public final Endpoint creditCards() {
      Endpoint endpoint = new CreditCardsEndpoint();
      return endpoint;
    }

    /**
     * Appends its single id as the last segment, so notificationStatus("5") gives
     * api/notifica/stato/5; pushDeviceById works the same way.
     */
    public final Endpoint notificationStatus(String id) {
      Endpoint endpoint = new NotificationStatusEndpoint(id);
      return endpoint;
    }

    public final Endpoint doctorSearch() {
      Endpoint endpoint = new DoctorSearchEndpoint();
      return endpoint;
    }

    public final Endpoint pushDeviceById(String deviceId) {
      Endpoint endpoint = new PushDeviceByIdEndpoint(deviceId);
      return endpoint;
    }

    /**
     * bookingConfirm, bookingConfirmAgain and bookingConfirmRetry build the same path from the
     * same id, so any of them gives api/prenotazione/42/conferma for "42".
     */
    public final Endpoint bookingConfirm(String idPrenotazione) {
      Endpoint endpoint = new BookingConfirmEndpoint(idPrenotazione);
      return endpoint;
    }

    /**
     * Returns the same api/users path as users(), through a different endpoint class.
     */
    public final Endpoint usersAlternate() {
      Endpoint endpoint = new UsersAlternateEndpoint();
      return endpoint;
    }

    public final Endpoint bookingConfirmAgain(String idPrenotazione) {
      Endpoint endpoint = new BookingConfirmAgainEndpoint(idPrenotazione);
      return endpoint;
    }

    public final Endpoint serviceCategoryCheck() {
      Endpoint endpoint = new ServiceCategoryCheckEndpoint();
      return endpoint;
    }

    public final Endpoint bookingConfirmRetry(String idPrenotazione) {
      Endpoint endpoint = new BookingConfirmRetryEndpoint(idPrenotazione);
      return endpoint;
    }

    public final Endpoint patientContacts() {
      Endpoint endpoint = new PatientContactsEndpoint();
      return endpoint;
    }

    /**
     * The path keeps a {codiceFiscale} placeholder, and this method takes no argument to fill it.
     */
    public final Endpoint adherentByFiscalCode() {
      Endpoint endpoint = new AdherentByFiscalCodeEndpoint();
      return endpoint;
    }

    public final Endpoint voucher() {
      Endpoint endpoint = new VoucherEndpoint();
      return endpoint;
    }

    /**
     * ticketMessages("11") gives api/ticketing/11/messaggi, with the id placed between two fixed
     * segments.
     */
    public final Endpoint ticketMessages(String ticketId) {
      Endpoint endpoint = new TicketMessagesEndpoint(ticketId);
      return endpoint;
    }

    public final Endpoint ticketInsert() {
      Endpoint endpoint = new TicketInsertEndpoint();
      return endpoint;
    }

    public final Endpoint current() {
      Endpoint endpoint = new CurrentEndpoint();
      return endpoint;
    }

    public final Endpoint holderDelegation() {
      Endpoint endpoint = new HolderDelegationEndpoint();
      return endpoint;
    }

    /**
     * bookingCancel("42") gives api/prenotazione/annulla/42. Here the id comes after the action
     * segment, unlike in bookingRebook.
     */
    public final Endpoint bookingCancel(String prenotazioneId) {
      Endpoint endpoint = new BookingCancelEndpoint(prenotazioneId);
      return endpoint;
    }

    public final Endpoint adherentDeactivate() {
      Endpoint endpoint = new AdherentDeactivateEndpoint();
      return endpoint;
    }

    public final Endpoint contractDeactivate() {
      Endpoint endpoint = new ContractDeactivateEndpoint();
      return endpoint;
    }

    public final Endpoint documents() {
      Endpoint endpoint = new DocumentsEndpoint();
      return endpoint;
    }

    public final Endpoint documentById(String documentoId) {
      Endpoint endpoint = new DocumentByIdEndpoint(documentoId);
      return endpoint;
    }

    /**
     * Parameters are taken id first but passed to the constructor type first, which is also their
     * order in the path: documentsV2("7", "X") yields api/v2/documenti/X/7. Keep this swap if
     * either signature changes.
     */
    public final Endpoint documentsV2(String documentoId, String documentoTipo) {
      Endpoint endpoint = new DocumentsV2Endpoint(documentoTipo, documentoId);
      return endpoint;
    }

    public final Endpoint contractsCurrent() {
      Endpoint endpoint = new ContractsCurrentEndpoint();
      return endpoint;
    }

    /**
     * Returns a fixed path with no query string; nothing here appends search parameters.
     */
    public final Endpoint packageSearch() {
      Endpoint endpoint = new PackageSearchEndpoint();
      return endpoint;
    }
  }
}
