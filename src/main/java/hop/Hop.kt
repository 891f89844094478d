package hop

import address.Address
import address.PayloadSpec

/**
 * One step of the path: connect to an address, write a request on a layer's socket, or start TLS
 * (layer 1) and write the SSL payload through it.
 */
class Hop private constructor(
    @JvmField val address: Address?,
    @JvmField val request: List<String>?,
    @JvmField val layer: Int,
    @JvmField val sslTarget: PayloadSpec?,
) {
    constructor(address: Address) : this(address, null, 0, null)
    constructor(request: List<String>, layer: Byte) : this(null, request, layer.toInt(), null)
    constructor(sslTarget: PayloadSpec) : this(null, null, 1, sslTarget)
}
