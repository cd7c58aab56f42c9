/*
 * Collects answers to a six-question survey and posts them with the stored token and customer id.
 * Questions 1 to 4 are radio groups whose change listeners write an option letter into the
 * matching QuestionBean as soon as the selection changes. Questions 5 and 6 are checkbox sets that
 * are read only at submit time and joined into comma-separated letters. On submit, postAnswer
 * rebuilds the list of six beans and shows a toast if any answer is empty; otherwise it sends the
 * list, shows a dialog with the returned task views and opens MainActivity. The beans created in
 * initData and the views found in initView must exist before initClick wires the listeners.
 */
package com.dranerio.telrolio.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.QuestionBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description：问卷调查
 */
public class QuestionActivity extends BaseActivity {

    private CommonTitle commonTitle;

    private RadioButton radioButton_1_a, radioButton_1_b, radioButton_1_c, radioButton_1_d, radioButton_1_e;
    private RadioButton radioButton_2_a, radioButton_2_b, radioButton_2_c, radioButton_2_d;
    private RadioButton radioButton_3_a, radioButton_3_b, radioButton_3_c, radioButton_3_d;
    private RadioButton radioButton_4_a, radioButton_4_b, radioButton_4_c;
    private CheckBox checkBox_5_a, checkBox_5_b, checkBox_5_c, checkBox_5_d, checkBox_5_e, checkBox_5_f,
            checkBox_5_g, checkBox_5_h, checkBox_5_i, checkBox_5_j, checkBox_5_k;

    private TextView tv_submit;

    private CheckBox checkBox_6_a, checkBox_6_b, checkBox_6_c, checkBox_6_d, checkBox_6_e, checkBox_6_f,
            checkBox_6_g, checkBox_6_h, checkBox_6_i, checkBox_6_j, checkBox_6_k, checkBox_6_l, checkBox_6_m, checkBox_6_n;
    /**
     * Checkboxes of question 6 in option order; index i maps to valueArray[i], so its 14 entries
     * use the letters A to N.
     */
    private CheckBox[] checkBox6_Array;

    private RadioGroup radioGroup_1;

    /**
     * View ids of question 1 in option order; the position of the checked id picks its letter from
     * valueArray, so radioButton_1_c at index 2 gives "C".
     */
    private int[] radioGroup_1_array = {
            R.id.radioButton_1_a, R.id.radioButton_1_b, R.id.radioButton_1_c, R.id.radioButton_1_d, R.id.radioButton_1_e
    };

    private RadioGroup radioGroup_2;

    private int[] radioGroup_2_array = {
            R.id.radioButton_2_a, R.id.radioButton_2_b, R.id.radioButton_2_c, R.id.radioButton_2_d
    };

    private RadioGroup radioGroup_3;

    private int[] radioGroup_3_array = {
            R.id.radioButton_3_a, R.id.radioButton_3_b, R.id.radioButton_3_c, R.id.radioButton_3_d
    };

    private RadioGroup radioGroup_4;

    private int[] radioGroup_4_array = {
            R.id.radioButton_4_a, R.id.radioButton_4_b, R.id.radioButton_4_c
    };

    /**
     * One bean per question, numbered 1 to 6 when created and changed in place, so postAnswer
     * submits whatever the listeners and checkbox readers last wrote.
     */
    private QuestionBean answer_1;
    private QuestionBean answer_2;
    private QuestionBean answer_3;
    private QuestionBean answer_4;
    private QuestionBean answer_5;
    private QuestionBean ansewer_6;

    /**
     * Reused on each submit and cleared first, so repeated taps never send duplicate beans.
     */
    private List<QuestionBean> questionBeanList = new ArrayList<>();
    /**
     * Option letters shared by all questions; the 14 entries cover the largest question, question
     * 6, so every index up to 13 has a letter.
     */
    private String[] valueArray = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    private RadioButton[] radioButton_1_array;
    private RadioButton[] radioButton_2_array;
    private RadioButton[] radioButton_3_array;
    private RadioButton[] radioButton_4_array;
    // 第5题 数组
    private CheckBox[] checkBox_Array;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qustion;
    }

    @Override
    protected void initData() {
        // An empty option value marks a question as unanswered until a listener or a checkbox
        // reader fills it in; checkAnswerIsEmpty relies on this.
        answer_1 = new QuestionBean(1, "");
        answer_2 = new QuestionBean(2, "");
        answer_3 = new QuestionBean(3, "");
        answer_4 = new QuestionBean(4, "");
        answer_5 = new QuestionBean(5, "");
        ansewer_6 = new QuestionBean(6, "");
    }

    @Override
    protected void initToolBar() {
        // Held in a field so the request callbacks can call hideLoading on it.
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_me_task_questionTitle), "", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        radioButton_1_a = findViewById(R.id.radioButton_1_a);
        radioButton_1_b = findViewById(R.id.radioButton_1_b);
        radioButton_1_c = findViewById(R.id.radioButton_1_c);
        radioButton_1_d = findViewById(R.id.radioButton_1_d);
        radioButton_1_e = findViewById(R.id.radioButton_1_e);
        radioGroup_1 = findViewById(R.id.radioGroup_1);

        radioButton_2_a = findViewById(R.id.radioButton_2_a);
        radioButton_2_b = findViewById(R.id.radioButton_2_b);
        radioButton_2_c = findViewById(R.id.radioButton_2_c);
        radioButton_2_d = findViewById(R.id.radioButton_2_d);
        radioGroup_2 = findViewById(R.id.radioGroup_2);

        radioButton_3_a = findViewById(R.id.radioButton_3_a);
        radioButton_3_b = findViewById(R.id.radioButton_3_b);
        radioButton_3_c = findViewById(R.id.radioButton_3_c);
        radioButton_3_d = findViewById(R.id.radioButton_3_d);
        radioGroup_3 = findViewById(R.id.radioGroup_3);


        radioButton_4_a = findViewById(R.id.radioButton_4_a);
        radioButton_4_b = findViewById(R.id.radioButton_4_b);
        radioButton_4_c = findViewById(R.id.radioButton_4_c);
        radioGroup_4 = findViewById(R.id.radioGroup_4);

        checkBox_5_a = findViewById(R.id.checkBox_5_a);
        checkBox_5_b = findViewById(R.id.checkBox_5_b);
        checkBox_5_c = findViewById(R.id.checkBox_5_c);
        checkBox_5_d = findViewById(R.id.checkBox_5_d);
        checkBox_5_e = findViewById(R.id.checkBox_5_e);
        checkBox_5_f = findViewById(R.id.checkBox_5_f);
        checkBox_5_g = findViewById(R.id.checkBox_5_g);
        checkBox_5_h = findViewById(R.id.checkBox_5_h);
        checkBox_5_i = findViewById(R.id.checkBox_5_i);
        checkBox_5_j = findViewById(R.id.checkBox_5_j);
        checkBox_5_k = findViewById(R.id.checkBox_5_k);

        tv_submit = findViewById(R.id.tv_skip);

        // The option order in these arrays must match valueArray, so for question 5 the checkbox
        // at index i yields letter i.
        radioButton_1_array = new RadioButton[]{radioButton_1_a, radioButton_1_b, radioButton_1_c, radioButton_1_d, radioButton_1_e};

        radioButton_2_array = new RadioButton[]{radioButton_2_a, radioButton_2_b, radioButton_2_c, radioButton_2_d};
        radioButton_3_array = new RadioButton[]{radioButton_3_a, radioButton_3_b, radioButton_3_c, radioButton_3_d};
        radioButton_4_array = new RadioButton[]{radioButton_4_a, radioButton_4_b, radioButton_4_c};
        checkBox_Array = new CheckBox[]{
                checkBox_5_a, checkBox_5_b, checkBox_5_c, checkBox_5_d, checkBox_5_e, checkBox_5_f,
                checkBox_5_g, checkBox_5_h, checkBox_5_i, checkBox_5_j, checkBox_5_k};

        checkBox_6_a = findViewById(R.id.checkBox_6_a);
        checkBox_6_b = findViewById(R.id.checkBox_6_b);
        checkBox_6_c = findViewById(R.id.checkBox_6_c);
        checkBox_6_d = findViewById(R.id.checkBox_6_d);
        checkBox_6_e = findViewById(R.id.checkBox_6_e);
        checkBox_6_f = findViewById(R.id.checkBox_6_f);
        checkBox_6_g = findViewById(R.id.checkBox_6_g);
        checkBox_6_h = findViewById(R.id.checkBox_6_h);
        checkBox_6_i = findViewById(R.id.checkBox_6_i);
        checkBox_6_j = findViewById(R.id.checkBox_6_j);
        checkBox_6_k = findViewById(R.id.checkBox_6_k);
        checkBox_6_i = findViewById(R.id.checkBox_6_i);
        checkBox_6_j = findViewById(R.id.checkBox_6_j);
        checkBox_6_k = findViewById(R.id.checkBox_6_k);
        checkBox_6_l = findViewById(R.id.checkBox_6_l);
        checkBox_6_m = findViewById(R.id.checkBox_6_m);
        checkBox_6_n = findViewById(R.id.checkBox_6_n);

        // This order defines the letters sent for question 6: checkBox_6_a gives "A" and
        // checkBox_6_n gives "N".
        checkBox6_Array = new CheckBox[]{checkBox_6_a, checkBox_6_b, checkBox_6_c, checkBox_6_d,
                checkBox_6_e, checkBox_6_f, checkBox_6_g, checkBox_6_h,
                checkBox_6_i, checkBox_6_j, checkBox_6_k, checkBox_6_l,
                checkBox_6_m, checkBox_6_n};

    }


    @Override
    protected void initClick() {
        // Each listener passes the new checked id and that group's id table, so the bean is
        // updated on every change, not only at submit.
        radioGroup_1.setOnCheckedChangeListener((radioGroup, i) ->
                getAnswerFromRadioGroup(answer_1, i, radioGroup_1_array)
        );
        radioGroup_2.setOnCheckedChangeListener((radioGroup, i) ->
                getAnswerFromRadioGroup(answer_2, i, radioGroup_2_array)
        );
        radioGroup_3.setOnCheckedChangeListener((radioGroup, i) ->
                getAnswerFromRadioGroup(answer_3, i, radioGroup_3_array)
        );
        radioGroup_4.setOnCheckedChangeListener((radioGroup, i) ->
                getAnswerFromRadioGroup(answer_4, i, radioGroup_4_array)
        );

        tv_submit.setOnClickListener(view -> {
            postAnswer();
        });
    }

    /**
     * 单选Group
     */
    private void getAnswerFromRadioGroup(QuestionBean queationBean, int checkId, int[] radioGroupArray) {
        // Linear search of the id table; when the id matches position i, the bean gets
        // valueArray[i]. An id that matches nothing, such as the -1 RadioGroup reports when its
        // check is cleared, leaves the previous value in place.
        for (int i = 0; i < radioGroupArray.length; i++) {
            if (checkId == radioGroupArray[i]) {
                queationBean.setOptionValue(valueArray[i]);
            }
        }
    }

    /**
     * 多选 第5题
     */
    private QuestionBean getAnswerFromCheckBox() {
        // Appends the letter of each checked box followed by a comma, then drops the last comma;
        // boxes a, c and d give "A,C,D," trimmed to "A,C,D". With nothing checked the value stays
        // "" and the contains test skips the trim.
        String value = "";
        for (int i = 0; i < checkBox_Array.length; i++) {
            if (checkBox_Array[i].isChecked()) {
                value = value + valueArray[i] + ",";
            }
        }
        if (value.contains(",")) {
            value = value.substring(0, value.length() - 1);
        }
        // Written back into the shared bean so the submitted list holds the current state of
        // question 5.
        answer_5.setOptionValue(value);
        return answer_5;
    }

    /**
     * 多选 第6题
     */
    private QuestionBean getAnswer6FromCheckBox() {
        // Same join as question 5 over the 14 question-6 boxes; checking only checkBox_6_n gives
        // "N," trimmed to "N".
        String value = "";
        for (int i = 0; i < checkBox6_Array.length; i++) {
            if (checkBox6_Array[i].isChecked()) {
                value = value + valueArray[i] + ",";
            }
        }
        if (value.contains(",")) {
            value = value.substring(0, value.length() - 1);
        }
        ansewer_6.setOptionValue(value);
        return ansewer_6;
    }


    /**
     * 提交问卷
     */
    private void postAnswer() {
        // Rebuilt in question order 1 to 6; questions 5 and 6 are read from their checkboxes at
        // this point because they have no change listeners.
        questionBeanList.clear();
        questionBeanList.add(answer_1);
        questionBeanList.add(answer_2);
        questionBeanList.add(answer_3);
        questionBeanList.add(answer_4);
        questionBeanList.add(getAnswerFromCheckBox());
        questionBeanList.add(getAnswer6FromCheckBox());

        Log.d("survey", "postAnswer: " + new Gson().toJson(questionBeanList));

        // A single empty bean blocks the request, so each of the six questions needs at least one
        // option.
        if (checkAnswerIsEmpty(questionBeanList)) {
            showToast(getString(R.string.social_me_task_questionPleaseDoneToast));
        } else {
            // The request carries the stored token and customer id with the list; schedulers are
            // switched and the subscription is bound to this activity's lifecycle.
            RxJavaHelper.createApi(ILoginApi.class)
                    .getLogQuestion(SpUtil.getToken(), SpUtil.getCustomerId(), questionBeanList)
                    .compose(Transformer.switchSchedulers())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new TransparentObserver<List<IntegralTaskViewsBean>>() {
                        @Override
                        public void onSuccess(List<IntegralTaskViewsBean> integralTaskViewsBeans) {
                            commonTitle.hideLoading();
                            MyToast.showSuccess(QuestionActivity.this);
                            SimpleDialog.showMultiDialog(QuestionActivity.this, integralTaskViewsBeans);
                            QuestionActivity.this.startActivityFinish(MainActivity.class);
                        }

                        @Override
                        public void doOnError(Throwable e, int code, String msg) {
                            super.doOnError(e, code, msg);
                            QuestionActivity.this.showToast(msg);
                            commonTitle.hideLoading();
                        }
                    });
        }


    }

    /**
     * 检查答案是否为空
     */
    private boolean checkAnswerIsEmpty(List<QuestionBean> questionBeans) {
        // Checks every bean; one empty value is enough to return true, and an empty list returns
        // false.
        boolean answerIsEmpty = false;
        for (QuestionBean bean : questionBeans) {
            if (TextUtils.isEmpty(bean.getOptionValue())) {
                answerIsEmpty = true;
            }
        }
        return answerIsEmpty;
    }
}
