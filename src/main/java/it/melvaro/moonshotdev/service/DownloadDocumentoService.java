/*
 * Fetches a document by id and type through DocumentiRepository and writes the returned bytes to a
 * file path with FileManager. It then announces the outcome by broadcast. Companion.createIntent
 * packs the three strings. onStartCommand needs all three and checks them in the order id, type,
 * path, throwing at the first one missing. The repository callback writes the file only when there
 * is no error. It then sends ACTION_DOWNLOAD_DOCUMENTO, limited to this app's package, with
 * KEY_ERROR or with KEY_URL set to the saved path, and stops the service.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.repository.DocumentiRepository;

/**
 * The purpose of this Service is to retrieve a document
 * and save it at the given path
 */
public final class DownloadDocumentoService extends Service {
    public static final Companion Companion = new Companion(null);

    /**
     * createIntent and onStartCommand must use the same keys.
     */
    private static final String ARG_DOCUMENTO_ID = "argDocumentoId";
    private static final String ARG_DOCUMENTO_TIPO = "argDocumentoTipo";
    private static final String ARG_SAVE_PATH = "argSavePath";

    @Inject
    public DocumentiRepository documentoModel;

    @Inject
    public FileManager fileManager;

    /**
     * Read from inside the download callback to reach the injected FileManager.
     */
    public final FileManager getFileManager() {
        return fileManager;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An instance method, so Java callers go through the Companion field, as in
         * DownloadDocumentoService.Companion.createIntent(...).
         */
        public final Intent createIntent(
                Context context,
                String documentoId,
                String documentoTipo,
                String savePath
        ) {
            Intent intent = new Intent(context, DownloadDocumentoService.class);
            intent.putExtra(ARG_DOCUMENTO_ID, documentoId);
            intent.putExtra(ARG_DOCUMENTO_TIPO, documentoTipo);
            intent.putExtra(ARG_SAVE_PATH, savePath);
            return intent;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        // Any other Application type gives null, so both fields stay uninjected instead of a cast
        // exception being thrown.
        AppApplication appApplication = application instanceof AppApplication ? (AppApplication) application : null;
        if (appApplication != null) {
            AppComponent component = appApplication.getComponent();
            if (component != null) {
                component.inject(this);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        String documentoId = extras != null ? extras.getString(ARG_DOCUMENTO_ID) : null;
        // Each extra is read only after the one before it is present, so the exception message
        // names the first missing value.
        if (documentoId != null) {
            Bundle tipoExtras = intent.getExtras();
            String documentoTipo = tipoExtras != null ? tipoExtras.getString(ARG_DOCUMENTO_TIPO) : null;
            if (documentoTipo != null) {
                Bundle pathExtras = intent.getExtras();
                String savePath = pathExtras != null ? pathExtras.getString(ARG_SAVE_PATH) : null;
                if (savePath != null) {
                    documentoModel.downloadDocumento(
                            documentoId,
                            documentoTipo,
                            (byteArray, error) -> {
                                // setPackage limits delivery to receivers inside this app.
                                Intent result =
                                        new Intent("ACTION_DOWNLOAD_DOCUMENTO").setPackage(getPackageName());

                                // On error no file is written, and the byte array is ignored.
                                if (error != null) result.putExtra("KEY_ERROR", error);
                                else {
                                    // The write comes before the broadcast, so KEY_URL is only
                                    // sent after writeBytes returns.
                                    getFileManager().writeBytes(savePath, byteArray);
                                    result.putExtra("KEY_URL", savePath);
                                }

                                sendBroadcast(result);

                                stopSelf();
                                return Unit.INSTANCE;
                            });

                    // Returns the platform's default start mode, not START_NOT_STICKY as the
                    // attachment service does.
                    return super.onStartCommand(intent, flags, startId);
                }

                throw new RuntimeException("A path must be passed to DownloadDocumentoService");
            }

            throw new RuntimeException("A documentoTipo must be passed to DownloadDocumentoService");
        }

        throw new RuntimeException("A documentoId must be passed to DownloadDocumentoService");
    }

}
