/*
 * Shows and edits the signed-in user's profile. The rows are filled from the UserInfo stored
 * through SpUtil, and each row opens one of these: a text popup, a sex dialog, a photo dialog or a
 * grade list. Every edit ends in updateUserInfo, which builds a one-field UserChange and passes
 * it, with the stored UserInfo, to the presenter; uploadSucc then refreshes the rows from storage.
 * A new avatar takes a longer path: picker or camera result, then onActivityResult, then
 * startUpload, which shrinks the picture into a temp file and asks the presenter to upload it
 * under a random key, then iconSuccess, which sends the resulting address as the head image.
 * Logout asks the presenter to sign out and removes the SINA, WEIXIN and QQ authorizations.
 */
package com.spark.words.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.annotation.aspect.Permission;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityUserBinding;
import com.spark.words.model.GradeListBean;
import com.spark.words.model.SelectedSection;
import com.spark.words.model.UserChange;
import com.spark.words.model.UserInfo;
import com.spark.words.widget.MyPopWindow;
import com.spark.words.widget.PhotoSelectDialog;
import com.spark.words.widget.SexSelectDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves as the contract's view, as the listener for both dialogs' options and the row clicks, and
 * as the receiver of the authorization-removal callbacks, whose bodies are empty.
 */
public class UserActivity extends BaseActivity<UserPresenter, ActivityUserBinding> implements UserContract.View, PhotoSelectDialog.OnSelectListener, View.OnClickListener, UMAuthListener {
    /**
     * Holds the sections from the last loadSection reply. setDefault reads indices 0, 1 and 2 in
     * turn, and the grade popup's callbacks index it by imgIndex.
     */
    private List<SelectedSection> totalList = new ArrayList<>();
    private PopupWindow mPopWin;
    /**
     * These request codes let onActivityResult tell a gallery pick from a camera shot; results
     * with any other code go only to the share API.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x100;
    private static final int REQUEST_TAKE_PHOTO = 0x101;
    /**
     * Path of the shrunk temp image. setPic resets it to null on every call, so it stays null when
     * decoding or writing fails, and startUpload then skips the upload.
     */
    private String uploadFilePath;
    private String objectKey;
    /**
     * Set in startUpload together with objectKey, and sent only later, when iconSuccess calls
     * updateUserInfo("head"). The address saved is therefore the one from the most recent
     * startUpload.
     */
    private String headerImg;
    private String sex;
    private String classId;
    /**
     * Text typed in the input popup, which updateUserInfo reads for the nickName and school cases.
     */
    private String popMsg;
    private UserInfo userInfo;
    private UserChange change;
    private MyPopWindow mPop;//分类选框
    private UMShareAPI mShareAPI;

    @Override
    public int getLayoutId() {
        // Also sets the analytics page name, so this runs whenever the base class asks for the
        // layout.
        GrowingIO.getInstance().setPageName(this, getPackageName());
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mShareAPI = UMShareAPI.get(this);
        mViewBinding.rlUserClass.setOnClickListener(this);
        mViewBinding.rlUserIcon.setOnClickListener(this);
        mViewBinding.rlUserNickName.setOnClickListener(this);
        mViewBinding.rlUserSchool.setOnClickListener(this);
        mViewBinding.rlUserSex.setOnClickListener(this);
        mViewBinding.tvUserLogout.setOnClickListener(this);
        mViewBinding.ivUserBack.setOnClickListener(this);
        // Runs after the listeners are set. If no UserInfo is stored, the rows keep their layout
        // defaults.
        initData();
    }

    private void initData() {
        userInfo = SpUtil.getUserInfo();
        if (userInfo != null) {
            // Only "1" shows the boy label and any other value shows the girl label, which matches
            // the "1"/"2" codes that onSelect writes.
            if (userInfo.getSex().equals("1")) {
                mViewBinding.tvUserSex.setText("男生");
            } else {
                mViewBinding.tvUserSex.setText("女生");
            }
            if (userInfo.getLastSectionGrade() != null) {
                mViewBinding.tvUserClass.setText(userInfo.getLastSectionGrade().getLastGradeName());
            } else {
                mViewBinding.tvUserClass.setText("尚未选择年级");
            }
            mViewBinding.tvUserNickName.setText(userInfo.getNickname());
            mViewBinding.tvUserSchool.setText(userInfo.getSchool());
            mViewBinding.sdvUserIcon.setImageURI(userInfo.getHeaderImg());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_class:
                // This only asks for the sections; the grade popup opens later, in sectionSuccess.
                mPresenter.loadSection();
                break;
            case R.id.rl_user_nickName:
                etPopWinShow("请输入昵称");
                break;
            case R.id.rl_user_icon:
                photoDialogShow();
                break;
            case R.id.rl_user_school:
                etPopWinShow("请输入学校");
                break;
            case R.id.rl_user_sex:
                sexDialogShow();
                break;
            case R.id.tv_user_logout:
                mPresenter.logOut();
                // The sign-out request and the three deleteOauth calls start back to back. The
                // deleteOauth results arrive at the empty UMAuthListener methods, so only
                // logOutSuccess moves the user on.
                mShareAPI.deleteOauth(this, SHARE_MEDIA.SINA, this);
                mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, this);
                mShareAPI.deleteOauth(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.iv_user_back:
                finish();
                break;
        }
    }

    /**
     * 对话框，选择头像图片
     */
    private void photoDialogShow() {
        PhotoSelectDialog photoDialog = new PhotoSelectDialog();
        photoDialog.show(getSupportFragmentManager(), "photoDialog");
    }

    /**
     * 对话框，选择性别
     */
    private void sexDialogShow() {
        SexSelectDialog sexDialog = new SexSelectDialog();
        sexDialog.show(getSupportFragmentManager(), "sexDialog");
    }

    /**
     * Where the camera writes its picture. setPic reads it whenever startUpload gets null.
     */
    Uri photoURI;

    /**
     * 调用系统相机
     */
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no installed app handles ACTION_IMAGE_CAPTURE.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Below API 24 a file Uri from OssUtil goes to the camera. From API 24 on, file Uris
            // may not be handed to other apps, so a MediaStore row is inserted with its DATA
            // column set to the output file path, and its content Uri is passed instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //创建存储图片的文件路径
                photoURI = OssUtil.getOutputMediaFileUri(1);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, OssUtil.getOutputMediaFile(1).getAbsolutePath());
                // photoURI is kept in a field (and in the saved state, should the screen be made
                // again while the camera is open) because the camera result carries no data.
                // onActivityResult calls startUpload(null), and setPic then falls back to this
                // Uri.
                photoURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            //根据intent启动相机
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onRestoreInstanceState, so a camera result can still find its file after the
        // activity is recreated.
        outState.putParcelable("photoURI", photoURI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoURI = savedInstanceState.getParcelable("photoURI");
    }

    /**
     * 上传服务器的信息
     */
    private void updateUserInfo(String field) {
        // A fresh UserChange is built for each call, so only the field that the argument names is set on
        // it.
        change = new UserChange();
        // Every case except "class" also writes the value into the local userInfo, so the
        // presenter gets both the whole profile and the single changed field. For "class", only
        // the grade id on change is set.
        switch (field) {
            case "nickName":
                change.setNickname(popMsg);
                userInfo.setNickname(popMsg);
                break;
            case "school":
                change.setSchool(popMsg);
                userInfo.setSchool(popMsg);
                break;
            case "sex":
                change.setSex(sex);
                userInfo.setSex(sex);
                break;
            case "class":
                change.setGradeId(classId);
                break;
            case "head":
                change.setHeaderImg(headerImg);
                userInfo.setHeaderImg(headerImg);
                break;
        }
        mPresenter.updateUserInfo(userInfo, change);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results upload nothing, but the share API below still receives every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                //相册返回的Uri
                Uri imageUri = data.getData();
                startUpload(imageUri);
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera result carries no Uri, so null tells setPic to read photoURI.
                startUpload(null);
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 对话框选项点击后的事件
     */
    @Override
    public void onSelect(TextView tv) {
        // Both dialogs report through this one listener, and the option is matched by its
        // displayed text, so these strings must equal the dialogs' labels exactly.
        String option = tv.getText().toString();
        if (option.equals("从相册选择")) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);//打开相册
        } else if (option.equals("拍照")) {
            dispatchTakePictureIntent();
        } else if (option.equals("男生")) {
            // "1" stands for boys and "2" for girls, the same codes initData checks.
            sex = "1";
            updateUserInfo("sex");
        } else if (option.equals("女生")) {
            sex = "2";
            updateUserInfo("sex");
        }

    }

    /**
     * 请求OSS的存储空间
     *
     * @param imageUri 相册返回的uri,若是拍照返回的uri,则传null
     */
    private void startUpload(Uri imageUri) {
        // Must run first, because it sets or clears uploadFilePath.
        setPic(imageUri);//压缩选好的图片并保存为待上传文件
        // Strips the dashes from a random UUID: 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000, a 32-character key.
        objectKey = UUID.randomUUID().toString().trim().replaceAll("-", "");//请求OSS的文件名
        headerImg = OssUtil.mediaBaseUrl() + objectKey;//用户信息数据库存储的头像地址
        /*上传到服务器*/
        if (!TextUtils.isEmpty(uploadFilePath))
            mPresenter.upLoadImg(objectKey, uploadFilePath);
    }

    /**
     * 将选好的图片按头像尺寸压缩并保存为待上传文件
     *
     * @param imageUri 相册返回的uri
     */
    private void setPic(Uri imageUri) {
        // Get the dimensions of the bitmap
        String path;
        // Cleared before any work, so every early return leaves no upload path.
        uploadFilePath = null;
        if (imageUri != null)
            path = OssUtil.getImageAbsolutePath(this, imageUri);
        else path = OssUtil.getImageAbsolutePath(this, photoURI);
        // The target size is the avatar view's current on-screen size.
        int targetW = mViewBinding.sdvUserIcon.getWidth();
        int targetH = mViewBinding.sdvUserIcon.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // This first decode reads only the width and height into bmOptions; it builds no bitmap.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
        // A picture that cannot be read leaves nothing to upload.
        if (bitmap == null) return;
        try {
            // Create an image file name
            File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(
                    "spark_head_photo",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            try (FileOutputStream fos = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
            }
            // Set only after the stream is written and closed, so a failed write leaves the path
            // null.
            uploadFilePath = image.getAbsolutePath();
        } catch (IOException e) {
            // Only printed; with no path, startUpload sends nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    @Override
    public void uploadSucc() {
        // Re-reads every row from the stored UserInfo, not from this activity's fields.
        initData();
    }

    /**
     * 年级列表加载成功
     */
    @Override
    public void sectionSuccess(List<SelectedSection> selectedSections) {
        // Replaces the previous list in place, since the popup callbacks keep indexing totalList.
        totalList.clear();
        totalList.addAll(selectedSections);
        // When a grade id is stored, the matching grade is marked before the popup is built.
        // initPopWin may call setDefault again when SpUtil.getDefault() is 0.
        if (SpUtil.getUserInfo().getLastSectionGrade() != null
                && SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId() != null)
            setDefault();
        popWinShow();
    }

    @Override
    public void logOutSuccess() {
        ToastUtil.show("退出成功！");
        TRouter.go("login");
        // Finishing after routing keeps Back from returning to this profile screen once logged
        // out.
        finish();
    }

    @Override
    public void iconSuccess() {
        // The image is uploaded, so the headerImg address built in startUpload is now sent as the
        // new head image.
        updateUserInfo("head");
    }

    /**
     * 展示输入框数据对话框
     */
    private void etPopWinShow(String hint) {
        initEtPopWin(hint);
    }

    /**
     * 初始化输入框数据对话框
     */
    private void initEtPopWin(String hint) {
        // A new popup is inflated on every call, and mPopWin then points to the newest one.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_user_et, null);
        AutoUtils.autoSize(popView);
        EditText editText = popView.findViewById(R.id.et_user_pop);
        TextView tvConfirm = popView.findViewById(R.id.tv_user_pop);
        editText.setHint(hint);
        tvConfirm.setOnClickListener((View v) -> {
            popMsg = editText.getText().toString();
            // Empty input only shows a toast, and the popup stays open.
            if (TextUtils.isEmpty(popMsg)) {
                ToastUtil.show("不能为空");
            } else {
                // The field is chosen from the hint onClick passed: "请输入昵称" contains 昵称 and
                // updates the nickname, while "请输入学校" falls to school.
                if (hint.contains("昵称"))
                    updateUserInfo("nickName");
                else updateUserInfo("school");
                mPopWin.dismiss();
            }
        });
        // Tapping the popup's background closes it without saving.
        popView.setOnClickListener(v -> mPopWin.dismiss());
        mPopWin = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);
        mPopWin.showAtLocation(mViewBinding.rlUserIcon, Gravity.CENTER, 0, 0);
    }

    /**
     * 展示列表选框
     */
    private void popWinShow() {
        initPopWin();
    }

    /**
     * Stores the stored grade's position as section offset plus index: the first section gives
     * 10+i, the second 20+i and the third 30+i. A grade at index 2 of the second section stores
     * 22. It stops at the first match and stores nothing when no id matches.
     */
    private void setDefault() {
        /**
         * 将已选择的年级滚动到listView首位置
         */
        for (int i = 0; i < totalList.get(0).getGradeList().size(); i++) {
            if (SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId().equals(totalList.get(0).getGradeList().get(i).getId())) {
                SpUtil.setDefault(i + 10);
                return;
            }
        }
        for (int i = 0; i < totalList.get(1).getGradeList().size(); i++) {
            if (SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId().equals(totalList.get(1).getGradeList().get(i).getId())) {
                SpUtil.setDefault(i + 20);
                return;
            }
        }
        for (int i = 0; i < totalList.get(2).getGradeList().size(); i++) {
            if (SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId().equals(totalList.get(2).getGradeList().get(i).getId())) {
                SpUtil.setDefault(i + 30);
                return;
            }
        }
    }

    /**
     * 初始化列表选框
     */
    private void initPopWin() {
        // A new list popup is built each time the section reply arrives.
        mPop = new MyPopWindow(this);
        // A stored default of 0 means no position has been recorded yet.
        if (SpUtil.getDefault() == 0 && SpUtil.getUserInfo().getLastSectionGrade() != null
                && SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId() != null) {
            setDefault();
        }
        // The three item callbacks differ only in theme: heightClick sets 0, and mind1Click and
        // mind2Click set 1. Each writes only when the value changes, after popItemClick has
        // already sent the update and closed the popup.
        mPop.setOnClickListener(new MyPopWindow.popGraClick() {
            @Override
            public void heightClick(int imgIndex, int position) {
                popItemClick(totalList.get(imgIndex).getGradeList().get(position));
                if (SpUtil.getTheme() != 0) SpUtil.setTheme(0);
            }

            @Override
            public void mind1Click(int imgIndex, int position) {
                popItemClick(totalList.get(imgIndex).getGradeList().get(position));
                if (SpUtil.getTheme() != 1) SpUtil.setTheme(1);
            }

            @Override
            public void mind2Click(int imgIndex, int position) {
                popItemClick(totalList.get(imgIndex).getGradeList().get(position));
                if (SpUtil.getTheme() != 1) SpUtil.setTheme(1);
            }

            @Override
            public void contentClick() {
                // Tapping the content area closes the popup with no change.
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(mViewBinding.rlUserIcon, Gravity.CENTER, 0, 0);
    }

    /**
     * 列表选框item点击后的事件
     */
    private void popItemClick(GradeListBean gradeListBean) {
        // The grade id is kept in classId because updateUserInfo reads it from there for the
        // "class" case.
        classId = gradeListBean.getId();
        updateUserInfo("class");
        mPop.dismiss();
    }

    /**
     * These callbacks receive the deleteOauth results from logout; all four ignore them.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {

    }
}
