/*
 * A small centred dialog that shows a proportion text; building it also displays it, since the
 * constructor ends with show().
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

public class ConvertProportionDialog extends Dialog {

    private final Context context;
    private final View layout;
    private final TextView tvProportion;

    public ConvertProportionDialog(@NonNull Context context, String proportion) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_convert_proportion, null);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvProportion = layout.findViewById(R.id.tv_proportion);
        // A null or empty proportion keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(proportion)) {
            tvProportion.setText(proportion);
        }

        // Both the back key and taps outside close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Window attributes are set after super.show(), so they act on the live window: 150 x 80 dp,
     * centred, with the decor view's padding removed so the content fills that size.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context, 150);
        params.height = Kits.Dimens.dpToPxInt(context, 80);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
