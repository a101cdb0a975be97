/*
 * Keeps one suspended ConnectionManager.connect call between resumptions: the value it resumes
 * with, a label word, and Mutex and ConnectionManager slots. invokeSuspend stores the value, sets
 * the label's sign bit and calls connect with itself. Unlike the disconnect and raceTransports
 * continuations, it wraps a finished result in p1.l_2 before returning it.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/** Continuation for ConnectionManager.connect: re-enters it and boxes a finished value in a Result. */
public final class ConnectContinuation extends ContinuationImpl {
    public Mutex scope;
    public Object result;
    public int labelBits;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public ConnectContinuation(ConnectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry into connect.
        this.labelBits |= Integer.MIN_VALUE;
        Object res = owner.connect(this);
        // The suspended marker passes through unwrapped; any other value is boxed before it is
        // returned.
        if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return res;
        return new p1.l_2(res);
    }
}
