// Stand-in for a part type of the library object AdapterState (not known).
package app.adapter;

public interface AdapterPart {
}
