package com.belvoro.player.widget.biometrics;

import android.app.Activity;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹识别工具
 */
public final class BiometricsUtils {

    private BiometricsUtils() {
    }

    /**
     * True when the device has a fingerprint sensor and at least one fingerprint is enrolled.
     */
    public static boolean isAvailable(Activity activity) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(activity);
        // Both checks are needed: a sensor with no enrolled fingerprint cannot match anything.
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
