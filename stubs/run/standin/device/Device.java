/*
 * Stand-in for the device (the app's host): the start command. It starts the server stand-in on a
 * free loopback port, points the app's UrlConfig setting (-Dplayer.server) at it, and runs
 * DeviceSession under Robolectric, which launches the manifest's launcher activity and reads
 * commands from standard input. Nothing of the app is stood in here.
 */
package standin.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.server.StandInServer;

public final class Device {
    private Device() {
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("player.server", server.url());
        System.out.println("stand-in server on " + server.url());
        Result result = new JUnitCore().run(DeviceSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("session failed: " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
