/*
 * Creates one instance of each of the sixteen endpoint groups and hands them out through getters,
 * so callers reach every API client from a single object. Nothing is created lazily: everything is
 * built in the constructor and never replaced, because every field is final. The only input is the
 * date pattern string. It is passed to the three groups that format reference dates, and the other
 * groups take no arguments.
 */
package it.melvaro.moonshotdev.api.booking;

public final class ApiProvider {
    private final UserEndpoints userApi;
    private final NoticeEndpoints noticeApi;
    private final WalletEndpoints walletApi;
    private final DocumentEndpoints documentApi;
    private final ContactRequests contactApi;
    private final AuthRequests authApi;
    private final DoctorSearchRequests doctorSearchApi;
    private final TicketRequests ticketApi;
    private final DeviceRequests deviceApi;
    private final BookingApi bookingApi;
    private final FacilitySearchApi facilitySearchApi;
    private final ServiceSearchApi serviceSearchApi;
    private final MessageApi messageApi;
    private final ContractRequests contractApi;
    private final StatusApi statusApi;
    private final PackageSearchRequests packageSearchApi;

    /**
     * The pattern reaches only NoticeEndpoints, DocumentEndpoints and BookingApi. Each of them
     * builds its own formatter from it, so all three format dates the same way. An invalid pattern
     * fails when BookingApi builds its SimpleDateFormat, so the provider itself cannot be created.
     */
    public ApiProvider(String dataRiferimentoPattern) {
        this.userApi = new UserEndpoints();
        this.noticeApi = new NoticeEndpoints(dataRiferimentoPattern);
        this.walletApi = new WalletEndpoints();
        this.documentApi = new DocumentEndpoints(dataRiferimentoPattern);
        this.contactApi = new ContactRequests();
        this.authApi = new AuthRequests();
        this.doctorSearchApi = new DoctorSearchRequests();
        this.ticketApi = new TicketRequests();
        this.deviceApi = new DeviceRequests();
        this.bookingApi = new BookingApi(dataRiferimentoPattern);
        this.facilitySearchApi = new FacilitySearchApi();
        this.serviceSearchApi = new ServiceSearchApi();
        this.messageApi = new MessageApi();
        this.contractApi = new ContractRequests();
        this.statusApi = new StatusApi();
        this.packageSearchApi = new PackageSearchRequests();
    }

    /**
     * Each getter returns the same instance on every call. State held inside a group, such as the
     * shared date formatter in BookingApi, is therefore shared by all callers of this provider.
     */
    public final UserEndpoints getUserApi() {
        return this.userApi;
    }

    public final NoticeEndpoints getNoticeApi() {
        return this.noticeApi;
    }

    public final WalletEndpoints getWalletApi() {
        return this.walletApi;
    }

    public final DocumentEndpoints getDocumentApi() {
        return this.documentApi;
    }

    public final ContractRequests getContractApi() {
        return this.contractApi;
    }

    public final ContactRequests getContactApi() {
        return this.contactApi;
    }

    public final AuthRequests getAuthApi() {
        return this.authApi;
    }

    public final DoctorSearchRequests getDoctorSearchApi() {
        return this.doctorSearchApi;
    }

    public final TicketRequests getTicketApi() {
        return this.ticketApi;
    }

    public final DeviceRequests getDeviceApi() {
        return this.deviceApi;
    }

    public final BookingApi getBookingApi() {
        return this.bookingApi;
    }

    public final PackageSearchRequests getPackageSearchApi() {
        return this.packageSearchApi;
    }

    public final StatusApi getStatusApi() {
        return this.statusApi;
    }

    public final FacilitySearchApi getFacilitySearchApi() {
        return this.facilitySearchApi;
    }

    public final ServiceSearchApi getServiceSearchApi() {
        return this.serviceSearchApi;
    }

    public final MessageApi getMessageApi() {
        return this.messageApi;
    }
}
