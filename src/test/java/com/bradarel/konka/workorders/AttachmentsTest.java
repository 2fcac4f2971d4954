/*
 * Exercises the attachments of repair order 151. On Wi-Fi, photos picked on the confirm screen
 * upload at once through FileUploadCusService. Off Wi-Fi they are saved to the greenDAO FileUpload
 * queue, which FileUploadService sends later. network changes the connection Robolectric reports,
 * photos writes small real files for the upload code to read, and stored counts what reached the
 * backend. The other tests check the gallery grid, the launch of the video player and dropping a
 * photo in preview.
 */
package com.bradarel.konka.workorders;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;

import com.bradarel.konka.MainApplication;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.VideoPlayActivity;
import com.bradarel.konka.other.greendao.FileUploadDao;
import com.bradarel.konka.workorders.activity.FillConfirmInfoActivity;
import com.bradarel.konka.workorders.activity.MyPreviewActivity;
import com.bradarel.konka.workorders.activity.PhotoVideoListActivity;
import com.bradarel.konka.workorders.service.FileUploadCusService;
import com.bradarel.konka.workorders.service.FileUploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The photos and video of repair order 151: upload, queue off Wi-Fi, view, preview and drop. */
public class AttachmentsTest extends ProcessTestBase {

    /**
     * Reports a connected network of the given type through the ConnectivityManager shadow. It
     * must be set before the pick that triggers an upload, since the screen checks the connection
     * then.
     */
    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /**
     * Each file holds its own name as UTF-8 bytes, so every file is non-empty and distinct. The
     * returned paths are what the picker would hand back.
     */
    private static ArrayList<String> photos(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes("UTF-8"));
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * Counts the attachment records of order 151 with the given attachmentType, comparing both
     * fields as strings.
     */
    private int stored(String type) {
        return backend.store().filter("attachments", o -> "151".equals(str(o, "fixId")) && type.equals(str(o, "attachmentType"))).size();
    }

    @Test
    public void uploadsOnWifiAndQueuesOtherwise() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        FillConfirmInfoActivity screen = start(FillConfirmInfoActivity.class, "fixId", 151, "seriesId", 11);
        tapTile(screen, 0);
        // Tile 0 opens the picker, and answerWith returns two paths under the result extra for
        // request code 2.
        answerWith(screen, 2, "result", photos("a.png", "b.png"));
        // On Wi-Fi the screen starts the upload service, but Robolectric only records the intent,
        // so the service is built and its command run by hand.
        Intent upload = shadowOf(screen).getNextStartedService();
        Robolectric.buildService(FileUploadCusService.class, upload).create().startCommand(0, 1);
        settle();
        assertEquals(2, stored("B"));

        network(ConnectivityManager.TYPE_MOBILE);
        tapTile(screen, 2);
        answerWith(screen, 2, "result", photos("c.png"));
        // Off Wi-Fi the screen shows the error_hintwifi message and puts the one photo into the
        // FileUpload queue instead of uploading it.
        assertEquals(screen.getString(R.string.error_hintwifi), toast());
        FileUploadDao queue = ((MainApplication) screen.getApplication()).getDaoSession().getFileUploadDao();
        assertEquals(1, queue.loadAll().size());

        network(ConnectivityManager.TYPE_WIFI);
        FileUploadService.startActionService(screen);
        // startActionService only records an intent. handleIntent runs the IntentService body
        // right away, which drains the queue.
        Robolectric.buildIntentService(FileUploadService.class, shadowOf(screen).getNextStartedService()).create().handleIntent();
        settle();
        assertEquals(1, stored("B"));
        assertEquals(0, queue.loadAll().size());
    }

    @Test
    public void showsThePhotosAndVideo() throws Exception {
        PhotoVideoListActivity screen = start(PhotoVideoListActivity.class, "fixId", 151);
        // Order 151 has four images in the grid and a video, so the play icon is shown.
        assertEquals(4, ((GridView) screen.findViewById(R.id.public_gv_images)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_video_play).getVisibility());
        click(screen, R.id.iv_video_play);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player is started with type 1 and a url naming a file that exists on disk.
        assertEquals(1, play.getIntExtra("type", 0));
        assertEquals(true, new File(play.getStringExtra("url")).isFile());
    }

    @Test
    public void previewDropsAPhoto() throws Exception {
        FillConfirmInfoActivity screen = start(FillConfirmInfoActivity.class, "fixId", 151, "seriesId", 11);
        tapTile(screen, 0);
        answerWith(screen, 2, "result", photos("a.png", "b.png", "c.png"));
        tapTile(screen, 1);
        // Tile 1 opens the preview of the picked photos for a result, and the preview activity is
        // built from that intent.
        Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        MyPreviewActivity preview = Robolectric.buildActivity(MyPreviewActivity.class, sent).setup().get();
        // The title-right action drops the photo at position 1 (b.png). Finishing then returns
        // result code 3 and the remaining paths under the hehe extra.
        click(preview, R.id.tv_title_right);
        preview.finish();
        assertEquals(3, shadowOf(preview).getResultCode());
        ArrayList<String> kept = shadowOf(preview).getResultIntent().getStringArrayListExtra("hehe");
        assertEquals(Arrays.asList("a.png", "c.png"), Arrays.asList(new File(kept.get(0)).getName(), new File(kept.get(1)).getName()));
    }
}
