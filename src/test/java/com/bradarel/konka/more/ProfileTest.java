/*
 * Checks the profile screens against seeded backend records: the more tab hosted in a bare screen,
 * logout, basic information with the avatar upload, and the empty delivery address list. Each test
 * first seeds records or AppState flags. It then acts through clicks and dialogs, and reads
 * results from views, started intents, the backend store and AppState. The user wx01 is logged in
 * by the shared setup.
 */
package com.bradarel.konka.more;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bradarel.konka.AppSet;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.BasicInformationActivity;
import com.bradarel.konka.more.activity.DeliveryAddressActivity;
import com.bradarel.konka.more.activity.MaintainCommunityActivity;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static backend.Store.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more" tab, logout, basic information and avatar, delivery addresses. */
public class ProfileTest extends ScreenTest {

    /**
     * Each call hosts a new MoreFragment in a plain screen of its own, so every test gets a fresh
     * tab.
     */
    private AppCompatActivity moreTab() throws Exception {
        return host(new MoreFragment());
    }

    @Test
    public void moreTabShowsTheUserAndAvatarAndOpensTheCommunityOnlyWhenBound() throws Exception {
        // The avatar path is seeded for account 20002 before the tab opens, so the tab's load can
        // fill AppSet.usericon with it.
        backend.store().add("userLogos", set(new JsonObject(), "aclid", "20002", "acllogo", "/upload/pcphoto/9_me.png"), null);
        AppCompatActivity a = moreTab();
        waitFor(() -> "/upload/pcphoto/9_me.png".equals(AppSet.usericon));
        assertEquals("张师傅", text(a, R.id.tv_name));
        assertEquals("wx01", text(a, R.id.tv_account));
        assertFalse(AppState.getInstance().isOneHeard());

        // While unbound, the community entry leads to account binding. Once bind has set the flag
        // and token, the same tap opens the community.
        click(a.findViewById(R.id.ll_maintain));
        assertEquals(BindingAccountActivity.class.getName(), nextName(a));
        bind("tk1x1");
        click(a.findViewById(R.id.ll_maintain));
        assertEquals(MaintainCommunityActivity.class.getName(), nextName(a));
    }

    @Test
    public void logoutEndsTheCommunitySessionAndReturnsToLogin() throws Exception {
        bind("tk1x1");
        AppCompatActivity a = moreTab();
        click(a.findViewById(R.id.tv_logout));
        // The logout tap asks for confirmation first. Only after confirming does the screen move
        // to login, which is why the test waits for that start.
        confirm();
        waitFor(() -> LoginActivity.class.getName().equals(nextName(a)));
        // Logout reaches the backend too: the tk1x1 session record must be removed, not only the
        // local flags.
        assertNull(record("communityTokens", "token", "tk1x1"));
        assertFalse(AppState.getInstance().isLogin());
        assertFalse(AppState.getInstance().isBinding());
        assertTrue(AppState.getInstance().isOneHeard());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen decodes the picked picture
    public void basicInformationShowsTheLoginAndSavesTheUploadedAvatar() throws Exception {
        // This is set first so the last check can show that saving the avatar clears it.
        AppState.getInstance().setOneHeard(true);
        final BasicInformationActivity a = start(BasicInformationActivity.class);
        assertEquals("张师傅", text(a, R.id.et_name));
        assertEquals("13800000003", text(a, R.id.et_phone));
        assertEquals("南山示例特约维修站", text(a, R.id.tv_filiale));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.ll_picture));
        pick("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivity().getAction());
        click(a.findViewById(R.id.ll_picture));
        pick("从相册选择");
        assertEquals(ImgSelActivity.class.getName(), nextName(a));
        File picture = picture("avatar");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Request code 1, result code 2 and a "result" list of paths imitate the image selector
        // returning one picture. The screen then uploads it behind a loading dialog.
        result(a, 1, 2, new Intent().putStringArrayListExtra("result", paths));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's loading dialog
        assertEquals(1, data("pcphotos").size());
        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        // The account's acllogo must equal the path stored for the upload, not the local file
        // path.
        assertEquals(str(data("pcphotos").get(0), "path"), str(record("userLogos", "aclid", "20002"), "acllogo"));
        assertFalse(AppState.getInstance().isOneHeard());
    }

    @Test
    public void deliveryAddressesStartEmptyAndAddOpensTheBuyerForm() throws Exception {
        DeliveryAddressActivity a = start(DeliveryAddressActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.smart_refresh).getVisibility());
        click(a.findViewById(R.id.ll_add));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The buyer form is checked only by class name, with type 1 as the extra the add button
        // sends.
        assertEquals("com.bradarel.konka.increment.activity.AddBuyPersonActiviy", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
