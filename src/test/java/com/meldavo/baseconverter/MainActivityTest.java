package com.meldavo.baseconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithSpinnersAndAdBanner() {
        assertItems(new String[]{"Dec", "Bin", "Oct", "Hex"}, "Dec", activity.findViewById(R.id.spinner_input));
        assertItems(new String[]{"Bin", "Dec", "Oct", "Hex"}, "Bin", activity.findViewById(R.id.spinner_output));
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    private static void assertItems(String[] expected, String selected, Spinner spinner) {
        assertEquals(expected.length, spinner.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], spinner.getItemAtPosition(i));
        }
        assertEquals(selected, spinner.getSelectedItem());
    }
}
