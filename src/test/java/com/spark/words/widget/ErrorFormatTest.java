/*
 * Checks that ErrorFormat.format maps an UnknownHostException to the fixed message for a failed
 * server connection.
 */
package com.spark.words.widget;

import static org.junit.Assert.assertEquals;

import java.net.UnknownHostException;

import org.junit.Test;

public class ErrorFormatTest {
    @Test
    public void unreachableServerIsNamedAsSuch() {
        assertEquals("连接服务器异常！请检查网络环境。",
                ErrorFormat.format(new UnknownHostException("Unable to resolve host \"vocab-api.example\"")));
    }
}
