// Stand-in for the ads SDK's ad request (not served); the stand-in's requests carry nothing.
package v4;

public class i_2 {}
