/*
 * Centred dialog that lists rule strings in a vertical RecyclerView, one row per string, with a
 * button that closes it. The constructor builds the views and then calls show, so creating the
 * dialog also displays it. show then fixes the window at 220 by 270 dp.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

import java.util.List;

public class BitRulesDialog extends Dialog implements View.OnClickListener {

    private final AppCompatTextView tvSubmit;
    private final Context context;

    public BitRulesDialog(@NonNull Context context, List<String> rules) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bit_rules, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView rvBitRules=view.findViewById(R.id.rv_bit_rules);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBitRules.setLayoutManager(layoutManager);
        rvBitRules.setAdapter(new BitRulesAdapter(R.layout.item_bit_rules,rules));

        tvSubmit = view.findViewById(R.id.tv_submit);

        initListener();

        setCancelable(true);
        // Back still cancels the dialog, but a tap outside the window does not.
        setCanceledOnTouchOutside(false);
        // Runs last in the constructor, after the views and the click listener are set up.
        show();
    }

    @Override
    public void show() {
        super.show();
        // The size and gravity are applied after super.show, and every later call to show applies
        // them again.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = Kits.Dimens.dpToPxInt(context,220);
        layoutParams.height = Kits.Dimens.dpToPxInt(context,270);
        // With the decor padding set to zero, the content is not inset inside the 220 by 270 dp
        // window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    private void initListener() {
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                dismiss();
                break;
        }
    }

    /**
     * Static nested, so it holds no reference to the dialog. convert writes each string into the
     * tv_bit_rules view of its row.
     */
    private static class BitRulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BitRulesAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_bit_rules,item);
        }
    }
}
