// Stand-in for Glide's ModelLoader as the files' plain return type; the loaders made are real
// Glide ModelLoaders.
package modelloading;

public interface Loader {
}
