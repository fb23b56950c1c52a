/*
 * Covers the profile screen of a signed-in user: editing the nickname, school, sex and grade
 * through popups and dialogs, changing the avatar and logging out. Each change is checked on
 * screen, in SpUtil and on the server through server(), which reads the profile with the current
 * Authorization header. For avatar tests, MediaStoreN stands in for the media provider so that
 * picked and captured images resolve to real files. Image and camera intents are taken from
 * Host.outside and answered with receiveResult. A local proxy makes one upload fail, and the
 * screen is rebuilt from saved state while a capture is pending.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.dialogTap;
import static com.spark.words.account.Accounts.popup;
import static com.spark.words.account.Accounts.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.api.Api;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.UserInfo;
import com.spark.words.model.WordLevel;
import com.spark.words.ui.login.LoginActivity;
import com.spark.words.ui.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private static UserInfo server() {
        // The blocking first() waits for the stub server's answer, so the checks compare against
        // server state rather than against the app's cached copy.
        return Api.getInstance().service.getUserInfo(Api.getHeader()).toBlocking().first();
    }

    private static FragmentActivity openUser() {
        // Creates and signs in a user with grade "11", then opens the profile screen from the
        // detail row.
        Users.signIn(Users.newUser("11"), Users.PWD);
        return (FragmentActivity) tap(Host.launch(), R.id.rl_mine_detail);
    }

    private static void edit(Activity user, int row, String text) {
        // Tapping a row opens a popup window; its text field is filled and its confirm button
        // pressed, after which the change is settled.
        tap(user, row);
        ((EditText) popup(R.id.et_user_pop)).setText(text);
        popup(R.id.tv_user_pop).performClick();
        Host.settle(0);
    }

    /** The media store of the Android versions the app was written for (7 to 9), which keeps the _data path given on insert. */
    public static class MediaStoreN extends ContentProvider {
        private final List<String> paths = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // The row id is the list size after adding, so it starts at 1: the first insert
            // returns id 1, which points to paths index 0.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // The id from the uri is turned back into a list index by subtracting 1. An id that
            // was never inserted throws instead of returning an empty cursor.
            cursor.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(File file, int size) throws IOException {
        // Writes a size-by-size PNG into the given file and returns that same file for chaining.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent lastOutside() {
        // The intent of the last entry in Host.outside, which is where the picker and camera
        // intents appear in these tests.
        return Host.outside.get(Host.outside.size() - 1).intent;
    }

    @Test
    public void signedInUserEditsNicknameSchoolSexAndGrade() {
        String phone = Users.newUser(null);
        tap(Host.launch(), R.id.rl_mine_detail);
        // The first launch opens login. signInOnScreen returns a screen where the detail row now
        // leads to UserActivity.
        Activity user = tap(Users.signInOnScreen(phone), R.id.rl_mine_detail);
        assertEquals(UserActivity.class, user.getClass());
        // A new user with no grade shows the no-grade label.
        assertEquals("尚未选择年级", ((TextView) user.findViewById(R.id.tv_user_class)).getText().toString());
        edit(user, R.id.rl_user_nickName, "");
        // An empty nickname is refused with a toast and is not sent.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        edit(user, R.id.rl_user_nickName, "阿明");
        edit(user, R.id.rl_user_school, "一中");
        tap(user, R.id.rl_user_sex);
        dialogTap((FragmentActivity) user, "sexDialog", R.id.tv_female);
        tap(user, R.id.rl_user_class);
        // Cell 2 of rv_gra_mind1 gives the grade name checked below and the grade id "23".
        Accounts.pickGrade(R.id.rv_gra_mind1, 2);
        assertEquals("阿明", ((TextView) user.findViewById(R.id.tv_user_nickName)).getText().toString());
        assertEquals("女生", ((TextView) user.findViewById(R.id.tv_user_sex)).getText().toString());
        assertEquals("初三", ((TextView) user.findViewById(R.id.tv_user_class)).getText().toString());
        UserInfo info = server();
        // The server must hold every edit; choosing female is stored as sex 2.
        assertEquals("阿明 一中 2 23", info.getNickname() + " " + info.getSchool() + " " + info.getSex() + " " + info.getLastSectionGrade().getLastGradeId());
        assertEquals("23", SpUtil.getUserInfo().getLastSectionGrade().getLastGradeId());
    }

    @Test
    public void avatarFromAlbumOrCameraIsResizedAndUploadedAndFailureToasts() throws Exception {
        // Registers MediaStoreN under the media authority, so the insert below and the app's
        // lookups of the picked uri both go through it.
        Robolectric.setupContentProvider(MediaStoreN.class, MediaStore.AUTHORITY);
        FragmentActivity user = openUser();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DATA, picture(new File(dir, "album.png"), 600).getAbsolutePath());
        // The uri returned has id 1, mapped to the 600-pixel album.png path.
        Uri album = user.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        tap(user, R.id.rl_user_icon);
        dialogTap(user, "photoDialog", R.id.tv_album);
        assertEquals(Intent.ACTION_PICK, lastOutside().getAction());
        shadowOf(user).receiveResult(lastOutside(), Activity.RESULT_OK, new Intent().setData(album));
        Host.settle(0);
        String head = server().getHeaderImg();
        assertEquals(head, SpUtil.getUserInfo().getHeaderImg());
        // The new avatar URL must start with the media base URL property. The image downloaded
        // from it is narrower than 600 pixels, so the app scaled the picture down before uploading
        // it.
        assertTrue(head.startsWith(System.getProperty("words.media.baseUrl")));
        Bitmap sent = BitmapFactory.decodeStream(new URL(head).openStream());
        assertTrue(sent.getWidth() < 600);

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // The app only fires the capture intent if some activity resolves it, and only with
        // storage and camera permissions granted, so a fake camera is registered and both
        // permissions are given.
        shadowOf(user.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(user.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(user, R.id.rl_user_icon);
        dialogTap(user, "photoDialog", R.id.tv_photo);
        Intent shot = lastOutside();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // Acts as the camera: writes a 500-pixel image at the path behind EXTRA_OUTPUT, and then
        // returns OK with no data intent.
        picture(new File(OssUtil.getImageAbsolutePath(user, (Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))), 500);
        shadowOf(user).receiveResult(shot, Activity.RESULT_OK, null);
        Host.settle(0);
        assertTrue(!head.equals(server().getHeaderImg()));
        head = server().getHeaderImg();

        ProxySelector direct = ProxySelector.getDefault();
        // Every connection is sent to a local proxy address where nothing accepts it. The default
        // is restored in finally, so the server() check below and later tests connect directly
        // again.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            tap(user, R.id.rl_user_icon);
            dialogTap(user, "photoDialog", R.id.tv_album);
            shadowOf(user).receiveResult(lastOutside(), Activity.RESULT_OK, new Intent().setData(album));
            Host.settle(0);
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // After the failed upload the server still has the camera avatar.
        assertEquals(head, server().getHeaderImg());

        // the screen is made again while the camera is open
        tap(user, R.id.rl_user_icon);
        dialogTap(user, "photoDialog", R.id.tv_photo);
        shot = lastOutside();
        // A 500 by 250 picture is written so that its landscape shape can be recognised after it
        // is uploaded.
        try (FileOutputStream out = new FileOutputStream(OssUtil.getImageAbsolutePath(user, (Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Bitmap.createBitmap(500, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle saved = new Bundle();
        // State is saved from the old screen and a new UserActivity is built from that bundle. The
        // result is then sent to the new instance only, so the pending capture path has to survive
        // through the saved state.
        ReflectionHelpers.callInstanceMethod(Activity.class, user, "onSaveInstanceState", ClassParameter.from(Bundle.class, saved));
        Activity again = Robolectric.buildActivity(UserActivity.class).setup(saved).get();
        ReflectionHelpers.callInstanceMethod(Activity.class, again, "onActivityResult", ClassParameter.from(int.class, 0x101),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
        Host.settle(0);
        sent = BitmapFactory.decodeStream(new URL(server().getHeaderImg()).openStream());
        // The uploaded image is still wider than it is tall, so resizing kept the aspect ratio.
        assertTrue(sent.getWidth() > sent.getHeight());
    }

    @Test
    public void logoutTellsServerClearsLocalStateAndOpensLogin() {
        Activity user = openUser();
        String header = Api.getHeader();
        // A word level with id "x" is stored both as the level and as my level, so that clearing
        // them can be seen after logout.
        SpUtil.setLevel(new Gson().fromJson("{id:'x'}", WordLevel.class));
        SpUtil.setMyLevel(SpUtil.getLevel());
        assertEquals(LoginActivity.class, tap(user, R.id.tv_user_logout).getClass());
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(user.isFinishing() || user.isDestroyed());
        assertNull(SpUtil.getUser());
        assertNull(SpUtil.getUserInfo());
        assertNull(SpUtil.getMyLevel());
        // The level may be removed or replaced, but it must no longer be the "x" one.
        assertTrue(SpUtil.getLevel() == null || !"x".equals(SpUtil.getLevel().getId()));
        assertEquals(0, SpUtil.getTheme());
        try {
            // The header saved before logout must now get a 401, so logging out ended the session
            // on the server as well.
            Api.getInstance().service.getUserInfo(header).toBlocking().first();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
