package P1;

import kotlinx.coroutines.channels.SendChannel;

/** Stand-in for a kotlinx channel under its shortened name: q(cause) closes it. */
public final class g_2 {
    public final SendChannel<Object> channel;

    public g_2(SendChannel<Object> channel) {
        this.channel = channel;
    }

    public boolean q(Throwable cause) {
        return channel.close(cause);
    }
}
