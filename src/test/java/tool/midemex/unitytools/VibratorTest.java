/*
 * Checks Vibrator against Robolectric's shadow of the system vibrator. Before Init, every call
 * does nothing and HasVibrator is false. After Init, the one-shot, stop and pattern calls reach
 * the service with their arguments.
 */
package tool.midemex.unitytools;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VibratorTest {
    @Test
    public void vibratesOnlyAfterInit() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow records the last request, so the test can read its duration, pattern and
        // repeat back.
        ShadowVibrator service = shadowOf((android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        Vibrator vibrator = new Vibrator();
        assertFalse(vibrator.HasVibrator());
        vibrator.StartVibrator(300);
        vibrator.LoopStartVibrator(new long[]{0, 100}, 0);
        vibrator.StopVibrator();
        // The service is neither vibrating nor cancelled, so no call before Init reached it.
        assertFalse(service.isVibrating() || service.isCancelled());

        // Init returns true once it has the vibrator service.
        assertTrue(vibrator.Init(context));
        assertTrue(vibrator.HasVibrator());
        vibrator.StartVibrator(300);
        assertTrue(service.isVibrating());
        assertEquals(300, service.getMilliseconds());
        vibrator.StopVibrator();
        assertTrue(service.isCancelled());

        long[] pattern = {0, 100, 50, 200};
        // Repeat index 1: the pattern waits 0 ms, vibrates 100 ms, pauses 50 ms and vibrates 200
        // ms, then loops from the 100 ms element.
        vibrator.LoopStartVibrator(pattern, 1);
        assertArrayEquals(pattern, service.getPattern());
        assertEquals(1, service.getRepeat());
    }
}
