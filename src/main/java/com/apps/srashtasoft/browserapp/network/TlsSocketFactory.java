/*
 * SSLSocketFactory wrapper: every createSocket overload gets a socket from the default TLS
 * context's factory and passes it through enableTls before returning it. Cipher suites come
 * straight from the delegate; only the enabled protocol list is changed. Installed as the
 * HttpsURLConnection default, it turns on TLSv1.1 and TLSv1.2 wherever a socket supports them but
 * has them switched off.
 */
package com.apps.srashtasoft.browserapp.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An SSLSocketFactory over the platform's TLS context that enables TLSv1.2, and TLSv1.1 where
 * supported, on every socket it creates.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Protocols to add. Each one is only appended when the socket supports it, so listing one here
     * never removes or reorders anything.
     */
    private static final String[] PROTOCOLS = {"TLSv1.1", "TLSv1.2"};
    private final SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init fall back to the platform
        // defaults for each.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Starting from the already enabled set keeps every protocol the socket had.
            // LinkedHashSet drops duplicates and keeps the original order, with new entries added
            // at the end.
            Set<String> enabled = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            Set<String> supported = new LinkedHashSet<>(Arrays.asList(sslSocket.getSupportedProtocols()));
            for (String protocol : PROTOCOLS) {
                // Unsupported protocols are skipped, because setEnabledProtocols would reject them
                // with an IllegalArgumentException. For example, on a socket that supports TLSv1.2
                // but not TLSv1.1, an enabled list of [TLSv1] becomes [TLSv1, TLSv1.2].
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
