package com.quavora.artisan.sparepart.net.response;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;

import org.junit.Test;

import java.util.Arrays;

public class SendBackMonthlyResponseTest {

    private static CategoryTotalVO total(int unSend) {
        CategoryTotalVO vo = new CategoryTotalVO();
        vo.unSendNumber = unSend;
        return vo;
    }

    @Test
    public void monthIsSentBackOnlyWhenNoCategoryHasUnsentParts() {
        SendBackMonthlyResponse response = new SendBackMonthlyResponse();
        response.totalVOS = Arrays.asList(total(0), total(0));
        assertTrue(response.alreadySendBack());

        response.totalVOS = Arrays.asList(total(0), total(2));
        assertFalse(response.alreadySendBack());
    }
}
