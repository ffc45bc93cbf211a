// Stand-in for Google datatransport's Encoding (v4.b_2): the name of an event payload's encoding.
package v4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        a = name;
    }
}
