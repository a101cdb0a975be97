package e2;

/** Stand-in for OkHttp's CertificatePinner.Pin under its shortened name: one pinned key hash. */
public final class d_2 {
    public final String pin;

    public d_2(String pin) {
        this.pin = pin;
    }
}
