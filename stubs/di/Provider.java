// Stand-in for Play Core's dependency provider.
package di;

public interface Provider {
    Object a();
}
