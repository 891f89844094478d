package address

/** A host and port the chain connects to. */
class Address(@JvmField val port: Int, @JvmField val host: String)
