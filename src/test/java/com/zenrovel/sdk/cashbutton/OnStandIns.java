package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubServers;

/** What the SDKs' test classes share: the stand-in servers for the class, and waiting on the main looper. */
public abstract class OnStandIns {
    @BeforeClass
    public static void servers() throws Exception {
        try {
            StubServers.start();
        } catch (IllegalStateException e) {
            new Socket("127.0.0.1", 443).close(); // another test class of this run serves them
        }
    }

    @AfterClass
    public static void stopServers() {
        StubServers.stop();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }
}
