/*
 * On launch, reads a schedule id from the intent, requests the reason that schedule was not
 * completed, and writes the returned text into the content view. The request is made once, from
 * onCreate, and its success callback both toasts the raw text and, if present, displays it.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.title.SimpleTitleActivity;

import java.util.Map;

public class UndoneCauseActivity extends SimpleTitleActivity {

    @InjectView(R.id.txt_evaluate_title)
    TextView txtEvaluateTitle;
    @InjectView(R.id.txt_evaluate_content)
    TextView txtEvaluateContent;
    @InjectView(R.id.ll_view)
    LinearLayout llView;
    private int scheduleID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undo_cause);
        // Must follow setContentView, since the injector looks the ids up in the views that are
        // already set.
        ButterKnife.inject(this);

        // Read as an int extra, then turned into a string for the request.
        scheduleID = getIntExtra("scheduleID");

        getHeadBar().setCenterTitle("未完成原因");
        getData();
    }

    private void getData() {
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String data) {
                super.onSucess(headers, data);
                // The toast shows the response text before the null check, so it runs even when
                // nothing is displayed.
                showToast(data);
                // The text is set only when Check.isNull reports false; otherwise the view keeps
                // its layout text.
                if (!Check.isNull(data)) {
                    txtEvaluateContent.setText(data);

                }
            }
        };
        // The id is sent as its decimal string, for example 42 becomes "42".
        HouseScheduleApi houseScheduleApi = HouseScheduleApi.getUndoneCause(getActivity(), "" + scheduleID, simpleHttpResponHandler);
        houseScheduleApi.start();
    }
}
