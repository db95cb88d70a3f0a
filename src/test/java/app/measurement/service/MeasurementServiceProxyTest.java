package app.measurement.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    interface Call { Object run() throws Exception; }

    /** Records the code and bytes of each transaction and answers with the reply set for it. */
    static final class Service extends Binder {
        int code;
        byte[] data;
        Consumer<Parcel> reply = p -> { };

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.data = data.marshall();
            reply.writeNoException();
            this.reply.accept(reply);
            return true;
        }
    }

    final Service service = new Service();
    final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
    final zzo md = new zzo("app");
    final zzbd ev = new zzbd("ev");
    final zzae cond = new zzae("cond");
    final zzno prop = new zzno("prop");
    final Bundle bundle = new Bundle();

    static void some(Parcel p, String value) {
        p.writeInt(1);
        p.writeString(value);
    }

    Object expect(int code, Call call, Consumer<Parcel> args) throws Exception {
        Object result = call.run();
        Parcel expected = Parcel.obtain();
        expected.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        args.accept(expected);
        assertEquals(code, service.code);
        assertArrayEquals("code " + code, expected.marshall(), service.data);
        return result;
    }

    @Test
    public void callsWriteTheirArgumentsInOrderAndSendTheirCodes() throws Exception {
        bundle.putString("k", "v");
        expect(1, () -> { proxy.logEvent(ev, md); return null; }, p -> { some(p, "ev"); some(p, "app"); });
        expect(2, () -> { proxy.setUserProperty(prop, md); return null; }, p -> { some(p, "prop"); some(p, "app"); });
        expect(4, () -> { proxy.resetUserData(md); return null; }, p -> some(p, "app"));
        expect(6, () -> { proxy.uploadBatches(md); return null; }, p -> some(p, "app"));
        expect(10, () -> { proxy.logEventAtTime(7L, "n", "o", "a"); return null; },
                p -> { p.writeLong(7L); p.writeString("n"); p.writeString("o"); p.writeString("a"); });
        expect(12, () -> { proxy.setConditionalUserProperty(cond, md); return null; }, p -> { some(p, "cond"); some(p, "app"); });
        expect(18, () -> { proxy.beginSession(md); return null; }, p -> some(p, "app"));
        expect(19, () -> { proxy.setDefaultParameters(bundle, md); return null; },
                p -> { p.writeInt(1); bundle.writeToParcel(p, 0); some(p, "app"); });
        expect(20, () -> { proxy.resetAnalyticsData(md); return null; }, p -> some(p, "app"));
        expect(25, () -> { proxy.endSession(md); return null; }, p -> some(p, "app"));
        expect(26, () -> { proxy.setDefaultEventParameters(null); return null; }, p -> p.writeInt(0));
    }

    @Test
    public void queriesSendTheirArgumentsAndReadTypedReplies() throws Exception {
        service.reply = p -> p.writeTypedList(Arrays.asList(new zzmu("u1"), new zzmu("u2")));
        List<zzmu> triggers = (List<zzmu>) expect(24, () -> proxy.getTriggers(bundle, md),
                p -> { some(p, "app"); p.writeInt(1); bundle.writeToParcel(p, 0); });
        assertEquals("u2", triggers.get(1).uri);

        service.reply = p -> p.writeTypedList(Arrays.asList(new zzno("n")));
        List<zzno> props = (List<zzno>) expect(14, () -> proxy.getUserProperties("o", "pre", true, md),
                p -> { p.writeString("o"); p.writeString("pre"); p.writeInt(1); some(p, "app"); });
        assertEquals("n", props.get(0).name);
        expect(15, () -> proxy.getUserPropertiesByOrigin("a", "o", "pre", false),
                p -> { p.writeString("a"); p.writeString("o"); p.writeString("pre"); p.writeInt(0); });

        service.reply = p -> p.writeTypedList(Arrays.asList(new zzae("c")));
        List<zzae> conds = (List<zzae>) expect(17, () -> proxy.getConditionalUserProperties("a", "o", "pre"),
                p -> { p.writeString("a"); p.writeString("o"); p.writeString("pre"); });
        assertEquals("c", conds.get(0).name);
        expect(16, () -> proxy.getConditionalUserPropertiesFiltered("o", "pre", md),
                p -> { p.writeString("o"); p.writeString("pre"); some(p, "app"); });
    }

    @Test
    public void singleValueRepliesComeBackOrNull() throws Exception {
        service.reply = p -> p.writeByteArray(new byte[] {3, 4});
        assertArrayEquals(new byte[] {3, 4}, (byte[]) expect(9, () -> proxy.exportEventBytes(ev, "a"),
                p -> { some(p, "ev"); p.writeString("a"); }));
        service.reply = p -> p.writeString("id");
        assertEquals("id", expect(11, () -> proxy.getAppId(md), p -> some(p, "app")));
        service.reply = p -> some(p, "s1");
        assertEquals("s1", ((zzaj) expect(21, () -> proxy.getSessionInfo(md), p -> some(p, "app"))).sessionId);

        service.reply = p -> p.writeInt(0);
        assertNull(proxy.getSessionInfo(md));
        service.reply = p -> p.writeByteArray(null);
        assertNull(proxy.exportEventBytes(ev, "a"));
        service.reply = p -> p.writeString(null);
        assertNull(proxy.getAppId(md));
    }
}
