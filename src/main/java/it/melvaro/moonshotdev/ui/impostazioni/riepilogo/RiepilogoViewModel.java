/*
 * Backs the summary settings screen by holding injected repositories, handing out SummaryProvider
 * adapters that read the current member through it, and downloading the contract summary PDF. On
 * the download path, downloadOrRequestPermission checks write-storage permission. If permission is
 * granted, startDownload builds an authorized DownloadManager request and hands it to the attached
 * activity. Otherwise the activity is asked to request the permission. If no activity has been
 * attached through setActivity, both the permission request and the enqueue are silently skipped.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import android.app.DownloadManager;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.repository.SettingsRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RiepilogoViewModel extends ViewModel {
  /**
   * A null value means no screen is attached, and any download or permission request is then
   * dropped.
   */
  private transient ImpostazioniRiepilogoActivity activity;

  public transient MemberRepository aderenteModel;
  public transient AdherentRepository localStore;
  public transient PrestazioneRepository2 provinceModel;
  public transient FileManager userSession;
  public transient EncryptedPreferences preferenceManager;
  public transient PermissionManager permissionManager;
  public transient SettingsRepository cacheStore;
  public transient AppConfiguration configuration;

  private boolean hasStoragePermission() {
    return permissionManager.hasPermissions(PermissionType.WRITE_EXTERNAL_STORAGE);
  }

  public SummarySource createSummaryProvider() {
    return new SummaryProvider(this);
  }

  public PrestazioneRepository2 getProvinceModel() {
    return provinceModel;
  }

  public PermissionManager getPermissionManager() {
    return permissionManager;
  }

  public MemberRepository getAderenteModel() {
    return aderenteModel;
  }

  /**
   * Falls back to SCONOSCIUTO both when no member is loaded and when the member has no role, so
   * callers never receive null.
   */
  public Aderente.Role getAderenteType() {
    Aderente member = aderenteModel.getCurrentMember();
    Aderente.Role role = member != null ? member.getTipo() : null;
    return role != null ? role : Aderente.Role.SCONOSCIUTO;
  }

  public void downloadOrRequestPermission() {
    if (hasStoragePermission()) {
      startDownload();
    } else {
      // The field is copied into a local so the null check and the call both use the same
      // reference.
      ImpostazioniRiepilogoActivity currentActivity = activity;
      if (currentActivity != null) {
        currentActivity.requestStoragePermission();
      }
    }
  }

  public void setActivity(ImpostazioniRiepilogoActivity activity) {
    this.activity = activity;
  }

  public void startDownload() {
    String url =
        String.format(
            "%s://%s:%d%s",
            ServerEndpoint.GATEWAY.getProtocol().getScheme(),
            ServerEndpoint.GATEWAY.getHost(),
            ServerEndpoint.GATEWAY.getPort(),
            ApiEndpoints.factory.contractSummaryPdf().getUrl());
    // The token is sent unchanged as the Authorization header value, so the server receives
    // exactly what is stored.
    String token = preferenceManager.getSecureString("KEY_AUTHORIZATION_TOKEN", true);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

    // The file title carries a timestamp of two-digit day, month, year, 24-hour hour, minute and
    // second, separated by underscores and formatted in the session locale. Each download
    // therefore gets its own name down to the second.
    request.setTitle(
        "xme_salute_riepilogo_" +
            (new SimpleDateFormat("dd_MM_yy_HH_mm_ss", configuration.getSessionStore().getLocale()))
                .format(new Date())
            + ".pdf");
    request.addRequestHeader("Authorization", token);
    // The system notification stays visible after the download completes.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    ImpostazioniRiepilogoActivity currentActivity = activity;
    if (currentActivity != null) {
      currentActivity.enqueueDownload(request);
    }
  }
}
