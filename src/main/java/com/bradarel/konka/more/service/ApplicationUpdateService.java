/*
 * Downloads an APK from the url extra into a PackageInstaller session and commits it, and also
 * receives the installer's status callback, because the commit's PendingIntent points back at this
 * same service. IntentService handles each intent on a worker thread, one after another, so the
 * blocking download runs off the main thread and a status callback waits behind any download in
 * progress. A status intent is told apart from a download request by the presence of EXTRA_STATUS.
 */
package com.bradarel.konka.more.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 功能描述：下载新版本安装包（extra url）并交给系统安装程序。
 * 安装程序的结果也回到本服务：需要用户确认时打开安装程序给出的确认页面
 */

public class ApplicationUpdateService extends IntentService {

    public ApplicationUpdateService() {
        super("ApplicationUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The installer fills EXTRA_STATUS into the intent it sends back. Only the
        // pending-user-action status is acted on, by starting the confirmation screen it supplies.
        // Every other status is dropped.
        if (intent.hasExtra(PackageInstaller.EXTRA_STATUS)) {
            if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirm != null) {
                    // NEW_TASK is required because a service has no task of its own in which to
                    // start an activity.
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(confirm);
                }
            }
            return;
        }
        String url = intent.getStringExtra("url");
        // A request with no url or an empty url ends here, before any installer session is
        // created.
        if (url == null || url.isEmpty()) {
            return;
        }
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        // -1 marks that no session exists yet, so the catch abandons only a session that was
        // actually created.
        int sessionId = -1;
        try {
            sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            try (InputStream in = new URL(OkHttpUtils.rewrite(url)).openStream();
                 OutputStream out = session.openWrite("update.apk", 0, -1)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // fsync forces the written bytes to storage before the stream closes and the
                // session is committed.
                session.fsync(out);
                out.close();
            }
            // The request code is the session id, so each session gets its own PendingIntent.
            // FLAG_MUTABLE lets the installer add its status extras to this intent. The intent
            // carries no url, so it lands in the status branch above.
            PendingIntent result = PendingIntent.getService(this, sessionId, new Intent(this, ApplicationUpdateService.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(result.getIntentSender());
            session.close();
        } catch (IOException e) {
            DebugUtils.printlnLog("下载失败：" + e.getMessage());
            // Abandoning the session discards the partly written package.
            if (sessionId != -1) {
                installer.abandonSession(sessionId);
            }
        }
    }
}
