// Stand-in for the consent SDK's request parameters (not served); the stand-in needs none.
package consent;

public final class RequestParameters {}
