package app.dispatch2;

/**
 * Finds where the real protocol starts in what a proxy sends back; SshBannerSniffer finds "SSH-".
 */
public interface ProtocolSniffer {
}
