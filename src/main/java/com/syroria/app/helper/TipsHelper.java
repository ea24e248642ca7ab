package com.syroria.app.helper;

import com.syroria.app.entity.TrendsTipsEntity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the unread counts of the trends messages (praise, comment, reply, system reply, new fans)
 * that the message page shows as badges. Loaded when the user signs in to IM, cleared at logout.
 */
public class TipsHelper {

    private static volatile TipsHelper instance;

    private final List<TrendsTipsEntity.DataBean.ListBean> cacheTrendsList = new ArrayList<>();

    public static TipsHelper getInstance() {
        if (instance == null) {
            synchronized (TipsHelper.class) {
                if (instance == null) {
                    instance = new TipsHelper();
                }
            }
        }
        return instance;
    }

    public void init() {
        HttpHelper.getInstance().loadServer(APIManager.getTrendsUnreadCount(), null, new LoadListener<TrendsTipsEntity>() {
            @Override
            public void onSuccess(String url, TrendsTipsEntity entity) {
                synchronized (cacheTrendsList) {
                    cacheTrendsList.clear();
                    if (entity.getData() != null && entity.getData().getList() != null) {
                        cacheTrendsList.addAll(entity.getData().getList());
                    }
                }
            }

            // No presenter is passed, so the answer arrives here.
            @Override
            protected void presenterDestroy(String url, TrendsTipsEntity entity) {
                onSuccess(url, entity);
            }
        });
    }

    /**
     * The counts last loaded; empty until init has answered, and after loginOut.
     */
    public List<TrendsTipsEntity.DataBean.ListBean> getCacheTrendsList() {
        synchronized (cacheTrendsList) {
            return new ArrayList<>(cacheTrendsList);
        }
    }

    public void loginOut() {
        synchronized (cacheTrendsList) {
            cacheTrendsList.clear();
        }
    }
}
