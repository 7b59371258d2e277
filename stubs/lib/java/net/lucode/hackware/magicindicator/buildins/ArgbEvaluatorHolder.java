// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): buildins.ArgbEvaluatorHolder, blends two ARGB colours.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 24; shift >= 0; shift -= 8) {
            int s = (startValue >> shift) & 0xff, e = (endValue >> shift) & 0xff;
            result |= ((s + (int) (fraction * (e - s))) & 0xff) << shift;
        }
        return result;
    }
}
