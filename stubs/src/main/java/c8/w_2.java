// Stands in for Crashlytics' DataCollectionArbiter (renamed): f = dataCollectionExplicitlyApproved.
package c8;

public final class w_2 {
    public final Object f = new h7.j_2();
}
