/*
 * Shared base for rank list fragments that show a header holder over a pull-to-refresh list.
 * Subclasses fill sex, index and type in setParams, which init runs before it builds the header. A
 * pull refresh or a login_success event asks the presenter for data, which comes back in
 * getSuccesRankData. A praise click goes out through the presenter and returns in praiseSuccess,
 * which updates the rows and reposts the result under the subclass's setRefreshEventValue name.
 * Scrolling turns the first child's offset into an alpha for setTabAlpha.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.adapter.NowRankAdapter;
import com.syroria.app.activity.indexEntry.rank.baserank.header.NowRankHolder;
import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public abstract class RankBaseNowAndYesFragment extends BaseFragment<IRankBasePresenter>
    implements IRankBaseView, PullRefreshListView4MVP.IXListViewListener,PullRefreshListView4MVP.pullListMVPScrollListener {

  /**
   * TYPE_NOW also makes notifyPraise raise the praise count; other type values leave counts
   * unchanged.
   */
  public static final String TYPE_NOW="1";
  public static final String TYPE_YES="2";
  /**
   * SEX_MAN selects the rank_man event names; any other sex value selects the rank_woman ones.
   */
  public static final String SEX_MAN="1";
  public static final String SEX_WOMAN="2";

  @BindView(R.id.rank_list_view) protected PullRefreshListView4MVP listView;
  /**
   * Rows the adapter shows, each row a sub-list built by cutArray with 3; the same object is
   * refilled in place after the first load.
   */
  protected List<List<RankIndexEntity.DataBean.RankEntity>> lists;
  private List<RankIndexEntity.DataBean.RankEntity> currentList;
  private NowRankAdapter adapter;

  private NowRankHolder holder;

  protected String index;
  protected String sex;
  protected String type;
  /**
   * One event object reused for both load and scroll updates; its name, index and int value are
   * overwritten each time.
   */
  protected BaseEvent event = new BaseEvent("");
  /**
   * Alpha from 0 to 255, left here by each onScroll before setTabAlpha is called.
   */
  protected int value = 255;
  /**
   * When set, the next load scrolls back to the first row and then clears the flag.
   */
  protected boolean top=false;
  /**
   * Set once the adapter has been created on the first load.
   */
  protected boolean isInit=false;

  @Override public void getSuccesRankData(RankIndexEntity entityDataBean) {
    // Only fills the shared event's name and index; nothing is posted here.
    if (SEX_MAN.equals(sex)){
      event.setEvent("rank_man_on_success");
    }else  {
      event.setEvent("rank_woman_on_success");
    }
    event.setValue(index);
    List<RankIndexEntity.DataBean.RankEntity> entities = entityDataBean.getData().getList();
    // An empty or missing list shows the no-data view; a null list is swapped for an empty one so
    // the removal and splitting below still run.
    if (entities==null || entities.size()==0){
      showNoData(R.mipmap.img_no_label_bg,"暂无内容,明天再来看看吧~");
      if (entities==null){
        entities = new ArrayList<RankIndexEntity.DataBean.RankEntity>();
      }
    }
    // The header receives the list before its first entries are removed below.
    holder.refreshView(entities);
    // 前三名由头部展示，列表中去掉
    for (int i = 0; i < 3; i++) {
      // Each pass drops the head if anything is left: five entries leave two, and two entries
      // leave none.
      if (entities.size()>=1){
        entities.remove(0);
      }
    }
    currentList=entities;
    // The first load builds the adapter; later loads refill the same lists object the adapter was
    // built with and notify it.
    if (adapter==null && listView !=null){
      isInit=true;
      lists = new ArrayUtil<RankIndexEntity.DataBean.RankEntity>().cutArray(currentList,3);
      adapter = new NowRankAdapter(lists,getActivity(),sex,index,type);
      listView.setAdapter(adapter);
    }else {
      lists.clear();
      lists.addAll(new ArrayUtil<RankIndexEntity.DataBean.RankEntity>().cutArray(currentList,3));
      adapter.notifyDataSetChanged();
    }

    // The listener is set again on every load; a row click always sends isHolder as false.
    adapter.setPraiseClickLisenter(new NowRankAdapter.PraiseClickLisenter() {
      @Override
      public void onItemPraiseClick(RankIndexEntity.DataBean.RankEntity rank) {
        if (null != presenter){
          presenter.sendPraise(sex,index,rank.getUid(),false);
        }
      }
    });

    if (null != listView){
      listView.resetStatus();
    }
    if (top && null != listView){
      listView.setSelection(0);
      top=false;
    }
  }

  @Override protected void init() {
    // setParams must run first, because the header holder is built from sex, index and type.
    setParams();
    listView.setPullRefreshEnable(true);
    listView.setPullLoadEnable(false);
    holder = new NowRankHolder(self, presenter,sex,index,type);
    // The header is added here, before getSuccesRankData first sets an adapter.
    listView.addHeaderView(holder.getContentView());
    listView.setXListViewListener(this);
    listView.setPullListMVPScrollListener(this);
  }

  @Override public void onRefresh() {
    // Shared by pull-to-refresh and the login_success event; nothing is requested while there is
    // no presenter.
    if (null != presenter){
      presenter.getRankData(sex,type);
    }
  }

  @Override public void onLoadMore() {
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_rank_list_layout;
  }

  @Override protected boolean supportEventBus() {
    return true;
  }

  @Override public PullRefreshListView4MVP getListView(){
    return listView;
  }

  @Override protected IRankBasePresenter getPresenter() {
    return new RankBasePresenterImpl(this);
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  /**
   * Maps how far the first visible child has scrolled up to an alpha: i is its offset divided by
   * its height minus 300dp. Example: a span of 600px with top -150px gives i = 0.25 and value =
   * (int)(0.75 * 255) = 191.
   */
  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (view !=null){
      View viewlist = view.getChildAt(0);
      if (viewlist !=null){
        double temp = Math.abs(viewlist.getTop());
        float i = (float) (temp/ ((viewlist.getHeight()- UiUtil.dp2Px(300))));
        LogUtil.i(TAG,"i:"+i);
        if (SEX_MAN.equals(sex)){
          event.setEvent("rank_man_tab");
        }else {
          event.setEvent("rank_woman_tab");
        }
        event.setValue(index);
        // At rest the alpha is 255 and the event is posted directly; other offsets go through
        // setTabAlpha, with no post here.
        if ((temp == 0)){
          value = 255;
          event.setIntValue(value);
          EventBus.getDefault().post(event);
        }else {
          if (i<1){
            value = (int) ((1-i) * 0xFF);
            event.setIntValue(value);
          }else {
            value=0;
            event.setIntValue(value);
          }
          // A child shorter than 300dp makes the span and i negative, which would push the value
          // above 255, so it is forced to 0.
          if ((viewlist.getHeight()- UiUtil.dp2Px(300)) <0){
            value=0;
            event.setIntValue(value);
          }
          setTabAlpha();
        }
      }
    }
  }

  protected abstract void setTabAlpha();

  /**
   * Updates this fragment's own rows first, then posts the praise under the subclass's event name,
   * carrying this fragment's type.
   */
  @Override public void praiseSuccess(String sex, String index, String uid, boolean isHolder) {
    notifyPraise(sex, index, uid);
    BaseEvent baseEvent = new BaseEvent(setRefreshEventValue());
    baseEvent.setObject(new RankPraiseEvent(sex,index,type,isHolder,uid));
    EventBus.getDefault().post(baseEvent);
  }

  /**
   * Refreshes the header, then in each row marks the first not-yet-praised entity with this uid;
   * break leaves only the inner loop, so later rows are still searched. For TYPE_NOW the count
   * string goes up by one, e.g. "12" to "13", and getNum must hold a decimal integer or
   * Integer.valueOf throws.
   */
  protected void notifyPraise(String sex, String index, String uid) {
    holder.refreshHolder(sex, index, type,uid);
    List<List<RankIndexEntity.DataBean.RankEntity>> currents = adapter.getList();
    for (int i = 0; i < currents.size(); i++) {
      List<RankIndexEntity.DataBean.RankEntity> rankEntities = currents.get(i);
      for (int j = 0; j < rankEntities.size(); j++) {
        RankIndexEntity.DataBean.RankEntity entity = rankEntities.get(j);
        if (entity !=null){
          if (entity.getUid().equals(uid) && !entity.isHasPraise()){
            entity.setHasPraise(true);
            if (TYPE_NOW.equals(type)){
              entity.setNum(String.valueOf(Integer.valueOf(entity.getNum())+1));
            }
            adapter.notifyDataSetChanged();
            break;
          }
        }
      }
    }
  }

  @Subscribe
  public void onEvent(BaseEvent baseEvent){
    if (baseEvent.getEvent().equals("rank_praise")) {
      RankPraiseEvent praiseEvent = (RankPraiseEvent) baseEvent.getObject();
      praiseSuccess(praiseEvent.getSex(),praiseEvent.getIndex(),praiseEvent.getUid(),
          praiseEvent.isHolder());
    }else if (baseEvent.getEvent().equals("login_success")){
      onRefresh();
    }
  }

  /**
   * Must fill sex, index and type; init calls it before any of them is used.
   */
  protected abstract void setParams();

  /**
   * Supplies the event name that praiseSuccess posts under.
   */
  protected abstract String setRefreshEventValue();
}
