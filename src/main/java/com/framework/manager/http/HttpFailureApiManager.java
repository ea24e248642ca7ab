/*
 * Records failed HTTP requests through HttpFailureDataProvider and replays them later.
 * saveFailureApi splits a URL at "?" into base and query and stores both with the method and API
 * type. retryFailureApis reloads the stored records; once they load, LoadFailureApiListener starts
 * one HttpFailureRetryDataProvider per record, each with its own RetryFailureApiListener holding
 * that record's id. A retry that succeeds deletes its record, while a failed retry leaves it for
 * the next call. All callbacks share the singleton's one failureDataProvider.
 */
package com.framework.manager.http;

import com.framework.models.failure.HttpFailureModel;
import com.framework.net.ILoadPageEventListener;
import com.framework.providers.http.HttpFailureDataProvider;
import com.framework.providers.http.HttpFailureRetryDataProvider;

import java.util.ArrayList;

import org.json.JSONObject;

public class HttpFailureApiManager {
    private static HttpFailureApiManager instance;
    private HttpFailureDataProvider failureDataProvider;

    public static HttpFailureApiManager getInstance() {

        synchronized (HttpFailureApiManager.class) {

            if (null == instance) {
                instance = new HttpFailureApiManager();
            }
        }
        // The instance is assigned inside the lock; only the return sits outside it.
        return instance;
    }

    private HttpFailureApiManager() {
        this.failureDataProvider = new HttpFailureDataProvider();
    }

    public void saveFailureApi(String url, int method, int apiType) {
        try {
            // "a/b?x=1" gives base "a/b" and params "x=1"; a URL without "?" gives params "";
            // "a?b?c" splits into three parts, so params is also "".
            String[] urlArray = url.split("\\?");
            String urlStr = urlArray[0];
            String paramStr = urlArray.length == 2 ? urlArray[1] : "";
            HttpFailureModel httpFailureModel = new HttpFailureModel();
            httpFailureModel.setUrl(urlStr);
            httpFailureModel.setParams(paramStr);
            httpFailureModel.setMethod(method);
            httpFailureModel.setApiType(apiType);
            this.failureDataProvider.saveHttpFailureData(httpFailureModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void retryFailureApis() {
        try {
            this.failureDataProvider.reloadData(new LoadFailureApiListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class LoadFailureApiListener implements ILoadPageEventListener {

        @Override
        public void onBefore() {

        }

        @Override
        public void onSuccess() {
            // Reads the records the reload just filled in.
            ArrayList<HttpFailureModel> failureRequests = HttpFailureApiManager.this.failureDataProvider.getFailureRequests();
            int size = failureRequests.size();
            for (int i = 0; i < size; i++) {
                HttpFailureModel httpFailureModel = failureRequests.get(i);
                // A fresh provider and listener per record keep each retry's id separate.
                HttpFailureRetryDataProvider dataProvider = new HttpFailureRetryDataProvider();
                dataProvider.setUrl(httpFailureModel.getUrl());
                dataProvider.setParams(httpFailureModel.getParams());
                dataProvider.setMethod(httpFailureModel.getMethod());
                dataProvider.setApiType(httpFailureModel.getApiType());
                RetryFailureApiListener retryFailureApiListener = new RetryFailureApiListener();
                retryFailureApiListener.setFailureApiId(httpFailureModel.getId());
                // Retries are started back to back without waiting for earlier ones to finish.
                dataProvider.loadData(retryFailureApiListener);
            }
        }

        /**
         * When the reload fails, nothing is retried.
         */
        @Override
        public void onFailure(Throwable throwable, int i, String s, int method, JSONObject jsonObject) {

        }
    }

    private class RetryFailureApiListener implements ILoadPageEventListener {
        /**
         * Stays 0 until setFailureApiId is called.
         */
        private int failureApiId;

        public void setFailureApiId(int failureApiId) {
            this.failureApiId = failureApiId;
        }

        @Override
        public void onBefore() {

        }

        @Override
        public void onSuccess() {
            // Removes only the record this retry was created for.
            HttpFailureApiManager.this.failureDataProvider.deleteHttpFailureData(this.failureApiId);
        }

        /**
         * A failed retry keeps its record for a later retryFailureApis call.
         */
        @Override
        public void onFailure(Throwable throwable, int i,
                              String s, int method,
                              JSONObject jsonObject) {

        }
    }
}
