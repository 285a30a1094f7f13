package com.belvoro.player.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The widgets' own rules, for widgets that no job reaches. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private static final String LONG_TEXT = "1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12";

    private static void measure(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void commonDialogShowsAgainAfterDismiss() {
        CommonDialog dialog = new CommonDialog(activity).setMessage("m");
        dialog.show();
        dialog.dialog.dismiss();
        dialog.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void depthTransformerResetsPageCrossingCentre() {
        View page = new View(activity);
        DepthPageTransformer transformer = new DepthPageTransformer();
        transformer.transformPage(page, 0.5f);
        transformer.transformPage(page, 0f);
        assertEquals(0f, page.getRotationY(), 0f);
        transformer.transformPage(page, -0.5f);
        transformer.transformPage(page, 0.2f);
        assertEquals(1f, page.getAlpha(), 0f);
    }

    /** A row restored in the full-text state collapses through its toggle to the limited row's height. */
    @Test
    public void expandableTextCollapsesFromFullState() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        ExpandableTextView limited = new ExpandableTextView(activity);
        ExpandableTextView full = new ExpandableTextView(activity);
        column.addView(limited, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        column.addView(full, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        activity.setContentView(scroll);
        SparseBooleanArray states = new SparseBooleanArray();
        states.put(1, false);
        limited.setText(LONG_TEXT, states, 0);
        full.setText(LONG_TEXT, states, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(full.getHeight() > limited.getHeight());
        assertEquals(View.VISIBLE, full.toggleView.getVisibility());
        full.toggleView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(limited.getHeight(), full.getHeight());
        assertEquals(View.VISIBLE, full.toggleView.getVisibility());
    }

    @Test
    public void expandTextReportsToggle() {
        ExpandTextView view = new ExpandTextView(activity);
        List<Boolean> reported = new ArrayList<>();
        view.setOnExpandStateChangeListener((textView, isExpanded) -> reported.add(isExpanded));
        view.setText(LONG_TEXT);
        measure(view, 300);
        view.toggleTextView.performClick();
        assertEquals(List.of(true), reported);
    }

    @Test
    public void linearItemViewBuildsInCode() {
        assertEquals(View.INVISIBLE, new LinearItemView(activity).titleView.getVisibility());
    }

    @Test
    public void dragLayoutInterceptsLeftSwipe() {
        ViewDragLayout layout = new ViewDragLayout(activity);
        layout.addView(new FrameLayout(activity), new LinearLayout.LayoutParams(360, 200));
        layout.addView(new FrameLayout(activity), new LinearLayout.LayoutParams(100, 200));
        layout.onFinishInflate();
        layout.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 360, 200);
        long now = SystemClock.uptimeMillis();
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 150, 0)));
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 150, 0)));
    }

    /** Without a usable ratio both views size as plain views. */
    @Test
    public void aspectRatioWithoutRatioKeepsHeight() {
        AspectRatioImageView image = new AspectRatioImageView(activity, Robolectric.buildAttributeSet().build());
        image.setMinimumHeight(50);
        measure(image, 200);
        assertEquals(50, image.getMeasuredHeight());
        AspectRatioFrame frame = new AspectRatioFrame(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.belvoro.player.R.attr.ratio, "wide").build());
        frame.setMinimumHeight(50);
        measure(frame, 200);
        assertEquals(50, frame.getMeasuredHeight());
    }
}
