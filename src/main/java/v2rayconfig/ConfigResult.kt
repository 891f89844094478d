package v2rayconfig

/** A built V2Ray core config: status false (the no-argument default) means none could be built. */
data class ConfigResult(
    val status: Boolean = false,
    val content: String = ""
)
