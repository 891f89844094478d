package config;

import java.util.List;

/**
 * One server configuration the user can choose: its name, protocol and connection mode, the
 * check-user hosts, the user the server knows, and for the tunnel modes the server, proxy,
 * payloads, SNI and DNS servers (for V2Ray the engine's own config, JSON or Base64). The mode decides which credentials the main screen asks for.
 */
public final class ServerConfig {
    public final String name;
    public final String protocol;
    public final String mode;
    public final String host;
    public final String v2rayHost;
    public final String username;
    public final String userId;
    public final String serverHost;
    public final Integer serverPort;
    public final String sni;
    public final String payload;
    public final String sslPayload;
    public final String proxyHost;
    public final Integer proxyPort;
    public final List<String> dnsServers;
    public final String engineConfig;

    public ServerConfig(String name, String protocol, String mode, String host, String v2rayHost, String username, String userId) {
        this(name, protocol, mode, host, v2rayHost, username, userId, null, null, null, null, null, null, null, null, null);
    }

    public ServerConfig(String name, String protocol, String mode, String host, String v2rayHost, String username, String userId,
            String serverHost, Integer serverPort, String sni, String payload, String sslPayload, String proxyHost, Integer proxyPort,
            List<String> dnsServers, String engineConfig) {
        this.serverHost = serverHost;
        this.engineConfig = engineConfig;
        this.serverPort = serverPort;
        this.sni = sni;
        this.payload = payload;
        this.sslPayload = sslPayload;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.dnsServers = dnsServers;
        this.name = name;
        this.protocol = protocol;
        this.mode = mode;
        this.host = host;
        this.v2rayHost = v2rayHost;
        this.username = username;
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getConnectionMode() {
        return mode;
    }

    /** The SSH and SSL modes log in with a username and password. */
    public boolean isUsernameRequired() {
        return mode != null && (mode.startsWith("SSH_") || mode.startsWith("SSL_"));
    }

    /** Hysteria authenticates with a password too. */
    public boolean isPasswordRequired() {
        return isUsernameRequired() || "HYSTERIA".equals(protocol);
    }

    /** V2Ray authenticates with the user's uuid. */
    public boolean isUuidRequired() {
        return "V2RAY".equals(protocol);
    }
}
