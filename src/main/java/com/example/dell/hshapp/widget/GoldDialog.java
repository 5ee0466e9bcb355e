/*
 * A reward dialog that lists one or two gold amounts with descriptions, optionally shows a button
 * for more gold, and closes itself after three seconds. The constructor picks one of two ViewStub
 * layouts, fills it, wires the button and calls show(). show() sizes the window and posts a
 * delayed message to a static Handler that holds the dialog only weakly. dismiss() clears that
 * Handler's queue, so a manual close cancels the pending timeout.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

import java.lang.ref.WeakReference;

public class GoldDialog extends Dialog implements View.OnClickListener {

    /**
     * The message code for the timed auto-dismiss; it only has to match between show() and
     * DialogHandler.
     */
    private static final int DISMISS_DIALOG = 233;

    private final Context context;
    private final View layout;
    private Button btnGetMoreGold;
    /**
     * Initialised before the constructor body runs, so it exists when the constructor calls
     * show(). Handler's no-argument constructor binds to the creating thread's Looper, so the
     * dialog must be built on a thread that has one, such as the main thread.
     */
    private Handler dialogHandler = new DialogHandler(this);

    private GoldDialog.OnClickListener onClickListener;

    /**
     * The one-item form passes a null second description, which selects the single-item stub.
     */
    public GoldDialog(@NonNull Context context, boolean visible, String firstGoldDes, long firstGoldNum) {
        this(context, visible, firstGoldDes, firstGoldNum, null, 0);
    }

    public GoldDialog(@NonNull Context context, boolean visible, String firstGoldDes, long firstGoldNum, String secondGoldDES, long secondGoldNum) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_gold, null);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewStub vsGoldTwo = layout.findViewById(R.id.vs_gold_two);
        ViewStub vsGoldOne = layout.findViewById(R.id.vs_gold_one);
        btnGetMoreGold = layout.findViewById(R.id.btn_get_more_gold);
        btnGetMoreGold.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only a null second description selects the single-item layout; an empty string still
        // inflates the two-item stub. Only the chosen stub is inflated.
        if (secondGoldDES != null) {
            View inflateView = vsGoldTwo.inflate();
            TextView tvGoldOneDES = inflateView.findViewById(R.id.tv_gold_one_des);
            TextView tvGoldTwoDES = inflateView.findViewById(R.id.tv_gold_two_des);
            TextView tvGoldOneNum = inflateView.findViewById(R.id.tv_gold_one_num);
            TextView tvGoldTwoNum = inflateView.findViewById(R.id.tv_gold_two_num);

            tvGoldOneDES.setText(firstGoldDes);
            tvGoldOneNum.setText(String.valueOf(firstGoldNum));

            tvGoldTwoDES.setText(secondGoldDES);
            tvGoldTwoNum.setText(String.valueOf(secondGoldNum));
        } else {
            View inflateView = vsGoldOne.inflate();
            TextView tvGoldDes = inflateView.findViewById(R.id.tv_gold_des);
            TextView tvGoldNum = inflateView.findViewById(R.id.tv_gold_num);
            LinearLayout llGoldNum = inflateView.findViewById(R.id.ll_gold_num);

            tvGoldDes.setText(firstGoldDes);
            // A zero amount hides the number row. For example, firstGoldNum 0 shows only the
            // description.
            llGoldNum.setVisibility(firstGoldNum != 0 ? View.VISIBLE : View.GONE);
            tvGoldNum.setText(String.valueOf(firstGoldNum));
        }

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();
    }

    private void initListener() {
        btnGetMoreGold.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context, 175);
        params.height = Kits.Dimens.dpToPxInt(context, 225);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        // Each show() queues one more timeout. If show() runs twice, the first message to fire
        // calls dismiss(), which removes the other.
        dialogHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, 3000);
    }

    @Override
    public void dismiss() {
        // Passing null drops every pending message, so a dialog closed early is not dismissed
        // again later by the timer.
        dialogHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_more_gold:
                if (onClickListener != null) {
                    onClickListener.onBtnClick();
                }
                break;
        }
    }

    public void setOnClickListener(GoldDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private static class DialogHandler extends Handler {

        private final WeakReference<GoldDialog> goldDialogWeakReference;

        DialogHandler(GoldDialog goldDialog) {
            goldDialogWeakReference = new WeakReference<>(goldDialog);
        }

        /**
         * The weak reference and the isShowing() check mean a collected or already closed dialog
         * is skipped rather than dismissed.
         */
        @Override
        public void handleMessage(Message msg) {
            GoldDialog dialog = goldDialogWeakReference.get();
            switch (msg.what) {
                case DISMISS_DIALOG:
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    break;
            }
        }
    }

    public interface OnClickListener {
        void onBtnClick();
    }

}
