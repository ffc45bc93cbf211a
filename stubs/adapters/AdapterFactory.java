// Stand-in for Unity Ads' SCAR error handler (renamed) that an adapter is built with.
package adapters;

public interface AdapterFactory<T> {
}
