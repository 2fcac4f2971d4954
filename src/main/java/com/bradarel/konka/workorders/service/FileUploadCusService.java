/*
 * Uploads a work order's attachment files to the server in a single JSON request, run as a started
 * service. startUpload puts the activity and path list in static fields and starts the service
 * with an intent that carries only the order id and attachment type. onStartCommand passes these
 * to handleUpload. For type "A" the paths go straight to uploading; any other type is first
 * compressed with Luban on the io scheduler, and the compressed paths are uploaded back on the
 * main thread. uploading base64-encodes each file with fileToBase64, adds the logged-in user's
 * details, posts the body through OkHttpUtils, and each response branch stops the service.
 */
package com.bradarel.konka.workorders.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.bean.UploadFileBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class FileUploadCusService extends Service {
    /**
     * Only an intent with this exact action starts an upload; the intent is addressed to this
     * class, so the key values only need to match within it.
     */
    private static final String ACTION_UPLOAD = "com.bradarel.konka.workorders.service.action.BAZ";

    private static final String EXTRA_FIX_ID = "com.bradarel.konka.workorders.service.extra.PARAM1";
    private static final String EXTRA_MINE_TYPE = "com.bradarel.konka.workorders.service.extra.PARAM2";

    /**
     * Set by startUpload and set back to null in onDestroy.
     */
    private static Activity mActivity;

    /**
     * Static because the intent does not carry the paths: startUpload stores the caller's list
     * here by reference, and handleUpload reads it later.
     */
    private static List<String> mPathList = new ArrayList<>();
    /**
     * Holds the paths of the compressed copies for non-"A" uploads; it is cleared before each
     * refill so earlier results are not sent again.
     */
    private List<String> mFilePathList = new ArrayList<>();

    /**
     * Starts this service to upload the given files of the order.
     */
    public static void startUpload(Activity activity, String fixId, String mineType, List<String> pathList) {
        // Both statics are assigned before startService, because handling the intent reads
        // mPathList.
        mActivity = activity;
        mPathList = pathList;
        Intent intent = new Intent(activity, FileUploadCusService.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_FIX_ID, fixId);
        intent.putExtra(EXTRA_MINE_TYPE, mineType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();

            // A null intent or any other action does no work, but the same restart mode is still
            // returned.
            if (ACTION_UPLOAD.equals(action)) {
                final String fixId = intent.getStringExtra(EXTRA_FIX_ID);
                final String mineType = intent.getStringExtra(EXTRA_MINE_TYPE);
                handleUpload(fixId, mineType);
            }
        }
        // START_REDELIVER_INTENT asks the system to restart the service and deliver this intent
        // again if the process is killed before stopSelf is called.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Drops the static activity reference when the service ends.
        mActivity = null;
        super.onDestroy();
    }

    /**
     * Puts every file in pathList into one request; an empty list sends nothing. For three images,
     * for example, the entries are named timestamp + label + "1.png", "2.png" and "3.png".
     */
    public void uploading(String fixId, String mineType, List<String> pathList) {
        if (pathList.size() != 0) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < pathList.size(); i++) {
                    // The timestamp is read once per file, so files in one batch may share the
                    // same milliseconds; the i + 1 suffix keeps their names distinct.
                    String now_time = System.currentTimeMillis() + "";
                    String attachmentOldName;
                    if ("A".equals(mineType)) {
                        attachmentOldName = now_time + "测试视频" + (i + 1) + ".mp4";
                    } else {
                        attachmentOldName = now_time + "测试图片" + (i + 1) + ".png";
                    }
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("attachmentOldName", attachmentOldName);
                    jsonObject2.put("attachmentType", mineType);
                    jsonObject2.put("fixId", fixId);
                    jsonObject2.put("data", fileToBase64(new File(pathList.get(i))));

                    jsonArray.put(jsonObject2);
                }
                // The per-file array goes under FixAttachmentInfoVOApp, and the user fields from
                // the stored login are added beside it.
                jsonObject.put("FixAttachmentInfoVOApp", jsonArray);

                LoginBean loginBean = AppState.getInstance().getLoginInfo();
                jsonObject.put("userCode", loginBean.data.userCode);
                jsonObject.put("userName", loginBean.data.userName);
                // deptId is sent as a string, made by concatenation.
                jsonObject.put("deptId", loginBean.data.deptId + "");
                jsonObject.put("deptCode", loginBean.data.deptCode);
                jsonObject.put("deptTypeId", loginBean.data.deptTypeId);
                jsonObject.put("oldDeptTypeId", loginBean.data.oldDeptTypeId);

                // companyLookupCode is always present in the body and is an empty string when the
                // login has no value.
                if (!TextUtils.isEmpty(loginBean.data.companyLookupCode)) {
                    jsonObject.put("companyLookupCode", loginBean.data.companyLookupCode);
                } else {
                    jsonObject.put("companyLookupCode", "");
                }
                jsonObject.put("billType", "MAINTAIN");

                final String mFileUploadUrl = "http://203.0.113.10:8088/app/task/uploadAttachment";
                DebugUtils.printlnLog(mFileUploadUrl);

                // Every path through both callbacks calls stopSelf, so the service ends after this
                // one request whatever the outcome.
                OkHttpUtils.getInstance().postJson2(mFileUploadUrl, jsonObject.toString(), new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String data) {
                        DebugUtils.printlnLog("=====上传成功");
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only a top-level code of 200 counts as accepted; the body is then
                            // parsed with Gson so each file's sucState can be checked.
                            if (jsonObject.getInt("code") == 200) {
                                System.out.println("======data" + data);
                                UploadFileBean uploadFileBean = new Gson().fromJson(data, UploadFileBean.class);
                                for (int i = 0; i < uploadFileBean.getData().size(); i++) {
                                    // The first entry with sucState "F" stops the service and
                                    // shows that entry's retMsg, and the later entries are not
                                    // checked. For results T, F, F, only the second entry's
                                    // message is shown.
                                    if ("F".equals(uploadFileBean.getData().get(i).getSucState())) {
                                        stopSelf();
                                        Toast.makeText(FileUploadCusService.this, uploadFileBean.getData().get(i).getRetMsg(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                stopSelf();
                            } else {
                                stopSelf();
                                Toast.makeText(FileUploadCusService.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopSelf();
                            // A reply that cannot be parsed as the expected JSON is reported as a
                            // failed upload.
                            Toast.makeText(FileUploadCusService.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String data) {
                        stopSelf();
                        System.out.println("======data" + data);
                        Toast.makeText(FileUploadCusService.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the whole file into memory and returns it base64-encoded with Base64.DEFAULT, which
     * inserts line breaks. Returns null when the file is missing or cannot be read. The buffer is
     * sized from available().
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            // one read may return fewer bytes than the file holds
            new DataInputStream(in).readFully(bytes);
            base64 = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on both the success and the exception path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    @SuppressLint("CheckResult")
    private void handleUpload(String fixId, String mineType) {
        // Type "A" files are uploaded as they are; every other type is compressed first.
        if ("A".equals(mineType)) {
            // An empty list starts no upload.
            if (mPathList.size() != 0) {
                uploading(fixId, mineType, mPathList);
            }
        } else {
            if (mPathList.size() != 0) {
                try {
                    // Images are compressed off the main thread before uploading
                    Flowable.just(mPathList)
                            .observeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(@NonNull List<String> list) throws Exception {
                                    // get() blocks until compression finishes, which is why this
                                    // map runs after the switch to the io scheduler.
                                    return Luban.with(FileUploadCusService.this)
                                            .load(list)
                                            .get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(@NonNull List<File> list) throws Exception {
                                    // Cleared so that a repeated run does not keep paths from an
                                    // earlier compression.
                                    mFilePathList.clear();
                                    for (File file : list) {
                                        mFilePathList.add(file.getPath());
                                        DebugUtils.printlnLog(file.getPath());
                                    }
                                    if (mFilePathList.size() != 0) {
                                        uploading(fixId, mineType, mFilePathList);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // A compression failure shows a toast and stops the service
                                    // without sending anything.
                                    DebugUtils.printlnLog(throwable.getMessage());
                                    stopSelf();
                                    Toast.makeText(FileUploadCusService.this, "上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } catch (Exception e) {
                    // An exception while setting up the pipeline is only logged.
                    DebugUtils.printlnLog(e.getMessage());
                }
            }
        }
    }
}
