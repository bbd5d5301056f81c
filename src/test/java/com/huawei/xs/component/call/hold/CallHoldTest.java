/*
 * The hold handlers and the manager's receiver are registered before each test and unregistered
 * after it. The first test connects a call and sends the hold request through RemoteInvoker with
 * the session as the only value. It then checks that the listener heard one success and that the
 * session is held. The second test checks how CallHoldResultParser maps the operate result extra
 * to a result code.
 */
package com.huawei.xs.component.call.hold;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The "call.CallAudioHold" request that the call screen sends before transfer, switch and
 * three-party calls, and the parsing of its result broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallHoldTest
{
    private Application app;

    /**
     * Each callback appends a token, so the assert requires exactly one success and no failure.
     */
    private final StringBuilder outcome = new StringBuilder();

    private final ResultListener listener = new ResultListener()
    {
        @Override
        public void onSuccess(ResultInfo result)
        {
            outcome.append("success;");
        }

        @Override
        public void onFailure(ResultInfo result)
        {
            outcome.append("failure;");
        }
    };

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        // The handlers are registered first, then the manager's receiver on the app; stop
        // unregisters the receiver before the fixture ends.
        CallHoldManager.registerHandlers();
        CallHoldManager.getInstance().register(app);
    }

    @After
    public void stop()
    {
        CallHoldManager.getInstance().unregister(app);
        CallTestFixture.stop();
    }

    @Test
    public void holdRequestHoldsTheCallAndReportsSuccess()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000001");
        CallTestFixture.idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());

        ValueBuffer values = new ValueBuffer();
        // The session is the only object in the buffer passed with the request.
        values.addObject(call);
        RemoteInvoker.getInstance(app).invoke("call.CallAudioHold", values, listener);
        // Lets the request and its result broadcast be processed before the outcome is read.
        CallTestFixture.idle();

        assertEquals("success;", outcome.toString());
        // held locally, not "held by the remote side"
        assertEquals(CallSession.STATUS_HOLD, CallApi.getCallById(call.getCallId()).getSessionType());
    }

    @Test
    public void onlyAZeroOperateResultIsASuccess()
    {
        CallHoldResultParser parser = new CallHoldResultParser();
        // An operate result of 0 gives code 1, a result of 2 gives code 2, and a missing extra is
        // treated the same as 2.
        assertEquals(1, parser.parse(new Intent().putExtra("call_operate_result", 0)).getResultCode());
        assertEquals(2, parser.parse(new Intent().putExtra("call_operate_result", 2)).getResultCode());
        assertEquals(2, parser.parse(new Intent()).getResultCode());
    }
}
