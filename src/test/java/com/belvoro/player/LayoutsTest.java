package com.belvoro.player;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates in the app's theme: its view classes exist and take its attributes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> broken = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // a parent to attach to, so that <merge> layouts inflate too
                inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()),
                        new FrameLayout(context), true);
            } catch (RuntimeException e) {
                // Failures are collected, so one run lists every broken layout.
                broken.add(name + ": " + e);
            }
        }
        // The count check stops the test from passing over a folder that holds few or none of the
        // layouts.
        assertTrue(broken.toString(), broken.size() == 0 && new File("src/main/res/layout").list().length > 50);
    }
}
