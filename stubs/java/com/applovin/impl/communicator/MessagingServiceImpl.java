// Stand-in for the AppLovin SDK's communicator messaging service: deliverMessage hands a message
// to every subscriber of its topic.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessagingServiceImpl {
    private static final Map<String, List<AppLovinCommunicatorSubscriber>> subscribers = new ConcurrentHashMap<>();

    private MessagingServiceImpl() {
    }

    public static void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    public static void deliverMessage(AppLovinCommunicatorMessage message) {
        if (message == null) {
            return;
        }
        List<AppLovinCommunicatorSubscriber> list = subscribers.get(message.getTopic());
        if (list != null) {
            for (AppLovinCommunicatorSubscriber subscriber : list) {
                subscriber.onMessageReceived(message);
            }
        }
    }
}
