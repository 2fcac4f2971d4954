/*
 * Uploads attachment batches saved in the local database, one request per stored record, and
 * deletes a record once the server accepts its batch. startActionService stores the activity in a
 * static field and queues an intent; IntentService then runs onHandleIntent on its worker thread,
 * which calls uploadStoredFiles. That method loads all FileUpload records through the DAO from
 * MainApplication's session and parses each record's JSON list of paths. It uploads the files of
 * type "A" directly and compresses the others with Luban first. uploading builds the same JSON
 * body as the foreground upload service, posts it with postJson1, and removes record keys in its
 * success callback, showing toasts on the stored activity.
 */
package com.bradarel.konka.workorders.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.bradarel.konka.AppState;
import com.bradarel.konka.MainApplication;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.greendao.FileUpload;
import com.bradarel.konka.other.greendao.FileUploadDao;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.FileSizeUtil;
import com.bradarel.konka.other.utils.OkHttpUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FileUploadService extends IntentService {
    /**
     * Matched only by onHandleIntent in this class; the intent is addressed to this class.
     */
    private static final String ACTION_UPLOAD = "com.bradarel.konka.workorders.service.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.bradarel.konka.workorders.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.bradarel.konka.workorders.service.extra.PARAM2";

    /**
     * Index of the most recent non-"A" record reached by the loop. By the time a compression
     * finishes, it may already point at a later record, so the callback uploads using finalI and
     * reads this field only for logging.
     */
    private int mListPos;
    /**
     * Static, set by startActionService; used as the Luban context, for toasts and by postJson1.
     */
    private static Activity mActivity;
    private FileUploadDao mFileUploadDao;
    /**
     * Receives the compressed paths of one record at a time and is cleared before each record.
     */
    private List<String> mFilePathList = new ArrayList<>();
    /**
     * Reused for every record and cleared at the start of each one.
     */
    private List<String> mPathList = new ArrayList<>();
    /**
     * Keys of the records that uploaded successfully during this service instance.
     */
    private List<Long> fileDbId = new ArrayList<>();
    /**
     * Snapshot of every record, loaded once per run; the currentPos value passed to uploading is
     * an index into this list.
     */
    private List<FileUpload> mDaoList = new ArrayList<>();

    public FileUploadService() {
        // IntentService uses this name for its worker thread.
        super("FileUploadService");
    }

    /**
     * Starts this service to upload the stored upload records. If the service is already
     * performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionService(Activity activity) {
        // Set before the intent is queued, because compression and the toasts use this activity.
        mActivity = activity;
        Intent intent = new Intent(activity, FileUploadService.class);
        intent.setAction(ACTION_UPLOAD);
        activity.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
                uploadStoredFiles();
            }
        }
    }

    private void handleActionFoo(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Uploads the files of every stored upload record, in the background thread.
     */
    @SuppressLint("CheckResult")
    private void uploadStoredFiles() {
        // The DAO comes from the DaoSession held by MainApplication.
        mFileUploadDao = ((MainApplication) getApplication()).getDaoSession().getFileUploadDao();
        DebugUtils.printlnLog(mFileUploadDao.loadAll().size() + "=====数据库数量");
        mDaoList = mFileUploadDao.loadAll();
        for (int i = 0; i < mDaoList.size(); i++) {
            DebugUtils.printlnLog(mDaoList.get(i).getFixId() + "=====");
            DebugUtils.printlnLog(mDaoList.get(i).getAttachmentType() + "=====");
            DebugUtils.printlnLog(mDaoList.get(i).getFileList() + "=====");
            // Type "A" records are uploaded unchanged from this worker thread, one request per
            // record.
            if ("A".equals(mDaoList.get(i).getAttachmentType())) {
                try {
                    // getFileList holds a JSON array of file path strings.
                    JSONArray jsonArray = new JSONArray(mDaoList.get(i).getFileList());
                    mPathList.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // Paths for which FileSizeUtil reports a size of 0 in MB are skipped. For
                        // a record holding ["a", "b"] where "b" reports 0, only "a" is sent.
                        if (FileSizeUtil.getFolderOrFileSize(jsonArray.get(j).toString(), FileSizeUtil.SIZETYPE_MB) != 0) {

                            mPathList.add(jsonArray.get(j).toString());
                            DebugUtils.printlnLog(jsonArray.get(j).toString() + "=====文件路径");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A record with no usable path sends no request, so it stays in the database,
                // because deletion happens only in the success callback.
                if (mPathList.size() != 0) {
                    uploading(i, mDaoList.get(i).getId(), mDaoList.get(i).getFixId(), mDaoList.get(i).getAttachmentType(), mPathList);
                }
            } else {
                mListPos = i;
                try {
                    JSONArray jsonArray = new JSONArray(mDaoList.get(i).getFileList());
                    mPathList.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        if (FileSizeUtil.getFolderOrFileSize(jsonArray.get(j).toString(), FileSizeUtil.SIZETYPE_MB) != 0) {
                            mPathList.add(jsonArray.get(j).toString());
                            DebugUtils.printlnLog(jsonArray.get(j).toString() + "=====文件路径");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Captures this record's index for the asynchronous callback, since i keeps
                // changing as the loop runs.
                final int finalI = i;
                if (mPathList.size() != 0) {
                    try {
                        // A copy is compressed, as mPathList is reused by the next record
                        Flowable.just(new ArrayList<>(mPathList))
                                .observeOn(Schedulers.io())
                                .map(new Function<List<String>, List<File>>() {
                                    @Override
                                    public List<File> apply(@NonNull List<String> list) throws Exception {
                                        // Luban uses the stored activity as its context; get()
                                        // blocks, so it runs after the switch to the io scheduler.
                                        return Luban.with(mActivity)
                                                .load(list)
                                                .get();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(@io.reactivex.annotations.NonNull List<File> list) throws Exception {
                                        // Callbacks run one at a time on the main thread, and
                                        // uploading reads the whole list while building the
                                        // request body, so each callback can clear and refill this
                                        // shared list.
                                        mFilePathList.clear();
                                        for (File file : list) {
                                            mFilePathList.add(file.getPath());
                                            DebugUtils.printlnLog(file.getPath());
                                        }
                                        DebugUtils.printlnLog(mListPos + "=====111111111111");
                                        DebugUtils.printlnLog(finalI + "=====111111111111");
                                        DebugUtils.printlnLog(mDaoList.get(mListPos).getFixId() + "=====1");
                                        DebugUtils.printlnLog(mDaoList.get(mListPos).getAttachmentType() + "=====1");
                                        DebugUtils.printlnLog(mDaoList.get(mListPos).getFileList() + "=====1");
                                        // The record's key, order id and type are taken from the
                                        // same snapshot position that produced these paths.
                                        uploading(finalI, mDaoList.get(finalI).getId(), mDaoList.get(finalI).getFixId(), mDaoList.get(finalI).getAttachmentType(), mFilePathList);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                        // A compression error is only logged, and the record stays
                                        // in the database.
                                        DebugUtils.printlnLog(throwable.getMessage());
                                    }
                                });
                    } catch (Exception e) {
                        DebugUtils.printlnLog(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * currentPos is the record's index in mDaoList and fileId is its database key; the success
     * callback uses both to decide which keys to delete.
     */
    public void uploading(int currentPos, long fileId, String fixId, String mineType, List<String> pathList) {
        if (pathList.size() != 0) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < pathList.size(); i++) {
                    // The timestamp is read once per file; the i + 1 suffix keeps names distinct
                    // within a batch.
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
                    System.out.println(fixId + "=====");
                    jsonObject2.put("data", fileToBase64(new File(pathList.get(i))));

                    jsonArray.put(jsonObject2);
                }
                // The per-file array goes under FixAttachmentInfoVOApp, and the user fields from
                // the stored login are added beside it.
                jsonObject.put("FixAttachmentInfoVOApp", jsonArray);

                LoginBean loginBean = AppState.getInstance().getLoginInfo();
                jsonObject.put("userCode", loginBean.data.userCode);
                jsonObject.put("userName", loginBean.data.userName);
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

                // Unlike the foreground service, this call also passes the stored activity, and
                // neither callback stops the service.
                OkHttpUtils.getInstance().postJson1(mFileUploadUrl, jsonObject.toString(), mActivity, new OnBaseDataListener<String>() {

                    @Override
                    public void onNewData(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only a top-level code of 200 leads to deleting records.
                            if (jsonObject.getInt("code") == 200) {
                                System.out.println("======data" + data);

                                // Each record is deleted from the database once it has been uploaded
                                if (mDaoList.size() > 1) {
                                    // When there are several records, a success for any record
                                    // except the last deletes its own key and remembers it. A
                                    // success at the last index adds its own key and deletes every
                                    // remembered key. With records at 0, 1 and 2, successes at 0
                                    // and 1 each delete one key, and the success at 2 then deletes
                                    // all three keys.
                                    if (currentPos == mDaoList.size() - 1) {
                                        fileDbId.add(fileId);
                                        for (int j = 0; j < fileDbId.size(); j++) {
                                            mFileUploadDao.deleteByKey(fileDbId.get(j));
                                        }
                                        DebugUtils.printlnLog(fileDbId.size() + "=====数据库数量1");
                                        DebugUtils.printlnLog(mFileUploadDao.loadAll().size() + "=====数据库数量2");

                                    } else {
                                        fileDbId.add(fileId);
                                        mFileUploadDao.deleteByKey(fileId);
                                    }
                                } else {
                                    // With a single record, its key is added and every remembered
                                    // key is deleted.
                                    fileDbId.add(fileId);
                                    for (int j = 0; j < fileDbId.size(); j++) {
                                        mFileUploadDao.deleteByKey(fileDbId.get(j));
                                    }
                                    DebugUtils.printlnLog(fileDbId.size() + "=====数据库数量1");
                                    DebugUtils.printlnLog(mFileUploadDao.loadAll().size() + "=====数据库数量2");
                                }
                            } else {
                                // Any other code shows the server's msg and leaves the record in
                                // the database for a later run.
                                Toast.makeText(mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String data) {
                        // A failed request shows a toast and keeps the record in the database.
                        System.out.println("======data" + data);
                        Toast.makeText(mActivity, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the whole file into memory and returns it base64-encoded with Base64.DEFAULT. Returns
     * null when the file is missing or cannot be read. The buffer is sized from available().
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
}
