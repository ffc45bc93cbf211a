// Stand-in for Google datatransport's transport context (renamed package).
package transport;

public class TransportContextInfo {
}
