package com.belvoro.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.belvoro.player.ServerRule;
import com.belvoro.player.utils.FileDownloader;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J27: the crash logs left on the device are uploaded by the job that the app enqueues at start. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * JobIntentService keeps its enqueuer, with the job scheduler of the first app that enqueued, in a
     * static map that outlives one test's app, so App's enqueue at start may land in an earlier test's
     * scheduler: empty the map, as a new process has it, and enqueue as App.onCreate does.
     */
    @Before
    public void enqueueAsTheAppDoesAtStart() throws Exception {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        ErrorLogService.enqueue(app);
    }

    /** A crash that nothing caught on the main thread is written to the crash folder, then uploaded and deleted. */
    @Test
    public void crashLogIsUploadedAndDeleted() throws Exception {
        Phone phone = new Phone();
        // what the platform does with an exception that nothing caught
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        File dir = new File(FileDownloader.getDownloadDir(app, "crash"));
        assertEquals(1, dir.list().length);
        for (int i = 0; i < 25 && dir.list().length > 0; i++) {
            phone.settle(0.2);
        }
        assertEquals(1, server.server.store().crashLogs.size());
        assertTrue(server.server.store().crashLogs.get(0).contains("java.lang.IllegalStateException: boom"));
        assertEquals(0, dir.list().length);
    }

    /** A file whose name holds a space is deleted, not sent. */
    @Test
    public void nameWithASpaceIsDeletedUnsent() throws Exception {
        Phone phone = new Phone();
        File log = crashFile("crash 20240101.log", "local");
        phone.settle(1);
        assertEquals(Collections.emptyList(), server.server.store().crashLogs);
        assertFalse(log.exists());
    }

    private File crashFile(String name, String text) throws Exception {
        File file = new File(FileDownloader.getDownloadDir(app, "crash"), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
