package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;

import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.wallet.BankCardActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** H5: a card is added with its bank, made the default, and another one deleted; the list reloads from the backend. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayoutCardsJobTest extends JobSupport {

    /** A tap on a list row (the ListView's item click). */
    void pick(String text) {
        View row = host.find(text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        host.settle();
    }

    void longPress(String text) {
        View v = host.find(text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        host.settle();
    }

    List<String> cards() {
        List<String> cards = new ArrayList<>();
        for (ArtisanWithdrawCashAcountVO a : ((BankCardActivity) host.top()).mAdapter.mData) {
            cards.add(a.accountNumber + " " + a.bankName + (a.defaultAccount ? " 默认" : ""));
        }
        return cards;
    }

    @Test
    public void cardIsAddedMadeDefaultAndAnotherDeleted() {
        toLogin();
        logIn("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("余额明细");
        host.tap("提现");
        host.tap("#bankAccount");
        host.tap("添加");
        host.type("#cardNumber", "6217001801000044");
        host.tap("#bank");
        pick("中国建设银行");
        host.tap("#withdraw_bank_submit");
        longPress("6217001801000044");
        pick("设为默认");
        longPress("6214831801000022");
        pick("删除账户");
        host.tap("确定");
        assertEquals("[6222021801000011 中国工商银行, 6217001801000044 中国建设银行 默认]", cards().toString());
    }
}
