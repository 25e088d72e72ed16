/* Stand-in for com.otaliastudios.cameraview.PictureResult (cameraview): the JPEG bytes of a picture taken, written to a file on request. */
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /** Writes the picture to file; the callback gets the file, or null when it could not be written. */
    public void toFile(File file, FileCallback callback) {
        File written = file;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            written = null;
        }
        File answer = written;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFileReady(answer));
    }
}
