// Stand-in for the consent SDK's request parameters builder (not served).
package consent;

public final class RequestParametersBuilder {
    /** Keeps the default parameters, the only ones the stand-in knows. */
    public void applyDefaults() {}

    public RequestParameters build() {
        return new RequestParameters();
    }
}
