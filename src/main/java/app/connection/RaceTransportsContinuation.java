/*
 * Keeps one suspended raceTransports call's state between resumptions: the resumed value, a label
 * word and a SendChannel slot. Each resumption stores the value, sets the label's sign bit and
 * calls raceTransports with this object, passing its result back unwrapped, as the disconnect
 * continuation does.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.SendChannel;

/** Continuation for ConnectionManager.raceTransports: stores the result and re-enters it. */
public final class RaceTransportsContinuation extends ContinuationImpl {
    public SendChannel scope;
    public Object result;
    public int labelBits;
    public final ConnectionManager owner;

    public RaceTransportsContinuation(ConnectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; raceTransports continues from its stored resume point.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.raceTransports(this);
    }
}
