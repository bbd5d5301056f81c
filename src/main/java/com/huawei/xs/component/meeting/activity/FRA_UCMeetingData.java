/*
 * Shows a meeting's shared document or screen images, a page counter and a sync button, and a
 * cancelable wait dialog. Clicks on the image and the sync button go to meetingDataPresenter, and
 * the image view calls back through the VideoStateListener methods, which page through the
 * DataMeetingManager singleton. The flags dataSharing, keepLayoutVisible and firstBitmap decide
 * whether clearing a share hides the layout and when the next frame counts as the first.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWMeetingBaseDialog;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;
import com.huawei.xs.component.meeting.widget.MyImageView;
import com.huawei.xs.component.meeting.widget.VideoStateListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.DensityUtil;

public class FRA_UCMeetingData extends XSFragment implements View.OnClickListener, VideoStateListener {

    private static String logTag = "FRA_UCMeetingData";
    private RelativeLayout dataViewLayout;
    private MyImageView dataImageView;
    private TextView docNumText;
    private Button syncButton;

    /**
     * Starts at GONE, so the data layout is hidden when initViews first applies this value.
     */
    private int layoutVisibility = View.GONE;
    /**
     * Passed to setBitmap by showBitmap and then set to false, so only the first frame after a
     * clear carries true; clearDataShare sets it back to true.
     */
    boolean firstBitmap = true;
    private boolean dataSharing = false;
    /**
     * While set, clearDataShare leaves the layout visible; releaseKeepLayout clears it and hides
     * the layout if no share is active.
     */
    private boolean keepLayoutVisible = false;
    XSWMeetingBaseDialog waitDialog;
    /**
     * Receives the close, refresh and dialog-cancel events; it is not assigned in this class, so
     * it has to be set before any click or cancel arrives.
     */
    MeetingRefreshListener meetingDataPresenter;

    public final boolean isDataSharing() {
        return dataSharing;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_data;
    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        dataViewLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_data_view);
        dataViewLayout.setVisibility(layoutVisibility);

        dataImageView = (MyImageView) view.findViewById(ResourceIds.my_data_view);
        dataImageView.setOnClickListener(this);
        docNumText = (TextView) view.findViewById(ResourceIds.tv_doc_num);
        syncButton = (Button) view.findViewById(ResourceIds.btn_sync);
        syncButton.setOnClickListener(this);
    }

    /**
     * The counter shows only when there is more than one page, but its text is set either way,
     * e.g. index 2 and size 5 give "2/5".
     */
    public final void updateDocPage(int index, int size) {
        if (size > 1) {
            docNumText.setVisibility(View.VISIBLE);
        } else {
            docNumText.setVisibility(View.GONE);
        }

        LogHelper.logError(logTag, "dataMeeting--->index:" + index + "  size==" + size);
        docNumText.setText(index + "/" + size);
    }

    public final void setSyncVisible(boolean visible) {
        syncButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void setListeners() {
        LogHelper.logError(logTag, "dataMeeting--->initDataView---");
        // Registers this fragment as the image view's callback, so that view's paging requests
        // reach hasPrevious, hasNext, goPrevious and goNext below.
        dataImageView.setCallback(this);

        int height = DensityUtil.getScreenHeight(getActivity());
        int width = DensityUtil.getScreenWidth(getActivity());
        LogHelper.logError(logTag, "dataMeeting--->screen:width==" + width + "  height==" + height);
        // The larger dimension is always passed first
        if (height > width) {
            dataImageView.setScreenSize(height, width);
        } else {
            dataImageView.setScreenSize(width, height);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the image closes the data view through the presenter; the sync button asks it to
        // refresh.
        int viewId = view.getId();
        if (viewId == ResourceIds.my_data_view) {
            meetingDataPresenter.onClose();
        } else if (viewId == ResourceIds.btn_sync) {
            meetingDataPresenter.onRefresh();
        }
    }

    @Override
    public final boolean hasPrevious() {
        LogHelper.logError(logTag, "dataMeeting--->hasPrevious---");
        // All four paging callbacks delegate to the shared DataMeetingManager instance, so page
        // state lives there and not in this fragment.
        return DataMeetingManager.getInstance().hasPreviousPage();
    }

    @Override
    public final boolean hasNext() {
        LogHelper.logError(logTag, "dataMeeting--->hasNext---");
        return DataMeetingManager.getInstance().hasNextPage();
    }

    @Override
    public final void goPrevious() {
        LogHelper.logError(logTag, "dataMeeting--->onPrevious---");
        DataMeetingManager.getInstance().previousPage();
    }

    @Override
    public final void goNext() {
        LogHelper.logError(logTag, "dataMeeting--->onNext---");
        DataMeetingManager.getInstance().nextPage();
    }

    @Override
    public final void showWaitDialog(boolean isCancelable) {
        LogHelper.logError(logTag, "ddataMeeting--->showWaitDialog---");
        // A non-cancelable request shows nothing at all.
        if (isCancelable) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Creates a new dialog only when none is showing, so repeated calls don't
                    // stack dialogs.
                    if ((waitDialog == null) || (!waitDialog.isShowing())) {
                        waitDialog = XSWMeetingBaseDialog.createProgressDialog(getActivity(), getString(ComponentResourceIds.str_publicity_wating01), true, new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                LogHelper.enterRuntime("FRA_UCMeetingData", "meetingDataPresenter.onProgressDialogCancel()");
                                meetingDataPresenter.onDialogCancel();
                            }
                        });
                        waitDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public final void hideWaitDialog() {
        LogHelper.logError(logTag, "dataMeeting--->hideWaitDialog---");
        // Runs on the UI thread, like showWaitDialog; clearing the reference lets the next show
        // build a new dialog.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if ((waitDialog != null) && (waitDialog.isShowing())) {
                    waitDialog.dismiss();
                    waitDialog = null;
                }
            }
        });

    }

    public final void showDocBitmap(Bitmap bitmap, boolean isHost) {
        // Unlike showBitmap, this also makes the data layout visible before the image is set.
        dataViewLayout.setVisibility(View.VISIBLE);
        dataImageView.setBackgroundResource(ColorResources.grey_light_b);
        if (isHost) {
            dataImageView.setSmallViewBack();
        }
        dataImageView.setDocBitmap(bitmap, isHost);
    }

    public final void showBitmap(Bitmap bitmap, boolean isHost) {
        dataImageView.setBackgroundResource(ColorResources.grey_light_b);
        if (isHost) {
            dataImageView.setSmallViewBack();
        }
        dataImageView.setBitmap(bitmap, isHost, firstBitmap);
        firstBitmap = false;
    }

    public final void setDataVisibility(int visibility) {
        dataViewLayout.setVisibility(visibility);
        dataImageView.setVisibility(visibility);
    }

    public final void setSmallView(ImageView view) {
        dataImageView.setSmall(view);
    }

    /**
     * Empties the image and ends sharing; the layout stays visible only while keepLayout is in
     * effect.
     */
    public final void clearDataShare() {
        dataSharing = false;
        dataImageView.setNullImage();
        if (!keepLayoutVisible) {
            dataViewLayout.setVisibility(View.GONE);
        }
        firstBitmap = true;
    }

    public final void initShareView() {
        LogHelper.logError(logTag, "dataMeeting--->initDShareView---");
        dataSharing = true;
        // Sharing mode hides the page counter and the sync button.
        docNumText.setVisibility(View.GONE);
        syncButton.setVisibility(View.GONE);
    }

    public final void stopDataShare() {
        dataSharing = false;
        // hideDataView runs after the clear, so the layout ends up hidden even when
        // keepLayoutVisible is set.
        clearDataShare();
        hideDataView();
    }

    public final void keepLayout() {
        keepLayoutVisible = true;
    }

    public final void releaseKeepLayout() {
        keepLayoutVisible = false;
        // The null checks let this run before initViews has created the views; the layout is
        // hidden only when no share is active.
        if (!dataSharing && (dataViewLayout != null) && (dataImageView != null)) {
            dataViewLayout.setVisibility(View.GONE);
            dataImageView.setImageBitmap(null);
        }
    }

    public final void clearImage() {
        dataImageView.setNullImage();
    }

    /**
     * Before the views exist, GONE is stored here and applied later by initViews.
     */
    public final void hideDataView() {
        if (dataViewLayout == null) {
            layoutVisibility = View.GONE;
            return;
        }
        dataViewLayout.setVisibility(View.GONE);
    }

    public static void noOp() {
    }
}
