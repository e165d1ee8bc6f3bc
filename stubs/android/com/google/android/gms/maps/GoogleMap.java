// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map: a camera position that moveCamera and animateCamera change (at once: there is
 * nothing to draw in between), after which the camera-idle listener is told on the main thread.
 */
public final class GoogleMap {
    public interface OnMarkerClickListener {
        /** True when the click is handled. */
        boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker);
    }

    public interface OnCameraIdleListener {
        /** The camera has stopped moving. */
        void onCameraIdle();
    }

    public interface CancelableCallback {
        /** The camera move is done. */
        void onFinish();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean idlePending;

    GoogleMap() {
    }

    /** Removes everything drawn on the map (markers and shapes: the plain map has none). */
    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.change.apply(cameraPosition);
        cameraMoved();
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // Here the move is immediate and onFinish runs before this returns; the real map calls it
        // when the animation ends.
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; the real map throws SecurityException when location permission
        // has not been granted.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** One idle report on the main thread for the moves made until then. */
    private void cameraMoved() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                idlePending = false;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }
}
