// Stand-in for the AppLovin SDK's communicator: a message on a topic, with its data and
// publisher.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    private final Bundle messageData;
    private final String topic;
    private final String publisherId;

    public AppLovinCommunicatorMessage(Bundle messageData, String topic, String publisherId) {
        this.messageData = messageData;
        this.topic = topic;
        this.publisherId = publisherId;
    }

    public Bundle getMessageData() {
        return messageData;
    }

    public String getTopic() {
        return topic;
    }

    public String getPublisherId() {
        return publisherId;
    }
}
