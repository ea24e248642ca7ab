/*
 * Full-screen pager that shows a list of poster pages and lets the user save the current one as an
 * image. A caller starts it through startPicturePreviewActivity, which packs the poster data and
 * the start index into the intent. init unpacks them, builds the pager adapter and keeps the page
 * counter in step with swipes. Each save press first reports a statistic through the presenter,
 * then hands the render-and-save work to a five-thread pool, and the result returns as a toast on
 * the UI thread. onDestroy shuts the pool down.
 */
package com.syroria.app.activity.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.utils.rx.RxViewUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action1;

public class PicturePreviewActivity extends ExtraBaseActivity<PicturePreviewPresenterImpl>
        implements IPicturePreviewView {
    @BindView(R.id.total_num_text)
    TextView textView;
    @BindView(R.id.cur_num_text)
    TextView curNumText;
    @BindView(R.id.save_image)
    ImageView saveImage;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<PosterIndexEntity.DataBean.PosterEntity> list;
    private ExecutorService executorService;
    private PosterIndexEntity data;
    private String url;
    private int position;

    /**
     * The data object travels in the Bundle as a Serializable; the keys used here are the ones
     * init reads back.
     */
    public static void startPicturePreviewActivity(Context context, PosterIndexEntity data, int position) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_layout;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        setFullScreen(true);
    }

    @Override
    protected void init() {
        // Expects the extras set by startPicturePreviewActivity: list and url come from the nested
        // data object, and position falls back to 0 when absent.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            data = (PosterIndexEntity) bundle.getSerializable("data");
            list = data.getData().getList();
            url = data.getData().getInviteUrl();
            position = bundle.getInt("position", 0);
        }
        // Positions are zero-based, so the counter adds one: with 5 posters and start position 2,
        // the total shows " / 5" and the current number shows "3".
        textView.setText(" / " + String.valueOf(list.size()));
        curNumText.setText(String.valueOf(position + 1));
        PicturePreviewAdapter adapter = new PicturePreviewAdapter(this, list, url);
        viewPager.setAdapter(adapter);
        // The start page is selected only after the adapter is attached, because the pager can
        // only select a page its adapter reports.
        viewPager.setCurrentItem(position);
        // The pool has to exist before any save click runs, since the click handler submits its
        // work to executorService.
        createFixedThreadPool();
        RxViewUtil.clicks(saveImage, 2000, new Action1() {
            @Override
            public void call(Object o) {
                if (adapter != null) {
                    if (presenter != null) {
                        // Takes the entity for the page showing at click time and sends its id
                        // with type "3" as the statistic.
                        PosterIndexEntity.DataBean.PosterEntity entity = list.get(viewPager.getCurrentItem());
                        presenter.posterStat(String.valueOf(entity.getId()), "3");
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The current item is read again when the task runs on a pool thread,
                            // so a swipe between the click and the run saves the newer page.
                            adapter.savePosterPic(viewPager.getCurrentItem(), new PosterDownloadCompletedListener() {
                                @Override
                                public void result(final String inf) {
                                    // The toast is posted with runOnUiThread because the listener
                                    // is reached from the pool thread that ran the save.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), inf, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }
                    };
                    executorService.execute(runnable);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the one-based current number in step with the selected page; for example,
                // page index 0 shows 1.
                curNumText.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected PicturePreviewPresenterImpl getPresenter() {
        return new PicturePreviewPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        if (executorService != null) {
            // shutdown stops the pool from accepting new saves while letting tasks already
            // submitted run to completion.
            executorService.shutdown();
        }
        super.onDestroy();
    }

    private void createFixedThreadPool() {
        executorService = Executors.newFixedThreadPool(5); // 使用Executors创建线程池(5)。
    }
}
