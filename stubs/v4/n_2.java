// Stand-in for the ads SDK's load error (not served): code, domain and message. A test's own call
// to failNextLoad makes the next ad load fail.
package v4;

public final class n_2 {
    private static Integer nextFailureCode;

    private final int code;
    private final String domain;
    private final String message;

    public n_2(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return domain;
    }

    public String c() {
        return message;
    }

    /** Makes the next native or banner load fail with this code (0 internal error, 3 no fill). */
    public static void failNextLoad(int code) {
        nextFailureCode = code;
    }

    /** The failure set for the load that starts now, or null; it is used once. */
    public static n_2 takeFailure() {
        if (nextFailureCode == null) return null;
        n_2 error = new n_2(nextFailureCode, "stand-in", nextFailureCode == 3 ? "No fill." : "Internal error.");
        nextFailureCode = null;
        return error;
    }
}
