/*
 * Stand-in for com.otaliastudios.cameraview.CameraView (cameraview, a camera device and OpenGL
 * preview): a plain view with no camera behind it, so the screens that hold it open.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
