/*
 * Tracks when each ApiName was last fetched and decides whether its cached data is still fresh.
 * saveLastUpdate hands the repository the fetch date together with the API's current refresh limit
 * from the session settings. refreshExpiredApis compares each stored record's version with that
 * limit and passes lagging names to the repository's markUpdated. isUpToDate combines the stored
 * date, pulled back one minute by getLastUpdate, with the per-API expiry and the backend clock
 * offset from AppConfiguration.
 */
package it.melvaro.moonshotdev.analytics;

import date.time.api.util.WDate;
import it.melvaro.moonshotdev.endpoints.ConfigProvider;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;
import it.melvaro.moonshotdev.model.appentity.ApiUpdate;

import java.util.Arrays;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ApiUpdateChecker implements ModelCacheManager {
   private final AppConfiguration configuration;
   private final ApiUpdateRepository apiUpdateStore;


   /**
    * Maps each API to its expiry in minutes from the session settings; a constant with no case
    * here throws NoWhenBranchMatchedException.
    */
   private int getExpiryMinutes(ApiName api) {
	 int expiry;
	 switch(api) {
	 case DOCUMENTI:
	   expiry = this.getApiSettings().getDocumentiExpiryMinutes();
	   break;
	 case PRENOTAZIONI_DA_CONFERMARE:
	   expiry = this.getApiSettings().getDocumentiExpiryMinutes();
	   break;
	 case PRENOTAZIONI_ARCHIVIATE:
	   expiry = this.getApiSettings().getArchiviateExpiryMinutes();
	   break;
	 case PRENOTAZIONI_IN_PROGRAMMA:
	   expiry = this.getApiSettings().getInProgrammaExpiryMinutes();
	   break;
	 case AVVISI:
	   expiry = this.getApiSettings().getAvvisiExpiryMinutes();
	   break;
	 case IMPOSTAZIONI:
	   expiry = this.getApiSettings().getImpostazioniExpiryMinutes();
	   break;
	 case TICKET_LIST:
	   expiry = this.getApiSettings().getTicketListExpiryMinutes();
	   break;
	 default:
	   throw new NoWhenBranchMatchedException();
	 }

	 return expiry;
   }

   /**
    * Reads the per-API refresh limit from the session settings. Records are checked against it
    * later, so raising a limit in the settings makes older records count as stale.
    */
   private int getRefreshLimit(ApiName api) {
	 ConfigProvider settings = this.configuration.getSessionStore();
	 int limit;
	 switch(api) {
	 case DOCUMENTI:
	   limit = settings.getDocumentiRefreshLimit();
	   break;
	 case PRENOTAZIONI_DA_CONFERMARE:
	   limit = settings.getDaConfermareRefreshLimit();
	   break;
	 case PRENOTAZIONI_ARCHIVIATE:
	   limit = settings.getArchiviateRefreshLimit();
	   break;
	 case PRENOTAZIONI_IN_PROGRAMMA:
	   limit = settings.getInProgrammaRefreshLimit();
	   break;
	 case AVVISI:
	   limit = settings.getAvvisiRefreshLimit();
	   break;
	 case IMPOSTAZIONI:
	   limit = settings.getImpostazioniRefreshLimit();
	   break;
	 case TICKET_LIST:
	   limit = settings.getTicketListRefreshLimit();
	   break;
	 default:
	   throw new NoWhenBranchMatchedException();
	 }

	 return limit;
   }

   /**
    * Offset subtracted from the device time in isUpToDate, so freshness is measured against the
    * backend clock rather than the local one.
    */
   private long getCacheTimeout() {
	 return this.configuration.getBackendDateTimeOffset();
   }

   private ConfigProvider getApiSettings() {
	 return this.configuration.getSessionStore();
   }

   @Override
   public void saveLastUpdate(ApiName apiName, Date lastUpdate) {
	 Intrinsics.checkNotNullParameter(apiName, "apiName");
	 Intrinsics.checkNotNullParameter(lastUpdate, "lastUpdate");
	 int refreshLimit = this.getRefreshLimit(apiName);
	 this.apiUpdateStore.save(apiName, lastUpdate, refreshLimit);
   }

   @Override
   public void refreshExpiredApis() {
	 // Example: a record whose version is 2 while the limit is now 3 gives 2 < 3 and is
	 // invalidated; records at or above the limit are left alone.
	 for (ApiUpdate apiUpdate : this.apiUpdateStore.findAll()) {
	   // Enum valueOf throws IllegalArgumentException for a stored name with no matching constant,
	   // which ends the loop.
	   ApiName apiName = ApiName.valueOf(apiUpdate.getName());
	   if (apiName != null) {
		 int refreshLimit = this.getRefreshLimit(apiName);
		 if (apiUpdate.getVersion() < refreshLimit) {
		   this.invalidate(apiName);
		 }
	   }
	 }

   }

   @Override
   public boolean isUpToDate(ApiName apiName) {
	 Intrinsics.checkNotNullParameter(apiName, "apiName");
	 // Because getLastUpdate returns the stored date minus one minute, an expiry of 30 minutes
	 // keeps the API fresh for 29 minutes after the recorded fetch. With no record the API is
	 // never up to date.
	 Date lastUpdate = this.getLastUpdate(apiName);
	 // The device clock is moved to server time; with an expiry of 30 minutes the API stays fresh
	 // until 30 minutes after its last update.
	 return lastUpdate != null ? (new Date()).getTime() - this.getCacheTimeout() < (long)this.getExpiryMinutes(apiName) * 60_000L + lastUpdate.getTime() : false;
   }

   @Override
   public Date getLastUpdate(ApiName apiName) {
	 Intrinsics.checkNotNullParameter(apiName, "apiName");
	 // Null is returned both when no record exists and when the record carries no date.
	 ApiUpdate apiUpdate = this.apiUpdateStore.findByApiName(apiName);
	 if (apiUpdate != null) {
	   Date lastUpdate = apiUpdate.getLastUpdate();
	   if (lastUpdate != null) {
		 WDate lastAdjusted = new WDate(lastUpdate);
		 // Shifts the stored date back by the security gap.
		 lastAdjusted.addMinutes(-1);
		 Intrinsics.checkNotNullExpressionValue(lastAdjusted, "WDate(it).addMinutes(-SECURITY_GAP_MINUTES)");
		 return lastAdjusted.getDate();
	   }
	 }

	 return null;
   }

   public void invalidate(ApiName... apiName) {
	 Intrinsics.checkNotNullParameter(apiName, "apiName");
	 // The varargs array is copied, so the repository receives its own array.
	 ApiName[] apiNames = Arrays.copyOf(apiName, apiName.length);
	 this.apiUpdateStore.markUpdated(apiNames);
   }

   public ApiUpdateChecker(AppConfiguration configuration, ApiUpdateRepository apiLastUpdateModel) {
	 Intrinsics.checkNotNullParameter(configuration, "configuration");
	 Intrinsics.checkNotNullParameter(apiLastUpdateModel, "apiLastUpdateModel");
	 this.configuration = configuration;
	 this.apiUpdateStore = apiLastUpdateModel;
   }
}
