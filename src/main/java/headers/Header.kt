package headers

/** A payload placeholder `[name]` and its value; a non-empty target limits it to that host. */
class Header(@JvmField val name: String, @JvmField val value: String, @JvmField val target: String?)
