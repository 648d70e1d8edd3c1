package com.valnelin.android.mqtt;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * Tracks an action sent to the server through an {@link MqttAndroidClient}. This
 * token may be used to wait for the action to complete.
 */
public class MqttCompletionToken implements IMqttToken {

    public IMqttToken delegate;
    public IMqttActionListener callback;
    public Object userContext;
    public MqttAndroidClient client;
    public String[] topics;
    public volatile boolean complete;
    public volatile MqttException exception;
    public MqttException failure;
    public Object lock = new Object();

    public MqttCompletionToken(MqttAndroidClient client, Object userContext,
                               IMqttActionListener callback) {
        this(client, userContext, callback, null);
    }

    public MqttCompletionToken(MqttAndroidClient client, Object userContext, IMqttActionListener callback,
                               String[] topics) {
        this.client = client;
        this.userContext = userContext;
        this.callback = callback;
        this.topics = topics;
    }

    @Override
    public boolean isComplete() {
        return this.complete;
    }

    @Override
    public MqttException getException() {
        return this.exception;
    }

    /**
     * Waits for the token operation to complete
     *
     * @param timeout The time (ms) to wait for the operation to complete. 0 will wait
     *                indefinitely.
     */
    @Override
    public void waitForCompletion(long timeout) throws MqttException,
            MqttSecurityException {

        synchronized (lock) {
            try {
                // A spurious wakeup or interrupt returns early; completion is then judged only by
                // the flag, so an early return before notify reports a timeout.
                if (!complete) {
                    lock.wait(timeout);
                }
            } catch (InterruptedException e) {}

            if (!complete) {
                // Reached both on real timeout and on an interrupt that arrives before completion.
                throw new MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT);
            } else if (failure != null) {
                // Rethrown as-is, so a caller sees the very exception passed to notifyFailure when
                // it was an MqttException.
                throw failure;
            }
        }
    }

    @Override
    public void waitForCompletion() throws MqttException, MqttSecurityException {
        synchronized (lock) {
            try {
                // Waits only when not yet complete, so a notify that happened before this call
                // does not leave the caller blocked.
                if (!complete) {
                    lock.wait();
                }
            } catch (InterruptedException e) {}
        }

        // Read outside the lock; failure is not volatile, so visibility relies on the lock
        // released just above.
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public IMqttActionListener getActionCallback() {
        return callback;
    }

    @Override
    public IMqttAsyncClient getClient() {
        return this.client;
    }

    @Override
    public void setActionCallback(IMqttActionListener callback) {
        this.callback = callback;
    }

    /**
     * @return Returns the message id of the underlying token, or 0 when there is
     *         no underlying token yet
     */
    @Override
    public int getMessageId() {
        // 0 stands for "no id" until setDelegate has been called.
        return (delegate != null) ? delegate.getMessageId() : 0;
    }

    /**
     * @return Returns the topics associated with this token
     */
    @Override
    public String[] getTopics() {
        return topics;
    }

    /**
     * Returns the response held by the underlying token.
     */
    @Override
    public MqttWireMessage getResponse() {
        // Throws NullPointerException until setDelegate has supplied a delegate; the same holds
        // for the next two accessors.
        return delegate.getResponse();
    }

    /**
     * Returns the session present flag received from the server
     *
     * @return the session present flag received from the server
     */
    @Override
    public boolean getSessionPresent() {
        return delegate.getSessionPresent();
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    @Override
    public Object getUserContext() {
        return userContext;
    }

    /**
     *
     * @return the granted QoS
     */
    @Override
    public int[] getGrantedQos() {
        return delegate.getGrantedQos();
    }

    public void notifyComplete() {
        synchronized (lock) {
            complete = true;
            // Waiters are woken before the callback runs, and the callback runs while holding the
            // lock, so a callback that waits on this token would block.
            lock.notifyAll();

            if (callback != null) {
                callback.onSuccess(this);
            }
        }
    }

    public void notifyFailure(Throwable exception) {
        synchronized (lock) {
            complete = true;
            // A non-MQTT throwable is wrapped so waitForCompletion can always throw an
            // MqttException.
            this.failure = (exception instanceof MqttException) ? (MqttException) exception
                    : new MqttException(exception);
            lock.notifyAll();

            // getException reports only failures that were already MqttExceptions; wrapped ones
            // are visible only through waitForCompletion.
            if (exception instanceof MqttException) {
                this.exception = (MqttException) exception;
            }

            if (callback != null) {
                callback.onFailure(this, exception);
            }
        }
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setException(MqttException exception) {
        this.exception = exception;
    }

    public void setDelegate(IMqttToken delegate) {
        this.delegate = delegate;
    }

}
