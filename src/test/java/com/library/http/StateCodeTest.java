package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StateCodeTest {

    @Test
    public void listedCodeGivesItsMessageAndConstant() {
        assertEquals("帐号或密码错误", StateCode.getMessage(5000105));
        assertSame(StateCode.C5000607, StateCode.getEnum(5000607L));
        // two constants share a text: the lookup goes by code, not by message
        assertEquals("余额不足", StateCode.getMessage(5000801));
    }

    @Test
    public void unlistedCodesFallBackAsTheCodeSays() {
        // CallBack's transport and empty-body codes are not listed: both read as "network unavailable"
        assertEquals("网络连接不可用,请稍后重试", StateCode.getMessage(500001));
        assertEquals("网络连接不可用,请稍后重试", StateCode.getMessage(5000000));
        // getEnum maps every unknown code to the success entry
        assertSame(StateCode.C2000000, StateCode.getEnum(5000901));
    }
}
