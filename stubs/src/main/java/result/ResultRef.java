// Stands in for the fused location client's merged task call (Play services is not used here):
// the id picks the call; 23 is getLastLocation.
package result;

public final class ResultRef {
    public final int id;

    public ResultRef(int id) {
        this.id = id;
    }
}
