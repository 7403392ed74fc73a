// Stand-in for the ads SDK's request builder for the native ad loader (not served).
package w4;

public final class a_2 extends v4.h_2 {}
