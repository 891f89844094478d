package app.stub;

/**
 * Stand-in for gRPC's stub kinds under the name the files use.
 */
public enum StubType {
    BLOCKING, FUTURE, ASYNC
}
