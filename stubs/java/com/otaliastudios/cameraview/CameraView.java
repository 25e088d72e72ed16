/*
 * Stand-in for com.otaliastudios.cameraview.CameraView (cameraview, a camera device and OpenGL
 * preview): a plain view with no camera behind it, so the screens that hold it open; a picture
 * taken is a small grey JPEG, handed to the listeners on the main thread.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void takePicture() {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        PictureResult result = new PictureResult(jpeg.toByteArray());
        post(() -> {
            for (CameraListener listener : listeners) listener.onPictureTaken(result);
        });
    }
}
