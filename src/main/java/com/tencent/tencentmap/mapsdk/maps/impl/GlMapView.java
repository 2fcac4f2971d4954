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
  private String contextName = "UNKNOWN";
  private DownloadRecorder urlRecorder = new DownloadRecorder();

  private float densityScale = 1.0F;
  private TencentMapOptions options;
  public MapDataProviders providers;
  PathProvider storagePaths;
  TileSource tileSource;
  BitmapProvider bitmapSource;

  public GlMapView(Context paramContext, TencentMapOptions paramOptions) {
    super(paramContext);
    this.providers = new ProviderSet(this);

    this.storagePaths = new StoragePaths(getContext());
    this.tileSource = new TileDataProvider(this);
    this.bitmapSource = new TileBitmapProvider(this);

    this.contextName = paramContext.getClass().getSimpleName();

    this.options = paramOptions;
  }

  private Bitmap loadBitmap(Context paramContext, String paramString)
  {
    Bitmap localBitmap = null;

    if (!TextUtils.isEmpty(paramString))
    {
      InputStream localInputStream = FileUtil.openFile(QStorageManager.getInstance(paramContext).getConfigPath() + paramString);

      if (localInputStream == null) {
        localInputStream = FileUtil.openFile(QStorageManager.getInstance(paramContext).getAssetsLoadPath() + paramString);
      }

      if (localInputStream == null) {
        if (AssetUtil.getCustomAssetsPath() != null)
          localInputStream = AssetUtil.openAsset(paramContext, AssetUtil.getCustomAssetsPath() + paramString);
        else if (AssetUtil.getCustomLocalPath() != null) {
          localInputStream = FileUtil.openFile(AssetUtil.getCustomLocalPath() + paramString);
        }
      }

      if (localInputStream == null) {
        localInputStream = AssetUtil.openFile(paramContext, paramString);
      }

      if (localInputStream == null) {
        localInputStream = AssetUtil.openAsset(paramContext, paramString);
      }

      if (localInputStream != null) {
        try {
          localBitmap = BitmapFactory.decodeStream(localInputStream);
        } finally {
          FileUtil.closeQuietly(localInputStream);
        }
      }

    }

    return localBitmap;
  }

  public void initialize()
  {
    Context localContext = getContext();

    this.densityScale = (SystemUtil.getDensity(localContext) / 2.0F);
    NetManager.getInstance().init(localContext);
    QStorageManager localStorage = QStorageManager.getInstance(localContext);
    FileUtil.ensureDirectory(localStorage.getMapPath());
    FileUtil.ensureDirectory(localStorage.getSatPath());
    FileUtil.ensureDirectory(localStorage.getConfigPath());
    FileUtil.ensureDirectory(localStorage.getAssetsLoadPath());

    if (this.options != null) {
      if (this.options.getCustomAssetsPath() != null)
        AssetUtil.setCustomAssetsPath(this.options.getCustomAssetsPath());
      else if (this.options.getCustomLocalPath() != null) {
        AssetUtil.setCustomLocalPath(this.options.getCustomLocalPath());
      }
    }
    MapContext.init(localContext);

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
    public Bitmap getBitmap(String paramString) {
      int resId = getResourceId(paramString);
      String localObject = resId < 0 ? getFileName(paramString) : Integer.toString(resId);

      Bitmap localBitmap = BitmapCache.get(paramString);
      if (localBitmap == null) {
        localBitmap = ResourceUtil.bitmapLoader.load(paramString);
      }
      if (localBitmap == null) {
        if (this.mapRef == null) { return null; }
        if (this.mapRef.get() == null) { return null; }

        try {
          if (resId < 0)
            localBitmap = this.mapRef.get().loadBitmap(this.mapRef.get().getContext(), localObject);
          else {
            localBitmap = ResourceUtil.decodeResource(this.mapRef.get().getContext(), resId);
          }
          // POI icons and map config images (except the window image) are scaled to the screen density
          if ((localBitmap != null) && (!StringUtil.isEmpty(paramString))) {
            if ((paramString.equals("poi_icon.png")) || (paramString.equals("poi_icon_navi.png")) || (paramString.equals("poi_icon_dark.png")) || (paramString.equals("poi_icon_sat.png")) || (paramString.equals("poi_icon_indoor.png")))
              localBitmap = BitmapUtil.scale(localBitmap, this.mapRef.get().densityScale);
            else if ((paramString.startsWith("mapcfg_")) && (!paramString.equals("mapcfg_window.png")))
              localBitmap = BitmapUtil.scale(localBitmap, this.mapRef.get().densityScale);
          }
        }
        catch (OutOfMemoryError localOutOfMemoryError)
        {
        }
      }
      return localBitmap;
    }
  }

  public static class ProviderSet
    implements MapDataProviders
  {
    private final WeakReference<GlMapView> mapRef;

    public ProviderSet(GlMapView paramTencentMap)
    {
      this.mapRef = new WeakReference(paramTencentMap);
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
      return ((GlMapView)this.mapRef.get()).bitmapSource;
    }

    @Override
    public TileSource getTileSource() {
      if (this.mapRef == null) {
        return null;
      }
      if (this.mapRef.get() == null) {
        return null;
      }
      return ((GlMapView)this.mapRef.get()).tileSource;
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
      return ((GlMapView)this.mapRef.get()).storagePaths;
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

    @Override
    public byte[] getTileData(String paramString)
    {
      if (this.mapRef == null) {
        return null;
      }

      if (this.mapRef.get() == null) {
        return null;
      }

      if (!((GlMapView)this.mapRef.get()).urlRecorder.shouldDownload(paramString))
      {
        return null;
      }
      byte[] arrayOfByte;
      if (paramString != null) {
        paramString = paramString.replace("/mvd_map", ServerConfig.getPathPrefix());
        paramString = paramString.replace("/mobile_newmap", ServerConfig.getPathPrefix());
      }
      paramString = ServerConfig.processUrl(paramString);
      String str = paramString;
      boolean bExistSvr = paramString.contains("styleid") && paramString.contains("scene") && paramString.contains("version") ? true : false;

      if (!bExistSvr) {
        if (!paramString.endsWith(".jpg"))
          str = paramString + ResourceUtil.getUrlParams(((GlMapView)this.mapRef.get()).contextName);
        NetResponse localNetResponse;
        try
        {
          localNetResponse = NetManager.getInstance().doGet(str, "androidsdk");
          if (localNetResponse == null) {
            return null;
          }
        }
        catch (Exception localException1) {
          return null;
        }
        if (!paramString.contains("qt=rtt"))
          ((GlMapView)this.mapRef.get()).urlRecorder.markDownloaded(paramString);
        arrayOfByte = localNetResponse.data;
      } else {
        // World tiles are fetched directly from the given URL
        HttpURLConnection localConnection = null;
        InputStream localInputStream = null;
        arrayOfByte = null;
        try {
          URL localURL = new URL(paramString);
          localConnection = (HttpURLConnection)localURL.openConnection();
          localConnection.addRequestProperty("User-Agent", "androidsdk");
          localConnection.setConnectTimeout(10000);
          localConnection.setReadTimeout(10000);
          if (localConnection.getResponseCode() == 200) {
            localInputStream = localConnection.getInputStream();
            arrayOfByte = FileUtil.readBytes(localInputStream);
            if (!paramString.contains("qt=rtt")) {
              ((GlMapView)this.mapRef.get()).urlRecorder.markDownloaded(paramString);
            }
          }
        } catch (Throwable localThrowable) {
          arrayOfByte = null;
        } finally {
          if (localConnection != null) {
            localConnection.disconnect();
          }
          if (localInputStream != null) {
            FileUtil.closeQuietly(localInputStream);
          }
        }
      }
      return arrayOfByte;
    }
  }

  private static class StoragePaths
    implements PathProvider
  {
    private final QStorageManager storage;

    public StoragePaths(Context paramContext)
    {
      if (paramContext != null)
        this.storage = QStorageManager.getInstance(paramContext.getApplicationContext());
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
