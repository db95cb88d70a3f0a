package app.compat;

import android.animation.Animator;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.l_2;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.h0_2;
import androidx.viewpager2.widget.ViewPager2;

import c4.j0_2;

import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.gq0;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.p20;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.pn0;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.i0_2;
import com.google.android.material.navigation.m_2;

import f2.q_2;

import j4.k_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import l2.h;
import l2.n_2;

import m.b0_2;
import m.g_2;
import m.i_2;
import m.u_2;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import q1.GlBuffers;

import t0.p0_2;
import t0.p_2;
import t0.r1_2;
import t0.t1_2;

import t9.e_2;

import z3.r_2;

/**
 * One adapter behind many callback interfaces: type picks the branch where a method handles
 * several cases, and target holds the object each method casts to and delegates to.
 */
public final class CompatHelper implements u_2, b1_2, u0.u_2, b1.a_2, s5.c_2, p_2, i0_2, o6.a_2, g_2,
        q_2, i6.g_2, rv0, WebMessageListenerBoundaryInterface, n_2 {
    public final int type;
    public Object target;
    public static Method ghostViewAddMethod;
    public static boolean ghostViewFieldChecked;
    public static Method ghostViewRemoveMethod;
    public static boolean ghostViewChecked;
    public static boolean ghostViewRemoveChecked;
    public static volatile CompatHelper instance;
    public static Class ghostViewClass;

    /**
     * Only valid while target is the HashSet made by the default constructor branch. The returned
     * view follows later changes to that set rather than copying it.
     */
    public Set getUnmodifiableSet() {
        synchronized ((HashSet) target) {
            return Collections.unmodifiableSet((HashSet) target);
        }
    }

    /**
     * An empty list returns normally; any element is passed to checkElement and then a
     * NullPointerException is raised.
     */
    public static void throwIfNotEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            GlBuffers.checkElement(it.next());
            throw null;
        }
    }

    /**
     * The lookup runs at most once: the flag is set even when the class is absent, so a failure is
     * logged once and ghostViewClass stays null with no retry.
     */
    public static void loadGhostViewClass() {
        if (!ghostViewChecked) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewChecked = true;
        }
    }

    @Override
    public boolean b(i_2 menuBuilder, MenuItem menuItem) {
        m_2 navigationBarItemView$DefaultOnNavigationItemSelectedListener = (m_2) target;
        navigationBarItemView$DefaultOnNavigationItemSelectedListener.getClass();
        return false;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public boolean d(View view) {
        // Targets the page after the one in z; the move happens only when M is set, but the action
        // is reported as handled either way.
        int nextItem = ((ViewPager2) view).z + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((t2.g_2) target).A;
        if (viewPager2.M) {
            viewPager2.f(nextItem);
        }
        return true;
    }

    @Override
    public String[] e() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public Object c(CorruptionException e) {
        return ((k9.l_2)target).i(e);
    }

    @Override
    public int k(View v) {
        // Decorated left edge: view left minus the decoration inset minus the left margin, e.g.
        // 100 - 8 - 4 = 88.
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        ((h0_2) target).getClass();
        final int left = v.getLeft();
        RecyclerView.LayoutParams recyclerView$LayoutParams;
        recyclerView$LayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        return left - recyclerView$LayoutParams.b.left - marginLayoutParams.leftMargin;
    }

    @Override
    public int r(View v) {
        // Decorated right edge: view right plus the decoration inset plus the right margin, e.g.
        // 300 + 8 + 4 = 312.
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        ((h0_2) target).getClass();
        final int right = v.getRight();
        RecyclerView.LayoutParams recyclerView$LayoutParams;
        recyclerView$LayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        return right + recyclerView$LayoutParams.b.right + marginLayoutParams.rightMargin;
    }

    @Override
    public void onComplete(s5.g_2 task) {
        final e_2 callback = (e_2) this.target;
        // An exception always wins and is reported through f. With no exception, d selects j(null)
        // instead of passing the result to f.
        final Exception exception = task.c();
        if (exception == null) {
            final s5.n_2 completedTask = (s5.n_2) task;
            if (!completedTask.d) {
                callback.f(task.d());
                return;
            }
            callback.j(null);
            return;
        } else {
            callback.f(a.a_2.o(exception));
            return;
        }
    }

    @Override
    public void l(i_2 menuBuilder) {

    }

    @Override
    public void a(i_2 menuBuilder, boolean b) {
        if (menuBuilder instanceof b0_2) {
            ((b0_2) menuBuilder).z.k().c(false);
        }
        final l_2 menuPresenter = (l_2) this.target;
        final u_2 callback = menuPresenter.A;
        // The callback is optional; with none set, nothing is forwarded.
        if (callback != null) {
            callback.a(menuBuilder, b);
        }
    }

    @Override
    public boolean m(i_2 menuBuilder) {
        final l_2 menuPresenter = (l_2) this.target;
        final boolean b = false;
        final boolean b2 = false;
        // The presenter's own y is never recorded or forwarded and yields false. Other menus store
        // their id in S first, then defer to the callback, defaulting to false.
        if (menuBuilder == menuPresenter.y) {
            return b2;
        }
        menuPresenter.S = ((b0_2) menuBuilder).A.a;
        final u_2 callback = menuPresenter.A;
        boolean m = b;
        if (callback != null) {
            m = callback.m(menuBuilder);
        }
        return m;
    }

    @Override
    public int q() {
        return ((h0_2) target).E();
    }

    @Override
    public int g() {
        final h0_2 layoutManager = (h0_2) this.target;
        return layoutManager.n - layoutManager.F();
    }

    @Override
    public View p(int i) {
        return ((h0_2) target).u(i);
    }

    @Override
    public void t(final Typeface typeface) {
        final com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        if (textHelper.l(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public int f() {
        return ((ExtendedFloatingActionButton) this.target).W;
    }

    @Override
    public int j() {
        return ((ExtendedFloatingActionButton) this.target).V;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // The integer division rounds the difference down to an even number before it is
        // subtracted, e.g. a difference of 7 removes 6. V and W are then added back.
        return extendedFloatingActionButton.getMeasuredWidth() - (extendedFloatingActionButton.n() - extendedFloatingActionButton.G) / 2 * 2 + extendedFloatingActionButton.V + extendedFloatingActionButton.W;
    }

    @Override
    public void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }

    @Override
    public void i(final Object o) {
        final p20 listener = (p20) this.target;
        final k_2 result = (k_2) o;
        // The result is delivered while holding the listener's monitor, so it cannot interleave
        // with other calls locked on the same listener.
        synchronized (listener) {
            listener.u1(new ue0(result, 24));
        }
    }

    @Override
    public void y(final Throwable t) {
        final p20 listener = (p20) this.target;
        final String message = t.getMessage();
        // Only the message text is forwarded, which may be null, and it is delivered under the
        // listener's monitor.
        synchronized (listener) {
            listener.u1(new hx0(message, 9));
        }
    }

    @Override
    public void o(ViewGroup viewGroup, View view) {
    }

    @Override
    public t1_2 h(View view, t1_2 insets) {
        switch (type) {
            case 14:
                CollapsingToolbarLayout collapsingToolbarLayout;
                t1_2 newInsets;
                collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                WeakHashMap viewCompatMap = p0_2.a;
                // Insets are kept only when the layout fits system windows; otherwise the stored
                // value becomes null.
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // A relayout is requested only when the stored insets actually change, avoiding a
                // layout pass on every identical dispatch.
                if (!Objects.equals(collapsingToolbarLayout.V, newInsets)) {
                    collapsingToolbarLayout.V = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return insets.a.c();
            default:
                ScrimInsetsFrameLayout frameLayout;
                boolean b;
                frameLayout = (ScrimInsetsFrameLayout) target;
                // The Rect is allocated once and reused on later dispatches.
                if (frameLayout.x == null) {
                    frameLayout.x = new Rect();
                }
                final Rect rect = frameLayout.x;
                final int left = insets.b();
                final int top = insets.d();
                final int right = insets.c();
                final int bottom = insets.a();
                rect.set(left, top, right, bottom);
                frameLayout.a(insets);
                final r1_2 impl = insets.a;
                // Drawing is turned off when j() equals l0.c_2.e or when w is null, so onDraw is
                // skipped in those cases.
                if (impl.j().equals(l0.c_2.e) || frameLayout.w == null) {
                    b = true;
                } else {
                    b = false;
                }
                frameLayout.setWillNotDraw(b);
                frameLayout.postInvalidateOnAnimation();
                return impl.c();

        }
    }

    @Override
    public t1_2 n(View view, t1_2 insets, b4.i_2 relativePadding) {
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        boolean b2;
        boolean b;
        b2 = false;
        // Each flag decides whether its edge is tracked. Change is detected by comparing before
        // overwriting. A change to C0 alone never triggers the relayout below.
        if (bottomAppBar.w0) {
            bottomAppBar.C0 = insets.a();
        }
        b = bottomAppBar.x0;
        if (b) {
            b = bottomAppBar.E0 != insets.b();
            bottomAppBar.E0 = insets.b();
        }
        else
        {
            b = false;
        }
        if (bottomAppBar.y0) {
            b2 = bottomAppBar.D0 != insets.c();
            bottomAppBar.D0 = insets.c();
        }
        if (b || b2) {
            // A running animation is cancelled before L and K run, so it cannot overwrite the new
            // positions.
            final Animator animator = bottomAppBar.o0;
            if (animator != null) {
                animator.cancel();
            }
            bottomAppBar.L();
            bottomAppBar.K();
        }
        // The insets are passed on unchanged.
        return insets;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw provider object is adapted to the boundary interface before it is returned. The
        // same pattern is used by the two getters below.
        return (WebViewProviderBoundaryInterface) da.b_2.c(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    public CompatHelper(final int type) {
        this.type = type;
        switch (this.type) {
            default:
                // Every type except 12 gets a HashSet, which getUnmodifiableSet relies on.
                this.target = new HashSet();
                return;
            case 12:
                this.target = new ConcurrentHashMap();
                final AtomicInteger atomicInteger;
                atomicInteger = new AtomicInteger(0);
                return;
        }
    }

    // The flag only selects this overload; no target is set.
    public CompatHelper(final int type, final boolean flag) {
        this.type = type;
    }

    public CompatHelper(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    public CompatHelper(final WebView webView) {
        this.type = 25;
        final lr config = mr.a;
        this.target = webView;
        pf.a(webView.getContext());
        final mf i8 = pf.I8;
        final r_2 d = r_2.d;
        ((Integer) d.c.a(i8)).intValue();
        final mf j8 = pf.J8;
        ((Boolean) d.c.a(j8)).booleanValue();
    }

    public CompatHelper(final EditText editText) {
        this.type = 24;
        // editText must not be null; the check runs before the f30 wrapper is built.
        e5.a_2.h(editText, "editText cannot be null");
        this.target = new f30(editText);
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface) da.b_2.c(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getDropDataProvider());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) da.b_2.c(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // A new array is returned on each call, so callers cannot alter the advertised list.
        return new String[]{ "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    @Override
    public void onPostMessage(
            WebView view,
            InvocationHandler message /* Message */,
            Uri sourceOrigin,
            boolean isMainFrame,
            InvocationHandler replyProxy)
    {
        WebMessageBoundaryInterface messageBoundaryInterface = (WebMessageBoundaryInterface) da.b_2.c(
                WebMessageBoundaryInterface.class, message);

        InvocationHandler[] messagePorts = messageBoundaryInterface.getPorts();

        androidx.appcompat.widget.g_2[] framework_ports = new androidx.appcompat.widget.g_2[messagePorts.length];
        // Ports are wrapped one by one at the same index, keeping their order.
        for (int index = 0; index < messagePorts.length; index++) {
            androidx.appcompat.widget.g_2 port = new androidx.appcompat.widget.g_2(29);
            port.x = (WebMessagePortBoundaryInterface) da.b_2.c(WebMessagePortBoundaryInterface.class, messagePorts[index]);
            framework_ports[index] = port;
        }

        k2.b_2 messageData = null;

        if (l2.l_2.a.b()) {
            // Read message data from message payload support library object.
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) da.b_2.c(WebMessagePayloadBoundaryInterface.class, messageBoundaryInterface.getMessagePayload());

            // Only payload types 0 (string) and 1 (array buffer) are understood. Any other type
            // leaves messageData null and the message is dropped silently below.
            switch (messagePayload.getType()) {
                case 0:
                    messageData = new k2.b_2(messagePayload.getAsString());
                    break;
                case 1:
                    messageData = new k2.b_2(messagePayload.getAsArrayBuffer());
                    break;
            }
        } else {
            // When the payload check fails, the data is read through getData.
            messageData = new k2.b_2(messageBoundaryInterface.getData());
        }

        if (messageData == null) {
            // Unsupported payload type.
            return;
        }

        IsomorphicObjectBoundaryInterface jsReplyProxy =
                (JsReplyProxyBoundaryInterface) da.b_2.c(
                        JsReplyProxyBoundaryInterface.class, replyProxy);
        h mainJsReplyProxy =
                (h)
                        jsReplyProxy.getOrCreatePeer(new j0_2(jsReplyProxy, 1));
        d60 listener = (d60) target;

        listener.getClass();

        int type = messageData.a;
        // Only string payloads are accepted. Anything else throws IllegalStateException naming the
        // payload kind that arrived, e.g. "ArrayBuffer expected, but got String".
        if (type != 0) {
            StringBuilder msg = new StringBuilder("Wrong data accessor type detected. ");
            String messageType;
            switch (messageData.a) {
                case 0:
                    messageType = "String";
                    break;
                case 1:
                    messageType = "ArrayBuffer";
                    break;
                default:
                    messageType = "Unknown";
            }
            msg.append(messageType);
            msg.append(" expected, but got ");
            msg.append("String");
            throw new IllegalStateException(msg.toString());
        }

        String msg = messageData.b;

        try {
            JSONObject jSONObject = new JSONObject(msg);
            // Both "method" and data.adSessionId are required even for methods that are ignored. A
            // missing key or malformed JSON is caught below and only logged.
            String string = jSONObject.getString("method");
            String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
            Object obj = listener.x;
            switch (string) {
                case "startSession":
                    nq.T((nq) obj, string2);
                    break;
                case "finishSession":
                    // An unknown session id is ignored. A known one is finished with a() before
                    // its entry is removed from z.
                    pn0 pn0Var =
                            (pn0) ((HashMap) ((nq) obj).z).get(string2);
                    if (pn0Var != null) {
                        pn0Var.a();
                        ((HashMap) ((nq) obj).z).remove(string2);
                        break;
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            y0_2.r("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    public void onOverlayEvent(gq0 event) {
        b4.k_2 handler;
        int errorCode;
        HashMap hashMap;
        handler = (b4.k_2) target;
        handler.getClass();

        final String b = event.b;
        String s;
        // A non-empty event.b is stored in x unless the za flag is on. Code 8157 still clears it
        // afterwards.
        if (!TextUtils.isEmpty((CharSequence)b)) {
            final mf za = pf.za;
            if (!(Boolean) r_2.d.c.a(za)) {
                handler.x = b;
            }
        }

        switch (event.a) {
            case 8152:
                s = "onLMDOverlayOpened";
                handler.e(s, new HashMap<>());
                break;
            case 8155:
                s = "onLMDOverlayClose";
                handler.e(s, new HashMap<>());
                break;
            case 8157:
                handler.x = null;
                handler.y = null;
                handler.w = false;
                break;
            // All three failure codes report "onLMDOverlayFailedToOpen" with the code as text,
            // e.g. "8161".
            case 8160:
            case 8161:
            case 8162:
                hashMap = new HashMap();
                errorCode = event.a;
                hashMap.put("error", String.valueOf(errorCode));
                s = "onLMDOverlayFailedToOpen";
                handler.e(s, hashMap);
                break;
            // Codes not listed are ignored.
            case 8153:
                s = "onLMDOverlayClicked";
                handler.e(s, new HashMap<>());
                break;
        }
    }

}
