/*
 * Small guidance popup that shows a description and a gold amount in a fixed 158 by 102 dp window,
 * placed near the top or the bottom of the screen according to its Type.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

public class BeginnerGuidanceDialog extends Dialog {

    private final Context context;

    public enum Type{
        MY_INCOME,NEWS
    }
    public BeginnerGuidanceDialog(@NonNull Context context,String des,String gold, Type type) {
        super(context, R.style.theme_dialog);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_beginner_guidance, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvDes=view.findViewById(R.id.tv_guidance_des);
        TextView tvGold=view.findViewById(R.id.tv_guidance_gold);

        tvDes.setText(des);
        tvGold.setText(gold);

        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the popup undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.width= Kits.Dimens.dpToPxInt(context,158);
        params.height= Kits.Dimens.dpToPxInt(context,102);
        // params.y is measured from the edge named by the gravity: NEWS sits 130 dp below the top
        // and MY_INCOME 50 dp above the bottom. A null type keeps the window's default gravity and
        // y.
        if (type==Type.NEWS){
            params.y= Kits.Dimens.dpToPxInt(context,130);
            window.setGravity(Gravity.TOP);
        }else if (type==Type.MY_INCOME){
            params.y= Kits.Dimens.dpToPxInt(context,50);
            window.setGravity(Gravity.BOTTOM);
        }
        window.setAttributes(params);
        setCancelable(true);
        // The back key and a touch outside the window both dismiss it.
        setCanceledOnTouchOutside(true);
    }
}
