/*
 * Drives MainActivity under Robolectric the way a user would: it clicks buttons found by their
 * exact text, picks spinner items, and then checks the input and output fields, the latest toast
 * and the About dialog. Every test gets a fresh activity from launch, and all the helpers act on
 * that one shared field. Most tests go through convert, which clears the input, types it, picks
 * both bases and only then taps Convert.
 */
package com.meldavo.baseconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the views exist before
        // any test looks them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithSpinnersAndAdBanner() {
        // The two spinners list the bases in different orders, and they start on different
        // defaults: Dec for input and Bin for output.
        assertItems(new String[]{"Dec", "Bin", "Oct", "Hex"}, "Dec", activity.findViewById(R.id.spinner_input));
        assertItems(new String[]{"Bin", "Dec", "Oct", "Hex"}, "Bin", activity.findViewById(R.id.spinner_output));
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        // With the stub AdView, this child is an empty view that loads no ad.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void keypadAppendsDeletesAndResets() {
        for (char key : "0123456789ABCDEF".toCharArray()) {
            tap(String.valueOf(key));
        }
        assertEquals("0123456789ABCDEF", text(R.id.input));
        tap("Del");
        assertEquals("0123456789ABCDE", text(R.id.input));

        // A conversion fills the output first, so the test can see Reset clear both fields. Del on
        // an already empty input must then leave it empty.
        convert("Dec", "1100", "Bin");
        tap("Reset");
        assertEquals("", text(R.id.input));
        assertEquals("", text(R.id.output));
        tap("Del");
        assertEquals("", text(R.id.input));
    }

    @Test
    public void convertsBetweenAllBases() {
        String[] bases = {"Dec", "Bin", "Oct", "Hex"};
        // Each value is 255 written in the base at the same index. All 16 ordered pairs, same base
        // included, must map values[in] to values[out]; for example, Oct 377 to Hex gives FF.
        String[] values = {"255", "11111111", "377", "FF"};
        for (int in = 0; in < bases.length; in++) {
            for (int out = 0; out < bases.length; out++) {
                convert(bases[in], values[in], bases[out]);
                assertEquals(bases[in] + " to " + bases[out], values[out], text(R.id.output));
            }
        }
    }

    @Test
    public void errorsShowToastsAndClearFields() {
        // Each error case first runs a good conversion, so an empty output afterwards shows that
        // the error cleared it.
        convert("Dec", "12", "Bin");
        convert("Dec", "", "Bin");
        assertToast("No data", "", "");

        convert("Bin", "1", "Hex");
        convert("Bin", "1010101010101010101010101010101", "Hex");
        assertToast("Error", "", "");

        // Each pair uses a digit outside its base: 2 in Bin, 8 in Oct and A in Dec. Here the input
        // is expected to stay and only the output to clear, unlike the No data and Error cases.
        for (String[] bad : new String[][]{{"Bin", "102"}, {"Oct", "8"}, {"Dec", "A"}}) {
            convert("Dec", "1", "Bin");
            convert(bad[0], bad[1], "Dec");
            assertToast("The data is not valid", bad[1], "");
        }
    }

    @Test
    public void decimalBoundKeepsValuesWithinInt() {
        // 999999999 is 3B9AC9FF and fits in an int. The ten-digit 9999999999 is above
        // Integer.MAX_VALUE (2147483647), and the test expects it to give Error.
        convert("Dec", "999999999", "Hex");
        assertEquals("3B9AC9FF", text(R.id.output));
        convert("Dec", "9999999999", "Hex");
        assertToast("Error", "", "");
    }

    @Test
    public void aboutOpensAlertThatOkCloses() {
        tap("About");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About", shadowOf(dialog).getTitle());
        assertEquals("Converts a number between Dec, Bin, Oct and Hex.", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ok", ok.getText().toString());
        ok.performClick();
        // Idling the main looper runs the dismissal posted by the click before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Empties the input with Del, types it on the keypad, picks both bases and taps Convert. */
    private void convert(String from, String input, String to) {
        while (!text(R.id.input).isEmpty()) {
            tap("Del");
        }
        for (char key : input.toCharArray()) {
            tap(String.valueOf(key));
        }
        // Both spinners are set after typing and before Convert, so the tap reads the chosen
        // bases.
        select(R.id.spinner_input, from);
        select(R.id.spinner_output, to);
        tap("Convert");
    }

    private void tap(String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case. For
        // example, "A" also finds About, so the loop below keeps only a Button whose text equals
        // the label exactly.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                // performClick returns false when no click listener ran, which fails the test.
                assertTrue(view.performClick());
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * If no item equals base, the spinner keeps its current selection and nothing fails here.
     */
    private void select(int spinnerId, String base) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(base)) {
                spinner.setSelection(i);
            }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertToast(String toast, String input, String output) {
        // The looper is idled so that posted toasts and UI updates have run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(input, text(R.id.input));
        assertEquals(output, text(R.id.output));
    }

    private static void assertItems(String[] expected, String selected, Spinner spinner) {
        assertEquals(expected.length, spinner.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], spinner.getItemAtPosition(i));
        }
        assertEquals(selected, spinner.getSelectedItem());
    }
}
