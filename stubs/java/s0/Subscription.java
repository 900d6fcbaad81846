// Stand-in for the module runtime's subscription handle (the short-named s0 class the pipeline
// interfaces return): close() ends the subscription.
package s0;

public interface Subscription {
    void close();
}
