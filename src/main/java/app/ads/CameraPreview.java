/*
 * Shows the live camera image on a surface. The view registers itself for its own holder's surface
 * events, then starts the given camera's preview into that surface when the surface is created and
 * again whenever it changes.
 */
package app.ads;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        holder = getHolder();
        this.camera = camera;

        holder.addCallback(this);
        // Push-buffer type is deprecated and ignored on newer Android versions, which set it
        // automatically; older versions need it before a camera can preview into the surface.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException ignored) { }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // With no surface yet there is nothing to draw into, so the camera is left untouched.
        if(holder.getSurface() == null){
            return;
        } try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException ignored) {
            camera.stopPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
