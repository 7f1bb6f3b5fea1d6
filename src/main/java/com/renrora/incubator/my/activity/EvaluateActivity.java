/*
 * Shows one evaluation, with its rating, heading and text, fetched through NoticeApi. onCreate
 * reads the intent extras and then calls getData. There, type chooses the house-evaluation or the
 * user-evaluation request, both for the first load and for refresh. The success handler fills the
 * three views. SimpleViewControl covers llView inside its FrameLayout parent, and its refresh
 * sends the same kind of request again.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.NoticeApi;
import com.renrora.incubator.bean.EvaluateInfo;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.Map;

public class EvaluateActivity extends SimpleTitleActivity {
    @InjectView(R.id.txt_evaluate_title)
    TextView txtEvaluateTitle;
    @InjectView(R.id.rating_bar)
    RatingBar ratingBar;
    @InjectView(R.id.txt_evaluate_content)
    TextView txtEvaluateContent;
    @InjectView(R.id.ll_view)
    LinearLayout llView;

    private String houseID;        //房屋ID
    private String userID;         //用户ID
    /**
     * This and evaluationID are sent only with the user-evaluation request, when type is not 1.
     */
    private String ownerID;
    private String evaluationID;      //评价ID
    /**
     * Only the value 1 selects the house path; any other value, including whatever getIntExtra
     * yields when the extra is missing, selects the user path.
     */
    private int type;            //1 房子评价  其他 用户评价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avaluate);
        ButterKnife.inject(this);
        houseID = getStringExtra("houseID");
        userID = getStringExtra("userID");
        ownerID = getStringExtra("ownerID");
        evaluationID = getStringExtra("evaluationID");
        // All extras are read before getData because its requests use them.
        type = getIntExtra("type");
        getHeadBar().setCenterTitle("评价");


        getData();
    }

    private void getData() {
        SimpleHttpResponHandler<EvaluateInfo> simpleHttpResponHandler = new MySimpleHttpResponHandler<EvaluateInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, EvaluateInfo evaluateInfo) {
                super.onSucess(headers, evaluateInfo);
                String evaluate;
                // The heading depends on the evaluation kind and, for user evaluations, on the
                // logged-in user. Identity 1 gets the "you rated this user" line; any other
                // identity gets the line naming the owner.
                if (type == 1) {
                    evaluate = evaluateInfo.getUserName() + "对房屋的评价";
                } else {
                    if (UserManager.INSTANCE.getUser().getCurrent_identity() == 1) {
                        evaluate = "您对该用户的评价：";
                    } else {
                        evaluate = "业主 " + evaluateInfo.getOwnerName() + " 对您的评价：";

                    }
                }

                int level = evaluateInfo.getLevel();
                // The int level is widened to a float rating, so 4 becomes 4.0f.
                ratingBar.setRating(level);
                txtEvaluateTitle.setText(evaluate);
                txtEvaluateContent.setText(evaluateInfo.getContent());

            }
        };
        // The cast needs llView's parent to be a FrameLayout; any other parent throws
        // ClassCastException here.
        SimpleViewControl<EvaluateInfo> simpleViewControl = new SimpleViewControl<>((FrameLayout) llView.getParent(), llView);
        // Refresh builds a new NoticeApi each time, reusing the same handler and the same type
        // choice as the first load.
        simpleViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                if (type == 1) {
                    NoticeApi.getEvaluationByHouse(getActivity(), userID, houseID, simpleHttpResponHandler).start();
                } else {
                    NoticeApi.getEvaluationByUser(getActivity(), userID, ownerID, evaluationID, simpleHttpResponHandler).start();
                }
            }
        });
        // The view control is attached before the request starts, so it is in place for the whole
        // load.
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        NoticeApi api;
        if (type == 1) {
            api = NoticeApi.getEvaluationByHouse(getActivity(), userID, houseID, simpleHttpResponHandler);
        } else {
            api = NoticeApi.getEvaluationByUser(getActivity(), userID, ownerID, evaluationID, simpleHttpResponHandler);
        }
        api.start();
    }

}
