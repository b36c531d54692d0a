/*
 * Stand-in for io.agora.api.example.common.widget.VideoReportLayout (Agora example code, no
 * artifact): the frame that holds one user's video view and remembers whose it is (reportUid,
 * -1 for nobody).
 */
package io.agora.api.example.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoReportLayout extends FrameLayout {
    private int reportUid = -1;

    public VideoReportLayout(Context context) {
        super(context);
    }

    public VideoReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }
}
