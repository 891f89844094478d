package config;

/**
 * One server configuration the user can choose: its name, protocol and connection mode, the
 * check-user hosts, and the user the server knows. The mode decides which credentials the main
 * screen asks for.
 */
public final class ServerConfig {
    public final String name;
    public final String protocol;
    public final String mode;
    public final String host;
    public final String v2rayHost;
    public final String username;
    public final String userId;

    public ServerConfig(String name, String protocol, String mode, String host, String v2rayHost, String username, String userId) {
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
