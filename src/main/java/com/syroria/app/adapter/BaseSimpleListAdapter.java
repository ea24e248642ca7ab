package com.syroria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  <ul>
 *     <li> 代码中使用，更改子类的 <code>extends BaseSimpleListAdapter<T, Holder> {</code>这里，
 *     並添加一实现<code>BaseViewHolder</code>的子类，最后将其名称写入泛型中</li>
 *     <li>    例如<code>public class LtyInfo extends DefaultLifeCycle implements Serializable {</code>
 *     <li>    对应的Adapter为<code>extends BaseSimpleListAdapter<LtyInfo, LtyAsesMngAdapter.Holder></code>
 *      <li>   <h5>Before</h5>       <code>public class LtyAsesMngAdapter extends BaseSimpleListAdapter<LtyInfo> {</code><br>
 *      <li>   <h5>After</h5>        <code>public class LtyAsesMngAdapter extends BaseSimpleListAdapter<LtyInfo, LtyAsesMngAdapter.Holder>{</code><br>
 *      <li>   <h5>add a String and a Holder Class in Adapter</h5>    <code> private String TAG=getClass().getSimpleName();private static class Holder extends BaseViewHolder { }</code><br>
 *      <li>   <h5>functions you should override besides getView</h5><code>    public Holder getHolder(View view){return new Holder(view);}</code><br>
 *      <li>                             <code>  protected int getLayoutId() {return 你的item文件;} </code><br>
 *      <li>                             <code> protected void bindView(int position, Holder holder, View view, LtyInfo info) {  ...  。。。</code>holder中用于绑定数据，具体看<code>BaseViewHolder.java</code><br>
 *          <li>  如果便捷过程中遇到需要针对单一控件的事件添加，那么使用下列方法添加 <code>protected void beforeSetTag(View resultView,int position,ViewGroup parent , Holder holder, LtyInfo info)</code>
 *   </ul>
 *  <h1>点击事件
 *      继承BaseSimpleListAdapter后，只需要在onCreate的时候设置时间监听  <code>mAapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener()</code>
 *       和事件监听  <code>public interface onItemClickListener<T></code>
 *    </h1>
 */
public abstract class BaseSimpleListAdapter<T, VH extends BaseViewHolder> extends BaseAdapter{
    /**
     * TAG holds the runtime subclass name, not the name of this base class.
     */
    protected String TAG=getClass().getSimpleName();
    /**
     * Starts as a fresh list; the constructor and setLists copy into it, and only ClearAndSetLists
     * replaces it.
     */
    protected List<T> mInfos=new ArrayList<>();
    protected Context mContext;
    protected VH holder;
    protected LayoutInflater mInflater=null;
    /**
     * Copies the given items; a null list makes addAll throw.
     */
    public BaseSimpleListAdapter(Context mContext, List<T> mInfos) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        if(this.mInfos==null) this.mInfos=new ArrayList<>();
        this.mInfos.addAll(mInfos);
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public T getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are removed or inserted.
        return position;
    }

    public void clear(){
        this.mInfos.clear();
        this.notifyDataSetChanged();
    }
    public void addLists(List<T> li){
        this.mInfos.addAll(li);
        this.notifyDataSetChanged();
    }
    /**
     * Same as setLists: clear, copy, then one refresh.
     */
    public void clearNAddLists(List<T> li){
        this.mInfos.clear();
        this.mInfos.addAll(li);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = null;
        final T info= mInfos.get(position);
        // A new row inflates the layout, builds the holder and stores it as the tag; a recycled
        // row reuses that tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, getLayoutId(), null);
            holder=getHolder(convertView);
            // getHolder must not return null, or the row would have no holder to bind.
            if(holder==null) throw new NullPointerException("you must init Holder in your code");
            // Runs only once per inflated view. Listeners set here survive recycling, but the info
            // and position they see belong to the first item shown.
            beforeSetTag(convertView,position,parent,holder,info);
            convertView.setTag(holder);
        } else {
            holder =  (VH) convertView.getTag();
        }
        // Runs on every call, for new and recycled rows, so all per-item state must be set here.
        bindView(position,holder,convertView,info);
        final VH h=holder;
        // Listeners are replaced on each bind so they report this row's item and position.
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(info, h.itemView, position);
                }
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when no listener is set lets the long press fall through to
                // other handlers.
                if(longClickListener!=null){
                    longClickListener.onItemLongClick(info,h.itemView,position);
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }
    /**
     * 需要在onCreate的时候设置时间监听 mAapter.setOnItemClick
     */
    protected onItemClickListener listener;
    protected onItemLongClickListener longClickListener;

    public List<T> getLists() {
        return mInfos;
    }

    /**
     * 清空现有数据后添加新数据
     */
    public void setLists(List<T> infos) {
        // Copies infos, so the caller keeps ownership of its own list.
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }
    /**
     * 仅仅只保证提供最新的list的数据到适配器,需要注意数据结构
     */
    public void ClearAndSetLists(List<T> mInfos) {
        // Stores the caller's list itself. Later changes to it show after the next notify, and a
        // null list makes getCount throw.
        this.mInfos= mInfos;
        notifyDataSetChanged();
    }

    /**
     * posi must be in 0..getCount()-1, or remove throws IndexOutOfBoundsException.
     */
    public void remove(int posi){
         mInfos.remove(posi);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(onItemLongClickListener<T> listener) {
        this.longClickListener = listener;
    }

    /**实现初始化的holder
     *
     * @param resultView
     * @return
     */
    public abstract VH getHolder(View resultView);

    /**
     *  需要显示的Layout布局ID
     * @return R.layut.xxxx
     */
    protected abstract int getLayoutId() ;

    /**子类对holder的绑定数据
     *
     *
     * @param position
     * @param holder
     * @param convertView
     * @param info
     */
    protected  abstract void bindView(int position , VH holder, View convertView, T info);

    /**
     * 在设置tag之前可以做得一些设置添加，如先设置
     * @param resultView 返回的视图
     * @param position 傳入設置
     * @param holder    具体的holder
     * @param info      T
     */
    protected void beforeSetTag(View resultView,int position,ViewGroup parent , VH holder , T info){}


    /**仅仅在Adapter内部使用
     *
     * 返回的逻辑如下
     *      <ul>
     *          <li>                       <code>  if(resultNum!=Null) tv.setText(resultNum+"") else tv.setText("")  </code>
     *          <li>or                      <code>  return resultNum == null? "":resultNum;  </code>
     *      </ul>
     */
    protected String setStrNoNull(String resultNum) {
        // Maps null to an empty string so setText never receives null.
        return resultNum==null?"":resultNum;
    }

    public interface onItemClickListener<T> {
        public void onItemClick(T info, View v, int position);
    }

    public interface onItemLongClickListener<T> {
        public void onItemLongClick(T info, View v, int position);
    }

}
