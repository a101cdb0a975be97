package app.connection;

/** Continuation for ConnectionManager.rotate: re-enters it and boxes a finished value in a Result. */
public final class ThirdStepContinuation extends v1.c_2 {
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
    public V1.a_2 scope;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public ThirdStepContinuation(ConnectionManager owner, v1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        Object res = owner.rotate(this);
        // The suspended marker passes through; only a finished value is boxed.
        if (res == u1.a_2.COROUTINE_SUSPENDED) return res;
        return new p1.l_2(res);
    }
}
