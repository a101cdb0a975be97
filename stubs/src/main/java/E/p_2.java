package E;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Compose's Composer: runs composables and builds Android views in an Activity. */
public final class p_2 {
    public boolean O_3;
    public int P_3;
    /** The colour (ARGB) of a Text given none. */
    public long contentColor = 0xFF000000L;
    static p_2 current;
    final FrameLayout root;
    final HashMap<Object, Object> locals = new HashMap<>();
    final LinkedHashSet<Group> dirty = new LinkedHashSet<>();
    final Handler main = new Handler(Looper.getMainLooper());
    Group cur, scope, forced;
    ArrayList<View> out;
    ViewGroup pv;

    /** A group kept by position: remembered values, child groups, its view and its restart lambda. */
    public static final class Group {
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Integer, Integer> seen = new HashMap<>();
        HashMap<Long, Group> kids = new HashMap<>(), next;
        Group up, prev;
        int si, hash;
        boolean read, ins, dead;
        View v;
        ViewGroup pv, savedPv;
        ArrayList<View> outs = new ArrayList<>(), saved;
        Function2 restart;
        p_2 c;

        public void updateScope(Function2 restart) {
            this.restart = restart;
        }
    }

    /** Mutable state: writing a new value recomposes the restart scopes that read it. */
    public static final class MutableState implements e0_2 {
        Object value;
        final HashSet<Group> readers = new HashSet<>();

        public Object getValue() {
            if (current != null && current.scope != null)
                readers.add(current.scope);
            return value;
        }

        public void setValue(Object v) {
            if (Objects.equals(v, value))
                return;
            value = v;
            for (Group g : readers)
                g.c.invalidate(g);
            readers.clear();
        }
    }

    p_2(Activity a) {
        root = new FrameLayout(a);
        a.setContentView(root);
    }

    public static MutableState mutableStateOf(Object v) {
        MutableState s = new MutableState();
        s.value = v;
        return s;
    }

    /** Shows content (called as content.invoke(composer, 0)) in the Activity, as the root restart scope. */
    public static p_2 setContent(Activity a, Function2 content) {
        p_2 c = new p_2(a);
        Group g = new Group();
        g.restart = content;
        g.pv = c.root;
        c.recompose(g);
        return c;
    }

    void invalidate(Group g) {
        if (dirty.isEmpty())
            main.post(this::flush);
        dirty.add(g);
    }

    void flush() {
        ArrayList<Group> l = new ArrayList<>(dirty);
        dirty.clear();
        for (Group g : l) {
            boolean ok = true;
            for (Group u = g; u != null && ok; u = u.up)
                ok = !u.dead && (u == g || !l.contains(u));
            if (ok)
                recompose(g);
        }
    }

    /** Re-runs a restart scope in place, replacing its views in its parent. */
    void recompose(Group s) {
        List<View> old = s.outs;
        int at = old.isEmpty() ? -1 : s.pv.indexOfChild(old.get(0));
        p_2 was = current;
        current = this;
        pv = s.pv;
        out = new ArrayList<>();
        cur = s.up;
        scope = null;
        forced = s;
        if (s.up == null) {
            startRestartGroup(0);
            s.restart.invoke(this, 0);
            endRestartGroup();
        } else
            s.restart.invoke(this, 1);
        current = was;
        place(s.pv, at < 0 ? s.pv.getChildCount() : at, old, s.outs);
    }

    Group enter(int key) {
        Group g = forced;
        boolean ins = false;
        if (g != null)
            forced = null;
        else {
            long k = (long) key << 32 | cur.seen.merge(key, 1, Integer::sum) - 1;
            g = cur.kids.get(k);
            if (g == null) {
                ins = true;
                g = new Group();
                g.up = cur;
                g.hash = cur.hash * 31 + key;
            }
            cur.next.put(k, g);
        }
        g.ins = O_3 = ins;
        g.si = 0;
        g.read = false;
        g.seen.clear();
        g.next = new HashMap<>();
        g.c = this;
        P_3 = g.hash;
        return cur = g;
    }

    void leave() {
        Group g = cur;
        for (Group k : g.kids.values())
            if (!g.next.containsValue(k))
                k.dead = true;
        g.kids = g.next;
        cur = g.up;
        O_3 = cur != null && cur.ins;
        P_3 = cur == null ? 0 : cur.hash;
    }

    void open(Group g) {
        g.saved = out;
        g.savedPv = pv;
        out = new ArrayList<>();
    }

    static void place(ViewGroup g, int at, List<View> old, List<View> now) {
        for (View v : old)
            if (!now.contains(v))
                g.removeView(v);
        float d = g.getResources().getDisplayMetrics().density;
        for (int i = 0; i < now.size(); i++) {
            View v = now.get(i);
            Q.o_2 m = (Q.o_2) v.getTag();
            int w = m == null ? -2 : m.fill ? -1 : m.size > 0 ? Math.round(m.size * d) : -2, gr = m == null ? -1 : m.g;
            if (g instanceof LinearLayout) {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, w);
                p.gravity = gr;
                v.setLayoutParams(p);
            } else
                v.setLayoutParams(new FrameLayout.LayoutParams(w, w, gr));
            if (g.getChildAt(at + i) != v) {
                if (v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                g.addView(v, at + i);
            }
        }
    }

    int dp(float v) {
        return Math.round(v * root.getResources().getDisplayMetrics().density);
    }

    void modify(View v, Q.o_2 m) {
        v.setTag(m);
        if (m != null)
            v.setPadding(dp(m.l), dp(m.t), dp(m.r), dp(m.b));
    }

    void set(int kind, Object value) {
        Group g = cur;
        if (kind == 2) {
            m0.F_2 f = (m0.F_2) value;
            if (g.v == null) {
                g.v = f.a == 0 ? new FrameLayout(root.getContext()) : new LinearLayout(root.getContext());
                if (f.a != 0)
                    ((LinearLayout) g.v).setGravity(f.g);
            }
            pv = (ViewGroup) g.v;
        } else if (kind == 1)
            modify(g.v, (Q.o_2) value);
    }

    public p_2 startRestartGroup(int key) {
        Group g = enter(key);
        g.pv = pv;
        open(g);
        g.prev = scope;
        scope = g;
        return this;
    }

    /**
     * Unlike Compose, which gives null when the scope read no state, this always returns the
     * group.
     */
    public Group endRestartGroup() {
        Group g = cur;
        g.outs = out;
        out = g.saved;
        out.addAll(g.outs);
        scope = g.prev;
        leave();
        return g;
    }

    /** Emits the view that factory.invoke(context) makes once for this position, with the modifier. */
    public View emitView(Function1 factory, Q.o_2 m) {
        Group g = enter(factory.getClass().hashCode());
        if (g.v == null)
            g.v = (View) factory.invoke(root.getContext());
        modify(g.v, m);
        out.add(g.v);
        leave();
        return g.v;
    }

    public LinearLayout column(Q.o_2 m, Function2 content) {
        return (LinearLayout) group(0, m, null, true, 0, content);
    }

    /** A rounded button in color (0: a text button) around content.invoke(rowScope, composer, 0). */
    public View button(Function0 onClick, boolean enabled, long color, Q.o_2 m, Function3 content) {
        return group(1, m, onClick, enabled, color, content);
    }

    /** A button outlined in the content colour. */
    public View outlinedButton(Function0 onClick, boolean enabled, Q.o_2 m, Function3 content) {
        return group(2, m, onClick, enabled, 0, content);
    }

    public View iconButton(Function0 onClick, boolean enabled, Q.o_2 m, Function2 content) {
        return group(3, m, onClick, enabled, 0, content);
    }

    ViewGroup group(int kind, Q.o_2 m, Function0 click, boolean on, long color, Object content) {
        if (m == null)
            m = Q.l_2.a;
        Group g = enter(-2 - kind);
        open(g);
        if (g.v == null) {
            LinearLayout l = new LinearLayout(root.getContext());
            if (kind == 0)
                l.setOrientation(LinearLayout.VERTICAL);
            else
                l.setGravity(Gravity.CENTER);
            g.v = l;
        }
        ViewGroup v = pv = (ViewGroup) g.v;
        modify(v, m);
        long fg = contentColor;
        if (click != null) {
            v.setOnClickListener(on ? x -> click.invoke() : null);
            v.setClickable(on);
            v.setAlpha(on ? 1 : 0.38F);
        }
        if (kind == 1 || kind == 2) {
            if (kind == 2 || color != 0) {
                GradientDrawable d = new GradientDrawable();
                d.setCornerRadius(dp(m.size > 0 ? m.size / 2 : 24));
                if (kind == 2)
                    d.setStroke(dp(1), (int) fg);
                else {
                    d.setColor((int) color);
                    contentColor = 0xFFFFFFFFL;
                }
                v.setBackground(d);
            }
            v.setPadding(v.getPaddingLeft() + dp(16), v.getPaddingTop() + dp(8), v.getPaddingRight() + dp(16), v.getPaddingBottom() + dp(8));
            ((Function3) content).invoke(new r.O_2(), this, 0);
        } else
            ((Function2) content).invoke(this, 0);
        contentColor = fg;
        p(true);
        return v;
    }

    public void Q(int key) {
        enter(key);
    }

    public void S() {
        open(enter(-1));
    }

    public void p(boolean node) {
        if (node) {
            Group g = cur;
            ViewGroup v = (ViewGroup) g.v;
            ArrayList<View> old = new ArrayList<>();
            for (int i = 0; i < v.getChildCount(); i++)
                old.add(v.getChildAt(i));
            place(v, 0, old, out);
            out = g.saved;
            pv = g.savedPv;
            out.add(v);
        }
        leave();
    }

    public void l(o0.n_2 factory) {
    }

    public void b0() {
    }

    public boolean x() {
        return false;
    }

    public void L() {
    }

    public boolean f(Object v) {
        return true;
    }

    public p0_2 m() {
        return null;
    }

    public Object G() {
        cur.read = true;
        int i = cur.si++;
        return i < cur.slots.size() ? cur.slots.get(i) : l_2.a;
    }

    public void Y(Object v) {
        int i = cur.read ? cur.si - 1 : cur.si++;
        cur.read = false;
        while (cur.slots.size() <= i)
            cur.slots.add(l_2.a);
        cur.slots.set(i, v);
    }

    public Object k(Object local) {
        return locals.get(local);
    }

    /** Makes k(local) give value. */
    public void provide(Object local, Object value) {
        locals.put(local, value);
    }
}
