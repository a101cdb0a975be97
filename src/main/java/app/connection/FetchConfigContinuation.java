/*
 * Keeps one suspended fetchConfig call's state: the resumed value, a state word, and slots for a
 * step, port, count, host, path, client and response. On resumption fetchConfig is called again
 * with null as its first argument and this object as its continuation, and its result goes back
 * unwrapped.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for SubscriptionFetcher.fetchConfig: stores the result and re-enters it. */
public final class FetchConfigContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public int step, port, count;
    public String host, path;
    public e2.s_2 client;
    public C1.w_2 response;
    public final SubscriptionFetcher owner;

    public FetchConfigContinuation(SubscriptionFetcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a re-entry; the lower bits keep fetchConfig's resume point unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchConfig(null, this);
    }
}
