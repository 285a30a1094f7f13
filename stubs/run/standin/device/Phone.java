/*
 * Stand-in for the device: plays the phone around the app under Robolectric. It launches the
 * manifest's launcher activity, follows the activities that the app starts (created and resumed)
 * and finishes (destroyed), runs the services it starts and the jobs it schedules, advances the
 * main looper and the clock while the app waits, and acts
 * as a user would: tap a view by its id name (or, having none, by the text it shows), type into it, press back,
 * allow what the app asks permission for. Its gallery holds a photo. screen() describes what
 * is shown: the top activity, its visible views, an open dialog and the latest toast.
 */
package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that the app sent to other apps (installer, browser, share...), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    /** Screens started for a result: the screen that asked and the intent it asked with. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();

    /** The phone's gallery holds a photo, as a phone's camera roll does. */
    public Phone() {
        // a phone keeps its public folders (Pictures, DCIM, Download) in its external storage, beside the
        // apps' own folders (Android/data/<package>), which stay where the app found them at start
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_0001.jpg");
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, (x * 255 / image.getWidth()) << 16 | (y * 255 / image.getHeight()) << 8 | 0x80);
            }
        }
        try {
            photo.getParentFile().mkdirs();
            ImageIO.write(image, "jpg", photo);
        } catch (IOException e) {
            System.out.println("no photo in the gallery: " + e);
        }
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle(1);
        return this;
    }

    /** Opens a screen of the app with this intent, as another screen of the app would. */
    public Phone open(Intent intent) {
        start(intent);
        return settle(1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && top() != null) {
            // the system's permission dialog: the user allows what the app asks for
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            // Each entry of the results is 0, PackageManager.PERMISSION_GRANTED, so every asked
            // permission comes back granted; a device lets the user deny and then reports -1,
            // which this never sends.
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, answer);
            return;
        }
        if (intent.getComponent() == null) {
            // another app's screen (share, browser, installer): the device shows it outside the app
            System.out.println("(outside the app: " + intent + ")");
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityClass(intent));
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    c.get().finish();
                }
            }
            ActivityController<? extends Activity> existing = find(type);
            // Either flag, or any launch mode but standard, reuses an instance found anywhere in
            // the stack and finishes all above it; on a device singleTop reuses one only when it
            // is already on top and otherwise creates another.
            if (existing != null && ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0
                    || launchMode(intent) != ActivityInfo.LAUNCH_MULTIPLE)) {
                existing.newIntent(intent);
                for (int i = stack.size() - 1; stack.get(i) != existing; i--) {
                    stack.get(i).get().finish();
                }
                return;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("no activity for " + intent);
        }
    }

    /** The class that runs for the intent's component: an activity-alias runs its target activity. */
    private static String activityClass(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return info.targetActivity != null ? info.targetActivity : intent.getComponent().getClassName();
        } catch (PackageManager.NameNotFoundException e) {
            return intent.getComponent().getClassName();
        }
    }

    /** Runs a service that the app started, as the system would: created, then handed the start command. */
    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Every start builds a new instance and hands it start id 1; a device hands a further
            // start of a running service to the same instance with a rising start id.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println("no service for " + intent);
        }
    }

    /** Runs the jobs that the app scheduled, as the job scheduler would; a JobIntentService handles its work. */
    @SuppressWarnings("unchecked")
    private static boolean runJobs() {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Every pending job runs at once, whatever its delay, constraints or period, and is then
        // cancelled; the system scheduler waits for those constraints and keeps a periodic job
        // scheduled.
        for (JobInfo job : jobs) {
            scheduler.cancel(job.getId());
            System.out.println("(job " + job.getId() + " runs: " + job.getService().getClassName() + ")");
            Intent work = new Intent().setComponent(job.getService());
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(job.getService().getClassName());
                ServiceController<? extends Service> service = Robolectric.buildService(type, work).create();
                // Only a JobIntentService is handed the work; any other service is created and
                // destroyed without onStartJob, which the system scheduler would call on a
                // JobService.
                if (service.get() instanceof JobIntentService) {
                    Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                    onHandleWork.setAccessible(true);
                    onHandleWork.invoke(service.get(), work);
                }
                service.destroy();
            } catch (ReflectiveOperationException e) {
                System.out.println("job " + job.getId() + " failed: " + e);
            }
        }
        return !jobs.isEmpty();
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private ActivityController<? extends Activity> find(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == type && !c.get().isFinishing()) {
                return c;
            }
        }
        return null;
    }

    /** Runs what the app posted, lets requests on other threads finish, follows started and finished activities. */
    public Phone settle(double seconds) {
        long until = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            followActivities();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < until);
        followActivities();
        return this;
    }

    /** Advances the clock by the given time, as the app waits (countdowns, delays), and settles. */
    public Phone waitFor(double seconds) {
        long step = 100;
        for (long t = 0; t < seconds * 1000; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followActivities();
        }
        return settle(0.3);
    }

    private void followActivities() {
        for (int guard = 0; guard < 20; guard++) {
            boolean changed = false;
            Application app = RuntimeEnvironment.getApplication();
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                Activity caller = top();
                ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
                start(started);
                if (request != null && request.intent == started && request.requestCode >= 0 && top() != caller) {
                    resultTo.put(top(), new Object[] {caller, started});
                }
                changed = true;
            }
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                startService(started);
                changed = true;
            }
            changed |= runJobs();
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    Object[] to = resultTo.remove(c.get());
                    if (to != null && !((Activity) to[0]).isFinishing()) {
                        // the screen was started for a result: its result goes back to the one that asked
                        shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The visible view with this id name, in an open dialog first, then in the top activity. */
    public View view(String idName) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            id = res.getIdentifier(idName, "id", "android");
        }
        View root = root();
        View found = id == 0 || root == null ? null : shown(root, id);
        if (found == null && id != 0 && root != null) {
            found = root.findViewById(id);
        }
        if (found == null && id != 0 && top() != null) {
            found = top().findViewById(id);
        }
        return found;
    }

    /** The first shown view with this id (several tabs' pages may use the same id, only one is shown). */
    private static View shown(View v, int id) {
        // a view off the screen (another page of a pager) is found only when none on it has the id
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View required(String idName) {
        View v = view(idName);
        if (v == null) {
            // a view that has no id name (e.g. a title bar's text button) is found by the text it shows
            v = shownText(root(), idName);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        }
        return v;
    }

    private static View shownText(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Phone tap(String idName) {
        View v = required(idName);
        if (v.isClickable() || v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // a view that takes no click (a photo, a page): a finger on its middle, for its touch listeners
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
                v.dispatchTouchEvent(event);
                event.recycle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        }
        return settle(0.5);
    }

    /** The Nth item of a list, recycler, pager or other group, or the Nth link of a text. */
    public Phone tap(String idName, int n) {
        View v = required(idName);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View item = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(item, n, list.getItemIdAtPosition(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) v;
            recycler.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalArgumentException(idName + " has no item " + n);
            }
            // a finger on the item's middle: the list's touch listeners and the item's own click see it
            float x = holder.itemView.getX() + holder.itemView.getWidth() / 2f;
            float y = holder.itemView.getY() + holder.itemView.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                recycler.dispatchTouchEvent(event);
                event.recycle();
            }
            // the finger stays off a moment, so that a later tap is no double tap
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n);
        } else if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                && n < ((Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).length(), ClickableSpan.class).length) {
            // the Nth link in a text
            ((Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).length(), ClickableSpan.class)[n].onClick(v);
        } else if (v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount()) {
            ((ViewGroup) v).getChildAt(n).performClick();
        } else {
            throw new IllegalArgumentException(idName + " has no item " + n);
        }
        return settle(0.5);
    }

    public Phone type(String idName, String text) {
        View v = required(idName);
        if (v instanceof ViewGroup && input((ViewGroup) v) != null) {
            // a field drawn by its own views (e.g. boxes for a code) takes the keys in its input
            v = input((ViewGroup) v);
        }
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(idName + " takes no text");
        }
        ((TextView) v).setText(text);
        if (v instanceof EditText) {
            ((EditText) v).setSelection(((EditText) v).length());
        }
        return settle(0.2);
    }

    private static EditText input(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup && input((ViewGroup) child) != null) {
                return input((ViewGroup) child);
            }
        }
        return null;
    }

    /** The keyboard's action key (send, search, done...) pressed while typing in this field. */
    public Phone enter(String idName) {
        View v = required(idName);
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(idName + " takes no text");
        }
        int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        return settle(0.5);
    }

    /**
     * A finger drawn over this view, "up" (towards the end of a list) or "down" (pulling from its top),
     * or across it, "left" (to a carousel's next page) or "right" (back).
     */
    public Phone swipe(String idName, String direction) {
        View v = required(idName);
        boolean across = direction.equals("left") || direction.equals("right");
        boolean up = direction.equals("up") || direction.equals("left");
        float length = across ? v.getWidth() : v.getHeight();
        float middle = (across ? v.getHeight() : v.getWidth()) / 2f;
        float from = length * (up ? 0.8f : 0.2f);
        float to = length * (up ? 0.2f : 0.8f);
        long start = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float along = from + (to - from) * Math.min(i, steps) / steps;
            MotionEvent event = MotionEvent.obtain(start, start + 16L * i, action, across ? along : middle, across ? middle : along, 0);
            v.dispatchTouchEvent(event);
            event.recycle();
        }
        // the list or page moves on by itself for a moment after the finger leaves
        return waitFor(1);
    }

    public Phone back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            // the back key as the device sends it, down then up: the screen's onKeyDown sees it first
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle(0.3);
    }

    /** The screen as text: the top activity, its visible views in order, an open dialog, the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        if (top != null) {
            describe(top.getWindow().getDecorView(), 1, out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
            describe(dialog.getWindow().getDecorView(), 1, out);
        }
        String toast = toast();
        if (toast != null) {
            out.append("toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    /** The text of the latest toast, also of one that shows its own view (as utilcode's do); null before any. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && ShadowToast.getTextOfLatestToast() == null && toast.getView() != null) {
            View message = toast.getView().findViewById(android.R.id.message);
            return message instanceof TextView ? String.valueOf(((TextView) message).getText()) : null;
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void describe(View v, int depth, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()).replace('\n', ' ')
                : v instanceof WebView && ((WebView) v).getUrl() != null ? ((WebView) v).getUrl() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id.isEmpty() ? "-" : id).append(" ").append(v.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text).append('"');
            }
            if (!v.isEnabled()) {
                out.append(" [disabled]");
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + (id.isEmpty() && text.isEmpty() ? 0 : 1), out);
            }
        }
    }
}
