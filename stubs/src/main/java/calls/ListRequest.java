package calls;

import java.util.ArrayList;

/**
 * Stand-in for Play services' internal sign-in scopes result (token and granted scope names):
 * the values ParcelCreator type 26 reads.
 */
public final class ListRequest {
    public final String token;
    public final ArrayList<String> names;

    public ListRequest(String token, ArrayList<String> names) {
        this.token = token;
        this.names = names;
    }
}
