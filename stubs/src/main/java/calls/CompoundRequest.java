package calls;

import filters.FilterSet;

import requests.PendingRequest;

/**
 * Stand-in for Play services' internal sign-in response (a connection result and the resolved
 * account): the values ParcelCreator type 27 reads.
 */
public final class CompoundRequest {
    public final int version;
    public final PendingRequest result;
    public final FilterSet response;

    public CompoundRequest(int version, PendingRequest result, FilterSet response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
