/*
 * Bundles many unrelated callback adapters into one class. Each instance holds a type code and a
 * single target object, and each callback casts target to the kind it expects before forwarding to
 * it. Only the single-int constructor and the two-argument onApplyWindowInsets branch on type.
 * Every other method that touches target relies on the caller having paired the instance with a
 * matching target, or the cast throws ClassCastException when the callback fires. The static
 * readMember, writeMember and callMember helpers reach declared fields and methods by name, and
 * the inset and menu callbacks use them to read and update state on the wrapped views and
 * presenters.
 */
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

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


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
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationBarView;


import j4.k_2;

import java.lang.reflect.Field;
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

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewProviderFactory;

import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.util.Preconditions;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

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

import gl.GlBuffers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.R;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback.ApplyFont;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import static org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.core.CorruptionHandler;

import kotlinx.coroutines.CancellableContinuation;

import z3.r_2;

public final class CompatHelper implements MenuPresenter.Callback, AccessibilityViewCommand, CorruptionHandler, OnCompleteListener,
        OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener, MenuBuilder.Callback, ApplyFont, rv0,
        WebMessageListenerBoundaryInterface, WebViewProviderFactory {
    /**
     * Fixed at construction. The single-int constructor reads it to pick the container for target
     * (12 or anything else), and the two-argument insets callback reads it to pick the view kind
     * (14 or anything else); the EditText and WebView constructors set 24 and 25.
     */
    public final int type;
    /**
     * Public and mutable, so it can be assigned after construction. Nothing checks that it matches
     * type, so each method's cast is the only check.
     */
    public Object target;
    public static Method ghostViewAddMethod;
    public static boolean ghostViewFieldChecked;
    public static Method ghostViewRemoveMethod;
    /**
     * Set by loadGhostViewClass after its first lookup, whether the lookup succeeded or not.
     */
    public static boolean ghostViewChecked;
    public static boolean ghostViewRemoveChecked;
    public static volatile CompatHelper instance;
    /**
     * Stays null when the lookup in loadGhostViewClass fails.
     */
    public static Class ghostViewClass;

    /**
     * Requires target to be the HashSet from the single-int constructor's default branch. The lock
     * covers only creating the view, and the returned view reads the live set, so later additions
     * show through it.
     */
    public Set getUnmodifiableSet() {
        synchronized ((HashSet) target) {
            return Collections.unmodifiableSet((HashSet) target);
        }
    }

    /**
     * Returns normally only for an empty list. With any element, the first one is passed to
     * GlBuffers.checkElement, and if that returns, throw null raises a NullPointerException.
     */
    public static void throwIfNotEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            GlBuffers.checkElement(it.next());
            throw null;
        }
    }

    /** Reads a member that the served class keeps from other packages, by reflection. */
    public static Object readMember(Object owner, Class type, String name) {
        try {
            // getDeclaredField searches only the given class and not its superclasses, so callers
            // must pass the class that declares the field. For that reason the inset callbacks
            // pass the widget class explicitly rather than owner.getClass().
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The lookup rule is the same as in readMember. Primitive fields take boxed values that
     * Field.set unboxes, such as the int item id written in onOpenSubMenu. A value of the wrong
     * type raises IllegalArgumentException, which is not a ReflectiveOperationException and so
     * passes through unwrapped.
     */
    public static void writeMember(Object owner, Class type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * parameterTypes must match the declaration exactly, and an empty array selects a no-argument
     * method. An exception thrown inside the called method arrives as InvocationTargetException
     * and is wrapped in IllegalStateException like a lookup failure.
     */
    public static Object callMember(Object owner, Class type, String name, Class[] parameterTypes, Object... args) {
        try {
            Method method = type.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The lookup runs at most once per flag reset: ghostViewChecked is set even after a
     * ClassNotFoundException, so a failed lookup is logged once and is not retried.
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
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The cast and getClass only make the call fail on a target of the wrong kind or a null
        // target. The selection itself is never handled here, because the method returns false.
        NavigationBarView navigationBarItemView$DefaultOnNavigationItemSelectedListener = (NavigationBarView) target;
        navigationBarItemView$DefaultOnNavigationItemSelectedListener.getClass();
        return false;
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Targets the next page; the move happens only when user input is enabled, but the action
        // is reported as handled either way.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) target;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(nextItem);
        }
        return true;
    }

    @Override
    public String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public Object handleCorruption(CorruptionException e, Continuation continuation) {
        return ((Function1) target).invoke(e);
    }

    /**
     * Gives the outer left edge of a child: its left position minus the layout manager's left
     * decoration and the child's left margin. For example, left 50, decoration 4 and margin 8 give
     * 38.
     */
    public int k(View v) {
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        final int left = v.getLeft();
        RecyclerView.LayoutParams recyclerView$LayoutParams;
        recyclerView$LayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        return left - ((RecyclerView.LayoutManager) target).getLeftDecorationWidth(v) - marginLayoutParams.leftMargin;
    }

    /**
     * Mirrors k on the right side by adding the decoration and the margin. For example, right 200,
     * decoration 4 and margin 8 give 212.
     */
    public int r(View v) {
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        final int right = v.getRight();
        RecyclerView.LayoutParams recyclerView$LayoutParams;
        recyclerView$LayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        return right + ((RecyclerView.LayoutManager) target).getRightDecorationWidth(v) + marginLayoutParams.rightMargin;
    }

    @Override
    public void onComplete(Task task) {
        final CancellableContinuation callback = (CancellableContinuation) this.target;
        // An exception always wins and is reported through f (resumeWith). With no exception, a
        // cancel calls cancel(null)
        // instead of passing the result to f.
        final Exception exception = task.getException();
        if (exception == null) {
            if (!task.isCanceled()) {
                // A successful Kotlin Result is represented by the bare value when called from
                // Java, so the task result is passed unwrapped; only failures need
                // ResultKt.createFailure.
                callback.resumeWith(task.getResult());
                return;
            }
            callback.cancel(null);
            return;
        } else {
            callback.resumeWith(ResultKt.createFailure(exception));
            return;
        }
    }

    /**
     * Intentionally empty: mode changes need no forwarding.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {

    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean b) {
        // Closing a submenu also closes its root menu, with false passed as the flag, before the
        // close is reported to the presenter's own callback. A presenter without a callback just
        // stops there.
        if (menuBuilder instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menuBuilder).getRootMenu().close(false);
        }
        final BaseMenuPresenter menuPresenter = (BaseMenuPresenter) this.target;
        final MenuPresenter.Callback callback = menuPresenter.getCallback();
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, b);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        final BaseMenuPresenter menuPresenter = (BaseMenuPresenter) this.target;
        final boolean b = false;
        final boolean b2 = false;
        // The presenter's own root menu is never recorded or forwarded and yields false. Sub menus
        // store their item id in the presenter's open sub menu id first, then defer to the
        // callback, defaulting to false.
        if (!(menuBuilder instanceof SubMenuBuilder)) {
            return b2;
        }
        // The field is looked up on the presenter's runtime class, and the int id is boxed here
        // and unboxed again by Field.set.
        writeMember(menuPresenter, menuPresenter.getClass(), "mOpenSubMenuId", ((SubMenuBuilder) menuBuilder).getItem().getItemId());
        final MenuPresenter.Callback callback = menuPresenter.getCallback();
        boolean m = b;
        if (callback != null) {
            m = callback.onOpenSubMenu(menuBuilder);
        }
        return m;
    }

    /**
     * The left padding is the start of the horizontal content range, and g returns its end.
     */
    public int q() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * The end is the width minus the right padding. For example, width 400 with right padding 16
     * gives 384.
     */
    public int g() {
        final RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public View p(int i) {
        // Indexes only the children currently attached to the layout manager.
        return ((RecyclerView.LayoutManager) target).getChildAt(i);
    }

    @Override
    public void apply(final Typeface typeface) {
        // Only the collapsed-state typeface changes; the expanded typeface is left as it was.
        final CollapsingTextHelper textHelper = (CollapsingTextHelper) this.target;
        textHelper.setCollapsedTypeface(typeface);
    }

    public int f() {
        // f and j return the end and start padding; getWidth below adds both back to the measured
        // width.
        return ((ExtendedFloatingActionButton) this.target).getPaddingEnd();
    }

    public int j() {
        return ((ExtendedFloatingActionButton) this.target).getPaddingStart();
    }

    public int getHeight() {
        // Measured sizes are 0 until the button has been through a measure pass.
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    public int getWidth() {
        // Worked example: measured width 200, normal fab size 56 and icon size 24 give (56 - 24) /
        // 2 * 2 = 32. Then 200 - 32 + 16 + 16 = 200 with 16 padding on each side.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // The integer division rounds the difference down to an even number before it is
        // subtracted, e.g. a difference of 7 removes 6. The padding start and end are then added back.
        return extendedFloatingActionButton.getMeasuredWidth() - (extendedFloatingActionButton.getResources().getDimensionPixelSize(R.dimen.design_fab_size_normal) - extendedFloatingActionButton.getIconSize()) / 2 * 2 + extendedFloatingActionButton.getPaddingStart() + extendedFloatingActionButton.getPaddingEnd();
    }

    public void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }

    @Override
    public void i(final Object o) {
        // Both i and y hand their outcome to the same u1 while holding the listener's monitor, so
        // these two calls never overlap on one listener. A value that is not a k_2 fails the cast
        // before the lock is taken.
        final p20 listener = (p20) this.target;
        final k_2 result = (k_2) o;
        synchronized (listener) {
            listener.u1(new ue0(result, 24));
        }
    }

    @Override
    public void y(final Throwable t) {
        final p20 listener = (p20) this.target;
        // getMessage may be null for a throwable without a message, and it is passed on as it is.
        final String message = t.getMessage();
        synchronized (listener) {
            listener.u1(new hx0(message, 9));
        }
    }

    /**
     * Intentionally empty: the pair of views is ignored.
     */
    public void o(ViewGroup viewGroup, View view) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 14 expects a CollapsingToolbarLayout target, and every other type expects a
        // ScrimInsetsFrameLayout. Both branches return the insets with the system window part
        // consumed, so children do not receive it.
        switch (type) {
            case 14:
                CollapsingToolbarLayout collapsingToolbarLayout;
                WindowInsetsCompat newInsets;
                collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                // A layout that does not fit system windows stores null, so it ignores insets.
                // Objects.equals treats two nulls as equal, so requestLayout runs only when the
                // stored value actually changes.
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(readMember(collapsingToolbarLayout, CollapsingToolbarLayout.class, "lastInsets"), newInsets)) {
                    writeMember(collapsingToolbarLayout, CollapsingToolbarLayout.class, "lastInsets", newInsets);
                    collapsingToolbarLayout.requestLayout();
                }
                return insets.consumeSystemWindowInsets();
            default:
                ScrimInsetsFrameLayout frameLayout;
                boolean b;
                frameLayout = (ScrimInsetsFrameLayout) target;
                // The Rect is created once and then updated in place on later calls, so the frame
                // keeps a single instance.
                if (readMember(frameLayout, ScrimInsetsFrameLayout.class, "insets") == null) {
                    writeMember(frameLayout, ScrimInsetsFrameLayout.class, "insets", new Rect());
                }
                final Rect rect = (Rect) readMember(frameLayout, ScrimInsetsFrameLayout.class, "insets");
                final int left = insets.getSystemWindowInsetLeft();
                final int top = insets.getSystemWindowInsetTop();
                final int right = insets.getSystemWindowInsetRight();
                final int bottom = insets.getSystemWindowInsetBottom();
                rect.set(left, top, right, bottom);
                // Called only after the Rect holds the new values, so onInsetsChanged sees them.
                callMember(frameLayout, ScrimInsetsFrameLayout.class, "onInsetsChanged", new Class[]{WindowInsetsCompat.class}, insets);
                // Drawing is turned off when there are no system window insets or when the frame has
                // no inset foreground, so onDraw is skipped in those cases.
                if (insets.getSystemWindowInsets().equals(Insets.NONE) || readMember(frameLayout, ScrimInsetsFrameLayout.class, "insetForeground") == null) {
                    b = true;
                } else {
                    b = false;
                }
                frameLayout.setWillNotDraw(b);
                // Schedules the redraw for the next animation frame rather than drawing
                // immediately.
                frameLayout.postInvalidateOnAnimation();
                return insets.consumeSystemWindowInsets();

        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        boolean b2;
        boolean b;
        b2 = false;
        // Each flag decides whether its edge is tracked. Change is detected by comparing before
        // overwriting. A change to the bottom inset alone never triggers the relayout below.
        if ((boolean) readMember(bottomAppBar, BottomAppBar.class, "paddingBottomSystemWindowInsets")) {
            writeMember(bottomAppBar, BottomAppBar.class, "bottomInset", insets.getSystemWindowInsetBottom());
        }
        b = (boolean) readMember(bottomAppBar, BottomAppBar.class, "paddingLeftSystemWindowInsets");
        if (b) {
            // The old value is read before it is overwritten. For example, a stored 0 and a new
            // inset of 24 mark a change, while 24 then 24 does not.
            b = (int) readMember(bottomAppBar, BottomAppBar.class, "leftInset") != insets.getSystemWindowInsetLeft();
            writeMember(bottomAppBar, BottomAppBar.class, "leftInset", insets.getSystemWindowInsetLeft());
        }
        else
        {
            // An untracked left edge never counts as a change.
            b = false;
        }
        if ((boolean) readMember(bottomAppBar, BottomAppBar.class, "paddingRightSystemWindowInsets")) {
            b2 = (int) readMember(bottomAppBar, BottomAppBar.class, "rightInset") != insets.getSystemWindowInsetRight();
            writeMember(bottomAppBar, BottomAppBar.class, "rightInset", insets.getSystemWindowInsetRight());
        }
        if (b || b2) {
            // A running animation is cancelled before the two placement steps run, so it cannot overwrite the new
            // positions.
            final Animator animator = (Animator) readMember(bottomAppBar, BottomAppBar.class, "modeAnimator");
            if (animator != null) {
                animator.cancel();
            }
            callMember(bottomAppBar, BottomAppBar.class, "setCutoutStateAndTranslateFab", new Class[0]);
            callMember(bottomAppBar, BottomAppBar.class, "setActionMenuViewPosition", new Class[0]);
        }
        // Unlike the other overload, the insets are returned without consuming them, so they
        // continue on to other views.
        return insets;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw provider object is adapted to the boundary interface before it is returned. The
        // same pattern is used by the getters below.
        return castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * Only type 12 gets a ConcurrentHashMap. Every other value gets a HashSet, which is the form
     * getUnmodifiableSet expects.
     */
    public CompatHelper(final int type) {
        this.type = type;
        switch (this.type) {
            default:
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
        // target stays null until it is assigned through the public field, so a callback that
        // dereferences it throws NullPointerException.
        this.type = type;
    }

    /**
     * General form used for most callbacks; the caller must pass a target whose kind matches the
     * methods it will call.
     */
    public CompatHelper(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * pf.a runs with the view's context before the two lookups through r_2.d. Their values are
     * cast and unboxed, which throws on a null or a wrong type, and then discarded, so the only
     * state kept is type 25 and the WebView.
     */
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
        // Preconditions.checkNotNull throws NullPointerException with this message, so a null view
        // never reaches f30.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.target = new f30(editText);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    @Override
    public ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return castToSuppLibClass(ServiceWorkerControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getServiceWorkerController());
    }

    @Override
    public TracingControllerBoundaryInterface getTracingController() {
        return castToSuppLibClass(TracingControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getTracingController());
    }

    @Override
    public ProxyControllerBoundaryInterface getProxyController() {
        return castToSuppLibClass(ProxyControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getProxyController());
    }

    @Override
    public String[] getSupportedFeatures() {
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
        WebMessageBoundaryInterface messageBoundaryInterface = castToSuppLibClass(
                WebMessageBoundaryInterface.class, message);

        InvocationHandler[] messagePorts = messageBoundaryInterface.getPorts();

        // Each incoming port handler is wrapped in WebMessagePortImpl, in the same order and into
        // an array of the same length.
        WebMessagePortCompat[] framework_ports = new WebMessagePortCompat[messagePorts.length];
        for (int index = 0; index < messagePorts.length; index++) {
            WebMessagePortCompat port = new WebMessagePortImpl(messagePorts[index]);
            framework_ports[index] = port;
        }

        k2.b_2 messageData = null;

        // The check uses the features the message object reports. Payload type 0 is read as a
        // string and 1 as an array buffer; any other type leaves messageData null, and the method
        // returns below.
        if (BoundaryInterfaceReflectionUtil.containsFeature(messageBoundaryInterface.getSupportedFeatures(), "WEB_MESSAGE_ARRAY_BUFFER")) {
            // Read message data from message payload support library object.
            WebMessagePayloadBoundaryInterface messagePayload = castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, message);

            switch (messagePayload.getType()) {
                case 0:
                    messageData = new k2.b_2(messagePayload.getAsString());
                    break;
                case 1:
                    messageData = new k2.b_2(messagePayload.getAsArrayBuffer());
                    break;
            }
        } else {
            messageData = new k2.b_2(messageBoundaryInterface.getData());
        }

        if (messageData == null) {
            // Unsupported payload type.
            return;
        }

        JavaScriptReplyProxyImpl mainJsReplyProxy = JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy);
        d60 listener = (d60) target;

        listener.getClass();

        int type = messageData.a;
        // Only accessor 0 continues. Any other value throws; for example, 1 produces "Wrong data
        // accessor type detected. ArrayBuffer expected, but got String".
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
            // The expected shape is {"method": ..., "data": {"adSessionId": ...}}. A missing key
            // or invalid JSON throws JSONException, which is logged, so such a message is dropped
            // without reaching the caller.
            JSONObject jSONObject = new JSONObject(msg);
            String string = jSONObject.getString("method");
            String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
            Object obj = listener.x;
            switch (string) {
                case "startSession":
                    // startSession passes the id on to nq.T.
                    nq.T((nq) obj, string2);
                    break;
                case "finishSession":
                    // finishSession looks the id up in the map z. When it is found, a() runs
                    // before the entry is removed; an unknown id is ignored, as is any other
                    // method name.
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
        // getClass here only fails fast on a null target.
        handler.getClass();

        final String b = event.b;
        String s;
        // A non-empty b is stored in x unless the za flag reads true. Event 8157 then clears x, y
        // and w after this store, so for that code the stored value does not survive.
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
            case 8160:
            case 8161:
            case 8162:
                // For example, code 8161 sends onLMDOverlayFailedToOpen with {"error": "8161"}.
                // Codes not listed in this switch are ignored.
                hashMap = new HashMap();
                errorCode = event.a;
                hashMap.put("error", String.valueOf(errorCode));
                s = "onLMDOverlayFailedToOpen";
                handler.e(s, hashMap);
                break;
            case 8153:
                s = "onLMDOverlayClicked";
                handler.e(s, new HashMap<>());
                break;
        }
    }

}
