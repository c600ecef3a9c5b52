/*
 * Robolectric check that the main screen opens in the MyApp_Default theme and leaves its licence
 * checker field null.
 */
package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensInDefaultThemeWithNoLicenceCheck() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.style.MyApp_Default, (int) shadowOf(activity).callGetThemeResId());
        assertNull(activity.checker);
    }
}
