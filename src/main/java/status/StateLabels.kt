/*
 * A fixed table from the seven state names that VpnStateReceiver writes to the text for each.
 */
package status

/** Notification text for each tunnel state. */
object StateLabels {
    /**
     * Exposed as a static field, so Java reads it without a getter.
     */
    @JvmField
    val map: Map<String, String> = mapOf(
        "CONNECTING" to "Conectando...",
        "AUTH" to "Autenticando...",
        "CONNECTED" to "Conectado",
        "AUTH_FAILED" to "Falha na autenticação",
        "NO_NETWORK" to "Sem rede",
        "STOPPING" to "Parando...",
        "DISCONNECTED" to "Desconectado",
    )
}
