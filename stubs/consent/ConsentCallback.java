// Stand-in for the consent SDK's form callback (not served): runs once the consent form is done.
package consent;

public interface ConsentCallback {
    void run();
}
