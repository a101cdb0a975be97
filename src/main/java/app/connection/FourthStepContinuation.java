package app.connection;

/** Continuation for ConnectionManager.raceTransports: stores the result and re-enters it. */
public final class FourthStepContinuation extends v1.c_2 {
    public P1.g_2 scope;
    public Object result;
    public int labelBits;
    public final ConnectionManager owner;

    public FourthStepContinuation(ConnectionManager owner, v1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; raceTransports continues from its stored resume point.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.raceTransports(this);
    }
}
