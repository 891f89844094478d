// Stand-in for Glide's DecodeJob.DiskCacheProvider (package-private in Glide): the disk cache
// provider the decode jobs are made with.
package app.loader;

public interface Source {
}
