// Stand-in for CameraX's androidx.camera.camera2.Camera2Config (androidx.camera:camera-camera2; the served versions
// need a newer AndroidX than this build links against API 29 with).
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    /** The configuration that runs CameraX on the Camera2 API. */
    public static CameraXConfig defaultConfig() {
        // Returns an empty configuration here, unlike CameraX, which sets up the Camera2
        // providers.
        return new CameraXConfig.Builder().build();
    }
}
