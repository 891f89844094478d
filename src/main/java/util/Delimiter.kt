package util

/** The mark that splits a payload into parts written one after another. */
class Delimiter(@JvmField val value: String)
