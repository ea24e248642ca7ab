/*
 * Screen where the user picks one report reason from a server-loaded list and submits it. On init
 * it puts a ReportAdapter on the list view, asks the presenter for reasons, and records each
 * tapped row both in currentBean and in the adapter's highlight. Submitting takes the action and
 * target uid from the launching intent and passes them, with the chosen reason id, to the
 * presenter; nothing is sent before a row is tapped.
 */
package com.syroria.app.activity.mate.text.report;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.MateReportEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<IReportPresenter> implements IReportView {

    public static final String ACTION = "action";
    public static final String REPORT_UID = "report_uid";
    public static final String WORD_MATCH = "word_match";
    public static final String VOICE_MATCH = "voice_match";

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.report_submit_tv)
    TextView reportSubmitTv;

    private ReportAdapter adapter;
    /**
     * Null until the user taps a row; onViewClicked uses it as the gate for submitting.
     */
    private MateReportEntity.DataBean.ListBean currentBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void init() {
        setNavTitle("举报");
        adapter =new ReportAdapter(self,new ArrayList<>());
        listView.setAdapter(adapter);
        getListAPI();


       adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<MateReportEntity.DataBean.ListBean>() {
           @Override
           public void onItemClick(MateReportEntity.DataBean.ListBean listBean, View view, int i) {
               currentBean=listBean;
               adapter.setCurrentItem(i);
               // The submit button gets its active color and background on a selection; nothing in
               // this class sets it back.
               reportSubmitTv.setTextColor(getResources().getColor(R.color.white));
               reportSubmitTv.setBackground(getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
           }
       });
    }

    public  void getListAPI()
    {
        presenter.getReportList();
    }

    @Override
    protected IReportPresenter getPresenter() {
        return new ReportPresenterImpl(this);
    }

    @Override
    public void getReportListSuccess(List<MateReportEntity.DataBean.ListBean> lists) {
        adapter.setLists(lists);
    }

    @Override
    public ReportAdapter getAdapter() {
        return adapter;
    }

    @OnClick(R.id.report_submit_tv)
    public void onViewClicked() {
       if(currentBean==null)
       {
           return;
       }
        // Both extras come from the intent under ACTION and REPORT_UID, and getStringExtra yields
        // null for any extra the launcher left out.
        String action= getIntent().getStringExtra(ACTION);
        String uid= getIntent().getStringExtra(REPORT_UID);
        String reportid=currentBean.getId();
        presenter.reportUser(action,uid,reportid);
    }
}
