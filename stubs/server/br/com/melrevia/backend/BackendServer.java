// Local replacement of the app's backends (test scope): one MockWebServer that the app reaches through the JVM's
// proxy settings. It answers CONNECT for every https host the code names (*.example, and the image hosts img0/img1 of
// melrevia.com) and serves TLS under a certificate signed by the local CA of stubs/server/local-ca.p12, which the run
// trusts (the build hands the JVM stubs/server/local-trust.p12 as its trust store); requests are dispatched by host
// and path to the handler classes of each area, which compute their answers from the small data set in DataSet
// (data.json).
package br.com.melrevia.backend;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendServer {

    /** The host names the code calls, as certificate names (one wildcard level each). */
    private static final String[] NAMES = {"localhost", "*.example", "*.marketplace.example", "*.carsite.example",
            "*.autoportal.example", "*.cars.example", "*.cdn.example", "*.autoimages.example", "*.autocatalog.example",
            "*.vehicles.example", "*.carimages.example", "*.autosite.example", "*.autos.example", "*.autofair.example",
            "*.autolisting.example", "*.carportal.example", "*.web.example", "*.portal.example", "*.cars-portal.example",
            "*.autoshop.example",
            // the image hosts of the picture paths (PictureHandler)
            "*.autos-portal.example", "*.carphotos.example", "*.catalog-images.example", "*.dealer-images.example",
            "*.dealsite.example", "*.images.example", "*.photos.example", "*.vehicle-images.example",
            // image hosts the code names outside *.example (ChooseTrimFragment, DealImageGalleryActivity)
            "img0.melrevia.com", "img1.melrevia.com"};

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static BackendServer running;

    public final DataSet data = new DataSet();
    private final MockWebServer server = new MockWebServer();
    private final List<Handler> handlers = new ArrayList<>();

    private BackendServer() {
        handlers.add(new ConfigHandler(data));
        handlers.add(new SearchPfHandler(data));
        handlers.add(new HomeHandler(data));
        handlers.add(new CatalogHandler(data));
        handlers.add(new NewsHandler(data));
        handlers.add(new FinancingHandler(data));
        handlers.add(new DealHandler(data));
        handlers.add(new SellerHandler(data));
        handlers.add(new AuthHandler(data));
        handlers.add(new PictureHandler(data));
    }

    /** Starts the server once per JVM and points the JVM's https/http proxy at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running != null) return running.proxy();
        BackendServer b = new BackendServer();
        HeldCertificate ca = localCa();
        HeldCertificate.Builder site = new HeldCertificate.Builder().signedBy(ca).commonName("localhost");
        for (String n : NAMES) site.addSubjectAlternativeName(n);
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder()
                .heldCertificate(site.build(), ca.certificate()).build();
        b.server.useHttps(serverCerts.sslSocketFactory(), true);
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) return peek();
                return b.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // every connection starts with the client's CONNECT, then turns to TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        b.server.start();
        running = b;
        return b.proxy();
    }

    private BackendServer proxy() {
        for (String scheme : new String[]{"https", "http"}) {
            System.setProperty(scheme + ".proxyHost", "localhost");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        return this;
    }

    /** The local CA (stubs/server/local-ca.p12); the run trusts it through stubs/server/local-trust.p12. */
    private static HeldCertificate localCa() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/local-ca.p12")) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            PrivateKey key = (PrivateKey) ks.getKey("ca", PASSWORD);
            X509Certificate cert = (X509Certificate) ks.getCertificate("ca");
            return new HeldCertificate(new KeyPair(cert.getPublicKey(), key), cert);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public int getPort() {
        return server.getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Req> requests() {
        return new ArrayList<>(data.log);
    }

    private MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request);
        synchronized (data) {
            data.log.add(req);
            for (Handler h : handlers) {
                MockResponse r = h.handle(req);
                if (r != null) return r;
            }
        }
        return Req.status(404, "{\"message\":\"Não encontrado: " + req.method + " " + req.host + req.path + "\"}");
    }
}
