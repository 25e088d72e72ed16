/* Stand-in for com.otaliastudios.cameraview.FileCallback (cameraview): told when a picture's file is written. */
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
