// Stand-in for the ads SDK's ad request builder (not served).
package v4;

public class h_2 {
    /** Builds the request. */
    public i_2 f() {
        return new i_2();
    }
}
