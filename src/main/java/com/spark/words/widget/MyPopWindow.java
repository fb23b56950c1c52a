/*
 * Full-screen popup with three grids of grade labels: three senior-high grades, three junior-high
 * grades and four junior-high grades. At most one label across the three grids is highlighted. The
 * chosen row and position are saved through SpUtil as one int: a row base of 10, 20 or 30 plus the
 * position. The constructor decodes that int to restore the highlight. Taps go to the popGraClick
 * given to setOnClickListener.
 */
package com.spark.words.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 弹窗
 */
public class MyPopWindow extends PopupWindow {

    private RecyclerView rv_height, rv_mid1, rv_mid2;
    private AutoRelativeLayout content;
    private MyPopAdapter popAdapter1, popAdapter2, popAdapter3;
    private popGraClick click;
    private int num;
    private List<String> totalList1 = new ArrayList<>();
    private List<String> totalList2 = new ArrayList<>();
    private List<String> totalList3 = new ArrayList<>();

    public MyPopWindow(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_popwin_register, null);
        AutoUtils.autoSize(view);
        // Fills the three lists that are handed to the adapters just below.
        initData();
        rv_height = view.findViewById(R.id.rv_gra_height);
        rv_mid1 = view.findViewById(R.id.rv_gra_mind1);
        rv_mid2 = view.findViewById(R.id.rv_gra_mind2);
        content = view.findViewById(R.id.all_pop_content);
        popAdapter1 = new MyPopAdapter(R.layout.item_gra_pop, totalList1);
        popAdapter2 = new MyPopAdapter(R.layout.item_gra_pop, totalList2);
        popAdapter3 = new MyPopAdapter(R.layout.item_gra_pop, totalList3);
        // Decodes the saved int. For example, 22 is not below 20 but is below 30, so popAdapter2
        // highlights position 2 and the other two adapters get 5, which matches no item. A value
        // below 10 gives a negative index, which also matches no item.
        if (SpUtil.getDefault() < 20) {
            popAdapter1.setDefault(SpUtil.getDefault() - 10);
            popAdapter2.setDefault(5);
            popAdapter3.setDefault(5);
        } else if (SpUtil.getDefault() < 30) {
            popAdapter2.setDefault(SpUtil.getDefault() - 20);
            popAdapter1.setDefault(5);
            popAdapter3.setDefault(5);
        } else {
            popAdapter3.setDefault(SpUtil.getDefault() - 30);
            popAdapter1.setDefault(5);
            popAdapter2.setDefault(5);
        }

        // setOnClickListener must have been called before the user taps, because this handler and
        // the three item handlers call click directly.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.contentClick();
            }
        });
        rv_height.setHasFixedSize(true);
        // Four columns, so each list of three or four labels fits in a single row.
        rv_height.setLayoutManager(new GridLayoutManager(context, 4));
        rv_height.setAdapter(popAdapter1);
        rv_height.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports row 0 and the tapped position, moves the highlight to this grid, clears
                // the other two with 5 and saves 10 plus the position. Tapping position 1 saves
                // 11.
                click.heightClick(0, position);
                popAdapter1.setDefault(position);
                popAdapter2.setDefault(5);
                popAdapter3.setDefault(5);
                SpUtil.setDefault(position + 10);
            }
        });
        rv_mid1.setHasFixedSize(true);
        rv_mid1.setLayoutManager(new GridLayoutManager(context, 4));
        rv_mid1.setAdapter(popAdapter2);
        rv_mid1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same steps for row 1, saving 20 plus the position, so position 2 saves 22.
                click.mind1Click(1, position);
                popAdapter1.setDefault(5);
                popAdapter2.setDefault(position);
                popAdapter3.setDefault(5);
                SpUtil.setDefault(position + 20);
            }
        });
        rv_mid2.setHasFixedSize(true);
        rv_mid2.setLayoutManager(new GridLayoutManager(context, 4));
        rv_mid2.setAdapter(popAdapter3);
        rv_mid2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same steps for row 2, whose four labels allow positions 0 to 3, saved as 30 to
                // 33.
                click.mind2Click(2, position);
                popAdapter1.setDefault(5);
                popAdapter2.setDefault(5);
                popAdapter3.setDefault(position);
                SpUtil.setDefault(position + 30);
            }
        });
        // MATCH_PARENT in both directions, so the popup covers its parent window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
    }

    //设置监听方法
    public void setOnClickListener(popGraClick click) {
        this.click = click;
    }

    /**
     * The order of the labels fixes the positions that are reported to the listener and saved.
     */
    private void initData() {
        totalList1.add("高一");
        totalList1.add("高二");
        totalList1.add("高三");
        totalList2.add("初一");
        totalList2.add("初二");
        totalList2.add("初三");
        totalList3.add("初一");
        totalList3.add("初二");
        totalList3.add("初三");
        totalList3.add("初四");

    }

    /**
     * In every method, the first argument is the row index (0, 1 or 2) and the second is the
     * tapped position within that row.
     */
    public interface popGraClick {
        void heightClick(int pos, int gra);

        void mind1Click(int pos, int gra);

        void mind2Click(int pos, int gra);

        void contentClick();
    }

    class MyPopAdapter extends BaseQuickAdapter<String, MyViewHolder> {
        /**
         * Index of the highlighted item. The default of 5 lies beyond every list, so nothing is
         * highlighted.
         */
        private int position = 5;

        public MyPopAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        public void setDefault(int position) {
            this.position = position;
            // Rebinds every item, so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(MyViewHolder helper, String item) {
            TextView tv = helper.getView(R.id.item_gra_pop);
            tv.setText(item);
            // Compares the stored index with the adapter position of the holder being bound.
            if (position == helper.getAdapterPosition()) {
                tv.setSelected(true);
                tv.setTextColor(Color.parseColor("#ef861c"));
            } else {
                tv.setSelected(false);
                tv.setTextColor(Color.parseColor("#55000000"));
            }
        }

        @Override
        protected MyViewHolder createBaseViewHolder(View view) {
            return new MyViewHolder(view);
        }
    }
}
