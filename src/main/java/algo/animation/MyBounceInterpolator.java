/*
 * Supplies an Android animation interpolator whose value is one minus an exponentially decaying
 * cosine of the elapsed fraction.
 */
package algo.animation;

import android.view.animation.Interpolator;

/**
 * Rises from 0 and settles at 1 through a damped swing: frequency sets how often it swings, and
 * amplitude how slowly the swing dies down.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 both exp and cos give 1, so the result is 0; with amplitude 0.2 and frequency
        // 5, time 1 gives 1 − e^−5·cos 5 ≈ 1 − 0.0067·0.28 ≈ 0.998.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
