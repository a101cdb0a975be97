package app.connection;

import java.util.ArrayList;

public abstract class CertificatePins {
    /** Certificate pinner built from the pinned SHA-256 key hashes. */
    public static final e2.f PINS;

    static {
        // The pinner is built once at class load; a changed server key needs its hash added here.
        ArrayList pins = new ArrayList<>();
        pins.add(new e2.d_2("sha256/AVAozB5azHJDOP6mJzNzyJXrcjk/YVECwbDoX/GGorY="));
        pins.add(new e2.d_2("sha256/iFvwVyJSxnQdyaUvUERIf+8qk7gRze3612JMwoO3zdU="));
        pins.add(new e2.d_2("sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="));
        PINS = new e2.f(q1.l_2.r0(pins), null);
    }
}
