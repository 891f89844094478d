// Stand-in for Play services' OnTokenCanceledListener.onCanceled under the name the files use.
package tasks;

public interface CancelListener {
    void disconnect();
}
