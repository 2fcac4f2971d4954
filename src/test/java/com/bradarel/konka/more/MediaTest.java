/*
 * Starts two media screens with intent extras and reads their state back from the views. The video
 * player gets a local file path, and the map screen gets one address it can resolve and one it
 * cannot.
 */
package com.bradarel.konka.more;

import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.LocationAddressActivity;
import com.bradarel.konka.more.activity.VideoPlayActivity;
import com.bradarel.konka.other.utils.MyVideoSurfaceView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Playing a recorded video and showing an address on the map. */
public class MediaTest extends ScreenTest {

    @Test
    public void theCentreButtonStartsTheRecordedVideo() throws Exception {
        VideoPlayActivity a = start(VideoPlayActivity.class, "url", "/sdcard/DCIM/repair.mp4", "type", 1);
        assertEquals("播放视频", text(a, R.id.tv_title_center));
        click(a.findViewById(R.id.img_centerPlay));
        assertEquals("file:///sdcard/DCIM/repair.mp4", ((MyVideoSurfaceView) a.findViewById(R.id.my_video)).getUrl());
        assertEquals(View.GONE, a.findViewById(R.id.img_centerPlay).getVisibility());
    }

    @Test
    public void aKnownAddressIsMarkedAndAnUnknownOneReported() throws Exception {
        LocationAddressActivity a = start(LocationAddressActivity.class, "locationAddress", "深圳市福田区福中三路");
        MapView map = (MapView) a.findViewById(R.id.mapview);
        assertEquals(1, map.getMap().getMarkers().size());
        // The 0.05 tolerance accepts any latitude from 22.49 to 22.59, so the check only confirms
        // roughly where the camera points.
        assertEquals(22.54, map.getMap().getCameraPosition().target.latitude, 0.05);

        // A second start with an address that cannot be resolved reports the failure as a toast.
        start(LocationAddressActivity.class, "locationAddress", "火星基地");
        assertEquals("地址解析失败！", toast());
    }
}
