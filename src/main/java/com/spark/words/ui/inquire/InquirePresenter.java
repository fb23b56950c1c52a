package com.spark.words.ui.inquire;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.HotWords;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves the hot-word list five entries at a time, fetching the full list once and reshuffling it
 * when the page offset reaches 30 or the end of a shorter list.
 */
public class InquirePresenter extends InquireContract.Presenter {

    private List<HotWords> totalList;
    private List<HotWords> dataFormat;


    @Override
    public void onAttached() {

    }

    @Override
    void loadHotWords(int pos) {
        // An empty or cleared list forces a network fetch; otherwise the cached list is paged
        // without a request.
        if (totalList == null || totalList.size() == 0) {
            mCompositeSubscription.add(ApiFactory.getHotWords(Api.getHeader())
                    .subscribe(hotWordsDataArr -> {
                        this.totalList = hotWordsDataArr;
                        dataFormat(pos);
                    }, throwable -> {
                        mView.dataError(ErrorFormat.format(throwable));
                    })
            );
        } else {
            dataFormat(pos);
        }
    }

    @Override
    void reLoad() {
        if (totalList != null) {
            totalList.clear();
        }
    }

    private void dataFormat(int pos) {
        // From offset 30 on, or past the end of a shorter list, the list is reshuffled and paging
        // restarts at 0, so such offsets all return the first five of the new order.
        if (pos >= 30 || pos > 0 && pos >= totalList.size()) {
            randomData();
            pos = 0;
        }
        orderData(pos);
    }

    private void orderData(int index) {
        if (dataFormat == null) {
            dataFormat = new ArrayList<>();
        } else {
            dataFormat.clear();
        }
        for (int i = 0; i < 5 && i + index < totalList.size(); i++) {
            // Offset 25 reads entries 25 to 29; a shorter list gives the entries it has.
            dataFormat.add(totalList.get(i + index));
        }
        mView.dataSuccess(dataFormat);
    }

    private void randomData() {
        // Assumes orderData has already created dataFormat, which holds whenever loadHotWords
        // reached offset 0 before the first reshuffle.
        dataFormat.clear();//清空容器
        int remaining = totalList.size();//集合总数
        //拿到全部数据，从里面随机拿出来,放进新容器中，取走后就删除，直到为空
        while (totalList.size() > 0) {
            // remaining tracks the shrinking size so nextInt stays in range; with 10 entries the
            // bounds run 10, 9, ..., 1.
            dataFormat.add(totalList.remove(new Random().nextInt(remaining)));
            remaining--;
        }
        //将已随机好的顺序放回去
        totalList.addAll(dataFormat);

        dataFormat.clear();
    }
}
