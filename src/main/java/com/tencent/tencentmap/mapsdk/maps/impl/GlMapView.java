/*
 * Builds a GL map view and connects it to the map core through data providers that the view owns.
 * ProviderSet hands the core this view's bitmap, tile and path sources. TileBitmapProvider
 * resolves named images from a cache, a loader, config or asset files, or app resources, and
 * scales some of them by density. TileDataProvider fetches tile bytes over HTTP and skips URLs the
 * shared recorder reports as already downloaded. initialize() must run after construction, because
 * it sets the density scale, prepares network and storage, and then passes the providers to
 * initMap.
 */
package com.tencent.tencentmap.mapsdk.maps.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.map.lib.BitmapProvider;
import com.tencent.map.lib.LabelProvider;
import com.tencent.map.lib.MapDataProviders;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.lib.util.StringUtil;
import com.tencent.map.lib.util.SystemUtil;
import com.tencent.tencentmap.io.AssetUtil;
import com.tencent.tencentmap.io.FileUtil;
import com.tencent.tencentmap.io.QStorageManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.internal.DownloadRecorder;
import com.tencent.tencentmap.net.NetManager;
import com.tencent.tencentmap.net.NetResponse;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class GlMapView extends MapViewBase
{
  private int zoomLevel = 0;
  /**
   * Simple class name of the constructing Context, appended to non-jpg tile requests through
   * ResourceUtil.getUrlParams.
   */
  private String contextName = "UNKNOWN";
  /**
   * Shared with TileDataProvider: URLs marked here are refused by shouldDownload, so later
   * requests for them return null without network access.
   */
  private DownloadRecorder urlRecorder = new DownloadRecorder();

  /**
   * Scale applied to POI icons and mapcfg images; it stays 1.0 until initialize() replaces it.
   */
  private float densityScale = 1.0F;
  private TencentMapOptions options;
  public MapDataProviders providers;
  PathProvider storagePaths;
  TileSource tileSource;
  BitmapProvider bitmapSource;

  /**
   * The helpers are built here so initialize() can pass them to initMap; each holds the view only
   * weakly, so they do not keep it alive.
   */
  public GlMapView(Context context, TencentMapOptions options) {
    super(context);
    this.providers = new ProviderSet(this);

    this.storagePaths = new StoragePaths(getContext());
    this.tileSource = new TileDataProvider(this);
    this.bitmapSource = new TileBitmapProvider(this);

    this.contextName = context.getClass().getSimpleName();

    this.options = options;
  }

  /**
   * Tries sources in order: config path, assets load path, custom assets or custom local path,
   * AssetUtil.openFile, AssetUtil.openAsset; the first non-null stream is decoded, and an empty
   * name or no stream yields null.
   */
  private Bitmap loadBitmap(Context context, String fileName)
  {
    Bitmap bitmap = null;

    if (!TextUtils.isEmpty(fileName))
    {
      InputStream in = FileUtil.openFile(QStorageManager.getInstance(context).getConfigPath() + fileName);

      if (in == null) {
        in = FileUtil.openFile(QStorageManager.getInstance(context).getAssetsLoadPath() + fileName);
      }

      if (in == null) {
        // The custom assets path wins; the local path is consulted only when no assets path is
        // set, matching the choice made in initialize().
        if (AssetUtil.getCustomAssetsPath() != null)
          in = AssetUtil.openAsset(context, AssetUtil.getCustomAssetsPath() + fileName);
        else if (AssetUtil.getCustomLocalPath() != null) {
          in = FileUtil.openFile(AssetUtil.getCustomLocalPath() + fileName);
        }
      }

      if (in == null) {
        in = AssetUtil.openFile(context, fileName);
      }

      if (in == null) {
        in = AssetUtil.openAsset(context, fileName);
      }

      if (in != null) {
        // The finally block closes the stream even if decoding throws.
        try {
          bitmap = BitmapFactory.decodeStream(in);
        } finally {
          FileUtil.closeQuietly(in);
        }
      }

    }

    return bitmap;
  }

  public void initialize()
  {
    Context context = getContext();

    // Half the system density, so a density of 3.0 gives a scale of 1.5 and a density of 2.0
    // leaves images unscaled.
    this.densityScale = (SystemUtil.getDensity(context) / 2.0F);
    NetManager.getInstance().init(context);
    QStorageManager storage = QStorageManager.getInstance(context);
    FileUtil.ensureDirectory(storage.getMapPath());
    FileUtil.ensureDirectory(storage.getSatPath());
    FileUtil.ensureDirectory(storage.getConfigPath());
    FileUtil.ensureDirectory(storage.getAssetsLoadPath());

    // Options may be null; when both custom paths are given, only the assets path is registered.
    if (this.options != null) {
      if (this.options.getCustomAssetsPath() != null)
        AssetUtil.setCustomAssetsPath(this.options.getCustomAssetsPath());
      else if (this.options.getCustomLocalPath() != null) {
        AssetUtil.setCustomLocalPath(this.options.getCustomLocalPath());
      }
    }
    MapContext.init(context);

    // getMap() is used only after initMap, so the server URL and the config updater must follow
    // this call.
    initMap(this.providers, DefaultConfig.get());
    getMap().setServerUrl("http://" + ServerConfig.getHost());

    ConfigUpdater.getInstance(getContext(), getMap()).start();
  }

  private static class TileBitmapProvider extends BitmapProviderBase
  {
    private final WeakReference<GlMapView> mapRef;

    public TileBitmapProvider(GlMapView map)
    {
      this.mapRef = new WeakReference(map);
    }

    @Override
    public String getLabel(GeoPoint p) {
      return null;
    }

    @Override
    public Bitmap getBitmap(String name) {
      // A negative id means the name has no bundled resource; the file name is then looked up, and
      // the id string is never used for loading.
      int resId = getResourceId(name);
      String fileName = resId < 0 ? getFileName(name) : Integer.toString(resId);

      // Cache and loader are checked by the raw name before the view is touched, and their results
      // are returned without density scaling.
      Bitmap bitmap = BitmapCache.get(name);
      if (bitmap == null) {
        bitmap = ResourceUtil.bitmapLoader.load(name);
      }
      if (bitmap == null) {
        // The view may already be collected, in which case no file or resource lookup is possible.
        if (this.mapRef == null) { return null; }
        if (this.mapRef.get() == null) { return null; }

        try {
          if (resId < 0)
            bitmap = this.mapRef.get().loadBitmap(this.mapRef.get().getContext(), fileName);
          else {
            bitmap = ResourceUtil.decodeResource(this.mapRef.get().getContext(), resId);
          }
          // POI icons and map config images (except the window image) are scaled to the screen density
          if ((bitmap != null) && (!StringUtil.isEmpty(name))) {
            if ((name.equals("poi_icon.png")) || (name.equals("poi_icon_navi.png")) || (name.equals("poi_icon_dark.png")) || (name.equals("poi_icon_sat.png")) || (name.equals("poi_icon_indoor.png")))
              bitmap = BitmapUtil.scale(bitmap, this.mapRef.get().densityScale);
            else if ((name.startsWith("mapcfg_")) && (!name.equals("mapcfg_window.png")))
              bitmap = BitmapUtil.scale(bitmap, this.mapRef.get().densityScale);
          }
        }
        catch (OutOfMemoryError ignored)
        {
        }
      }
      return bitmap;
    }
  }

  /**
   * Exposes the view's providers to the map core; every getter returns null once the view has been
   * collected.
   */
  public static class ProviderSet
    implements MapDataProviders
  {
    private final WeakReference<GlMapView> mapRef;

    public ProviderSet(GlMapView map)
    {
      this.mapRef = new WeakReference(map);
    }

    @Override
    public LabelProvider getLabelSource() {
      return null;
    }

    @Override
    public BitmapProvider getBitmapSource() {
      if (this.mapRef == null) {
        return null;
      }
      if (this.mapRef.get() == null) {
        return null;
      }
      return this.mapRef.get().bitmapSource;
    }

    @Override
    public TileSource getTileSource() {
      if (this.mapRef == null) {
        return null;
      }
      if (this.mapRef.get() == null) {
        return null;
      }
      return this.mapRef.get().tileSource;
    }

    @Override
    public PathProvider getPaths()
    {
      if (this.mapRef == null) {
        return null;
      }
      if (this.mapRef.get() == null) {
        return null;
      }
      return this.mapRef.get().storagePaths;
    }
  }

  public static class TileDataProvider
    implements TileSource
  {
    private final WeakReference<GlMapView> mapRef;

    public TileDataProvider(GlMapView map)
    {
      this.mapRef = new WeakReference(map);
    }

    /**
     * Returns the raw tile bytes for a URL, or null when the view is gone, the URL was already
     * downloaded, or the request fails.
     */
    @Override
    public byte[] getTileData(String url)
    {
      if (this.mapRef == null) {
        return null;
      }

      if (this.mapRef.get() == null) {
        return null;
      }

      // The duplicate check uses the URL as received, before prefix rewriting and processUrl.
      if (!this.mapRef.get().urlRecorder.shouldDownload(url))
      {
        return null;
      }
      byte[] data;
      if (url != null) {
        // Both legacy path prefixes are rewritten to the prefix ServerConfig supplies.
        url = url.replace("/mvd_map", ServerConfig.getPathPrefix());
        url = url.replace("/mobile_newmap", ServerConfig.getPathPrefix());
      }
      url = ServerConfig.processUrl(url);
      String requestUrl = url;
      // Only URLs that carry styleid, scene and version together are fetched directly; all others
      // go through NetManager.
      boolean bExistSvr = url.contains("styleid") && url.contains("scene") && url.contains("version") ? true : false;

      if (!bExistSvr) {
        // Image tiles ending in .jpg are requested without the extra parameters.
        if (!url.endsWith(".jpg"))
          requestUrl = url + ResourceUtil.getUrlParams(this.mapRef.get().contextName);
        NetResponse response;
        try
        {
          response = NetManager.getInstance().doGet(requestUrl, "androidsdk");
          // A null response, like an exception, returns null without marking the URL, so a later
          // call may retry it.
          if (response == null) {
            return null;
          }
        }
        catch (Exception e) {
          return null;
        }
        // Real-time traffic URLs (qt=rtt) are never recorded, so they are fetched again on every
        // request.
        if (!url.contains("qt=rtt"))
          this.mapRef.get().urlRecorder.markDownloaded(url);
        data = response.data;
      } else {
        // World tiles are fetched directly from the given URL
        HttpURLConnection connection = null;
        InputStream in = null;
        data = null;
        try {
          URL tileUrl = new URL(url);
          connection = (HttpURLConnection)tileUrl.openConnection();
          connection.addRequestProperty("User-Agent", "androidsdk");
          // Connect and read each wait up to 10000 ms before throwing, which leads to a null
          // result.
          connection.setConnectTimeout(10000);
          connection.setReadTimeout(10000);
          // Any status other than 200 leaves the data null and the URL unrecorded.
          if (connection.getResponseCode() == 200) {
            in = connection.getInputStream();
            data = FileUtil.readBytes(in);
            if (!url.contains("qt=rtt")) {
              this.mapRef.get().urlRecorder.markDownloaded(url);
            }
          }
        } catch (Throwable e) {
          data = null;
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
          if (in != null) {
            FileUtil.closeQuietly(in);
          }
        }
      }
      return data;
    }
  }

  /**
   * Storage directory source handed to the core through ProviderSet.getPaths.
   */
  private static class StoragePaths
    implements PathProvider
  {
    private final QStorageManager storage;

    public StoragePaths(Context context)
    {
      // Uses the application context; a null context leaves storage null, and every getter then
      // returns null.
      if (context != null)
        this.storage = QStorageManager.getInstance(context.getApplicationContext());
      else
        this.storage = null;
    }

    @Override
    public String getAssetsLoadPath2()
    {
      return this.storage != null ? this.storage.getAssetsLoadPath() : null;
    }

    @Override
    public String getConfigPath2() {
      return this.storage != null ? this.storage.getConfigPath() : null;
    }

    @Override
    public String getSatPath() {
      return this.storage != null ? this.storage.getSatPath() : null;
    }

    @Override
    public String getMapPath() {
      return this.storage != null ? this.storage.getMapPath() : null;
    }
  }
}
