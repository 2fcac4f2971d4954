/*
 * Starts the app's shared services when the process starts. It keeps itself in a static field for
 * getInstance, initialises the OkGo HTTP client, and creates the search-history DBManager. It also
 * opens the greenDAO database "konka.db" and keeps one DaoSession from it. Code that calls
 * getInstance or getDaoSession before onCreate has run gets null.
 */
package com.bradarel.konka;

import android.app.Application;

import com.bradarel.konka.other.greendao.DaoMaster;
import com.bradarel.konka.other.greendao.DaoSession;
import com.bradarel.konka.query.db.DBManager;
import com.lzy.okgo.OkGo;

import org.greenrobot.greendao.database.Database;

/**
 * The application: holds the search-history database (dbManager) and the greenDAO session of
 * the queued uploads.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    public DBManager dbManager;
    private DaoSession daoSession;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.init(this);
        dbManager = new DBManager(this);
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "konka.db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // On a schema upgrade, createAllTables with true adds only the tables that do not
                // exist yet, so existing tables and their rows stay in place.
                DaoMaster.createAllTables(db, true);
            }
        }.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
