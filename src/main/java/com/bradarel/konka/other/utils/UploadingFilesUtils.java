/*
 * Sends picked files to the server in two ways. uploadingFile posts files through OkHttpUtils and
 * turns the reply's data array into one comma-joined string for an OnUploadingPath callback.
 * uploading reads paths and work-order fields from an UploadingView, embeds each file as Base64 in
 * a JSON body along with every key of the user JSON, and reports success or a toast through the
 * view. uploading needs the constructor that takes a view; with the other one, uploadingView stays
 * null. The static helpers write Base64 text back into files in a "konka" folder on external
 * storage.
 */
package com.bradarel.konka.other.utils;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.Http;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.view.UploadingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads of pictures and videos: a work order's attachments (uploading, as FileUploadService
 * sends them) and single files whose server address the screen keeps (uploadingFile).
 */
public class UploadingFilesUtils {

    private final Activity activity;
    private UploadingView uploadingView;

    public UploadingFilesUtils(Activity activity) {
        this.activity = activity;
    }

    public UploadingFilesUtils(Activity activity, UploadingView uploadingView) {
        this.activity = activity;
        this.uploadingView = uploadingView;
    }

    /**
     * Gets the joined server addresses, or "" on any failure.
     */
    public interface OnUploadingPath {
        void setPath(String path);
    }

    /**
     * Uploads the files and calls back once with their server addresses joined by ",", or with ""
     * when the upload fails.
     */
    public void uploadingFile(Activity activity, List<File> files, final OnUploadingPath onUploadingPath) {
        // The name is lowercased first, so [clip.MP4] goes to the video address; [a.mp4, b.jpg],
        // [a.mp4, b.mp4] and an empty list all go to the image address.
        String url = files.size() == 1 && files.get(0).getName().toLowerCase().endsWith(".mp4")
                ? Http.PCPHOTOUPLOADVIDEO : Http.PCPHOTOIMG;
        // The activity parameter, not the field, is passed on.
        OkHttpUtils.getInstance().postFile(url, AppConstants.getUserApp(), files, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A code other than 200, a missing field or a reply that isn't JSON all fall
                    // through to setPath(""), so each reply ends in exactly one setPath call.
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray paths = jsonObject.getJSONArray("data");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < paths.length(); i++) {
                            list.add(paths.getString(i));
                        }
                        // Example: data ["a.jpg","b.jpg"] gives "a.jpg,b.jpg"; an empty array
                        // gives "", the same as a failure.
                        onUploadingPath.setPath(TextUtils.join(",", list));
                        return;
                    }
                } catch (JSONException e) {
                    DebugUtils.printlnLog(e.getMessage());
                }
                onUploadingPath.setPath("");
            }

            @Override
            public void onError(String error) {
                onUploadingPath.setPath("");
            }
        });
    }

    /**
     * Wraps one file in a list so it follows the same address choice and callback.
     */
    public void uploadingFile(Activity activity, File file, OnUploadingPath onUploadingPath) {
        List<File> files = new ArrayList<>();
        files.add(file);
        uploadingFile(activity, files, onUploadingPath);
    }

    /**
     * Sends the view's files as attachments of its work order (task/uploadAttachment), then calls
     * successData; a refusal is shown as a toast.
     */
    public void uploading() {
        // Every item gets the same old name, type and fixId from the view; only data differs per
        // path.
        final List<String> pathList = uploadingView.getPathList();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (String path : pathList) {
                JSONObject item = new JSONObject();
                item.put("attachmentOldName", uploadingView.getAttachmentOldName());
                item.put("attachmentType", uploadingView.getMimeType());
                item.put("fixId", uploadingView.getFixId());
                // Reads the whole file into memory before encoding it.
                String data = fileToBase64(new File(path));
                // One unreadable file stops the whole upload before any request is sent.
                if (data == null) {
                    uploadingView.showToask("上传失败");
                    return;
                }
                item.put("data", data);
                jsonArray.put(item);
            }
            jsonObject.put("FixAttachmentInfoVOApp", jsonArray);
            // Copies each top-level key of the user JSON beside the attachment array; billType is
            // put afterwards, so it replaces a user key of that name.
            JSONObject userApp = AppConstants.getUserAppJson();
            if (userApp != null) {
                Iterator<String> keys = userApp.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, userApp.get(key));
                }
            }
            jsonObject.put("billType", uploadingView.getBillType());
        } catch (JSONException e) {
            DebugUtils.printlnLog(e.getMessage());
        }
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/task/uploadAttachment", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject reply = new JSONObject(data);
                    // Only code 200 counts as success; any other code shows the reply's msg.
                    if (reply.getInt("code") == 200) {
                        uploadingView.successData();
                    } else {
                        uploadingView.showToask(reply.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that isn't JSON or has no code or msg shows the same fixed failure
                    // text as onError.
                    uploadingView.showToask("上传失败");
                }
            }

            @Override
            public void onError(String error) {
                uploadingView.showToask("上传失败");
            }
        });
    }

    /**
     * Writes the decoded data to <name>.png in the konka folder; FileOutputStream replaces any
     * file with that name.
     */
    public static File base64ToImgFile(String base64, String name) {
        return write(base64, new File(folder(), name + ".png"));
    }

    /**
     * Names each video "konkaVideo" followed by the current time in milliseconds.
     */
    public static File base64ToFile(String base64) {
        return write(base64, new File(folder(), "konkaVideo" + System.currentTimeMillis() + ".mp4"));
    }

    private static File folder() {
        // mkdirs returns false when the folder already exists, and the result is not checked.
        File folder = new File(Environment.getExternalStorageDirectory(), "konka");
        folder.mkdirs();
        return folder;
    }

    /**
     * On a write failure the partial file is deleted but the File object is still returned, so
     * callers should check exists().
     */
    private static File write(String base64, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException e) {
            DebugUtils.printlnLog(e.getMessage());
            file.delete();
        }
        return file;
    }

    private static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Sizes the buffer from file.length() and loops because one read may return fewer
            // bytes; if the stream ends early, only the bytes read are encoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        } catch (IOException e) {
            DebugUtils.printlnLog(e.getMessage());
            return null;
        }
    }
}
