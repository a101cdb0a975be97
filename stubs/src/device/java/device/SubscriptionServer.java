package device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the subscription server: HTTPS on localhost. POST <base>/config with {"token": T}
 * answers the config stored as T.json in a folder, 403 when T.inactive is there, 404 otherwise.
 * Its certificate goes into a trust store file that the app's JVM is given.
 * Run: main(folder, port, trustStoreFile).
 */
public final class SubscriptionServer {
    public static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
    private static final Pattern TOKEN = Pattern.compile("\"token\"\\s*:\\s*\"([A-Za-z0-9_-]+)\"");

    public static void useHttps(MockWebServer server) {
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), false);
    }

    /** Writes a PKCS12 trust store with the certificate and makes this JVM trust it. */
    public static void trust(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("subscription", CERTIFICATE.certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static MockWebServer start(File folder, int port) throws IOException {
        MockWebServer server = new MockWebServer();
        useHttps(server);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Matcher token = TOKEN.matcher(request.getBody().readUtf8());
                if (!"POST".equals(request.getMethod()) || !request.getPath().endsWith("/config") || !token.find()) {
                    return new MockResponse().setResponseCode(404);
                }
                if (new File(folder, token.group(1) + ".inactive").exists()) {
                    return new MockResponse().setResponseCode(403);
                }
                File config = new File(folder, token.group(1) + ".json");
                try {
                    return config.isFile() ? new MockResponse().setHeader("Content-Type", "application/json").setBody(Files.readString(config.toPath()))
                            : new MockResponse().setResponseCode(404);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(port);
        return server;
    }

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "stubs/subscriptions");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8443;
        File trustStore = new File(args.length > 2 ? args[2] : "target/subscription-truststore.p12");
        trust(trustStore);
        MockWebServer server = start(folder, port);
        System.out.println("Subscription server on https://localhost:" + server.getPort() + "/sub/<token> serving " + folder.getAbsolutePath()
                + "; trust store " + trustStore.getAbsolutePath());
        Thread.currentThread().join();
    }
}
