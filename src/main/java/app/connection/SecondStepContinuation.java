package app.connection;

/** Continuation for ConnectionManager.disconnect: stores the result and re-enters it. */
public final class SecondStepContinuation extends v1.c_2 {
    public V1.c_2 scope;
    public Object result;
    public int labelBits;
    public ConnectionManager service;
    public final ConnectionManager owner;

    public SecondStepContinuation(ConnectionManager owner, v1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; disconnect then continues from its stored resume point.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.disconnect(this);
    }
}
