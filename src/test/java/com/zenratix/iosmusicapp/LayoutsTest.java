/*
 * Finds every layout resource in R.layout by reflection and inflates each one under the app theme.
 * The test fails if the number of layouts is not 39 or if any inflation returns null.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.arslan.musicappios.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Every layout inflates with the stand-in views it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Field[] layouts = R.layout.class.getFields();
        // A fixed count makes adding or removing a layout fail here until the number is updated.
        assertEquals(39, layouts.length);
        for (Field layout : layouts) {
            // The FrameLayout parent supplies layout params, while attachToRoot false returns the
            // layout's own root rather than the parent.
            View view = inflater.inflate(layout.getInt(null), new FrameLayout(context), false);
            assertNotNull(layout.getName(), view);
        }
    }
}
