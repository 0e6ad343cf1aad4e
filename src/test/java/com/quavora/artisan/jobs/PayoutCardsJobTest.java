package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;


import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.wallet.BankCardActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A card is added with its bank, made the default, and another one deleted; the list reloads from the backend. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayoutCardsJobTest extends JobSupport {

    List<String> cards() {
        List<String> cards = new ArrayList<>();
        for (ArtisanWithdrawCashAcountVO a : ((BankCardActivity) host.top()).mAdapter.mData) {
            cards.add(a.accountNumber + " " + a.bankName + (a.defaultAccount ? " 默认" : ""));
        }
        return cards;
    }

    @Test
    public void cardIsAddedMadeDefaultAndAnotherDeleted() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("余额明细");
        host.tap("提现");
        host.tap("#bankAccount");
        host.tap("添加");
        host.type("#cardNumber", "6217001801000044");
        host.tap("#bank");
        host.tap("中国建设银行");
        host.tap("#withdraw_bank_submit");
        host.hold("6217001801000044");
        host.tap("设为默认");
        until(() -> cards().contains("6217001801000044 中国建设银行 默认"));   // the list reloaded, its rows bound anew
        host.waitFor(300);
        host.hold("6214831801000022");
        host.tap("删除账户");
        host.tap("确定");
        assertEquals("[6222021801000011 中国工商银行, 6217001801000044 中国建设银行 默认]", cards().toString());
    }

    /** The only card is deleted: the reloaded list is empty and the card is no longer shown. */
    @Test
    public void deletingTheOnlyCardEmptiesTheList() {
        home("13800018002", "180002");
        host.menu("我的钱包");
        host.tap("余额明细");
        host.tap("提现");
        host.tap("#bankAccount");
        host.hold("6228481802000033");
        host.tap("删除账户");
        host.tap("确定");
        until(() -> cards().isEmpty());
        assertEquals("[]", cards().toString());
    }
}
