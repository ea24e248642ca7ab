/*
 * Keeps a second list of the tasks whose visibility is 1 beside the full task list. Add and both
 * remove overloads update the two lists together, so VisibleCount and getVisibleItems report only
 * visible tasks.
 */
package com.download;

import com.framework.utils.DistinctArrayList;

/**
 * 基于{@link DistinctArrayList}重写add，remove方法,
 * 防止重复任务.
 * 以下对底层source list的操作都会有对应的可见任务list的操作
 */
public class VisibleArrayList<T extends DownloadModel>
        extends DistinctArrayList<DownloadModel>{
    private static final long serialVersionUID = 1l;

    // 可见(visibility == 1)的任务
    private DistinctArrayList<DownloadModel> mList = new DistinctArrayList<>();

    @Override
    public DownloadModel remove(int id) {

        // The int goes to the superclass remove, and the visible list is then updated with the
        // object that was removed.
        DownloadModel downloadModel = super.remove(id);
        if (downloadModel != null && downloadModel.getVisibility() == 1){
            mList.remove(downloadModel);
        }
        return downloadModel;
    }

    @Override
    public boolean remove(Object o) {

        mList.remove(o);
        return super.remove(o);
    }

    @Override
    public boolean add(DownloadModel downloadModel) {

        // Visibility is read only when a task is added, so a later change does not move the task
        // into or out of the visible list.
        if (downloadModel.getVisibility() == 1){
            mList.add(downloadModel);
        }
        return super.add(downloadModel);
    }

    @Override
    public boolean contains(Object o) {
        return super.contains(o);
    }

    public int VisibleCount(){
        return mList.size();
    }
    public DistinctArrayList<? extends DownloadModel> getVisibleItems() {

        return mList;
    }
}
