/*
 * A font-size picker as a full-width popup, 60 dp tall, holding a RadioGroup whose four buttons
 * map to the int constants NORMAL, BIG, LAGER and SMALL. The caller builds it with an anchor view,
 * registers an OnFontSizeChangeListener and calls show(current). That call pre-checks the matching
 * button, attaches this class as the group's listener and places the popup next to the anchor.
 * Each later check change is turned back into a constant and passed to the listener.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

public class ChangeFontPopupWindow extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    /**
     * Size codes shared by show(), setType() and the listener callback; they are plain ints, not
     * resource ids.
     */
    public static final int NORMAL = 1;
    public static final int BIG = 2;
    public static final int LAGER = 3;
    public static final int SMALL = 4;

    private final Context context;
    private final View view;
    private final RadioGroup rgFont;

    private OnFontSizeChangeListener onFontSizeChangeListener;

    public ChangeFontPopupWindow(Context context, View view) {
        super(context);
        this.context = context;
        this.view = view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_change_font, null);

        rgFont = layout.findViewById(R.id.rg_font);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(Kits.Dimens.dpToPxInt(context, 60));
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(true);
        update();
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
        setAnimationStyle(R.style.scale_popup_window_anim_style);
    }

    /**
     * Pre-checks before attaching the listener. On the first call no callback fires for the
     * initial selection. On later calls the listener is already attached, so check() reports a
     * change if the selection differs.
     */
    public void show(int currType) {
        setType(currType);
        setListener();
        // Above API level M the popup is placed by screen coordinates. getWidth() returns
        // MATCH_PARENT (-1), and -1/2 is 0 in integer division, so x equals the anchor's x. y is
        // the anchor's top minus the popup height, which puts the popup directly above the anchor.
        // Older levels drop it below the anchor instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] - this.getWidth()/2,
                    location[1] - this.getHeight());
        } else {
            showAsDropDown(view);
        }
    }

    /**
     * A type outside 1 to 4 checks nothing and leaves the previous selection as it was.
     */
    private void setType(int type) {
        switch (type) {
            case NORMAL:
                rgFont.check(R.id.rb_normal);
                break;
            case BIG:
                rgFont.check(R.id.rb_big);
                break;
            case LAGER:
                rgFont.check(R.id.rb_lager);
                break;
            case SMALL:
                rgFont.check(R.id.rb_small);
                break;
        }
    }

    private void setListener() {
        rgFont.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // An unknown id, such as -1 when the group is cleared, falls back to NORMAL.
        int newType = NORMAL;
        switch (id) {
            case R.id.rb_normal:
                newType = NORMAL;
                break;
            case R.id.rb_big:
                newType = BIG;
                break;
            case R.id.rb_lager:
                newType = LAGER;
                break;
            case R.id.rb_small:
                newType = SMALL;
                break;
        }
        if (onFontSizeChangeListener != null) {
            onFontSizeChangeListener.onFontSizeChange(newType);
        }
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener onFontSizeChangeListener) {
        this.onFontSizeChangeListener = onFontSizeChangeListener;
    }

    public interface OnFontSizeChangeListener {
        void onFontSizeChange(int newType);
    }

}
