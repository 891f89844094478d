package address

import util.Delimiter

/**
 * A text of the chain. Kind 2 is a payload whose parts, split on the delimiter, are written one
 * after another; kind 6 is a plain text written whole (an SSL payload, a target host).
 */
class PayloadSpec(@JvmField val text: String, @JvmField val delimiter: Delimiter?, @JvmField val kind: Int) {
    fun parts(): List<String> =
        if (kind == 2 && delimiter != null) text.split(delimiter.value) else listOf(text)
}
