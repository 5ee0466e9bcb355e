/*
 * Shows a 140 x 70 dp notice centred in the window of the given anchor view and closes it by
 * itself after three seconds. show() posts a delayed message to a static Handler that holds the
 * popup only through a weak reference, so a pending message does not keep the popup alive. When
 * the message arrives, the handler dismisses the popup if it is still showing. dismiss() first
 * clears every pending message, so an early manual close cancels the timer, and a later show()
 * starts a fresh one.
 */
package com.example.dell.hshapp.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

import java.lang.ref.WeakReference;

/**
 * 开门失败弹框
 */
public class OpenDoorFailPopupWindow extends PopupWindow{

    private final Activity context;
    private final View view;

    /**
     * Message code used only to tell the timed dismiss apart from any other message on this
     * handler.
     */
    private static final int DISMISS_DIALOG = 233;

    private static class DialogHandler extends Handler {
        private final WeakReference<OpenDoorFailPopupWindow> openDoorFailPopupWindowWeakReference;

        DialogHandler(OpenDoorFailPopupWindow openDoorFailPopupWindow){
            openDoorFailPopupWindowWeakReference = new WeakReference<>(openDoorFailPopupWindow);
        }

        @Override
        public void handleMessage(Message msg) {
            OpenDoorFailPopupWindow openDoorFailPopupWindow = openDoorFailPopupWindowWeakReference.get();
            if (msg.what == DISMISS_DIALOG){
                if (openDoorFailPopupWindow != null){
                    // By the time the delay ends, the popup may already be closed or collected;
                    // both cases are skipped.
                    if (openDoorFailPopupWindow.isShowing()){
                        openDoorFailPopupWindow.dismiss();
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup, so the
     * timed dismiss runs on that thread.
     */
    private Handler dialogHandler = new DialogHandler(this);

    public OpenDoorFailPopupWindow(Activity context, View view) {
        super(context);
        this.view = view;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_open_door_fail, null);
        setContentView(contentView);
        setWidth(Kits.Dimens.dpToPxInt(context, 140));
        setHeight(Kits.Dimens.dpToPxInt(context, 70));
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent));
        update();
    }

    public void show(){
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // The delay is 3000 ms, counted from the moment the popup is shown.
        dialogHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, 3000);
    }

    @Override
    public void dismiss() {
        // Passing null removes every pending message and callback, including the timed dismiss.
        dialogHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
