// Stand-in for the GDT ads SDK's ADSize (com.qq.e), which no registry serves: the size asked for
// (never used, as no ad is ever shown).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
