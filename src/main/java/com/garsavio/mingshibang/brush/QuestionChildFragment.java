/*
 * Fragment that only inflates fragment_question_child; newInstance creates it without arguments.
 */
package com.garsavio.mingshibang.brush;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;

/**
 * 刷题
 */
public class QuestionChildFragment extends MvpFragment {

    public static QuestionChildFragment newInstance() {
        return new QuestionChildFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_question_child;
    }
}
