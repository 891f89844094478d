package status

/** The VPN service a tunnel runs in (also written ra.ServiceHost). */
interface VpnServiceHost
