package app.connection;

/** Continuation for ConnectionManager.connect: re-enters it and boxes a finished value in a Result. */
public final class WrapResultContinuation extends v1.c_2 {
    public V1.a_2 scope;
    public Object result;
    public int labelBits;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public WrapResultContinuation(ConnectionManager owner, v1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit marks a re-entry into connect.
        this.labelBits |= Integer.MIN_VALUE;
        Object res = owner.connect(this);
        // The suspended marker passes through unwrapped; any other value is boxed before it is
        // returned.
        if (res == u1.a_2.COROUTINE_SUSPENDED) return res;
        return new p1.l_2(res);
    }
}
