/*
 * Passes every message on to owner.host, which must be a MessageTarget.
 */
package messaging;

import android.os.Handler;
import android.os.Message;

import app.callback2.ResponseHandler;

/**
 * Hands each message of the owner's main-thread Handler to its target (the owner's host).
 */
public final class MessageCallback implements Handler.Callback {
    public final ResponseHandler owner;

    public MessageCallback(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        ((MessageTarget) owner.host).onMessage(message);
        // Returning true tells the Handler the message was handled, so its own handleMessage is
        // not called.
        return true;
    }
}
