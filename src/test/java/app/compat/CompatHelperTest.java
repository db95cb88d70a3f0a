package app.compat;

import static org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.createInvocationHandlerFor;
import static app.compat.CompatHelper.*;
import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.*;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import b4.k_2;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import kotlin.Result;
import org.chromium.support_lib_boundary.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    private static final WindowInsetsCompat INSETS = insets(1, 2, 3, 4);

    private static WindowInsetsCompat insets(int l, int t, int r, int b) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(l, t, r, b)).build();
    }

    private static <T> T proxy(InvocationHandler h, Class<?>... types) {
        return (T) Proxy.newProxyInstance(CompatHelperTest.class.getClassLoader(), types, h);
    }

    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count, ViewGroup.MarginLayoutParams lp) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                var v = new View(p.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(lp));
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int p) { }
            public int getItemCount() { return count; }
        };
    }

    private static CompatHelper h(Object target) {
        return new CompatHelper(target, 0);
    }

    private static void layout(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 400, 400);
    }

    @Test
    public void menu() throws Exception {
        var menu = new MenuBuilder(ctx);
        SubMenuBuilder sub = (SubMenuBuilder) menu.addSubMenu(0, 7, 0, "more");
        var ctor = Class.forName("androidx.appcompat.widget.ActionMenuPresenter").getConstructor(Context.class);
        ctor.setAccessible(true);
        BaseMenuPresenter presenter = (BaseMenuPresenter) ctor.newInstance(ctx);
        menu.addMenuPresenter(presenter);
        var c = h(presenter);
        var calls = new ArrayList<String>();
        presenter.setCallback(new MenuPresenter.Callback() {
            public void onCloseMenu(MenuBuilder m, boolean all) { calls.add("close " + (m == menu) + " " + all); }
            public boolean onOpenSubMenu(MenuBuilder m) { calls.add("open " + (m == sub)); return true; }
        });
        assertFalse(c.onOpenSubMenu(menu));
        assertEquals(0, readMember(presenter, presenter.getClass(), "mOpenSubMenuId"));
        assertTrue(c.onOpenSubMenu(sub));
        assertEquals(7, readMember(presenter, presenter.getClass(), "mOpenSubMenuId"));
        c.onCloseMenu(sub, true);
        assertEquals(List.of("open true", "close true false", "close false true"), calls);
        assertFalse(h(new BottomNavigationView(ctx)).onMenuItemSelected(menu, sub.getItem()));
    }

    @Test
    public void pagerForwardAction() {
        var pager = new ViewPager2(ctx);
        pager.setAdapter(items(3, new ViewGroup.MarginLayoutParams(-1, -1)));
        var c = h(pager);
        assertTrue(c.perform(pager, null));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        assertTrue(c.perform(pager, null));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void webViewProvider() {
        Object statics = proxy((p, m, a) -> true, StaticsBoundaryInterface.class);
        var c = h(proxy((p, m, a) -> m.getName().equals("getSupportedFeatures")
                ? new String[]{"F"} : createInvocationHandlerFor(statics), WebViewProviderFactoryBoundaryInterface.class));
        assertArrayEquals(new String[]{"F"}, c.getWebViewFeatures());
        assertTrue(c.getStatics().isMultiProcessEnabled());
    }

    private static final String AB = "WEB_MESSAGE_ARRAY_BUFFER";

    private static InvocationHandler message(String json, int type, String... features) {
        return createInvocationHandlerFor(proxy((p, m, a) -> {
            switch (m.getName()) {
                case "getPorts": return new InvocationHandler[]{createInvocationHandlerFor(new Object())};
                case "getSupportedFeatures": return features;
                case "getType": return type;
                case "getAsArrayBuffer": return new byte[1];
                default: return json;
            }
        }, WebMessageBoundaryInterface.class, WebMessagePayloadBoundaryInterface.class));
    }

    @Test
    public void messageListener() {
        var service = new nq();
        var c = h(new d60(service));
        InvocationHandler reply = createInvocationHandlerFor(proxy((p, m, a) -> ((Callable<?>) a[0]).call(), JsReplyProxyBoundaryInterface.class));
        Consumer<InvocationHandler> post = m -> c.onPostMessage(null, m, null, true, reply);
        String finish = "{method:finishSession,data:{adSessionId:s1}}";
        var sessions = (HashMap<?, ?>) service.z;
        post.accept(message("{method:startSession,data:{adSessionId:s1}}", 0));
        var session = (pn0) sessions.get("s1");
        post.accept(message(finish, 7, AB));
        assertFalse(session.finished);
        post.accept(message(finish, 0, AB));
        assertTrue(session.finished);
        assertTrue(sessions.isEmpty());
        post.accept(message("{method:startSession}", 0));
        post.accept(message("not json", 0));
        assertTrue(sessions.isEmpty());
        assertEquals("Wrong data accessor type detected. ArrayBuffer expected, but got String",
                assertThrows(IllegalStateException.class, () -> post.accept(message("", 1, AB))).getMessage());
    }

    @Test
    public void corruption() {
        kotlin.jvm.functions.Function1<CorruptionException, String> produce = e -> "fresh after " + e.getMessage();
        assertEquals("fresh after bad", h(produce).handleCorruption(new CorruptionException("bad", null), null));
    }

    @Test
    public void recyclerBounds() {
        var rv = new RecyclerView(ctx);
        var lm = new LinearLayoutManager(ctx);
        rv.setLayoutManager(lm);
        rv.setPadding(10, 0, 20, 0);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect out, View v, RecyclerView p, RecyclerView.State s) { out.set(8, 0, 8, 0); }
        });
        var lp = new ViewGroup.MarginLayoutParams(100, 50);
        lp.setMargins(4, 0, 4, 0);
        rv.setAdapter(items(2, lp));
        layout(rv);
        var c = h(lm);
        View child = rv.getChildAt(0);
        assertSame(child, c.p(0));
        assertEquals(child.getLeft() - 12, c.k(child));
        assertEquals(child.getRight() + 12, c.r(child));
        assertEquals(10, c.q());
        assertEquals(380, c.g());
    }

    @Test
    public void taskCompletion() {
        Object[] results = new Object[3];
        var boom = new IllegalStateException("boom");
        h(continuation(results, 0)).onComplete(Tasks.forResult("r"));
        h(continuation(results, 1)).onComplete(Tasks.forException(boom));
        h(continuation(results, 2)).onComplete(Tasks.forCanceled());
        assertEquals("r", results[0]);
        assertSame(boom, ((Result.Failure) results[1]).exception);
        assertTrue(((Result.Failure) results[2]).exception instanceof CancellationException);
    }

    /** A suspended continuation that hands its result to results[i]. */
    private static CancellableContinuationImpl<Object> continuation(Object[] results, int i) {
        var continuation = new CancellableContinuationImpl<>(new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                results[i] = result;
            }
        }, 1);
        continuation.getResult();
        return continuation;
    }

    @Test
    public void typeface() {
        var text = new CollapsingTextHelper(new View(ctx));
        h(text).apply(Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, text.getCollapsedTypeface());
    }

    @Test
    public void extendedFabSize() {
        var fab = new ExtendedFloatingActionButton(ctx);
        fab.setText("Go");
        fab.setIconSize(21);
        fab.setPaddingRelative(10, 0, 12, 0);
        layout(fab);
        var size = h(fab);
        assertEquals(10, size.j());
        assertEquals(12, size.f());
        // (56 - 21) / 2 * 2 = 34 collapsed padding out, 10 + 12 extended padding in.
        assertEquals(400 - 34 + 22, size.getWidth());
    }

    @Test
    public void collapsingToolbarInsets() {
        var bar = new CollapsingToolbarLayout(ctx);
        var c = new CompatHelper(bar, 14);
        bar.setFitsSystemWindows(true);
        layout(bar);
        assertEquals(0, c.onApplyWindowInsets(bar, INSETS).getSystemWindowInsetTop());
        assertSame(INSETS, readMember(bar, CollapsingToolbarLayout.class, "lastInsets"));
        assertTrue(bar.isLayoutRequested());
        layout(bar);
        c.onApplyWindowInsets(bar, INSETS);
        assertFalse(bar.isLayoutRequested());
        bar.setFitsSystemWindows(false);
        c.onApplyWindowInsets(bar, INSETS);
        assertNull(readMember(bar, CollapsingToolbarLayout.class, "lastInsets"));
    }

    @Test
    public void scrimFrameInsets() {
        var changed = new ArrayList<WindowInsetsCompat>();
        var frame = new ScrimInsetsFrameLayout(ctx) {
            protected void onInsetsChanged(WindowInsetsCompat insets) { changed.add(insets); }
        };
        var c = h(frame);
        frame.setScrimInsetForeground(null);
        assertFalse(c.onApplyWindowInsets(frame, INSETS).hasSystemWindowInsets());
        assertEquals(new Rect(1, 2, 3, 4), readMember(frame, ScrimInsetsFrameLayout.class, "insets"));
        assertEquals(List.of(INSETS), changed);
        assertTrue(frame.willNotDraw());
        frame.setScrimInsetForeground(new ColorDrawable(Color.RED));
        c.onApplyWindowInsets(frame, INSETS);
        assertFalse(frame.willNotDraw());
        c.onApplyWindowInsets(frame, insets(0, 0, 0, 0));
        assertTrue(frame.willNotDraw());
    }

    @Test
    public void bottomAppBarInsets() {
        var bar = new BottomAppBar(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingLeftSystemWindowInsets, "false")
                .addAttribute(R.attr.fabAlignmentMode, "end").build());
        var c = h(bar);
        var running = ValueAnimator.ofFloat(0, 1);
        running.start();
        writeMember(bar, BottomAppBar.class, "modeAnimator", running);
        layout(bar);
        var cutout = (BottomAppBarTopEdgeTreatment) ((MaterialShapeDrawable) bar.getBackground()).getShapeAppearanceModel().getTopEdge();
        float offset = cutout.getHorizontalOffset();
        assertSame(INSETS, c.onApplyWindowInsets(bar, INSETS, null));
        assertEquals(4, readMember(bar, BottomAppBar.class, "bottomInset"));
        assertEquals(3, readMember(bar, BottomAppBar.class, "rightInset"));
        assertFalse(running.isStarted());
        // The cutout follows the right inset at once, without a layout pass.
        assertEquals(offset - 3, cutout.getHorizontalOffset(), 0f);
        running.start();
        c.onApplyWindowInsets(bar, insets(9, 0, 3, 0), null);
        assertEquals(0, readMember(bar, BottomAppBar.class, "bottomInset"));
        assertEquals(0, readMember(bar, BottomAppBar.class, "leftInset"));
        assertTrue(running.isStarted());
    }

    @Test
    public void adFuture() {
        var listener = new p20();
        var c = h(listener);
        var loaded = new j4.k_2();
        c.i(loaded);
        c.y(new RuntimeException("no fill"));
        ue0 ok = (ue0) listener.events.get(0);
        hx0 failed = (hx0) listener.events.get(1);
        assertEquals(List.of(loaded, 24, "no fill", 9), List.of(ok.a, ok.b, failed.a, failed.b));
    }

    @Test
    public void overlayEvents() {
        var handler = new k_2();
        var c = h(handler);
        for (var e : List.of(new gq0(8152, "ad"), new gq0(8153, ""), new gq0(8161, null), new gq0(9999, null))) {
            c.onOverlayEvent(e);
        }
        assertEquals("ad", handler.x);
        handler.w = true;
        c.onOverlayEvent(new gq0(8157, "x"));
        assertNull(handler.x);
        assertFalse(handler.w);
        c.onOverlayEvent(new gq0(8155, null));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayFailedToOpen{error=8161}", "onLMDOverlayClose{}"), handler.fired);
    }

    @Test
    public void ghostViewLookupOnce() {
        ghostViewChecked = false;
        loadGhostViewClass();
        assertNotNull(ghostViewClass);
        ghostViewClass = null;
        loadGhostViewClass();
        assertNull(ghostViewClass);
    }

    @Test
    public void unmodifiableSetView() {
        var c = new CompatHelper(3);
        Set view = c.getUnmodifiableSet();
        ((HashSet) c.target).add("a");
        assertTrue(view.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> view.add("b"));
    }

    @Test
    public void throwsIfNotEmpty() {
        throwIfNotEmpty(new ArrayList());
        assertThrows(NullPointerException.class, () -> throwIfNotEmpty(List.of("x")));
    }
}
