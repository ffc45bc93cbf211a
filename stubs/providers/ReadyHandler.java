// Stand-in for Firebase components' handler of a dependency that becomes available (renamed package).
package providers;

public interface ReadyHandler {
}
