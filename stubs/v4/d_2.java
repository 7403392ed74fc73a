// Stand-in for the ads SDK's ad listener (not served): the ad events that a load calls back.
package v4;

public abstract class d_2 {
    /** The ad was closed. */
    public void d() {}

    /** The load failed. */
    public void e(n_2 loadAdError) {}

    /** The ad loaded. */
    public void h() {}

    /** The ad was opened. */
    public void i() {}

    /** The ad was clicked. */
    public void m() {}
}
