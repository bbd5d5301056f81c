/*
 * Bottom bar for an incoming video call, with end-call, answer-by-audio and answer-by-video
 * buttons. initViews binds the buttons and loadData attaches their listeners. Both answer buttons
 * share AnswerButtonClickListener and differ only in the integer passed to it. setListeners only
 * checks whether the call has ended.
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
 * 来电视频呼叫
 * 
 */
public class FRA_CallIncomingVideoCallMenu extends XSCallFragment {

	private Button videoAnswerButton;
	private Button audioAnswerButton;
	private Button termCallButton;

	/**
	 * @return the layout id
	 */
	@Override
	protected final int getLayoutId() {

		return LayoutResources.call_fragment_006_bottom_frame_video_incoming;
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
		videoAnswerButton = (Button) view.findViewById(ResourceIds.btn_video_answer);
		audioAnswerButton = (Button) view.findViewById(ResourceIds.btn_audio_answer);
	}

	/**
	 * set the button listeners
	 * 
	 */
	@Override
	protected final void loadData() {

		termCallButton.setOnClickListener(new EndCallClickListener(getActivity()));

		// Mode 0 answers from the audio button and mode 1 from the video button. The audio
		// incoming menu also uses 0.
		audioAnswerButton.setOnClickListener(new AnswerButtonClickListener(getActivity(), 0));

		videoAnswerButton.setOnClickListener(new AnswerButtonClickListener(getActivity(), 1));

	}

	/**
	 * finish the fragment if the call has ended
	 */
	@Override
	protected final void setListeners() {

		// The same ended-call check as the audio incoming menu; nothing follows the return.
		if (CallStateHelper.finishIfCallEnded(getActivity())){
			return;
		}
	}
}
