/*
 * Posts to a path NewsServer does not serve, which it answers with 404, and checks that
 * RequestManager turns the unreadable reply into a CallResult with result 1 and a non-empty msg,
 * and adds version and mobileType to the JSONObject it was given.
 */
package com.lanvarex.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynomex.activity.StandInTest;
import com.lanvarex.model.CallResult;

import org.json.JSONObject;
import org.junit.Test;

public class RequestManagerTest extends StandInTest {

    @Test
    public void addsTheBaseInfoAndAnswersResultOneWhenTheReplyCannotBeRead() throws Exception {
        JSONObject param = new JSONObject();
        CallResult result = (CallResult) new RequestManager().request(
                "http://news.example:8989/news/unknown.do", param, CallResult.class);
        assertEquals(1, result.result);
        assertTrue(result.msg.length() > 0);
        assertTrue(param.has("version") && param.has("mobileType"));
    }
}
