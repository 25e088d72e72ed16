/*
 * Names the servers the app can address, each as a protocol, host and port. The getters return
 * those stored values as they are, except for GATEWAY. Each part of GATEWAY can be overridden
 * through a system property that is read again on every call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.core.Protocol;

import java.util.Locale;

public enum ServerEndpoint {

    API_SERVER(Protocol.HTTPS, "api-server.example", 3000),
    API_HCK(Protocol.HTTPS, "hck.example", 443),
    OTHER_SERVER(Protocol.HTTPS, "other-server.example", 443),

    COLLAUDO_MELVARO(Protocol.HTTP, "collaudo.intranet.example", 80),
    LUCY(Protocol.HTTP, "lucy.intranet.example", 30001),
    GATEWAY(Protocol.HTTPS, "gateway.example", 443);

    final private Protocol protocol;
    final private String host;
    final private int port;

    ServerEndpoint(Protocol protocol, String host, int port){

        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }

    /**
     * Integer.getInteger falls back to the declared port when the property is absent or not a
     * decodable integer. For example, gateway.port=abc still yields 443.
     */
    public final int getPort() {
        // The system properties gateway.protocol, gateway.host and gateway.port point the gateway
        // at another server, e.g. this machine; unset, the values above stay.
        return this == GATEWAY ? Integer.getInteger("gateway.port", port) : port;
    }

    public final String getHost() {
        return this == GATEWAY ? System.getProperty("gateway.host", host) : host;
    }

    public final Protocol getProtocol() {
        // The property is upper-cased with Locale.ROOT so that "https" maps to HTTPS under every
        // default locale. A value that names no Protocol constant makes valueOf throw
        // IllegalArgumentException.
        return this == GATEWAY ? Protocol.valueOf(System.getProperty("gateway.protocol", protocol.name()).toUpperCase(Locale.ROOT)) : protocol;
    }
}
