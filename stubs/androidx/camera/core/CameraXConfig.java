// Stand-in for CameraX's androidx.camera.core.CameraXConfig (androidx.camera:camera-core; the served versions need
// a newer AndroidX than this build links against API 29 with). There is no camera here, so a configuration
// carries nothing.
package androidx.camera.core;

public final class CameraXConfig {
    /** Implemented by an Application that chooses its CameraX configuration. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    private CameraXConfig() {
    }

    public static final class Builder {
        public Builder() {
        }

        public static Builder fromConfig(CameraXConfig configuration) {
            // Ignores the given configuration here, unlike CameraX, whose builder starts from that
            // configuration's options.
            return new Builder();
        }

        public CameraXConfig build() {
            return new CameraXConfig();
        }
    }
}
