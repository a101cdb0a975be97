/*
 * Renders ConnectionScreen inside ContentHost on a plain Activity and moves it through each
 * ConnectionState by writing to state. Texts, colours from ContentHost.colorScheme and the
 * callbacks fired by taps are checked after each write. Callbacks only record their names in
 * calls, so the order of all taps is asserted once at the end. rootRuns and hostRuns count runs of
 * the outer content and of the host lambda.
 */
package screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import E.p_2;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.connection.*;
import host.ContentHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionScreenTest {
    final p_2.MutableState state = p_2.mutableStateOf(DisconnectedState.INSTANCE);
    final List<String> calls = new ArrayList<>();
    int rootRuns, hostRuns;
    View root;

    /**
     * Returns a callback that logs name and returns Unit, as Kotlin function types require when
     * implemented from Java.
     */
    Function0 call(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    /**
     * Depth-first search for the first view matching s. Because && binds tighter than ||, text is
     * compared only on a TextView, while the content description is compared on any view; returns
     * null when nothing matches.
     */
    static View find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) || s.equals(String.valueOf(v.getContentDescription())))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null)
                return f;
        }
        return null;
    }

    int color(String text) {
        return ((TextView) find(root, text)).getCurrentTextColor();
    }

    void show(ConnectionState s) {
        state.setValue(s);
        // Idling the main looper lets the new state be drawn before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click goes to the label's parent, so the text must sit directly inside the clickable
     * element.
     */
    void tap(String text) {
        ((View) find(root, text).getParent()).performClick();
    }

    @Test
    public void screenFollowsState() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        p_2.setContent(a, (c, f) -> {
            rootRuns++;
            ContentHost.ContentHost(new M.a_2(1, true, (Function2) (c2, f2) -> {
                hostRuns++;
                ConnectionScreen.ConnectionScreen((ConnectionState) state.getValue(), "VPN", true, call("connect"), call("disconnect"), call("retry"), call("settings"), call("dismiss"), (p_2) c2, 0);
                return Unit.INSTANCE;
            }), (p_2) c, 0);
            return Unit.INSTANCE;
        });
        root = a.findViewById(android.R.id.content);
        B.m_2 scheme = ContentHost.colorScheme;

        assertEquals((int) X.t_2.b(scheme.o, 0.7F), color("Отключено"));
        // The protocol is shown only while connected.
        assertNull(find(root, "vless"));
        tap("Подключить");
        tap("Настройки");
        tap("Закрыть");

        show(IdleState.INSTANCE);
        assertEquals((int) scheme.a, color("Подключение..."));
        // Tapping the connecting label must fire nothing, as the final calls list shows.
        tap("...");

        show(new ConnectedState("vless", "example.org", 1080));
        assertEquals((int) scheme.f, color("Подключено"));
        assertNotNull(find(root, "vless"));
        assertNotNull(find(root, "example.org"));
        assertNotNull(find(root, "00:00"));
        tap("Отключить");
        // Two seconds of looper time move the connected timer from 00:00 to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(find(root, "00:02"));

        show(new ErrorState("нет сети"));
        assertEquals((int) scheme.w, color("Ошибка"));
        assertNotNull(find(root, "нет сети"));
        assertNull(find(root, "vless"));
        // In the error state both connect and retry are offered, each logging its own call.
        tap("Подключить");
        tap("Повторить");

        assertEquals(List.of("connect", "settings", "dismiss", "disconnect", "connect", "retry"), calls);
        // Each write recomposed ContentHost through its restart lambda, never the root content.
        assertEquals(1, rootRuns);
        // Four host runs means the first composition plus one for each show call; the timer ticks
        // did not rerun the host lambda.
        assertEquals(4, hostRuns);
    }
}
