/*
 * Feedback screen where the user types text and a phone number, attaches photos from the camera or
 * gallery, and submits through the injected FeedbackPresenter. Photos come from a TakePhoto
 * instance wrapped in a permission-checking proxy. Results arrive in takeSuccess, which appends
 * the compressed file path to picList. picList is the list handed to PicAdapter, to the submit
 * call and to the image viewer, so every add or remove here is followed by an adapter refresh. The
 * presenter reports success through postCreateFeedbackSucceed, which closes the screen.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerFeedBackComponent;
import com.example.dell.hshapp.injector.module.FeedBackModule;
import com.example.dell.hshapp.kits.FileUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.FeedbackContract;
import com.example.dell.hshapp.mvp.presenter.FeedbackPresenter;
import com.example.dell.hshapp.mvp.ui.ItemDecoration.PicItemDecoration;
import com.example.dell.hshapp.mvp.ui.adapter.PicAdapter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.BottomDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Description: 意见反馈Activity
 */

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements
        FeedbackContract.View, InvokeListener, TakePhoto.TakeResultListener, BottomDialog.OnClickListener, PicAdapter.OnItemClickListener {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rv_feedback_pic)
    RecyclerView rvFeedbackPic;
    @BindView(R.id.et_feedback_tel)
    EditText etFeedbackTel;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    /**
     * Created lazily by getTakePhoto. initData calls that first, so onClick(int) can use this
     * field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Replaced by a fresh dialog each time the add tile is tapped. onClick(int) dismisses
     * whichever one is current.
     */
    private BottomDialog bottomDialog;
    /**
     * Set by invoke only while a permission request is pending. It is read back when the
     * permission result arrives.
     */
    private InvokeParam invokeParam;
    private PicAdapter picAdapter;
    /**
     * Paths of the compressed images, in display order.
     */
    private ArrayList<String> picList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handed to TakePhoto first so that a camera or gallery result reaches takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the TakePhoto instance before anything else uses it, and restores whatever it
        // stored in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        ibRightButton.setVisibility(View.GONE);
        tvTitle.setText("意见反馈");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFeedbackPic.setLayoutManager(linearLayoutManager);
        rvFeedbackPic.addItemDecoration(new PicItemDecoration(Kits.Dimens.dpToPxInt(context, 5), 0));
        // Created before the adapter so the adapter receives a non-null list.
        picList = new ArrayList<>();
        picAdapter = new PicAdapter(this, picList);
        rvFeedbackPic.setAdapter(picAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(ibLeftButton)
                .compose(bindLifecycle())
                .subscribe(o -> Router.pop(this));
        // Needs picAdapter, so initData must have run before this setup.
        picAdapter.setOnItemClickListener(this);
        RxView.clicks(btnFeedbackSubmit)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    // Both inputs are trimmed. No check for empty text is made here; empty strings
                    // are passed on as they are.
                    String content = etFeedbackContent.getText().toString().trim();
                    String tel = etFeedbackTel.getText().toString().trim();
                    mPresenter.postCreateFeedback(content, tel, picList);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {
        DaggerFeedBackComponent.builder().applicationComponent(getAppComponent())
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into TakePhoto's permission type. handlePermissionsResult
        // then uses the invokeParam saved by invoke to deal with the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke, so permissions are checked before
            // the camera or gallery opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // These compression settings are reapplied on every call, not only on creation: Luban
        // compression limited to 1080 by 1080 pixels and 2097152 bytes (2 × 1024 × 1024).
        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(1080)
                .setMaxWidth(1080)
                .setMaxSize(2097152)
                .create());
        // Turns off keeping the raw file alongside the compressed one.
        compressConfig.enableReserveRaw(false);
        takePhoto.onEnableCompress(compressConfig, true);
        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder()
                .setCorrectImage(true).create();
        takePhoto.setTakePhotoOptions(takePhotoOptions);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is under way. The parameters are kept so
        // onRequestPermissionsResult can pass them on.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        L.e(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Moves to an IO thread and back to the main thread before the list and adapter are
        // touched, so the change lands on the UI thread.
        Observable.just(result.getImage().getCompressPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(picPath -> {
                    picList.add(picPath);
                    picAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        L.e(TAG, "takeFail：" + msg);
    }

    @Override
    public void takeCancel() {
        L.e(TAG, "takeCancel：");
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 0:
                // The temp file name is the current time in milliseconds plus ".jpg"; a time of
                // 1234 gives 1234.jpg.
                Uri uri = Uri.fromFile(FileUtils.createFileInTempDirectory(String.valueOf(System.currentTimeMillis() + ".jpg")));
                takePhoto.onPickFromCapture(uri);
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
        }
        // Runs for any which value, including values that match neither case.
        bottomDialog.dismissDialog();
    }

    @Override
    public void onClick(int position, PicAdapter.Action action) {
        // ADD opens the photo source picker. EXAMINE opens ImageActivity with the whole path list
        // and the tapped position.
        switch (action) {
            case ADD:
                showTakePicDialog();
                break;
            case EXAMINE:
                Router
                        .newIntent(this)
                        .to(ImageActivity.class)
                        .putSerializable("pic", picList)
                        .putInt("position", position)
                        .launch();
                break;
        }
    }

    private void showTakePicDialog() {
        // A new dialog replaces the field each time. This activity is its click listener, so the
        // chosen option comes back to onClick(int).
        bottomDialog = new BottomDialog(this);
        bottomDialog.setOneText("拍照");
        bottomDialog.setTwoText("从相册选取");
        bottomDialog.setTitleVisible(false);
        bottomDialog.setOnClickListener(this);
    }

    @Override
    public void onDelClick(int position) {
        // remove(int) deletes by index, so position must be a valid index into picList.
        picList.remove(position);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void postCreateFeedbackSucceed() {
        // Called by the presenter once the feedback has been created; the screen then closes.
        showToast("反馈成功!");
        Router.pop(this);
    }
}
