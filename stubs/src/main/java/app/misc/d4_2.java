// Stands in for an unidentified measurement class (renamed) that owns a kind-17 TaggedHolder.
package app.misc;

public final class d4_2 {
}
