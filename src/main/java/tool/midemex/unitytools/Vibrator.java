package tool.midemex.unitytools;

import android.content.Context;
import android.util.Log;

/**
 * Wraps the system vibrator for Unity callers. Init must run first and reports whether the service
 * was found. Every other method quietly does nothing while the service is null.
 */
public class Vibrator {
    private final String TAG = "Vibrator";
    private android.os.Vibrator vibratorService;
    public Vibrator() {

    }
    public boolean Init(Context context) {
        this.vibratorService = (android.os.Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        Log.d(TAG, "init VibratorService " + (vibratorService != null));
        return vibratorService != null;
    }
    public boolean HasVibrator() {
        if (vibratorService == null) return false;
        return vibratorService.hasVibrator();
    }
    public void StartVibrator(int milliseconds) {
        if (vibratorService == null) return;
        vibratorService.vibrate(milliseconds);
        Log.d(TAG, "StartVibrator play " + milliseconds + "ms");
    }
    /**
     * pattern alternates wait and vibrate durations in milliseconds, and repeat is the index to
     * loop from, or -1 to play once. For example, {0, 200, 100} with repeat 1 starts at once, then
     * loops 200 ms on and 100 ms off.
     */
    public void LoopStartVibrator(long[] pattern, int repeat){
        if (vibratorService == null) return;
        vibratorService.vibrate(pattern,repeat);

    }
    public void StopVibrator() {
        if (vibratorService == null) return;
        Log.d(TAG, "StopVibrator: Stop");
        // Also stops a looping pattern started by LoopStartVibrator.
        vibratorService.cancel();

    }
}
