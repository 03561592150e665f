// Stand-in for the app's backend: a small HTTPS server on this machine serving the files under a folder
// (stubs/backend/www: rest/categories.json and images/). start() points the JVM's HTTPS proxy at a tunnel to it,
// so https://backend.example/ reaches it; its certificate (backend.p12, password "backend") is trusted in pom.xml.
package backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final File FILES = new File("stubs/backend/www");

    public static HttpsServer start(File root) throws Exception {
        char[] password = "backend".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File("stubs/backend/backend.p12"), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        String rootPath = root.getCanonicalPath();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.getPath().startsWith(rootPath) && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client, server.getAddress())).start();
                }
            } catch (IOException ignored) {
            }
        }).start();
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return server;
    }

    /** Answers the proxy's CONNECT request, then passes bytes both ways until the server closes. */
    private static void connect(Socket client, InetSocketAddress address) {
        try (Socket from = client; Socket to = new Socket(address.getAddress(), address.getPort())) {
            InputStream in = from.getInputStream();
            for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1; last = last << 8 | c) {
            }
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            new Thread(() -> {
                try {
                    in.transferTo(to.getOutputStream());
                } catch (IOException ignored) {
                }
            }).start();
            to.getInputStream().transferTo(from.getOutputStream());
        } catch (IOException ignored) {
        }
    }
}
