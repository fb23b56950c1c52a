/*
 * Hosts the three main tabs in a ViewPager and drives the app's self-update flow. initView builds
 * the fragments, wires the tabs, asks the presenter for templates and the latest version, shows
 * the install prompt if the stored flag says a package is waiting, and then routes to the start
 * page. showVerCode stores the first version seen and, on later runs, downloads a newer package
 * over Wi-Fi only; loadModelSuccess records that version and sets the flag for the prompt. Before
 * installing, the package must match this app's package name and signatures. Scan results arriving
 * in onActivityResult are routed to the scanner page.
 */
package com.spark.words.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.lanlaza.TRouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityHomeBinding;
import com.spark.words.model.VersionCode;
import com.spark.words.ui.home.adapter.HomeAdapter;
import com.spark.words.ui.inquire.InquireFragment;
import com.spark.words.ui.mine.MineFragment;
import com.spark.words.ui.recite.ReciteFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity<HomePresenter, ActivityHomeBinding> implements
        HomeContract
                .View {
    private HomeAdapter mAdapter;
    private List<Fragment> totalList;
    /**
     * Version last received in showVerCode; loadModelSuccess saves it as the stored version.
     */
    private VersionCode code;
    /**
     * Dialog shown by installAPK.
     */
    private AlertDialog installDialog;
    /**
     * Theme in effect when the tabs were last updated, compared again in onResume.
     */
    private int theme;

    @Override
    public int getLayoutId() {
        // Sets the GrowingIO page name for this activity before the layout id is returned.
        GrowingIO.getInstance().setPageName(this,getPackageName());
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        removeBackIcon();
        this.theme = SpUtil.getTheme();
        initData();
        mAdapter = new HomeAdapter(getSupportFragmentManager(), totalList,this);
        // A limit of 3 with three pages keeps every fragment alive when switching tabs, so their
        // state survives.
        mViewBinding.viewpagerHome.setOffscreenPageLimit(3);
        mViewBinding.viewpagerHome.setAdapter(mAdapter);
        mViewBinding.tabLayoutHome.setupWithViewPager(mViewBinding.viewpagerHome);
        // Custom tab views can only be set after setupWithViewPager has created the tabs from the
        // adapter; a null tab is skipped.
        for (int i = 0; i < mViewBinding.tabLayoutHome.getTabCount(); i++) {
            TabLayout.Tab tab = mViewBinding.tabLayoutHome.getTabAt(i);
            if (tab != null)
                tab.setCustomView(mAdapter.getTabView(i));
        }
        //加载模板
        loadModel();
        //检查版本
        updateCode();
        //判断是否安装版本
        if (SpUtil.getApk()) {
            // The flag is set by loadModelSuccess and cleared when the user taps install.
            installAPK();
        }
        //start页面
        startToStart();
    }

    private void startToStart() {
        TRouter.go("start");
    }

    /**
     * 初始化fragment的数据
     */
    private void initData() {
        // The order fixes the tab positions that isChange relies on: index 0 is InquireFragment
        // and 1 is ReciteFragment.
        totalList = new ArrayList<>();
        totalList.add(new InquireFragment());
        totalList.add(new ReciteFragment());
        totalList.add(new MineFragment());
    }

    private void loadModel() {
        mPresenter.loadHttpModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isChange();
    }

    /**
     * 检测主题是否改变
     */
    private void isChange() {
        // Only the first two fragments get change; MineFragment is not told of a new theme.
        if (theme != SpUtil.getTheme()) {
            ((InquireFragment) totalList.get(0)).change(SpUtil.getTheme());
            ((ReciteFragment) totalList.get(1)).change(SpUtil.getTheme());
        }
        // Updated on every resume so each theme change is passed to the fragments once.
        theme = SpUtil.getTheme();
    }

    /**
     * 更新
     */
    private void updateCode() {
        mPresenter.getVersionCode();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 版本对比，当版本大于当前版本的时候就更新，否则不升级
     *
     * @param code code
     */
    @Override
    public void showVerCode(VersionCode code) {
        this.code = code;
        // With no stored version yet, the received one becomes the baseline and nothing is
        // downloaded.
        if (SpUtil.getCode() != null) {
            // Versions are compared segment by segment, so "1.10" is newer than "1.9" and "2.0"
            // newer than "1.10".
            if (compareVersions(code.getCode(), SpUtil
                    .getCode()
                    .getCode()) > 0) {
                // Downloads only happen over Wi-Fi. getNetworkInfo returns null on devices
                // without Wi-Fi, which then download nothing.
                NetworkInfo wifiInfo = ((ConnectivityManager) getSystemService
                        (Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // WIFI网络
                if (wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState()) {
                    // The package is saved to the path OssUtil gives for type 5, the same path
                    // installAPK later reads.
                    mPresenter.loadVersionApk(code.getDownloadUrl(), OssUtil.getImageAbsolutePath
                            (mContext, OssUtil.getOutputMediaFileUri(5)));

                }
            }
        } else {
            SpUtil.setCode(code);
        }
    }

    @Override
    public void loadModelSuccess() {
        SpUtil.setCode(code);
        SpUtil.setApk(true);
    }


    /**
     * 安装版本
     */
    private void installAPK() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The title comes from the stored version, so SpUtil.getCode must be set before the prompt
        // is shown.
        AlertDialog.Builder builder = dialog.setTitle(SpUtil.getCode().getTitle())
                .setMessage("新版本的安装包已经下载，是否更新体验！")
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The flag is cleared before the check, so a package that fails
                        // verification is not offered again on the next launch.
                        SpUtil.setApk(false);
                        String apkPath = OssUtil.getImageAbsolutePath(mContext, OssUtil
                                .getOutputMediaFileUri(5));
                        if (!isSignedLikeThisApp(apkPath)) {
                            ToastUtil.show("安装包校验失败");
                            return;
                        }
                        // ACTION_VIEW with the package-archive MIME type hands the file to the
                        // system installer; FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(
                                Uri.fromFile(new File(apkPath)),
                                "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        // builder is non-null, so the dialog is shown through VdsAgent.showAlertDialogBuilder and
        // its result kept in installDialog.
        this.installDialog = builder instanceof AlertDialog.Builder ?
                VdsAgent.showAlertDialogBuilder(builder) : builder.show();
    }

    /**
     * 二维码结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for results that are not from an IntentIntegrator scan,
        // and getContents is null when the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null && result.getContents() != null) {
            // Any text containing "http" anywhere is passed on under the key "sUrl"; other text
            // only shows a toast.
            if (result.getContents().contains("http")) {

                TRouter.go("scanner", new IntentData("sUrl", result.getContents()).build());

            } else {
                //数据类型不合法
                ToastUtil.show("二维码错误");
            }
        }

    }

    /**
     * Returns a positive value when code is newer than old. Missing segments count as 0, so "2"
     * equals "2.0"; "1.10" against "1.9" is decided at the second segment, 10 against 9. Each
     * segment must be a decimal integer for parseInt.
     */
    private int compareVersions(String code, String old) {
        String[] newParts = code.split("\\."), oldParts = old.split("\\.");
        for (int i = 0; i < Math.max(newParts.length, oldParts.length); i++) {
            int diff = Integer.compare(i < newParts.length ? Integer.parseInt(newParts[i]) : 0, i < oldParts.length ? Integer.parseInt(oldParts[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    /**
     * True only when the archive parses, carries at least one signature, has this app's package
     * name and its signature array equals the installed one element by element; a null path or
     * NameNotFoundException gives false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        if (apkPath == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
