/*
 * Builds one shared OkHttp CertificatePinner when the class loads, pinning a single host to three
 * SHA-256 key hashes.
 */
package app.connection;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import okhttp3.CertificatePinner;

public abstract class CertificatePins {
    /** Certificate pinner built from the pinned SHA-256 key hashes. */
    public static final CertificatePinner PINS;

    static {
        ArrayList pins = new ArrayList<>();
        pins.add(new CertificatePinner.Pin("panel-v2.provider.example", "sha256/AVAozB5azHJDOP6mJzNzyJXrcjk/YVECwbDoX/GGorY="));
        pins.add(new CertificatePinner.Pin("panel-v2.provider.example", "sha256/iFvwVyJSxnQdyaUvUERIf+8qk7gRze3612JMwoO3zdU="));
        pins.add(new CertificatePinner.Pin("panel-v2.provider.example", "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="));
        // OkHttp accepts a host's chain when any one of its pins matches, so any of the three keys
        // passes; toSet drops duplicate entries.
        PINS = new CertificatePinner(CollectionsKt.toSet(pins), null);
    }
}
