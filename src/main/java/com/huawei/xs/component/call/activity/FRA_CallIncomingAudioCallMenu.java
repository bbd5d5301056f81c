/*
 * Bottom bar for an incoming audio call, with an end-call button and an answer button. initViews
 * binds the two buttons and loadData attaches their listeners. setListeners only checks whether
 * the call has already ended.
 */
package com.huawei.xs.component.call.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.listener.AnswerButtonClickListener;
import com.huawei.xs.component.call.listener.EndCallClickListener;
import com.huawei.xs.widget.call.frame.XSCallFragment;

/**
 * 来电语音呼叫
 * 
 */
public class FRA_CallIncomingAudioCallMenu extends XSCallFragment {
    private Button termCallButton;
    private Button answerButton;

    /**
	 * @return the layout id
	 */
    @Override
    protected final int getLayoutId() {

    	return LayoutResources.call_fragment_005_bottom_frame_audio_incoming;
    }

    /**
     * init view
     * 
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        termCallButton = (Button) view.findViewById(ResourceIds.btn_termcall);

        answerButton = (Button) view.findViewById(ResourceIds.btn_answer);
      
    }

    /**
     * set the button listeners
     * 
     */
    @Override
    protected final void loadData() {
        termCallButton.setOnClickListener(new EndCallClickListener(getActivity()));

        // The answer listener gets mode 0, the same value the incoming video menu gives its
        // audio-answer button.
        answerButton.setOnClickListener(new AnswerButtonClickListener(getActivity(), 0));
    }

    /**
     * finish the fragment if the call has ended
     */
    @Override
    protected final void setListeners() {
        // The early return has nothing after it to skip; the effect is the check itself.
        if (CallStateHelper.finishIfCallEnded(getActivity())) {
            return;
        }
    }
}
