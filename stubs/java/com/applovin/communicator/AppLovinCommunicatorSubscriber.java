// Stand-in for the AppLovin SDK's communicator: receives the messages of the topics it subscribed
// to.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);
}
