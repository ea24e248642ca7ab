/*
 * Activity whose BaseActivity hooks return layout id 0 and a null presenter, and whose init step
 * runs no code.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.activity.BaseActivity;

public class RecordBeautifulVoiceActivity extends BaseActivity<IRecordBeautifulVoicePresenter> {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IRecordBeautifulVoicePresenter getPresenter() {
        return null;
    }
}
