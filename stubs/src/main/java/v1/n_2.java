// Stands in for Room's RoomConnectionManager (internal) under its shrunk name: g is the opened
// support database.
package v1;

public final class n_2 {
    public f2.a_2 g;
}
