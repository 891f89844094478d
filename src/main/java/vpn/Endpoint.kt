package vpn

/** A custom payload placeholder: `[name]` is replaced by value, for every target or only for target. */
data class Endpoint(val name: String, val value: String, val target: String? = null)
