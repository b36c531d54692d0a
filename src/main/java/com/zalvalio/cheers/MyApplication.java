/*
 * The application: creates the executors, the local Room database and the DataRepository that the
 * view models share, restores the login token that the login screens saved, starts tracking the
 * activity in front, and gives the pull-to-refresh lists their header and footer.
 */
package com.zalvalio.cheers;

import android.app.Application;

import androidx.room.Room;

import com.pk.im.utils.ActivityLifecycleManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.database.AppDatabase;
import com.zalvalio.cheers.http.HttpUtils;
import com.zalvalio.cheers.repositories.DataRepository;

import cn.pk.mylibrary.util.SharePrefUtil;

public class MyApplication extends Application {
    public static MyApplication instance;
    public AppExecutors mAppExecutors;
    private AppDatabase database;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppExecutors = new AppExecutors();
        database = Room.databaseBuilder(this, AppDatabase.class, "cheers.db")
                .allowMainThreadQueries()
                .build();
        HttpUtils.TOKEN = SharePrefUtil.getString(this, SharePrefUtil.TOKEN, "");
        ActivityLifecycleManager.INSTANCE.init(this);
        // The pull-to-refresh lists have no header of their own; without one they never refresh.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public DataRepository getDataRepository() {
        return DataRepository.Companion.getInstance(database, mAppExecutors);
    }

    /** For callers that reach the instance as MyApplication.Companion.getInstance(). */
    public static final class Companion {
        public static MyApplication getInstance() {
            return instance;
        }
    }
}
