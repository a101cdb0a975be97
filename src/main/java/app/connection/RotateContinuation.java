/*
 * Keeps one suspended rotate call between resumptions. Besides attempt, port, transport and
 * connection, it has public slots for a stage, a key, a Mutex and a ConnectionManager, next to the
 * resumed value and the label word.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/** Continuation for ConnectionManager.rotate: re-enters it and boxes a finished value in a Result. */
public final class RotateContinuation extends ContinuationImpl {
    /**
     * These fields keep rotate's attempt, port, transport and connection across suspensions.
     */
    public int stage;
    public int attempt;
    public int port;
    public int labelBits;
    public Object result;
    public Transport transport;
    public String key;
    public XrayConnection connection;
    public Mutex scope;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public RotateContinuation(ConnectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits as they
        // were; a label of 2 becomes 0x80000002, and doing it twice changes nothing more.
        this.labelBits |= Integer.MIN_VALUE;
        Object res = owner.rotate(this);
        // The suspended marker passes through; only a finished value is boxed.
        if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return res;
        return new p1.l_2(res);
    }
}
