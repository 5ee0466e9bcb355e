// Stand-in for the GDT ads SDK's NativeExpressADView (com.qq.e), which no registry serves: a plain
// view; there is never an ad to render in it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public NativeExpressADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render() {
    }
}
