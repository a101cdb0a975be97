package app.connection;

/** Continuation for SubscriptionFetcher.fetchConfig: stores the result and re-enters it. */
public final class StartContinuation extends v1.c_2 {
    public Object result;
    public int state;
    public int step, port, count;
    public String host, path;
    public e2.s_2 client;
    public C1.w_2 response;
    public final SubscriptionFetcher owner;

    public StartContinuation(SubscriptionFetcher owner, v1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; the lower bits keep fetchConfig's resume point unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchConfig(null, this);
    }
}
