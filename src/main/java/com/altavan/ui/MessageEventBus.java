/*
 * Immutable: both fields are set once in the constructor. Subscribers switch on messageType and
 * cast message to the type that matches it.
 */
package com.altavan.ui;

/**
 * The one EventBus payload: a type name the subscribers switch on, and its message.
 */
public class MessageEventBus {
    private final String messageType;
    private final Object message;

    /**
     * Example: MyDramaDrawFragment posts the type "短剧观看完毕" with a DJAdBean as its message.
     */
    public MessageEventBus(String messageType, Object message) {
        this.messageType = messageType;
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public Object getMessage() {
        return message;
    }
}
