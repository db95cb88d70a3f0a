package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeferredEventTaskTest {
    final MeasurementApp app = new MeasurementApp(new MeasurementFlags(), new AppLogger());
    final EventUploader uploader = new EventUploader(app);
    final DeferredEventTask task = new DeferredEventTask(uploader, new ServiceRequest("a"), 50L, 1000L, true, new ServiceRequest("b"));

    @Test
    public void runPreparesRefreshesProcessesThenCompletes() {
        task.run();
        assertEquals(Arrays.asList("prepare a", "refresh false 50", "process a 1000 true true", "complete a b"), uploader.journal);
    }

    @Test
    public void runSkipsOnlyTheRefreshWhenSkipRefreshIsOn() {
        app.config.enabled.add(MeasurementFlags.SKIP_REFRESH);
        task.run();
        assertEquals(Arrays.asList("prepare a", "process a 1000 true true", "complete a b"), uploader.journal);
    }

    @Test
    public void adapterForwardsEachEventToTheListener() {
        List<Object> got = new ArrayList<>();
        Bundle bundle = new Bundle();
        new EventListenerAdapter(new AppMeasurementDynamiteService(), (t, b, o, n) -> got.addAll(Arrays.asList(t, b, o, n)))
                .onEvent(5L, bundle, "origin", "name");
        assertEquals(Arrays.asList(5L, bundle, "origin", "name"), got);
    }

    @Test
    public void listenerFailureIsLoggedThroughTheAppOrDroppedWithoutOne() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        EventListenerAdapter adapter = new EventListenerAdapter(service, (t, b, o, n) -> { throw new RemoteException("gone"); });
        adapter.onEvent(1L, null, "o", "n");
        assertTrue(ShadowLog.getLogsForTag("Measurement").isEmpty());

        service.w = app;
        adapter.onEvent(1L, null, "o", "n");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Measurement").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg, item.msg.startsWith("Event listener threw exception: android.os.RemoteException: gone"));
    }
}
