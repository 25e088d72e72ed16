/* Stand-in for com.otaliastudios.cameraview.CameraListener (cameraview): the callback of CameraView's stand-in. */
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}
