/*
 * Screen shell that gives BaseActivity the offline layout and pairs it with OffLinePresenter;
 * initView does no setup.
 */
package com.spark.words.ui.offline;

import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.databinding.ActivityOffLineBinding;

public class OffLineActivity  extends BaseActivity<OffLinePresenter, ActivityOffLineBinding>
        implements OffLineContract.View{

    @Override
    public int getLayoutId() {
        return R.layout.activity_off_line;
    }

    @Override
    public void initView() {

    }
}
