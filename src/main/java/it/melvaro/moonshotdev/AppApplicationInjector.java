/*
 * Provides one static setter per injectable field of AppApplication. Each setter assigns the given
 * instance to that public field of the receiver without any check, so a null argument is stored as
 * null. Nothing here fixes the order of calls, but AppApplication.onCreate reads these fields only
 * after its injection step.
 */
package it.melvaro.moonshotdev;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

public final class AppApplicationInjector {
  /**
   * Writes the appUpgradeStatusManager field, which onCreate queries for the install state.
   */
  public static void setUpgradeStatusManager(AppApplication $receiver,
      AppUpgradeStatusManager appUpgradeStatusManager) {
    $receiver.appUpgradeStatusManager = appUpgradeStatusManager;
  }

  public static void setConfiguration(AppApplication $receiver, AppConfiguration configuration) {
    $receiver.configuration = configuration;
  }

  public static void setFileManager(AppApplication $receiver, FileManager fileManager) {
    $receiver.fileManager = fileManager;
  }

  public static void setModelCacheManager(AppApplication $receiver,
      ModelCacheManager modelCacheManager) {
    $receiver.modelCacheManager = modelCacheManager;
  }

  /**
   * Must run before onCreate injects into this same executor object.
   */
  public static void setNetworkManager(AppApplication $receiver,
      NetworkRequestExecutor networkManager) {
    $receiver.networkManager = networkManager;
  }

  public static void setRealmConfiguration(AppApplication $receiver,
      RealmConfiguration realmConfiguration) {
    $receiver.realmConfiguration = realmConfiguration;
  }
}
