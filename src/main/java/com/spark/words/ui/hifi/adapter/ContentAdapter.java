/*
 * Binds one card per category, showing its title, word count, a nested list of child categories,
 * an article link and a header that folds the nested list. Article and header taps are passed to
 * the listener set through setClickListener, so it must be set before any tap. Tapping a nested
 * child row routes to the detail screen with that child's name and id.
 */
package com.spark.words.ui.hifi.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.spark.words.R;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.model.TreeList;
import com.spark.words.widget.MyViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<TreeList, MyViewHolder> {
    /**
     * This stays null until setClickListener is called, and the article and header taps call it
     * directly.
     */
    private ContentItemClick contentItemClick;
    /**
     * Route parameters are reused, and each child-row tap overwrites title and categoryId.
     */
    private HashMap<String, Object> data = new HashMap<>();

    public interface ContentItemClick {
        void onReciteClick(int position);

        void onContentClick();
    }

    public ContentAdapter(int layoutResId, List<TreeList> data) {
        super(layoutResId, data);
    }

    public void setClickListener(ContentItemClick clickListener) {
        contentItemClick = clickListener;
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(MyViewHolder helper, TreeList item) {
        // The position is read at bind time and captured by the article listener. For example, the
        // third card bound at position 2 reports onReciteClick(2).
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_hifi_ctTitle, item.getName());
        // For example, a num of 35 gives "共35词".
        helper.setText(R.id.tv_hifi_ctNumber, "共" + item.getNum() + "词");
        RecyclerView rv = helper.getView(R.id.rv_hifi_ctChild);
        rv.setHasFixedSize(true);
        // Each bind sets a fresh layout manager on the nested list.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration and the touch listener are added at the nested list's first bind only, so
        // a recycled row keeps one of each; the listener reads the child from the list's adapter.
        if (rv.getTag() == null) {
            rv.setTag(true);
            rv.addItemDecoration(new SpacesItemDecoration(10));
            rv.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position here is the row within the nested list, and adapter is
                    // whichever ChildAdapter that list holds now, so a recycled card reads its
                    // current children.
                    data.put("title", ((TreeList) adapter.getData().get(position)).getName());
                    data.put("categoryId", ((TreeList) adapter.getData().get(position)).getId());
                    TRouter.go("hifi_detail", data);
                }
            });
        }
        // A new ChildAdapter is set on each bind, so the nested list always shows this card's
        // children.
        rv.setAdapter(new ChildAdapter(R.layout.item_hifi_child, item.getChildren()));
        // A recycled row may come from a folded card, so each bind shows the child list again.
        rv.setVisibility(View.VISIBLE);

        TextView article = helper.getView(R.id.tv_hifi_ctArticle);
        AutoRelativeLayout arl = helper.getView(R.id.arl_hifi_ctContent);
        // setOnClickListener keeps a single listener, so rebinding a recycled card replaces the
        // previous card's handlers.
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                contentItemClick.onReciteClick(position);
            }
        });
        arl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The first header tap on a shown list sets it to GONE, and the next tap shows it
                // again. Either way, the list is then asked to scroll to its top.
                if(rv.getVisibility()==View.GONE){
                    rv.setVisibility(View.VISIBLE);
                }else {
                    rv.setVisibility(View.GONE);
                }
                contentItemClick.onContentClick();
            }
        });
    }

}
