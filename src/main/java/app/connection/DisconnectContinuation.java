/*
 * Keeps one suspended disconnect call's state between resumptions: the resumed value, a label
 * word, and Mutex and ConnectionManager slots. Unlike the connect and rotate continuations, it
 * hands disconnect's return value back unwrapped, whether that is the suspended marker or a
 * finished value.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/** Continuation for ConnectionManager.disconnect: stores the result and re-enters it. */
public final class DisconnectContinuation extends ContinuationImpl {
    public Mutex scope;
    public Object result;
    public int labelBits;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public DisconnectContinuation(ConnectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; disconnect then continues from its stored resume point.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.disconnect(this);
    }
}
