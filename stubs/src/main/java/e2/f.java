package e2;

import java.util.Set;

import okhttp3.CertificatePinner;

/** Stand-in for OkHttp's CertificatePinner under its shortened name: pinner(host) is the real pinner. */
public final class f {
    public final Set<d_2> pins;

    public f(Set<d_2> pins, Object certificateChainCleaner) {
        this.pins = pins;
    }

    public CertificatePinner pinner(String host) {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (d_2 pin : pins) {
            builder.add(host, pin.pin);
        }
        return builder.build();
    }
}
