/*
 * Stand-in for the device: the session that the start command runs under Robolectric (see Device).
 * It launches the app and reads commands from standard input, one a line, printing the screen
 * after each: screen | tap ID | tap ID N | type ID TEXT | enter ID (the keyboard's action key)
 * | swipe ID up|down|left|right | back | wait SECONDS | launch (open the app again from the launcher) | quit
 * | wechat EXTINFO (WeChat asks the app to show a message that it shared, see standin.wechat.WeChat).
 */
package standin.device;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.wechat.WeChat;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone's screen
public class DeviceSession {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        try {
            phone.launch();
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "screen":
                        break;
                    case "tap":
                        if (words.length > 2) {
                            phone.tap(words[1], Integer.parseInt(words[2]));
                        } else {
                            phone.tap(words[1]);
                        }
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        phone.enter(words[1]);
                        break;
                    case "swipe":
                        phone.swipe(words[1], words.length > 2 ? words[2] : "up");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.waitFor(Double.parseDouble(words[1]));
                        break;
                    case "launch":
                        phone.launch();
                        break;
                    case "wechat":
                        WeChat.showMessage(RuntimeEnvironment.getApplication(), words.length > 1 ? words[1] : "");
                        phone.settle(1);
                        break;
                    default:
                        System.out.println("unknown command: " + words[0]);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.print(phone.screen());
        }
    }
}
