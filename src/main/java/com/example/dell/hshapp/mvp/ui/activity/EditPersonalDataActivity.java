/*
 * Lets the user edit their avatar, name and description, starting from a user object passed under
 * "SKIP_TAG". Tapping the avatar row opens a bottom dialog whose choice starts a camera capture or
 * a gallery pick through TakePhoto. Results return via onActivityResult to takeSuccess, which
 * uploads the compressed image; postUploadPortraitSucceed then marks the avatar as changed and
 * shows the new picture. The right title button sends the name and description to the presenter,
 * and its success callback closes the page with RESULT_OK. Permission prompts pass through invoke
 * and onRequestPermissionsResult, which share invokeParam.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.injector.component.DaggerEditPersonalDataComponent;
import com.example.dell.hshapp.injector.module.EditPersonalDataModule;
import com.example.dell.hshapp.kits.FileUtils;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.EditPersonalDataContract;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.presenter.EditPersonalDataPresenter;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.BottomDialog;
import com.jakewharton.rxbinding2.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * <p>描述：编辑个人资料</p>
 *     <p>1.点击头像弹出底部弹框选取头像<br></p>
 *     <p>2.底部弹框有拍照与从相册选取<br></p>
 */
public class EditPersonalDataActivity extends BaseActivity<EditPersonalDataPresenter>
        implements EditPersonalDataContract.View, InvokeListener, TakePhoto.TakeResultListener, BottomDialog.OnClickListener {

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
    @BindView(R.id.civ_edit_header)
    CircleImageView civEditHeader;
    @BindView(R.id.rl_edit_header)
    RelativeLayout rlEditHeader;
    @BindView(R.id.et_edit_name)
    EditText etEditName;
    @BindView(R.id.et_edit_des)
    EditText etEditDes;
    /**
     * Created lazily by getTakePhoto. onClick uses this field directly, so getTakePhoto must have
     * run first, as it does in initData.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke while a permission request is pending, then handed back in
     * onRequestPermissionsResult so the photo action can resume.
     */
    private InvokeParam invokeParam;
    private BottomDialog bottomDialog;
    private UserLoginBean userLoginBean;
    /**
     * Set only by a successful avatar upload. Leaving by the back key or the left button reports
     * RESULT_OK only when it is true.
     */
    private boolean headerChange;//头像是否更改过

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_data;
    }

    @Override
    protected void initInjector() {
        DaggerEditPersonalDataComponent
                .builder()
                .applicationComponent(getAppComponent())
                .editPersonalDataModule(new EditPersonalDataModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes camera and gallery results to TakePhoto before the base handling; this is how
        // takeSuccess, takeFail or takeCancel get called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores TakePhoto's own state from savedInstanceState, matching its save in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        ibRightButton.setVisibility(View.GONE);
        tvRightButton.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑个人资料");
        if (getIntent().getExtras() != null) {
            userLoginBean = (UserLoginBean) getIntent().getExtras().getSerializable("SKIP_TAG");
        }
        if (userLoginBean != null) {
            GlideApp
                    .with(context)
                    .load(userLoginBean.getHead_pic())
                    .error(R.mipmap.icon_header)
                    .placeholder(R.mipmap.icon_header)
                    .into(civEditHeader);
            etEditName.setText(userLoginBean.getUsername());
            // Moves the cursor to the end of the prefilled text.
            etEditName.setSelection(userLoginBean.getUsername().length());
            etEditDes.setText(userLoginBean.getSightml());
            etEditDes.setSelection(userLoginBean.getSightml().length());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(ibLeftButton).compose(bindLifecycle()).subscribe(o -> {
            if (headerChange) {
                setResult(RESULT_OK);
            }
            Router.pop(EditPersonalDataActivity.this);
        });
        RxView.clicks(rlEditHeader).compose(bindLifecycle()).subscribe(o -> showTakePicDialog());
        RxView.clicks(tvRightButton).compose(bindLifecycle()).subscribe(o -> postHandleEditPersonalMaterial());
    }

    private void postHandleEditPersonalMaterial() {
        String editName = etEditName.getText().toString().trim();
        // The name is trimmed, but the description is sent exactly as typed.
        String editDes = etEditDes.getText().toString();
        mPresenter.postHandleEditPersonalMaterial(editName, editDes);
    }

    private void showTakePicDialog() {
        // A new dialog is made on each tap, and the field keeps the latest one so onClick can
        // dismiss it.
        bottomDialog = new BottomDialog(this);
        bottomDialog.setOneText("拍照");
        bottomDialog.setTwoText("从相册选取");
        bottomDialog.setTitleVisible(false);
        bottomDialog.setOnClickListener(this);
    }

    /**
     * 以下代码为拍照相关代码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped by the library's invocation handler, so calls that need
            // permissions are checked through invoke before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //设置压缩
        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(1080)
                .setMaxWidth(1080)
                .setMaxSize(2 * 1024 * 1024)
                .create());
        // The uncompressed image is not kept alongside the compressed one.
        compressConfig.enableReserveRaw(false);
        takePhoto.onEnableCompress(compressConfig, true);
        //纠正照片旋转
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the parameters for later reuse; any other type is returned
        // without keeping them.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        L.e(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // The compressed file path is uploaded, not the original image; the reply arrives in
        // postUploadPortraitSucceed.
        mPresenter.postUploadPortrait(result.getImage().getCompressPath());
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
                // Option 0 captures into a new temp file named by the current time in milliseconds
                // plus ".jpg", so each capture writes to its own file.
                Uri uri = Uri.fromFile(FileUtils.createFileInTempDirectory(System.currentTimeMillis() + ".jpg"));
                takePhoto.onPickFromCapture(uri);
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
        }
        // The dialog is dismissed for every value, including ones other than 0 and 1, which start
        // nothing.
        bottomDialog.dismissDialog();
    }

    @Override
    public void postUploadPortraitSucceed(String headerUrl) {
        headerChange = true;
        // Drops the last character of ApiPath.BASE_URL before appending the returned path: a base
        // of length n keeps its first n - 1 characters. If the base ends in '/' and headerUrl
        // starts with '/', one slash is left between them.
        String mHeaderUrl = ApiPath.BASE_URL.substring(0, ApiPath.BASE_URL.length() - 1) + headerUrl;
        GlideApp
                .with(context)
                .load(mHeaderUrl)
                .error(R.mipmap.icon_header)
                .placeholder(R.mipmap.icon_header)
                .into(civEditHeader);
    }

    @Override
    public void postHandleEditPersonalMaterialSucceed() {
        // Saving always reports RESULT_OK, whether or not the avatar changed.
        setResult(RESULT_OK);
        Router.pop(EditPersonalDataActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit as the left button: RESULT_OK only after an avatar upload. The key is
            // consumed so the default back handling does not also run.
            if (headerChange) {
                setResult(RESULT_OK);
            }
            Router.pop(EditPersonalDataActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
