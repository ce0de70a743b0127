/*
 * Stand-in for the photo host that assets/list.txt names, which can't be reached here: an HTTPS
 * server on this machine's port 443 that serves the PNGs under photos/ by path, ignoring the size
 * suffix ("=w480"). The JVM that runs the app points the host name here (jdk.net.hosts.file) and
 * trusts the build's self-signed certificate (javax.net.ssl.trustStore); see pom.xml.
 */
package photohost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PhotoHost {
    /**
     * Starts the server once for this JVM. Each Robolectric sandbox loads this class anew, so the
     * JVM-wide system properties keep the mark that it is running.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("photohost.running") != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("photohost.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);
        File root = new File(System.getProperty("photohost.dir"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int size = path.indexOf('=');
            File file = new File(root, size < 0 ? path : path.substring(0, size));
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("photohost.running", "true");
    }
}
